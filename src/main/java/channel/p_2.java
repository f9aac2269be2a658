package channel;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class p_2<E> extends g_2 implements q_2<E> {
	@Override
	public boolean b()
	{
		return super.b();
	}
	
	@Override
	public void t0(Throwable cause, boolean isLockFree)
	{
		// Only when neither g.a(cause) nor isLockFree holds is the cause passed to handleCoroutineException with f.
		if (g.a(cause) || isLockFree) {
			return;
		}
		else {
			CoroutineExceptionHandlerKt.handleCoroutineException(f, cause);
		}
	}
	
	@Override
	public void u0(Object element)
	{
		g.a(null);
	}
	
	public p_2(CoroutineContext parentContext, b_2 holder)
	{
		super(parentContext, holder);
	}
}
