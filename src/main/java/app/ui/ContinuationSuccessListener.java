/*
 * Passes a Play services task's result to the waiting coroutine as a normal value. It resumes only
 * while the continuation is still active.
 */
package app.ui;

public final class ContinuationSuccessListener<TResult> implements com.google.android.gms.tasks.OnSuccessListener {
    public final kotlinx.coroutines.CancellableContinuation<Object> continuation;
    
    public ContinuationSuccessListener(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }
    
    @Override
    public final void onSuccess(Object obj) {
        kotlinx.coroutines.CancellableContinuation<Object> continuation = this.continuation;
        if (continuation.isActive()) {
            continuation.resumeWith(obj);
        }
    }
}
