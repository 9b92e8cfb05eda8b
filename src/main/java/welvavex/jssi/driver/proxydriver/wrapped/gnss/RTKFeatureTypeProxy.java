/*
 * Gives the native feature types a fixed set of Java constants, each holding a name and an int
 * code. The constant names come from decode, which runs embedded int blocks through a keyed
 * Feistel-style cipher that uses keyTable and the shared CipherState fields under
 * CipherState.lock. Static setup depends on textual order. The first static block fills keyTable
 * before the constants are built, and the constants take codes 0, 1 and 2 from swigNext. The
 * second static block then stores them in swigValues so that swigToEnum can map a code back to its
 * constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;


import welvavex.jssi.internal.CipherState;

public final class RTKFeatureTypeProxy {
  private static int seed = 0;
  private static int seedState;
  /**
   * Holds eighteen words: decode uses entries 0 to 15 once per round and entries 16 and 17 in its
   * final step.
   */
  private static int[] keyTable;
  /**
   * Java runs static initializers in textual order, so this block runs before the constants below;
   * without it decode would find keyTable null.
   */
  static
  {
    seedState = 1;
    initKeyTable();
  }

  /**
   * Each call to the one-argument constructor takes the next swigNext, so these three constants
   * get codes 0, 1 and 2 in declaration order.
   */
  public final static RTKFeatureTypeProxy RTKFeatureType_XFill = new RTKFeatureTypeProxy(decode(new int[]{-2013088986, 969465187, -1138573156, 1159162302, -2054646586, -301892870, 1004894711, 2015765178, -1708368960, -1221137384}, 20 - KeyEvent.getDeadChar(0, 0)).intern());
  public final static RTKFeatureTypeProxy RTKFeatureType_UserIdentification = new RTKFeatureTypeProxy(decode(new int[]{-2013088986, 969465187, -1138573156, 1159162302, -2054646586, -301892870, -1539770295, -1757092700, -1585807529, -355993788, 246693, 133555809, 82955605, -379185035, -2010564945, -854815064, -727339785, -1829478616}, TextUtils.indexOf("", "", 0, 0) + 33).intern());
  public final static RTKFeatureTypeProxy RTKFeatureType_PPP_Service = new RTKFeatureTypeProxy(decode(new int[]{-2013088986, 969465187, -1138573156, 1159162302, -2054646586, -301892870, -808618519, -1147483193, -1321694752, -1696999452, 776645906, 690526556, 197578620, 1379718315}, 26 - TextUtils.getOffsetAfter("", 0)).intern());

  /**
   * Returns the code fixed at construction, which is the value the vector wrappers pass to native
   * code.
   */
  public final int swigValue() {
    int i = seed;
    seedState = (i + 13) % 128;
    int value = this.swigValue;
    seedState = (i + 119) % 128;
    return value;
  }

  public final String toString() {
    int i = seed + 83;
    seedState = i % 128;
    if (i % 2 != 0) {
      return this.swigName;
    }
    throw null;
  }

  public static void initKeyTable()
  {
    int[] arrayOfInt = new int[18];
    arrayOfInt[0] = -1139627356;
    arrayOfInt[1] = 808179082;
    arrayOfInt[2] = 1433992288;
    arrayOfInt[3] = 386971084;
    arrayOfInt[4] = -906030466;
    arrayOfInt[5] = -1189490007;
    arrayOfInt[6] = 946011341;
    arrayOfInt[7] = -1591988691;
    arrayOfInt[8] = -1671532996;
    arrayOfInt[9] = 440049073;
    arrayOfInt[10] = -938646520;
    arrayOfInt[11] = -2109626212;
    arrayOfInt[12] = -2090792205;
    arrayOfInt[13] = -706215693;
    arrayOfInt[14] = 473909050;
    arrayOfInt[15] = -1086800231;
    arrayOfInt[16] = -1495491995;
    arrayOfInt[17] = 2066436790;

    keyTable = arrayOfInt;
  }

  // Decrypts an embedded string block by block; only the first length chars are kept.
  private static String decode(int[] data, int length)
  {
    // CipherState.index, left and right are shared static fields, so the lock keeps concurrent
    // decodes from mixing their state.
    synchronized (CipherState.lock)
    {
      char[] chars = new char[4];
      // Holds two chars per input int, so 10 ints give 20 chars.
      char[] temp = new char[data.length << 1];
      // Works on a copy, so each call starts from the table that initKeyTable set, whatever
      // mixKeys does to its argument.
      int[] keys = (int[])keyTable.clone();
      CipherState.index = 0;
      while (CipherState.index < data.length)
      {
        // Each pass reads two ints as one 64-bit block, and an odd data length makes data[index +
        // 1] throw ArrayIndexOutOfBoundsException. Splitting into 16-bit chars and joining them
        // again gives left equal to data[index] and right equal to data[index + 1].
        char n1 = (char)(data[CipherState.index] >> 16);
        int i = 0;
        chars[i] = n1;
        i++;
        chars[i] = ((char)data[CipherState.index]);
        i++;
        chars[i] = ((char)(data[(CipherState.index + 1)] >> 16));
        i++;
        chars[i] = ((char)data[(CipherState.index + 1)]);
        CipherState.left = (chars[0] << 16) + chars[1];
        CipherState.right = (chars[2] << 16) + chars[3];
        CipherState.mixKeys(keys);

        int j = 0;
        // Runs 16 rounds because keys has 18 entries; each round XORs left with a round key, mixes
        // roundFunction(left) into right, then swaps the halves.
        while (j < keys.length-2)
        {
          CipherState.left ^= keys[j];
          CipherState.right = CipherState.roundFunction(CipherState.left) ^ CipherState.right;
          int k = CipherState.left;
          CipherState.left = CipherState.right;
          CipherState.right = k;
          j++;
        }

        // Undoes the last round's swap before the two final keys are applied.
        int m = CipherState.left;
        CipherState.left = CipherState.right;
        CipherState.right = m;
        CipherState.right ^= keys[16];
        CipherState.left ^= keys[17];
        m = CipherState.left;
        chars[0] = ((char)(m >>> 16));
        chars[1] = ((char)m);
        m = CipherState.right;
        chars[2] = ((char)(m >>> 16));
        chars[3] = ((char)m);

        CipherState.mixKeys(keys);
        j = CipherState.index;
        // The block at index i fills chars 2i to 2i + 3, so the blocks land back to back.
        temp[(j << 1)] = chars[0];
        temp[((j << 1) + 1)] = chars[1];
        temp[((j << 1) + 2)] = chars[2];
        temp[((j << 1) + 3)] = chars[3];
        CipherState.index += 2;
      }
      // A length above data.length * 2 makes the String constructor throw
      // IndexOutOfBoundsException.
      return new String(temp, 0, length);
    }
  }


  public static RTKFeatureTypeProxy swigToEnum(int swigValue) {
    RTKFeatureTypeProxy[] swigValues = RTKFeatureTypeProxy.swigValues;
    // Each constant sits in swigValues at the index equal to its code, so a code in range resolves
    // with one lookup.
    if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue))
    {
      seedState = (seed + 61) % 128;
      return swigValues[swigValue];
    }
    // Handles codes that do not match their index by searching the constants.
    for (int i = 0; i < swigValues.length; i++) {
      int counter = seed + 9;
      seedState = counter % 128;
      if (counter % 2 == 0) {
        int unreachable = 84 / 0;
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      } else if (swigValues[i].swigValue == swigValue) {
        return swigValues[i];
      }
    }

    // No constant has this code; the message joins two decoded pieces with the class and the
    // rejected code.
    StringBuilder builder = new StringBuilder();
    float scrollFriction = ViewConfiguration.getScrollFriction();
    builder.append(decode(new int[]{1489996017, 563686104, -1505047656, 34872333}, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7)).append(RTKFeatureTypeProxy.class);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    String message = builder.append(decode(new int[]{880225773, 191894386, 1521704167, -733071196, 1089513574, 1383976936}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11)).append(swigValue).toString();
    throw new IllegalArgumentException(message);
  }

  private final String swigName;
  private final int swigValue;

  /**
   * Index i holds the constant whose code is i, and the fast path in swigToEnum relies on this.
   */
  private static RTKFeatureTypeProxy[] swigValues;
  private static int swigNext;

  static
  {
    // Filled in declaration order, after all three constants exist.
    RTKFeatureTypeProxy[] arrayOfRTKFeatureType = new RTKFeatureTypeProxy[3];
    arrayOfRTKFeatureType[0] = RTKFeatureType_XFill;
    arrayOfRTKFeatureType[1] = RTKFeatureType_UserIdentification;
    arrayOfRTKFeatureType[2] = RTKFeatureType_PPP_Service;
    swigValues = arrayOfRTKFeatureType;

    swigNext = 0;
    int i = seed + 101;
    seedState = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
  }

  /**
   * Takes swigNext as the code and advances it, so the next auto-numbered constant gets the
   * following code.
   */
  private RTKFeatureTypeProxy(String name)
  {
    this.swigName = name;
    this.swigValue = (swigNext++);
  }

  /**
   * Sets an explicit code and moves swigNext past it, so passing 5 makes the next auto-numbered
   * constant 6.
   */
  private RTKFeatureTypeProxy(String name, int value)
  {
    this.swigName = name;
    this.swigValue = value;
    swigNext = (value + 1);
  }

  /**
   * Reuses another constant's code to make an alias, and swigNext again continues after that code.
   */
  private RTKFeatureTypeProxy(String name, RTKFeatureTypeProxy value) {
    this.swigName = name;
    this.swigValue = value.swigValue;
    swigNext = (this.swigValue + 1);
  }
}
