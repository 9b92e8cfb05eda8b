package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbol;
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
import com.esri.arcgisruntime.symbology.FillSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;

/**
 * A fill symbol whose picture is loaded through the core load cycle, with remote URLs sent through
 * the request handler and other URIs read on a background thread.
 */
public final class PictureFillSymbolImpl extends FillSymbol implements Loadable, RemoteResource{

  private final CorePictureFillSymbol mCorePictureFillSymbol;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final LoadableDelegate mLoadableInner;
  private ImageToRawByteConverter mImageToRawByteConverter;

  public PictureFillSymbolImpl(String url) {
    this(createCoreFromUrl(url));
  }

  public static PictureFillSymbolImpl createFromInternal(CorePictureFillSymbol impl2) {
    if (impl2 == null) {
      return null;
    }
    return new PictureFillSymbolImpl(impl2);
  }

  /**
   * Wraps the given core picture fill symbol.
   *
   * @param impl2 the core picture fill symbol to wrap
   */
  public PictureFillSymbolImpl(CorePictureFillSymbol impl2) {
    super(impl2);
    // The loadable helper is built before the core field is assigned, so nothing reached during
    // its construction may depend on that field.
    mLoadableInner = new LoadableDelegate(this, impl2,
        request -> forwardRequest(this, request));
    mCorePictureFillSymbol = impl2;
  }

  private void handleRequest(CoreRequest request) {
    dispatchRequest(request);
  }

  private static CorePictureFillSymbol createCoreFromUrl(String url) {
    // Empty or null URLs are rejected before any native object is created.
    ArgumentChecks.checkNotEmpty(url, "url");
    return new CorePictureFillSymbol(url);
  }

  public CoreImage getImage() {
    return mCorePictureFillSymbol.getImage();
  }


  /**
   * Dispatches a request using the RequestHandler if it contains a URI or ImageRequestLoader when a raw byte array
   * should be loaded instead.
   * @param request a request object containing either a url or raw byte array URI
   */
  private void dispatchRequest(CoreRequest request) {
    // Only remote URLs carry this symbol's credential and request configuration; every other URI
    // is read as raw bytes or as a local file path.
    if (StringUtils.isRemoteUrl(request.getURI())) {
      mRequestHandler.execute(request, this);
    } else {
      // The converter is never assigned in this class, so it stays null and non-remote URIs are
      // always read from a file path.
      ImageRequestLoader imageRequestLoader = new ImageRequestLoader(request, mImageToRawByteConverter);
      imageRequestLoader.execute();
    }
  }

  /**
   * Static entry point that hands a core request to the given symbol's private request handling.
   */
  public static void forwardRequest(PictureFillSymbolImpl handler, CoreRequest coreRequest) {
    handler.handleRequest(coreRequest);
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
   * Gets the angle of the picture fill symbol.
   * @return the angle
   */
  public double getAngle() {
    return mCorePictureFillSymbol.getAngle();
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Gets the height of the picture fill symbol.
   * @return the height
   */
  public float getHeight() {
    return mCorePictureFillSymbol.getHeight();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Gets the opacity of the picture fill symbol, from 0 to 1.
   * @return the opacity of the picture fill symbol
   */
  public float getOpacity() {
    return mCorePictureFillSymbol.getOpacity();
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Gets the x-scale factor of the picture fill symbol.
   * @return the x-scale factor
   */
  public double getScaleX() {
    return mCorePictureFillSymbol.getScaleX();
  }

  /**
   * Gets the y-scale factor of the picture fill symbol.
   * @return the y-scale factor
   */
  public double getScaleY() {
    return mCorePictureFillSymbol.getScaleY();
  }

  @Override
  public String getUri() {
    return mCorePictureFillSymbol.getUrl();
  }

  /**
   * Gets the width of the picture fill symbol.
   * @return the width
   */
  public float getWidth() {
    return mCorePictureFillSymbol.getWidth();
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

  /**
   * Sets the angle of the picture fill symbol.
   * @param angle the angle
   */
  public void setAngle(final double angle) {
    mCorePictureFillSymbol.setAngle(angle);
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Sets the height of the picture fill symbol.
   * @param height the height
   */
  public void setHeight(float height) {
    // Zero is accepted; only negative sizes are rejected.
    ArgumentChecks.checkNotNegative(height, "height");
    mCorePictureFillSymbol.setHeight(height);
  }

  /**
   * Sets the opacity of the picture fill symbol, from 0 to 1.
   * @param opacity the opacity of the picture fill symbol
   */
  public void setOpacity(final float opacity) {
    // Both ends are inclusive, so 0 and 1 are valid opacities.
    ArgumentChecks.checkInRange(opacity,"opacity", 0.0, 1.0);
    mCorePictureFillSymbol.setOpacity(opacity);
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Sets the x-scale factor of the picture fill symbol.
   * @param scaleX the x-scale factor
   */
  public void setScaleX(final double scaleX) {
    // The check runs before the value is passed to the core symbol, so the core never receives an
    // invalid double.
    ArgumentChecks.checkNotNaN(scaleX, "scaleX");
    mCorePictureFillSymbol.setScaleX(scaleX);
  }

  /**
   * Sets the y-scale factor of the picture fill symbol.
   * @param scaleY the y-scale factor
   */
  public void setScaleY(final double scaleY) {
    ArgumentChecks.checkNotNaN(scaleY, "scaleY");
    mCorePictureFillSymbol.setScaleY(scaleY);
  }

  /**
   * Sets the width of the picture fill symbol.
   * @param width the width
   */
  public void setWidth(float width) {
    ArgumentChecks.checkNotNegative(width, "width");
    mCorePictureFillSymbol.setWidth(width);
  }

  /**
   * Returns a new multilayer symbol based on this symbol.
   * @return a new multilayer symbol based on this symbol.
   */
  public MultilayerPolygonSymbol toMultilayerSymbol() {
    return MultilayerPolygonSymbol.createFromInternal(mCorePictureFillSymbol.toMultilayerSymbol());
  }

}
