package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreFacilityLayerDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * An immutable set of layer references and parameter values for configuring a facility layer.
 */
public final class FacilityLayerDefinition implements JsonSerializable {

  /**
   * Every getter reads through this native object; the wrapper itself keeps only the two JSON
   * maps, which are built lazily.
   */
  private final CoreFacilityLayerDefinition mCoreFacilityLayerDefinition;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  private FacilityLayerDefinition(CoreFacilityLayerDefinition coreFacilityLayerDefinition) {
    mCoreFacilityLayerDefinition = coreFacilityLayerDefinition;
  }

  /**
   * Creates FacilityLayerDefinition parameter values.
   *
   * @param layerId          the ID of the layer to read facility features from
   * @param facilityIdField  the field containing IDs that will be used to link data between features and facilities
   * @param nameField        the field containing facility names
   * @param siteIdField      the field containing the id to use for joining a facility to a site. Optional, set to `null`
   *                         if not needed
   */
  public FacilityLayerDefinition(String layerId, String facilityIdField, String nameField, String siteIdField) {
    // The checks sit in a static helper because this(...) must be the first statement, so
    // validation can only run inside its argument expression.
    this(buildCoreDefinition(layerId, facilityIdField, nameField, siteIdField));
  }

  /**
   * Checks the required constructor arguments and creates the internal native object.
   *
   * @param layerId         the ID of the layer to read facility features from
   * @param facilityIdField the field containing facility IDs
   * @param nameField       the field containing facility names
   * @param siteIdField     the field containing the site ID, may be `null`
   */
  private static CoreFacilityLayerDefinition buildCoreDefinition(String layerId, String facilityIdField, String nameField, String siteIdField) {

    // layerId, facilityIdField and nameField are required and are checked before the native object
    // is built. siteIdField is optional and is not checked.
    ArgumentChecks.checkNotNull(layerId, "layerId");
    ArgumentChecks.checkNotNull(facilityIdField, "facilityIdField");
    ArgumentChecks.checkNotNull(nameField, "nameField");

    // All four arguments are Strings, so swapping two of them still compiles. The order must match
    // the native constructor: layer, facility ID, name, site ID.
    return new CoreFacilityLayerDefinition(
        layerId,
        facilityIdField,
        nameField,
        siteIdField == null ? null : siteIdField
    );
  }

  /**
   * Creates the wrapper object. This method does not cache wrappers.
   *
   * @param coreFacilityLayerDefinition internal instance containing data to populate the wrapper's properties
   * @return a wrapper with properties matching those of the internal object, or `null` if the internal object is `null`
   */
  public static FacilityLayerDefinition createFromInternal(CoreFacilityLayerDefinition coreFacilityLayerDefinition) {

    // No wrapper cache here, so two calls with the same core object give two distinct wrappers.
    return (coreFacilityLayerDefinition == null) ? null : new FacilityLayerDefinition(coreFacilityLayerDefinition);
  }

  /**
   * Attempts to convert a JSON string to a {@link FacilityLayerDefinition} instance. Returns a valid instance if the
   * input string can be parsed as a layer definition for facilities; returns null if not.
   *
   * @param json a string formatted as a JSON object
   * @return an instance of FacilityLayerDefinition (may be `null`)
   */
  public static FacilityLayerDefinition fromJson(String json) {

    // Empty input is rejected before parsing. Non-empty text that does not parse as a facility
    // definition gives a null core object, and createFromInternal turns that into a null result.
    ArgumentChecks.checkNotEmpty(json, "json");

    final CoreFacilityLayerDefinition coreFacilityLayerDefinition = CoreFacilityLayerDefinition.fromJson(json);
    return createFromInternal(coreFacilityLayerDefinition);
  }

  /**
   * Gets the name of the field containing the facility ID.
   *
   * @return the ID field
   */
  public String getFacilityIdField() {
    return mCoreFacilityLayerDefinition.getFacilityIdField();
  }

  /**
   * Gets the internal handle to the native Core implementation object.
   *
   * @return the internal instance
   */
  public CoreFacilityLayerDefinition getInternal() {

    return mCoreFacilityLayerDefinition;
  }

  /**
   * Gets the ID of a layer to read facility feature data from.
   *
   * @return the layer ID
   */
  public String getLayerId() {
    return mCoreFacilityLayerDefinition.getLayerId();
  }

  /**
   * Gets the name of the field containing the name of the facility.
   *
   * @return the name field
   */
  public String getNameField() {
    return mCoreFacilityLayerDefinition.getNameField();
  }

  /**
   * Gets the name of the field containing the facility's site ID. May be `null`.
   *
   * @return the site ID field
   */
  public String getSiteIdField() {
    return mCoreFacilityLayerDefinition.getSiteIdField();
  }

  /**
   * Unknown properties in this object's JSON, mapped to their values.
   *
   * @return unmodifiable map of unknown properties and their values
   */
  @Override
  public Map<String, Object> getUnknownJson() {

    // Built on the first call and reused after that. The unmodifiable view stops callers from
    // changing the wrapped native map through it.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreFacilityLayerDefinition.getUnknownJson()));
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
      mUnsupportedJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreFacilityLayerDefinition.getUnsupportedJson()));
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

    return mCoreFacilityLayerDefinition.toJson();
  }
}
