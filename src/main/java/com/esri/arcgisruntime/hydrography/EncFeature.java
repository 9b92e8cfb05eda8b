package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreENCFeature;
import com.esri.arcgisruntime.internal.jni.CoreMapView;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.KeyCheckedDictionary;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Map;

/**
 * Represents an Electronic Navigational Chart (ENC) object.
 */
public final class EncFeature implements GeoElement {

  private final CoreENCFeature mCoreENCFeature;

  /**
   * Both are filled lazily on first access; mGeometry is also overwritten by setGeometry.
   */
  private KeyCheckedDictionary mAttributeMap;
  private Geometry mGeometry;

  /**
   * Creates the Feature from an internal feature.
   *
   * @param encFeature the internal Feature
   */
  private EncFeature(CoreENCFeature encFeature) {
    mCoreENCFeature = encFeature;
  }

  public static EncFeature createFromInternal(CoreENCFeature coreENCFeature) {
    // A null native feature maps to null; each non-null call gives a new wrapper with its own
    // caches.
    return coreENCFeature != null ? new EncFeature(coreENCFeature) : null;
  }

  /**
   * Computes the location where a callout should be placed for an ENC feature.
   *
   * @param location       default location that should be used for the callout, may be null
   * @param mapView        the map view being viewed, may be null
   * @return the location of the anchor for the callout
   */
  @Override
  public Point computeCalloutLocation(Point location, MapView mapView) {
    // Either argument may be null, and null is passed on to the native call as is.
    final CoreMapView internalView = mapView != null ? mapView.getInternal() : null;
    final CorePoint internal = location == null ? null : location.getInternal();
    return CoreConverter
        .toGeometry(mCoreENCFeature.computeCalloutLocation(internal, internalView));
  }

  /**
   * Gets the acronym for the object represented by this ENC feature.
   *
   * @return the acronym
   */
  public String getAcronym() {
    return mCoreENCFeature.getAcronym();
  }

  /**
   * Gets a human readable description for a specified attribute value.
   *
   * @param attributeValue the attribute value
   * @return the attribute description
   */
  public String getAttributeDescription(String attributeValue) {
    return mCoreENCFeature.getAttributeDescription(attributeValue);
  }

  /**
   * A map of the attribute fields and their values for the ENC object represented by this feature.
   */
  @Override
  public Map<String, Object> getAttributes() {
    if (mAttributeMap == null) {
      // Wrapped on first call and then reused, so all callers share one map instance.
      mAttributeMap = new KeyCheckedDictionary(mCoreENCFeature.getAttributes());
    }
    return mAttributeMap;
  }

  /**
   * Gets the description of the object represented by this ENC feature.
   *
   * @return the description
   */
  public String getDescription() {
    return mCoreENCFeature.getDescription();
  }

  /**
   * The geometry of this Geo Element.
   *
   * @return the geometry
   */
  @Override
  public Geometry getGeometry() {
    if (mGeometry == null) {
      mGeometry = CoreConverter.toGeometry(mCoreENCFeature.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Returns the wrapped native feature itself, not a copy.
   */
  public CoreENCFeature getInternal() {
    return mCoreENCFeature;
  }

  /**
   * Sets the geometry for this GeoElement.
   *
   * @param geometry geometry to assign to this GeoElement
   */
  @Override
  public void setGeometry(Geometry geometry) {
    // The cache and the native feature are updated together so getGeometry returns the value just
    // set; a null geometry is passed through to both.
    mGeometry = geometry;
    mCoreENCFeature.setGeometry(geometry == null ? null : geometry.getInternal());
  }
}
