/*
 * Wraps a native mobile map package handle for Java callers. The path constructor rejects a null
 * path, then builds the core package. A single LoadableDelegate over that same handle carries the
 * whole load lifecycle: loading, cancelling, retrying, status, error and listeners. The
 * expiration, item, locator task and map getters each convert their core object into a wrapper on
 * first use and keep it in a field. The static unpack and direct-read helpers work from a path
 * alone and adapt the core future's result through ConvertingFuture.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreMobileMapPackage;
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

/** A mobile map package holds maps to be used offline.
 *
 */
public final class MobileMapPackage implements Loadable {

  private final LoadableDelegate mLoadableInner;
  private final CoreMobileMapPackage mCoreMobileMapPackage;


  private final RequestListener mCoreRequestRequiredCallbackListener = new RequestListener() {
    @Override
    public void onRequest(CoreRequest request) {
      throw new UnsupportedOperationException("Not implemented");
    }
  };
  private Expiration mExpiration;
  private Item mItem;
  private LocatorTask mLocatorTask = null;
  private List<ArcGISMap> mMaps = null;


  private MobileMapPackage(CoreMobileMapPackage coreMobileMapPackage) {
    mCoreMobileMapPackage = coreMobileMapPackage;
    // Field initializers run before this constructor body, so the request listener already exists
    // when it is handed to the delegate.
    mLoadableInner = new LoadableDelegate(this, coreMobileMapPackage, mCoreRequestRequiredCallbackListener);
  }

  /** Creates an instance of MobileMapPackage for a given mobile map package at path.
   *
   */
  public MobileMapPackage(String path) {
    // The null check sits in a static helper because this(...) must be the first statement, so the
    // path is validated before any core object is created.
    this(createCoreMapPackage(path));
  }

  private static CoreMobileMapPackage createCoreMapPackage(String path){
    ArgumentChecks.checkNotNull(path, "path");
    return new CoreMobileMapPackage(path);
  }

  /**
   * A null core handle yields null, so optional core results can be passed through without a
   * separate check.
   */
  public static MobileMapPackage createFromInternal(CoreMobileMapPackage coreMobileMapPackage){
    if (coreMobileMapPackage != null) {
      return new MobileMapPackage(coreMobileMapPackage);
    }
    return null;
  }

  /** Determines whether the mobile map package at the given path can be read directly.
   *
   * @param path path to a mobile map package
   * @return Boolean true if the package can be read directly
   */
  @Deprecated
  public static ListenableFuture<Boolean> isDirectReadSupportedAsync(String path){
    ArgumentChecks.checkNotNull(path, "path");
    // The core future's element is turned into a Boolean through getBool when it completes.
    return new ConvertingFuture<Boolean>(CoreMobileMapPackage.isDirectReadSupportedAsync(path)) {
      @Override
      public Boolean convert(CoreElement input) {
        return input.getBool();
      }
    };
  }

  /** Unpack a mobile map package at the provided path into destinationFolder.
   *
   */
  public static ListenableFuture<Void> unpackAsync(String path, String destinationFolder){
    ArgumentChecks.checkNotNull(path, "path");
    ArgumentChecks.checkNotNull(destinationFolder, "destinationFolder");
    // Completion alone is the result here, so the converter discards the core element and yields
    // null.
    return new ConvertingFuture<Void>(CoreMobileMapPackage.unpackAsync(path, destinationFolder)) {
      @Override
      public Void convert(CoreElement element) {
        return null;
      }
    };
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    // This and the other Loadable methods forward to the delegate, which owns the load status, the
    // error and both listener lists.
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /** Cancels loading the package.
   *
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /** Closes a mobile map package file
   *
   */
  public void close(){
    mCoreMobileMapPackage.close();
  }

  public Expiration getExpiration() {
    // Wrappers are cached lazily. The first call builds one, and later calls return that same
    // instance. If the core returns no expiration, createFromInternal gives null, the field stays
    // null, and the next call asks the core again.
    if (mExpiration == null) {
      mExpiration = Expiration.createFromInternal(mCoreMobileMapPackage.getExpiration());
    }
    return mExpiration;
  }

  /** Gets the item related to the package.
   *
   */
  public Item getItem(){
    if (mItem == null) {
      // CoreConverter.toItem picks the concrete Item wrapper for the core item. It is cached the
      // same way, so repeated calls share one Item.
      mItem = CoreConverter.toItem(mCoreMobileMapPackage.getItem());
    }
    return mItem;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  public LocatorTask getLocatorTask() {
    if (mLocatorTask == null) {
      mLocatorTask = LocatorTask.createFromInternal(mCoreMobileMapPackage.getLocatorTask());
    }
    return mLocatorTask;
  }

  /** Gets the list of maps from the package.
   *
   */
  public List<ArcGISMap> getMaps(){
    if (mMaps == null){
      // The converted list is built once. Every later call returns the same List object rather
      // than re-reading the core maps.
      mMaps = ListConverter.toList(mCoreMobileMapPackage.getMaps());
    }
    return mMaps;
  }

  public String getPath() {
    // The path and the version are read from the core handle on each call and are not cached.
    return mCoreMobileMapPackage.getPath();
  }

  /** Gets the version of the mobile map package.
   *
   */
  public String getVersion() {
    return mCoreMobileMapPackage.getVersion();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }
}
