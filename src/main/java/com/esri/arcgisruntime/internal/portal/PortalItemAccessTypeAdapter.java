/*
 * Turns a JSON string into a PortalItem.Access value by stripping the surrounding quotes from the
 * element's JSON text and comparing it with each constant's toString.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PortalItemAccessTypeAdapter implements JsonDeserializer<PortalItem.Access> {

  @Override
  public PortalItem.Access deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
    String serviceValue = json.toString();
    // Text of two characters or fewer, such as an empty JSON string (just two quote marks), skips
    // the search; that case and any value matching no constant give UNKNOWN.
    if (serviceValue.length() > 2) {
      // need to remove surrounding quotes
      serviceValue = serviceValue.substring(1, serviceValue.length() - 1);
      for (PortalItem.Access access : PortalItem.Access.values()) {
        if (access.toString().equals(serviceValue)) {
          return access;
        }
      }
    }
    return PortalItem.Access.UNKNOWN;
  }

}
