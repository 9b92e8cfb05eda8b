/*
 * Defines three fill states in the enum style used with the native layer: each constant pairs a
 * name with an integer, and swigToEnum maps integers back to constants. The names are produced at
 * class load by decodeString, a 16-round Feistel routine over the static key table, so the key
 * table must be filled first. StringCipher's shared scratch fields are guarded by its lock.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;


import welvavex.jssi.internal.StringCipher;

public final class XFillStateProxy {
  /**
   * Must hold at least 18 words: the rounds use k[0] to k[15], and the whitening uses k[16] and
   * k[17].
   */
  private static int[] keys;

  // The key table must be ready before the constants below are decoded.
  static {
    initKeys();
  }

  /**
   * Built with the one-argument constructor, so the values follow declaration order: 0, 1 and 2.
   */
  public final static XFillStateProxy XFillState_NotReady = new XFillStateProxy(decodeString(new int[]{ 1054969397, 943651059, 1450840347, 2017766584, -638495967, 518718824, -670308806, -653778041, -1028946092, 744522784, }, View.combineMeasuredStates(0, 0) + 19).intern());
  public final static XFillStateProxy XFillState_Ready = new XFillStateProxy(decodeString(new int[]{ 1054969397, 943651059, 1450840347, 2017766584, 1161704845, 844802163, 883095949, -102293876, }, View.MeasureSpec.makeMeasureSpec(0, 0) + 16).intern());
  public final static XFillStateProxy XFillState_Running = new XFillStateProxy(decodeString(new int[]{ 1054969397, 943651059, 1450840347, 2017766584, 1161704845, 844802163, -702448079, -2005727261, -1144567330, 1432195560, }, android.os.Process.getGidForName("") + 19).intern());
  private final String swigName;
  private final int swigValue;

  public final int swigValue() {
    return this.swigValue;
  }

  public final String toString() {
    return this.swigName;
  }

  public static XFillStateProxy swigToEnum(int swigValue) {
    // This fast path works only while each constant sits at the index equal to its value, as in
    // swigValues; otherwise the linear scan below finds it.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
      return swigValues[swigValue];
    }
    for (int i = 0; i < swigValues.length; i++) {
      if (swigValues[i].swigValue == swigValue) {
        return swigValues[i];
      }
    }
    // No constant matched, so an IllegalArgumentException is thrown whose message names this class
    // and the rejected value.
    StringBuilder builder = new StringBuilder();
    builder.append(decodeString(new int[]{ 845974998, -1845350961, -979478512, -581321832, }, 7 - TextUtils.lastIndexOf("", '0', 0, 0))).append(XFillStateProxy.class);
    String message = builder.append(decodeString(new int[]{ -306105648, 1438120939, -1275792221, 346861349, -543565870, 585544418, }, (ViewConfiguration.getPressedStateDuration() >> 16) + 12)).append(swigValue).toString();
    throw new IllegalArgumentException(message);
  }

  private XFillStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private XFillStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private XFillStateProxy(String swigName, XFillStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The order must match the values 0, 1 and 2 for the direct-index lookup in swigToEnum; swigNext
   * is reset here after the constants have already taken their values.
   */
  private static XFillStateProxy[] swigValues = { XFillState_NotReady, XFillState_Ready, XFillState_Running,  };
  private static int swigNext = 0;

  public static void initKeys() {
    // Placeholder key table for decodeString (18 words).
    keys = new int[18];
  }

  /**
   * Each pair of ints forms one 64-bit block, split into left and right halves and decrypted into
   * four chars. For example, ten ints give twenty chars, and the result keeps the first charCount
   * of them. data must have an even length, and charCount must be at most twice that length.
   */
  private static String decodeString(int[] data, int charCount) {
    synchronized (StringCipher.lock) {
      char[] buffer = new char[4];
      char[] dataChar = new char[data.length << 1];
      // Works on a copy, so whatever prepareKeys does to k stays local to this call.
      int[] k = keys.clone();
      for (StringCipher.index = 0; StringCipher.index < data.length;) {
        buffer[0] = (char) (data[StringCipher.index] >> 16);
        buffer[1] = (char) data[StringCipher.index];
        buffer[2] = (char) (data[(StringCipher.index + 1)] >> 16);
        buffer[3] = (char) data[(StringCipher.index + 1)];

        StringCipher.left = ((buffer[0] << 16) + buffer[1]);
        StringCipher.right = ((buffer[2] << 16) + buffer[3]);
        StringCipher.prepareKeys(k);
        for (int i = 0; i < 16; i++) {
          StringCipher.left ^= k[i];

          StringCipher.right ^= StringCipher.feistel(StringCipher.left);
          int tmp2 = StringCipher.left;
          StringCipher.left = StringCipher.right;
          StringCipher.right = tmp2;
        }
        // Undoes the last round's swap before the output whitening.
        int temp = StringCipher.left;
        StringCipher.left = StringCipher.right;
        StringCipher.right = temp;
        StringCipher.right ^= k[16];
        StringCipher.left ^= k[17];
        buffer[0] = (char) (StringCipher.left >>> 16);
        buffer[1] = (char) StringCipher.left;
        buffer[2] = (char) (StringCipher.right >>> 16);
        buffer[3] = (char) StringCipher.right;

        StringCipher.prepareKeys(k);

        dataChar[(StringCipher.index << 1)] = buffer[0];
        dataChar[((StringCipher.index << 1) + 1)] = buffer[1];
        dataChar[((StringCipher.index << 1) + 2)] = buffer[2];
        dataChar[((StringCipher.index << 1) + 3)] = buffer[3];
        StringCipher.index += 2;
      }
      return new String(dataChar, 0, charCount);
    }

  }
}
