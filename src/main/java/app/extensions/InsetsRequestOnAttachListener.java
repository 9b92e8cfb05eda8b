/*
 * One-shot listener that asks one view to reapply window insets once another view is attached to a
 * window.
 */
package app.extensions;

import android.view.View;
import android.view.ViewGroup;

public final class InsetsRequestOnAttachListener implements View.OnAttachStateChangeListener {
    public final View attachedView;
    public final View insetsView;

    public InsetsRequestOnAttachListener(ViewGroup attachedView, ViewGroup insetsView) {
        this.attachedView = attachedView;
        this.insetsView = insetsView;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing itself first means later attaches of this view trigger no further requests;
        // detach events are ignored.
        attachedView.removeOnAttachStateChangeListener(this);
        insetsView.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
