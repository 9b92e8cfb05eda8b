/*
 * Maps UnitSystem to and from the JSON strings "metric" and "english", with IMPERIAL written as
 * "english".
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.UnitSystem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class UnitSystemTypeAdapter implements JsonSerializer<UnitSystem>, JsonDeserializer<UnitSystem> {

  private static final String SERIALIZED_NAME_IMPERIAL = "english";
  private static final String SERIALIZED_NAME_METRIC = "metric";

  @Override
  public JsonElement serialize(UnitSystem src, Type typeOfSrc, JsonSerializationContext context) {
    String serialized = null;
    switch (src) {
      case METRIC:
        serialized = SERIALIZED_NAME_METRIC;
        break;
      case IMPERIAL:
        serialized = SERIALIZED_NAME_IMPERIAL;
        break;
    }

    return new JsonPrimitive(serialized);
  }

  @Override
  public UnitSystem deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
    String jsonString = json.toString();
    if (jsonString.length() > 2) {
      // need to remove surrounding quotes
      jsonString = jsonString.substring(1, jsonString.length() - 1);
      // Matching ignores case, so "English" or "METRIC" is accepted. Quote-stripped text that
      // matches neither name, and text of two characters or fewer such as an empty string, gives
      // null rather than an UNKNOWN constant.
      if (SERIALIZED_NAME_IMPERIAL.equalsIgnoreCase(jsonString)) {
        return UnitSystem.IMPERIAL;
      } else if (SERIALIZED_NAME_METRIC.equalsIgnoreCase(jsonString)) {
        return UnitSystem.METRIC;
      }
    }
    return null;
  }
}
