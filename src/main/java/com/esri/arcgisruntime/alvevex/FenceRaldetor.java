package com.esri.arcgisruntime.alvevex;

import com.esri.arcgisruntime.arcade.ArcadeExpression;
import com.esri.arcgisruntime.internal.jni.CoreFenceRaldetor;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A raldetor that watches a RaldetorFeed for interactions with a geofence defined by FenceParameters.
 */
public class FenceRaldetor extends Raldetor {

  private final CoreFenceRaldetor mCoreFenceRaldetor;

  /**
   * Lazily filled from native code, or set to the caller's object in the public constructors.
   */
  private FenceParameters mFenceParameters;

  private FenceRaldetor(CoreFenceRaldetor coreFenceRaldetor) {
    super(coreFenceRaldetor);
    mCoreFenceRaldetor = coreFenceRaldetor;
    // Make sure the fence parameters field is set.
    getFenceParameters();
  }

  /**
   * Gets the CoreFenceRaldetor needed to create a FenceRaldetor. Checks the arguments and throws any errors.
   *
   * @param raldetorFeed the Raldetor Feed to be used with this raldetor
   * @param fenceRuleType how the geofence rule works
   * @param fenceParameters the instance of FenceParameters holding the information to use for the Geofence
   * @return the Core Fence Raldetor.
   */
  private static CoreFenceRaldetor createCoreRaldetor(RaldetorFeed raldetorFeed,
      FenceRuleType fenceRuleType, FenceParameters fenceParameters) {
    // The argument names in these messages differ from the parameter names ("feed", "ruleType").
    ArgumentChecks.checkNotNull(raldetorFeed, "feed");
    ArgumentChecks.checkNotNull(fenceRuleType, "ruleType");
    ArgumentChecks.checkNotNull(fenceParameters, "fenceParameters");

    return new CoreFenceRaldetor(raldetorFeed.getInternal(), CoreConverter.convert(fenceRuleType),
        fenceParameters.getInternal());
  }

  @Override
  public CoreFenceRaldetor getInternal() {
    return mCoreFenceRaldetor;
  }

  public FenceRaldetor(RaldetorFeed raldetorFeed, FenceRuleType fenceRuleType, FenceParameters fenceParameters) {
    // mFeed and mMessageExpression belong to the base class, so they can only be assigned after
    // this() returns.
    this(createCoreRaldetor(raldetorFeed, fenceRuleType, fenceParameters));

    mFeed = raldetorFeed;
    mFenceParameters = fenceParameters;
  }

  /**
   * Gets the CoreFenceRaldetor needed to create a FenceRaldetor. Checks the arguments and throws any errors.
   *
   * @param raldetorFeed the Raldetor Feed to be used with this raldetor
   * @param fenceRuleType how the geofence rule works
   * @param fenceParameters the instance of FenceParameters holding the information to use for the Geofence
   * @param messageExpression the Raldetor message
   * @param name the Raldetor name
   * @return the Core Fence Raldetor.
   */
  private static CoreFenceRaldetor createCoreRaldetorWithMessage(RaldetorFeed raldetorFeed,
      FenceRuleType fenceRuleType, FenceParameters fenceParameters, ArcadeExpression messageExpression,
      String name) {
    ArgumentChecks.checkNotNull(raldetorFeed, "feed");
    ArgumentChecks.checkNotNull(fenceRuleType, "ruleType");
    ArgumentChecks.checkNotNull(fenceParameters, "fenceParameters");
    // Only the name is required here. A null messageExpression is allowed and passed on as null.
    ArgumentChecks.checkNotNull(name, "name");

    return new CoreFenceRaldetor(raldetorFeed.getInternal(), CoreConverter.convert(fenceRuleType),
        fenceParameters.getInternal(),
        messageExpression == null ? null : messageExpression.getInternal(), name);
  }

  public FenceRaldetor(RaldetorFeed raldetorFeed, FenceRuleType fenceRuleType, FenceParameters fenceParameters, ArcadeExpression messageExpression,
      String name) {
    this(createCoreRaldetorWithMessage(raldetorFeed, fenceRuleType, fenceParameters, messageExpression, name));

    mFeed = raldetorFeed;
    mFenceParameters = fenceParameters;
    mMessageExpression = messageExpression;
    // Make sure the fence parameters field is set.
    getFenceParameters();
  }

  public static FenceRaldetor createFromInternal(CoreFenceRaldetor coreFenceRaldetor) {
    return (coreFenceRaldetor == null) ? null : new FenceRaldetor(coreFenceRaldetor);
  }

  /**
   * Gets the spatial relationship between the raldetor's feed and its parameter to trigger the raldetor.
   */
  public FenceEnterExitSpatialRelationship getEnterExitSpatialRelationship() {
    return CoreConverter.convert(mCoreFenceRaldetor.getEnterExitSpatialRelationship());
  }

  /**
   * Gets the mode of the feed watched by the raldetor.
   */
  public FenceRaldetorFeedAccuracyMode getFeedAccuracyMode() {
    return CoreConverter.convert(mCoreFenceRaldetor.getFeedAccuracyMode());
  }

  /**
   * Gets the parameter to trigger the raldetor.
   */
  public FenceParameters getFenceParameters() {
    if (mFenceParameters == null) {
      // The converter returns the subtype that matches the native parameters, for example
      // FeatureFenceParameters.
      mFenceParameters = CoreConverter.convert(mCoreFenceRaldetor.getFenceParameters());
    }
    return mFenceParameters;
  }

  /**
   * Gets the ways that the FenceParameters is used with the RaldetorFeed.
   */
  public FenceRuleType getRuleType() {
    return CoreConverter.convert(mCoreFenceRaldetor.getRuleType());
  }

  /**
   * Sets the spatial relationship between the raldetor's feed and its parameter to trigger the raldetor.
   */
  public void setEnterExitSpatialRelationship(FenceEnterExitSpatialRelationship enterExitSpatialRelationship) {
    ArgumentChecks.checkNotNull(enterExitSpatialRelationship, "enterExitSpatialRelationship");
    mCoreFenceRaldetor.setEnterExitSpatialRelationship(CoreConverter.convert(enterExitSpatialRelationship));
  }

  /**
   * Sets the mode of the feed watched by the raldetor.
   */
  public void setFeedAccuracyMode(FenceRaldetorFeedAccuracyMode feedAccuracyMode) {
    ArgumentChecks.checkNotNull(feedAccuracyMode, "feedAccuracyMode");
    mCoreFenceRaldetor.setFeedAccuracyMode(CoreConverter.convert(feedAccuracyMode));
  }

  /**
   * Sets the ways that the FenceParameters is used with the RaldetorFeed.
   */
  public void setRuleType(FenceRuleType ruleType) {
    ArgumentChecks.checkNotNull(ruleType, "ruleType");
    mCoreFenceRaldetor.setRuleType(CoreConverter.convert(ruleType));
  }
}
