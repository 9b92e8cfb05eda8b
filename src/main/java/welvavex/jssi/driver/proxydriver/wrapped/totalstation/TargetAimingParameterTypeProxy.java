/*
 * Defines two target-aiming parameter codes as Java constants and converts them to and from the
 * integers used by the native layer. The static block installs the key first, because the constant
 * names come from decode, which reads it. It then builds each constant, numbered from the swigNext
 * counter, and lists them in swigValues. swigToEnum maps an integer back to its constant,
 * swigValue supplies the integer, and toString gives the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;


import welvavex.jssi.internal.StringCipher;

public final class TargetAimingParameterTypeProxy {
   public static final TargetAimingParameterTypeProxy TAPT_LostTargetFollowTime;
   public static final TargetAimingParameterTypeProxy TAPT_KnobSpeed;
   private static int tempState = 1;
   private static int cachedIndex;
   private static long key;
   private final String swigName;
   private final int swigValue;
   /**
    * Each constant sits at the index equal to its value, so swigToEnum can try a direct slot
    * before scanning.
    */
   private static TargetAimingParameterTypeProxy[] swigValues;
   private static int swigNext;

   private TargetAimingParameterTypeProxy(String swigName) {
      this.swigName = swigName;
      // Takes the next free code and advances the counter, so the two constants receive 0 and 1 in
      // declaration order.
      this.swigValue = swigNext++;
   }

   private TargetAimingParameterTypeProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      // Later implicit constants continue after an explicit value; for example, value 7 makes the
      // next one 8.
      swigNext = swigValue + 1;
   }

   private TargetAimingParameterTypeProxy(String swigName, TargetAimingParameterTypeProxy proxy) {
      this.swigName = swigName;
      this.swigValue = proxy.swigValue;
      swigNext = this.swigValue + 1;
   }

   public static TargetAimingParameterTypeProxy swigToEnum(int swigValue) {
      int index = cachedIndex;
      int state = index + 117;
      int nextState = state % 128;
      tempState = nextState;
      int parity = state % 2;
      lookup: {
         if(parity == 0) {
            int length = swigValues.length;
            int unused = 62 / 0;
            if(swigValue >= length) {
               break lookup;
            }
         } else if(swigValue >= swigValues.length) {
            break lookup;
         }

         // Negative codes never index the array and fall through to the scan.
         if(swigValue >= 0) {
            TargetAimingParameterTypeProxy proxy = swigValues[swigValue];
            if(proxy.swigValue == swigValue) {
               index += 87;
               tempState = index % 128;
               if(index % 2 != 0) {
                  return proxy;
               }

               throw null;
            }
         }
      }

      nextState += 123;
      cachedIndex = nextState % 128;
      int loopParity = nextState % 2;

      // Every constant is compared by value, so a code is still found when its slot differs from
      // its value.
      for(int i = 0; i < swigValues.length; ++i) {
         int loopState = cachedIndex;
         int step = loopState + 97;
         tempState = step % 128;
         int stepParity = step % 2;
         TargetAimingParameterTypeProxy proxy = swigValues[i];
         if(proxy.swigValue == swigValue) {
            loopState += 67;
            tempState = loopState % 128;
            int foundParity = loopState % 2;
            return proxy;
         }
      }

      // Reached when no constant carries the code. For example, swigToEnum(5) with two constants:
      // 5 is past the array, the scan finds nothing, and the message joins decoded text, the class
      // and 5.
      StringBuilder builder = new StringBuilder().append(decode("", 1 - View.MeasureSpec.getMode(0)).intern()).append(TargetAimingParameterTypeProxy.class);
      long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      String message = builder.append(decode("", -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))).append(swigValue).toString();
      throw new IllegalArgumentException(message);
   }

   public static void initKey() {
      key = -1155322093467107721L;
   }

   @Override
   public final String toString() {
      int state = tempState + 7;
      int index = cachedIndex = state % 128;
      int parity = state % 2;
      String swigName = this.swigName;
      int nextState = index + 41;
      tempState = nextState % 128;
      int nextParity = nextState % 2;
      return swigName;
   }

   public final int swigValue() {
      int state = cachedIndex + 119;
      tempState = state % 128;
      int value;
      if(state % 2 == 0) {
         value = this.swigValue;
         int unused = 82 / 0;
      } else {
         value = this.swigValue;
      }

      return value;
   }

   static {
      initKey();
      TAPT_LostTargetFollowTime = new TargetAimingParameterTypeProxy(decode("", -TextUtils.indexOf("", '0', 0, 0)).intern());
      TAPT_KnobSpeed = new TargetAimingParameterTypeProxy(decode("", -android.os.Process.getGidForName("")).intern());
      swigValues = new TargetAimingParameterTypeProxy[]{TAPT_LostTargetFollowTime, TAPT_KnobSpeed};
      swigNext = 0;
      int state = tempState + 55;
      cachedIndex = state % 128;
      int parity = state % 2;
   }

   // Decodes an encoded string literal by XOR-ing its characters with the key.
   private static String decode(String text, int offset) {
      char[] chars = text != null?text.toCharArray():null;
      // The lock guards the StringCipher static fields index and offset, which the loop uses as
      // its counters.
      synchronized(StringCipher.lock) {
         char[] decoded = StringCipher.transform(key, chars, offset);

         for(StringCipher.index = 4; StringCipher.index < decoded.length; StringCipher.index++) {
            StringCipher.offset = StringCipher.index - 4;
            int position = StringCipher.index;
            // Each character from position 4 on is mixed with one of the first four characters,
            // chosen by position % 4, and with (position - 4) times the key.
            decoded[position] = (char)(int)(decoded[position] ^ decoded[position % 4] ^ StringCipher.offset * key);
         }

         // The first four characters serve only as the mask and are dropped. A transform result
         // shorter than four characters makes this constructor throw.
         return new String(decoded, 4, decoded.length - 4);
      }
   }
}
