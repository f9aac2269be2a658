package channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for kotlinx's channel close handler under R8's name: called with the close cause. */
public interface _b extends Function1<Throwable, Unit> {
}
