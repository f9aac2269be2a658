package renvitro;

import content.ContentDownloader;
import content.ContentRequest;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContentRequestInvoker extends FunctionReferenceImpl implements Function1 {
	
	@Override
	public final Object invoke(Object value) {
		ContentRequest request = (ContentRequest)value;
		Intrinsics.checkNotNullParameter(request, "p0");
		// The bound receiver must be a ContentDownloader, and its download result becomes this function's
		// result.
		return ((ContentDownloader)this.receiver).download(request);
	}
	
	public ContentRequestInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}
}
