package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreGeoModelFloorDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * An immutable set of layer references and parameter values for configuring the site, facility, and level layers of a floor-aware map.
 */
public final class GeoModelFloorDefinition implements JsonSerializable {

  private final CoreGeoModelFloorDefinition mCoreGeoModelFloorDefinition;
  /**
   * Set directly by the public constructor, or filled lazily from the core object when this
   * wrapper came from createFromInternal or fromJson.
   */
  private FacilityLayerDefinition mFacilityLayerDefinition;
  private LevelLayerDefinition mLevelLayerDefinition;
  private SiteLayerDefinition mSiteLayerDefinition;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  private GeoModelFloorDefinition(CoreGeoModelFloorDefinition coreGeoModelFloorDefinition) {
    mCoreGeoModelFloorDefinition = coreGeoModelFloorDefinition;
  }

  /**
   * Creates GeoModelFloorDefinition parameter values.
   *
   * @param facilityLayerDefinition the parameter values for reading facility layer information from feature layers
   * @param levelLayerDefinition    the parameter values for reading level layer information from feature layers
   * @param siteLayerDefinition     the parameter values for reading site layer information from feature layers. Optional, set to `null`
   *                                if not needed
   */
  public GeoModelFloorDefinition(FacilityLayerDefinition facilityLayerDefinition, LevelLayerDefinition levelLayerDefinition,
      SiteLayerDefinition siteLayerDefinition) {
    // Validation runs inside this(...) because that call must come first. The caller's definitions
    // are then stored so the getters return those same instances.
    this(buildCoreDefinition(facilityLayerDefinition, levelLayerDefinition, siteLayerDefinition));
    mFacilityLayerDefinition = facilityLayerDefinition;
    mLevelLayerDefinition = levelLayerDefinition;
    mSiteLayerDefinition = siteLayerDefinition;
  }

  /**
   * Checks the required constructor arguments and creates the internal native object.
   *
   * @param facilityLayerDefinition the parameter values for reading facility layer information from feature layers
   * @param levelLayerDefinition    the parameter values for reading level layer information from feature layers
   * @param siteLayerDefinition     the parameter values for reading site layer information from feature layers, may be
   *                                `null`
   */
  private static CoreGeoModelFloorDefinition buildCoreDefinition(FacilityLayerDefinition facilityLayerDefinition, LevelLayerDefinition levelLayerDefinition,
      SiteLayerDefinition siteLayerDefinition) {

    // Facility and level definitions are required. The site definition is optional, and null
    // becomes a null core reference.
    ArgumentChecks.checkNotNull(facilityLayerDefinition, "facilityLayerDefinition");
    ArgumentChecks.checkNotNull(levelLayerDefinition, "levelLayerDefinition");

    // Only the internal handles reach the native constructor. The wrappers passed in are not part
    // of the core object.
    return new CoreGeoModelFloorDefinition(
        facilityLayerDefinition.getInternal(),
        levelLayerDefinition.getInternal(),
        siteLayerDefinition == null ? null : siteLayerDefinition.getInternal()
    );
  }

  /**
   * Creates the wrapper object. This method does not cache wrappers.
   *
   * @param coreGeoModelFloorDefinition internal instance containing data to populate the wrapper's properties
   * @return a wrapper with properties matching those of the internal object, or `null` if the internal object is `null`
   */
  public static GeoModelFloorDefinition createFromInternal(CoreGeoModelFloorDefinition coreGeoModelFloorDefinition) {

    // Uncached. A wrapper made here starts with all three definition fields null and fills them
    // from the core on demand.
    return (coreGeoModelFloorDefinition == null) ? null : new GeoModelFloorDefinition(coreGeoModelFloorDefinition);
  }

  /**
   * Attempts to convert a JSON string to a {@link GeoModelFloorDefinition} instance. Returns a valid instance if the
   * input string can be parsed as a floor definition; returns null if not.
   *
   * @param json a string formatted as a JSON object
   * @return an instance of GeoModelFloorDefinition (may be `null`)
   */
  public static GeoModelFloorDefinition fromJson(String json) {

    // Empty input is rejected first. A string that does not parse as a floor definition gives a
    // null core object and therefore a null result.
    ArgumentChecks.checkNotEmpty(json, "json");

    final CoreGeoModelFloorDefinition coreGeoModelFloorDefinition = CoreGeoModelFloorDefinition.fromJson(json);
    return createFromInternal(coreGeoModelFloorDefinition);
  }

  /**
   * Gets the parameter values for reading facility layer information from feature layers.
   *
   * @return the facility layer definition
   */
  public FacilityLayerDefinition getFacilityLayerDefinition() {

    // If the stored value is null, the core is asked again. While the core has no facility
    // definition, every call repeats that lookup.
    if (mFacilityLayerDefinition == null) {
      mFacilityLayerDefinition = FacilityLayerDefinition.createFromInternal(mCoreGeoModelFloorDefinition.getFacilityLayerDefinition());
    }
    return mFacilityLayerDefinition;
  }

  /**
   * Gets the internal handle to the native Core implementation object.
   *
   * @return the internal instance
   */
  public CoreGeoModelFloorDefinition getInternal() {

    return mCoreGeoModelFloorDefinition;
  }

  /**
   * Gets the parameter values for reading level layer information from feature layers.
   *
   * @return the level layer definition
   */
  public LevelLayerDefinition getLevelLayerDefinition() {

    if (mLevelLayerDefinition == null) {
      // The same lazy rule applies. A definition passed to the constructor is returned as-is,
      // without rewrapping.
      mLevelLayerDefinition = LevelLayerDefinition.createFromInternal(mCoreGeoModelFloorDefinition.getLevelLayerDefinition());
    }
    return mLevelLayerDefinition;
  }

  /**
   * Gets the parameter values for reading site layer information from feature layers.
   *
   * @return the site layer definition
   */
  public SiteLayerDefinition getSiteLayerDefinition() {

    if (mSiteLayerDefinition == null) {
      // With no site definition, this field stays null, so each call asks the core again. It
      // returns null whenever the core reports none.
      mSiteLayerDefinition = SiteLayerDefinition.createFromInternal(mCoreGeoModelFloorDefinition.getSiteLayerDefinition());
    }
    return mSiteLayerDefinition;
  }

  /**
   * Unknown properties in this object's JSON, mapped to their values.
   *
   * @return unmodifiable map of unknown properties and their values
   */
  @Override
  public Map<String, Object> getUnknownJson() {

    if (mUnknownJson == null) {
      // Built on the first call and reused. The unmodifiable view stops writes through it.
      mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreGeoModelFloorDefinition.getUnknownJson()));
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

    if (mUnsupportedJson == null) {
      // Built once and reused, like the unknown-properties map.
      mUnsupportedJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreGeoModelFloorDefinition.getUnsupportedJson()));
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

    return mCoreGeoModelFloorDefinition.toJson();
  }
}
