/*
 * Binds a ProfileViewModel to a no-argument action that fires its location event.
 */
package app.profile;

import app.editing.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class ShowUnitsScreen extends FunctionReference implements Function0 {
    public ShowUnitsScreen(Object p1) {
        super(0, p1, ProfileViewModel.class, "showUnitsScreen", "showUnitsScreen()V", 0);
    }

    @Override
    public final Object invoke() {
        // Only the location event is triggered here; screens observing it decide what to open.
        CoroutineLauncher.trigger(((ProfileViewModel) this.receiver).getLocationEvent());
        return Unit.INSTANCE;
    }
}
