package c0;

/** Stands in for the handlers' logging helper under R8's name. */
public final class g_2 {
	public static void g(Object handler, Object request) {
		tb.a_2.a("handleContentRequest: " + request);
	}
}
