package com.esri.fieldmaps;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine step that returns the fragment to its main screen. It ignores the scope argument, and
 * v builds a fresh instance with no stored value.
 */
@vd.e_2(
        c = "com.esri.fieldmaps.MainFragment$onCreateView$37$1",
        f = "MainFragment.kt",
        l = {},
        m = "invokeSuspend")
public final class MainFragmentCreateViewCollector extends vd.i_2 implements be.p_2 {
    public final MainFragment fragment;

    public MainFragmentCreateViewCollector(MainFragment fragment, td.d_2<? super MainFragmentCreateViewCollector> continuation) {
        super(2, (td.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object q(Object coroutineScope, Object continuation) {
        return ((MainFragmentCreateViewCollector) (Object) v((CoroutineScope) coroutineScope, (td.d_2) continuation)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object value, td.d_2<?> continuation) {
        return (td.d_2<rd.o_2>) (td.d_2) new MainFragmentCreateViewCollector(fragment, (td.d_2) continuation);
    }

    @Override
    public final Object y(Object obj) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);

        MainFragment.Companion companion = MainFragment.Companion;
        fragment.returnToMainScreen();

        return rd.o_2.a;
    }
}
