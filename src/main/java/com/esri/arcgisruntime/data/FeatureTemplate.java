package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureTemplate;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Collections;
import java.util.Map;

/**
 *
 * An object containing the template for a new feature of a type in a FeatureTable.
 *
 */
public final class FeatureTemplate {

  /**
   * All values are read from the core template; only the prototype attributes are cached.
   */
  private final CoreFeatureTemplate mCoreFeatureTemplate;

  private FeatureTemplate(CoreFeatureTemplate coreFeatureTemplate) {
    mCoreFeatureTemplate = coreFeatureTemplate;
  }

  /**
   * A null core template maps to null, so callers can pass core results through without a check.
   */
  public static FeatureTemplate createFromInternal(CoreFeatureTemplate coreFeatureTemplate) {
    return coreFeatureTemplate != null ? new FeatureTemplate(coreFeatureTemplate) : null;
  }

  private Map<String, Object> mPrototypeAttributes;

  /**
   *
   * Gets the feature template description.
   *
   * @return feature template description
   */
  public String getDescription() {
    return mCoreFeatureTemplate.getDescription();
  }

  /**
   *
   * Gets the type of drawing tool to use.
   *
   * @return drawing tool
   * @see DrawingTool
   */
  public DrawingTool getDrawingTool() {
    return CoreConverter.convert(mCoreFeatureTemplate.getDrawingTool());
  }

  public CoreFeatureTemplate getInternal() {
    return mCoreFeatureTemplate;
  }

  /**
   *
   * Gets the feature template name.
   *
   * @return feature template name
   */
  public String getName() {
    return mCoreFeatureTemplate.getName();
  }

  /**
   *
   * Gets the prototype values for fields.
   *
   * @return prototype values for fields.
   */
  public Map<String, Object> getPrototypeAttributes() {
    if (mPrototypeAttributes == null) {
      // Wrapped read-only and cached, so every call returns the same map and callers cannot change
      // the template's defaults.
      mPrototypeAttributes = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreFeatureTemplate.getPrototypeAttributes()));
    }
    return mPrototypeAttributes;
  }

  /**
   * Specifies the type of drawing tool.
   */
  public enum DrawingTool {
    /**
     * Constants are converted to and from core values by j_2; adding or reordering them requires
     * changing that mapping too.
     */
    AUTO_COMPLETE_POLYGON,
    CIRCLE,
    DOWN_ARROW,
    ELLIPSE,
    FREEHAND,
    LEFT_ARROW,
    LINE,
    NONE,
    POINT,
    POLYGON,
    RECTANGLE,
    RIGHT_ARROW,
    TEXT,
    TRIANGLE,
    UP_ARROW,
    UNKNOWN
  }
}
