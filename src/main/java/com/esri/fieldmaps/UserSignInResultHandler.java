/*
 * Handles the button pressed on a dialog raised by StartViewModel. Positive launches
 * MdmErrorPromptCoroutine for the user in the view model's scope, and any other button returns to
 * the start screen.
 */
package com.esri.fieldmaps;

import com.esri.account.User;
import app.editing.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.picker.DialogButton;
import androidx.lifecycle.ViewModelKt;

public final class UserSignInResultHandler extends Lambda<Unit> implements Function1<DialogButton, Unit> {
    public final StartViewModel this$0;
    public final User $user;

    public UserSignInResultHandler(StartViewModel startViewModel, User user) {
        super(1);
        this.this$0 = startViewModel;
        this.$user = user;
    }

    @Override
    public final Unit invoke(DialogButton dialogButton) {
        DialogButton dialogButton2 = dialogButton;
        Intrinsics.checkNotNullParameter(dialogButton2, "it");
        DialogButton dialogButton3 = DialogButton.Positive;
        StartViewModel startViewModel = this.this$0;
        if (dialogButton2 == dialogButton3) {
            // Runs in viewModelScope, so the coroutine is cancelled if the view model is cleared
            // before it finishes.
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(startViewModel), null, null, new MdmErrorPromptCoroutine(this.$user, startViewModel, null), 3);
        } else {
            startViewModel.showStartScreen();
        }
        return Unit.INSTANCE;
    }
}
