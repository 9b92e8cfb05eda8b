/*
 * Defines two radio mode constants, RM_Single and RM_Base, each pairing a name with an int code in
 * the style of a typesafe enum. The static block builds both names with unpack and stores the
 * constants in swigValues, and swigToEnum maps a native int back to a constant through that array.
 * swigValue and toString return the stored fields. callCounter and state are shared static
 * counters that most methods update with modular arithmetic.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import welvavex.jssi.internal.CipherState;

public final class RadioModeProxy
{
  private static int cipherKey;
  private static int callCounter = 1;
  public static final RadioModeProxy RM_Single;
  public static final RadioModeProxy RM_Base;
  private static RadioModeProxy[] swigValues;
  private static int swigNext;
  private static int state;
  private final String swigName;
  private final int swigValue;

static
{
  // This must run before the first unpack call because unpack subtracts cipherKey from every
  // character.
  leftShift();
  RM_Single = new RadioModeProxy(unpack(false, (ViewConfiguration.getWindowTouchSlop() >> 8) + 110,
      android.os.Process.getGidForName("") + 10, (ViewConfiguration.getJumpTapTimeout() >> 16) + 9,
      "").intern());
  RM_Base = new RadioModeProxy(unpack(true, 104 - (ViewConfiguration.getScrollBarSize() >> 8),
      Color.red(0) + 3, ExpandableListView.getPackedPositionType(0L) + 7,
      "").intern());
  // Array positions equal the codes, 0 for RM_Single and 1 for RM_Base, which is what lets the
  // first check in swigToEnum succeed.
  swigValues = new RadioModeProxy[]{RM_Single, RM_Base};
  // Resets the sequence counter after the two constants have taken codes 0 and 1.
  swigNext = 0;
  int step = callCounter + 73;
  // With callCounter starting at 1, step is 74, so state becomes 74.
  state = step % 128;
  int parity = step % 2;
}

/**
 * Takes the next sequential code and advances swigNext, so RM_Single gets 0 and leaves swigNext at
 * 1.
 */
private RadioModeProxy(String s) {
  swigName = s;
  int i = swigNext;
  swigNext = i + 1;
  swigValue = i;
}

/**
 * Sets an explicit code and moves swigNext past it, so a later one-argument constructor continues
 * from value + 1.
 */
private RadioModeProxy(String s, int value) {
  swigName = s;
  swigValue = value;
  swigNext = value + 1;
}

/**
 * Copies the other instance's code, which gives a second name for the same code.
 */
private RadioModeProxy(String s, RadioModeProxy other) {
  swigName = s;
  swigValue = other.swigValue;
  swigNext = swigValue + 1;
}

// Decodes an obfuscated string: shifts each char by the offset minus the cipher key,
// rotates the result and optionally reverses it.
private static String unpack(boolean reverse, int offset, int rotation, int length, String data)
{
  char[] source = data != null ? data.toCharArray() : null;
  // The lock is held for the whole routine because the loop index, current character and rotation
  // live in shared static fields of CipherState, and concurrent calls would otherwise overwrite
  // each other's index.
  synchronized (CipherState.lock)
  {
    char[] result = new char[length];
    CipherState.index = 0;
    while (true)
    {
      int index = CipherState.index;
      if (index >= length) {
        break;
      }
      CipherState.currentChar = source[index];
      // Each character is raised by offset and then lowered by cipherKey, so a code of 100 with
      // offset 110 and key 14 becomes 196.
      result[CipherState.index] = (char) (CipherState.currentChar + offset);
      int current = CipherState.index;
      result[current] -= cipherKey;
      CipherState.index = current + 1;
    }
    // Rotates left by rotation places, so "abcde" with rotation 2 becomes "cdeab". The two copies
    // need rotation to be no larger than length.
    if (rotation > 0)
    {
      CipherState.rotation = rotation;
      char[] copy = new char[length];
      System.arraycopy(result, 0, copy, 0, length);
      int shift = CipherState.rotation;
      System.arraycopy(copy, 0, result, length - shift, shift);
      int restShift = CipherState.rotation;
      System.arraycopy(copy, restShift, result, 0, length - restShift);
    }
    // Reverses the array end to end, so "cdeab" becomes "baedc".
    if (reverse)
    {
      char[] reversed = new char[length];
      CipherState.index = 0;
      while (true)
      {
        int index = CipherState.index;
        if (index >= length) {
          break;
        }
        reversed[index] = result[length - index - 1];
        index++;
        CipherState.index = index;
      }
      result = reversed;
    }
    return new String(result);
  }
}

/**
 * Sets the key that unpack subtracts from each character.
 */
public static void leftShift() {
  cipherKey = 14;
}

/**
 * Checks the array slot at index i first. When that slot's code does not match i, it scans the
 * entries for a matching code and throws IllegalArgumentException with the unknown code appended
 * if none is found.
 */
public static RadioModeProxy swigToEnum(int i)
{
  int counter = callCounter;
  int step = counter + 83;
  state = step % 128;
  int parity = step % 2;
  RadioModeProxy[] values = swigValues;
  // The bounds check keeps a negative or too-large code out of the array index and sends it on to
  // the scan.
  if (i < values.length && i >= 0)
  {
    RadioModeProxy value = values[i];
    if (value.swigValue == i)
    {
      counter += 105;
      state = counter % 128;
      if (counter % 2 == 0) {
        return value;
      }
      throw null;
    }
  }
  for (int k = 0; ; k++)
  {
    RadioModeProxy[] allValues = swigValues;
    if (k >= allValues.length)
    {
      // The message joins an unpacked prefix, the class object, an unpacked suffix and the
      // rejected code i.
      StringBuilder sb = new StringBuilder();
      sb.append(unpack(false, 99 - (byte) KeyEvent.getModifierMetaStateMask(),
          8 - TextUtils.getOffsetBefore("", 0), 7 - TextUtils.lastIndexOf("", '0', 0),
          "")).append(RadioModeProxy.class);
      float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int suffixOffset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 104;
      int suffixRotation = KeyEvent.normalizeMetaState(0) + 1;
      long elapsedRealtime = SystemClock.elapsedRealtime();
      String message = sb.append(unpack(false, suffixOffset, suffixRotation,
          (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11,
          "")).append(i).toString();
      throw new IllegalArgumentException(message);
    }
    int current = state;
    int next = current + 123;
    callCounter = next % 128;
    if (next % 2 != 0)
    {
      if (allValues[k].swigValue == i)
      {
        current += 19;
        callCounter = current % 128;
        int resultParity = current % 2;
        return allValues[k];
      }
    }
    else
    {
      int value = allValues[k].swigValue;
      int divisionTrap = 71 / 0;
      if (value == i)
      {
        current += 19;
        callCounter = current % 128;
        int resultParity = current % 2;
        return allValues[k];
      }
    }
  }
}

/**
 * Returns the stored code. After the call, state is (callCounter + 25) % 128.
 */
public final int swigValue()
{
  int counter = callCounter;
  int step = counter + 57;
  state = step % 128;
  int parity = step % 2;
  int value = this.swigValue;
  int nextStep = counter + 25;
  state = nextStep % 128;
  int nextParity = nextStep % 2;
  return value;
}

/**
 * Returns the stored name. From callCounter 1, state becomes 72 and callCounter becomes (72 + 111)
 * % 128 = 55.
 */
public final String toString()
{
  int step = callCounter + 71;
  int current = state = step % 128;
  int parity = step % 2;
  String name = this.swigName;
  int nextStep = current + 111;
  callCounter = nextStep % 128;
  int nextParity = nextStep % 2;
  return name;
}
}
