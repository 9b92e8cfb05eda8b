/*
 * Turns a JSON value into a PortalGroup.Access by dropping the first and last characters of its
 * JSON text and comparing the rest with each constant's toString(); no match gives UNKNOWN.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalGroup.Access;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PortalGroupAccessTypeAdapter implements JsonDeserializer<Access> {

  //region Constructors

  public PortalGroupAccessTypeAdapter() {
  }

  //endregion Constructors

  //region JsonDeserializer Implementation

  @Override
  public Access deserialize(final JsonElement json, final Type typeOfT,
      final JsonDeserializationContext context) {
    // strip the surrounding quotes and match the enum's string form
    final String string = json.toString();
    final Access[] values = Access.values();
    // A JSON empty string (two quote characters, length 2) and a bare number such as 5 (length 1)
    // skip matching and give UNKNOWN.
    if (string.length() > 2) {
      final String selectedValue = string.substring(1, string.length() - 1);
      for (final Access value : values) {
        if (value.toString().equals(selectedValue)) {
          return value;
        }
      }
    }
    return Access.UNKNOWN;
  }

  //endregion JsonDeserializer Implementation

}
