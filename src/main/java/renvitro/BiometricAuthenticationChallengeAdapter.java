package renvitro;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BiometricAuthenticationChallengeAdapter extends FunctionReferenceImpl implements Function4 {
	
	@Override
	public final Object invoke(Object label, Object onSuccess, Object onCancel, Object continuation) {
		// Casts each untyped argument back and calls the static factory method, with the bound
		// receiver as the factory.
		return RenviTroContentRequestHandlerDefaultFactory.createBiometricAuthenticationChallengeUi((RenviTroContentRequestHandlerDefaultFactory)this.receiver, (String)label, (Function1)onSuccess, (Function1)onCancel, (Continuation)continuation);
	}
	
	public BiometricAuthenticationChallengeAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}
}
