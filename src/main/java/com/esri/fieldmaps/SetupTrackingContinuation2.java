/*
 * Holds the saved state of a suspended setupTracking call in ContextUtils. The L$ fields keep
 * values across a suspension, result holds the resume value, and label records the resume point.
 */
package com.esri.fieldmaps;

import com.esri.account.User;

import app.tracking.ContextUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import tracking2.TracksLayerHelper;

@DebugMetadata(c = "com.esri.fieldmaps.StartViewModelKt", f = "StartViewModel.kt", l = {845, 856}, m = "setupTracking")
public final class SetupTrackingContinuation2 extends ContinuationImpl {
    public User L$0;
    public Object L$1;
    public Object L$2;
    public TracksLayerHelper L$3;
    public User L$4;
    public Object result;
    public int label;

    public SetupTrackingContinuation2(Continuation<? super SetupTrackingContinuation2> completion) {
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label while keeping its low bits, then re-enters setupTracking with
        // null arguments and this continuation, so the resumed call depends on the fields saved
        // here rather than on arguments.
        this.label |= Integer.MIN_VALUE;
        return ContextUtils.setupTracking(null, null, this);
    }
}
