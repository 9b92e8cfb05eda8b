package welvavex.jssi.interfaces;

/**
 * Outcome of an asynchronous SSI call: either the result of the work or the exception it threw.
 *
 * @param <TResult> The type of the result.
 */
public class AsyncResult<TResult> {
    private TResult result;
    private RuntimeException exception;

    public void setResult(TResult result) {
        this.result = result;
    }

    public void setException(RuntimeException exception) {
        this.exception = exception;
    }

    /** The work's exception, or null when it succeeded. */
    public RuntimeException getException() {
        return exception;
    }

    /** The work's result; rethrows the exception the work ended with, if any. */
    public TResult getResult() {
        if (exception != null) {
            throw exception;
        }
        return result;
    }
}
