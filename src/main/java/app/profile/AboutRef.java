/*
 * Adapts ProfileViewModel.showAbout into a no-argument function that takes the view model as its
 * receiver. Invoking it fires the about event and returns Unit.
 */
package app.profile;

import app.editing.CoroutineLauncher;

public final class AboutRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public AboutRef(Object function) {
        super(0, function, ProfileViewModel.class, "showAbout", "showAbout()V", 0);
    }

    @Override
    public final Object invoke() {
        // The receiver is cast to ProfileViewModel, so a receiver of any other type throws
        // ClassCastException here.
        CoroutineLauncher.trigger(((ProfileViewModel) this.receiver).getAboutEvent());
        return kotlin.Unit.INSTANCE;
    }
}
