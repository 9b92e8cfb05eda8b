package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreSelectionProperties;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Defines the properties of a feature layer's selection graphic style.
 */
public final class SelectionProperties {

  private final CoreSelectionProperties mCoreSelectionProperties;

  private SelectionProperties(CoreSelectionProperties coreSelectionProperties) {
    mCoreSelectionProperties = coreSelectionProperties;
  }

  public static SelectionProperties createFromInternal(CoreSelectionProperties coreSelectionProperties) {
    if (coreSelectionProperties != null) {
      return new SelectionProperties(coreSelectionProperties);
    }
    return null;
  }

  /**
   * Gets the color of selected features.
   */
  public int getColor() {
    // The core color value is converted to an int on each call; nothing is cached, so a later
    // setColor takes effect here at once.
    return CoreConverter.toColorInt(mCoreSelectionProperties.getColor());
  }

  public CoreSelectionProperties getInternal() {
    return mCoreSelectionProperties;
  }

  /**
   * Sets the color of selected features.
   *
   * @param color selected feature color
   */
  public void setColor(int color) {
    // The int color is converted to the core format and written straight through to the core
    // properties.
    mCoreSelectionProperties.setColor(CoreConverter.toCoreColor(color));
  }

}
