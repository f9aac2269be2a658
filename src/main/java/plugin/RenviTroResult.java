package plugin;

public final class RenviTroResult extends PluginResult {
	
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof RenviTroResult)) {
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
		// The text is constant, so every instance prints the same resultUrl and isShowModally.
		return "RenviTroResult(resultUrl=null, isShowModally=false)";
	}

}
