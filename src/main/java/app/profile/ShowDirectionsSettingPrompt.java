/*
 * Binds a ProfileViewModel to a no-argument action that fires one of its navigation events.
 */
package app.profile;

import app.editing.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class ShowDirectionsSettingPrompt extends FunctionReference implements Function0 {
    public ShowDirectionsSettingPrompt(Object p1) {
        super(0, p1, ProfileViewModel.class, "showDirectionsSettingPrompt", "showDirectionsSettingPrompt()V", 0);
    }

    @Override
    public final Object invoke() {
        // What fires is the open-profile event, whatever name the reference carries.
        CoroutineLauncher.trigger(((ProfileViewModel) this.receiver).getOpenProfile());
        return Unit.INSTANCE;
    }
}
