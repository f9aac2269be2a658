package channel;

import kotlinx.coroutines.Waiter;

public final class WaiterEB {
	public final Waiter a;
	
	public WaiterEB(Waiter waiter)
	{
		super();
		this.a = waiter;
	}
	
	/**
	 * Prints the wrapped waiter through its own toString, for example WaiterEB(null) when there is
	 * none.
	 */
	@Override
	public final String toString()
	{
		return "WaiterEB(" + this.a + ")";
	}
}
