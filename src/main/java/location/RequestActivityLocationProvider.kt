package location

import lifecycle.ActivityLifecycleMonitor

/** Asks for the location permission from the current activity before [delegate] is used. */
internal class RequestActivityLocationProvider(
    delegate: LocationProvider,
    activityLifecycleMonitor: ActivityLifecycleMonitor
) : LocationProvider by RequestForegroundLocationPermissionLocationProvider(
        delegate,
        { activityLifecycleMonitor.awaitActivity() }
    )
