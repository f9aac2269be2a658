/*
 * Defines one step of routing: whether a handler takes a request, and what it did with it.
 */
package requesthandler;

import content.ContentRequest;
import requestresult.ContentRequestResult;

public interface ContentRequestHandler {
	boolean canHandleContentRequest(ContentRequest contentRequest);

	/**
	 * MainActivity calls this only on the first handler whose check returned true.
	 */
	ContentRequestResult handleContentRequest(ContentRequest contentRequest);
}
