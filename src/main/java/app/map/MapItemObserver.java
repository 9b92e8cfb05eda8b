/*
 * One observer type serves two mediator sources, and kind selects the behaviour. Kind 0 reacts to
 * a new ArcGISMap by building an AutoSyncManager for a locally stored map item and publishing it,
 * or publishing null when there is no map or the item is not local. The manager is wired with the
 * user's auto-sync and cellular settings, the saved sync time, and DateSaver to store new sync
 * times. Any other kind asks the view model to recompute whether location can be shown.
 */
package app.map;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.encoding.ViewModelScopeKt;
import app.offline.AutoSyncManager;
import app.offline.OfflineDataManager;
import app.offline2.DataItem;
import app.offline2.LocalMapItem;

import com.esri.arcgisruntime.mapping.ArcGISMap;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class MapItemObserver implements Observer<Object> {
    public final int kind;
    public final MediatorLiveData liveData;
    public final MapViewModel viewModel;

    public MapItemObserver(MediatorLiveData liveData, MapViewModel mapViewModel, int i) {
        this.kind = i;
        this.liveData = liveData;
        this.viewModel = mapViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        MapViewModel mapViewModel = this.viewModel;
        MediatorLiveData liveData = this.liveData;
        switch (i) {
            case 0:
                ArcGISMap arcGISMap = (ArcGISMap) obj;
                Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
                if (arcGISMap != null) {
                    DataItem mapItem = mapViewModel.getMapItem().getValue();
                    // Only a LocalMapItem gets an AutoSyncManager. An online item, or no item,
                    // leads to null.
                    LocalMapItem localMapItem = mapItem instanceof LocalMapItem ? (LocalMapItem) mapItem : null;
                    if (localMapItem != null) {
                        OfflineDataManager offlineDataManager = OfflineDataManager.INSTANCE;
                        String itemId = mapViewModel.getMapId();
                        offlineDataManager.getClass();
                        // The stored value is the epoch milliseconds written by DateSaver. When
                        // nothing is saved, the manager gets a null last-sync date.
                        Long syncTimestamp = OfflineDataManager.getSyncTimestamp(itemId);
                        // BooleanStateProvider reads the cellular setting each time it is invoked
                        // rather than fixing it now. isAutoSyncEnabled is passed as it is.
                        obj = new AutoSyncManager(mapViewModel.getApplication(), mapViewModel.supportsTracking(), localMapItem, androidx.lifecycle.ViewModelKt.getViewModelScope(mapViewModel), arcGISMap, mapViewModel.userSettings().isAutoSyncEnabled, new BooleanStateProvider(mapViewModel), syncTimestamp != null ? new Date(syncTimestamp.longValue()) : null, new DateSaver(mapViewModel));
                    } else {
                        obj = null;
                    }
                } else {
                    obj = null;
                }
                // obj is reused for the result, so every path sets either a new manager or null.
                liveData.setValue(obj);
                return;
            default:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
                // The changed Boolean is ignored, and the mediator itself is handed to
                // updateCanShowLocation.
                mapViewModel.updateCanShowLocation(liveData);
                return;
        }
    }
}
