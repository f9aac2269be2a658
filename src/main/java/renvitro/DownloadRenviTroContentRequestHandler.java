/*
 * Handles content requests whose content is marked as a download. It passes each request to a
 * download function and turns that function's Boolean answer into a result.
 */
package renvitro;

import content.ContentRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import log.Logger;
import requesthandler.ContentRequestHandler;
import requestresult.ContentRequestResult;

/**
 * Handles kgo:// URL content requests.
 */
public final class DownloadRenviTroContentRequestHandler implements ContentRequestHandler {

    static {
        StringsKt.take("DownloadRenviTroContentRequestHandler", 23);
    }

    /**
     * Set from a ContentRequestInvoker, which forwards the request to the download method of its
     * bound ContentDownloader.
     */
    public final Function1<ContentRequest, Boolean> predicate;

    public DownloadRenviTroContentRequestHandler(ContentRequestInvoker contentRequestInvoker) {
        this.predicate = contentRequestInvoker;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        Intrinsics.checkNotNullParameter(contentRequest,"contentRequest");

        // Only isDownload decides; no download is tried at this stage.
        boolean result=contentRequest.content.isDownload();
        Logger.d("canHandleContentRequest: " + result);

        return result;
    }

    @Override
    public ContentRequestResult handleContentRequest(ContentRequest contentRequest) {
        Logger.d("handleContentRequest: " + contentRequest);

        // A true answer gives Handled, and a false answer gives NotHandled carrying the same
        // request.
        return predicate.invoke(contentRequest) ? ContentRequestResult.Handled.INSTANCE : new ContentRequestResult.NotHandled(contentRequest);
    }

}
