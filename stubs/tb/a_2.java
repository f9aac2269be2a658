package tb;

import android.util.Log;

/** Stands in for the app's logger under R8's name. */
public final class a_2 {
	public static void a(String message) {
		Log.d("app", message);
	}
}
