/*
 * Turns a JSON string into a PortalUser.Role value by stripping the surrounding quotes from the
 * element's JSON text and comparing it with each constant's toString.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalUser;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PortalUserRoleTypeAdapter implements JsonDeserializer<PortalUser.Role> {

  @Override
  public PortalUser.Role deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
    String serviceValue = json.toString();
    // Text of two characters or fewer, such as an empty JSON string, skips the search; that case
    // and any unmatched value give UNKNOWN.
    if (serviceValue.length() > 2) {
      // need to remove surrounding quotes
      serviceValue = serviceValue.substring(1, serviceValue.length() - 1);
      for (PortalUser.Role role : PortalUser.Role.values()) {
        if (role.toString().equals(serviceValue)) {
          return role;
        }
      }
    }

    return PortalUser.Role.UNKNOWN;
  }

}
