package welvavex.jssi.interfaces;

/**
 * Receives the outcome of a beginXXXX call once its worker thread has finished.
 *
 * @param <TResult> The type of the result carried by the AsyncResult.
 */
public interface AsyncCallback<TResult> {
    void onResult(AsyncResult<TResult> asyncResult);
}
