package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreLayerFloorDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * An immutable set of parameter values for configuring a feature layer for floor awareness.
 */
public final class LayerFloorDefinition implements JsonSerializable {

  /**
   * The only state besides the two lazily built JSON maps. Every getter reads through this native
   * object.
   */
  private final CoreLayerFloorDefinition mCoreLayerFloorDefinition;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  private LayerFloorDefinition(CoreLayerFloorDefinition coreLayerFloorDefinition) {
    mCoreLayerFloorDefinition = coreLayerFloorDefinition;
  }

  /**
   * Creates LayerFloorDefinition parameter values.
   *
   * @param floorField the field containing floor IDs
   */
  public LayerFloorDefinition(String floorField) {
    // The check runs in a static helper because this(...) must be the first statement.
    this(buildCoreDefinition(floorField));
  }

  /**
   * Checks the required constructor argument and creates the internal native object.
   *
   * @param floorField the field containing floor IDs
   */
  private static CoreLayerFloorDefinition buildCoreDefinition(String floorField) {

    // floorField is the only argument and is required. It is checked before the native object is
    // built.
    ArgumentChecks.checkNotNull(floorField, "floorField");

    return new CoreLayerFloorDefinition(
        floorField
    );
  }

  /**
   * Creates the wrapper object. This method does not cache wrappers.
   *
   * @param coreLayerFloorDefinition internal instance containing data to populate the wrapper's properties
   * @return a wrapper with properties matching those of the internal object, or `null` if the internal object is `null`
   */
  public static LayerFloorDefinition createFromInternal(CoreLayerFloorDefinition coreLayerFloorDefinition) {

    // No wrapper cache here, so repeated calls with one core object give distinct wrappers.
    return (coreLayerFloorDefinition == null) ? null : new LayerFloorDefinition(coreLayerFloorDefinition);
  }

  /**
   * Attempts to convert a JSON string to a {@link LayerFloorDefinition} instance. Returns a valid instance if the
   * input string can be parsed as a layer floor definition; returns null if not.
   *
   * @param json a string formatted as a JSON object
   * @return an instance of LayerFloorDefinition (may be `null`)
   */
  public static LayerFloorDefinition fromJson(String json) {

    // Empty input is rejected before parsing. Text that fails to parse as a layer floor definition
    // gives a null core object and so a null result.
    ArgumentChecks.checkNotEmpty(json, "json");

    final CoreLayerFloorDefinition coreLayerFloorDefinition = CoreLayerFloorDefinition.fromJson(json);
    return createFromInternal(coreLayerFloorDefinition);
  }

  /**
   * Gets the name of the field containing floor IDs.
   *
   * @return the floor field
   */
  public String getFloorField() {
    return mCoreLayerFloorDefinition.getFloorField();
  }

  /**
   * Gets the internal handle to the native Core implementation object.
   *
   * @return the internal instance
   */
  public CoreLayerFloorDefinition getInternal() {

    return mCoreLayerFloorDefinition;
  }

  /**
   * Unknown properties in this object's JSON, mapped to their values.
   *
   * @return unmodifiable map of unknown properties and their values
   */
  @Override
  public Map<String, Object> getUnknownJson() {

    // Built on the first call and reused after that. The unmodifiable view prevents changes
    // through this map.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreLayerFloorDefinition.getUnknownJson()));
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
      mUnsupportedJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreLayerFloorDefinition.getUnsupportedJson()));
    }
    return mUnsupportedJson;
  }

  /**
   * Converts this object into a JSON string.
   *
   * @return JSON-formatted string representing this object
   */
  @Override
  public String toJson() {

    return mCoreLayerFloorDefinition.toJson();
  }
}
