/*
 * Sends web URL requests marked for the internal browser to a callback that the caller supplies.
 * canHandleContentRequest checks the URL and its _renvitro_nativebrowser parameter, and
 * handleContentRequest passes the whole request to handleModalContent and reports it handled.
 */
package renvitro;

import content.ContentRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import log.Logger;
import requesthandler.ContentRequestHandler;
import requestresult.ContentRequestResult;
import url.KgoUrl;

/**
 * Handles kgo:// URL content requests.
 */
public final class InternalBrowserRenviTroContentRequestHandler implements ContentRequestHandler {
    static {
        StringsKt.take("InternalBrowserRenviTroContentRequestHandler", 23);
    }

    public final Function1<ContentRequest, Unit> handleModalContent;

    public InternalBrowserRenviTroContentRequestHandler(Function1<? super ContentRequest, Unit> handleModalContent) {
        Intrinsics.checkNotNullParameter(handleModalContent,"handleModalContent");
        // The cast from a function that accepts any supertype of ContentRequest to one that
        // accepts ContentRequest holds, because the function only consumes its argument.
        this.handleModalContent=(Function1<ContentRequest, Unit>) handleModalContent;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest,"contentRequest");

        KgoUrl	content=contentRequest.content;
        
        // Starts false, so a URL that is not a web URL is rejected without reading any parameter.
        boolean	result=false;
        // Only web URLs qualify, and only when _renvitro_nativebrowser equals "internal"; any other
        // value gives false.
        if (content.isWebUrl()){
            String value=content.getParameter("_renvitro_nativebrowser");
            result=Intrinsics.areEqual(value,"internal");
        }
        Logger.d("canHandleContentRequest: " + result);

        return result;
    }

    @Override
    public ContentRequestResult handleContentRequest(ContentRequest contentRequest) {
        Logger.d("handleContentRequest: " + contentRequest);

        this.handleModalContent.invoke(contentRequest);

        // Handled is returned whatever the callback does, and an exception thrown by the callback
        // propagates out of this method.
        return(ContentRequestResult.Handled.INSTANCE);
    }
}
