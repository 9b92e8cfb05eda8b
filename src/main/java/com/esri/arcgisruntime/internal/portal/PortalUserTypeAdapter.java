/*
 * Converts portal user JSON to and from PortalUser objects for Gson. Writing reflects over the
 * user with a private Gson and then lets PortalItemUtils.copyUnsupportedJson work on the tree.
 * Reading routes each known top-level key into a local variable and parses nested access, role,
 * privileges, units, tags and groups through the caller's context. It passes the rest, with a
 * fixed name list, to PortalItemUtils.splitJsonFields. The results are written with
 * populateProperties into either the user given to the constructor or a new one.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.internal.util.GsonUtils.FieldNameTranslator;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.esri.arcgisruntime.portal.PortalUser;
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
 * Gson custom deserialization and serialization for PortalUser.
 */
public final class PortalUserTypeAdapter implements JsonSerializer<PortalUser>, JsonDeserializer<PortalUser> {

  /**
   * Checked only against keys that match no branch of the deserialize loop; a key such as
   * "username" is always consumed by its branch and never compared with this list.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = new String[]{
      "availableCredits",
      "assignedCredits",
      "firstName",
      "lastName",
      "preferredView",
      "idpUsername",
      "lastLogin",
      "mfaEnabled",
      "storageUsage",
      "storageQuota",
      "roleId",
      "disabled",
      "culture",
      "region",
      "provider"};

  /**
   * Used by serialize only; reflecting through it instead of the registered context keeps
   * toJsonTree from calling this adapter again for the same PortalUser.
   */
  private final Gson mGson;
  /**
   * Target of deserialize when non-null: each call overwrites that same instance through
   * populateProperties and returns it, so one adapter built with a user does not yield separate
   * objects across calls.
   */
  private final PortalUser mPortalUser;

  public PortalUserTypeAdapter(PortalUser portalUser) {
    // The group, privilege and unit adapters on this Gson affect only serialize; deserialize
    // relies on the adapters registered on the calling Gson instead.
    GsonBuilder gsonBuilder = new GsonBuilder()
        .setFieldNamingStrategy(new FieldNameTranslator())
        .registerTypeAdapter(
            PortalGroup.class, new PortalGroupTypeAdapter(null))
        .registerTypeAdapter(
            PortalPrivilege.class, new PortalPrivilegeTypeAdapter())
        .registerTypeAdapter(
            UnitSystem.class, new UnitSystemTypeAdapter());
    mGson = gsonBuilder.create();
    mPortalUser = portalUser;
  }

  @Override
  public JsonElement serialize(PortalUser src, Type typeOfSrc, JsonSerializationContext context) {
    // The cast assumes the reflected tree is a JSON object; copyUnsupportedJson then receives the
    // same tree that is returned.
    final JsonObject jsonObject = (JsonObject) mGson.toJsonTree(src);

    // Handle unsupported properties
    PortalItemUtils.copyUnsupportedJson(src, jsonObject);

    return jsonObject;
  }

  @Override
  public PortalUser deserialize(JsonElement jsonElement, Type typeOfT,
                                JsonDeserializationContext context) {
    // Absent keys leave the strings, access, role and unitSystem null, the three lists empty, and
    // created and modified at Long.MIN_VALUE rather than zero.
    String userName = null;
    String fullName = null;
    String description = null;
    String email = null;
    String favGroupId = null;
    String orgId = null;
    String thumbnail = null;
    PortalUser.Access access = null;
    PortalUser.Role role = null;
    List<PortalPrivilege> privileges = new ArrayList<>();
    UnitSystem unitSystem = null;
    List<String> tags = new ArrayList<>();
    long created = Long.MIN_VALUE;
    long modified = Long.MIN_VALUE;
    List<PortalGroup> groups = new ArrayList<>();

    Set<Map.Entry<String, JsonElement>> entries = jsonElement.getAsJsonObject().entrySet();
    Hashtable<String, JsonElement> unsupportedKeys = new Hashtable<>(entries.size());

    for (Map.Entry<String, JsonElement> entry : entries) {
      // Keys match by exact, case-sensitive name; the JSON key is "username" while the local is
      // userName, and a key spelt "userName" falls through to unsupportedKeys.
      if (entry.getKey().equals("username")) {
        userName = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("fullName")) {
        fullName = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("description")) {
        description = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("email")) {
        email = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("favGroupId")) {
        favGroupId = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("access")) {
        access = context.deserialize(entry.getValue(), PortalUser.Access.class);
      } else if (entry.getKey().equals("orgId")) {
        orgId = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("role")) {
        role = context.deserialize(entry.getValue(), PortalUser.Role.class);
      } else if (entry.getKey().equals("privileges")) {
        // The JSON array is parsed element by element through whatever PortalPrivilege adapter the
        // calling Gson has registered, and the results are appended in order.
        PortalPrivilege[] portalPrivileges = context.deserialize(entry.getValue(), PortalPrivilege[].class);
        Collections.addAll(privileges, portalPrivileges);
      } else if (entry.getKey().equals("units")) {
        unitSystem = context.deserialize(entry.getValue(), UnitSystem.class);
      } else if (entry.getKey().equals("tags")) {
        // Unlike the other lists, tags is replaced outright by the object the context builds from
        // the value rather than appended to.
        tags = context.deserialize(entry.getValue(), List.class);
      } else if (entry.getKey().equals("thumbnail")) {
        thumbnail = PortalItemUtils.getStringValue(entry);
      } else if (entry.getKey().equals("created")) {
        created = entry.getValue().getAsLong();
      } else if (entry.getKey().equals("modified")) {
        modified = entry.getValue().getAsLong();
      } else if (entry.getKey().equals("groups")) {
        PortalGroup[] userGroups = context.deserialize(entry.getValue(), PortalGroup[].class);
        Collections.addAll(groups, userGroups);
      } else {
        unsupportedKeys.put(entry.getKey(), entry.getValue());
      }
    }

    Map<String, Object> jsonMap = new HashMap<>(unsupportedKeys.size());
    Map<String, Object> unsupportedLeafNodes = new HashMap<>(unsupportedKeys.size());
    PortalItemUtils.splitJsonFields(UNSUPPORTED_PROPERTY_NAMES, unsupportedKeys, jsonMap, unsupportedLeafNodes);

    // When the constructor received no user, a fresh PortalUser is created for each call;
    // otherwise the given user is filled and returned.
    PortalUser portalUser = mPortalUser;
    if (portalUser == null) {
      portalUser = new PortalUser();
    }

    portalUser.populateProperties(
        userName,
        fullName,
        description,
        email,
        favGroupId,
        orgId,
        thumbnail,
        access,
        role,
        unitSystem,
        privileges,
        tags,
        created,
        modified,
        groups,
        jsonMap,
        unsupportedLeafNodes);

    return portalUser;
  }

}
