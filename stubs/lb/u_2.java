package lb;

/** Stands in for kotlinx's asSharedFlow under R8's name. */
public final class u_2 {
	public static s8.u0_2 d(s8.u0_2 flow) {
		return flow;
	}
}
