package content;

import url.KgoUrl;

/**
 * A request for native content (a kgo://native URL), as a plugin returns it.
 */
public final class NativeContentRequest extends ContentRequest {
	public NativeContentRequest(KgoUrl content) {
		super(content);
	}
}
