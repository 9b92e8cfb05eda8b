/*
 * Ties the location target view's visibility and the view model's busy flag to an animation's
 * lifecycle: the view is made visible at the start of a showing animation so it is seen animating
 * in, and is set to GONE only once a hiding animation ends so the hide stays visible.
 */
package com.esri.fieldmaps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the location target view when the animation starts and hides it
 * when a hiding animation has finished.
 */
public final class LocationTargetAnimatorListener extends AnimatorListenerAdapter {
    public final Boolean show;
    public final MainFragment fragment;

    public LocationTargetAnimatorListener(MainFragment fragment, Boolean show) {
        super();
        this.show = show;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // show is unboxed below, so a null flag fails here with a named exception instead of a
        // bare NullPointerException.
        Intrinsics.checkNotNullExpressionValue(show, "show");

        boolean show = this.show;

        if (show) {
            View locationTargetView = fragment.locationTargetView;
            if (locationTargetView == null) {
                // An unset view throws UninitializedPropertyAccessException, so the following
                // throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("locationTargetView");
                throw null;
            }

            locationTargetView.setVisibility(View.VISIBLE);
        }

        super.onAnimationStart(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");

        boolean show = this.show;

        if (!show) {
            View locationTargetView = fragment.locationTargetView;
            if (locationTargetView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationTargetView");
                throw null;
            }

            locationTargetView.setVisibility(View.GONE);
        }

        // Runs for both directions after the visibility change: isBusy ends true after showing and
        // false after hiding.
        fragment.getViewModel().isBusy.setValue(this.show);
        super.onAnimationEnd(animation);
    }
}
