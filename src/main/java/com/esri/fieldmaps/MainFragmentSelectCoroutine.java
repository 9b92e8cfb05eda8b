package com.esri.fieldmaps;

import kotlinx.coroutines.CoroutineScope;
import tracking.TrackingState;

@vd.e_2(c = "com.esri.fieldmaps.MainFragment$onCreateView$36$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class MainFragmentSelectCoroutine extends vd.i_2 implements be.p_2 {
    public final MainFragment fragment;
    public final TrackingState gpsAction;

    public MainFragmentSelectCoroutine(MainFragment mainFragment, TrackingState trackingState, td.d_2<? super MainFragmentSelectCoroutine> continuation) {
        super(2, (td.d_2) continuation);
        this.fragment = mainFragment;
        this.gpsAction = trackingState;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        return ((MainFragmentSelectCoroutine) (Object) v((CoroutineScope) obj, (td.d_2) obj2)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> continuation) {
        return (td.d_2<rd.o_2>) (td.d_2) new MainFragmentSelectCoroutine(this.fragment, this.gpsAction, (td.d_2) continuation);
    }

    // Shows the tracking-required alert from a coroutine.
    @Override
    public final Object y(Object obj) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);
        MainFragment.showTrackingRequiredAlert(this.fragment, this.gpsAction);
        return rd.o_2.a;
    }
}
