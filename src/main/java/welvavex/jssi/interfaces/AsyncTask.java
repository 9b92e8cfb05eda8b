package welvavex.jssi.interfaces;

/**
 * Base class for all SSI threads.
 *
 * @param <TParam>  The type of the parameter passed to the doWork method in the derived class.
 * @param <TResult> The type of the result returned by the asynchronous work. Used in AsyncResult.
 */
public abstract class AsyncTask<TParam, TResult> extends Thread {
    private AsyncCallback<TResult> asyncCallback;
    private AsyncResult<TResult> asyncResult;
    private TParam parameter;

    /**
     * Constructor
     *
     * @param asyncCallback - Reference to the user's callback.
     * @param param         - User parameter forwarded to the beginXXXX function.
     */
    public AsyncTask(AsyncCallback<TResult> asyncCallback, TParam param) {
        this.asyncCallback = asyncCallback;
        this.asyncResult = new AsyncResult<TResult>();
        this.parameter = param;
    }

    /**
     * Each derived class must override this function.
     *
     * @param taskParam User parameter forwarded to the beginXXXX function.
     * @return Result of the doWork method.
     */
    public abstract TResult doWork(TParam taskParam);

    /**
     * The method executes the actual thread and returns the user callback when the thread is finished.
     */
    @Override
    public void run() {
        try {
            TResult result = doWork(parameter);
            asyncResult.setResult(result);
        } catch (RuntimeException e) {
            asyncResult.setException(e);
        }
        asyncCallback.onResult(asyncResult);
    }

    /**
     * Start function defined only to add the "synchronized" keyword. Nothing else is done in the function and it
     * uses the inherited start implementation.
     */
    @Override
    public synchronized void start() {
        super.start();
    }
}
