package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.geometry.Geometry;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Deserializes Geometry by passing the JSON text to Geometry.fromJson.
 */
public final class GeometryTypeAdapter implements JsonDeserializer<Geometry> {

  //region Constructors

  public GeometryTypeAdapter() {
  }

  //endregion Constructors

  //region JsonDeserializer Interface

  @Override
  public Geometry deserialize(final JsonElement json, final Type typeOfT,
      final JsonDeserializationContext context) {
    // use the fromJson static method of the Geometry class
    return Geometry.fromJson(json.toString());
  }

  //endregion JsonDeserializer Interface

}
