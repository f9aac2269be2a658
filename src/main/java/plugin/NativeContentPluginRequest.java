/*
 * Wraps one url value and gives the wrapper value semantics, with equality, hashing and toString
 * all going through that url.
 */
package plugin;

import androidx.lifecycle.n0_2;
import kotlin.jvm.internal.Intrinsics;

public final class NativeContentPluginRequest {

	public final n0_2 url;
	
	public NativeContentPluginRequest(n0_2 url) {
		this.url = url;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof NativeContentPluginRequest)) {
			return false;
		} else {
			NativeContentPluginRequest request = (NativeContentPluginRequest)other;
			return Intrinsics.areEqual(this.url, request.url);
		}
	}

	@Override
	public int hashCode() {
		// Unlike equals, which goes through areEqual, this dereferences url, so a null url throws
		// here.
		return this.url.hashCode();
	}

	@Override
	public String toString() {
		return "NativeContentPluginRequest(url=" + this.url + ")";
	}
}
