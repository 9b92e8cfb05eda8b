package com.esri.fieldmaps;

/**
 * Runs a map update whenever the pending-edits flag becomes false.
 */
@vd.e_2(
        c = "com.esri.fieldmaps.MainViewModel$13$2",
        f = "MainViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class OfflineRefreshCollector extends vd.i_2 implements be.p_2 {
    public boolean enabled;
    public final MainViewModel viewModel;

    public OfflineRefreshCollector(MainViewModel viewModel, td.d_2<? super OfflineRefreshCollector> continuation) {
        super(2, (td.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object q(Object value, Object continuation) {
        boolean enabled = (Boolean) value;
        td.d_2 typedContinuation = (td.d_2) continuation;
        return ((OfflineRefreshCollector) (Object) v(enabled, typedContinuation)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object value, td.d_2<?> continuation) {
        OfflineRefreshCollector refresh = new OfflineRefreshCollector(viewModel, (td.d_2) continuation);
        refresh.enabled = (Boolean) value;
        return (td.d_2<rd.o_2>) (td.d_2) refresh;
    }

    @Override
    public final Object y(Object obj) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);

        boolean autoModifier = this.enabled;
        // A true value does nothing, so the update waits until the flag clears.
        if (!autoModifier) {
            viewModel.runMapUpdate();
        }

        return rd.o_2.a;
    }
}
