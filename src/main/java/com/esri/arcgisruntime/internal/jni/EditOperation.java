/*
 * Maps integer codes to edit operation constants, with UNKNOWN at -1 and the others from 0 to 2.
 * Only the int-to-constant direction is public, because no getter exposes mValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum EditOperation {
   UNKNOWN(-1),
   ADD(0),
   UPDATE(1),
   DELETE(2);

   private final int mValue;

   private EditOperation(int value) {
      this.mValue = value;
   }

   /**
    * Reads mValue directly. A code outside -1..2, such as 3, throws UnsupportedOperationException.
    */
   public static EditOperation fromValue(int value) {
      EditOperation[] all = values();
      int count = all.length;
      int index = 0;

      EditOperation result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         EditOperation t = all[index];
         if (value == t.mValue) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreEditOperation.values()");
      } else {
         return result;
      }
   }
}
