/*
 * Defines a fixed set of four tracking-state constants, each pairing an integer code with a name.
 * The first constructor numbers them 0, 1, 2 and 3 in declaration order, and the static block
 * builds each name with decode under the key set by initKey. swigToEnum turns a native integer
 * code back into the matching constant. swigValue and toString read the stored fields back out,
 * and the static counters they update never change what they return.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;


import welvavex.jssi.internal.CharDecoder;

public final class TrackingStateProxy {
  /**
   * Static counters that most methods update with add-then-modulo-128 steps, e.g. sequence 0 gives
   * stateIndex (0 + 81) % 128 = 81 in the static block.
   */
  private static int sequence;
  /**
   * Key read by decode; initKey must assign it before any decode call, which is why the static
   * block calls initKey first.
   */
  private static long decodeKey;
  private static int stateIndex = 1;
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;

  public static final TrackingStateProxy OTS_Starting;
  public static final TrackingStateProxy OTS_Tracking;
  public static final TrackingStateProxy OTS_Stopping;
  public static final TrackingStateProxy OTS_NotTracking;
  private static TrackingStateProxy[] swigValues;

  /**
   * Takes the next number from swigNext and advances it, so the four constants built this way get
   * 0, 1, 2 and 3 in creation order.
   */
  private TrackingStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Moves swigNext past an explicit value, so a later default-numbered constant continues from
   * value + 1.
   */
  private TrackingStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  /**
   * Reuses another constant's code, making this one an alias, and then moves numbering past that
   * code.
   */
  private TrackingStateProxy(String swigName, TrackingStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }

  // Decodes an encoded string constant using the shared decoder state.
  private static String decode(String value, int sideChannelValue) {
    char charArray[];
    char charArray1[];
    if (value != null) {
      charArray = value.toCharArray();
    } else {
      charArray = null;
    }
    // The lock is needed because index and offset are shared static fields on CharDecoder, and
    // concurrent decodes would overwrite each other's loop position.
    synchronized (CharDecoder.lock) {
      charArray1 = CharDecoder.transform(decodeKey, charArray, sideChannelValue);
      CharDecoder.index = 4;
      for (; (CharDecoder.index) < charArray1.length; CharDecoder.index++) {
        CharDecoder.offset = (CharDecoder.index) - 4;
        // Each char from position 4 on is XORed with one of the first four chars (index % 4) and
        // with (index - 4) * decodeKey, and the char cast keeps the low 16 bits. At index 6, for
        // example, the mask is char 2 and 2 * decodeKey.
        charArray1[CharDecoder.index] = (char)(charArray1[CharDecoder.index] ^ charArray1[(CharDecoder.index) % 4] ^ (CharDecoder.offset) * decodeKey);
      }
      // The first four chars serve only as the mask and are dropped from the result.
      String s3 = new String(charArray1, 4, charArray1.length - 4);
      return s3;
    }
  }
  public static void initKey() {
    decodeKey = 4065307748190715892L;
  }

  static {
    initKey();
    OTS_Starting = new TrackingStateProxy(decode("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern());
    OTS_Tracking = new TrackingStateProxy(decode("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern());
    OTS_Stopping = new TrackingStateProxy(decode("", ViewConfiguration.getPressedStateDuration() >> 16).intern());
    OTS_NotTracking = new TrackingStateProxy(decode("", View.resolveSize(0, 0)).intern());
    swigValues = new TrackingStateProxy[] { OTS_Starting, OTS_Tracking, OTS_Stopping, OTS_NotTracking };
    // Resets numbering once the constants exist, so swigNext does not carry over past 3.
    swigNext = 0;
    int i = sequence + 81;
    stateIndex = i % 128;
    int i2 = i % 2;
  }

  /**
   * Tries the array slot at the code first, then scans every constant for a matching code, and
   * throws IllegalArgumentException naming the class and code if none matches.
   */
  public static TrackingStateProxy swigToEnum(int swigValue) {
    int i = sequence + 23;
    stateIndex = i % 128;
    int i2 = i % 2;
    if (i2 != 0) {
      TrackingStateProxy[] trackingStateProxyArr = swigValues;
      // Constants sit at the array position equal to their code, so for codes 0 to 3 the direct
      // lookup hits without scanning.
      if ((swigValue < trackingStateProxyArr.length) && (swigValue >= 0)) {
        TrackingStateProxy swigEnum = trackingStateProxyArr[swigValue];
        if (swigEnum.swigValue == swigValue) {
          return swigEnum;
        }
      }

      for (int i5 = 0; i5 < swigValues.length; i5++) {
        int i5x = stateIndex + 13;
        sequence = i5x % 128;
        int i6 = i5x % 2;
        TrackingStateProxy swigEnum = trackingStateProxyArr[i5];
        if (!(i6 == 0 ? (swigEnum.swigValue == swigValue ? 94 : 55) != 94 : (swigEnum.swigValue == swigValue ? 3 : 28) != 3)) {
          int i6x = sequence + 61;
          stateIndex = i6x % 128;
          int i7 = i6x % 2;
          return swigEnum;
        }
      }
      StringBuilder sb = new StringBuilder();
      sb.append(decode("", TextUtils.indexOf("", "")).intern());
      sb.append(TrackingStateProxy.class);
      String s5 = sb.append(decode("", ViewConfiguration.getTapTimeout() >> 16)).append(swigValue).toString();
      throw new IllegalArgumentException(s5);
    }
    throw null;
  }

  public final int swigValue() {
    int i = stateIndex + 35;
    sequence = i % 128;
    int i2 = i % 2;
    int i5 = this.swigValue;
    int i3 = sequence + 87;
    stateIndex = i3 % 128;
    int i4 = i3 % 2;
    return i5;
  }

  @Override
  public final String toString() {
    int i = sequence + 99;
    stateIndex = i % 128;
    int i2 = i % 2;
    String s2 = this.swigName;
    int i3 = sequence + 113;
    stateIndex = i3 % 128;
    int i4 = i3 % 2;
    return s2;
  }
}
