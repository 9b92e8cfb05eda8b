package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreTravelMode;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;

import java.util.List;

/**
 * A travel mode, backed by a core travel mode.
 */
public final class TravelMode {

  /**
   * Every getter and setter delegates to this core object, so the wrapper holds no copy of the
   * travel mode's scalar state.
   */
  private final CoreTravelMode mCoreTravelMode;
  /**
   * Created on first call to getAttributeParameterValues and then reused, so callers see the same
   * list instance each time.
   */
  private List<AttributeParameterValue> mAttributeParameterValues;
  /**
   * Created on first call to getRestrictionAttributeNames and then reused for the lifetime of this
   * wrapper.
   */
  private List<String> mRestrictionAttributeNames;

  /**
   * Creates a new travel mode with a new core travel mode.
   */
  public TravelMode() {
    this(new CoreTravelMode());
  }

  /**
   * Creates a new instance of TravelMode
   */
  private TravelMode(CoreTravelMode coreTravelMode) {
    mCoreTravelMode = coreTravelMode;
  }

  /**
   * Creates a new instance of TravelMode from a core implementation
   *
   * @param coreTravelMode core implementation of travel mode
   *
   * @return new TravelMode object, or null if coreTravelMode is null
   */
  public static TravelMode createFromInternal(CoreTravelMode coreTravelMode) {
    // A null core object yields null rather than a wrapper around null, so later getters cannot
    // fail on a missing core.
    return coreTravelMode != null ? new TravelMode(coreTravelMode) : null;
  }

  /**
   * Attribute parameter values of the travel mode.
   */
  public List<AttributeParameterValue> getAttributeParameterValues() {
    if (mAttributeParameterValues == null) {
      // Wraps the core collection once; later changes go through this wrapper rather than a
      // detached copy.
      mAttributeParameterValues = new CacheFileResolver<>(mCoreTravelMode.getAttributeParameterValues());
    }
    return mAttributeParameterValues;
  }

  /**
   * The description of the travel mode.
   */
  public String getDescription() {
    return mCoreTravelMode.getDescription();
  }

  /**
   * The name of the network attribute to be used for measuring distance.
   */
  public String getDistanceAttributeName() {
    return mCoreTravelMode.getDistanceAttributeName();
  }

  /**
   * The name of the network attribute to be used for impedance.
   */
  public String getImpedanceAttributeName() {
    return mCoreTravelMode.getImpedanceAttributeName();
  }

  /**
   * Returns the internal implementation.
   *
   * @return core travel mode
   */
  public CoreTravelMode getInternal() {
    return mCoreTravelMode;
  }

  /**
   * The name of the travel mode.
   */
  public String getName() {
    return mCoreTravelMode.getName();
  }

  /**
   * The precision of the output geometry.
   */
  public double getOutputGeometryPrecision() {
    return mCoreTravelMode.getOutputGeometryPrecision();
  }

  /**
   * The names of the restriction attributes.
   */
  public List<String> getRestrictionAttributeNames() {
    if (mRestrictionAttributeNames == null) {
      // Same lazy pattern as the attribute parameter values: one wrapper per travel mode, built on
      // first access.
      mRestrictionAttributeNames = new CacheFileResolver<>(mCoreTravelMode.getRestrictionAttributes());
    }
    return mRestrictionAttributeNames;
  }

  /**
   * The name of the network attribute to be used for measuring travel time.
   */
  public String getTimeAttributeName() {
    return mCoreTravelMode.getTimeAttributeName();
  }

  /**
   * The type of the travel mode.
   */
  public String getType() {
    return mCoreTravelMode.getType();
  }

  /**
   * The allowed U-Turn policy represented as an enum type.
   */
  public UTurnPolicy getUTurnPolicy() {
    // The core stores the policy in its own form; FieldItemState converts it to the public enum on
    // every read.
    return CoreConverter.toUTurnPolicy(mCoreTravelMode.getUTurnPolicy());
  }

  /**
   * Indicates whether the travel mode uses the network hierarchy.
   */
  public boolean isUseHierarchy() {
    return mCoreTravelMode.isUseHierarchy();
  }

  /**
   * The description of the travel mode.
   */
  public void setDescription(String description) {
    mCoreTravelMode.setDescription(description);
  }

  /**
   * The name of the network attribute to be used for measuring distance.
   */
  public void setDistanceAttributeName(String value) {
    mCoreTravelMode.setDistanceAttributeName(value);
  }

  /**
   * The name of the network attribute to be used for impedance.
   */
  public void setImpedanceAttributeName(String value) {
    mCoreTravelMode.setImpedanceAttributeName(value);
  }

  /**
   * The name of the travel mode.
   */
  public void setName(String name) {
    mCoreTravelMode.setName(name);
  }

  /**
   * The precision of the geometry.
   */
  public void setOutputGeometryPrecision(double outputGeometryPrecision) {
    mCoreTravelMode.setOutputGeometryPrecision(outputGeometryPrecision);
  }

  /**
   * The name of the network attribute to be used for measuring travel time.
   */
  public void setTimeAttributeName(String timeAttributeName) {
    mCoreTravelMode.setTimeAttributeName(timeAttributeName);
  }

  /**
   * The type of the travel mode.
   */
  public void setType(String travelModeType) {
    mCoreTravelMode.setType(travelModeType);
  }

  /**
   * The U-turn policy represented as an enum type.
   */
  public void setUTurnPolicy(UTurnPolicy turnPolicy) {
    // Converted back to the core form here, so getUTurnPolicy reflects the value set through this
    // method.
    mCoreTravelMode.setUTurnPolicy(CoreConverter.fromUTurnPolicy(turnPolicy));
  }

  /**
   * Sets whether the travel mode uses the network hierarchy.
   */
  public void setUseHierarchy(boolean value) {
    mCoreTravelMode.setUseHierarchy(value);
  }
}
