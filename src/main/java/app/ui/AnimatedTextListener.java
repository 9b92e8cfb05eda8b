/*
 * When the animation it is attached to ends, puts the stored text in the TextView and fades it to
 * full opacity over 400 ms with deceleration. The fade clears its listener because a view's
 * ViewPropertyAnimator keeps the last listener set, which would otherwise call this again when the
 * fade ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatedTextListener extends AnimatorListenerAdapter {

    public final TextView textView;
    public final String text;

    public AnimatedTextListener(final MaterialTextView view, final String text) {
        super();
        textView = view;
        this.text = text;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        textView.setText(text);
        textView.animate().alpha(1f).setDuration(400L).setInterpolator(new DecelerateInterpolator()).setListener(
                null);
    }
}
