/*
 * A fullscreen plugin view model with no fields: any two instances compare equal, every hash code
 * is 0, and toString prints both nested models as null.
 */
package plugin;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model for a plugin that goes fullscreen.
 */
public final class FullscreenPluginViewModel {
	
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof FullscreenPluginViewModel)) {
			return false;
		} else if (!Intrinsics.areEqual((Object)null, (Object)null)) {
			return false;
		} else if (!Intrinsics.areEqual((Object)null, (Object)null)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		return 0;
	}
	
	@Override
	public String toString() {
		return "FullscreenPluginViewModel(toolbarViewModel=null, navigationMenuViewModel=null)";
	}
}
