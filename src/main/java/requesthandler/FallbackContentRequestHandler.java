/*
 * Takes any request whose URL has a fallback parameter, whatever its other parts. It starts an
 * ACTION_VIEW intent for that parameter's URL and reports Handled.
 */
package requesthandler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import content.ContentRequest;
import log.Logger;
import requestresult.ContentRequestResult;

/**
 * Opens the fallback URL of a request (its fallback parameter).
 */
public final class FallbackContentRequestHandler implements ContentRequestHandler {
	public final Context context;

	public FallbackContentRequestHandler(Context context) {
		this.context = context;
	}

	@Override
	public boolean canHandleContentRequest(ContentRequest contentRequest) {
		// Only the parameter's presence matters here, so a request with ?fallback=U is accepted
		// for any U.
		return contentRequest.content.getParameter("fallback") != null;
	}

	@Override
	public ContentRequestResult handleContentRequest(ContentRequest contentRequest) {
		Logger.d("handleContentRequest: " + contentRequest);
		Uri fallback = Uri.parse(contentRequest.content.getParameter("fallback"));
		// FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
		context.startActivity(new Intent(Intent.ACTION_VIEW, fallback).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		return ContentRequestResult.Handled.INSTANCE;
	}
}
