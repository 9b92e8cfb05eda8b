/*
 * Property delegate that reads a value of a given Class from SharedPreferences, caches it, and
 * writes through to storage on every set.
 */
package app.settings3;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.io.Serializable;
import extensions.SharedPreferencesExtensions;

public final class SharedPreferenceClassProperty<T> extends SharedPreferenceBackedProperty<T> {

    public final SharedPreferences preferences;
    public final Class<T> type;

    public SharedPreferenceClassProperty(SharedPreferences preferences, String key, T defaultValue, Class<T> type) {
        super(key, (Serializable) defaultValue);
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences = preferences;
        this.type = type;
    }

    public final T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        // A null cache triggers a fresh read, so when nothing is stored and the default is null,
        // every get reads storage again.
        if (cachedValue == null) {
            Object stored = SharedPreferencesExtensions.getValue(this.preferences, this.key, this.type);
            // When no value is stored, defaultValue is used and cached like a loaded value.
            cachedValue = (T) (stored != null ? stored : this.defaultValue);
        }

        return cachedValue;
    }

    public final void setValue(Object thisRef, T value, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        // Storage is written before the cache, so if putValue throws, the previously cached value
        // stays in place.
        SharedPreferencesExtensions.putValue(this.preferences, this.key, value);

        cachedValue = value;
    }
}
