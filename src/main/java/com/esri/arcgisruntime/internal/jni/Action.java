/*
 * Callback with no arguments or result; implementers put their work in run.
 */
package com.esri.arcgisruntime.internal.jni;

public interface Action {
  void run();
}
