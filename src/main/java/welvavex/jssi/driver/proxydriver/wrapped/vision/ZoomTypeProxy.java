/*
 * Defines a fixed set of two named constants, each holding an integer value and a name that
 * `decode` builds from a character table. The static block runs `initTables` first, then creates
 * the constants in order so that the first constructor gives them 0 and 1 from `swigNext`.
 * `swigToEnum` maps an integer back to a constant, and `swigValue` and `toString` return the
 * stored fields. Each of these methods also updates the shared counters `scratchA` and `guard`
 * modulo 128 and picks a branch by the parity of the sum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;


import welvavex.jssi.internal.DecoderState;

public final class ZoomTypeProxy {
  /**
   * Lookup table read by `decode`; each decoded char is a table entry at a computed index minus
   * `shiftBase`.
   */
  private static char[] charTable;
  // Counters that drive the opaque branch conditions below.
  private static int scratchA, shiftBase, guard = 1;

   public static final ZoomTypeProxy ZT_Incremental;

   public static final ZoomTypeProxy ZT_Variable;
   
   /**
    * Integer key used by `swigToEnum`; unique for constants made by the one-argument constructor.
    */
   private final int swigValue;

   private final String swigName;

   /**
    * Constants in value order, so a value can usually be used directly as an index.
    */
   private static ZoomTypeProxy[] swigValues;

   /**
    * Select which input `decode` reads; `useBytes` is tested first, so when both are set the byte
    * path wins.
    */
   private static  boolean useBytes, useChars;

   /**
    * Next value handed out by the one-argument constructor; the other constructors move it past
    * their own value.
    */
   private static  int swigNext;

   static {
      // Must run before any `decode` call, because `decode` reads `charTable`, `shiftBase` and
      // both flags set here.
      initTables();
      ZT_Incremental = new  ZoomTypeProxy(decode("", 
              null, 
              null, 
              (android.os.Process.myTid() >> 22) + 127).intern());
      ZT_Variable = new  ZoomTypeProxy(decode("", 
              null, 
              null, 
              Color.red(0) + 127).intern());
      // Listed in creation order, so index 0 holds value 0 and index 1 holds value 1, which the
      // fast path in `swigToEnum` relies on.
      swigValues = new ZoomTypeProxy[] {ZT_Incremental, ZT_Variable};
      swigNext = 0;
      // `decode` leaves `scratchA` at its default 0 here, so this sets `guard` to 73 % 128 = 73.
      int i = scratchA + 73;
      guard = i % 128;
   }

   private ZoomTypeProxy(String swigName) {
      this.swigName = swigName;
      // Post-increment: the first constant gets 0 and `swigNext` becomes 1.
      this.swigValue = swigNext++;
   }
   
   private ZoomTypeProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      // Later one-argument constructions continue after this value; for example, value 5 makes the
      // next one 6.
      swigNext = swigValue+1;
   }

   private ZoomTypeProxy(String swigName, ZoomTypeProxy swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      // Makes an alias that shares another constant's value, so two constants can map to one
      // integer.
      swigNext = this.swigValue+1;
   }

   public final int swigValue() {
   // Right after class setup `guard` is 73, so `a` is 128; that is even, the value is returned and
   // `scratchA` becomes 0.
   int a = guard + 55;
   scratchA = a % 128;
     if (a % 2 == 0)
       return swigValue;
     throw null;
   }
   
   public static ZoomTypeProxy swigToEnum(int swigValue) {
   int j = scratchA + 63;
   guard = j % 128;
   boolean bool = j % 2 == 0;
   boolean inRange;
    if (bool) {
      int length = swigValues.length;
      // always throws ArithmeticException
      int unused = 2 / 0;
      inRange = swigValue < length;
    } else
      inRange = swigValue < swigValues.length;
    // Fast path: index the array directly, and accept the hit only if the stored value equals the
    // index. For example, 1 is below length 2, and `swigValues[1]` holds 1, so `ZT_Variable` is
    // returned.
    if (inRange && swigValue >= 0) {
        ZoomTypeProxy swigEnum = swigValues[swigValue];
     if (swigEnum.swigValue == swigValue)
           return swigEnum;
    }
      // Linear fallback for values that do not match their array position; a value such as -1
      // matches no constant and falls through to the exception.
      for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue) {
         int k = guard + 69;
         scratchA = k % 128;
         return swigValues[i];
      }


    // The message joins a decoded prefix, the class, a decoded separator and the rejected value.
    throw new IllegalArgumentException(new StringBuilder()
           .append(decode("", 
                   null, 
                   null,
                    127 - View.MeasureSpec.getSize(0)).intern())
           .append(ZoomTypeProxy.class).append(decode("", 
                   null, 
                   null,
                   ExpandableListView.getPackedPositionGroup(0L) + 127)).append(swigValue).toString());
   }

   @Override
   public final String toString() {
   // Takes `guard` once so that both updates below derive from the same starting value.
   int a = guard;
   int j = a + 41;
   scratchA = j % 128;
   String str;
     if (j % 2 != 0) {
       str = swigName;
       // always throws ArithmeticException
       int unused = 22 / 0;
     } else
       str = swigName;
     int i = a + 109;
     scratchA = i % 128;
     return str;
   }
   
   
   // Decodes a string by reversed lookup in the character table.
   private static String decode(String smali, int[] fromArray, String refl, int reverse) {
    // Any throwable from conversion or lookup is rethrown unchanged without being declared.
    try {
     char[] charArray;
     byte[] byteArray;
     int fat = reverse;
     {
       charArray = (refl == null) ? null : refl.toCharArray();
       byteArray = (smali == null) ? null : smali.getBytes("");
     } 
     // `DecoderState.length` and `index` are shared static scratch fields, so concurrent decodes
     // must not interleave.
     synchronized (DecoderState.lock) {
       char[] cArray = charTable;
       int n = shiftBase;
       char[] cArray4;
       int n2;
       if (useBytes) {
         DecoderState.length = byteArray.length;
         cArray4 = new char[DecoderState.length];
         DecoderState.index = 0;
         for (n2 = DecoderState.index;
           n2 < DecoderState.length; n2++) {
           // Reads the input from last to first: for a 3-byte input, output 0 uses byte 2 and
           // output 2 uses byte 0. The table index is byte plus `fat`.
           cArray4[n2] = (char)(cArray[byteArray[DecoderState.length - 1 - n2] + fat] -
             n);
           DecoderState.index++;
         } 
         return new String(cArray4);
       } 
       if (useChars) {
    	 DecoderState.length = charArray.length;
         cArray4 = new char[DecoderState.length];
         DecoderState.index = 0;
         for (n2 = DecoderState.index;
           n2 < DecoderState.length; n2++) {
           // Same reversed walk as the byte path, but the offset is subtracted from each char
           // rather than added.
           cArray4[n2] = (char)(cArray[charArray[DecoderState.length - 1 - n2] - fat] -
             n);
           DecoderState.index++;
         } 
         return new String(cArray4);
       } 
       // Reached only when both flags are false; it then reads `fromArray`.
       DecoderState.length = fromArray.length;
       char[] cArray5 = new char[DecoderState.length];

       DecoderState.index = 0;
       int 
         n11 = DecoderState.index;
       while (n11 < DecoderState.length) {
         cArray5[n11] = (char)(cArray[fromArray[DecoderState.length - 1 - n11] - fat] -
           n);

         int current = DecoderState.index;
         DecoderState.index = current + 1;
         // Keeps the loop variable and `DecoderState.index` in step, one step per output char.
         n11 = current + 1;
       } 
       return new String(cArray5);
     } 
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
   }
   
   
   public static void initTables() {
     // Both flags are true, so `decode` always uses the byte input.
     useBytes = true;
     useChars = true;
     charTable = "".toCharArray();
     shiftBase = 8;
   
  }

   /**
    * Generic `throws T` lets a checked throwable escape undeclared; the erased cast leaves it
    * unchanged. The return type lets callers write `throw rethrow$(...)`.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
     throw (T) thrown;
   }

}
