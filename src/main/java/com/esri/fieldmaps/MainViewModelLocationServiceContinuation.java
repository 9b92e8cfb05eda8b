package com.esri.fieldmaps;

/**
 * Continuation state for startLocationService; label records the resume point across its two
 * suspension points.
 */
@vd.e_2(c = "com.esri.fieldmaps.MainViewModel", f = "MainViewModel.kt", l = {866, 867}, m = "startLocationService")
public final class MainViewModelLocationServiceContinuation extends vd.c_2 {
    public MainViewModel viewModel;
    public boolean isLocationRunning;
    public Object result;
    public int label;
    public final MainViewModel continuationViewModel;

    public MainViewModelLocationServiceContinuation(MainViewModel mainViewModel, td.d_2<? super MainViewModelLocationServiceContinuation> continuation) {
        super((td.d_2) continuation);
        this.continuationViewModel = mainViewModel;
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume, so the method continues from its saved
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.startLocationService(this.continuationViewModel, this);
    }
}
