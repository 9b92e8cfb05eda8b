/*
 * Takes a loaded Boolean setting and returns it, unless the owning SettingsRepository's
 * hasGooglePlayServices field holds a value, which is returned instead.
 */
package app.settings3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanOverrideProvider extends Lambda implements Function1 {
    public final SettingsRepository owner;
    public BooleanOverrideProvider(SettingsRepository owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        // Unboxing throws if p0 is null, and the cast throws if p0 is not a Boolean.
        boolean loadedValue = ((Boolean)p0).booleanValue();
        // A non-null override on the repository wins over the loaded value.
        Boolean overridenValue = owner.hasGooglePlayServices;
        boolean value = overridenValue != null ? overridenValue.booleanValue() : loadedValue;
        return value;
    }
}
