package plugin;

import android.app.Activity;
import android.content.Intent;

import content.NativeContentRequest;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import url.KgoUrl;

/**
 * What a plugin activity returns: a NativeContentResult for a kgo://native URL, else a
 * RenviTroResult.
 */
public abstract class PluginResult {
	/** The request code that plugin activities are started with. */
	public static final int REQUEST_CODE = 0x504c;

	/** The app's plugin results, as the activity that started the plugin hands them on. */
	public static final MutableSharedFlow<PluginResult> results = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);

	/** Hands on the result of a plugin activity: RESULT_OK and its data URL. */
	public static void publish(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		KgoUrl url = new KgoUrl(data.getData());
		results.tryEmit(url.isNative() ? new NativeContentResult(new NativeContentRequest(url)) : new RenviTroResult(url.toString(), data.getBooleanExtra("showModally", false)));
	}
}
