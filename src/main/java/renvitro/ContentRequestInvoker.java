package renvitro;

import content.ContentDownloader;
import content.ContentRequest;

public final class ContentRequestInvoker extends h8.j_2 implements g8.l_2 {
	
	@Override
	public final Object invoke(Object value) {
		ContentRequest request = (ContentRequest)value;
		h8.k_2.e(request, "p0");
		// super.e must be a ContentDownloader, and its download result becomes this function's
		// result.
		return ((ContentDownloader)super.e).download(request);
	}
	
	public ContentRequestInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}
}
