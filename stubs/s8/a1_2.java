package s8;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** Stands in for kotlinx's MutableSharedFlow factory under R8's name. */
public final class a1_2 {
	public static u0_2 b(int replay, int extraBufferCapacity, int defaultsMask) {
		return new u0_2(SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, BufferOverflow.SUSPEND));
	}
}
