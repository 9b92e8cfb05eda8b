/*
 * Wraps a native picture marker symbol layer so it can be loaded and can fetch its image like any
 * other remote resource. A LoadableDelegate holds the load state and hands each request the native
 * layer raises back to the static onRequest. That request then goes by its URI: remote URLs go to
 * a RequestHandler with this object as the resource, and anything else goes to an
 * ImageRequestLoader. Image and tint colour are read from and written to the native layer
 * directly, while credential and request configuration are kept only in fields here.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

public final class PictureMarkerSymbolLayerLoadable implements Loadable, RemoteResource {

  private final CorePictureMarkerSymbolLayer mCorePictureMarkerSymbolLayer;
  private final LoadableDelegate mLoadableInner;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  public CorePictureMarkerSymbolLayer getInternal() {
    return mCorePictureMarkerSymbolLayer;
  }

  /**
   * Lets callers turn a possibly null native layer into a possibly null wrapper without a check of
   * their own; null in gives null out.
   */
  public static PictureMarkerSymbolLayerLoadable wrap(CorePictureMarkerSymbolLayer picture) {
    return picture != null ? new PictureMarkerSymbolLayerLoadable(picture) : null;
  }

  /**
   * The delegate's listener is a lambda that captures this wrapper, so every request the native
   * layer issues while loading comes back to routeRequest on this instance.
   */
  public PictureMarkerSymbolLayerLoadable(CorePictureMarkerSymbolLayer picture) {
    mCorePictureMarkerSymbolLayer = picture;
    mLoadableInner =
        new LoadableDelegate(this, picture, request -> PictureMarkerSymbolLayerLoadable.onRequest(this, request));
  }

  /**
   * The URL is checked and the native layer built in a static helper, because Java needs the
   * this(...) call to come first.
   */
  public PictureMarkerSymbolLayerLoadable(String url) {
    this(PictureMarkerSymbolLayerLoadable.createLayer(url));
  }

  /**
   * Static entry point used by the delegate's lambda; it just forwards to the instance's request
   * path.
   */
  public static void onRequest(PictureMarkerSymbolLayerLoadable t, CoreRequest request) {
    t.processRequest(request);
  }

  private void processRequest(CoreRequest request) {
    routeRequest(request);
  }

  /**
   * The URI decides the path: for example an http or https address counts as remote and goes
   * through the shared RequestHandler, while a local path is loaded directly by a new
   * ImageRequestLoader whose second argument is null.
   */
  private void routeRequest(CoreRequest request) {
    final String uri = request.getUri();
    if (StringUtils.isRemoteUrl(uri)) {
      mRequestHandler.handle(request, this);
    } else {
      new ImageRequestLoader(request, null).execute();
    }
  }

  private static CorePictureMarkerSymbolLayer createLayer(String url) {
    // An empty URL is rejected here, before any native object exists.
    ArgumentChecks.checkNotEmpty(url, "uri");
    return new CorePictureMarkerSymbolLayer(url);
  }

  public CoreImage getImage() {
    return mCorePictureMarkerSymbolLayer.getImage();
  }

  /**
   * The colour exposed here is the native layer's tint colour, so setColor and getColor both go
   * straight through to it.
   */
  public CoreColor getColor() {
    return mCorePictureMarkerSymbolLayer.getTintColor();
  }

  public void setColor(CoreColor color) {
    mCorePictureMarkerSymbolLayer.setTintColor(color);
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * The credential lives only in this field; setCredential does not pass it on to the native
   * layer.
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Unlike the credential, the URI is read from the native layer each time rather than stored
   * here.
   */
  @Override
  public String getUri() {
    return mCorePictureMarkerSymbolLayer.getURI();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }
}
