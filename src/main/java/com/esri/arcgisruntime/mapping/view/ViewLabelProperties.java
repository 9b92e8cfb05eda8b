package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreViewLabelProperties;

/**
 * Properties controlling label animation and label placement optimization in a view.
 */
public final class ViewLabelProperties {

  /**
   * Every getter and setter forwards straight to this core object, so no state is kept in Java and
   * two wrappers of one core object always agree.
   */
  private final CoreViewLabelProperties mCoreViewLabelProperties;

  /**
   * Creates a new ViewLabelProperties object.
   */
  public ViewLabelProperties() {
    mCoreViewLabelProperties = new CoreViewLabelProperties();
  }

  /**
   * Creates a new ViewLabelProperties object with provided values.
   *
   * @param enableAnimation Whether to enable animation of labels
   * @param enableLabelling Whether to enable label placement optimization.
   */
  public ViewLabelProperties(boolean enableAnimation, boolean enableLabelling) {
    // Argument order matters: animation first, then label placement optimization; swapping two
    // booleans compiles without complaint.
    mCoreViewLabelProperties = new CoreViewLabelProperties(enableAnimation, enableLabelling);
  }

  /**
   * Create a ViewLabelProperties object  holding a non-disposed peer handle to the given internal instance.
   * 
   * @param coreObject to reuse
   */
  private ViewLabelProperties(CoreViewLabelProperties coreObject) {
    // Shares the given core object instead of copying it, so changes made through either side are
    // seen by both.
    mCoreViewLabelProperties = coreObject;
  }

  /**
   * Create a generated class instance holding a non-disposed peer handle to the given internal instance.
   *
   * @param coreObject to reuse
   */
  public static ViewLabelProperties createFromInternal(CoreViewLabelProperties coreObject) {

    // Null maps to null so callers can pass an absent core value straight through.
    return coreObject != null ? new ViewLabelProperties(coreObject) : null;
  }

  /**
   * Gets the {@link CoreViewLabelProperties} implementation of this ViewLabelProperties.
   *
   * @return the core view label properties
   */
  public CoreViewLabelProperties getInternal() {

    return mCoreViewLabelProperties;
  }

  /**
   * Gets whether animation of labels is enabled for this ViewLabelProperties.
   *
   * @return true if animation of labels is enabled false otherwise
   */
  public boolean isAnimationEnabled() {

    return mCoreViewLabelProperties.isAnimationEnabled();
  }



  /**
   * Gets whether label placement optimization is enabled for this ViewLabelProperties.
   *
   * @return true if label placement optimization is enabled false otherwise
   */
  public boolean isLabelingEnabled() {

    return mCoreViewLabelProperties.isLabelingEnabled();
  }

  /**
   * Sets whether animation of labels is enabled for this ViewLabelProperties.
   *
   * @param enable  whether to enable animation
   */
  public void setAnimationEnabled(boolean enable) {

    mCoreViewLabelProperties.setAnimationEnabled(enable);
  }

  /**
   * Sets whether label placement optimization is enabled for this ViewLabelProperties.
   *
   * @param enable whether to enable label placement optimization
   */
  public void setLabelingEnabled(boolean enable) {

    mCoreViewLabelProperties.setLabelingEnabled(enable);
  }
}
