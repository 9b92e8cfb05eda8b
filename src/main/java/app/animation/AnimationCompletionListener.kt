package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes the deferred when the animation ends, so a coroutine can await the animation. A
 * cancelled animation also ends, so the waiter is released either way.
 */
class AnimationCompletionListener(private val finished: CompletableDeferred<Unit>) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        finished.complete(Unit)
    }
}
