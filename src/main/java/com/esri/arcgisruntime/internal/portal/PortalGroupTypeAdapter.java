/*
 * Converts portal group JSON to and from PortalGroup. Deserializing reads each top-level key once
 * into a local: strings through PortalItemUtils.getStringValue, booleans and times directly, and
 * tags, access, sort field and sort order through the calling context. Other keys are set aside
 * and split by PortalItemUtils.splitJsonFields, with two listed names, into two property maps. All
 * values then go to populateProperties on the group given at construction or on a new one.
 * Serializing uses a private Gson with the field-name translator, then
 * PortalItemUtils.copyUnsupportedJson adds to the result.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.util.GsonUtils;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalGroup.SortField;
import com.esri.arcgisruntime.portal.PortalGroup.SortOrder;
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class PortalGroupTypeAdapter implements JsonSerializer<PortalGroup>, JsonDeserializer<PortalGroup> {

  /**
   * The only names given to splitJsonFields to pick out of the unrecognised keys.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = {
      "isFav",
      "userMembership"
  };

  /**
   * Translates names for use within the GSON serialization process, in the event that they differ
   * from the names in the JSON.
   */
  private final Gson mGson;

  /**
   * The {@link PortalGroup} that is populated when deserializing; a new {@link PortalGroup} is
   * created if this is null.
   */
  private final PortalGroup mPortalGroup;

  //region Constructors

  public PortalGroupTypeAdapter(final PortalGroup portalGroup) {
    final GsonBuilder builder = new GsonBuilder();
    // map the names that differ from the JSON
    builder.setFieldNamingStrategy(new GsonUtils.FieldNameTranslator());
    mGson = builder.create();
    // When non-null, each call to deserialize fills and returns this same instance, so a second
    // call overwrites the first call's values.
    mPortalGroup = portalGroup;
  }

  //endregion Constructors

  //region JsonSerializer Implementation

  @Override
  public JsonElement serialize(final PortalGroup src, final Type typeOfSrc,
      final JsonSerializationContext context) {
    // mGson has no adapter for PortalGroup, so building the tree here does not call serialize
    // again, as context.serialize would.
    final JsonObject jsonObject = (JsonObject) mGson.toJsonTree(src);
    PortalItemUtils.copyUnsupportedJson(src, jsonObject);
    return jsonObject;
  }

  //endregion JsonSerializer Implementation

  //region JsonDeserializer Implementation

  @Override
  public PortalGroup deserialize(final JsonElement json, final Type typeOfT,
      final JsonDeserializationContext context) {
    String id = null;
    String title = null;
    boolean isInvitationOnly = false;
    String owner = null;
    String description = null;
    String snippet = null;
    // Starts as an empty list, so a group without "tags" still gets a list; a present "tags"
    // replaces it with what the context returns.
    List<String> tags = new ArrayList<>();
    String phone = null;
    String thumbnailImagePath = null;
    // Long.MIN_VALUE stands for a missing "created" or "modified" and is passed to
    // populateProperties unchanged.
    long utcTimeCreatedInMillis = Long.MIN_VALUE;
    long utcTimeModifiedInMillis = Long.MIN_VALUE;
    // These stay null when their key is absent; their adapters run only for a key that is present.
    PortalGroup.Access access = null;
    SortField sortField = null;
    SortOrder sortOrder = null;
    boolean isViewOnly = false;

    final JsonObject asJsonObject = json.getAsJsonObject();
    final Hashtable<String, JsonElement> unknownJson = new Hashtable<>(asJsonObject.size());

    for (final Entry<String, JsonElement> entry :asJsonObject.entrySet()) {
      if (entry.getKey().equals("id")) {
        id = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("title")) {
        title = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("isInvitationOnly")) {
        isInvitationOnly = entry.getValue().getAsBoolean();
      } else if (entry.getKey().equals("owner")) {
        owner = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("description")) {
        description = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("snippet")) {
        snippet = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("tags")) {
        // Raw List.class gives no element type, so the element types follow the JSON values.
        tags = context.deserialize(entry.getValue(), List.class);
      } else if (entry.getKey().equals("phone")) {
        phone = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("thumbnail")) {
        thumbnailImagePath = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("created")) {
        utcTimeCreatedInMillis = entry.getValue().getAsLong();
      } else if (entry.getKey().equals("modified")) {
        utcTimeModifiedInMillis = entry.getValue().getAsLong();
      } else if (entry.getKey().equals("access")) {
        access = context.deserialize(entry.getValue(), PortalGroup.Access.class);
      } else if (entry.getKey().equals("sortField")) {
        sortField = context.deserialize(entry.getValue(), SortField.class);
      } else if (entry.getKey().equals("sortOrder")) {
        sortOrder = context.deserialize(entry.getValue(), SortOrder.class);
      } else if (entry.getKey().equals("isViewOnly")) {
        isViewOnly = entry.getValue().getAsBoolean();
      } else {
        // Unrecognised keys, including "isFav" and "userMembership", are kept for the split below.
        unknownJson.put(entry.getKey(), entry.getValue());
      }
    }

    final Map<String, Object> properties = new HashMap<>(unknownJson.size());
    final Map<String, Object> additionalProperties = new HashMap<>(unknownJson.size());
    PortalItemUtils.splitJsonFields(UNSUPPORTED_PROPERTY_NAMES, unknownJson,
        properties, additionalProperties);

    // A new PortalGroup is made only when none was given at construction.
    final PortalGroup portalGroup = mPortalGroup == null ? new PortalGroup() : mPortalGroup;
    portalGroup.populateProperties(id, title, owner, description, phone, snippet,
        thumbnailImagePath, sortField, sortOrder, tags, utcTimeCreatedInMillis,
        utcTimeModifiedInMillis, access, isInvitationOnly, isViewOnly, properties,
        additionalProperties);
    return portalGroup;
  }

  //endregion JsonDeserializer Implementation

}
