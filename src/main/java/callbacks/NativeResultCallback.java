package callbacks;

import content.NativeContentRequest;

/** Receives the native content request that a plugin returned. */
public interface NativeResultCallback extends g8.l_2<NativeContentRequest, w7.j_2> {
}
