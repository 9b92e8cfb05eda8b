/*
 * No-argument function that unregisters the given attach-state listener from the TextView.
 * TextFrameSequence.animate sets it as the animator's onStop, so stop() removes the listener that
 * animate added.
 */
package app.ui;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AttachListenerRemover extends Lambda<Unit> implements Function0<Unit> {

    public final TextView view;
    public final AttachStartListener listener;

    public AttachListenerRemover(final TextView view, final AttachStartListener listener) {
        super(0);
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final Unit invoke() {
        view.removeOnAttachStateChangeListener(listener);
        return Unit.INSTANCE;
    }
}
