/*
 * Handles the button chosen in a confirmation dialog on behalf of a browse view model, branching
 * on whether that button is Positive.
 */
package app.browse;

import app.account.UserService;

import app.editing.CoroutineLauncher;

import app.picker.DialogButton;

import app.browse.BrowseCallbacks;

import com.esri.account.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// A positive answer runs the view model's pending action; any other answer clears the
// user setting and cancels the pending browse callbacks.
public final class SignOutConfirmHandler extends Lambda implements Function1 {
    public final BrowseViewModel this$0;

    public SignOutConfirmHandler(BrowseViewModel BrowseViewModel) {
        super(1);
        this.this$0 = BrowseViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        DialogButton result;
        // The argument must be a DialogButton or the cast throws. A null argument is not Positive,
        // so it takes the cancel branch.
        result = (DialogButton) p0;
        if (result == DialogButton.Positive) {
            CoroutineLauncher.trigger(this.this$0.positiveAction);
        } else {
            // With no signed-in user the settings change is skipped, but the callbacks are still
            // cancelled.
            User user = UserService.getCurrentUser();
            if (user != null) {
                user.getUserSettings().setEnabled(false);
            }
            BrowseCallbacks callbacks = this.this$0.browseSegue.callbacks;
            if (callbacks != null) {
                callbacks.onCancel();
            }
        }

        return Unit.INSTANCE;
    }
}
