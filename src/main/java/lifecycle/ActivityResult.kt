package lifecycle

import android.content.Intent

/** One onActivityResult call, as the activity hands it on. */
data class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?)
