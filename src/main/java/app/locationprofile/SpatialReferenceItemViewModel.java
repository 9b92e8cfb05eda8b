/*
 * List item view model for one spatial reference. It keeps the item's name as code and its wkid as
 * text; the picker filters search both fields. It also holds a selected flag that starts false and
 * a single event LiveData exposed under two fields.
 */
package app.locationprofile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.ConsumableEvent;

import com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SpatialReferenceItemViewModel extends PickerListItem {
    public final String code;
    public final String wkid;
    public final MutableLiveData<Boolean> selected;
    public final MutableLiveData<ConsumableEvent<Unit>> pendingEvents;
    public final MutableLiveData<ConsumableEvent<Unit>> hiddenEvents;

    public SpatialReferenceItemViewModel(CoroutineScope coroutineScope, Application application, SpatialReferenceItem spatialReferenceItem) {
        super(coroutineScope, application);
        Intrinsics.checkNotNullParameter(spatialReferenceItem, "spatialReferenceItem");
        this.code = spatialReferenceItem.name;
        // String.valueOf turns the wkid into text, so a wkid of 4326 becomes "4326" and the query
        // "43" matches it in the filters.
        this.wkid = String.valueOf(spatialReferenceItem.wkid);
        this.selected = new MutableLiveData<>(Boolean.valueOf(false));
        MutableLiveData<ConsumableEvent<Unit>> mutableLiveData = new MutableLiveData<>();
        this.pendingEvents = mutableLiveData;
        // Both fields refer to the same MutableLiveData, so a value set through pendingEvents
        // reaches observers of hiddenEvents.
        this.hiddenEvents = mutableLiveData;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument or any other type is never equal.
        SpatialReferenceItemViewModel value = obj instanceof SpatialReferenceItemViewModel ? (SpatialReferenceItemViewModel) obj : null;
        if (value == null) {
            return false;
        }
        // Equality compares only wkid, and hashCode uses only wkid as well, so items with the same
        // wkid and different codes are equal and hash alike in hash-based collections.
        return Intrinsics.areEqual(value.wkid, this.wkid);
    }

    @Override
    public final int hashCode() {
        return this.wkid.hashCode();
    }
}
