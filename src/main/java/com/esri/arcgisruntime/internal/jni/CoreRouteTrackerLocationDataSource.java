/*
 * Wraps a native location data source built from a route tracker and another location data source,
 * reusing the handle and lifecycle of CoreLocationDataSource.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRouteTrackerLocationDataSource extends CoreLocationDataSource {

    private CoreRouteTrackerLocationDataSource() { }

    public CoreRouteTrackerLocationDataSource(CoreRouteTracker routeTracker,  CoreLocationDataSource locationDataSource) {
        // Either argument may be null and is then passed as address 0.
        this.handle = nativeCreateWithRouteTracker(((routeTracker != null) ? routeTracker.getHandle() : 0), (locationDataSource != null) ? locationDataSource.getHandle() : 0);
    }

    public static CoreRouteTrackerLocationDataSource fromHandle(long nativeHandle) {
        if (nativeHandle != 0) {
            final CoreRouteTrackerLocationDataSource result = new CoreRouteTrackerLocationDataSource();

            // If the inherited constructor left a native object, it is destroyed before
            // nativeHandle is adopted, so it is not leaked.
            if (result.handle != 0) {
                CoreLocationDataSource.nativeDestroy(result.handle);
            }

            result.handle = nativeHandle;
            return result;
        } else {
            return null;
        }
    }
    private static native long nativeCreateWithRouteTracker(long routeTrackerAddress, long locationDataSourceAddress);
    
}
