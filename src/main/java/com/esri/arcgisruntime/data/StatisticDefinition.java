package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreStatisticDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A type that represents a statistics definition, which defines how to perform
 * a statistical algorithm on a field of a feature table.
 *
 */
public final class StatisticDefinition {

  private final CoreStatisticDefinition mCoreStatisticDefinition;

  /**
   * Constructs a StatisticDefinition with the specified field and statistics
   * type.
   *
   * @param fieldName     The name of the field in the feature table on which to
   *                      calculate statistics.
   * @param statisticType The statistics type to be calculated.
   */
  public StatisticDefinition(String fieldName, StatisticType statisticType) {
    // A null alias is passed to the core, which then chooses the output name.
    this(fieldName, statisticType, null);
  }

  /**
   * Constructs a StatisticDefinition with the specified field, statistics type
   * and output alias.
   *
   * @param fieldName     The name of the field in the feature table on which to
   *                      calculate statistics.
   * @param statisticType The statistics type to be calculated.
   * @param outputAlias   The output alias for the calculated statistic in the
   *                      StatisticRecords.
   */
  public StatisticDefinition(String fieldName, StatisticType statisticType, String outputAlias) {
    // Only null is rejected here, while setFieldName also rejects empty names, so an empty field
    // name is accepted only at construction.
    ArgumentChecks.checkNotNull(fieldName, "fieldName");
    ArgumentChecks.checkNotNull(statisticType, "statisticType");
    mCoreStatisticDefinition = new CoreStatisticDefinition(fieldName, CoreConverter.toCore(statisticType), outputAlias);
  }

  /**
   * Creates a StatisticDefinition from the internal "core" StatisticDefinition.
   *
   * @param coreStatisticDefinition the "core" instance
   * @return an equivalent StatisticDefinition instance
   * @see #getInternal
   */
  public static StatisticDefinition createFromInternal(CoreStatisticDefinition coreStatisticDefinition) {
    // Wraps the existing core object without copying, so the setters on this wrapper change the
    // shared definition.
    return coreStatisticDefinition != null ? new StatisticDefinition(coreStatisticDefinition) : null;
  }

  private StatisticDefinition(CoreStatisticDefinition coreStatisticDefinition) {
    mCoreStatisticDefinition = coreStatisticDefinition;
  }

  /**
   * The name of the field in the feature table on which to calculate
   * statistics.
   *
   * @return The name of the field
   */
  public String getFieldName() {
    return mCoreStatisticDefinition.getOnFieldName();
  }

  /**
   * Gets the internal "core" statistic definition.
   */
  public CoreStatisticDefinition getInternal() {
    return mCoreStatisticDefinition;
  }

  /**
   * The output alias for the calculated statistic in the StatisticRecords.
   *
   * @return The output alias
   */
  public String getOutputAlias() {
    return mCoreStatisticDefinition.getOutputAlias();
  }

  /**
   * The statistics type to be calculated.
   *
   * @return The statistics type
   */
  public StatisticType getStatisticType() {
    return CoreConverter.fromCore(mCoreStatisticDefinition.getStatisticType());
  }

  /**
   * The name of the field in the feature table on which to calculate
   * statistics.
   *
   * @param value The name of the field
   */
  public void setFieldName(String value) {
    ArgumentChecks.checkNotEmpty(value, "fieldName");
    mCoreStatisticDefinition.setOnFieldName(value);
  }

  /**
   * The output alias for the calculated statistic in the StatisticRecords.
   *
   * @param value The output alias
   */
  public void setOutputAlias(String value) {
    // Null is accepted and passed through unchanged.
    mCoreStatisticDefinition.setOutputAlias(value);
  }

  /**
   * The statistics type to be calculated.
   *
   * @param value The statistics type
   */
  public void setStatisticType(StatisticType value) {
    ArgumentChecks.checkNotNull(value, "statisticType");
    mCoreStatisticDefinition.setStatisticType(CoreConverter.toCore(value));
  }
}
