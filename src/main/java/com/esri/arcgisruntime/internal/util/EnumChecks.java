package com.esri.arcgisruntime.internal.util;

import java.util.logging.Logger;

/**
 * Reports enum values that a conversion does not know; the conversion then gives null instead of failing.
 */
public final class EnumChecks {

  private EnumChecks() {
  }

  public static void logUnexpectedValue(Class<?> targetType, Object value) {
    Logger.getLogger("ArcGISRuntime").warning(
        String.format("Unexpected value %s: it has no %s counterpart", value, targetType.getSimpleName()));
  }
}
