/*
 * A zero-argument function that asks the factory's activityHost for the current activity on each
 * call, so the activity is read at request time rather than at construction.
 */
package renvitro;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityProvider extends Lambda implements Function0 {
	public final RenviTroContentRequestHandlerDefaultFactory factory;
	
	public ActivityProvider(final RenviTroContentRequestHandlerDefaultFactory factory) {
		super(0);
		this.factory = factory;
	}
	
	@Override
	public final Object invoke() {
		return this.factory.activityHost.getCurrentActivity();
	}
}
