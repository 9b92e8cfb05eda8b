package app.restrictions;

import android.content.RestrictionsManager;
import android.os.Bundle;

import kotlin.text.StringsKt;

/**
 * The app's managed configuration (MDM restrictions) as read by the user's settings.
 */
public final class AppRestrictions {
    public final RestrictionsManager restrictionsManager;

    public AppRestrictions(RestrictionsManager restrictionsManager) {
        this.restrictionsManager = restrictionsManager;
    }

    /**
     * The managed upload frequency of the last known location, or null when none is configured.
     * A managed value may be delivered as an int or as a string.
     */
    public final Integer getTrackingUploadFrequency() {
        Bundle restrictions = restrictionsManager != null ? restrictionsManager.getApplicationRestrictions() : null;
        if (restrictions == null || !restrictions.containsKey("locationSharingUploadLKLFrequency")) {
            return null;
        }
        Object value = restrictions.get("locationSharingUploadLKLFrequency");
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return value instanceof String ? StringsKt.toIntOrNull((String) value) : null;
    }
}
