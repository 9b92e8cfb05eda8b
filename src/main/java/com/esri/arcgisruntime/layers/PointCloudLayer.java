/*
 * Wraps a native point cloud layer built from a URI or a portal item, with one wrapper per core
 * layer kept in WRAPPER_CACHE. Altitude offset and URI are read from and written to the core
 * layer. Credential and request configuration are held only in this wrapper, and they reach
 * requests because onRequestRequired hands this object to the request handler.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CorePointCloudLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

public final class PointCloudLayer extends Layer implements RemoteResource {

  private static final WrapperCache.WrapperCallback<CorePointCloudLayer, PointCloudLayer> WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CorePointCloudLayer, PointCloudLayer>() {
    @Override
    public PointCloudLayer create(CorePointCloudLayer coreObj) {
      // Wrappers made by the cache get no portal item, so their item is converted from the core
      // layer's own item.
      return new PointCloudLayer(coreObj, null, false);
    }
  };
  private static final WrapperCache<CorePointCloudLayer, PointCloudLayer> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
  private final CorePointCloudLayer mCorePointCloudLayer;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  private PointCloudLayer(CorePointCloudLayer coreObj, PortalItem portalItem, boolean isInWrapperCache) {
    super(coreObj);
    mCorePointCloudLayer = coreObj;
    // A portal item given by the caller is kept as that same object instead of a conversion of the
    // core's item.
    if (portalItem == null) {
      mItem = CoreConverter.toItem(coreObj.getItem());
    } else {
      mItem = portalItem;
    }
    // The public constructors pass true so the new wrapper is registered for its core layer; the
    // cache callback passes false.
    if (isInWrapperCache) {
      WRAPPER_CACHE.put(this, coreObj);
    }
  }

  public PointCloudLayer(String uri) {
    this(createCoreLayerFromUri(uri), null, true);
  }

  public static PointCloudLayer createFromInternal(CorePointCloudLayer coreObj) {
    return coreObj != null ? WRAPPER_CACHE.get(coreObj) : null;
  }

  private static CorePointCloudLayer createCoreLayerFromUri(String uri) {
    // An empty uri is rejected before the native layer is created.
    ArgumentChecks.checkNotEmpty(uri, "uri");
    return new CorePointCloudLayer(uri);
  }

  @Override
  public CorePointCloudLayer getInternal() {
    return mCorePointCloudLayer;
  }

  public PointCloudLayer(PortalItem portalItem) {
    this(createCoreLayer(portalItem), portalItem, true);
  }

  private static CorePointCloudLayer createCoreLayer(PortalItem portalItem) {
    // A null portalItem is rejected; its native object is what the core layer is built from.
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    return new CorePointCloudLayer(portalItem.getInternal());
  }

  /**
   * Gets the altitude offset.
   */
  public double getAltitudeOffset() {
    return mCorePointCloudLayer.getAltitudeOffset();
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public String getUri() {
    return mCorePointCloudLayer.getURI();
  }

  @Override
  public void onRequestRequired(CoreRequest request) {
    // Passing this, not a URI-only resource as MobileBasemapLayer does, lets the credential and
    // configuration set here apply to the request.
    mRequestHandler.handleRequest(request, this);
  }

  /**
   * Sets the altitude offset.
   *
   * @param value the offset
   */
  public void setAltitudeOffset(double value) {
    mCorePointCloudLayer.setAltitudeOffset(value);
  }

  /**
   * Assigns credentials to be used with a remote resource.
   */
  @Override
  public void setCredential(Credential value) {
    mCredential = value;
  }

  /**
   * Assigns a configuration to be used with a remote resource.
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration value) {
    mRequestConfiguration = value;
  }
}
