/*
 * Runs for each auto-sync manager emitted to it, which may be null. It subscribes two collectors
 * in the view model's scope. SyncInfoUpdater follows the manager's auto-sync enabled LiveData and
 * OfflineRefreshCollector follows its pending-edits flag. A null manager subscribes neither.
 */
package com.esri.fieldmaps;

import app.offline.AutoSyncManager;
import androidx.lifecycle.ViewModelKt;
import app.util.LifecycleWaiter;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.esri.fieldmaps.MainViewModel$13",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class MainViewModelCollectorOne extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Manager handed over by create; may be null.
    public Object state;
    public final MainViewModel viewModel;

    public MainViewModelCollectorOne(MainViewModel viewModel, kotlin.coroutines.Continuation<? super MainViewModelCollectorOne> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object autoSyncManager, Object continuation) {
        return ((MainViewModelCollectorOne) (Object) create((AutoSyncManager) autoSyncManager, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        MainViewModelCollectorOne collector = new MainViewModelCollectorOne(viewModel, (kotlin.coroutines.Continuation) continuation);
        collector.state = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        AutoSyncManager autoSyncManager = (AutoSyncManager) state;
        MainViewModel viewModel = this.viewModel;

        // A null manager or a null LiveData field leaves the matching collector unsubscribed.
        androidx.lifecycle.LiveData autoSyncEnabled = autoSyncManager != null ? autoSyncManager.autoSyncEnabled : null;
        if (autoSyncEnabled != null) {
            // A null continuation is enough here because the collector's invoke builds a fresh
            // instance through create for every value it receives.
            LifecycleWaiter.observeInScope(autoSyncEnabled, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new SyncInfoUpdater(viewModel, null));
        }

        androidx.lifecycle.LiveData needsSyncFlag = autoSyncManager != null ? autoSyncManager.pendingEditsFlag : null;
        if (needsSyncFlag != null) {
            // Both subscriptions use the same view-model scope, so they run side by side for the
            // same manager.
            LifecycleWaiter.observeInScope(needsSyncFlag, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new OfflineRefreshCollector(viewModel, null));
        }

        return kotlin.Unit.INSTANCE;
    }
}
