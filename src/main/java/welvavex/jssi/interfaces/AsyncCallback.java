package welvavex.jssi.interfaces;

/**
 * Receives the outcome of a beginXXXX call once its worker thread has finished.
 *
 * @param <TResult> The type of the result carried by the AsyncResult.
 */
public interface AsyncCallback<TResult> {
    void onResult(AsyncResult<TResult> asyncResult);

    /**
     * Ends a call with its failure (null when it succeeded) and its result: hands both to onResult.
     */
    default void endInvoke(RuntimeException exception, TResult result) {
        AsyncResult<TResult> asyncResult = new AsyncResult<TResult>();
        asyncResult.setResult(result);
        asyncResult.setException(exception);
        onResult(asyncResult);
    }
}
