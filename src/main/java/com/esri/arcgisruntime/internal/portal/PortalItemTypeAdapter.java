/*
 * Hands each JSON element, as its JSON text, to PortalItem.fromJson together with the portal given
 * to the constructor, so every item parsed by one adapter is tied to that same portal.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PortalItemTypeAdapter implements JsonDeserializer<PortalItem> {

  private final Portal mPortal;

  public PortalItemTypeAdapter(Portal portal) {
    mPortal = portal;
  }

  @Override
  public PortalItem deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
    return PortalItem.fromJson(json.toString(), mPortal);
  }

}
