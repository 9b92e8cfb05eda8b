package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.VectorTileSourceInfo;
import com.esri.arcgisruntime.internal.jni.CoreByteArray;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreVectorTileCache;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

/**
 * VectorTileCache is a local vector tile package file or directory reference containing tiles that are used to
 * display data that is defined with a vector representation.
 */
public final class VectorTileCache implements Loadable {

  /**
   * Wrapped core cache, created only after the path is checked.
   */
  private final CoreVectorTileCache mCoreVectorTileCache;
  private final LoadableDelegate mLoadableImpl;
  /**
   * Cached after the first getter call.
   */
  private VectorTileSourceInfo mVectorTileSourceInfo;

  /**
   * Constructs an instance of VectorTileCache for the given local vector tile package file or directory.
   *
   * @param path local path to the vector tile cache
   */
  public VectorTileCache(String path) {
    // The path is checked in the static helper, because nothing may come before this().
    this(createCoreCache(path));
  }

  /**
   * Utility method to afford some argument checking prior to CoreVectorTileCache instantiation in
   * VectorTileCache(String).
   *
   * @param path a file path to the vector tile cache
   * @return a CoreVectorTileCache for the path
   */
  private static CoreVectorTileCache createCoreCache(String path) {
    // Only null is rejected; an empty or missing path is left to the core or to loading.
    ArgumentChecks.checkNotNull(path, "path");
    return new CoreVectorTileCache(path);
  }

  /**
   * Private constructor for CoreVectorTileCache.
   *
   * @param coreVectorTileCache a core instance wrapping the vector tile cache
   */
  private VectorTileCache(CoreVectorTileCache coreVectorTileCache) {
    // Stored before the delegate is built, since the delegate wraps this same core object.
    mCoreVectorTileCache = coreVectorTileCache;

    // initialize the loadable delegate
    mLoadableImpl = new LoadableDelegate(this, mCoreVectorTileCache, null);
  }

  /**
   * Creates a VectorTileCache passing in a CoreVectorTileCache implementation. If the internal CoreVectorTileCache is
   * null, a null VectorTileCache will be returned.
   *
   * @param coreVectorTileCache the internal implementation of CoreVectorTileCache
   * @return an instance of VectorTileCache that wraps an CoreVectorTileCache
   */
  public static VectorTileCache createFromInternal(CoreVectorTileCache coreVectorTileCache) {
    // A null core cache gives null.
    return (coreVectorTileCache != null) ? new VectorTileCache(coreVectorTileCache) : null;
  }

  /**
   * Adds a listener that is run when this object is done loading.
   *
   * @param doneLoadingListener the object to run
   */
  @Override
  public void addDoneLoadingListener(Runnable doneLoadingListener) {
    mLoadableImpl.addDoneLoadingListener(doneLoadingListener);
  }

  /**
   * Adds a listener to be notified of changes to the {@link LoadStatus}.
   *
   * @param newLoadStatusChangedListener to be added
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener newLoadStatusChangedListener) {
    mLoadableImpl.addLoadStatusChangedListener(newLoadStatusChangedListener);
  }

  /**
   * Cancels loading this VectorTileCache.
   */
  @Override
  public void cancelLoad() {
    mLoadableImpl.cancelLoad();
  }

  /**
   * Gets the core VectorTileCache.
   *
   * @return the core VectorTileCache
   */
  public CoreVectorTileCache getInternal() {
    return mCoreVectorTileCache;
  }

  /**
   * Returns the latest load error of this object.
   *
   * @see #getLoadStatus() to check the load status.
   * @see #retryLoadAsync()
   * @see #loadAsync()
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableImpl.getLoadError();
  }

  /**
   * Returns the {@link LoadStatus} of this object, describing whether it is ready to be used.
   *
   * @see #addLoadStatusChangedListener(com.esri.arcgisruntime.loadable.LoadStatusChangedListener)
   * @see #loadAsync() to load the object.
   * @see #cancelLoad() to cancel loading the object.
   * @see #retryLoadAsync() to retry loading an object.
   * @see #getLoadError()
   */
  @Override
  public LoadStatus getLoadStatus() {
    // Unlike TileCache, the load status comes from the delegate, not from the core.
    return mLoadableImpl.getLoadStatus();
  }

  /**
   * Gets the path of the local vector tile cache package directory or file.
   *
   * @return the path of the local vector tile cache package directory or file.
   */
  public String getPath() {
    return mCoreVectorTileCache.getPath();
  }

  /**
   * The VectorTileSourceInfo for the VectorTileCache.
   *
   * @return the VectorTileSourceInfo of this vector tile cache
   */
  public VectorTileSourceInfo getSourceInfo() {

    // Built once and reused; it is not refreshed after loading.
    if (mVectorTileSourceInfo == null) {
      mVectorTileSourceInfo = VectorTileSourceInfo.createFromInternal(mCoreVectorTileCache.getSourceInfo());
    }

    return mVectorTileSourceInfo;
  }


  /**
   * Gets the thumbnail of this vector tile cache.
   *
   * @return byte array of the thumbnail for this tile cache, or null if there is none
   */
  public byte[] getThumbnail() {

    // Stays null when there is no thumbnail.
    byte[] thumbnailBytes = null;

    // get reference to thumbnail core image
    CoreImage coreImage = mCoreVectorTileCache.getThumbnail();
    // The image is disposed only after its bytes are copied out.
    if (coreImage != null) { // if image reference is valid
      // get byte array representative of image data
      CoreByteArray coreByteArray = coreImage.getData();
      thumbnailBytes = coreByteArray.getBytes();
      coreByteArray.dispose();

      // dispose core image
      coreImage.dispose();
    }

    return thumbnailBytes;
  }

  /**
   * Loads this Loadable.
   *
   * @see com.esri.arcgisruntime.loadable
   */
  @Override
  public void loadAsync() {
    mLoadableImpl.loadAsync();
  }

  /**
   * Removes a previously-added observer from the list of objects to be notified when finished loading.
   *
   * @param doneLoadingListener the object to remove
   * @return true if the object was removed, otherwise false
   * @see #addDoneLoadingListener(Runnable)
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable doneLoadingListener) {
    return mLoadableImpl.removeDoneLoadingListener(doneLoadingListener);
  }

  /**
   * Removes a previously-added LoadStatusChangedListener from the list of objects to be notified when the load status
   * changes.
   *
   * @param loadStatusChangedListener the object to remove
   * @return true if the object was removed, otherwise false
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableImpl.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Retries loading a VectorTileCache.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableImpl.retryLoadAsync();
  }
}
