/*
 * Holds the suspended state of StartViewModel.handleUrlSchemeContentUri between suspension points:
 * the saved application and view model, the value delivered on resume and a progress label.
 */
package com.esri.fieldmaps;

import android.app.Application;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.StartViewModel", f = "StartViewModel.kt", l = {603, 618}, m = "handleUrlSchemeContentUri")
public final class HandleUrlSchemeContinuation extends ContinuationImpl {
    public Application application;
    // Progress marker for the suspended call; its sign bit is set each time the call resumes.
    public int stateLabel;
    public StartViewModel viewModel;
    public Object result;
    public final StartViewModel owner;

    public HandleUrlSchemeContinuation(StartViewModel startViewModel, Continuation<? super HandleUrlSchemeContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = startViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        // Stores the resume value and sets the sign bit to mark a resume, then re-enters the
        // method with this object. Null is passed as the first argument.
        return this.owner.handleUrlSchemeContentUri(null, this);
    }
}
