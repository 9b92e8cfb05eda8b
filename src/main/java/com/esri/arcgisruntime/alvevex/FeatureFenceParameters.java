package com.esri.arcgisruntime.alvevex;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreFeatureFenceParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A class containing parameters for a feature raldetor.
 * FeatureFenceParameters monitors a particular FeatureTable with an optional buffer size in which the Raldetor will
 * watch for feature interactions.
 */
public class FeatureFenceParameters extends FenceParameters {

  private final CoreFeatureFenceParameters mCoreFeatureFenceParameters;

  /**
   * Set by the public constructors, or filled lazily from native code when the object is wrapped
   * from an internal one.
   */
  private FeatureTable mFeatureTable;
  private Geometry mAreaOfInterest;

  private FeatureFenceParameters(CoreFeatureFenceParameters coreFeatureFenceParameters) {
    super(coreFeatureFenceParameters);
    mCoreFeatureFenceParameters = coreFeatureFenceParameters;
    // Make sure the feature table field is set.
    getFeatureTable();
  }

  /**
   * Gets the CoreFeatureFenceParameters needed to create a FeatureFenceParameters. Checks the argument and throws
   * any errors.
   *
   * @param featureTable the feature table for the parameters to use
   * @return the CoreFeatureFenceParameters.
   */
  private static CoreFeatureFenceParameters createCoreParameters(FeatureTable featureTable) {
    ArgumentChecks.checkNotNull(featureTable, "featureTable");
    return new CoreFeatureFenceParameters(featureTable.getInternal());
  }

  @Override
  public CoreFeatureFenceParameters getInternal() {
    return mCoreFeatureFenceParameters;
  }

  /**
   * Gets the CoreFeatureFenceParameters needed to create a FeatureFenceParameters with a buffer distance. Checks the
   * arguments and throws any errors.
   *
   * @param featureTable the feature table for the parameters to use
   * @param bufferDistance the buffer distance
   * @return the CoreFeatureFenceParameters.
   */
  private static CoreFeatureFenceParameters createCoreParametersWithBuffer(FeatureTable featureTable,
      double bufferDistance) {
    ArgumentChecks.checkNotNull(featureTable, "featureTable");
    return new CoreFeatureFenceParameters(featureTable.getInternal(), bufferDistance);
  }

  public FeatureFenceParameters(FeatureTable featureTable) {
    // The null check on featureTable runs inside the helper, before super can receive a native
    // object, because nothing may come before this().
    this(createCoreParameters(featureTable));

    mFeatureTable = featureTable;
  }

  public FeatureFenceParameters(FeatureTable featureTable, double bufferDistance) {
    this(createCoreParametersWithBuffer(featureTable, bufferDistance));

    mFeatureTable = featureTable;
  }

  /**
   * A helper method to create this class when the CoreFeatureFenceParameters is passed from native code.
   *
   * @param coreFeatureFenceParameters the CoreFeatureFenceParameters to create this class from
   * @return the FeatureFenceParameters
   */
  public static FeatureFenceParameters createFromInternal(CoreFeatureFenceParameters coreFeatureFenceParameters) {
    return (coreFeatureFenceParameters == null) ? null : new FeatureFenceParameters(coreFeatureFenceParameters);
  }

  /**
   * Gets the area used to restrict feature results.
   */
  public Geometry getAreaOfInterest() {
    if (mAreaOfInterest == null) {
      // The value is cached on first read. If native code has no area, the result stays null and
      // the lookup is repeated on later calls.
      mAreaOfInterest = CoreConverter.toGeometry(mCoreFeatureFenceParameters.getAreaOfInterest());
    }
    return mAreaOfInterest;
  }

  /**
   * Gets the associated feature table.
   */
  public FeatureTable getFeatureTable() {
    if (mFeatureTable == null) {
      mFeatureTable = CoreConverter.toFeatureTable(mCoreFeatureFenceParameters.getFeatureTable());
    }
    return mFeatureTable;
  }

  /**
   * Gets what is to be included in feature results.
   */
  public String getWhereClause() {
    return mCoreFeatureFenceParameters.getWhereClause();
  }

  /**
   * Sets the area used to restrict feature results.
   */
  public void setAreaOfInterest(Geometry areaofInterest) {
    // The Java field and the native object are updated together, so a later get returns this same
    // instance without converting again.
    mAreaOfInterest = areaofInterest;
    mCoreFeatureFenceParameters.setAreaOfInterest((areaofInterest == null) ? null : areaofInterest.getInternal());
  }

  /**
   * Sets what is to be included in feature results.
   */
  public void setWhereClause(String whereClause) {
    // Null is rejected. An empty string passes through to native code.
    ArgumentChecks.checkNotNull(whereClause, "whereClause");
    mCoreFeatureFenceParameters.setWhereClause(whereClause);
  }
}
