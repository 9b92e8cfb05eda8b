/*
 * Converts a PortalPrivilege to and from a colon-separated JSON string of realm, role, type and an
 * optional subtype. serialize joins the parts with colons, and deserialize splits them back,
 * matching each part against enum toString values and keeping the raw type and subtype text
 * alongside.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class PortalPrivilegeTypeAdapter
    implements JsonSerializer<PortalPrivilege>, JsonDeserializer<PortalPrivilege> {

  @Override
  public JsonElement serialize(PortalPrivilege src, Type typeOfSrc, JsonSerializationContext context) {
    StringBuilder jsonStringBuilder = new StringBuilder(src.getRealm().toString());
    jsonStringBuilder.append(':');
    jsonStringBuilder.append(src.getRole());
    jsonStringBuilder.append(':');
    // For an UNKNOWN type the stored type name is written instead of the enum, so a type string
    // that was not matched on reading is written back unchanged.
    if (src.getType() == PortalPrivilege.Type.UNKNOWN) {
      jsonStringBuilder.append(src.getTypeName());
    } else {
      jsonStringBuilder.append(src.getType());
    }

    // Subtype NONE adds no fourth part, giving three colon-separated parts; UNKNOWN writes the
    // stored subtype name, and any other subtype writes the enum.
    if (src.getSubtype() == PortalPrivilege.Subtype.UNKNOWN) {
      jsonStringBuilder
          .append(':')
          .append(src.getSubtypeName());
    } else if (src.getSubtype() != PortalPrivilege.Subtype.NONE) {
      jsonStringBuilder
          .append(':')
          .append(src.getSubtype());
    }

    return new JsonPrimitive(jsonStringBuilder.toString());
  }

  @Override
  public PortalPrivilege deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) {
    PortalPrivilege.Realm realm = PortalPrivilege.Realm.UNKNOWN;
    PortalPrivilege.Role role = PortalPrivilege.Role.UNKNOWN;
    PortalPrivilege.Type privilegeType = PortalPrivilege.Type.UNKNOWN;
    PortalPrivilege.Subtype subtype = PortalPrivilege.Subtype.NONE;

    String jsonStringValue = jsonElement.toString();
    // need to remove surrounding quotes
    jsonStringValue = jsonStringValue.substring(1, jsonStringValue.length() - 1);

    // The limit of 4 keeps any further colons in the last part, so "a:b:c:d:e" gives four parts
    // with "d:e" as the subtype text.
    String[] parts = jsonStringValue.split(":", 4);
    String typeName = parts[2];
    // typeName keeps parts[2] as written even when no Type constant matches; subtypeName defaults
    // to the string form of Subtype.NONE for three-part values.
    String subtypeName = subtype.toString();

    if (parts.length == 3 || parts.length == 4) {
      for (PortalPrivilege.Realm realmEnum : PortalPrivilege.Realm.values()) {
        if (realmEnum.toString().equals(parts[0])) {
          realm = realmEnum;
          break;
        }
      }

      for (PortalPrivilege.Role roleEnum : PortalPrivilege.Role.values()) {
        if (roleEnum.toString().equals(parts[1])) {
          role = roleEnum;
          break;
        }
      }

      for (PortalPrivilege.Type typeEnum : PortalPrivilege.Type.values()) {
        if (typeEnum.toString().equals(parts[2])) {
          privilegeType = typeEnum;
          break;
        }
      }

      // A fourth part switches the subtype default from NONE to UNKNOWN, so a present but
      // unrecognised subtype stays distinct from an absent one.
      if (parts.length == 4) {
        subtype = PortalPrivilege.Subtype.UNKNOWN;
        subtypeName = parts[3];
        for (PortalPrivilege.Subtype subtypeEnum : PortalPrivilege.Subtype.values()) {
          if (subtypeEnum.toString().equals(subtypeName)) {
            subtype = subtypeEnum;
            break;
          }
        }
      }
    }

    return new PortalPrivilege(realm, role, privilegeType, typeName, subtype, subtypeName);
  }

}
