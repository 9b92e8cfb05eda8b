/*
 * Applies each emitted auto-sync Boolean to the stored sync info of the current map. It looks up
 * the view model's map id among the offline data manager's items. When that entry is a
 * LocalMapItem, it writes back a copy of its SyncInfo carrying the new flag. Missing entries and
 * entries of other types are left unchanged.
 */
package com.esri.fieldmaps;

import com.esri.offline.SyncInfo;

import app.offline.OfflineDataManager;
import app.offline2.LocalMapItem;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.esri.fieldmaps.MainViewModel$13$1",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class SyncInfoUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Emitted value held by this instance, set in create.
    public boolean enabled;
    public final MainViewModel viewModel;

    public SyncInfoUpdater(MainViewModel viewModel, kotlin.coroutines.Continuation<? super SyncInfoUpdater> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        boolean enabled = (Boolean) value;
        kotlin.coroutines.Continuation typedContinuation = (kotlin.coroutines.Continuation) continuation;
        return ((SyncInfoUpdater) (Object) create(enabled, typedContinuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        SyncInfoUpdater updater = new SyncInfoUpdater(viewModel, (kotlin.coroutines.Continuation) continuation);
        // Unboxing throws NullPointerException if a null Boolean is emitted.
        updater.enabled = (Boolean) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        boolean enabled = this.enabled;

        LocalMapItem localItem = null;
        OfflineDataManager instance = OfflineDataManager.INSTANCE;
        String itemId = viewModel.getMapId();

        // The map id is read at each emission, so after a map switch later values go to the newly
        // current map.
        Object item = OfflineDataManager.offlineItems.get(itemId);
        // Any other entry type, or no entry, yields null and skips the update.
        localItem = item instanceof LocalMapItem ? (LocalMapItem) item : null;

        if (localItem != null) {
            SyncInfo syncInfo = OfflineDataManager.getSyncInfo(localItem);
            // Mask 13 keeps every other property and replaces only the second one
            OfflineDataManager.setSyncInfo(SyncInfo.copy(syncInfo, null, enabled, 0, 13), localItem);
        }

        return kotlin.Unit.INSTANCE;
    }
}
