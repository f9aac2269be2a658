package location

import android.location.Location
import android.location.LocationListener

/** A [LocationListener] that hands each location to [onLocationChanged]. */
internal class CallbackLocationListener(
    private val onLocationChanged: (Location?) -> Unit
) : LocationListener {
    override fun onLocationChanged(location: Location) = onLocationChanged.invoke(location)
}
