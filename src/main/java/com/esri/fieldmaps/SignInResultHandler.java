/*
 * Handles the button chosen in a MainViewModel dialog. Positive fires the confirm event. Any other
 * button switches tracking off for the signed-in user, if there is one, and then fires the dismiss
 * event.
 */
package com.esri.fieldmaps;

import com.esri.account.User;
import account.AuthSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.picker.DialogButton;
import util.ViewUtils;

public final class SignInResultHandler extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public SignInResultHandler(MainViewModel mainViewModel) {
        super(1);
        this.viewModel = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogButton signInResult = (DialogButton) obj;
        Intrinsics.checkNotNullParameter(signInResult, "it");
        MainViewModel mainViewModel = this.viewModel;
        // This is an identity comparison with the enum constant, so every other DialogButton value
        // takes the else branch.
        if (signInResult == DialogButton.Positive) {
            ViewUtils.fireEvent(mainViewModel.confirmEventLiveData);
        } else {
            AuthSession authSession = AuthSession.INSTANCE;
            User currentUser = AuthSession.getCurrentUser();
            // With no signed-in user the tracking setting is left alone, but the dismiss event
            // still fires.
            if (currentUser != null) {
                currentUser.getUserSettings().setTrackingActive(false);
            }
            ViewUtils.fireEvent(mainViewModel.dismissEventLiveData);
        }
        return Unit.INSTANCE;
    }
}
