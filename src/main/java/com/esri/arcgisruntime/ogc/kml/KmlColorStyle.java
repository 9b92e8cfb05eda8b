package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLColorStyle;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Color and color mode settings for a KML node.
 */
public abstract class KmlColorStyle {

  private CoreKMLColorStyle mCoreKMLColorStyle;

  public KmlColorStyle(CoreKMLColorStyle coreKmlColorStyle) {
    mCoreKMLColorStyle = coreKmlColorStyle;
  }

  /**
   * Returns the color.
   *
   * @return an integer color
   */
  public int getColor() {
    // The core color is converted to an integer color on every read; nothing is cached here.
    return CoreConverter.toColorInt(mCoreKMLColorStyle.getColor());
  }

  /**
   * Returns the color mode which indicates how the color (KmlColorStyle#getColor) is applied.
   */
  public KmlColorMode getColorMode() {
    return CoreConverter.convertColorMode(mCoreKMLColorStyle.getColorMode());
  }

  /**
   * Sets the color. For more information, see KmlColorStyle#getColor.
   *
   * @param color an integer color
   */
  public void setColor(int color) {
    // Converted the other way before storing. The core object holds the only copy of the color.
    mCoreKMLColorStyle.setColor(CoreConverter.toCoreColor(color));
  }

  /**
   * Sets the color mode which indicates how the color (KmlColorStyle#getColor()) is applied.
   */
  public void setColorMode(KmlColorMode kmlColorMode) {
    // Checked before conversion, so a null mode fails here rather than inside the converter or the
    // core.
    ArgumentChecks.checkNotNull(kmlColorMode,"kmlColorMode");
    mCoreKMLColorStyle.setColorMode(CoreConverter.convertColorMode(kmlColorMode));
  }

}
