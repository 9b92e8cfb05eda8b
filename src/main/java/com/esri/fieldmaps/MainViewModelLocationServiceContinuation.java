/*
 * Holds the suspended state of MainViewModel.startLocationService: the saved view model, a running
 * flag, the last result and the resume label. On resume, invokeSuspend stores the result, sets
 * only the sign bit of label while leaving the lower bits unchanged, and calls
 * startLocationService again with this object.
 */
package com.esri.fieldmaps;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.MainViewModel", f = "MainViewModel.kt", l = {866, 867}, m = "startLocationService")
public final class MainViewModelLocationServiceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MainViewModel viewModel;
    public boolean isLocationRunning;
    public Object result;
    public int label;
    public final MainViewModel continuationViewModel;

    public MainViewModelLocationServiceContinuation(MainViewModel mainViewModel, kotlin.coroutines.Continuation<? super MainViewModelLocationServiceContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.continuationViewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.continuationViewModel.startLocationService(this);
    }
}
