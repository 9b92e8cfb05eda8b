package com.esri.fieldmaps;

import androidx.lifecycle.ViewModelLazy;

import app.maphost.SignInResult;
import viewmodels.SignOutViewModel;

public final class SignOutPromptCoroutine$SignOutContinueAction extends ce.k_2 implements be.a_2 {
    public final MainActivity activity;
    public final boolean isUploadPending;
    public final kotlinx.coroutines.q_2<SignInResult> continuation;

    public SignOutPromptCoroutine$SignOutContinueAction(MainActivity mainActivity, kotlinx.coroutines.q_2 cancellableContinuation, boolean z) {
        super(0);
        this.activity = mainActivity;
        this.isUploadPending = z;
        this.continuation = cancellableContinuation;
    }

    /**
     * Hands the pending flag and continuation to the activity-scoped view model before navigating,
     * so the upload screen can resume the caller.
     */
    @Override
    public final Object r() {
        ViewModelLazy viewModelLazy = new ViewModelLazy(ce.y_2.a(SignOutViewModel.class), new MainActivityViewModelStoreProvider(this.activity), new MainActivityViewModelFactory(this.activity), new ActivityStoreGetter(this.activity));
        ((SignOutViewModel) viewModelLazy.getValue()).isUploadPending = this.isUploadPending;
        ((SignOutViewModel) viewModelLazy.getValue()).continuation = this.continuation;
        b2.m_2 navController = this.activity.navController;
        if (navController != null) {
            navController.l(R.id.show_tracks_upload, null);
            return rd.o_2.a;
        }
        // Reached only when navController has not been set; this throws instead of navigating.
        ce.j_2.j("navController");
        throw null;
    }
}
