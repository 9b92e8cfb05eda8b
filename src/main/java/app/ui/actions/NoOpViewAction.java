/*
 * Shared one-argument callback that casts its argument to View and returns Unit without doing
 * anything else; a non-View argument throws ClassCastException.
 */
package app.ui.actions;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpViewAction extends Lambda implements Function1 {
    public static final NoOpViewAction INSTANCE = new NoOpViewAction();

    public NoOpViewAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        return Unit.INSTANCE;
    }
}
