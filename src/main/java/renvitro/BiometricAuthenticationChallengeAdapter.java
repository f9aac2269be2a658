package renvitro;

import g8.r_2;

public final class BiometricAuthenticationChallengeAdapter extends h8.j_2 implements r_2 {
	
	@Override
	public final Object o(Object label, Object onSuccess, Object onCancel, Object continuation) {
		// Casts each untyped argument back and calls the static factory method, with super.e as
		// the factory.
		return RenviTroContentRequestHandlerDefaultFactory.createBiometricAuthenticationChallengeUi((RenviTroContentRequestHandlerDefaultFactory)super.e, (String)label, (g8.l_2)onSuccess, (g8.l_2)onCancel, (z7.d_2)continuation);
	}
	
	public BiometricAuthenticationChallengeAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}
}
