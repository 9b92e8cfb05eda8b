/*
 * Turns a JSON value into a SubscriptionInfo.State by matching its text against each constant's
 * toString. Any value of two characters or fewer, and any value that matches no constant, maps to
 * UNKNOWN.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.SubscriptionInfo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class SubscriptionStateDeserializer implements JsonDeserializer<SubscriptionInfo.State> {

  @Override
  public final SubscriptionInfo.State deserialize(final JsonElement jsonElement, final Type type,
      final JsonDeserializationContext jsonDeserializationContext) {
    // toString keeps the surrounding quotes of a JSON string, so the first and last characters are
    // stripped before matching.
    final String json = jsonElement.toString();
    if (json.length() > 2) {
      final String state = json.substring(1, json.length() - 1);
      for (final SubscriptionInfo.State r : SubscriptionInfo.State.values()) {
        if (r.toString().equals(state)) {
          return r;
        }
      }
    }
    return SubscriptionInfo.State.UNKNOWN;
  }
}
