/*
 * Keeps the suspended state of StartViewModel.setupTracking: invokeSuspend saves the delivered
 * result, sets the sign bit of label, and calls the static method again with null, the captured
 * view model and this continuation. result, label and savedViewModel hold values across
 * suspensions.
 */
package com.esri.fieldmaps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.StartViewModel", f = "StartViewModel.kt", l = {445, 446}, m = "setupTracking")
public final class SetupTrackingContinuation extends ContinuationImpl {

        public SetupTrackingContinuation(StartViewModel startViewModel, Continuation<? super SetupTrackingContinuation> completion) {
            super((Continuation) completion);
            this.startViewModel = startViewModel;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.label |= Integer.MIN_VALUE;
            // Passes the view model captured at construction, not savedViewModel.
            return StartViewModel.setupTracking(null, this.startViewModel, this);
        }

        public Object result;
        public int label;

        public StartViewModel savedViewModel;

        public final StartViewModel startViewModel;
    }
