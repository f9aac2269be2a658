/*
 * Holds a single Waiter reference and prints it as WaiterEB(...) in toString.
 */
package channel;

import kotlinx.coroutines.Waiter;

public final class WaiterEB {
	public final Waiter waiter;
	
	public WaiterEB(Waiter waiter)
	{
		super();
		this.waiter = waiter;
	}
	
	@Override
	public final String toString()
	{
		return "WaiterEB(" + this.waiter + ")";
	}
}
