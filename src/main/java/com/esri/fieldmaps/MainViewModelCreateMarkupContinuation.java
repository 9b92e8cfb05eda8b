/*
 * Holds the resume state for a MainViewModel suspend function that saves markup as a portal item.
 * On resumption it stores the result, flags the resume and calls saveMarkupAsPortalItem again with
 * this object.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.portal.PortalItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel", f = "MainViewModel.kt", l = {2826}, m = "createMarkupPortalItem")
public final class MainViewModelCreateMarkupContinuation extends ContinuationImpl {
    // Kept across the suspension so it is still available after resuming.
    public PortalItem portalItem;
    public Object result;
    public int labelBits;
    public final MainViewModel owner;

    public MainViewModelCreateMarkupContinuation(MainViewModel mainViewModel, Continuation<? super MainViewModelCreateMarkupContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = mainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so the null arguments below are not treated as
        // a new call.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.saveMarkupAsPortalItem(null, null, this);
    }
}
