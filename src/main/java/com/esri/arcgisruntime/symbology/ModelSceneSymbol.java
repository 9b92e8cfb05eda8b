/*
 * Wraps a native model scene symbol so it can be loaded and can serve requests. Construction
 * checks the URI and scale, then hands the core object both to the superclass and to a
 * LoadableDelegate. Every load call and listener method is forwarded to that delegate. When the
 * core raises a request, the delegate calls back through applyRequest into handleRequest, which
 * passes it to this symbol's RequestHandler. Credential and request configuration live only in
 * fields here.
 */
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreModelSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

/**
 * Represents a 3D model symbol used for visualizing points in scenes.
 */
public final class ModelSceneSymbol extends MarkerSceneSymbol implements Loadable, RemoteResource {

  private final CoreModelSceneSymbol mCoreModelSceneSymbol;
  private final LoadableDelegate mLoadableInner;
  /**
   * The setter and getter read and write only this field; nothing in this class passes it to the
   * core symbol.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private final RequestHandler mRequestHandler = new RequestHandler();

  private void applyRequest(CoreRequest coreRequest) {
    handleRequest(coreRequest);
  }

  /**
   * The delegate is built after super so it can take this::applyRequest. Core requests raised
   * during loading then reach mRequestHandler.
   */
  private ModelSceneSymbol(CoreModelSceneSymbol coreModelSceneSymbol) {
    super(coreModelSceneSymbol);
    this.mCoreModelSceneSymbol = coreModelSceneSymbol;
    mLoadableInner = new LoadableDelegate(this, coreModelSceneSymbol, this::applyRequest);
  }

  /**
   * Validation lives in a static helper because it must run inside the this(...) argument, before
   * any constructor body. The scale is narrowed to float, so 2.5 becomes 2.5f.
   */
  private static CoreModelSceneSymbol createCoreSymbol(String uri, double scale) {
    ArgumentChecks.checkNotEmpty(uri, "uri");
    ArgumentChecks.checkPositive(scale, "scale");
    return new CoreModelSceneSymbol(uri, (float) scale);
  }

  private void handleRequest(CoreRequest coreRequest) {
    this.mRequestHandler.process(coreRequest, this);
  }

  /**
   * Lets code that holds only a core request send it down the same applyRequest path the delegate
   * uses.
   */
  public static void attachRequest(ModelSceneSymbol instance, CoreRequest coreRequest) {
    instance.applyRequest(coreRequest);
  }

  /**
   * A null core yields null instead of a wrapper. Each non-null call builds a new wrapper with its
   * own delegate and handler.
   */
  public static ModelSceneSymbol createFromInternal(CoreModelSceneSymbol coreModelSceneSymbol) {
    return coreModelSceneSymbol != null ? new ModelSceneSymbol(coreModelSceneSymbol) : null;
  }

  public ModelSceneSymbol(String uri, double scale) {
    this(createCoreSymbol(uri, scale));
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

  public SymbolSizeUnits getSymbolSizeUnits() {
    // Maps the core enum back to the public SymbolSizeUnits by CoreConverter.
    return CoreConverter.convertEnum(mCoreModelSceneSymbol.getSymbolSizeUnits(), com.esri.arcgisruntime.symbology.SymbolSizeUnits.class);
  }

  @Override
  public String getUri() {
    return null;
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
    this.mCredential = credential;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    this.mRequestConfiguration = requestConfiguration;
  }

  public void setSymbolSizeUnits(SymbolSizeUnits symbolSizeUnits) {
    // Null is rejected before conversion, so the core setter never receives it.
    ArgumentChecks.checkNotNull(symbolSizeUnits, "symbolSizeUnits");
    this.mCoreModelSceneSymbol.setSymbolSizeUnits(com.esri.arcgisruntime.internal.util.CoreConverter.convertEnum(symbolSizeUnits, com.esri.arcgisruntime.internal.jni.SymbolSizeUnits.class));
  }
}
