/*
 * Reports what a handler did with a request: a shared Handled, or a NotHandled that carries its
 * request and an optional reason.
 */
package requestresult;

import content.ContentRequest;

/**
 * What a handler did with a content request.
 */
public abstract class ContentRequestResult {
	public static final class Handled extends ContentRequestResult {
		/**
		 * Handled holds no data, so there is one instance and a private constructor.
		 */
		public static final Handled INSTANCE = new Handled();

		private Handled() {
		}

		@Override
		public String toString() {
			return "Handled";
		}
	}

	public static final class NotHandled extends ContentRequestResult {
		public final ContentRequest request;
		public final String reason;

		public NotHandled(ContentRequest request) {
			// With no reason given, toString shows reason=null.
			this(request, null);
		}

		public NotHandled(ContentRequest request, String reason) {
			this.request = request;
			this.reason = reason;
		}

		@Override
		public String toString() {
			return "NotHandled(request=" + request + ", reason=" + reason + ")";
		}
	}
}
