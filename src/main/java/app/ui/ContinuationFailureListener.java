/*
 * Turns a Play services task failure into a failed resume of the waiting coroutine. It resumes
 * only while the continuation is still active, so a cancelled or already resumed one is left
 * alone.
 */
package app.ui;

public final class ContinuationFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final kotlinx.coroutines.CancellableContinuation<Object> continuation;
    
    public ContinuationFailureListener(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }
    
    @Override
    public final void onFailure(Exception exception) {
        kotlinx.coroutines.CancellableContinuation<Object> continuation = this.continuation;
        if (continuation.isActive()) {
            continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
        }
    }
}
