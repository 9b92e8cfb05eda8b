/*
 * Single-method callback interface whose onAction takes no arguments and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface ActionListener3 {
   void onAction();
}
