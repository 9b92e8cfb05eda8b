package com.esri.arcgisruntime.internal.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.RunnableList;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.ErrorListener2;
import com.esri.arcgisruntime.internal.jni.LoadStatus2;
import com.esri.arcgisruntime.internal.jni.LoadStatusListener;
import com.esri.arcgisruntime.internal.jni.LoadableItem;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements much of the Loadable API
 * 
 */
public final class LoadableDelegate implements Loadable {

  /** The referenced Loadable */
  private final Loadable mLoadable;

  /** The referenced CoreLoadable */
  private final LoadableItem mCoreLoadable;

  /** Listener notified when the done loading event is fired */
  private volatile Runnable mDoneLoadingListenerInternal;

  /** Runnables called when the load/retryLoad call has completed */
  private final RunnableList mDoneLoadingRunners = new RunnableList();

  /** Runnables called when the load status has changed */
  private final List<LoadStatusChangedHandler> mLoadStatusChangedRunners = new CopyOnWriteArrayList<>();

  private ArcGISRuntimeException mLoadError;

  /** Actions run once, when the current load completes */
  private final List<Runnable> mPendingActions = new CopyOnWriteArrayList<>();

  /** The core load status changed callback listener */
  private final LoadStatusListener mCoreLoadStatusChangedCallbackListener = new LoadStatusListener() {

    // Called with each core status change; the status is converted once and the same event object
    // goes to every handler.
    @Override
    public void onLoadStatusChanged(LoadStatus2 coreLoadStatus) {

      // create Java load status
      com.esri.arcgisruntime.loadable.LoadStatus loadStatus = CoreConverter.toLoadStatus(coreLoadStatus);

      // create Java LoadStatusChangedEvent
      LoadStatusChangedEvent event = new LoadStatusChangedEvent(mLoadable, loadStatus);

      // run all callbacks with the converted value
      for (LoadStatusChangedHandler handler : mLoadStatusChangedRunners) {
        handler.onStatusChanged(event);
      }
    }
  };

  /** The Core Done loading callback listener */
  private final ErrorListener2 mCoreDoneLoadingCallbackListener = new ErrorListener2() {

    @Override
    public void onError(CoreError e) {
      // The finally block disposes the core error even when a listener or runnable throws.
      try {
        // run internal listener if set
        if (mDoneLoadingListenerInternal != null) {
          mDoneLoadingListenerInternal.run();
        }

        // run the pending actions once, then the done loading runnables
        for (Runnable action : mPendingActions) {
          mPendingActions.remove(action);
          action.run();
        }
        mDoneLoadingRunners.runAll();

      } finally {
        // release memory
        if (e != null) {
          e.dispose();
        }
      }
    }
  };

  /** The callback listener */
  private final RequestListener mCoreRequestRequiredCallbackListener;

  /**
   * Internal implementation of the method of same name on Loadable to handle
   * default case.
   * 
   * @param runnable
   *        Task which will be run when the load or retryLoad operation
   *        completes.
   */
  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    // Runnables are held in a RunnableList and run by runAll when the core reports load
    // completion.
    mDoneLoadingRunners.add(runnable);
  }

  /**
   * Internal implementation of the method of same name on Loadable to handle
   * default case.
   * 
   * @param listener
   *        Task which will be run when the load status changes.
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("listener must not be null");
    }
    // Each call adds a new wrapper, so adding the same listener twice makes it fire twice.
    mLoadStatusChangedRunners.add(new LoadStatusChangedRunner(listener));
  }

  /**
   * Internal implementation of the method of same name on Loadable to handle
   * default case.
   */
  @Override
  public void cancelLoad() {
    mCoreLoadable.cancelLoad();
  }

  /**
   * Internal implementation of the method of same name on Loadable to handle
   * default case.
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    // The converted error is cached; it is cleared only by retryLoadAsync after a failed load. A
    // null result is not cached, so the core is asked again on the next call.
    if (mLoadError == null) {
      mLoadError = ArcGISRuntimeException.createFromInternal(mCoreLoadable.getLoadError());
    }
    return mLoadError;
  }

  /**
   * Get the current load status of this Loadable object.
   * 
   * @return current load status
   */
  @Override
  public LoadStatus getLoadStatus() {
    return CoreConverter.toLoadStatus(mCoreLoadable.getLoadStatus());
  }

  /**
   * Internal implementation of the method of same name on Loadable to handle
   * default case.
   */
  @Override
  public void loadAsync() {
    mCoreLoadable.load();
  }

  /**
   * Internal implementation of the method of same name on Loadable to handle
   * default case.
   * 
   * @param runnable
   *        Task which will be run when the load or retryLoad operation
   *        completes.
   * @return boolean value indicating task run removed
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mDoneLoadingRunners.remove(runnable);
  }

  /**
   * Internal implementation of the method of same name on Loadable to handle
   * default case.
   * 
   * @param listener
   *        Task which will cease to be run when the load status changes.
   * @return boolean value indicating task run removed
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    if (listener == null) {
      return false;
    }
    boolean result = false;
    // Matches by reference and removes only the first wrapper found, so a listener added twice
    // needs two removals.
    for (LoadStatusChangedHandler handler : mLoadStatusChangedRunners) {
      if (handler.getListener() == listener) {
        result = mLoadStatusChangedRunners.remove(handler);
        break;
      }
    }
    return result;
  }

  /**
   * Internal implementation of the method of same name on Loadable to handle
   * default case.
   */
  @Override
  public void retryLoadAsync() {
    // Only a failed load clears the cached error and resets the done-loading runnables; in any
    // other state the retry goes straight to the core.
    if (mCoreLoadable.getLoadStatus() == LoadStatus2.FAILEDTOLOAD) {
      // if the load status is failed to load, clear the load error and reset
      // the done loading runnables
      mLoadError = null;
      mDoneLoadingRunners.reset();
    }
    // propagate the retry load to the wrapped loadable
    mCoreLoadable.retryLoad();
  }

  /**
   * Sets an internal listener that will be fired when the resource is done loading.
   *
   * @param listener runnable
   */
  public void setDoneLoadingListenerInternal(Runnable listener) {
    // Only one non-null listener may be held at a time; passing null clears it so a new one can
    // then be set.
    if (listener != null && mDoneLoadingListenerInternal != null) {
      throw new IllegalStateException("Internal done loading listener has already been set");
    }
    mDoneLoadingListenerInternal = listener;
  }

  /**
   * Queues an action to run once when the current load completes.
   *
   * @param action runnable
   */
  public void addPendingAction(Runnable action) {
    mPendingActions.add(action);
  }

  /**
   * Constructor
   * 
   * @param loadable
   *        The loadable to wrap
   * @param coreLoadable
   *        The core loadable to wrap and notify implementing loadable about load
   *        status changes
   * @param loadRequest
   *        The listener for request required callbacks
   */
  public LoadableDelegate(Loadable loadable, LoadableItem coreLoadable, RequestListener loadRequest) {

    // A null core loadable is rejected up front because all registrations below call methods on
    // it.
    if (coreLoadable == null) {
      throw new IllegalArgumentException("coreLoadable argument must not be null");
    }

    mLoadable = loadable;
    mCoreLoadable = coreLoadable;

    // register for load required callbacks
    mCoreRequestRequiredCallbackListener = loadRequest;
    // All three core listeners are registered here in the constructor, so callbacks may arrive as
    // soon as this returns.
    mCoreLoadable.addRequestRequiredListener(mCoreRequestRequiredCallbackListener);

    // register for load status changed callbacks
    mCoreLoadable.addLoadStatusListener(mCoreLoadStatusChangedCallbackListener);

    // register for the done loading callbacks
    mCoreLoadable.addLoadCompleteListener(mCoreDoneLoadingCallbackListener);
  }

}
