package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreRenderer;
import com.esri.arcgisruntime.internal.jni.CoreRendererSceneProperties;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.Collections;
import java.util.Map;

/**
 * The abstract Renderer class. Gets a symbol for a feature or graphic.
 */
public abstract class Renderer implements JsonSerializable {

  /**
   * Lazily created wrapper for the native scene properties; it stays null if the native renderer
   * has none.
   */
  private SceneProperties mSceneProperties;
  private final CoreRenderer mCoreRenderer;
  /**
   * Both JSON maps are built once on first request and then returned as the same read-only
   * instance.
   */
  private java.util.Map<String, Object> mUnknownJson;
  private java.util.Map<String, Object> mUnsupportedJson;

  /**
   * Creates a Renderer from json.
   *
   * @param json JSON representation of a Renderer
   * @return a new Renderer object
   */
  public static Renderer fromJson(String json) {
    // Rejects null or empty JSON before it reaches the native parser.
    ArgumentChecks.checkNotEmpty(json, "json");
    // The native renderer is mapped to the matching Java renderer subclass.
    return CoreConverter.toRenderer(CoreRenderer.fromJSON(json));
  }

  /**
   * Get the symbol for a Graphic.
   *
   * @param graphic for which the appropriate symbol will be returned
   * @return The symbol for a graphic
   */
  public abstract Symbol getSymbol(Graphic graphic);

  /**
   * Get the symbol for a feature.
   *
   * @param feature for which the appropriate symbol will be returned
   * @return The symbol for a feature
   */
  public abstract Symbol getSymbol(Feature feature);

  /**
   * Gets the symbol for a graphic while having an option to override the attributes of the Graphic.
   *
   * @param graphic             for which the appropriate symbol will be returned
   * @param overrideAttributes whether the graphic attributes should be overridden
   * @return symbol associated with this graphic
   */
  public Symbol getSymbol(Graphic graphic, boolean overrideAttributes) {
    // The graphic is checked because its internal object is read on the next line.
    ArgumentChecks.checkNotNull(graphic, "graphic");
    return CoreConverter.toSymbol(mCoreRenderer.getSymbolForGraphicWithAttributeOverrides(graphic.getInternal(),
        overrideAttributes));
  }

  /**
   * Gets the symbol for a feature while having an option to override the attributes of the Feature.
   *
   * @param feature             for which the appropriate symbol will be returned
   * @param overrideAttributes whether the feature attributes should be overridden
   * @return symbol associated with this feature
   */
  public Symbol getSymbol(Feature feature, boolean overrideAttributes) {
    // The feature is checked because its internal object is read on the next line.
    ArgumentChecks.checkNotNull(feature, "feature");
    return CoreConverter.toSymbol(mCoreRenderer.getSymbolForFeatureWithAttributeOverrides(feature.getInternal(),
        overrideAttributes));
  }

  public Renderer(CoreRenderer coreRenderer) {
    mCoreRenderer = coreRenderer;
  }

  public CoreRenderer getInternal() {
    return mCoreRenderer;
  }

  /**
   * The field name or expression that gives the rotation of symbols.
   *
   * @return field name or expression that contains the rotation angle
   */
  public String getRotationExpression() {
    return mCoreRenderer.getRotationExpression();
  }

  /**
   * Defines the direction of rotation.
   *
   * @return enum value of the direction of rotation
   */
  public RotationType getRotationType() {
    return CoreConverter.toRotationType(mCoreRenderer.getRotationType());
  }

  /**
   * Specifies the properties that determine the appearance of 3D scene symbols for this Renderer.
   *
   * @return the scene properties used for 3D scene symbols or null
   */
  public SceneProperties getSceneProperties() {
    // A null result is not cached, so the native side is asked again on each call until it returns
    // properties.
    if (mSceneProperties == null) {
      mSceneProperties = SceneProperties.createFromInternal(mCoreRenderer.getSceneProperties());
    }
    return mSceneProperties;
  }

  /**
   * Returns a read-only map of all JSON keys and values not known to the SDK.
   *
   * @return a map of key and values not known to the SDK
   */
  @Override
  public java.util.Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // The native map is wrapped, then made read-only so callers cannot change it.
      mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<String, Object>(mCoreRenderer.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Returns a read-only map of all JSON keys and values that are not supported by this class.
   *
   * @return a map of unsupported key and values
   */
  @Override
  public java.util.Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      // Built the same way as the unknown JSON map: wrapped once and returned read-only.
      mUnsupportedJson = Collections.unmodifiableMap(new NativeMapWrapper<String, Object>(mCoreRenderer.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * The field name or expression that gives the rotation of symbols.
   *
   * @param value field name or expression that contains the rotation angle
   */
  public void setRotationExpression(String value) {
    mCoreRenderer.setRotationExpression(value);
  }

  /**
   * Defines the direction of rotation.
   *
   * @param value should not be null
   */
  public void setRotationType(RotationType value) {
    // The native setter has no null rotation type, so null is rejected here.
    if (value == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "rotationType"));
    }
    mCoreRenderer.setRotationType(CoreConverter.toCoreRotationType(value));
  }

  @Override
  public String toJson() {
    return mCoreRenderer.toJSON();
  }

  /**
   * Properties that determine the appearance of 3D scene symbols.
   */
  public static final class SceneProperties {

    private final CoreRendererSceneProperties mCoreRendererSceneProperties;

    private SceneProperties(CoreRendererSceneProperties coreScenePropertiesData) {
      mCoreRendererSceneProperties = coreScenePropertiesData;
    }

    public static Renderer.SceneProperties createFromInternal(CoreRendererSceneProperties internalProperties) {
      // Returns null instead of a wrapper around a null native object, so getters here never see a
      // null internal.
      return internalProperties != null ? new SceneProperties(internalProperties) : null;
    }

    /**
     * Gets the extrusion expression.
     *
     * @return the extrusion expression
     */
    public String getExtrusionExpression() {
      return mCoreRendererSceneProperties.getExtrusionExpression();
    }

    /**
     * Returns the ExtrusionMode used for symbology in a scene.
     *
     * @return the ExtrusionMode of the SceneProperties object
     */
    public ExtrusionMode getExtrusionMode() {
      return CoreConverter.convertEnum(mCoreRendererSceneProperties.getExtrusionMode(), ExtrusionMode.class);
    }

    /**
     * An expression with the heading.
     *
     * @return the heading expression
     */
    public String getHeadingExpression() {
      return mCoreRendererSceneProperties.getHeadingExpression();
    }

    public CoreRendererSceneProperties getInternal() {
      return mCoreRendererSceneProperties;
    }

    /**
     * An expression with the pitch.
     *
     * @return the pitch expression
     */
    public String getPitchExpression() {
      return mCoreRendererSceneProperties.getPitchExpression();
    }

    /**
     * An expression with the roll.
     *
     * @return the roll expression
     */
    public String getRollExpression() {
      return mCoreRendererSceneProperties.getRollExpression();
    }

    /**
     * Sets the extrusion expression.
     *
     * @param extrusionExpression the extrusion expression
     */
    public void setExtrusionExpression(String extrusionExpression) {
      mCoreRendererSceneProperties.setExtrusionExpression(extrusionExpression);
    }

    /**
     * The extrusion mode applied to symbols.
     *
     * @param extrusionMode the ExtrusionMode to be applied to symbols
     */
    public void setExtrusionMode(ExtrusionMode extrusionMode) {
      // Null is rejected because it has no native extrusion mode.
      ArgumentChecks.checkNotNull(extrusionMode, "extrusionMode");
      mCoreRendererSceneProperties.setExtrusionMode(CoreConverter.convertEnum(extrusionMode, com.esri.arcgisruntime.internal.jni.ExtrusionMode.class));
    }

    /**
     * An expression with the heading.
     *
     * @param headingExpression the heading expression
     */
    public void setHeadingExpression(String headingExpression) {
      mCoreRendererSceneProperties.setHeadingExpression(headingExpression);
    }

    /**
     * An expression with the pitch.
     *
     * @param pitchExpression the pitch expression
     */
    public void setPitchExpression(String pitchExpression) {
      mCoreRendererSceneProperties.setPitchExpression(pitchExpression);
    }

    /**
     * An expression with the roll.
     *
     * @param rollExpression the roll expression
     */
    public void setRollExpression(String rollExpression) {
      mCoreRendererSceneProperties.setRollExpression(rollExpression);
    }

    /**
     * The ExtrusionMode used for symbols in a scene.
     */
    public enum ExtrusionMode {
      ABSOLUTE_HEIGHT,

      BASE_HEIGHT,

      MAXIMUM,

      MINIMUM,

      NONE;
    }
  }
}
