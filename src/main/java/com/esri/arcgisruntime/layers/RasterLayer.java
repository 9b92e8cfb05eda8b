/*
 * Wraps a native raster layer built from a Raster or a portal item, with one wrapper per core
 * layer registered in WRAPPER_CACHE. The constructor fills in the raster, the item and a
 * TimeAwareDelegate, and every time filtering, offset, interval and extent call is forwarded to
 * that delegate. When no raster was given, it is converted from the core on first demand. The
 * renderer is kept only in a Java field filled by setRasterRenderer. Requests from the layer go to
 * the inherited handler with a resource made from the request URI and no credential or
 * configuration.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareDelegate;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRasterLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.raster.Raster;
import com.esri.arcgisruntime.raster.RasterRenderer;

public final class RasterLayer extends ImageAdjustmentLayer implements TimeAware {

  private static final WrapperCache.WrapperCallback<CoreRasterLayer, RasterLayer> WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreRasterLayer, RasterLayer>() {

    @Override
    public RasterLayer create(CoreRasterLayer coreObject) {
      // Cache-built wrappers get the core's raster converted up front and no portal item, so their
      // item comes from the core layer.
      return new RasterLayer(coreObject, CoreConverter.toRaster(coreObject.getRaster()), null, false);
    }
  };
  private static final WrapperCache<CoreRasterLayer, RasterLayer> WRAPPER_CACHE = new WrapperCache<CoreRasterLayer, RasterLayer>(WRAPPER_CALLBACK);

  private final CoreRasterLayer mCoreRasterLayer;
  private final TimeAwareDelegate mTimeAwareImpl;
  private Raster mRaster;
  private RasterRenderer mRasterRenderer;
  

  public RasterLayer(Raster raster) {
    // The given raster is stored, so getRaster returns the caller's own object rather than a
    // conversion.
    this(createCoreLayerFromRaster(raster), raster, null, true);
  }

  private static CoreRasterLayer createCoreLayerFromRaster(Raster raster) {
    ArgumentChecks.checkNotNull(raster, "raster");
    return new CoreRasterLayer(raster.getInternal());
  }

  public RasterLayer(PortalItem portalitem) {
    // No raster is passed here, so getRaster converts the core's raster on first use.
    this(createCoreLayerFromPortalItem(portalitem), null, portalitem, true);
    mItem = portalitem;
  }

  private static CoreRasterLayer createCoreLayerFromPortalItem(PortalItem portalItem) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    return new CoreRasterLayer(portalItem.getInternal());
  }

  private RasterLayer(CoreRasterLayer coreObject, Raster raster, PortalItem store, boolean putInCache) {
    super(coreObject);
    mCoreRasterLayer = coreObject;
    mRaster = raster;
    // store is the portal item; when it is null the item is converted from the core layer.
    if (store == null) {
      mItem = CoreConverter.toItem(coreObject.getItem());
    } else {
      mItem = store;
    }
    if (putInCache) {
      WRAPPER_CACHE.put(this, coreObject);
    }
    // Built as the last step, after the cache put, and used by each of the time-related methods
    // below.
    mTimeAwareImpl = new TimeAwareDelegate(this, coreObject);
  }

  @Override
  public CoreRasterLayer getInternal() {
    return mCoreRasterLayer;
  }

  public static RasterLayer createFromInternal(CoreRasterLayer coreRasterLayer) {
    return coreRasterLayer != null ? WRAPPER_CACHE.get(coreRasterLayer) : null;
  }

  @Override
  public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    mTimeAwareImpl.addFullTimeExtentChangedListener(listener);
  }
  
  /**
  *
  * This function is used to get a copy of this layer, this object will now have a new 
  * engine/native pointer initialized.
  * @return a copy of the Layer.
  */
 public RasterLayer copy() {
   // The clone goes through createFromInternal. If the cache builds a wrapper for it, that
   // wrapper's raster is converted from the cloned core and its renderer field starts null,
   // because only setRasterRenderer fills that field.
   return RasterLayer.createFromInternal((CoreRasterLayer) mCoreRasterLayer.clone());
 }

  @Override
  public TimeExtent getFullTimeExtent() {
    return mTimeAwareImpl.getFullTimeExtent();
  }

  public Raster getRaster() {
    // A null field means no raster was given or none was converted yet; a non-null conversion is
    // kept for later calls.
    if (mRaster == null) {
      mRaster = CoreConverter.toRaster(mCoreRasterLayer.getRaster());
    }
    return mRaster;
  }

  /**
   * Gets this layer's raster renderer.
   */
  public RasterRenderer getRasterRenderer() {
    // Returns the renderer last passed to setRasterRenderer on this wrapper, or null if none has
    // been set through it; the core layer is not queried.
    return mRasterRenderer;
  }

  /**
   * Gets the time interval.
   */
  @Override
  public TimeValue getTimeInterval() {
    return mTimeAwareImpl.getTimeInterval();
  }

  /**
   * Gets the time offset.
   */
  @Override
  public TimeValue getTimeOffset() {
    return mTimeAwareImpl.getTimeOffset();
  }

  /**
   * Check whether time filtering of the raster layer is enabled.
   */
  @Override
  public boolean isTimeFilteringEnabled() {
    return mTimeAwareImpl.isTimeFilteringEnabled();
  }

  /**
   * Returns whether the raster layer supports time filtering.
   */
  @Override
  public boolean isTimeFilteringSupported() {
    return mTimeAwareImpl.isTimeFilteringSupported();
  }

  @Override
  public void onRequestRequired(CoreRequest readOnlyRequest) {
    mRequestHandler.handleRequest(readOnlyRequest, new HttpRemoteResource(readOnlyRequest.getURI(), null, null));
  }

  @Override
  public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    return mTimeAwareImpl.removeFullTimeExtentChangedListener(listener);
  }

  /**
   * Enables/disables time filtering on this layer.
   *
   * @see #isTimeFilteringEnabled
   */
  @Override
  public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
    mTimeAwareImpl.setIsTimeFilteringEnabled(isTimeFilteringEnabled);
  }

  /**
   * Sets this layer's raster renderer.
   */
  public void setRasterRenderer(RasterRenderer value) {
    ArgumentChecks.checkNotNull(value, "rasterRenderer");

    // The core is updated before the field, so if that call throws, the field keeps its old value.
    mCoreRasterLayer.setRasterRenderer(value.getInternal());
    mRasterRenderer = value;
  }

  /**
   * Sets the time offset.
   */
  @Override
  public void setTimeOffset(TimeValue offset) {
    mTimeAwareImpl.setTimeOffset(offset);
  }
}
