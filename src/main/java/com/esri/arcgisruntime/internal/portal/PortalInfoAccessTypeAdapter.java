/*
 * Turns a JSON value into a PortalInfo.Access: the first and last characters of its JSON text are
 * dropped, the loop stops at the first constant whose toString() matches, and UNKNOWN is given
 * otherwise.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalInfo.Access;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PortalInfoAccessTypeAdapter implements JsonDeserializer<Access> {

  //region Constructors

  public PortalInfoAccessTypeAdapter() {
  }

  //endregion Constructors

  //region JsonDeserializer Implementation

  @Override
  public Access deserialize(final JsonElement json, final Type typeOfT,
      final JsonDeserializationContext context) {
    // strip the surrounding quotes and match the enum's string form
    Access result = null;
    String str = json.toString();
    Access[] accessValues = Access.values();
    if (str.length() > 2) {
      // A JSON string of n characters has n + 2 characters of text, so the inner n are compared.
      str = str.substring(1, str.length() - 1);
      for (final Access value : accessValues) {
        if (value.toString().equals(str)) {
          result = value;
          break;
        }
      }
    }
    // Covers both text too short to hold a quoted value and a quoted value that matches no
    // constant.
    if (result == null) {
      result = Access.UNKNOWN;
    }
    return result;
  }

  //endregion JsonDeserializer Implementation

}
