/*
 * Exposes the result of a related-feature query by wrapping a native result. The source feature,
 * fields, related table, relationship info and spatial reference are each converted on first
 * request and cached. Geometry type and the transfer-limit flag are read from the native result on
 * every call. Features are reached through iterator, which hands out a new native-backed iterator
 * each time and closes the one before it.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreRelatedFeatureQueryResult;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementIterator;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.Iterator;
import java.util.List;

/**
 * Represents related features.
 *
 * The properties of a RelatedFeatureQueryResult object provide information about the related features returned by
 * a related feature query.
 */

public final class RelatedFeatureQueryResult implements FeatureSet {
  private final CoreRelatedFeatureQueryResult mCoreRelatedFeatureQueryResult;
  private List<Field> mFields;
  /**
   * Most recent iterator handed out; kept so the next call to iterator can close it.
   */
  private ElementIterator mFeatureIterator;
  private ArcGISFeatureTable mRelatedFeatureTable;
  private RelationshipInfo mRelationshipInfo;
  private ArcGISFeature mFeature;
  private SpatialReference mSpatialReference;
  /**
   * Only reached through createFromInternal, which returns null instead of wrapping a null native
   * result.
   */
  private RelatedFeatureQueryResult(CoreRelatedFeatureQueryResult coreRelatedFeatureQueryResult) {
    this.mCoreRelatedFeatureQueryResult = coreRelatedFeatureQueryResult;
  }

  public static RelatedFeatureQueryResult createFromInternal(CoreRelatedFeatureQueryResult coreRelatedFeatureQueryResult) {
    return coreRelatedFeatureQueryResult != null ? new RelatedFeatureQueryResult(coreRelatedFeatureQueryResult) : null;
  }

  /**
   * Gets the source feature - the feature used to query related features.
   *
   * @return source feature.
   */
  public ArcGISFeature getFeature() {
    if (mFeature == null) {
      mFeature = ArcGISFeature.createFromInternal(mCoreRelatedFeatureQueryResult.getFeature());
    }
    return mFeature;
  }

  @Override
  public List<Field> getFields() {
    if (mFields == null) {
      // Converted once; later calls return the same list instance.
      mFields = ListConverter.<Field>toList(mCoreRelatedFeatureQueryResult.getFields());
    }
    return mFields;
  }

  @Override
  public GeometryType getGeometryType() {
    return CoreConverter.toGeometryType(mCoreRelatedFeatureQueryResult.getGeometryType());
  }

  public CoreRelatedFeatureQueryResult getInternal() {
    return mCoreRelatedFeatureQueryResult;
  }

  public ArcGISFeatureTable getRelatedTable() {
    if (mRelatedFeatureTable == null) {
      // The converter's result is cast to ArcGISFeatureTable, so a table of another type would
      // throw ClassCastException here.
      mRelatedFeatureTable = (ArcGISFeatureTable) CoreConverter.toArcGISFeatureTable(mCoreRelatedFeatureQueryResult.getRelatedTable());
    }
    return mRelatedFeatureTable;
  }

  /**
   * Related information
   * @return relationship information between the source feature and the related features
   */
  public RelationshipInfo getRelationshipInfo() {
    if (mRelationshipInfo == null) {
      mRelationshipInfo = RelationshipInfo.createFromInternal(mCoreRelatedFeatureQueryResult.getRelationshipInfo());
    }
    return mRelationshipInfo;
  }

  @Override
  public SpatialReference getSpatialReference() {
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreRelatedFeatureQueryResult.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Read straight from the native result on each call, not cached.
   */
  public boolean isTransferLimitExceeded() {
    return mCoreRelatedFeatureQueryResult.isTransferLimitExceeded();
  }

  @Override
  public Iterator<Feature> iterator() {
    // Closing the earlier iterator keeps only one open at a time; a caller still walking the
    // previous iterator must not use it after calling iterator again.
    if (mFeatureIterator != null) {
      mFeatureIterator.close();
    }
    // Each call starts a new walk from the native result's own iterator.
    mFeatureIterator = new ElementIterator(mCoreRelatedFeatureQueryResult.iterator());
    return (Iterator<Feature>) mFeatureIterator;
  }
}
