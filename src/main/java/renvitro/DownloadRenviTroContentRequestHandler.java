package renvitro;

import content.ContentRequest;
import requesthandler.ContentRequestHandler;
import requestresult.ContentRequestResult;

/**
 * Handles kgo:// URL content requests.
 */
public final class DownloadRenviTroContentRequestHandler implements ContentRequestHandler {

    static {
        n8.p_2.Z(23,"DownloadRenviTroContentRequestHandler");
    }

    public final g8.l_2<ContentRequest, Boolean> predicate;

    /**
     * The invoker is kept as the predicate that decides whether handling succeeded.
     */
    public DownloadRenviTroContentRequestHandler(ContentRequestInvoker contentRequestInvoker) {
        this.predicate = contentRequestInvoker;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        h8.k_2.e(contentRequest,"contentRequest");

        boolean result=contentRequest.content.isDownload();
        tb.a_2.a(androidx.emoji2.text.n_2.f("canHandleContentRequest: ",result));

        return result;
    }

    @Override
    public ContentRequestResult handleContentRequest(ContentRequest contentRequest) {
        c0.g_2.g(this,contentRequest);

        // A false result from the predicate gives NotHandled carrying the original request, not
        // Handled.
        return predicate.invoke(contentRequest) ? ContentRequestResult.Handled.INSTANCE : new ContentRequestResult.NotHandled(contentRequest);
    }

}
