/*
 * Opens content marked native with NativeUrlOpener in the current activity. Each request fetches
 * the activity from activityProvider and returns NotHandled when there is none. If opening fails,
 * the fallback delegate gets the request when it says it can handle it; otherwise the result is
 * NotHandled with a reason.
 */
package renvitro;

import android.app.Activity;
import content.ContentRequest;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import log.Logger;
import nativeurl.NativeUrlOpener;
import requesthandler.ContentRequestHandler;
import requesthandler.FallbackContentRequestHandler;
import requestresult.ContentRequestResult;

/**
 * Handles kgo:// URL content requests.
 */
public final class NativeRenviTroContentRequestHandler
implements ContentRequestHandler
{
	static {
		StringsKt.take("NativeRenviTroContentRequestHandler", 23);
	}
	
	/**
	 * Typed as the general interface, although the constructor accepts only a
	 * FallbackContentRequestHandler.
	 */
	public final ContentRequestHandler delegate;
	public final Function0<Activity> activityProvider;
	
	/**
	 * Constructor.
	 *
	 * @param delegate The handler to fall back to when the native URL can't be opened.
	 * @param activityProvider Provides the `Activity` that this is running in, to launch the
	 *                         native URL handler.
	 */
	public NativeRenviTroContentRequestHandler(FallbackContentRequestHandler delegate,ActivityProvider activityProvider)
	{
		this.delegate=delegate;
		this.activityProvider=activityProvider;
	}
	
	@Override
	public boolean canHandleContentRequest(ContentRequest	contentRequest){
		Intrinsics.checkNotNullParameter(contentRequest,"contentRequest");

		boolean result=contentRequest.content.isNative();
		Logger.d("canHandleContentRequest: " + result);

		return result;
	}
	
	@Override
	public ContentRequestResult	handleContentRequest(ContentRequest  contentRequest)
	{
		Logger.d("handleContentRequest: " + contentRequest);

		Activity	activity=this.activityProvider.invoke();
		// A null activity returns here before NativeUrlOpener or the delegate is used.
		if (activity==null) {
			return new ContentRequestResult.NotHandled(contentRequest,"Unable to get Activity");
		}

		ContentRequestResult	result;
		if (NativeUrlOpener.open(activity,contentRequest.content)) {
			result=ContentRequestResult.Handled.INSTANCE;
		}
		else{
			// The delegate is asked first, so a delegate that declines leads to the local
			// NotHandled reason rather than a result of its own.
			if (delegate.canHandleContentRequest(contentRequest)) {
				result=delegate.handleContentRequest(contentRequest);
			}
			else{
				result=new ContentRequestResult.NotHandled(contentRequest,"Unable to open native URL");
			}
		}

		return result;
	}
}
