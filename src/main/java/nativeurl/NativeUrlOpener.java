package nativeurl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import url.KgoUrl;

public final class NativeUrlOpener {
	/** Starts the app URL (url parameter) of a kgo://native URL; false when there is none or no app takes it. */
	public static boolean open(Activity activity, KgoUrl kgoUrl) {
		String url = kgoUrl.getParameter("url");
		if (url == null) {
			return false;
		}
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
}
