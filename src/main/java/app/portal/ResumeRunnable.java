/*
 * Resumes a waiting coroutine with Unit when run, so code that accepts a Runnable can wake a
 * suspended caller; run it at most once per continuation.
 */
package app.portal;

public final class ResumeRunnable implements Runnable {
    public final kotlinx.coroutines.CancellableContinuation<kotlin.Unit> continuation;

    public ResumeRunnable(kotlinx.coroutines.CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        this.continuation.resumeWith(kotlin.Unit.INSTANCE);
    }
}
