package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreTableJoinSublayerSource;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Includes information about two sublayer sources used to create a sublayer that is a join of the two sources on
 * specified fields.
 */
public final class TableJoinSublayerSource extends SublayerSource {

  /**
   * Fixed at construction. All getters except the two source getters read straight from it.
   */
  private final CoreTableJoinSublayerSource mCoreTableJoinSublayerSource;
  private SublayerSource mLeftTableSublayerSource;
  private SublayerSource mRightTableSublayerSource;

  /**
   * Creates a TableJoinSublayerSource object that specifies the information used to create a sublayer using a
   * join between the source tables as specified by the left key and the right key field names.
   *
   * @param leftTableKey                the field in the left table to join on
   * @param leftTableSublayerSource     the left table sublayer source
   * @param rightTableKey               the field in the right table to join on
   * @param rightTableSublayerSource    the right table sublayer source
   * @param joinType                    the join type
   */
  public TableJoinSublayerSource(String leftTableKey, SublayerSource leftTableSublayerSource, String rightTableKey,
                                 SublayerSource rightTableSublayerSource, JoinType joinType) {
    // Arguments are checked and the core source is built before the Java fields are set.
    this(createCoreSource(leftTableKey, leftTableSublayerSource, rightTableKey, rightTableSublayerSource, joinType));
    // Keeping the given sources means the getters return these same objects, not converted copies.
    mLeftTableSublayerSource = leftTableSublayerSource;
    mRightTableSublayerSource = rightTableSublayerSource;
  }

  private TableJoinSublayerSource(CoreTableJoinSublayerSource coreTableJoinSublayerSource) {
    super(coreTableJoinSublayerSource);
    mCoreTableJoinSublayerSource = coreTableJoinSublayerSource;
  }

  /**
   * Both key names must be non-empty, and both sources and the join type non-null. The sources are
   * taken as their core objects.
   */
  private static CoreTableJoinSublayerSource createCoreSource(String leftTableKey,
                                                              SublayerSource leftTableSublayerSource,
                                                              String rightTableKey,
                                                              SublayerSource rightTableSublayerSource,
                                                              JoinType joinType) {
    ArgumentChecks.checkNotEmpty(leftTableKey, "leftTableKey");
    ArgumentChecks.checkNotNull(leftTableSublayerSource, "leftTableSublayerSource");
    ArgumentChecks.checkNotEmpty(rightTableKey, "rightTableKey");
    ArgumentChecks.checkNotNull(rightTableSublayerSource, "rightTableSublayerSource");
    ArgumentChecks.checkNotNull(joinType, "joinType");

    return new CoreTableJoinSublayerSource(leftTableKey, leftTableSublayerSource.getInternal(), rightTableKey,
        rightTableSublayerSource.getInternal(), CoreConverter.convertEnum(joinType, com.esri.arcgisruntime.internal.jni.JoinType.class));
  }

  /**
   * Sources built this way start with no Java-side sources, so the getters convert them from the
   * core on first use. A null core gives null.
   */
  public static TableJoinSublayerSource createFromInternal(CoreTableJoinSublayerSource input) {
    return (input != null) ? new TableJoinSublayerSource(input) : null;
  }

  /**
   * Specifies the join type.
   *
   * @return The join type
   */
  public JoinType getJoinType() {
    return CoreConverter.convertEnum(mCoreTableJoinSublayerSource.getJoinType(), com.esri.arcgisruntime.layers.TableJoinSublayerSource.JoinType.class);
  }

  /**
   * Field to join the left table sublayer source on.
   */
  public String getLeftFieldName() {
    return mCoreTableJoinSublayerSource.getLeftFieldName();
  }

  /**
   * The left table sublayer source to use for the join.
   */
  public SublayerSource getLeftTableSublayerSource() {
    // Converted from the core only when no source was stored. After that the same object is
    // returned.
    if (mLeftTableSublayerSource == null) {
      mLeftTableSublayerSource = CoreConverter.fromCoreSublayerSource(
          mCoreTableJoinSublayerSource.getLeftSublayerSource());
    }
    return mLeftTableSublayerSource;
  }

  /**
   * Field to join the right table sublayer source on.
   */
  public String getRightFieldName() {
    return mCoreTableJoinSublayerSource.getRightFieldName();
  }

  /**
   * The right table sublayer source to use for the join.
   */
  public SublayerSource getRightTableSublayerSource() {
    // Converted from the core only when no source was stored. After that the same object is
    // returned.
    if (mRightTableSublayerSource == null) {
      mRightTableSublayerSource = CoreConverter.fromCoreSublayerSource(
          mCoreTableJoinSublayerSource.getRightSublayerSource());
    }
    return mRightTableSublayerSource;
  }

  /**
   * Join type for a TableJoinSublayerSource.
   */
  public enum JoinType {

    /**
     * Returns rows from left table that have a match in right table.
     */
    INNER_JOIN,

    /**
     * Returns all rows from left table and matched right table records are included but if there is no match,
     * values from right table will be left empty.
     */
    LEFT_OUTER_JOIN,

    /**
     * Unknown type.
     */
    UNKNOWN;
  }
}
