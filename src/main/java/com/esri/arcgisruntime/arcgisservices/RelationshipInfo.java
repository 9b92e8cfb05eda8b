package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreRelationshipInfo;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Relationships define associations between features. All relationships have
 * origin and destination tables.
 */
public final class RelationshipInfo {

  /**
   * Every getter reads from this wrapped core object, which is never null because instances are
   * only made through createFromInternal.
   */
  private final CoreRelationshipInfo mCoreRelationshipInfo;

  private RelationshipInfo(CoreRelationshipInfo coreRelationshipInfo) {
    mCoreRelationshipInfo = coreRelationshipInfo;
  }

  /**
   * Returns null for a null core object, so callers must check the result rather than expect a
   * wrapper with empty fields.
   */
  public static RelationshipInfo createFromInternal(CoreRelationshipInfo coreRelationshipInfo) {
    return coreRelationshipInfo != null ? new RelationshipInfo(coreRelationshipInfo) : null;
  }

  /**
   * Gets the expected cardinality for the relationship between two feature
   * classes.
   * 
   * @return RelationshipCardinality value of the relationship.
   */
  public RelationshipCardinality getCardinality() {
    // Converts the core cardinality value into the public enum on each call; nothing is cached
    // here.
    return CoreConverter.toRelationshipCardinality(mCoreRelationshipInfo.getCardinality());
  }

  /**
   * Gets the ID of the relationship.
   * 
   * @return The unique ID of the relationship.
   */
  public long getId() {
    return mCoreRelationshipInfo.getId();
  }

  /**
   * Exposes the same core object this wrapper holds, not a copy.
   */
  public CoreRelationshipInfo getInternal() {
    return mCoreRelationshipInfo;
  }

  /**
   * Gets the key field within the FeatureTable.
   * 
   * @return Key field within the FeatureTable.
   */
  public String getKeyField() {
    return mCoreRelationshipInfo.getKeyField();
  }
  
  /**
   * Gets the key field within the RelationshipTable.
   * 
   * @return Key field within the RelationshipTable.
   */
  public String getKeyFieldInRelationshipTable() {
    return mCoreRelationshipInfo.getKeyFieldInRelationshipTable();
  }

  /**
   * Gets the relationship name.
   * 
   * @return Name of the relationship.
   */
  public String getName() {
    return mCoreRelationshipInfo.getName();
  }

  /**
   * Gets the ID of the related table.
   * 
   * @return The ID of the related table.
   */
  public long getRelatedTableId() {
    return mCoreRelationshipInfo.getRelatedTableId();
  }

  /**
   * Gets the ID of the relationship table.
   * 
   * @return The ID of the relationship table.
   */
  public long getRelationshipTableId() {
    return mCoreRelationshipInfo.getRelationshipTableId();
  }

  /**
   * Gets whether the origin or destination table is the source of the
   * relationship.
   * 
   * @return RelationshipRole of the relationship.
   */
  public RelationshipRole getRole() {
    // Converts the core role into the public enum on every call.
    return CoreConverter.toRelationshipRole(mCoreRelationshipInfo.getRole());
  }

  /**
   * Gets whether the relationship is composite.
   * 
   * @return True if the relationship is composite.
   */
  public boolean isComposite() {
    return mCoreRelationshipInfo.isComposite();
  }
}
