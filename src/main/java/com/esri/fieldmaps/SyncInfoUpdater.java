package com.esri.fieldmaps;

import com.esri.offline.SyncInfo;

import app.offline.OfflineDataManager;
import app.offline2.LocalMapItem;

/**
 * Writes the auto-sync flag into the sync info of the offline copy of the current map item.
 */
@vd.e_2(
        c = "com.esri.fieldmaps.MainViewModel$13$1",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class SyncInfoUpdater extends vd.i_2 implements be.p_2 {
    public boolean enabled;
    public final MainViewModel viewModel;

    public SyncInfoUpdater(MainViewModel viewModel, td.d_2<? super SyncInfoUpdater> continuation) {
        super(2, (td.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object q(Object value, Object continuation) {
        boolean enabled = (Boolean) value;
        td.d_2 typedContinuation = (td.d_2) continuation;
        return ((SyncInfoUpdater) (Object) v(enabled, typedContinuation)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object value, td.d_2<?> continuation) {
        SyncInfoUpdater updater = new SyncInfoUpdater(viewModel, (td.d_2) continuation);
        updater.enabled = (Boolean) value;
        return (td.d_2<rd.o_2>) (td.d_2) updater;
    }

    @Override
    public final Object y(Object obj) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);

        boolean enabled = this.enabled;

        LocalMapItem localItem = null;
        OfflineDataManager instance = OfflineDataManager.instance;
        String itemId = viewModel.itemId;

        // An item that is absent or not a LocalMapItem is skipped, and nothing is written.
        Object item = OfflineDataManager.itemsById.get(itemId);
        localItem = item instanceof LocalMapItem ? (LocalMapItem) item : null;

        if (localItem != null) {
            SyncInfo syncInfo = OfflineDataManager.getSyncInfo(localItem);
            // Mask 13 keeps every other property and replaces only the second one
            OfflineDataManager.saveSyncInfo(SyncInfo.copy$default(syncInfo, null, enabled, 0, 13), localItem);
        }

        return rd.o_2.a;
    }
}
