package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbolReferenceProperties;

/**
 * Provides settings associated with a {@link Symbol}: a minimum and a maximum scale.
 */
public final class SymbolReferenceProperties {

  private final CoreSymbolReferenceProperties mCoreSymbolReferenceProperties;

  /**
   * Private so public construction goes through the static helpers that build the native object
   * first.
   */
  private SymbolReferenceProperties(CoreSymbolReferenceProperties coreSymbolReferenceProperties) {
    mCoreSymbolReferenceProperties = coreSymbolReferenceProperties;
  }

  private static CoreSymbolReferenceProperties createDefaultCoreProperties(){
    return new CoreSymbolReferenceProperties();
  }

  private static CoreSymbolReferenceProperties createCoreProperties(double minScale, double maxScale){
    // The two values are passed through unchecked; no ordering between the minimum and maximum is
    // enforced here.
    return new CoreSymbolReferenceProperties(minScale, maxScale);
  }

  /**
   * Creates a SymbolReferenceProperties with default values.
   */
  public SymbolReferenceProperties(){
    this(createDefaultCoreProperties());
  }

  /**
   * Creates a SymbolReferenceProperties with a minimum and maximum scale.
   *
   * @param minScale the minimum scale
   * @param maxScale the maximum scale
   */
  public SymbolReferenceProperties(double minScale, double maxScale){
    this(createCoreProperties(minScale, maxScale));
  }

  /**
   * Creates SymbolReferenceProperties from the native object.
   *
   * @param coreSymbolReferenceProperties native SymbolReferenceProperties object
   */
  public static SymbolReferenceProperties createFromInternal(CoreSymbolReferenceProperties coreSymbolReferenceProperties) {
    // A null native object gives null instead of an empty wrapper.
    return coreSymbolReferenceProperties == null ? null : new SymbolReferenceProperties(coreSymbolReferenceProperties);
  }

  /**
   * Gets the internal native SymbolReferenceProperties.
   *
   * @return native SymbolReferenceProperties object
   */
  public CoreSymbolReferenceProperties getInternal() {
    return mCoreSymbolReferenceProperties;
  }

  /**
   * Gets the maximum scale at which this symbol is visible.
   *
   * @return the maximum scale
   */
  public double getMaxScale() {
    return mCoreSymbolReferenceProperties.getMaxScale();
  }

  /**
   * Gets the minimum scale at which this symbol is visible.
   *
   * @return the minimum scale
   */
  public double getMinScale() {
    return mCoreSymbolReferenceProperties.getMinScale();
  }

  /**
   * Sets the maximum scale at which this symbol is visible.
   *
   * @param maxScale the maximum scale
   */
  public void setMaxScale(double maxScale) {
    // Writes straight to the native object, so every wrapper sharing it sees the change.
    mCoreSymbolReferenceProperties.setMaxScale(maxScale);
  }

  /**
   * Sets the minimum scale at which this symbol is visible.
   *
   * @param minScale the minimum scale
   */
  public void setMinScale(double minScale) {
    mCoreSymbolReferenceProperties.setMinScale(minScale);
  }
}
