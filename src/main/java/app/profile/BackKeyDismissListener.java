/*
 * Handles key presses in a dialog shown by ProfileContainerFragment, so that releasing Back moves
 * up the fragment's navigation stack before the dialog itself is closed.
 */
package app.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.activity.ComponentDialog;
import androidx.navigation.NavController;

import com.esri.fieldmaps.profile.ProfileContainerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public BackKeyDismissListener(ProfileContainerFragment receiver, ComponentDialog $this_apply) {
        this.fragment = receiver;
        this.dialog = $this_apply;
    }

    @Override
    public final boolean onKey(DialogInterface $noName_0, int keyCode, KeyEvent event) {
        ProfileContainerFragment this$0 = this.fragment;
        Dialog $this_apply = this.dialog;
        // Back key released: navigate up, or close the dialog when there is nothing to go back to
        if (keyCode == 4 && event.getAction() == 1) {
            NavController navController = this$0.navController;
            if (navController == null) {
                // If navController was never assigned, this throws
                // UninitializedPropertyAccessException, so the listener must only be attached
                // after the fragment has set it up.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            } else if (!navController.navigateUp()) {
                $this_apply.dismiss();
            }
            // The Back release is consumed whether it navigated up or dismissed the dialog, so the
            // dialog's own Back handling does not also run.
            return true;
        }
        // Other keys, and the Back key-down event, return false and are left to the dialog's
        // default handling.
        return false;
    }

    public final ProfileContainerFragment fragment;
    public final Dialog dialog;
}
