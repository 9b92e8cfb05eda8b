package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreENCExchangeSet;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

/**
 * A group of related Electronic Navigational Charts (ENC).
 */
public final class EncExchangeSet implements Loadable {

  /**
   * Native exchange set that every getter and the load delegate read from; it is set once and
   * never replaced.
   */
  private final CoreENCExchangeSet mCoreEncExchangeSet;
  private final LoadableDelegate mLoadableInner;

  private List<EncDataset> mDatasets;
  private List<String> mPaths;

  /**
   * Creates the EncExchangeSet from local files.
   *
   * @param paths the local paths to S-57 files
   */
  public EncExchangeSet(Iterable<String> paths) {
    // Public construction funnels into the private constructor, so both entry points build the
    // object the same way.
    this(createCoreExchangeSet(paths));
  }

  private static CoreENCExchangeSet createCoreExchangeSet(Iterable<String> paths) {
    // Paths are checked for null before conversion, so a null argument is reported here rather
    // than inside the array conversion.
    ArgumentChecks.checkNotNull(paths, "paths");

    // The paths are copied into a native array whose elements are typed as String.
    CoreArray coreArray = ElementFactory.toCoreArray(paths, String.class);
    return new CoreENCExchangeSet(coreArray);
  }

  private EncExchangeSet(CoreENCExchangeSet exchangeSet) {
    // Must be assigned before createLoadableInner runs, because that method hands this field to
    // the delegate; swapped, the delegate would receive null.
    mCoreEncExchangeSet = exchangeSet;
    mLoadableInner = createLoadableInner();
  }

  private LoadableDelegate createLoadableInner() {
    return new LoadableDelegate(this, mCoreEncExchangeSet, new RequestListener() {
      @Override
      public void onRequest(CoreRequest coreRequest) {
        throw new UnsupportedOperationException("Not implemented");
      }
    });
  }

  /**
   * A null native set yields null. Every non-null call makes a new wrapper, so two calls on the
   * same native set give separate instances with separate cached lists.
   */
  public static EncExchangeSet createFromInternal(CoreENCExchangeSet coreENCExchangeSet) {
    return coreENCExchangeSet == null ? null : new EncExchangeSet(coreENCExchangeSet);
  }

  /**
   * Adds a listener to be notified when the {@link LoadStatus} changes to {@link LoadStatus#LOADED LOADED} or
   * {@link LoadStatus#FAILED_TO_LOAD FAILED_TO_LOAD}.
   *
   * @param runnable listener to be called when the Loadable is loaded or has failed to load
   */
  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    // All Loadable methods forward to the delegate, which keeps the load state for this object.
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  /**
   * Adds a listener that is notified when the {@link LoadStatus} changes.
   *
   * @param listener listener to be called when the {@link LoadStatus} changes
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * Cancels a loading operation that is in progress.
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Gets a collection of EncDataset files that make up the exchange set.
   *
   * @return the datasets in the exchange set
   */
  public List<EncDataset> getDatasets() {
    // Converted from the native set on the first call only; every later call returns that same
    // list.
    if (mDatasets == null) {
      mDatasets = ListConverter.toList(mCoreEncExchangeSet.getDatasets());
    }
    return mDatasets;
  }

  /**
   * The error that may have occurred when loading.
   *
   * @return the load error or null if the Loadable has not failed to load
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Gets the current load status of this Loadable.
   *
   * @return the current load status
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Gets the paths to all of the ENC files in the exchange set.
   *
   * @return the paths to the enc files
   */
  public List<String> getPaths() {
    // Built once like getDatasets; later calls reuse the first list.
    if (mPaths == null) {
      mPaths = ListConverter.toList(mCoreEncExchangeSet.getPaths());
    }
    return mPaths;
  }

  /**
   * Gets the readme of the exchange set.
   *
   * @return the readme
   */
  public String getReadme() {
    // Not cached: each call reads the readme from the native set again.
    return mCoreEncExchangeSet.getReadme();
  }

  /**
   * Loads this Loadable.
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Removes a listener that was added to this Loadable using
   * {@link #addDoneLoadingListener(Runnable) addDoneLoadingListener}.
   *
   * @param runnable listener to remove if previously added
   * @return true if the listener was removed successfully and false if the listener could not be removed or if it was
   * not found
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  /**
   * Removes a listener that was added using {@link #addLoadStatusChangedListener(LoadStatusChangedListener)
   * addLoadStatusChangedListener}.
   *
   * @param loadStatusChangedListener listener to remove if previously added
   * @return true if the listener was removed successfully and false if the listener could not be removed or if it was
   * not found
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Retries loading a Loadable that failed to load.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }
}
