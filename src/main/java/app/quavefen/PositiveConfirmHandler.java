/*
 * Reacts to the button chosen in the location alerts dialog. The positive button records the
 * user's confirmation and turns the enabled flag on. Any other button passes the repository's
 * minAccuracy to CoroutineLauncher.reset.
 */
package app.quavefen;

import app.editing.CoroutineLauncher;

import app.picker.DialogButton;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.esri.account.User;

import kotlin.Unit;

/**
 * Handles the button chosen in the location alerts dialog.
 */
public final class PositiveConfirmHandler extends Lambda implements Function1 {

    public final User user;

    public final LocationSettingsViewModel settingsItem;

    public final QuaveFenViewModel viewModel;

    public PositiveConfirmHandler(User user, LocationSettingsViewModel settingsItem, QuaveFenViewModel viewModel) {
        super(1);
        this.user = user;
        this.settingsItem = settingsItem;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object dialogButton) {
        DialogButton type = (DialogButton) dialogButton;
        // Compared by identity, so only the Positive constant enters this branch.
        if (type == DialogButton.Positive) {
            this.user.getSettings().setLocationAlertsConfirmed(true);
            // postValue works from any thread; observers of isEnabled see true on the next
            // main-thread dispatch.
            this.settingsItem.isEnabled.postValue(Boolean.TRUE);
        } else {
            CoroutineLauncher.reset(this.viewModel.repository.minAccuracy);
        }
        return Unit.INSTANCE;
    }
}
