package com.esri.fieldmaps;

import com.esri.arcgisruntime.portal.Portal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.maphost.MapSession;

// ContinuationImpl[com.esri.fieldmaps.StartViewModel]
@DebugMetadata(c = "com.esri.fieldmaps.StartViewModel", f = "StartViewModel.kt", l = {283, 285, 290}, m = "generateUser")
public final class GenerateUserContinuation extends ContinuationImpl {
    public MapSession.Credentials credentials;
    public Portal portal;
    public final StartViewModel outerViewModel;
    public Object result;
    public StartViewModel viewModel;
    public int label;

    public GenerateUserContinuation(StartViewModel outerVM, Continuation<? super GenerateUserContinuation> continuation) {
        super((Continuation) continuation);
        this.outerViewModel = outerVM;
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as a resumption, so generateUser takes
        // the saved state instead of starting over; the null and false arguments are ignored on
        // that path.
        this.label |= Integer.MIN_VALUE;
        return StartViewModel.generateUser(this.outerViewModel, null, false, null, this);
    }
}
