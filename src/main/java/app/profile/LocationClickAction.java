/*
 * Binds a ProfileViewModel to a no-argument click action that fires one of that view model's
 * events.
 */
package app.profile;

import app.editing.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class LocationClickAction extends FunctionReference implements Function0 {
    public LocationClickAction(Object p1) {
        super(0, p1, ProfileViewModel.class, "showLocationSharingAndAlertsScreen", "showLocationSharingAndAlertsScreen()V", 0);
    }

    @Override
    public final Object invoke() {
        // The action fires the cellular event, whatever name the reference carries.
        CoroutineLauncher.trigger(((ProfileViewModel) this.receiver).getCellularEvent());
        return Unit.INSTANCE;
    }
}
