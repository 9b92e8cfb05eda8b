package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreLevelLayerDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * An immutable set of layer references and parameter values for configuring a level layer.
 */
public final class LevelLayerDefinition implements JsonSerializable {

  /**
   * The only state besides the two lazily built JSON maps. All seven field getters read straight
   * from this native object.
   */
  private final CoreLevelLayerDefinition mCoreLevelLayerDefinition;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  private LevelLayerDefinition(CoreLevelLayerDefinition coreLevelLayerDefinition) {
    mCoreLevelLayerDefinition = coreLevelLayerDefinition;
  }

  /**
   * Creates LevelLayerDefinition parameter values.
   *
   * @param layerId the ID of the layer to read level features from
   * @param levelIdField the field containing IDs that will be used to link data between features and levels
   * @param levelNumberField the field containing level numbers
   * @param shortNameField the field containing short names of the levels
   * @param longNameField the field containing descriptive names of the levels
   * @param verticalOrderField the field containing vertical order that will be used for relative sorting of floors
   * @param facilityIdField the field containing the id to use for joining a level to a facility
   */
  public LevelLayerDefinition(String layerId, String levelIdField, String levelNumberField, String shortNameField, String longNameField,
      String verticalOrderField, String facilityIdField) {
    // Validation sits in a static helper because this(...) must be the first statement, so the
    // checks can only run inside its argument.
    this(buildCoreDefinition(layerId, levelIdField, levelNumberField, shortNameField, longNameField, verticalOrderField, facilityIdField));
  }

  /**
   * Checks the required constructor arguments and creates the internal native object.
   *
   * @param layerId the ID of the layer to read level features from
   * @param levelIdField the field containing level IDs
   * @param levelNumberField the field containing level numbers
   * @param shortNameField the field containing short names of the levels
   * @param longNameField the field containing descriptive names of the levels
   * @param verticalOrderField the field containing the vertical order of the levels
   * @param facilityIdField the field containing the id to use for joining a level to a facility
   */
  private static CoreLevelLayerDefinition buildCoreDefinition(String layerId, String levelIdField, String levelNumberField, String shortNameField,
      String longNameField, String verticalOrderField, String facilityIdField) {

    // Unlike the facility definition, every argument here is required, including facilityIdField.
    // The checks run before the native object is built.
    ArgumentChecks.checkNotNull(layerId, "layerId");
    ArgumentChecks.checkNotNull(levelIdField, "levelIdField");
    ArgumentChecks.checkNotNull(levelNumberField, "levelNumberField");
    ArgumentChecks.checkNotNull(shortNameField, "shortNameField");
    ArgumentChecks.checkNotNull(longNameField, "longNameField");
    ArgumentChecks.checkNotNull(verticalOrderField, "verticalOrderField");
    ArgumentChecks.checkNotNull(facilityIdField, "facilityIdField");

    // All seven arguments are Strings, so a swap still compiles. The order must match the native
    // constructor: layer, level ID, level number, short name, long name, vertical order, facility
    // ID.
    return new CoreLevelLayerDefinition(
        layerId,
        levelIdField,
        levelNumberField,
        shortNameField,
        longNameField,
        verticalOrderField,
        facilityIdField
    );
  }

  /**
   * Creates the wrapper object. This method does not cache wrappers.
   *
   * @param coreLevelLayerDefinition internal instance containing data to populate the wrapper's properties
   * @return a wrapper with properties matching those of the internal object, or `null` if the internal object is `null`
   */
  public static LevelLayerDefinition createFromInternal(CoreLevelLayerDefinition coreLevelLayerDefinition) {

    // Uncached. Each call with the same core object gives a new wrapper.
    return (coreLevelLayerDefinition == null) ? null : new LevelLayerDefinition(coreLevelLayerDefinition);
  }

  /**
   * Attempts to convert a JSON string to a {@link LevelLayerDefinition} instance. Returns a valid instance if the
   * input string can be parsed as a layer definition for levels; returns null if not.
   *
   * @param json a string formatted as a JSON object
   * @return an instance of LevelLayerDefinition (may be `null`)
   */
  public static LevelLayerDefinition fromJson(String json) {

    // Empty input is rejected before parsing. Text that does not parse as a level definition gives
    // a null core object and therefore a null result.
    ArgumentChecks.checkNotEmpty(json, "json");

    final CoreLevelLayerDefinition coreLevelLayerDefinition = CoreLevelLayerDefinition.fromJson(json);
    return createFromInternal(coreLevelLayerDefinition);
  }

  /**
   * Gets the name of the field containing the facility ID.
   *
   * @return the facility ID field
   */
  public String getFacilityIdField() {
    // facilityIdField joins a level to its facility. It is required here, while siteIdField in the
    // facility definition may be null.
    return mCoreLevelLayerDefinition.getFacilityIdField();
  }

  /**
   * Gets the internal handle to the native Core implementation object.
   *
   * @return the internal instance
   */
  public CoreLevelLayerDefinition getInternal() {

    return mCoreLevelLayerDefinition;
  }

  /**
   * Gets the ID of a layer to read level feature data from.
   *
   * @return the layer ID
   */
  public String getLayerId() {
    return mCoreLevelLayerDefinition.getLayerId();
  }

  /**
   * Gets the name of the field containing level IDs.
   *
   * @return the level ID field
   */
  public String getLevelIdField() {
    return mCoreLevelLayerDefinition.getLevelIdField();
  }

  /**
   * Gets the name of the field containing level numbers.
   *
   * @return the level number field
   */
  public String getLevelNumberField() {
    return mCoreLevelLayerDefinition.getLevelNumberField();
  }

  /**
   * Gets the name of the field containing the long name of the level.
   *
   * @return the long name field
   */
  public String getLongNameField() {
    return mCoreLevelLayerDefinition.getLongNameField();
  }

  /**
   * Gets the name of the field containing the short name of the level.
   *
   * @return the short name field
   */
  public String getShortNameField() {
    return mCoreLevelLayerDefinition.getShortNameField();
  }

  /**
   * Unknown properties in this object's JSON, mapped to their values.
   *
   * @return unmodifiable map of unknown properties and their values
   */
  @Override
  public Map<String, Object> getUnknownJson() {

    // Built on the first call and reused. The unmodifiable view keeps callers from changing the
    // wrapped native map.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreLevelLayerDefinition.getUnknownJson()));
    }
    return mUnknownJson;
  }

  /**
   * Unsupported properties in this object's JSON, mapped to their values.
   *
   * @return unmodifiable map of unsupported properties and their values
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {

    // Built once and reused, like the unknown-properties map.
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreLevelLayerDefinition.getUnsupportedJson()));
    }
    return mUnsupportedJson;
  }

  /**
   * Gets the name of the field containing the vertical order.
   *
   * @return the vertical order field
   */
  public String getVerticalOrderField() {
    // Read from the core on every call and never cached, like the other field getters in this
    // class.
    return mCoreLevelLayerDefinition.getVerticalOrderField();
  }

  /**
   * Converts this object into a JSON string.
   *
   * @return JSON-formatted string representing this object
   */
  @Override
  public String toJson() {

    return mCoreLevelLayerDefinition.toJson();
  }
}
