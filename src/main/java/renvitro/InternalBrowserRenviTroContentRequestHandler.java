package renvitro;

import content.ContentRequest;
import requesthandler.ContentRequestHandler;
import requestresult.ContentRequestResult;
import url.KgoUrl;

/**
 * Handles kgo:// URL content requests.
 */
public final class InternalBrowserRenviTroContentRequestHandler implements ContentRequestHandler {
    static {
        n8.p_2.Z(23,"InternalBrowserRenviTroContentRequestHandler");
    }

    public final g8.l_2<ContentRequest, w7.j_2> handleModalContent;

    public InternalBrowserRenviTroContentRequestHandler(g8.l_2<? super ContentRequest, w7.j_2> handleModalContent) {
        h8.k_2.e(handleModalContent,"handleModalContent");
        this.handleModalContent=(g8.l_2<ContentRequest, w7.j_2>) handleModalContent;
    }

    @Override
    public boolean canHandleContentRequest(ContentRequest contentRequest) {
        h8.k_2.e(contentRequest,"contentRequest");

        KgoUrl	contentNode=contentRequest.content;
        
        boolean	result=false;
        // Only web URLs qualify, and only when _renvitro_nativebrowser equals "internal"; any other
        // value gives false.
        if (contentNode.isWebUrl()){
            String value=contentNode.getParameter("_renvitro_nativebrowser");
            result=h8.k_2.a(value,"internal");
        }
        tb.a_2.a(androidx.emoji2.text.n_2.f("canHandleContentRequest: ",result));

        return result;
    }

    @Override
    public ContentRequestResult handleContentRequest(ContentRequest contentRequest) {
        c0.g_2.g(this,contentRequest);

        // The modal callback does all the work, and the result is always Handled.
        this.handleModalContent.invoke(contentRequest);

        return(ContentRequestResult.Handled.INSTANCE);
    }
}
