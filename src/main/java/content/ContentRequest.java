package content;

import url.KgoUrl;

/**
 * A request to show or open the content at one URL.
 */
public class ContentRequest {
	public final KgoUrl content;

	public ContentRequest(KgoUrl content) {
		this.content = content;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "(content=" + content + ")";
	}
}
