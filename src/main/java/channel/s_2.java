package channel;

import java.util.concurrent.CancellationException;

/**
 * Elements of type E come out through iterator() and through g(), wrapped as j_2<E>.
 */
public interface s_2<E> {
	void e(CancellationException cancellationexception);
	
	Object f(t8.n_2 continuation);
	
	x8.d_2<j_2<E>> g();
	
	h_2<E> iterator();
	
	Object l();
}
