/*
 * The continue callback of the sign-out dialog. It stores the upload-pending flag and the awaiting
 * deferred in SharedUploadViewModel, then navigates to the show_tracks_upload destination.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.ViewModelLazy;

import app.maphost.HandlerResult;
import profile.SharedUploadViewModel;

public final class SignOutPromptCoroutine$SignOutContinueAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;
    public final boolean isUploadPending;
    public final kotlinx.coroutines.CompletableDeferred<HandlerResult> continuation;

    public SignOutPromptCoroutine$SignOutContinueAction(MainActivity mainActivity, kotlinx.coroutines.CompletableDeferred cancellableContinuation, boolean z) {
        super(0);
        this.activity = mainActivity;
        this.isUploadPending = z;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke() {
        // The ViewModelLazy is built on the activity's own store, factory and extras. The view
        // model is created on the first getValue, and the next two lines reuse that same instance.
        ViewModelLazy viewModelLazy = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SharedUploadViewModel.class), new MainActivityViewModelStoreProvider(this.activity), new MainActivityViewModelFactory(this.activity), new MainActivityCreationExtrasProvider(this.activity));
        ((SharedUploadViewModel) viewModelLazy.getValue()).clearMap = this.isUploadPending;
        ((SharedUploadViewModel) viewModelLazy.getValue()).resultChannel = this.continuation;
        // A null navController here means the property was never set. The code then throws
        // UninitializedPropertyAccessException naming navController, after the view model has
        // already been updated.
        androidx.navigation.NavController navController = this.activity.navController;
        if (navController != null) {
            navController.navigate(R.id.show_tracks_upload, null);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }
}
