package plugin;

/**
 * Represents native content returned by a plugin.
 */
public final class NativeContentResult extends PluginResult {

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof NativeContentResult)) {
			return false;
		} else {
			return h8.k_2.a(null, null);
		}
	}


	@Override
	public int hashCode() {
		throw new NullPointerException();
	}

	
	@Override
	public String toString() {
		// The text is constant, and equality looks only at the type, never at fields.
		return "NativeContentResult(nativeContentRequest=null)";
	}
}
