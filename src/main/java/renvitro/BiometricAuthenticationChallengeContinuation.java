package renvitro;

@b8.e_2(
c = "modolabs.kurogo.content.requesthandler.renvitro.RenviTroContentRequestHandlerDefaultFactory",
f = "RenviTroContentRequestHandlerDefaultFactory.kt",
l = {94},
m = "createBiometricAuthenticationChallengeUi"
)
public final class BiometricAuthenticationChallengeContinuation extends b8.c_2 {
	public Object result;
	public int labelState;
	
	public String label;
	public g8.l_2 onSuccess;
	public g8.l_2 onCancel;
	public RenviTroContentRequestHandlerDefaultFactory factory;
	
	public final RenviTroContentRequestHandlerDefaultFactory factoryRef;
	
	@Override
	public final Object invokeSuspend(Object outcome) {
		this.result = outcome;
		// Setting the sign bit marks a resumed call, so the factory method reuses this
		// continuation instead of creating a new one.
		this.labelState |= Integer.MIN_VALUE;
		// Null arguments are passed because the resumed call reads its saved label and callbacks
		// from these fields.
		return RenviTroContentRequestHandlerDefaultFactory.createBiometricAuthenticationChallengeUi(this.factoryRef, (String)null, (g8.l_2)null, (g8.l_2)null, this);
	}
	
	public BiometricAuthenticationChallengeContinuation(final RenviTroContentRequestHandlerDefaultFactory factory, z7.d_2<? super BiometricAuthenticationChallengeContinuation> continuation) {
		super((z7.d_2)continuation);
		this.factoryRef = factory;
	}
}
