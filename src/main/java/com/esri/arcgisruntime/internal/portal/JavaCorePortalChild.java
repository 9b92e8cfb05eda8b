package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.ErrorListener2;
import com.esri.arcgisruntime.internal.jni.LoadStatus2;
import com.esri.arcgisruntime.internal.jni.LoadStatusListener;
import com.esri.arcgisruntime.internal.jni.LoadableItem;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.mapping.popup.PopupLoadRequest;
import com.esri.arcgisruntime.internal.util.JavaCoreError;

/**
 * The Java-side loadable of a portal child (item, user, group), loaded in Java against its parent
 * portal: load asks the request listener for the load, and setLoadError reports the outcome.
 */
public class JavaCorePortalChild implements LoadableItem {

  private volatile LoadStatus2 mLoadStatus = LoadStatus2.NOTLOADED;

  private volatile JavaCoreError mError;

  private volatile JavaCorePortal mPortal;

  private ErrorListener2 mDoneListener;

  private LoadStatusListener mStatusListener;

  private RequestListener mRequestListener;

  public void setPortal(JavaCorePortal portal) {
    mPortal = portal;
  }

  /**
   * Marks the load done: Loaded for a null error, else FailedToLoad with the error.
   */
  public void setLoadError(Throwable error) {
    synchronized (this) {
      mError = error != null ? new JavaCoreError(error) : null;
      mLoadStatus = error != null ? LoadStatus2.FAILEDTOLOAD : LoadStatus2.LOADED;
    }
    mStatusListener.onLoadStatusChanged(mLoadStatus);
    mDoneListener.onError(mError);
  }

  public void startLoad() {
    load();
  }

  /**
   * Starts over from NotLoaded, for a child attached to another portal.
   */
  public synchronized void reset() {
    mLoadStatus = LoadStatus2.NOTLOADED;
    mError = null;
  }

  @Override
  public void load() {
    synchronized (this) {
      if (mLoadStatus == LoadStatus2.LOADING) {
        return;
      }
      if (mLoadStatus != LoadStatus2.NOTLOADED) {
        mDoneListener.onError(mError);
        return;
      }
      mLoadStatus = LoadStatus2.LOADING;
    }
    mStatusListener.onLoadStatusChanged(mLoadStatus);
    mRequestListener.onRequest(new PopupLoadRequest());
  }

  @Override
  public void retryLoad() {
    synchronized (this) {
      if (mLoadStatus == LoadStatus2.FAILEDTOLOAD) {
        mLoadStatus = LoadStatus2.NOTLOADED;
        mError = null;
      }
    }
    load();
  }

  @Override
  public void cancelLoad() {
  }

  @Override
  public CoreError getLoadError() {
    return mError;
  }

  @Override
  public LoadStatus2 getLoadStatus() {
    return mLoadStatus;
  }

  @Override
  public void addLoadCompleteListener(ErrorListener2 listener) {
    mDoneListener = listener;
  }

  @Override
  public void addLoadStatusListener(LoadStatusListener listener) {
    mStatusListener = listener;
  }

  @Override
  public void addRequestRequiredListener(RequestListener listener) {
    mRequestListener = listener;
  }
}
