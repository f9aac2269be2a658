package channel;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.selects.SelectClause1;

/**
 * Elements of type E come out through iterator() and through g(), wrapped as ChannelResult<E>.
 */
public interface s_2<E> {
	void e(CancellationException cancellationexception);
	
	Object f(Continuation continuation);
	
	SelectClause1<ChannelResult<E>> g();
	
	ChannelIterator<E> iterator();
	
	Object l();
}
