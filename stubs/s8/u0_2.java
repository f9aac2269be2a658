package s8;

import kotlinx.coroutines.flow.MutableSharedFlow;

/** Stands in for kotlinx's MutableSharedFlow under R8's name; flow is the real one. */
public final class u0_2 {
	public final MutableSharedFlow<Object> flow;

	public u0_2(MutableSharedFlow<Object> flow) {
		this.flow = flow;
	}
}
