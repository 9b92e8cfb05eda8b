/*
 * Resolves the tracking upload frequency: a managed restriction value wins, then the passed value,
 * then the repository's defaultUploadFrequency. With no restriction, a null input gives the
 * default and an input of 30 gives 30.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProxyIntervalLambda extends Lambda<Integer> implements Function1<Integer, Integer> {
    public final SettingsRepository state;

    public ProxyIntervalLambda(SettingsRepository settingsRepository) {
        super(1);
        this.state = settingsRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public Integer invoke(Integer num) {
        Integer restrictedValue = this.state.restrictions.getTrackingUploadFrequency();
        if (restrictedValue != null) {
            return restrictedValue;
        }
        if (num != null) {
            return num;
        }
        return Integer.valueOf(this.state.defaultUploadFrequency);
    }
}
