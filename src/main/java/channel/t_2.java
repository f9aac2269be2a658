package channel;

public interface t_2<E> {
	boolean a(Throwable cause);
	
	public void h(_b handler);
	
	/**
	 * Unlike n, k also receives a continuation along with the element.
	 */
	public Object k(E element, z7.d_2<? super w7.j_2> continuation);
	
	public Object n(E element);
	
	public boolean o();
}
