/*
 * Property delegate that stores a value as JSON text in SharedPreferences through a
 * kotlinx.serialization KSerializer, with a cache in front of storage. A read decodes once and
 * caches the result, and a write encodes, stores and caches. Encoding and decoding errors are
 * swallowed, so bad data falls back instead of throwing.
 */
package app.settings3;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.io.Serializable;
import kotlinx.serialization.KSerializer;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import extensions.SharedPreferencesExtensions;

public final class SharedPreferenceSerializedProperty<T> extends SharedPreferenceBackedProperty<T> {

    public final SharedPreferences preferences;
    public final KSerializer<T> serializer;
    public final Function2<T, T, Unit> changeListener;

    public SharedPreferenceSerializedProperty(SharedPreferences preferences, String key, Serializable defaultValue, KSerializer<T> serializer) {
        super(key, defaultValue);
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences = preferences;
        this.serializer = serializer;
        this.changeListener = null;
    }

    public final T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        return (T)loadValue();
    }

    public final void setValue(Object thisRef, T value, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        // Loaded before the write so it can be passed to changeListener as the old value.
        Object oldValue = loadValue();

        String output = null;
        try {
            // A failed encode leaves output null, and that null is what gets passed to putValue.
            output = Json.Default.encodeToString(serializer, value);
        } catch (Exception e) {
            // no-op
        }
        SharedPreferencesExtensions.putValue(preferences, key, output);
        // The cache takes the new object even when encoding failed, so reads in this session see
        // it while storage holds null.
        cachedValue = value;

        Function2<T, T, Unit> function = changeListener;
        if (function != null)
            function.invoke((T) oldValue, value);
    }

    // Shared by getValue and setValue: returns the cached value, else reads and caches the stored one.
    public final T loadValue() {
        Object cache = cachedValue;

        if (cache != null)
            return (T)cache;

        // Retrieve the shared preferences value
        String value = preferences.getString(key, null);
        // When the key is missing, the default is returned without being cached.
        Object defaultValue = this.defaultValue;

        if (value == null)
            return (T)defaultValue;

        // Convert the value from JSON to the proper value
        Object outputObj = defaultValue;
        try {
            // A decode failure keeps outputObj as the default, and that default is then cached, so
            // the unparseable text is not read again until a set.
            outputObj = Json.Default.decodeFromString(serializer, value);
        } catch (Exception e) {
            // no-op
        }

        cachedValue = (T) outputObj;

        return (T) outputObj;
    }
}
