/*
 * View model for the receiver spatial reference picker. At construction it turns the base class's
 * geographic coordinate systems into item view models once and keeps them in
 * spatialReferenceItems. It exposes a MediatorLiveData fed from queryText through an
 * ObserverDispatcher. The constructor sets queryText to empty last, so that source already holds a
 * value when the mediator is first observed.
 */
package app.locationprofile;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.browse.ObserverDispatcher;

import com.esri.fieldmaps.R;
import com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

public final class ReceiverSpatialReferenceViewModel extends SpatialReferencePickerViewModel {
    public final ArrayList spatialReferenceItems;
    public final MediatorLiveData<List<PickerListItem>> filteredItems;

    public ReceiverSpatialReferenceViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The base class's list must already hold a value here. Items are built only once, so
        // later changes to that LiveData do not reach spatialReferenceItems.
        Iterable<SpatialReferenceItem> value = (List<SpatialReferenceItem>) geographicCoordinateSystems.getValue();
        // collectionSizeOrDefault sizes the list to the source's element count, or to 10 when the
        // source is not a Collection.
        ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10));
        for (SpatialReferenceItem spatialReferenceItem : value) {
            arrayList.add(createSpatialReferenceListItem(spatialReferenceItem));
        }
        this.spatialReferenceItems = arrayList;
        MediatorLiveData<List<PickerListItem>> mediatorLiveData = new MediatorLiveData<>();
        // addSource runs before queryText is set below, so the value set there is delivered to
        // this source once the mediator becomes active.
        mediatorLiveData.addSource(queryText, new ObserverDispatcher(new Ref.ObjectRef<>(), this, mediatorLiveData, 8));
        this.filteredItems = mediatorLiveData;
        Intrinsics.checkNotNullExpressionValue(getApplication().getString(R.string.location_profile_gnss_receiver_spatial_reference_step_title),
                "getApplication<Applicati\u2026ial_reference_step_title)");
        queryText.setValue("");
    }

    @Override
    public final LiveData<List<PickerListItem>> getListItems() {
        return this.filteredItems;
    }
}
