package permissions

import android.app.Activity
import android.content.pm.PackageManager

private val pendingCallbacks = HashMap<Int, (Boolean) -> Unit>()
private var nextRequestCode = 1

/**
 * Requests [permission] and calls [callback] with the answer, which the activity hands on through
 * [deliverPermissionsResult].
 */
fun Activity.requestPermissionsWithCallback(permission: String, callback: (Boolean) -> Unit) {
    val requestCode = nextRequestCode++
    pendingCallbacks[requestCode] = callback
    requestPermissions(arrayOf(permission), requestCode)
}

/** Called from onRequestPermissionsResult. */
fun deliverPermissionsResult(requestCode: Int, grantResults: IntArray) {
    pendingCallbacks.remove(requestCode)?.invoke(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
}
