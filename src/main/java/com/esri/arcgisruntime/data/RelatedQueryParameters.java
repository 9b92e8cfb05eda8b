package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.internal.jni.CoreRelatedQueryParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;

import java.util.List;

/**
 * This class defines filters used to query related tables.
 * Create a RelatedQueryParameters object from a RelationshipInfo object to specify filter criteria for a related
 * feature query.
 */
public final class RelatedQueryParameters {
  /**
   * The relationship info and order-by list are cached wrappers over the core state.
   */
  private final CoreRelatedQueryParameters mCoreRelatedQueryParameters;
  private RelationshipInfo mRelationshipInfo;
  private List<QueryParameters.OrderBy> mOrderBy;

  /**
   * Initialize a new RelatedQueryParameters object with a RelationshipInfo.
   * @param relationshipInfo the relationship to query, must not be null
   */
  public RelatedQueryParameters(RelationshipInfo relationshipInfo) {
    // Null relationship info is rejected; the given object is kept so the getter returns it
    // unchanged.
    ArgumentChecks.checkNotNull(relationshipInfo, "relationshipInfo");
    mCoreRelatedQueryParameters = new CoreRelatedQueryParameters(relationshipInfo.getInternal());
    mRelationshipInfo = relationshipInfo;
  }

  /**
   * Wraps an existing core object; the relationship info is read from it on first request.
   */
  private RelatedQueryParameters(CoreRelatedQueryParameters coreRelatedQueryParameters) {
    this.mCoreRelatedQueryParameters = coreRelatedQueryParameters;
  }

  public static RelatedQueryParameters createFromInternal(CoreRelatedQueryParameters coreRelatedQueryParameters) {
    return coreRelatedQueryParameters != null ? new RelatedQueryParameters(coreRelatedQueryParameters) : null;
  }

    public CoreRelatedQueryParameters getInternal() {
    return mCoreRelatedQueryParameters;
  }

  public int getMaxFeatures() {
    return mCoreRelatedQueryParameters.getMaxFeatures();
  }

  /*
   * Order-by fields specify field names and sort order for queried records to be returned in.
   */
  public List<QueryParameters.OrderBy> getOrderByFields() {
    if (mOrderBy == null) {
      // The list stays backed by the core object, so edits apply to the query.
      mOrderBy = new ObservableNativeList<>(null, mCoreRelatedQueryParameters.getOrderByFields());
    }
    return mOrderBy;
  }

  public RelationshipInfo getRelationshipInfo() {
    if (mRelationshipInfo == null) {
      mRelationshipInfo = RelationshipInfo.createFromInternal(mCoreRelatedQueryParameters.getRelationshipInfo());
    }
    return mRelationshipInfo;
  }

  public int getResultOffset() {
    return mCoreRelatedQueryParameters.getResultOffset();
  }

  /**
   * SQL where clause used to filter returned features.
   * @return SQL where clause.
   */
  public String getWhereClause() {
    return mCoreRelatedQueryParameters.getWhereClause();
  }

  /**
   * Indicates whether geometry will be returned in the Feature geometry or not.
   * @return whether the returned features include geometry.
   */
  public boolean isReturnGeometry() {
    return mCoreRelatedQueryParameters.isReturnGeometry();
  }

  /**
   * Sets the maximum number of features returned.
   * @param maxFeatures maximum number of features returned, must not be negative.
   */
  public void setMaxFeatures(int maxFeatures) {
    // Zero is allowed; negative values throw.
    ArgumentChecks.checkNotNegative(maxFeatures, "maxFeatures");
    mCoreRelatedQueryParameters.setMaxFeatures(maxFeatures);
  }

  /**
   * Set the relationship information.
   * @param relationshipInfo the relationship to query, must not be null
   */
  public void setRelationshipInfo(RelationshipInfo relationshipInfo) {
    ArgumentChecks.checkNotNull(relationshipInfo, "relationshipInfo");
    // The cached wrapper and the core value are set together so the getter matches what was
    // passed.
    mRelationshipInfo = relationshipInfo;
    mCoreRelatedQueryParameters.setRelationshipInfo(relationshipInfo.getInternal());
  }

  /**
   * resultOffset specifies the first record or ArcGISFeature to be returned from queried records.
   * @param resultOffset number to determine which ArcGISFeature to consider when returning results.
   */
  public void setResultOffset(int resultOffset) {
    // The offset is passed through without a range check.
    mCoreRelatedQueryParameters.setResultOffset(resultOffset);
  }

  /**
   * Indicate whether you want the returned ArcGISFeature objects to include geometry or not.
   * @param returnGeometry true to include geometry, otherwise false
   */
  public void setReturnGeometry(boolean returnGeometry) {
    mCoreRelatedQueryParameters.setReturnGeometry(returnGeometry);
  }

  /**
   * Set the where clause use to filter the returned features.
   * @param whereClause SQL where clause.
   */
  public void setWhereClause(String whereClause) {
    mCoreRelatedQueryParameters.setWhereClause(whereClause);
  }
}
