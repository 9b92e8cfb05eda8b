/*
 * Wraps a map of link parameters as an analytics event under the fixed "App Link" category with an
 * empty action. Equality, hashing and the text form are all derived from that map alone.
 * logParameters sends one analytics event per map entry, using the key's enum name as the event
 * action.
 */
package app.link;

import app.analytics4.ActionTrackable;
import app.analytics4.Analytics;
import app.maphost.MapActions;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AppLink implements ActionTrackable {
  public final String action;
  public final String category;
  public final Map<MapActions.ParamKey, String> parameters;

  public AppLink(Map<MapActions.ParamKey, String> map) {
    this.parameters = map;
    this.category = "App Link";
    this.action = "";
  }

  /**
   * Only a ReferenceContext entry sends its value as the event label; every other key is tracked
   * with a null label, so its value is never sent. The trailing 8 and 12 are passed to
   * Analytics.track unchanged.
   */
  public final void logParameters() {
    for (Map.Entry<MapActions.ParamKey, String> entry : this.parameters.entrySet()) {
      MapActions.ParamKey paramKey = entry.getKey();
      if (paramKey == MapActions.ParamKey.ReferenceContext) {
        Analytics.track(Analytics.INSTANCE, this.category, paramKey.name(), entry.getValue(), null, 8);
      } else {
        Analytics.track(Analytics.INSTANCE, this.category, paramKey.name(), null, null, 12);
      }
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AppLink)) {
      return false;
    }
    // category and action are the same for every instance, so comparing the parameters alone
    // decides equality, which matches hashCode.
    if (!Intrinsics.areEqual(this.parameters, ((AppLink) obj).parameters)) {
      return false;
    }
    return true;
  }

  @Override
  public final String getAction() {
    return this.action;
  }

  @Override
  public final String getCategory() {
    return this.category;
  }

  @Override
  public final int hashCode() {
    return this.parameters.hashCode();
  }

  @Override
  public final String toString() {
    return "AppLink(parameters=" + this.parameters + ")";
  }
}
