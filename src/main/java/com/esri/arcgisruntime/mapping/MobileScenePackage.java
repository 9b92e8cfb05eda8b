package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreMobileScenePackage;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.tasks.geocode.LocatorTask;

import java.util.List;

/**
 * A mobile scene package holds scenes to be used offline.
 */
public final class MobileScenePackage implements Loadable {

  /**
   * Every Loadable method forwards to this delegate, which owns load status, errors and listeners
   * for the package.
   */
  private final LoadableDelegate mLoadableInner;
  private final CoreMobileScenePackage mCoreMobileScenePackage;


  /**
   * Given to the load delegate as the callback for requests the core object raises during loading.
   */
  private final RequestListener mCoreRequestRequiredCallbackListener = new RequestListener() {
    @Override
    public void onRequest(CoreRequest request) {
      throw new UnsupportedOperationException("Not implemented");
    }
  };
  private Expiration mExpiration;
  private Item mItem;
  /**
   * Cached fields stay null until their getters first run.
   */
  private LocatorTask mLocatorTask;
  private List<ArcGISScene> mScenes;


  /**
   * Private so every instance wraps a non-null core object, either from the path constructor or
   * from createFromInternal.
   */
  private MobileScenePackage(CoreMobileScenePackage coreMobileScenePackage) {
    mCoreMobileScenePackage = coreMobileScenePackage;
    mLoadableInner = new LoadableDelegate(this, coreMobileScenePackage, mCoreRequestRequiredCallbackListener);
  }

  /**
   * Creates an instance of MobileScenePackage for a given mobile scene package at path.
   */
  public MobileScenePackage(String path) {
    // The null check is done in a static helper because a constructor has to delegate with this()
    // before running any other code.
    this(createCoreScenePackage(path));
  }

  private static CoreMobileScenePackage createCoreScenePackage(String path){
    ArgumentChecks.checkNotNull(path, "path");
    return new CoreMobileScenePackage(path);
  }

  public static MobileScenePackage createFromInternal(CoreMobileScenePackage coreMobileScenePackage) {
    // Null in gives null out, so callers can pass an optional core result straight through.
    return coreMobileScenePackage != null
        ? new MobileScenePackage(coreMobileScenePackage)
        : null;
  }

  /**
   * Determines whether the mobile scene package at the given path can be read directly.
   *
   * @param path path to a mobile scene package
   * @return Boolean true if the package can be read directly
   */
  @Deprecated
  public static ListenableFuture<Boolean> isDirectReadSupportedAsync(String path){
    ArgumentChecks.checkNotNull(path, "path");
    // The core result element is read as a boolean once the async check finishes.
    return new ConvertingFuture<Boolean>(CoreMobileScenePackage.isDirectReadSupportedAsync(path))
    {
      @Override
      public Boolean convert(CoreElement input) {
        return input.getBool();
      }
    };
  }

  /**
   * Unpack a mobile scene package at the provided path into destinationFolder.
   */
  public static ListenableFuture<Void> unpackAsync(String path, String destinationFolder){
    ArgumentChecks.checkNotNull(path, "path");
    // Both arguments are checked up front, so a null argument throws before any native work
    // starts.
    ArgumentChecks.checkNotNull(destinationFolder, "destinationFolder");

    // The result element is ignored; the future only reports success or failure of the unpack.
    return new ConvertingFuture<Void>(CoreMobileScenePackage.unpackAsync(path,destinationFolder)) {
      @Override
      public Void convert(CoreElement element) {
        return null;
      }
    };
  }

  /**
   * Add a listener that will be called when the object is done loading.
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  /**
   * Add a listener which will be called when the object's load status changes.
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * Cancels loading the object.
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Closes a mobile scene package file.
   */
  public void close(){
    // Close acts on the core package; the cached Java wrappers below are not cleared.
    mCoreMobileScenePackage.close();
  }

  /**
   * Gets the expiration data for the mobile scene package.
   */
  public Expiration getExpiration() {
    if (mExpiration == null) {
      // Built once and then reused; if the first call happens before loading, its result stays
      // cached.
      mExpiration = Expiration.createFromInternal(mCoreMobileScenePackage.getExpiration());
    }
    return mExpiration;
  }

  /**
   * Gets the item related to the package.
   */
  public Item getItem(){
    if (mItem == null) {
      // Cached after the first conversion, so later calls return the same Item instance.
      mItem = CoreConverter.toItem(mCoreMobileScenePackage.getItem());
    }
    return mItem;
  }

  /**
   * Returns the error which occurred during load.
   *
   * @return the load error
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Gets the load status of the object.
   *
   * @return the load status
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Gets the mobile scene package's locator task.
   */
  public LocatorTask getLocatorTask() {
    if (mLocatorTask == null) {
      // A null result is not cached, so the core object is asked again on each call until it
      // returns something.
      mLocatorTask = LocatorTask.createFromInternal(mCoreMobileScenePackage.getLocatorTask());
    }
    return mLocatorTask;
  }

  /**
   * Gets the path to the mobile scene package.
   */
  public String getPath() {
    return mCoreMobileScenePackage.getPath();
  }

  /**
   * Gets the list of scenes from the package.
   */
  public List<ArcGISScene> getScenes(){
    if (mScenes == null){
      // Converted once; every later call returns the same list instance.
      mScenes = ListConverter.toList(mCoreMobileScenePackage.getScenes());
    }
    return mScenes;
  }

  /**
   * Gets the version of the mobile scene package.
   */
  public String getVersion() {
    return mCoreMobileScenePackage.getVersion();
  }

  /**
   * Loads the object asynchronously. If the load operation fails, failure details can be obtained
   * from {@link #getLoadError()}.
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Removes a listener which will be called when loading is done.
   *
   * @return true if the listener was removed, false otherwise
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  /**
   * Removes a listener which will be called when loading status changed.
   *
   * @return true if the listener was removed, false otherwise
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * Retries loading of the object that failed to load.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

}
