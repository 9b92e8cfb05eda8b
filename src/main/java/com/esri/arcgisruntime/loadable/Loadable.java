package com.esri.arcgisruntime.loadable;

import com.esri.arcgisruntime.ArcGISRuntimeException;

/**
 * A resource that loads its metadata asynchronously.
 */
public interface Loadable {

  /**
   * Adds a listener run when loading completes, whether it succeeded or failed.
   *
   * @param listener the listener
   */
  void addDoneLoadingListener(Runnable listener);

  /**
   * Adds a listener called whenever the load status changes.
   *
   * @param listener the listener
   */
  void addLoadStatusChangedListener(LoadStatusChangedListener listener);

  /**
   * Cancels a pending load.
   */
  void cancelLoad();

  /**
   * Gets the error that made loading fail.
   *
   * @return the error, or null if loading has not failed
   */
  ArcGISRuntimeException getLoadError();

  LoadStatus getLoadStatus();

  /**
   * Starts loading, if not loaded or loading already.
   */
  void loadAsync();

  boolean removeDoneLoadingListener(Runnable listener);

  boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener);

  /**
   * Loads again if loading failed or was cancelled.
   */
  void retryLoadAsync();
}
