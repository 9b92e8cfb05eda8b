/*
 * Maps the tracking flag to the "on" or "off" location alerts label. The label is read from the
 * settings item's context each time the mapper is applied.
 */
package app.quavefen;

import com.esri.fieldmaps.R;

import androidx.arch.core.util.Function;

public final class LocationAlertsTextMapper<I, O> implements Function {

    public final LocationSettingsViewModel settingsItem;

    public LocationAlertsTextMapper(LocationSettingsViewModel settingsItem) {
        this.settingsItem = settingsItem;
    }

    @Override
    public final Object apply(Object bool) {
        // Unboxing throws on a null input, so the source must emit true or false.
        return this.settingsItem.context.getString(((Boolean) bool).booleanValue() ? R.string.location_alerts_on : R.string.location_alerts_off);
    }
}
