/*
 * Fades a highlight tint on a group of text inputs while a ValueAnimator runs. On each frame it
 * takes the animated Float as the alpha of the highlight color and sets the resulting tint on
 * every view in the list. An alpha of zero, a non-Float value or a fragment with no context
 * produces a null tint, which removes any tint the views had.
 */
package app.editing;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final Color highlightColor;
    public final EditFeatureFragment fragment;
    public final List textViews;

    public HighlightAnimatorListener(Color highlightColor, EditFeatureFragment fragment, ArrayList textViews) {
        super();
        this.highlightColor = highlightColor;
        this.fragment = fragment;
        this.textViews = textViews;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Color highlightColor = this.highlightColor;
        Intrinsics.checkNotNullParameter(highlightColor, "$highlightColor");
        EditFeatureFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        List textViews = this.textViews;
        Intrinsics.checkNotNullParameter(textViews, "$textViews");
        Intrinsics.checkNotNullParameter(animator, "valueAnimator");
        Object animatedValue = animator.getAnimatedValue();
        // A non-Float or null animated value falls back to alpha 0 and takes the clear-tint path
        // below.
        Float valueFloat = animatedValue instanceof Float ? (Float) animatedValue : null;

        float alpha = valueFloat != null ? valueFloat : 0.0f;
        ColorStateList colors = null;
        // a fully transparent highlight clears the tint instead of applying one
        if (alpha != 0.0f) {
            // Only alpha changes from frame to frame while red, green and blue stay those of
            // highlightColor, so at 0.5 the tint is the same color at half opacity.
            Color color = Color.valueOf(highlightColor.red(), highlightColor.green(), highlightColor.blue(), alpha);
            Intrinsics.checkNotNullExpressionValue(color, "valueOf(red(), green(), blue(), alpha)");
            Context host = this$0.getContext();
            // getContext is null when the fragment is not attached. colors then stays null and the
            // views lose their tint for this frame.
            if (host != null)
                colors = ColorStateList.valueOf(color.toArgb());
        }

        // The same ColorStateList instance, or null, is set on every view in the list.
        Iterator it = textViews.iterator();
        while (it.hasNext()) {
            TextInputEditText textView = (TextInputEditText) it.next();
            textView.setBackgroundTintList(colors);
        }
    }
}
