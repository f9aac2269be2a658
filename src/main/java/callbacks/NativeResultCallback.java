package callbacks;

import content.NativeContentRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Receives the native content request that a plugin returned. */
public interface NativeResultCallback extends Function1<NativeContentRequest, Unit> {
}
