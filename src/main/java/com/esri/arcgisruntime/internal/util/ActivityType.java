package com.esri.arcgisruntime.internal.util;

import android.content.Context;

/**
 * Checks the Android context that a network analysis task is made with, before anything is built from it.
 */
public final class ActivityType {

  private ActivityType() {
  }

  /**
   * Throws IllegalArgumentException for a null context; the task reads its resources through it.
   */
  public static void checkContext(Context context) {
    ArgumentChecks.checkNotNull(context, "context");
  }
}
