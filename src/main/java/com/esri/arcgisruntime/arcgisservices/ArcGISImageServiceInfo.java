package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArcGISImageServiceInfo;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/**
 * Provides information from an image service.
 */
public final class ArcGISImageServiceInfo {

  /**
   * Wrappers built lazily from the core object and kept once they are non-null. A getter whose
   * conversion yields null asks the core again on its next call.
   */
  private List<Field> mFields;
  private Envelope mFullExtent;
  private LayerTimeInfo mLayerTimeInfo;
  private SpatialReference mSpatialReference;
  private List<RenderingRuleInfo> mRenderingRuleInfos;

  /**
   * Never null: the only constructor call is in createFromInternal after a null check.
   */
  private final CoreArcGISImageServiceInfo mCoreArcGISImageServiceInfo;

  private ArcGISImageServiceInfo(CoreArcGISImageServiceInfo coreArcGISImageServiceInfo) {
    mCoreArcGISImageServiceInfo = coreArcGISImageServiceInfo;
  }

  public static ArcGISImageServiceInfo createFromInternal(
      CoreArcGISImageServiceInfo coreArcGISImageServiceInfo) {
    // A null core object gives a null result instead of a wrapper with no backing object.
    return coreArcGISImageServiceInfo != null ? new ArcGISImageServiceInfo(coreArcGISImageServiceInfo) : null;
  }

  /**
   * Gets the desription of contributions to the source data
   *
   * @return String description of contributions
   */
  public String getAttribution() {
    // String and scale values pass straight through and are read from the core on every call.
    return mCoreArcGISImageServiceInfo.getAttribution();
  }

  /**
   * Gets the version of the ArcGISImageServiceInfo.
   *
   * @return the version of the ArcGISImageServiceInfo
   */
  public String getCurrentVersion() {
    return mCoreArcGISImageServiceInfo.getCurrentVersion();
  }

  /**
   * Gets the list of fields available for this ArcGISImageServiceInfo.
   *
   * @return list of fields available for this ArcGISImageServiceInfo.
   */
  public List<Field> getFields() {
    if (mFields == null) {
      // The field list is built once, and the same instance is returned to all later callers.
      mFields = ListConverter.convert(mCoreArcGISImageServiceInfo.getFields());
    }
    return mFields;
  }

  /**
   * Gets the full extent of this ArcGISImageServiceInfo.
   *
   * @return the full extent of this ArcGISImageServiceInfo
   */
  public Envelope getFullExtent() {
    if (mFullExtent == null) {
      mFullExtent = Envelope.createFromInternal(mCoreArcGISImageServiceInfo.getFullExtent());
    }
    return mFullExtent;
  }

  /**
   * Gets the internal object.
   *
   * @return the internal object
   */
  public CoreArcGISImageServiceInfo getInternal() {
    // Returns the wrapped core object itself, the same one every getter reads.
    return mCoreArcGISImageServiceInfo;
  }

  /**
   * Gets the smallest scale value for this ArcGISImageServiceInfo.
   *
   * @return the smallest scale value for this ArcGISImageServiceInfo
   */
  public double getMaxScale() {
    return mCoreArcGISImageServiceInfo.getMaxScale();
  }

  /**
   * Gets the largest scale value for this ArcGISImageServiceInfo.
   *
   * @return the largest sale value for this ArcGISImageServiceInfo
   */
  public double getMinScale() {
    return mCoreArcGISImageServiceInfo.getMinScale();
  }

  /**
   * Gets the name this ArcGISImageServiceInfo.
   *
   * @return the name of this ArcGISImageServiceInfo
   */
  public String getName() {
    return mCoreArcGISImageServiceInfo.getName();
  }

  /**
   * Gets the pixel type this ArcGISImageServiceInfo.
   *
   * @return the pixel type of this ArcGISImageServiceInfo
   */
  public PixelType getPixelType() {
    // Not cached: each call converts the core pixel type again.
    return com.esri.arcgisruntime.internal.util.CoreConverter
        .convert(mCoreArcGISImageServiceInfo.getPixelType());
  }

  /**
   * Gets the list of rendering rules of this ArcGISImageServiceInfo.
   *
   * @return the list of rendering rules of this ArcGISImageServiceInfo
   */
  public List<RenderingRuleInfo> getRenderingRuleInfos() {
    if (mRenderingRuleInfos == null) {
      // Built on first use and then shared, like getFields.
      mRenderingRuleInfos = ListConverter.convert(mCoreArcGISImageServiceInfo.getRenderingRuleInfos());
    }
    return mRenderingRuleInfos;
  }

  /**
   * Gets the spatial reference of this ArcGISImageServiceInfo.
   *
   * @return the spatial reference of this ArcGISImageServiceInfo
   */
  public SpatialReference getSpatialReference() {
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference
          .createFromInternal(mCoreArcGISImageServiceInfo.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Gets the layer time information for this ArcGISImageServiceInfo.
   *
   * @return the layer time information for this ArcGISImageServiceInfo
   */
  public LayerTimeInfo getTimeInfo() {
    if (mLayerTimeInfo == null) {
      // Cached once non-null. A null conversion result is fetched again on the next call.
      mLayerTimeInfo = LayerTimeInfo.createFromInternal(mCoreArcGISImageServiceInfo.getTimeInfo());
    }
    return mLayerTimeInfo;
  }

  /**
   * Gets the url this ArcGISImageServiceInfo.
   *
   * @return the url of this ArcGISImageServiceInfo
   */
  public String getUrl() {
    return mCoreArcGISImageServiceInfo.getURL();
  }
}
