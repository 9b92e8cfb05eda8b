/*
 * Holds the base state shared by the non-flow preference properties: the storage key, the fallback
 * value, and a cache that subclasses fill on first read.
 */
package app.settings3;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public abstract class SharedPreferenceBackedProperty<T> {
    public final String key;
    public final T defaultValue;

    public SharedPreferenceBackedProperty(String key, Serializable defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.defaultValue = (T) defaultValue;
    }

    public T cachedValue;
}
