/*
 * Wraps a core site layer definition that names the layer holding sites and the fields for each
 * site's ID and name. An instance is built from three names through the public constructor, which
 * checks them first, from an existing core object through createFromInternal, or from JSON through
 * fromJson. Getters and toJson read straight through to the core object, while the unknown and
 * unsupported JSON maps are built on first request and then reused as read-only views.
 */
package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreSiteLayerDefinition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * Names the layer of a floor-aware map that holds the sites, and the fields of their ID and name.
 */
public final class SiteLayerDefinition implements JsonSerializable {

  private final CoreSiteLayerDefinition mCoreSiteLayerDefinition;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  private SiteLayerDefinition(CoreSiteLayerDefinition coreSiteLayerDefinition) {
    mCoreSiteLayerDefinition = coreSiteLayerDefinition;
  }

  public SiteLayerDefinition(String layerId, String siteIdField, String nameField) {
    this(buildCoreDefinition(layerId, siteIdField, nameField));
  }

  /**
   * Each name is checked for null before the core object is made. The checks sit in this static
   * helper because the call to this(...) must be the first statement of a constructor.
   */
  private static CoreSiteLayerDefinition buildCoreDefinition(String layerId, String siteIdField, String nameField) {
    ArgumentChecks.checkNotNull(layerId, "layerId");
    ArgumentChecks.checkNotNull(siteIdField, "siteIdField");
    ArgumentChecks.checkNotNull(nameField, "nameField");
    return new CoreSiteLayerDefinition(layerId, siteIdField, nameField);
  }

  public static SiteLayerDefinition createFromInternal(CoreSiteLayerDefinition coreSiteLayerDefinition) {
    return (coreSiteLayerDefinition == null) ? null : new SiteLayerDefinition(coreSiteLayerDefinition);
  }

  /**
   * The JSON is checked for emptiness first. Parsing then goes through createFromInternal, so a
   * null core result gives null rather than a wrapper around nothing.
   */
  public static SiteLayerDefinition fromJson(String json) {
    ArgumentChecks.checkNotEmpty(json, "json");
    return createFromInternal(CoreSiteLayerDefinition.fromJson(json));
  }

  public CoreSiteLayerDefinition getInternal() {
    return mCoreSiteLayerDefinition;
  }

  public String getLayerId() {
    return mCoreSiteLayerDefinition.getLayerId();
  }

  public String getNameField() {
    return mCoreSiteLayerDefinition.getNameField();
  }

  public String getSiteIdField() {
    return mCoreSiteLayerDefinition.getSiteIdField();
  }

  @Override
  public Map<String, Object> getUnknownJson() {
    // The map is wrapped on the first call only, so later calls return the same unmodifiable map
    // object.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreSiteLayerDefinition.getUnknownJson()));
    }
    return mUnknownJson;
  }

  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson =
          Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreSiteLayerDefinition.getUnsupportedJson()));
    }
    return mUnsupportedJson;
  }

  @Override
  public String toJson() {
    return mCoreSiteLayerDefinition.toJson();
  }
}
