/*
 * Shows a feature's popup in the fragment's sheet. It builds a Popup from the request's feature
 * and the popup definition resolved for that feature, then passes it to showPopupInSheet along
 * with the request's previous popup. create makes a fresh instance carrying the same request and
 * fragment. invoke runs create and then invokeSuspend, and the scope argument plays no part.
 */
package com.esri.fieldmaps;

import app.editing.ShowFeaturePopupArgs;
import app.portal.FeatureExtensions;

import com.esri.arcgisruntime.mapping.popup.Popup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.MainFragment$onCreateView$76$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class MainFragmentPopupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    // Supplies both the feature to show and the popup that came before it.
    public final ShowFeaturePopupArgs request;

    public MainFragmentPopupContinuation(ShowFeaturePopupArgs showFeaturePopupArgs, MainFragment mainFragment,
          Continuation<? super MainFragmentPopupContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.request = showFeaturePopupArgs;
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MainFragmentPopupContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj,
          Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MainFragmentPopupContinuation(this.request, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value, so no popup is shown in that case.
        ResultKt.throwOnFailure(obj);
        // The body has no suspension point, so the popup is handed over in one step on whatever
        // dispatcher started this coroutine.
        this.fragment.showPopupInSheet(new Popup(request.feature, FeatureExtensions.resolvePopupDefinition(request.feature)), null, false, request.previousPopup, false);
        return Unit.INSTANCE;
    }
}
