/*
 * Represents one field row in the filter editor list. It holds the field, the name of its current
 * filter value as key, a display name, and a live data through which a tap on the row is
 * signalled.
 */
package app.filter;

import app.editing.CoroutineLauncher;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.data.Field;

import kotlinx.coroutines.CoroutineScope;

import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class FilterFieldItem extends ScopedListItem {
    public final String displayName;
    public final Field field;
    public final String key;
    public final MutableLiveData<ConsumableEvent<Unit>> mutableValue;
    public final MutableLiveData value;

    public FilterFieldItem(Field field, String str, CoroutineScope coroutineScope, Application application) {
        super(application, coroutineScope);
        this.field = field;
        this.key = str;
        // Uses the alias unless it is null or blank, then falls back to the field name, then to an
        // empty string, so displayName is never null.
        String nonBlankOrNull = CoroutineLauncher.nullIfBlank(field.getAlias());
        String name = nonBlankOrNull != null ? nonBlankOrNull : field.getName();
        this.displayName = name != null ? name : "";
        MutableLiveData<ConsumableEvent<Unit>> mutableLiveData = new MutableLiveData<>();
        this.mutableValue = mutableLiveData;
        // value exposes the same live data object as mutableValue.
        this.value = mutableLiveData;
    }

    /**
     * Two items are equal when their field names and keys match; the scope and application do not
     * take part.
     */
    public boolean equals(Object obj) {
        if (obj instanceof FilterFieldItem) {
            FilterFieldItem filterFieldItem = (FilterFieldItem) obj;
            if (Intrinsics.areEqual(this.field.getName(), filterFieldItem.field.getName()) && Intrinsics.areEqual(this.key, filterFieldItem.key)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Concatenates the name and the key. A null key is appended as the text null, which stays
        // consistent with equals treating two null keys as equal.
        return (this.field.getName() + this.key).hashCode();
    }
}
