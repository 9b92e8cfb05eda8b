package app.profile;

import app.editing.CoroutineExtensionsKt;

/**
 * Bound reference that fires the about event on the ProfileViewModel.
 */
public final class AboutRef extends ce.i_2 implements be.a_2 {
    public AboutRef(Object function) {
        super(0, function, ProfileViewModel.class, "showAbout", "showAbout()V", 0);
    }

    @Override
    public final Object r() {
        CoroutineExtensionsKt.trigger(((ProfileViewModel) this.b).aboutEvent);
        return rd.o_2.a;
    }
}
