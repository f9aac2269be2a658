/*
 * A no-argument Function0 that reads browser_fallback_url from the stored intent. Without that
 * extra it only logs the url it was given; with it, it starts an ACTION_VIEW for the fallback.
 */
package launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import log.Logger;

/**
 * Runs when no app takes an intent: URL; opens its browser_fallback_url when it has one.
 */
public final class IntentFallback implements Function0<Unit> {
	public final Intent intent;
	public final Context context;
	public final String url;

	public IntentFallback(Intent intent, Context context, String url) {
		this.intent = intent;
		this.context = context;
		this.url = url;
	}

	@Override
	public Unit invoke() {
		String fallback = intent.getStringExtra("browser_fallback_url");
		if (fallback == null) {
			Logger.d("No app can open " + url);
		} else {
			// FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallback)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		return Unit.INSTANCE;
	}
}
