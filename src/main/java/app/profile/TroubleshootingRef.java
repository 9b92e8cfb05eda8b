/*
 * Adapts ProfileViewModel.showTroubleshooting into a no-argument function bound to a receiver.
 * Invoking it fires the troubleshooting event and returns Unit.
 */
package app.profile;

import app.editing.CoroutineLauncher;

public final class TroubleshootingRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public TroubleshootingRef(Object function) {
        super(0, function, ProfileViewModel.class, "showTroubleshooting", "showTroubleshooting()V", 0);
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.trigger(((ProfileViewModel) this.receiver).getTroubleshootingEvent());
        return kotlin.Unit.INSTANCE;
    }
}
