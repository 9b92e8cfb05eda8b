/*
 * Dialog button listener shared by several screens: kind, fixed at construction, picks the branch
 * and the type owner is cast to, so a mismatched owner fails with ClassCastException only when a
 * button is pressed. Kind 0 forwards to LegacyCertificateDialog, kind 1 returns to the main
 * screen, kind 2 saves a profile and leaves, and any other kind reports a choice.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;

import app.locationprofile.LocationProfileViewModel;
import app.navigation.NavigationExtensions;
import app.picker.ChoiceDialogFragment;
import app.picker.DialogChoice;

import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.profile.locationprofile.LocationProfileDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                LegacyCertificateDialog.onLegacyDialogClick((LegacyCertificateDialog) obj, dialogInterface, which);
                return;
            case 1:
                ((MainFragment) obj).returnToMainScreen();
                return;
            case 2:
                LocationProfileDetailFragment fragment = (LocationProfileDetailFragment) obj;
                ((LocationProfileViewModel) fragment.viewModel.getValue()).profiles.update(fragment.getProfile());
                NavigationExtensions.findNavController(fragment).navigateUp();
                return;
            default:
                ChoiceDialogFragment choiceDialog = (ChoiceDialogFragment) obj;
                // The dialog and pressed button index go to the configured callback as ChoiceMade;
                // h0(false, false) runs only after that callback returns.
                Function1<DialogChoice, Unit> onChoice = choiceDialog.getViewModel().dialogConfig.onChoice;
                onChoice.invoke(new DialogChoice.ChoiceMade(dialogInterface, which));
                choiceDialog.h0(false, false);
                return;
        }
    }
}
