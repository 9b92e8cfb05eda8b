package app.ui;

/**
 * Resumes the coroutine with the task's result.
 */
public final class ContinuationSuccessListener<TResult> implements jb.d_2 {
    public final kotlinx.coroutines.j_2<Object> continuation;
    
    public ContinuationSuccessListener(kotlinx.coroutines.k_2 continuation) {
        this.continuation = continuation;
    }
    
    @Override
    public final void a(Object obj) {
        kotlinx.coroutines.j_2<Object> continuation = this.continuation;
        // Only resumes while the continuation is still active, avoiding a second resume.
        if (continuation.a()) {
            continuation.i(obj);
        }
    }
}
