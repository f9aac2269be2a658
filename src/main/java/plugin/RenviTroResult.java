/*
 * A plugin result that names a url to open and whether to show it modally, with value equality on
 * both fields.
 */
package plugin;

import kotlin.jvm.internal.Intrinsics;

public final class RenviTroResult extends PluginResult {
	public final String resultUrl;
	public final boolean isShowModally;

	public RenviTroResult(String resultUrl, boolean isShowModally) {
		this.resultUrl = resultUrl;
		this.isShowModally = isShowModally;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof RenviTroResult)) {
			return false;
		} else {
			RenviTroResult result = (RenviTroResult)other;
			return Intrinsics.areEqual(this.resultUrl, result.resultUrl) && this.isShowModally == result.isShowModally;
		}
	}

	@Override
	public int hashCode() {
		// Example: a resultUrl of "a" hashes to 97, times 31 is 3007, and adding 1231 for true
		// gives 4238; adding 1237 for false would give 4244. A null resultUrl throws here.
		return this.resultUrl.hashCode() * 31 + Boolean.hashCode(this.isShowModally);
	}
	
	@Override
	public String toString() {
		return "RenviTroResult(resultUrl=" + this.resultUrl + ", isShowModally=" + this.isShowModally + ")";
	}

}
