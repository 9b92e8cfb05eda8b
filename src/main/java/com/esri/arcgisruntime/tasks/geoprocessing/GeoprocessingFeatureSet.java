package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureSet;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingFeatureSet;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementIterator;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.Iterator;
import java.util.List;

/** Represents features for the input or results of a geoprocessing job. */
public final class GeoprocessingFeatureSet implements FeatureSet {
  /**
   * This is not a GeoprocessingParameter; it only wraps the feature set inside one.
   */
  private final CoreGeoprocessingFeatureSet mCoreGeoprocessingFeatureSet;
  private List<Field> mFields;
  private SpatialReference mSpatialReference;
  private ElementIterator mFeatureIterator;

  private GeoprocessingFeatureSet(CoreGeoprocessingFeatureSet coreGeoprocessingFeatureSet) {
    mCoreGeoprocessingFeatureSet = coreGeoprocessingFeatureSet;
  }

  /**
   * Creates a {@code GeoprocessingFeatureSet} from the {@code CoreGeoprocessingFeatureSet} given.
   *
   * @param cgfs to wrap
   * @return the created {@code GeoprocessingFeatureSet} or null
   */
  public static GeoprocessingFeatureSet createFromInternal(CoreGeoprocessingFeatureSet cgfs) {
    return cgfs != null ? new GeoprocessingFeatureSet(cgfs) : null;
  }

  /**
   * Gets the fields.
   *
   * @return list of the fields
   */
  @Override
  public List<Field> getFields() {
    // Fields are converted once and then cached; later changes in the core are not seen.
    if (mFields == null) {
      mFields = ListConverter.toFieldList(mCoreGeoprocessingFeatureSet.getFields());
    }
    return mFields;
  }

  /**
   * Gets the geometry type.
   *
   * @return the geometry type
   */
  @Override
  public GeometryType getGeometryType() {
    return CoreConverter.toGeometryType(mCoreGeoprocessingFeatureSet.getGeometryType());
  }

  public CoreGeoprocessingFeatureSet getInternal() {
    return mCoreGeoprocessingFeatureSet;
  }

  /**
   * Gets the spatial reference.
   *
   * @return the spatial reference
   */
  @Override
  public SpatialReference getSpatialReference() {
    // The spatial reference is cached on first read, in the same way as the fields.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreGeoprocessingFeatureSet.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Returns true if some results have been left out because the transfer limit was exceeded.
   *
   * @return whether the transfer limit was exceeded
   */
  public boolean isTransferLimitExceeded() {
    return mCoreGeoprocessingFeatureSet.isTransferLimitExceeded();
  }

  @Override
  public Iterator<Feature> iterator() {
    // Each call closes the previous iterator, so only one iteration is live at a time; an older
    // iterator must not be used after a new one is made.
    if (mFeatureIterator != null) {
      mFeatureIterator.close();
    }

    mFeatureIterator = new ElementIterator<>(mCoreGeoprocessingFeatureSet.getIterator());
    return mFeatureIterator;
  }
}
