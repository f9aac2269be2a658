package channel;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.selects.SelectClause1;

/**
 * Elements of type E come out through iterator() and through getOnReceiveCatching(), wrapped as ChannelResult<E>.
 */
public interface ReceiveChannel<E> {
	void cancel(CancellationException cause);
	
	Object receiveCatching(Continuation continuation);
	
	SelectClause1<ChannelResult<E>> getOnReceiveCatching();
	
	ChannelIterator<E> iterator();
	
	Object tryReceive();
}
