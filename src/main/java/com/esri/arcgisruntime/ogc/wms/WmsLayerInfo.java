package com.esri.arcgisruntime.ogc.wms;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayerInfo;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.Collections;
import java.util.List;

/**
 * Wrappers come from a cache keyed by the native layer info, so the same native object maps to one
 * wrapper.
 */
public final class WmsLayerInfo {
  private static final WrapperCache.Factory<CoreWMSLayerInfo, WmsLayerInfo> WRAPPER_CALLBACK = new WrapperCache.Factory<CoreWMSLayerInfo, WmsLayerInfo>() {
    @Override
    public WmsLayerInfo create(CoreWMSLayerInfo coreWmsLayerInfo) {
      // Created with register false; the cache itself records the wrappers it makes, so
      // registering here would add the entry twice.
      return new WmsLayerInfo(coreWmsLayerInfo, false);
    }
  };
  private static final WrapperCache<CoreWMSLayerInfo, WmsLayerInfo> WRAPPER_CACHE = new WrapperCache<CoreWMSLayerInfo, WmsLayerInfo>(
      WRAPPER_CALLBACK);

  private final CoreWMSLayerInfo mCoreWmsLayerInfo;
  private Envelope mExtent;
  private List<String> mKeywords;
  private List<SpatialReference> mSpatialReferences;
  private List<String> mStyles;
  private List<WmsLayerInfo> mSublayerInfos;

  private WmsLayerInfo(CoreWMSLayerInfo coreWMSLayerInfo, boolean register) {
    mCoreWmsLayerInfo = coreWMSLayerInfo;

    // Only a wrapper built outside the cache registers itself. The shown code never passes true.
    if (register) {
      WRAPPER_CACHE.put(this, coreWMSLayerInfo);
    }
  }

  /**
   * Creates a {@link WmsLayerInfo} from an internal {@link CoreWMSLayerInfo}.
   *
   * @param coreWmsLayerInfo the core WMS layer info
   * @return an instance of this class
   * @exclude
   */
  public static WmsLayerInfo createFromInternal(CoreWMSLayerInfo coreWmsLayerInfo) {
    // Looks up or creates through the cache instead of constructing directly, which keeps wrappers
    // shared per native object.
    return coreWmsLayerInfo != null ? WRAPPER_CACHE.get(coreWmsLayerInfo) : null;
  }

  /**
   * Returns the description of this layer.
   *
   * @return description of this layer
   */
  public String getDescription() {
    final CoreWMSLayerInfo CoreWMSLayerInfo = this.mCoreWmsLayerInfo;

    return CoreWMSLayerInfo.getDescription();
  }

  /**
   * Returns the extent of this layer.
   *
   * @return extent of this layer
   */
  public Envelope getExtent() {
    // Extent and the lists below are converted once and kept. Scalar properties are read from the
    // native object on every call.
    if (mExtent == null) {
      final CoreWMSLayerInfo CoreWMSLayerInfo = this.mCoreWmsLayerInfo;

      mExtent = Envelope.createFromInternal(CoreWMSLayerInfo.getExtent());
    }
    return mExtent;
  }

  /**
   * Returns the fixed image height for this layer.
   *
   * @return fixed image height for this layer
   */
  public int getFixedImageHeight() {
    final CoreWMSLayerInfo CoreWMSLayerInfo = this.mCoreWmsLayerInfo;

    return CoreWMSLayerInfo.getFixedImageHeight();
  }

  /**
   * Returns the fixed image width for this layer.
   *
   * @return fixed image width for this layer
   */
  public int getFixedImageWidth() {
    final CoreWMSLayerInfo CoreWMSLayerInfo = this.mCoreWmsLayerInfo;

    return CoreWMSLayerInfo.getFixedImageWidth();
  }

  /**
   * @return the internal delegate
   * @exclude
   */
  public CoreWMSLayerInfo getInternal() {
    return mCoreWmsLayerInfo;
  }

  /**
   * Returns the keywords for this layer.
   *
   * @return keywords for this layer
   */
  public List<String> getKeywords() {
    if (mKeywords == null) {
      final CoreWMSLayerInfo CoreWMSLayerInfo = this.mCoreWmsLayerInfo;

      mKeywords = ListConverter.toList(CoreWMSLayerInfo.getKeywords());
    }
    return mKeywords;
  }

  /**
   * Returns the name of this layer.
   *
   * @return name of this layer
   */
  public String getName() {
    final CoreWMSLayerInfo CoreWMSLayerInfo = this.mCoreWmsLayerInfo;

    return CoreWMSLayerInfo.getName();
  }

  /**
   * Returns the spatial references supported by this layer.
   *
   * @return spatial references supported by this layer
   */
  public List<SpatialReference> getSpatialReferences() {
    if (mSpatialReferences == null) {
      final CoreWMSLayerInfo CoreWMSLayerInfo = this.mCoreWmsLayerInfo;

      mSpatialReferences = ListConverter
          .toList(CoreWMSLayerInfo.getSpatialReferences());
    }
    return mSpatialReferences;
  }

  /**
   * Returns the styles for this layer.
   *
   * @return styles for this layer
   */
  public List<String> getStyles() {
    if (mStyles == null) {
      final CoreWMSLayerInfo CoreWMSLayerInfo = this.mCoreWmsLayerInfo;

      mStyles = ListConverter.toList(CoreWMSLayerInfo.getStyles());
    }
    return mStyles;
  }

  /**
   * Returns the WmsLayerInfo for each of the sublayers in this layer.
   *
   * @return WmsLayerInfo for each of the sublayers in this layer
   */
  public List<WmsLayerInfo> getSublayerInfos() {
    if (mSublayerInfos == null) {
      final CoreWMSLayerInfo CoreWMSLayerInfo = this.mCoreWmsLayerInfo;
      // The sublayer list is read-only to callers; its items are resolved from the native
      // collection.
      mSublayerInfos = Collections.unmodifiableList(
          new CacheFileResolver<>(CoreWMSLayerInfo.getSublayerInfos()));
    }
    return mSublayerInfos;
  }

  /**
   * Returns the title of this layer.
   *
   * @return title of this layer
   */
  public String getTitle() {
    final CoreWMSLayerInfo CoreWMSLayerInfo = this.mCoreWmsLayerInfo;

    return CoreWMSLayerInfo.getTitle();
  }

  /**
   * Returns true if this layer is opaque.
   *
   * @return true if this layer is opaque
   */
  public boolean isOpaque() {
    final CoreWMSLayerInfo CoreWMSLayerInfo = this.mCoreWmsLayerInfo;

    return CoreWMSLayerInfo.isOpaque();
  }

  /**
   * Returns true if this layer is queryable.
   *
   * @return true if this layer is queryable
   */
  public boolean isQueryable() {
    final CoreWMSLayerInfo CoreWMSLayerInfo = this.mCoreWmsLayerInfo;

    return CoreWMSLayerInfo.isQueryable();
  }
}
