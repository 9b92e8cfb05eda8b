package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.ErrorListener2;
import com.esri.arcgisruntime.internal.jni.ErrorCode;
import com.esri.arcgisruntime.internal.jni.ErrorDomainType;
import com.esri.arcgisruntime.internal.jni.LoadStatus2;
import com.esri.arcgisruntime.internal.jni.LoadStatusListener;
import com.esri.arcgisruntime.internal.jni.LoadableItem;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.mapping.popup.PopupLoadRequest;
import com.esri.arcgisruntime.internal.util.JavaCoreError;

/**
 * Load state machine: NOTLOADED to LOADING, then LOADED or FAILEDTOLOAD. Only retryLoad moves back
 * to NOTLOADED. State changes happen under mLock, and listeners are called outside it.
 */
public abstract class AbstractLoadable implements LoadableItem {

  private volatile LoadStatus2 mCoreLoadStatus;

  private volatile JavaCoreError mCoreError;

  private ErrorListener2 mCoreDoneLoadingCallbackListener;

  private LoadStatusListener mCoreLoadStatusChangedCallbackListener;

  private RequestListener mCoreRequestRequiredCallbackListener;

  private final Object mLock;

  private volatile PopupLoadRequest mPendingRequest;

  /**
   * Indicates if some problem has occurred during load (via `applyLoadFailure`) that should be
   * indicated by the load status.
   */
  private volatile Throwable mLoadUserDefinedFailure;

  //region Constructors

  /**
   * Constructs an instance.
   */
  public AbstractLoadable() {
    // Starting NOTLOADED means the first load() call runs doLoad.
    mCoreLoadStatus = LoadStatus2.NOTLOADED;
    mCoreError = null;
    mLock = new Object();
  }

  //endregion Constructors

  //region LoadableItem Implementation

  @Override
  public void cancelLoad() {
    // The state change happens under the lock, but listeners run after it is released so their
    // callbacks never run while the lock is held.
    boolean fireDoneLoading = false;
    synchronized (mLock) {
      // Only an in-progress load can be canceled. A finished or unstarted load is left as it is.
      if (mCoreLoadStatus == LoadStatus2.LOADING) {
        // Marking it failed lets a later retryLoad reset it.
        mCoreLoadStatus = LoadStatus2.FAILEDTOLOAD;
        mCoreError =
            new JavaCoreError(ErrorCode.COMMONUSERCANCELED.getValue(),
                ErrorDomainType.ARCGISRUNTIME);
        // The pending request is read as one snapshot because issueRequest may replace the field
        // concurrently.
        fireDoneLoading = true;
      }
    }
    if (fireDoneLoading) {
      // cancel any request in progress
      final PopupLoadRequest pendingRequest = mPendingRequest;
      if (pendingRequest != null) {
        pendingRequest.onCancelRequest();
      }
      // Status is reported before completion, the same order applyLoadFailure uses.
      notifyLoadStatusChanged();
      notifyDoneLoading();
    }
  }

  @Override
  public CoreError getLoadError() {
    return mCoreError;
  }

  @Override
  public LoadStatus2 getLoadStatus() {
    return mCoreLoadStatus;
  }

  @Override
  public void load() {
    // A plain load never resets a finished result.
    beginLoad(/* overrideUnrecoverableLoadErrors */false);
  }

  @Override
  public void retryLoad() {
    // A LOADED item is not reset here; beginLoad then just reports the existing result again.
    synchronized (mLock) {
      // only a failed load is reset before loading again
      if (mCoreLoadStatus == LoadStatus2.FAILEDTOLOAD) {
        mCoreLoadStatus = LoadStatus2.NOTLOADED;
        mCoreError = null;
        mLoadUserDefinedFailure = null;
      }
    }
    beginLoad(/* overrideUnrecoverableLoadErrors */true);
  }

  @Override
  public void addLoadCompleteListener(final ErrorListener2 errorListener) {
    mCoreDoneLoadingCallbackListener = errorListener;
  }

  @Override
  public void addLoadStatusListener(final LoadStatusListener listener) {
    mCoreLoadStatusChangedCallbackListener = listener;
  }

  @Override
  public void addRequestRequiredListener(final RequestListener requestListener) {
    mCoreRequestRequiredCallbackListener = requestListener;
  }

  //endregion LoadableItem Implementation

  //region Load Implementation

  /**
   * Load this item's contents. The derived class calls `markLoaded()` when loading has finished;
   * until then the load status stays "loading".
   * 
   * @param forceReload true when the load was started by a "retry load"
   */
  public abstract void doLoad(boolean forceReload);

  /**
   * Marks the loadable as loaded.
   */
  public void markLoaded() {
    mCoreLoadStatus = LoadStatus2.LOADED;
  }

  /**
   * Issues a new pending request to the request-required listener.
   */
  public final void issueRequest() {
    // The request is stored before the listener runs, so a cancel that arrives during onRequest
    // can still reach it. Requires the request-required listener to have been set.
    mPendingRequest = new PopupLoadRequest();
    mCoreRequestRequiredCallbackListener.onRequest(mPendingRequest);
  }

  /**
   * A null throwable means success: status becomes LOADED with a null error. Otherwise status
   * becomes FAILEDTOLOAD with the error wrapped. Both outcomes notify status first, then
   * completion.
   */
  public void applyLoadFailure(Throwable throwable) {
    synchronized (mLock) {
      mLoadUserDefinedFailure = throwable;
      if (mLoadUserDefinedFailure != null) {
        mCoreError = new JavaCoreError(throwable);
        mCoreLoadStatus = LoadStatus2.FAILEDTOLOAD;
      } else {
        mCoreError = null;
        mCoreLoadStatus = LoadStatus2.LOADED;
      }
    }
    notifyLoadStatusChanged();
    notifyDoneLoading();
  }

  public void notifyDoneLoading() {
    // Requires a load-complete listener. The error passed is null when the load succeeded.
    mCoreDoneLoadingCallbackListener.onError(mCoreError);
  }

  public final void notifyLoadStatusChanged() {
    mCoreLoadStatusChangedCallbackListener.onLoadStatusChanged(mCoreLoadStatus);
  }

  /**
   * Only the NOTLOADED to LOADING transition runs doLoad. Because it happens under the lock,
   * concurrent load calls start it once.
   */
  private void beginLoad(boolean overrideUnrecoverableLoadErrors) {
    boolean shouldAttempLoad = true;
    boolean publishedPreviousLoadStatus = false;
    synchronized (mLock) {
      switch (mCoreLoadStatus) {
        case NOTLOADED:
          // this will be the first load for this loadable
          mCoreLoadStatus = LoadStatus2.LOADING;
          break;

        case LOADING:
          // already loading
          shouldAttempLoad = false;
          break;

        // LOADED or FAILEDTOLOAD: no reload happens, only the done-loading callback with the
        // current error.
        default:
          // loading has already finished; report the existing result
          shouldAttempLoad = false;
          publishedPreviousLoadStatus = true;
          break;
      }
    }

    if (shouldAttempLoad) {
      // perform the load operation
      doLoad(overrideUnrecoverableLoadErrors);
    } else if (publishedPreviousLoadStatus) {
      notifyDoneLoading();
    }
  }

  //endregion Load Implementation

}
