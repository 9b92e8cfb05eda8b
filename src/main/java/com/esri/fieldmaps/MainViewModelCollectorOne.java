package com.esri.fieldmaps;

import app.offline.AutoSyncManager;
import scopes.ViewModelScopeKt;
import app.util.LifecycleWaiter;

/**
 * Runs for each AutoSyncManager value and attaches two observers in the view model scope. A new
 * manager gets its own observers.
 */
@vd.e_2(
        c = "com.esri.fieldmaps.MainViewModel$13",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class MainViewModelCollectorOne extends vd.i_2 implements be.p_2 {
    public Object state;
    public final MainViewModel viewModel;

    public MainViewModelCollectorOne(MainViewModel viewModel, td.d_2<? super MainViewModelCollectorOne> continuation) {
        super(2, (td.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object q(Object autoSyncManager, Object continuation) {
        return ((MainViewModelCollectorOne) (Object) v((AutoSyncManager) autoSyncManager, (td.d_2) continuation)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object value, td.d_2<?> continuation) {
        MainViewModelCollectorOne collector = new MainViewModelCollectorOne(viewModel, (td.d_2) continuation);
        collector.state = value;
        return (td.d_2<rd.o_2>) (td.d_2) collector;
    }

    @Override
    public final Object y(Object obj) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);

        AutoSyncManager autoSyncManager = (AutoSyncManager) state;
        MainViewModel viewModel = this.viewModel;

        // A null manager, or missing live data, skips the matching observer.
        androidx.lifecycle.i_2 autoSyncEnabled = autoSyncManager != null ? autoSyncManager.autoSyncEnabled : null;
        if (autoSyncEnabled != null) {
            // Changes to autoSyncEnabled are written into the sync info of the local map.
            LifecycleWaiter.observe(autoSyncEnabled, ViewModelScopeKt.getViewModelScope(viewModel), new SyncInfoUpdater(viewModel, null));
        }

        androidx.lifecycle.i_2 needsSyncFlag = autoSyncManager != null ? autoSyncManager.pendingEditsFlag : null;
        if (needsSyncFlag != null) {
            // pendingEditsFlag values are handled by OfflineRefreshCollector, which updates the
            // map when the flag is false.
            LifecycleWaiter.observe(needsSyncFlag, ViewModelScopeKt.getViewModelScope(viewModel), new OfflineRefreshCollector(viewModel, null));
        }

        return rd.o_2.a;
    }
}
