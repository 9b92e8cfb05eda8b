package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalGroup.SortField;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * JSON deserializer for the {@link SortField} enum.
 */
public final class PortalGroupSortFieldTypeAdapter implements JsonDeserializer<SortField> {

  //region Constructors

  public PortalGroupSortFieldTypeAdapter() {
  }

  //endregion Constructors

  //region JsonDeserializer Implementation

  @Override
  public SortField deserialize(final JsonElement json, final Type typeOfT,
      final JsonDeserializationContext context) {
    // strip the surrounding quotes and match the enum's string form
    final String string = json.toString();
    // Example: "\"title\"" becomes title. Matching uses toString, and values with escapes stay
    // escaped, so they do not match.
    final SortField[] values = SortField.values();
    if (string.length() > 2) {
      final String selectedValue = string.substring(1, string.length() - 1);
      for (final SortField value : values) {
        if (value.toString().equals(selectedValue)) {
          return value;
        }
      }
    }
    // The fallback for empty, non-string or unrecognized input, so callers never receive null.
    return SortField.UNKNOWN;
  }

  //endregion JsonDeserializer Implementation

}
