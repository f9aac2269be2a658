/*
 * Handles content requests whose content is a contact. It reports whether it can take a request,
 * and handling opens the contact number through ContactLauncher.
 */
package renvitro;

import android.content.Context;

import content.ContentRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import launcher.ContactLauncher;
import log.Logger;
import requesthandler.ContentRequestHandler;
import requestresult.ContentRequestResult;

/**
 * Handles kgo:// URL content requests.
 */
public final class ContactRenviTroContentRequestHandler
implements ContentRequestHandler
{
	static {
		StringsKt.take("ContactRenviTroContentRequestHandler", 23);
	}
	
	public final Context	context;
	
	public ContactRenviTroContentRequestHandler(Context context) {
		// Throws at once on a null context.
		Intrinsics.checkNotNullParameter(context,"context");
		this.context=context;
	}
	
	@Override
	public boolean canHandleContentRequest(ContentRequest	contentRequest) {
		Intrinsics.checkNotNullParameter(contentRequest,"contentRequest");

		// Only isContact decides, and nothing else in the request is checked.
		boolean result=contentRequest.content.isContact();
		Logger.d("canHandleContentRequest: " + result);

		return result;
	}
	
	@Override
	public ContentRequestResult handleContentRequest(ContentRequest contentRequest){
		Logger.d("handleContentRequest: " + contentRequest);
		String phoneNumber=contentRequest.content.getContact();
		ContactLauncher.open(context,phoneNumber);

		// Handled is returned whether or not the launch succeeds, so this handler never returns
		// NotHandled.
		return(ContentRequestResult.Handled.INSTANCE);
	}
}
