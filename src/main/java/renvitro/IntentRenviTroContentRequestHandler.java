/*
 * Opens intent URLs from content requests as Android activities. The URL is parsed into an Intent
 * and narrowed to browsable handlers, with no fixed component or selector and no URI grant flags.
 * It is then started from the application context. If no activity matches, IntentFallback takes
 * over, and any other failure is only logged.
 */
package renvitro;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import content.ContentRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import launcher.IntentFallback;
import log.Logger;
import requesthandler.ContentRequestHandler;
import requestresult.ContentRequestResult;

/**
 * Handles kgo:// URL content requests.
 */
public final class IntentRenviTroContentRequestHandler
implements ContentRequestHandler
{
	static {
		StringsKt.take("IntentRenviTroContentRequestHandler", 23);
	}

	public final Context	context;

	public IntentRenviTroContentRequestHandler(Context	context){
		Intrinsics.checkNotNullParameter(context,"context");

		// Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, which is
		// added just before startActivity.
		Context applicationContext = context.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

		this.context = applicationContext;
	}

	@Override
	public boolean canHandleContentRequest(ContentRequest contentRequest){
		Intrinsics.checkNotNullParameter(contentRequest,"contentRequest");

		boolean result=contentRequest.content.isIntent();
		Logger.d("canHandleContentRequest: " + result);

		return result;
	}

	@Override
	public ContentRequestResult handleContentRequest(ContentRequest contentRequest){
		Logger.d("handleContentRequest: " + contentRequest);

		String	url=contentRequest.content.getIntentUrl();
		Logger.d("open Intent URL " + url);

		try {
			// URI_INTENT_SCHEME parses the intent: URI form, flags included, so the flag mask
			// below starts from whatever the URL set.
			Intent	intent=Intent.parseUri(url,Intent.URI_INTENT_SCHEME);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setComponent(null);
			intent.setSelector(null);
			intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
					| Intent.FLAG_GRANT_WRITE_URI_PERMISSION
					| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
					| Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
			// Built before the launch so that it is ready if the launch fails; it is invoked only
			// on ActivityNotFoundException.
			IntentFallback	fallbackStrategy=new IntentFallback(intent,context,url);
			{
				try {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent);
				}
				catch (ActivityNotFoundException	e){
					fallbackStrategy.invoke();
				}
			}
		}
		catch (Exception	e) {
			// Parse errors and any launch failure other than ActivityNotFoundException end here,
			// and the request still counts as Handled.
			Logger.d("Exception opening intent URL: " + e.toString());
		}

		return(ContentRequestResult.Handled.INSTANCE);
	}
}
