/*
 * Animator listener that lets a coroutine await an animation's end by completing the given
 * CompletableDeferred with Unit; the other three callbacks are left empty.
 */
package app.extensions;

import android.animation.Animator;

import kotlin.Unit;

public final class AnimationEndResumerAlt implements Animator.AnimatorListener {
    public final kotlinx.coroutines.CompletableDeferred continuation;

    public AnimationEndResumerAlt(kotlinx.coroutines.CompletableDeferred continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A cancelled animation still reaches this callback after onAnimationCancel, so the
        // awaiting side resumes either way; completing an already completed deferred has no
        // effect.
        continuation.complete(Unit.INSTANCE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
