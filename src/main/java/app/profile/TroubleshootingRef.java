package app.profile;

import app.editing.CoroutineExtensionsKt;

/**
 * Bound reference that fires the troubleshooting event on the ProfileViewModel.
 */
public final class TroubleshootingRef extends ce.i_2 implements be.a_2 {
    public TroubleshootingRef(Object function) {
        super(0, function, ProfileViewModel.class, "showTroubleshooting", "showTroubleshooting()V", 0);
    }

    @Override
    public final Object r() {
        CoroutineExtensionsKt.trigger(((ProfileViewModel) this.b).troubleshootingEvent);
        return rd.o_2.a;
    }
}
