package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import plugin.RenviTroResult;

/** Receives the result URL that a plugin returned. */
public interface PluginResultCallback extends Function1<RenviTroResult, Unit> {
}
