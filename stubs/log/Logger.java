package log;

import android.util.Log;

/** Stands in for the app's logger: writes debug messages under the tag "app". */
public final class Logger {
	public static void d(String message) {
		Log.d("app", message);
	}
}
