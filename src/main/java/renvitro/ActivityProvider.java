package renvitro;

public final class ActivityProvider extends h8.l_2 implements g8.a_2 {
	public final RenviTroContentRequestHandlerDefaultFactory factory;
	
	public ActivityProvider(final RenviTroContentRequestHandlerDefaultFactory factory) {
		super(0);
		this.factory = factory;
	}
	
	@Override
	public final Object n() {
		// The activity is looked up again on every call and is never cached.
		return this.factory.activityHost.h();
	}
}
