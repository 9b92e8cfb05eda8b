package app.ui.actions;

import android.view.View;

import functions.Function1;

import internal.Lambda;

import core.Unit2;

/**
 * Shared view click handler that does nothing.
 */
public final class NoOpViewAction extends Lambda implements Function1 {
    public static final NoOpViewAction INSTANCE = new NoOpViewAction();

    public NoOpViewAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        return Unit2.INSTANCE;
    }
}
