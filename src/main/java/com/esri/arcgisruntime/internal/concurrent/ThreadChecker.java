package com.esri.arcgisruntime.internal.concurrent;

import android.os.Looper;

/**
 * Tells whether code runs on the application's main (UI) thread, where listeners are called.
 */
public final class ThreadChecker {

  private ThreadChecker() {
  }

  public static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }
}
