/*
 * Property delegate for ConvertibleItem values stored as their id strings. A read parses the
 * stored string through the default value's converter, and a write stores getId() and then passes
 * the old and new values to an optional listener. The constructor takes a
 * UnitSystemChangeListener, so a measurement-unit change can update the repository.
 */
package app.settings3;

import android.content.SharedPreferences;
import app.ui.ConvertibleItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.io.Serializable;
import kotlin.Unit;
import extensions.SharedPreferencesExtensions;

public final class SharedPreferenceConverterProperty<T extends ConvertibleItem<T>> extends SharedPreferenceBackedProperty<T> {

    public final SharedPreferences preferences;
    public final Function2<T, T, Unit> changeListener;

    public SharedPreferenceConverterProperty(SharedPreferences preferences, String key, T defaultValue, UnitSystemChangeListener changeListener) {
        super(key, (Serializable) defaultValue);
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.preferences = preferences;
        this.changeListener = (Function2<T, T, Unit>) (Function2) changeListener;
    }

    public final T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        T cache = cachedValue;
        if (cache != null) {
            return cache;
        }
        // When no string is stored, the default is returned but not cached, so later reads query
        // storage again.
        String value = preferences.getString(key, null);
        T default2 = defaultValue;
        if (value == null) {
            return default2;
        }
        // The default value's converter parses the stored id. A null result, meaning an
        // unrecognized id, falls back to the default, which is also left uncached.
        default2 = (T)((T)default2).getConverter().convert(value);
        if (default2 == null) {
            return defaultValue;
        }
        cachedValue = default2;

        return default2;
    }

    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        T oldValue;

        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        // The old value is read before the write so the listener receives both; on first use this
        // read may load it from storage.
        oldValue = getValue(thisRef, property);
        SharedPreferencesExtensions.putValue(preferences, key, ((T)value).getId());

        cachedValue = value;

        Function2<T, T, Unit> listener = changeListener;
        if (listener != null) {
            listener.invoke(oldValue, value);
        }
    }
}
