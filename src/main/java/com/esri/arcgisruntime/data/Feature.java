package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreFeature;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.KeyCheckedDictionary;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Map;

/**
 * A {@link Feature} is a single record in the database. It is a member of a {@link FeatureTable} and is
 * characterized by geometry to specify its location in a map, and attributes to contain the properties of the {@link
 * Feature}.
 */
public class Feature implements GeoElement {

  private final CoreFeature mCoreFeature;

  private KeyCheckedDictionary mAttributeMap;
  private FeatureTable mFeatureTable;
  private Geometry mGeometry;

  public Feature(CoreFeature coreFeature) {
    mCoreFeature = coreFeature;
  }

  public static Feature createFromInternal(CoreFeature coreFeature) {
    return coreFeature == null ? null : new Feature(coreFeature);
  }

  /**
   * Called after a successful refresh. It drops cached attribute values and keeps the geometry
   * wrapper only if it still matches the core's current geometry handle.
   */
  void resetCachedValues() {
    checkIsDisposed();

    clearAttributeMap();

    // The cached geometry is discarded only when its handle differs, so an unchanged geometry
    // keeps the same Java object.
    if (mGeometry != null && !mGeometry.getInternal().isEqual(mCoreFeature.getGeometry())) {
      mGeometry = null;
    }
  }

  public void checkIsDisposed() {
    // no-op
  }

  public void clearAttributeMap() {
    if (mAttributeMap != null) {
      mAttributeMap.clearCache();
    }
  }

  @Override
  public Point computeCalloutLocation(Point clickPoint, MapView mapView) {

    checkIsDisposed();

    return CoreConverter.toGeometry(mCoreFeature.computeCalloutLocation(
        clickPoint == null ? null : clickPoint.getInternal(),
        mapView != null ? mapView.getInternal() : null));

  }

  @Override
  public Map<String, Object> getAttributes() {

    checkIsDisposed();

    if (mAttributeMap == null) {
      // The attribute map is created once. Later refreshes clear its cache instead of replacing
      // it, so references already held by callers stay valid.
      mAttributeMap = new KeyCheckedDictionary(mCoreFeature.getAttributes());
    }
    return mAttributeMap;
  }

  /**
   * Gets the {@link FeatureTable} for this {@link Feature}.
   *
   */
  public FeatureTable getFeatureTable() {

    checkIsDisposed();

    if (mFeatureTable == null) {
      mFeatureTable = CoreConverter.toFeatureTable(mCoreFeature.getFeatureTable());
    }
    return mFeatureTable;
  }

  @Override
  public Geometry getGeometry() {

    checkIsDisposed();

    if (mGeometry == null) {
      // Geometry is cached until setGeometry or a refresh replaces or invalidates it.
      mGeometry = CoreConverter.toGeometry(mCoreFeature.getGeometry());
    }
    return mGeometry;
  }

  public CoreFeature getInternal() {
    return mCoreFeature;
  }

  /**
   * Refreshes the {@link Feature}, resetting its cached attributes and geometry on success.
   *
   * @return - a success or failure flag
   */
  public boolean refresh() {

    checkIsDisposed();

    // Cached values are reset only on success. On failure the old attributes and geometry stay in
    // place.
    boolean success = mCoreFeature.refresh();

    if (success) {
      resetCachedValues();
    }

    return success;
  }

  @Override
  public void setGeometry(Geometry geometry) {
    checkIsDisposed();
    // The core is updated before the cached wrapper, so a failing core call leaves the cached
    // geometry unchanged.
    mCoreFeature.setGeometry(geometry == null ? null : geometry.getInternal());
    mGeometry = geometry;
  }
}
