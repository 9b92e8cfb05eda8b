package com.esri.fieldmaps;

@vd.e_2(c = "com.esri.fieldmaps.MainViewModel$11", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class MainViewModelFlagCoroutine extends vd.i_2 implements be.p_2 {
    public boolean flagValue;
    public final MainViewModel viewModel;

    public MainViewModelFlagCoroutine(MainViewModel mainViewModel, td.d_2<? super MainViewModelFlagCoroutine> continuation) {
        super(2, (td.d_2) continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        td.d_2 continuation = (td.d_2) obj2;
        return ((MainViewModelFlagCoroutine) (Object) v(booleanValue, continuation)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> continuation) {
        MainViewModelFlagCoroutine mainViewModelFlagCoroutine = new MainViewModelFlagCoroutine(this.viewModel, (td.d_2) continuation);
        mainViewModelFlagCoroutine.flagValue = (Boolean) obj;
        return (td.d_2<rd.o_2>) (td.d_2) mainViewModelFlagCoroutine;
    }

    // Runs only when the flag becomes false and then turns off editing and averaging.
    @Override
    public final Object y(Object obj) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);
        if (!this.flagValue) {
            MainViewModel mainViewModel = this.viewModel;
            Object value = mainViewModel.isEditing2.d();
            Boolean bool = Boolean.TRUE;
            // Each flag is written only when it is currently true, which avoids emitting redundant
            // false values to observers.
            if (ce.j_2.a(value, bool)) {
                mainViewModel.isEditing2.k(Boolean.FALSE);
            }
            if (ce.j_2.a(mainViewModel.isAveraging.d(), bool)) {
                mainViewModel.isAveraging.k(Boolean.FALSE);
            }
        }
        return rd.o_2.a;
    }
}
