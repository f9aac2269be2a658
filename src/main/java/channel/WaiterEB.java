package channel;

import p8.k2_2;

public final class WaiterEB {
	public final k2_2 a;
	
	public WaiterEB(k2_2 waiter)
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
