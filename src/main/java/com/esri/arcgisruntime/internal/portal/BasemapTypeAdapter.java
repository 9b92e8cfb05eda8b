package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.mapping.Basemap;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Deserializes Basemap by passing the JSON text to Basemap.fromJson.
 */
public final class BasemapTypeAdapter implements JsonDeserializer<Basemap> {

  //region Constructors

  public BasemapTypeAdapter() {
  }

  //endregion Constructors

  //region JsonDeserializer Interface

  @Override
  public Basemap deserialize(final JsonElement json, final Type typeOfT,
      final JsonDeserializationContext context) {
    // use the fromJson static method of the Basemap class
    return Basemap.fromJson(json.toString());
  }

  //endregion JsonDeserializer Interface

}
