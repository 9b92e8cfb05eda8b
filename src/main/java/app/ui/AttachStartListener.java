/*
 * Ties a frame animation to a view's window attachment. On attach it starts the animation when
 * autoStart is set, and on detach it clears the animation's running flag when hideOnDetach is set.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AttachStartListener implements View.OnAttachStateChangeListener {
    public final boolean autoStart;
    public final TextFrameSequence.FrameAnimator animation;
    public final boolean hideOnDetach;

    /**
     * z becomes autoStart and z2 becomes hideOnDetach.
     */
    public AttachStartListener(boolean z, TextFrameSequence.FrameAnimator frameAnimator, boolean z2) {
        this.autoStart = z;
        this.animation = frameAnimator;
        this.hideOnDetach = z2;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "attachedView");
        if (this.autoStart) {
            this.animation.start();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "detachedView");
        if (this.hideOnDetach) {
            this.animation.running = false;
        }
    }
}
