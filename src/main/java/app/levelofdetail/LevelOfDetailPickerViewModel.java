/*
 * Builds the row list for a level-of-detail picker: a DefaultDescriptor entry first, then one
 * LevelOfDetailItem per supplied level in input order, each marked selected when it equals the
 * shared selectedLevel value. Each item's description events are observed in the view model's
 * scope through a LevelOfDetailObserver, and the finished list is published once through
 * levelItems.
 */
package app.levelofdetail;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.encoding.ViewModelScopeKt;
import app.editing.CoroutineLauncher;
import app.ui.ConsumableEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class LevelOfDetailPickerViewModel extends AndroidViewModel {

    public final List<LevelOfDetail> levelsOfDetail;
    public final MutableLiveData<LevelOfDetail> selectedLevel;
    public final MutableLiveData<List<LevelOfDetailDescriptor>> levelItems = new MutableLiveData<>(EmptyList.INSTANCE);
    public final MutableLiveData levelItemsLive = levelItems;
    public final MutableLiveData<ConsumableEvent<Unit>> statusLive = new MutableLiveData<>();
    public final MutableLiveData statusLiveData = statusLive;

    public LevelOfDetailPickerViewModel(
            Application application,
            List<LevelOfDetail> availableLevelOfDetails,
            MutableLiveData<LevelOfDetail> selectedLevel
    ) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(availableLevelOfDetails, "availableLevelOfDetails");
        this.levelsOfDetail = availableLevelOfDetails;
        this.selectedLevel = selectedLevel;

        // For levels [A, B, C] with B selected, the result is [Default, A (first), B (selected),
        // C]; an empty input leaves only the Default entry.
        List<LevelOfDetailDescriptor> items = kotlin.collections.CollectionsKt.arrayListOf(new LevelOfDetailDescriptor[]{DefaultDescriptor.INSTANCE});

        Iterable itemIterable = availableLevelOfDetails;
        ArrayList itemList = new ArrayList();

        // Only the first level of detail is flagged as the first item
        boolean isFirstItem = true;
        for (Object element : itemIterable) {
            LevelOfDetail levelOfDetail = (LevelOfDetail) element;
            // Selection is compared once against the current value, so later changes to
            // selectedLevel do not update the items' selectedState here. selectedLevel must be
            // non-null whenever at least one level is supplied.
            boolean isSelected = Intrinsics.areEqual(selectedLevel.getValue(), levelOfDetail);
            LevelOfDetailItem item = new LevelOfDetailItem(
                    levelOfDetail,
                    isFirstItem,
                    isSelected,
                    androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                    getApplication()
            );

            MutableLiveData descriptionLiveData = item.descriptionLive;
            CoroutineScope coroutineScope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
            LevelOfDetailObserver consumer = new LevelOfDetailObserver(this, item);
            // The subscription lives in viewModelScope, so it stops when this view model is
            // cleared.
            CoroutineLauncher.observeIn(descriptionLiveData, coroutineScope, consumer);

            itemList.add(item);
            isFirstItem = false;
        }

        items.addAll(itemList);

        // LiveData.setValue must run on the main thread, so this view model has to be constructed
        // there.
        levelItems.setValue(items);
    }
}
