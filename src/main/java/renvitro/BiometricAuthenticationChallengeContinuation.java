/*
 * Holds the state of createBiometricAuthenticationChallengeUi while it is suspended. The label and
 * both callbacks keep its arguments, factory keeps its receiver, and result keeps the value
 * delivered on resume.
 */
package renvitro;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
c = "modolabs.kurogo.content.requesthandler.renvitro.RenviTroContentRequestHandlerDefaultFactory",
f = "RenviTroContentRequestHandlerDefaultFactory.kt",
l = {94},
m = "createBiometricAuthenticationChallengeUi"
)
public final class BiometricAuthenticationChallengeContinuation extends ContinuationImpl {
	public Object result;
	public int labelState;
	
	public String label;
	public Function1 onSuccess;
	public Function1 onCancel;
	public RenviTroContentRequestHandlerDefaultFactory factory;
	
	public final RenviTroContentRequestHandlerDefaultFactory factoryRef;
	
	@Override
	public final Object invokeSuspend(Object outcome) {
		this.result = outcome;
		// Setting the sign bit marks labelState as a resumed call, while the lower bits keep the
		// point to resume from.
		this.labelState |= Integer.MIN_VALUE;
		// Re-enters the method with this continuation and null arguments; the saved label and
		// callbacks stay in the fields above.
		return RenviTroContentRequestHandlerDefaultFactory.createBiometricAuthenticationChallengeUi(this.factoryRef, null, null, null, this);
	}
	
	public BiometricAuthenticationChallengeContinuation(final RenviTroContentRequestHandlerDefaultFactory factory, Continuation<? super BiometricAuthenticationChallengeContinuation> continuation) {
		super((Continuation)continuation);
		this.factoryRef = factory;
	}
}
