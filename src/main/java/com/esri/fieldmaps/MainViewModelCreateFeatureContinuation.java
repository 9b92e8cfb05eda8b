/*
 * Holds the suspension state for MainViewModel.createFeature. Its fields keep that function's
 * locals across its suspension point. invokeSuspend re-enters createFeature with this object, so
 * the function resumes where it stopped instead of starting over.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.data.Feature;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import templates.FeatureTemplate;
import util.EditState;

@DebugMetadata(c = "com.esri.fieldmaps.MainViewModel", f = "MainViewModel.kt", l = {1779}, m = "createFeature")
public final class MainViewModelCreateFeatureContinuation extends ContinuationImpl {
    // These locals are saved before suspending and read back when createFeature resumes.
    public MainViewModel viewModel;
    public Feature feature;
    public FeatureTemplate featureTemplate;
    public EditState state;
    public MainViewModel viewModelCopy;
    public Object result;
    public int labelBits;
    public final MainViewModel owner;

    public MainViewModelCreateFeatureContinuation(MainViewModel mainViewModel, Continuation<? super MainViewModelCreateFeatureContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = mainViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption rather than a fresh call, which is why
        // the other arguments can be passed as null.
        this.labelBits |= Integer.MIN_VALUE;
        return MainViewModel.createFeature(this.owner, null, null, null, this);
    }
}
