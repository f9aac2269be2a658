package g8;

import kotlin.jvm.functions.Function1;

/** Stands in for Kotlin's Function1 under R8's name. */
public interface l_2<P, R> extends Function1<P, R> {
}
