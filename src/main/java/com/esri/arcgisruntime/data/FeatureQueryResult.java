/*
 * Wraps a native query result as a FeatureSet, exposing its fields, geometry type, spatial
 * reference and transfer-limit flag, and letting callers iterate its features. The list and object
 * getters fetch from the native object on their first call and keep the converted value in a
 * field, so later calls return that same object. Each call to iterator() closes the previous
 * iterator before creating a new one over the native result.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreFeatureQueryResult;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementIterator;

import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * FeatureQueryResult is the result type of a query for Features.
 * <p>
 * Starting a new iteration closes the iterator returned by the previous one.
 *
 * @see QueryParameters
 */
public final class FeatureQueryResult implements FeatureSet {

  private final CoreFeatureQueryResult mCoreFeatureQueryResult;

  /**
   * Keeps the most recently returned iterator so that the next iterator() call can close it.
   */
  private ElementIterator mFeatureIterator;
  private List<Field> mFields;
  private SpatialReference mSpatialReference;
  private GeometryType mGeometryType;

  private FeatureQueryResult(CoreFeatureQueryResult coreFeatureQueryResult) {

    mCoreFeatureQueryResult = coreFeatureQueryResult;
  }

  public static FeatureQueryResult createFromInternal(CoreFeatureQueryResult coreQueryResult) {

    // A null native result gives null rather than a wrapper around nothing.
    return coreQueryResult != null ? new FeatureQueryResult(coreQueryResult) : null;
  }

  @Override
  public List<Field> getFields() {

    if (mFields == null) {
      mFields = ListConverter.toList(mCoreFeatureQueryResult.getFields());
    }
    return mFields;
  }

  @Override
  public GeometryType getGeometryType() {

    // Null marks the value as not yet fetched; if the conversion itself yields null, the native
    // lookup repeats on every call.
    if (mGeometryType == null) {
      mGeometryType = CoreConverter.toGeometryType(mCoreFeatureQueryResult.getGeometryType());
    }
    return mGeometryType;
  }

  /**
   * @exclude
   */
  public CoreFeatureQueryResult getInternal() {
    return mCoreFeatureQueryResult;
  }

  @Override
  public SpatialReference getSpatialReference() {

    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreFeatureQueryResult.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Returns whether the query reached the transfer limit.
   *
   * @return true if the transfer limit was exceeded, false otherwise
   */
  public boolean isTransferLimitExceeded() {
    return mCoreFeatureQueryResult.isTransferLimitExceeded();
  }

  @Override
  public Iterator<Feature> iterator() {

    // Any iterator handed out earlier is closed here, so a caller still walking it must stop once
    // a new iteration starts.
    if (mFeatureIterator != null){
      mFeatureIterator.close();
    }

    mFeatureIterator = new ElementIterator<>(mCoreFeatureQueryResult.getIterator());
    return mFeatureIterator;
  }
}
