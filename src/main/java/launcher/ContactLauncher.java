/*
 * Opens the dialer prefilled with a phone number.
 */
package launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ContactLauncher {
	/** Opens the dialer with the number. */
	public static void open(Context context, String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
		// FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
		// start the dialer.
		context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
