package callbacks;

import plugin.RenviTroResult;

/** Receives the result URL that a plugin returned. */
public interface PluginResultCallback extends g8.l_2<RenviTroResult, w7.j_2> {
}
