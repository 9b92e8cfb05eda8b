/*
 * Callback interface with one run method that takes no arguments and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface ActionListener {
  public void run();
}
