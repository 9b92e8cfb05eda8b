/*
 * Represents a single capture type as a type-safe enumeration constant that carries an integer for
 * the native layer and a name decoded when the class loads. The static initializer sets its own
 * decode keys, builds CT_Image with value 0 and stores it in swigValues, so index and value agree.
 * swigToEnum turns an integer back into the constant or throws, and swigValue() gives the integer
 * that the vision vectors send across JNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;


import welvavex.jssi.internal.DecoderState;

public final class CaptureTypeProxy {
  public static final CaptureTypeProxy CT_Image;
  private static char keyA;
  private static char keyB;
  private static char keyC;
  private static char keyD;
  private static CaptureTypeProxy[] swigValues;
  private static int swigNext;
  private static int counter;
  private static int state;

  static {
    // Keys are set before decode is first used for CT_Image's name.
    initKeys();
    CT_Image = new CaptureTypeProxy((decode("",
        8 - TextUtils.getOffsetBefore("", 0))).intern());
    state = 1;
    swigValues =
      new CaptureTypeProxy[]{
      CT_Image
    };
    // Reset after CT_Image has taken 0 from it.
    swigNext = 0;
    int i = state + 61;
    counter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
  }

  private final String swigName;
  private final int swigValue;

  private CaptureTypeProxy(String name) {
    swigName = name;
    swigValue = swigNext++;
  }

  private CaptureTypeProxy(String name, int value) {
    swigName = name;
    swigValue = value;
    swigNext = value + 1;
  }

  private CaptureTypeProxy(String name, CaptureTypeProxy value) {
    swigName = name;
    swigValue = value.swigValue;
    swigNext = value.swigValue + 1;
  }

  // Decodes an encoded string in two-char blocks; the result is cut to the given length.
  private static String decode(String p, int i) {
    char[] a1 = (char[]) (p != null ? p.toCharArray() : p);
    // Holds the lock shared through DecoderState, because the read position stored there is common
    // to every decoder using it.
    synchronized (DecoderState.lock) {
      char[] a2 = new char[a1.length];
      DecoderState.position = 0;
      char[] a3 = new char[2];
      while (DecoderState.position < a1.length) {
        a3[0] = a1[DecoderState.position];
        a3[1] = a1[DecoderState.position + 1];
        int i2 = 58224;
        for (int j = 0; j < 16; j++) {
          // Unlike WorkingModeProxy, the first step mixes in keyB before keyA, and this class's
          // key values differ too.
          a3[1] -= a3[0] + i2 ^ (a3[0] << 4) + keyB ^ (a3[0] >>> 5) + keyA;
          a3[0] -= a3[1] + i2 ^ (a3[1] << 4) + keyC ^ (a3[1] >>> 5) + keyD;
          i2 -= 40503;
        }
        a2[DecoderState.position] = a3[0];
        a2[DecoderState.position + 1] = a3[1];
        DecoderState.position += 2;
      }
      return new String(a2, 0, i);
    }
  }

  public static CaptureTypeProxy swigToEnum(int swigValue) {
    // Only 0 is in range because the table has one entry; swigToEnum(1) fails this test, finds no
    // match in the scan and reaches the exception.
    if ((swigValue < swigValues.length) && (swigValue >= 0)) {
      int j1 = counter + 113;
      state = j1 % 128;
      if (j1 % 2 == 0) {
        int j2 = swigValues[swigValue].swigValue;
        throw null;
      }
      CaptureTypeProxy proxy = swigValues[swigValue];
      if (proxy.swigValue == swigValue) {
        int j3 = counter + 117;
        state = j3 % 128;
        if (j3 % 2 == 0) {
          int j4 = 14 / 0;
        }
        return proxy;
      }
    }
    int j = 0;
    // Fallback scan compares stored values rather than relying on the index.
    while (j < swigValues.length) {
      if ((swigValues[j].swigValue == swigValue) != true) {
        j++;
      }
      else {
        int j5 = counter + 55;
        state = j5 % 128;
        if (j5 % 2 != 0) {
          return swigValues[j];
        }
        throw null;
      }
    }
    StringBuilder builder = new StringBuilder()
        .append(decode("", Color.argb(0, 0, 0, 0) + 8).intern()).append(CaptureTypeProxy.class);
    // The message joins decoded text, the class and the rejected value.
    throw new IllegalArgumentException(builder.append(decode("", 12 - (ViewConfiguration.getJumpTapTimeout() >> 16))).append(swigValue).toString());
  }

  /**
   * Public, so calling it again restores the same four keys that decode depends on.
   */
  public static void initKeys() {
    keyA = '\u0370';
    keyC = '\u9858';
    keyB = '\u319b';
    keyD = '\uf666';
  }

  public final int swigValue() {
    int i = counter + 113;
    state = i % 128;
    if ((i % 2 == 0 ? 'Z' : 13) == 'Z') {
      int i2 = swigValue;
      int j = 5 / 0;
      return i2;
    }
    return swigValue;
  }

  @Override
  public final String toString() {
    int i = counter + 89;
    state = i % 128;
    String i2 = swigName;
    int i3 = state + 65;
    counter = i3 % 128;
    if (i3 % 2 == 0) {
      return i2;
    }
    throw null;
  }
}
