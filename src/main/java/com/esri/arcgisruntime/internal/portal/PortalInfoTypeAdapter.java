/*
 * Converts portal information between JSON and PortalInfo objects for Gson. Writing goes through a
 * private Gson instance that reflects over the object, and PortalItemUtils.copyUnsupportedJson
 * then works on the resulting tree. Reading walks every top-level key of the JSON object once and
 * routes each known key into a local variable, parsing nested values through the caller's
 * deserialization context. It collects every other key for PortalItemUtils.splitJsonFields, which
 * sorts them using the fixed name list. The locals, the two maps that call fills and the raw JSON
 * text all go into one PortalInfo constructor call.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.util.GsonUtils.FieldNameTranslator;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.portal.HelperServices;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.portal.SubscriptionInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gson custom deserialization and serialization for PortalInfo.
 */
public final class PortalInfoTypeAdapter implements JsonSerializer<PortalInfo>, JsonDeserializer<PortalInfo> {

  /**
   * Only keys that fall through every branch of the deserialize loop are checked against this
   * list, so adding a name here has no effect on a key that already has its own branch.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = new String[]{
      "analysisLayersGroupQuery",
      "appInfo",
      "authorizedCrossOriginDomains",
      "availableCredits",
      "backgroundImage",
      "canListApps",
      "canListData",
      "canListPreProvisionedItems",
      "canProvisionDirectPurchase",
      "canSignInArcGIS",
      "canSignInIDP",
      "colorSetsGroupQuery",
      "creditAssignments",
      "defaultUserCreditAssignment",
      "galleryTemplatesGroupQuery",
      "helpBase",
      "httpPort",
      "httpsPort",
      "layerTemplatesGroupQuery",
      "livingAtlasGroupQuery",
      "maxTokenExpirationMinutes",
      "metadataEditable",
      "metadataFormats",
      "orgEmail",
      "orgPhone",
      "orgUrl",
      "portalHostname",
      "portalProperties",
      "region",
      "rotatorPanels",
      "supportsHostedServices",
      "templatesGroupQuery",
      "units",
      "updateUserProfileDisabled",
      "useStandardizedQuery",
      "mfaAdmins",
      "contacts",
      "mfaEnabled",
      "user"
  };

  /**
   * Separate Gson built once per adapter and used only by serialize; because this adapter is not
   * registered on it, toJsonTree reflects over the PortalInfo fields instead of calling back into
   * serialize, which would otherwise recurse without end.
   */
  private final Gson mGson;

  public PortalInfoTypeAdapter() {
    // FieldNameTranslator decides the JSON key for each reflected field, and the three adapters
    // shape nested basemap, geometry and group values; the group adapter gets null as its
    // constructor argument.
    GsonBuilder gsonBuilder = new GsonBuilder()
        .setFieldNamingStrategy(new FieldNameTranslator())
        .registerTypeAdapter(Basemap.class, new BasemapTypeAdapter())
        .registerTypeAdapter(Geometry.class, new GeometryTypeAdapter())
        .registerTypeAdapter(PortalGroup.class, new PortalGroupTypeAdapter(null));
    mGson = gsonBuilder.create();
  }

  @Override
  public JsonElement serialize(PortalInfo src, Type typeOfSrc, JsonSerializationContext context) {
    // The cast assumes the reflected tree is a JSON object. PortalItemUtils.copyUnsupportedJson
    // then receives the source object and this same tree, so anything it adds or changes appears
    // in the returned element.
    final JsonObject jsonObject = (JsonObject) mGson.toJsonTree(src);

    // Handle unsupported properties
    PortalItemUtils.copyUnsupportedJson(src, jsonObject);

    return jsonObject;
  }

  @Override
  public PortalInfo deserialize(JsonElement jsonElement, Type typeOfT,
                                JsonDeserializationContext context) {
    // Defaults used when a key is absent: canSearchPublic, canSharePublic and commentsEnabled
    // start true while the other flags start false, created and modified use Long.MIN_VALUE rather
    // than zero, homePageFeaturedContentCount is 0, featuredGroups is an empty list rather than
    // null, and the other references stay null.
    PortalInfo.Access access = null;
    boolean allSSL = false;
    String basemapGalleryGroupQuery = null;
    String bingKey = null;
    boolean canSearchPublic = true;
    boolean canShareBingPublic = false;
    boolean canSharePublic = true;
    boolean commentsEnabled = true;
    long created = Long.MIN_VALUE;
    String culture = null;
    String customBaseUrl = null;
    Basemap defaultBasemap = null;
    Geometry defaultExtent = null;
    String description = null;
    String devBasemapGalleryGroupQuery = null;
    List<PortalGroup> featuredGroups = new ArrayList<>();
    String featuredItemsGroupQuery = null;
    HelperServices helperServices = null;
    String homePageFeaturedContent = null;
    int homePageFeaturedContentCount = 0;
    String id = null;
    String ipCntryCode = null;
    boolean isPortal = false;
    boolean isReadOnly = false;
    String livingAtlasGroupQuery = null;
    long modified = Long.MIN_VALUE;
    String name = null;
    Portal.Mode portalMode = null;
    String portalName = null;
    String portalThumbnail = null;
    String readOnlyMessage = null;
    boolean showHomePageDescription = false;
    String stylesGroupQuery = null;
    SubscriptionInfo subscriptionInfo = null;
    boolean supportsOAuth = false;
    String symbolSetsGroupQuery = null;
    String thumbnail = null;
    String urlKey = null;
    Basemap defaultVectorBasemap = null;
    boolean useVectorBasemaps = false;
    String vectorBasemapGalleryGroupQuery = null;

    // Every top-level entry is visited, so key order in the JSON does not matter; unsupportedKeys
    // is sized to the entry count because at most every entry can end up in it.
    Set<Map.Entry<String, JsonElement>> entries = jsonElement.getAsJsonObject().entrySet();
    Hashtable<String, JsonElement> unsupportedKeys = new Hashtable<>(entries.size());

    for (Map.Entry<String, JsonElement> entry : entries) {
      // Keys are compared with exact, case-sensitive equals, so for example "AllSSL" matches no
      // branch and lands in unsupportedKeys. Boolean, long and int keys read the primitive
      // directly, and string keys go through PortalItemUtils.getStringValue.
      if (entry.getKey().equals("access")) {
        // Nested types are parsed through the caller's context rather than mGson, so they use
        // whatever adapters are registered on the Gson that invoked this deserializer.
        access = context.deserialize(entry.getValue(), PortalInfo.Access.class);
      } else if (entry.getKey().equals("allSSL")) {
        allSSL = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("basemapGalleryGroupQuery")) {
        basemapGalleryGroupQuery = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("bingKey")) {
        bingKey = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("canSearchPublic")) {
        canSearchPublic = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("canShareBingPublic")) {
        canShareBingPublic = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("canSharePublic")) {
        canSharePublic = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("commentsEnabled")) {
        commentsEnabled = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("created")) {
        created = entry.getValue().getAsLong();
      } else if (entry.getKey().equals("culture")) {
        culture = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("customBaseUrl")) {
        customBaseUrl = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("defaultBasemap")) {
        defaultBasemap = context.deserialize(entry.getValue(), Basemap.class);
      } else if (entry.getKey().equals("defaultExtent")) {
        defaultExtent = context.deserialize(entry.getValue(), Geometry.class);
      } else if (entry.getKey().equals("description")) {
        description = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("devBasemapGalleryGroupQuery")) {
        devBasemapGalleryGroupQuery = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("featuredGroups")) {
        // The JSON array is parsed as a PortalGroup array and its elements are appended in order,
        // so a JSON array of three groups yields a three-element list.
        PortalGroup[] groups = context.deserialize(entry.getValue(), PortalGroup[].class);
        Collections.addAll(featuredGroups, groups);
      } else if (entry.getKey().equals("featuredItemsGroupQuery")) {
        featuredItemsGroupQuery = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("helperServices")) {
        helperServices = context.deserialize(entry.getValue(), HelperServices.class);
      } else if (entry.getKey().equals("homePageFeaturedContent")) {
        homePageFeaturedContent = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("homePageFeaturedContentCount")) {
        homePageFeaturedContentCount = entry.getValue().getAsInt();
      } else if (entry.getKey().equals("id")) {
        id = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("ipCntryCode")) {
        ipCntryCode = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("isPortal")) {
        isPortal = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("isReadOnly")) {
        isReadOnly = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("livingAtlasGroupQuery")) {
        livingAtlasGroupQuery = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("modified")) {
        modified = entry.getValue().getAsLong();
      } else if (entry.getKey().equals("name")) {
        name = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("portalMode")) {
        portalMode = context.deserialize(entry.getValue(), Portal.Mode.class);
      } else if (entry.getKey().equals("portalName")) {
        portalName = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("portalThumbnail")) {
        portalThumbnail = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("readOnlyMessage")) {
        readOnlyMessage = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("showHomePageDescription")) {
        showHomePageDescription = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("stylesGroupQuery")) {
        stylesGroupQuery = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("subscriptionInfo")) {
        subscriptionInfo = context.deserialize(entry.getValue(), SubscriptionInfo.class);
      } else if (entry.getKey().equals("supportsOAuth")) {
        supportsOAuth = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("symbolSetsGroupQuery")) {
        symbolSetsGroupQuery = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("thumbnail")) {
        thumbnail = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("urlKey")) {
        urlKey = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("defaultVectorBasemap")) {
        defaultVectorBasemap = context.deserialize(entry.getValue(), Basemap.class);
      } else if (entry.getKey().equals("useVectorBasemaps")) {
        useVectorBasemaps = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("vectorBasemapGalleryGroupQuery")) {
        vectorBasemapGalleryGroupQuery = PortalItemUtils.getStringValue(entry);
      } else {
        // Any key without a branch, including those named in UNSUPPORTED_PROPERTY_NAMES, is kept
        // here with its raw JSON element.
        unsupportedKeys.put(entry.getKey(), entry.getValue());
      }
    }

    Map<String, Object> jsonMap = new HashMap<>(unsupportedKeys.size());
    Map<String, Object> unsupportedLeafNodes = new HashMap<>(unsupportedKeys.size());
    // Both maps start empty and are filled by splitJsonFields from the leftover keys and the name
    // list; they are then handed to the constructor as they are.
    PortalItemUtils.splitJsonFields(UNSUPPORTED_PROPERTY_NAMES, unsupportedKeys, jsonMap, unsupportedLeafNodes);

    // The last argument passes the whole input re-serialized as compact JSON text, alongside the
    // parsed fields.
    return new PortalInfo(
        access,
        allSSL,
        basemapGalleryGroupQuery,
        bingKey,
        canSearchPublic,
        canShareBingPublic,
        canSharePublic,
        commentsEnabled,
        created,
        culture,
        customBaseUrl,
        defaultBasemap,
        defaultExtent,
        description,
        devBasemapGalleryGroupQuery,
        featuredGroups,
        featuredItemsGroupQuery,
        helperServices,
        homePageFeaturedContent,
        homePageFeaturedContentCount,
        id,
        ipCntryCode,
        isPortal,
        isReadOnly,
        livingAtlasGroupQuery,
        modified,
        name,
        portalMode,
        portalName,
        portalThumbnail,
        readOnlyMessage,
        showHomePageDescription,
        stylesGroupQuery,
        subscriptionInfo,
        supportsOAuth,
        symbolSetsGroupQuery,
        thumbnail,
        urlKey,
        defaultVectorBasemap,
        useVectorBasemaps,
        vectorBasemapGalleryGroupQuery,
        jsonMap,
        unsupportedLeafNodes,
        jsonElement.toString());
  }

}
