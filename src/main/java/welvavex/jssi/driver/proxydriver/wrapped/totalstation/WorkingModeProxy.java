/*
 * Models three working modes as a type-safe enumeration whose constants carry an integer for the
 * native layer and a name decoded when the class loads. The static initializer sets the decode
 * keys first, then builds the constants through the sequential constructor and collects them in
 * swigValues, where each array index equals that constant's value. swigToEnum maps an integer back
 * to its constant, and swigValue() supplies the integer that WorkingModeVector passes across JNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;


import welvavex.jssi.internal.DecoderState;

public final class WorkingModeProxy {
  public static final WorkingModeProxy WM_Autolock;
  public static final WorkingModeProxy WM_Manual;
  public static final WorkingModeProxy WM_Searchlock;
  private static char keyA;
  private static char keyB;
  private static char keyC;
  private static char keyD;
  private static WorkingModeProxy[] swigValues;
  private static int swigNext;
  private static int counter;
  private static int state;

  static {
    // Keys must be set before the first decode call, so this runs ahead of every constant.
    initKeys();
    // Creation order fixes the values: Manual gets 0, Searchlock 1 and Autolock 2.
    WM_Manual = new WorkingModeProxy((decode("",
        8 - (byte) KeyEvent.getModifierMetaStateMask())).intern());
    WM_Searchlock = new WorkingModeProxy((decode("",
        13 - KeyEvent.normalizeMetaState(0))).intern());
    WM_Autolock = new WorkingModeProxy((decode("",
        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11)).intern());
    state = 1;
    swigValues =
      new WorkingModeProxy[]{
      WM_Manual, WM_Searchlock, WM_Autolock
    };
    // Reset only after all three constants have taken their values from it.
    swigNext = 0;
    state = (counter + 87) % 128;
  }

  private final String swigName;
  private final int swigValue;

  private WorkingModeProxy(String name) {
    swigName = name;
    swigValue = swigNext++;
  }

  /**
   * Sets an explicit value, and the next one-argument constant follows it, so value 5 makes the
   * next one 6.
   */
  private WorkingModeProxy(String name, int value) {
    swigName = name;
    swigValue = value;
    swigNext = value + 1;
  }

  /**
   * Shares another constant's value, so the two compare equal under swigValue().
   */
  private WorkingModeProxy(String name, WorkingModeProxy value) {
    swigName = name;
    swigValue = value.swigValue;
    swigNext = value.swigValue + 1;
  }

  public static void initKeys() {
    keyB = '\uc945';
    keyC = '\u90d6';
    keyA = '\u4d21';
    keyD = '\ue8ce';
  }

  // Decodes an encoded string in two-char blocks; the result is cut to the given length.
  private static String decode(String p, int i1) {
    char[] a1 = (char[]) (p != null ? p.toCharArray() : p);
    // The read position lives in DecoderState and is shared with other decoders, so the whole pass
    // holds its lock.
    synchronized (DecoderState.lock) {
      char[] a2 = new char[a1.length];
      DecoderState.position = 0;
      char[] a3 = new char[2];
      // Input length must be even, since each pass also reads the char at position + 1.
      while (DecoderState.position < a1.length) {
        a3[0] = a1[DecoderState.position];
        a3[1] = a1[DecoderState.position + 1];
        int i2 = 58224;
        for (int i3 = 0; i3 < 16; i3++) {
          a3[1] -= a3[0] + i2 ^ (a3[0] << 4) + keyA ^ (a3[0] >>> 5) + keyB;
          a3[0] -= a3[1] + i2 ^ (a3[1] << 4) + keyC ^ (a3[1] >>> 5) + keyD;
          i2 -= 40503;
        }
        a2[DecoderState.position] = a3[0];
        a2[DecoderState.position + 1] = a3[1];
        DecoderState.position += 2;
      }
      // The length argument must not exceed the input length, or the String constructor throws
      // IndexOutOfBoundsException.
      return new String(a2, 0, i1);
    }
  }

  public static WorkingModeProxy swigToEnum(int swigValue) {
    // Fast path: a value in range is first tried as a direct array index before the linear scan
    // below.
    if ((swigValue < swigValues.length) && (swigValue >= 0)) {
      int i1 = state + 11;
      counter = i1 % 128;
      if (i1 % 2 != 0) {
        int i2 = swigValues[swigValue].swigValue;
        int i3 = 42 / 0;
      }
      if (swigValues[swigValue].swigValue == swigValue) {
        WorkingModeProxy proxy = swigValues[swigValue];
        counter = (state + 31) % 128;
        return proxy;
      }
    }
    int i = 0;
    // Finds a constant whose value differs from its index, which the two-argument constructors
    // allow.
    while (i < swigValues.length) {
      if ((swigValues[i].swigValue == swigValue) != true) {
        i++;
      }
      else {
        int i2 = state + 63;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
          int i3 = 26 / 0;
        }
        return swigValues[i];
      }
    }
    StringBuilder builder = new StringBuilder();
    builder.append(decode("", 7 - TextUtils.lastIndexOf("", '0'))).append(WorkingModeProxy.class);
    // No constant matched, so the message joins decoded text, the class and the rejected value.
    throw new IllegalArgumentException(builder.append(decode("", 12 - View.resolveSizeAndState(0, 0, 0))).append(swigValue).toString());
  }

  public final int swigValue() {
    int i = counter + 117;
    state = i % 128;
    if (!(i % 2 == 0)) {
      return swigValue;
    }
    int i2 = swigValue;
    int i3 = 80 / 0;
    return i2;
  }

  @Override
  public final String toString() {
    int i = counter + 119;
    state = i % 128;
    if (i % 2 != 0) {
      return swigName;
    }
    throw null;
  }
}
