/*
 * Property reference that turns config into an upload interval in milliseconds. The
 * location-sharing frequency is used first, then the tracking one, and either is raised to at
 * least 30 seconds; if neither key is set, the result is null.
 */
package tracking2;

import com.esri.tracks.TrackingManager;

import java.util.concurrent.TimeUnit;

import config.ConfigValues;
import kotlin.jvm.internal.PropertyReference0Impl;

public final class UploadTracksIntervalProperty extends PropertyReference0Impl {
    public UploadTracksIntervalProperty(TrackingManager trackingManager) {
        super(trackingManager, TrackingManager.class, "uploadTracksInterval", "getUploadTracksInterval()Ljava/lang/Long;", 0);
    }

    @Override
    public final Object get() {
        ConfigValues configValues = ((TrackingManager) receiver).config;
        Integer frequency = configValues.getInteger("locationSharingUploadTracksFrequency");
        // Stays null when both keys are missing, so readers must handle having no interval.
        Long interval = null;
        Number seconds;
        // Example: with the sharing key absent and the tracking key set to 10, max(30, 10) gives
        // 30 seconds, which is 30000 ms; a value of 60 gives 60000 ms.
        if (frequency == null && (frequency = configValues.getInteger("trackingUploadTracksFrequency")) == null) {
            seconds = null;
        } else {
            // Upload at most every 30 seconds
            seconds = Math.max(30, frequency.intValue());
        }
        if (seconds != null) {
            int secondsValue = seconds.intValue();
            interval = TimeUnit.SECONDS.toMillis(secondsValue);
        }
        return interval;
    }
}
