package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;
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
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;

/**
 * A marker symbol whose picture comes from a URL or from an in-memory converter, loaded through
 * the core load cycle.
 */
public final class PictureMarkerSymbolImpl extends MarkerSymbol implements Loadable, RemoteResource{

  private final CorePictureMarkerSymbol mCorePictureMarkerSymbol;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final LoadableDelegate mLoadableInner;
  private ImageToRawByteConverter mImageToRawByteConverter;

  public PictureMarkerSymbolImpl(String url) {
    this(url, null);
  }
  public static PictureMarkerSymbolImpl createFromInternal(CorePictureMarkerSymbol impl2) {

    if(impl2 == null){
      return null;
    }
    return new PictureMarkerSymbolImpl(impl2);
  }

  public PictureMarkerSymbolImpl(String url, RequestConfiguration requestConfiguration) {
    this(createCoreFromUrl(url));
    // Assigned after the core symbol is wrapped, so it applies only to requests made after
    // construction.
    mRequestConfiguration = requestConfiguration;
  }

  private void handleRequest(CoreRequest request) {
    dispatchRequest(request);
  }

  private static CorePictureMarkerSymbol createCoreFromUrl(String url) {
    ArgumentChecks.checkNotEmpty(url, "url");
    return new CorePictureMarkerSymbol(url);
  }

  public PictureMarkerSymbolImpl(ImageToRawByteConverter imageToRawByteConverter) {
    this(createCoreFromConverter(imageToRawByteConverter));
    // The converter must be stored so that requests for this symbol's "raw" URI can obtain the
    // bytes.
    mImageToRawByteConverter = imageToRawByteConverter;
  }

  /**
   * Creates a CorePictureMarkerSymbol with a raw image uri constructed using the hash code of the converter passed
   * @param imageToRawByteConverter an ImageToRawByteConverter instance required
   * @return the new native PictureMarkerSymbol
   */
  private static CorePictureMarkerSymbol createCoreFromConverter(ImageToRawByteConverter imageToRawByteConverter) {
    if (imageToRawByteConverter == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "imageToByteConverter"));
    }
    // The URI is "raw" followed by the converter's hash code, for example "raw12345". The loader
    // sends such URIs to the converter, and two converters with equal hash codes get the same URI.
    return new CorePictureMarkerSymbol("raw" + imageToRawByteConverter.hashCode());
  }

  /**
   * Wraps the given core picture marker symbol.
   *
   * @param impl2 the core picture marker symbol to wrap
   */
  public PictureMarkerSymbolImpl(CorePictureMarkerSymbol impl2) {
    super(impl2);
    mLoadableInner = new LoadableDelegate(this, impl2,
        request -> PictureMarkerSymbolImpl.forwardRequest(this, request));
    mCorePictureMarkerSymbol = impl2;
  }
  private static void validateRange(float value, String name) {
    // Both ends are inclusive, so 0 and 1 pass.
    if (value < 0 || value > 1) {
      throw new IllegalArgumentException(String.format("Parameter %s is out of range", name));
    }
  }

  public CoreImage getImage() {
    return mCorePictureMarkerSymbol.getImage();
  }

  /**
   * Dispatches a request using the RequestHandler if it contains a URI or ImageRequestLoader when a raw byte array
   * should be loaded instead.
   * @param request a request object containing either a url or raw byte array URI
   */
  private void dispatchRequest(CoreRequest request) {
    // Anything that is not a remote URL, including "raw" URIs, goes to the background loader.
    if (StringUtils.isRemoteUrl(request.getURI())) {
      mRequestHandler.execute(request, this);
    } else {
      ImageRequestLoader imageRequestLoader = new ImageRequestLoader(request, mImageToRawByteConverter);
      imageRequestLoader.execute();
    }
  }

  public static void forwardRequest(PictureMarkerSymbolImpl handler, CoreRequest coreRequest) {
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

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Gets the height of the symbol.
   * @return symbol height
   */
  public float getHeight() {
    return mCorePictureMarkerSymbol.getHeight();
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
   * Gets the opacity of the marker symbol, from 0 to 1.
   * @return opacity
   */
  public float getOpacity() {
    return mCorePictureMarkerSymbol.getOpacity();
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public String getUri() {
    return mCorePictureMarkerSymbol.getURL();
  }

  /**
   * Gets the width of the symbol.
   * @return symbol width
   */
  public float getWidth() {
    return mCorePictureMarkerSymbol.getWidth();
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

  /**
   * Sets the height of the marker symbol.
   *
   * @param height the height of the marker symbol; must not be negative
   */
  public void setHeight(float height) {
    // Zero is accepted; only negative values are rejected.
    if (height < 0) {
      throw new IllegalArgumentException("Height can't be less than 0.");
    }
    mCorePictureMarkerSymbol.setHeight(height);
  }

  /**
   * Sets the opacity of the marker symbol from 0 to 1.
   *
   * @param opacity Opacity of symbol from 0 to 1.
   */
  public void setOpacity(float opacity) {
    validateRange(opacity, "opacity");
    mCorePictureMarkerSymbol.setOpacity(opacity);
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Sets the width of the marker symbol.
   *
   * @param width the width of the marker symbol; must not be negative
   */
  public void setWidth(float width) {
    if (width < 0) {
      throw new IllegalArgumentException("Width can't be less than 0.");
    }
    mCorePictureMarkerSymbol.setWidth(width);
  }

  /**
   * Returns a new multilayer symbol based on this symbol.
   * @return a new multilayer symbol based on this symbol.
   */
  public MultilayerPointSymbol toMultilayerSymbol() {
    return MultilayerPointSymbol.createFromInternal(mCorePictureMarkerSymbol.toMultilayerSymbol());
  }

}
