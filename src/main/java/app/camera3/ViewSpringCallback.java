/*
 * When an animation ends, starts a spring with damping ratio 1 that fades the view's alpha to 0.
 * This happens whether the first animation finished or was cancelled.
 */
package app.camera3;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

public final class ViewSpringCallback implements DynamicAnimation.OnAnimationEndListener {
    public final View view;

    public ViewSpringCallback(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation ended, boolean canceled, float value, float velocity) {
        SpringAnimation animation = new SpringAnimation(view, DynamicAnimation.ALPHA, 0f);
        // The low stiffness gives a slow fade, and damping ratio 1 settles at 0 without overshoot.
        animation.getSpring().setStiffness(100f);
        animation.getSpring().setDampingRatio(1f);
        animation.start();
    }
}
