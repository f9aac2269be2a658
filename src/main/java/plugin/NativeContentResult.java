/*
 * A plugin result that carries a native content request; PluginResultHandlerInitCollector passes
 * that request to onNativeResult when this result appears on the results flow.
 */
package plugin;

import content.NativeContentRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents native content returned by a plugin.
 */
public final class NativeContentResult extends PluginResult {
	public final NativeContentRequest nativeContentRequest;

	public NativeContentResult(NativeContentRequest nativeContentRequest) {
		this.nativeContentRequest = nativeContentRequest;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof NativeContentResult)) {
			return false;
		} else {
			// Two results are equal when areEqual finds their requests equal, which includes the
			// case where both requests are null.
			return Intrinsics.areEqual(this.nativeContentRequest, ((NativeContentResult)other).nativeContentRequest);
		}
	}


	@Override
	public int hashCode() {
		// A null request throws here even though equals accepts it.
		return this.nativeContentRequest.hashCode();
	}

	
	@Override
	public String toString() {
		return "NativeContentResult(nativeContentRequest=" + this.nativeContentRequest + ")";
	}
}
