/*
 * Represents one selectable value in the filter value picker. It holds the filter value together
 * with its feature type and field name, a checked state, and a live data that carries events
 * naming this item. Equality and hashing use only the value and the feature type, so items for the
 * same value under different feature types stay distinct.
 */
package app.filter;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.layers.LayerFilterValue;

import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.data.FeatureType;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

public final class FilterValueItem extends ScopedListItem {
    public final LayerFilterValue filterValue;
    public final FeatureType featureType;
    public final String fieldName;
    public final MutableLiveData<Boolean> checked;
    public final MutableLiveData<ConsumableEvent<FilterValueItem>> checkedMutable;
    public final MutableLiveData checkedExposed;
    public final boolean isAllValues;
    public final String label;

    public FilterValueItem(CoroutineScope coroutineScope, Context context, LayerFilterValue layerFilterValue, FeatureType featureType, String str, boolean z) {
        super(context, coroutineScope);
        Intrinsics.checkNotNullParameter(layerFilterValue, "filterValue");
        this.filterValue = layerFilterValue;
        this.featureType = featureType;
        this.fieldName = str;
        this.label = layerFilterValue.name;
        // The initial checked state comes from z; later changes go through this live data.
        this.checked = new MutableLiveData<>(Boolean.valueOf(z));
        MutableLiveData<ConsumableEvent<FilterValueItem>> mutableLiveData = new MutableLiveData<>();
        this.checkedMutable = mutableLiveData;
        // checkedExposed is the same object as checkedMutable.
        this.checkedExposed = mutableLiveData;
        // A filter value whose underlying value is null is marked as the all-values choice.
        this.isAllValues = layerFilterValue.value == null;
    }

    /**
     * fieldName, label and the checked state do not affect equality.
     */
    public boolean equals(Object obj) {
        if (obj instanceof FilterValueItem) {
            FilterValueItem filterValueItem = (FilterValueItem) obj;
            if (Intrinsics.areEqual(this.filterValue, filterValueItem.filterValue) && Intrinsics.areEqual(this.featureType, filterValueItem.featureType)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Objects.hash accepts a null feature type, which stays consistent with equals treating
        // two null types as equal.
        return Objects.hash(this.filterValue, this.featureType);
    }
}
