package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareDelegate;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.internal.util.NativeList;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.ogc.wms.WmsLayerInfo;
import com.esri.arcgisruntime.ogc.wms.WmsVersion;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Wraps a CoreWMSLayer. Time-aware calls go to a TimeAwareDelegate. The credential and request
 * configuration live only in this wrapper's fields, and are reached when requests are handled.
 */
public final class WmsLayer extends ImageAdjustmentLayer implements RemoteResource, TimeAware {

  private final CoreWMSLayer mCoreWmsLayer;
  private final TimeAwareDelegate mTimeAwareImpl;
  private static final WrapperCache.WrapperCallback<CoreWMSLayer, WmsLayer>
      WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreWMSLayer, WmsLayer>() {

    @Override
    public WmsLayer create(CoreWMSLayer coreObject) {
      // Wrappers built by the cache pass false because the cache stores the result itself.
      return new WmsLayer(coreObject, false);
    }
  };

  private static final WrapperCache<CoreWMSLayer, WmsLayer> WRAPPER_CACHE = new WrapperCache<>(
      WRAPPER_CALLBACK);

  private RequestConfiguration mRequestConfiguration;
  private Credential mCredential;
  private ListenableList<WmsSublayer> mSublayerList;
  private NativeMapWrapper<String, String> mCustomParameters;

  /**
   * Both the URL and the layer names must be non-empty; the checks run before the core layer is
   * created.
   */
  private static CoreWMSLayer createCoreLayer(String url, Iterable<String> layerNames) {
    ArgumentChecks.checkNotEmpty(url, "url");
    ArgumentChecks.checkNotEmpty(layerNames, "layerNames");

    return new CoreWMSLayer(url, ElementFactory.toCoreArray(layerNames, String.class));
  }

  /**
   * An empty set of layer infos is rejected before conversion.
   */
  private static CoreWMSLayer createCoreLayer(Iterable<WmsLayerInfo> layerInfos) {
    ArgumentChecks.checkNotEmpty(layerInfos, "layerInfos");

    return new CoreWMSLayer(ElementFactory.toCoreArray(layerInfos, WmsLayerInfo.class));
  }

  private WmsLayer(CoreWMSLayer coreWMSLayer, boolean addToCache) {
    super(coreWMSLayer);

    mCoreWmsLayer = coreWMSLayer;

    // Registering here lets createFromInternal on this core layer return this instance.
    if (addToCache) {
      WRAPPER_CACHE.put(this, mCoreWmsLayer);
    }

    // The delegate is given both this wrapper and the core layer.
    mTimeAwareImpl = new TimeAwareDelegate(this, coreWMSLayer);
  }

  /**
   * Constructs a WMS layer from a uri and a list of layers.
   *
   * @param uri        uri of the layer
   * @param layerNames names of the layers
   */
  public WmsLayer(String uri, Iterable<String> layerNames) {
    this(createCoreLayer(uri, layerNames), true);
  }

  /**
   * Constructs a WMS layer from WMS layer infos.
   *
   * @param layerInfoGroup the layer infos
   */
  public WmsLayer(Iterable<WmsLayerInfo> layerInfoGroup) {
    this(createCoreLayer(layerInfoGroup), true);
  }

  public static WmsLayer createFromInternal(CoreWMSLayer coreWMSLayer) {
    return coreWMSLayer != null ? WRAPPER_CACHE.get(coreWMSLayer) : null;
  }

  /**
   * The core layer is cloned, but the credential and request configuration are held in this
   * wrapper's fields, so they are copied onto the new wrapper separately. A null value stays null.
   */
  public WmsLayer copy() {
    WmsLayer result = WmsLayer.createFromInternal((CoreWMSLayer) mCoreWmsLayer.clone());
    result.setCredential(mCredential == null ? null : mCredential.copy());
    result.setRequestConfiguration(
        mRequestConfiguration == null ? null : mRequestConfiguration.copy());
    return result;
  }

  @Override
  public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    mTimeAwareImpl.addFullTimeExtentChangedListener(listener);
  }

  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Returns the custom parameters of the layer.
   *
   * @return map of custom parameters
   */
  public Map<String, String> getCustomParameters() {

    // return the map from cache if already set
    if (mCustomParameters != null) {
      return mCustomParameters;
    }

    // convert the underlying map and fill the cache
    mCustomParameters = new NativeMapWrapper<>(mCoreWmsLayer.getCustomParameters());
    return mCustomParameters;
  }

  @Override
  public TimeExtent getFullTimeExtent() {
    return mTimeAwareImpl.getFullTimeExtent();
  }

  /**
   * Returns lists of WMS layer infos
   *
   * @return lists of WMS layer infos
   */
  public List<WmsLayerInfo> getLayerInfos() {
    // A new read-only view is built on every call; unlike the sublayers, it is not cached.
    NativeList<WmsLayerInfo> nativeList = new NativeList<>(mCoreWmsLayer.getLayerInfos());
    return Collections.unmodifiableList(nativeList);
  }

  /**
   * Returns the names of the WMS layers in a list.
   *
   * @return list of names
   */
  public List<String> getLayerNames() {
    // Also rebuilt on every call and returned read-only.
    return Collections.unmodifiableList(new NativeList<>(mCoreWmsLayer.getLayerNames()));
  }

  /**
   * Gets the preferred image format used by this layer.
   *
   * @return preferredImageFormat One of the enumeration values.
   */
  public ArcGISMapImageLayer.ImageFormat getPreferredImageFormat() {
    return CoreConverter.toImageFormat(mCoreWmsLayer.getPreferredImageFormat());
  }

  /**
   * Gets the rate in milliseconds at which the layer may refresh itself.
   *
   * @return refresh interval in milliseconds
   * @see #setRefreshInterval(long)
   */
  public long getRefreshInterval() {
    return mCoreWmsLayer.getRefreshInterval();
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Returns the sublayer objects of this layer.
   */
  public ListenableList<WmsSublayer> getSublayers() {
    // The list is created on the first call, and the same instance is returned afterwards.
    if (mSublayerList == null) {
      mSublayerList = new ObservableNativeList<>(null, mCoreWmsLayer.getSublayers());
    }
    return mSublayerList;
  }

  @Override
  public TimeValue getTimeInterval() {
    return mTimeAwareImpl.getTimeInterval();
  }

  @Override
  public TimeValue getTimeOffset() {
    return mTimeAwareImpl.getTimeOffset();
  }

  /**
   * Gets the URI of the layer
   *
   * @return URI of the layer
   */
  @Override
  public String getUri() {
    return mCoreWmsLayer.getURL();
  }

  /**
   * Gets the WMS version of the service.
   */
  public WmsVersion getVersion() {
    return CoreConverter.toVersion(mCoreWmsLayer.getVersion());
  }

  @Override
  public boolean isTimeFilteringEnabled() {
    return mTimeAwareImpl.isTimeFilteringEnabled();
  }

  @Override
  public boolean isTimeFilteringSupported() {
    return mTimeAwareImpl.isTimeFilteringSupported();
  }

  @Override
  public void onRequestRequired(CoreRequest operationData) {
    // This layer is passed as the remote resource, so its credential and request configuration are
    // available while the request is handled.
    mRequestHandler.handleRequest(operationData, this);
  }

  @Override
  public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    return mTimeAwareImpl.removeFullTimeExtentChangedListener(listener);
  }

  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public void setIsTimeFilteringEnabled(boolean timeFilteringEnabled) {
    mTimeAwareImpl.setIsTimeFilteringEnabled(timeFilteringEnabled);
  }

  /**
   * Sets the preferred image format of the layer.
   *
   * @param imageFormat a preferred image format.
   */
  public void setPreferredImageFormat(ArcGISMapImageLayer.ImageFormat imageFormat) {
    // Null is rejected before conversion to the core enum.
    ArgumentChecks.checkNotNull(imageFormat, "imageFormat");
    mCoreWmsLayer.setPreferredImageFormat(CoreConverter.convertEnum(imageFormat, com.esri.arcgisruntime.internal.jni.MapServiceImageFormat.class));
  }

  /**
   * Sets the rate at which the layer may refresh itself.
   *
   * @param refreshIntervalMilliseconds desired refresh interval in milliseconds
   * @see #getRefreshInterval()
   */
  public void setRefreshInterval(long refreshIntervalMilliseconds) {
    // Negative intervals are rejected; zero is accepted.
    ArgumentChecks.checkNotNegative(refreshIntervalMilliseconds, "refreshIntervalMilliseconds");
    mCoreWmsLayer.setRefreshInterval(refreshIntervalMilliseconds);
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public void setTimeOffset(TimeValue timeOffset) {
    mTimeAwareImpl.setTimeOffset(timeOffset);
  }
}
