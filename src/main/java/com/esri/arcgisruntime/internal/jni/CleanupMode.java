/*
 * Two constants with integer codes 0 and 1, readable through getValue; no reverse lookup from code
 * to constant is defined.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CleanupMode {
   RECYCLE(0),
   SAVE(1);

   private final int mValue;

   private CleanupMode(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }
}
