/*
 * Builds the handler list once and keeps three function objects. Two invokers share one
 * single-permit semaphore, and the biometric prompt builder is bound to this factory. List order
 * decides which handler a request reaches, because the first handler that accepts it wins. The
 * biometric method suspends until the lifecycle monitor has an activity, then shows a prompt on
 * it.
 */
package renvitro;

import android.app.Activity;
import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import content.ContentDownloader;
import content.ContentRequest;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;
import lifecycle.ActivityLifecycleMonitor;
import requesthandler.ContentRequestHandler;
import requesthandler.FallbackContentRequestHandler;

/**
 * Makes the RenviTro content request handlers, in the order they are asked.
 */
public final class RenviTroContentRequestHandlerDefaultFactory {
	public final ActivityLifecycleMonitor activityHost;
	public final List<ContentRequestHandler> handlers;

	/** One content request at a time: the invokers acquire it. */
	public final Semaphore contentRequestSemaphore = SemaphoreKt.Semaphore(1, 0);
	/**
	 * Field initializers run in declaration order, so the semaphore must be declared above these.
	 * Both invokers get the same instance and the signature of its acquire.
	 */
	public final NativeContentRequestInvoker nativeContentRequestInvoker = new NativeContentRequestInvoker(1, contentRequestSemaphore, Semaphore.class, "acquire", "acquire(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
	public final PluginContentRequestInvoker pluginContentRequestInvoker = new PluginContentRequestInvoker(1, contentRequestSemaphore, Semaphore.class, "acquire", "acquire(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
	/**
	 * Arity 4 matches the label, onSuccess, onCancel and continuation of the static method, with
	 * this factory as its receiver.
	 */
	public final BiometricAuthenticationChallengeAdapter biometricAuthenticationChallengeUi = new BiometricAuthenticationChallengeAdapter(4, this, RenviTroContentRequestHandlerDefaultFactory.class, "createBiometricAuthenticationChallengeUi", "createBiometricAuthenticationChallengeUi(Ljava/lang/String;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

	public RenviTroContentRequestHandlerDefaultFactory(Context context, ActivityLifecycleMonitor activityHost, Function1<? super ContentRequest, Unit> handleModalContent) {
		// activityHost is assigned before the handlers are made, so ActivityProvider(this)
		// receives a factory whose monitor is already set.
		this.activityHost = activityHost;
		ContentDownloader downloader = new ContentDownloader(context);
		// The order is fixed, with native first and plugin last. The download handler gets an
		// invoker bound to ContentDownloader.download, and handleModalContent goes only to the
		// internal browser handler.
		this.handlers = Arrays.asList(
				new NativeRenviTroContentRequestHandler(new FallbackContentRequestHandler(context), new ActivityProvider(this)),
				new ContactRenviTroContentRequestHandler(context),
				new DownloadRenviTroContentRequestHandler(new ContentRequestInvoker(1, downloader, ContentDownloader.class, "download", "download(Lcontent/ContentRequest;)Z", 0)),
				new IntentRenviTroContentRequestHandler(context),
				new InternalBrowserRenviTroContentRequestHandler(handleModalContent),
				new PluginRenviTroContentRequestHandler(context, activityHost));
	}

	/**
	 * Waits for an activity, then shows a BiometricPrompt titled with the label; success calls
	 * onSuccess with the authentication result, an error or cancel calls onCancel with its message.
	 */
	public static Object createBiometricAuthenticationChallengeUi(RenviTroContentRequestHandlerDefaultFactory factory, String label, Function1 onSuccess, Function1 onCancel, Continuation continuation) {
		BiometricAuthenticationChallengeContinuation state;
		// A BiometricAuthenticationChallengeContinuation whose labelState has the sign bit set
		// marks a resumed call: the bit is cleared and its saved fields are reused. Any other
		// continuation is wrapped in a fresh state object.
		if (continuation instanceof BiometricAuthenticationChallengeContinuation && (((BiometricAuthenticationChallengeContinuation)continuation).labelState & Integer.MIN_VALUE) != 0) {
			state = (BiometricAuthenticationChallengeContinuation)continuation;
			state.labelState -= Integer.MIN_VALUE;
		} else {
			state = new BiometricAuthenticationChallengeContinuation(factory, continuation);
		}
		Object activity = state.result;
		// On a resumed call, result holds what awaitActivity resumed with, and a failure there is
		// rethrown.
		ResultKt.throwOnFailure(activity);
		// labelState 0 is the first entry. All arguments are saved because a resumed call reads
		// them from the state; this is why success and cancel below come from state.
		if (state.labelState == 0) {
			state.factory = factory;
			state.label = label;
			state.onSuccess = onSuccess;
			state.onCancel = onCancel;
			state.labelState = 1;
			activity = factory.activityHost.awaitActivity(state);
			// If awaitActivity suspended, the marker goes back to the caller; otherwise the
			// activity is used at once.
			if (activity == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
				return activity;
			}
		}
		Activity host = (Activity)activity;
		Function1 success = state.onSuccess;
		Function1 cancel = state.onCancel;
		// The negative button and both authentication callbacks run on the host's main executor,
		// which is the main thread.
		Executor executor = host.getMainExecutor();
		// Success passes the AuthenticationResult to onSuccess. The cancel button passes null to
		// onCancel, and an error passes its message to onCancel.
		new BiometricPrompt.Builder(host)
				.setTitle(state.label)
				.setNegativeButton(host.getString(android.R.string.cancel), executor, (dialog, which) -> cancel.invoke(null))
				.build()
				.authenticate(new CancellationSignal(), executor, new BiometricPrompt.AuthenticationCallback() {
					@Override
					public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
						success.invoke(result);
					}

					@Override
					public void onAuthenticationError(int errorCode, CharSequence message) {
						cancel.invoke(message);
					}
				});
		return Unit.INSTANCE;
	}
}
