/*
 * A type-safe enumeration of frame decoder kinds that mirrors integer codes from the native vision
 * layer. Each constant pairs a display name, produced by decodeString, with a native code. Codes
 * come either from an explicit JNI value or from the shared counter swigNext. swigToEnum maps a
 * code back to its constant, and swigValue() gives the code to pass back to native calls. The
 * static block must run before the constants are built, because decodeString reads the decoder
 * settings that initDecoder sets.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;


import welvavex.jssi.internal.DecodeState;

public final class FrameDecoderTypeProxy {
  /**
   * swigName is what toString returns; swigValue is the integer code that swigValue() and
   * swigToEnum use to match constants.
   */
  private final String swigName;
  private final int swigValue;

  /* lookup table and settings used by decodeString */
  private static char[] decodeTable;
  /**
   * decodeOffset is subtracted from every table entry looked up; the two flags choose which input
   * source decodeString reads.
   */
  private static int decodeOffset;
  private static boolean decodeFromBytes;
  private static boolean decodeFromChars;

  static {
    // Static initializers run in textual order, so this runs before the constant fields below call
    // decodeString.
    initDecoder();
  }

  /**
   * Only this constant takes its code from the native side; the two-argument constructor then sets
   * swigNext to that code plus one, so FDT_H264 and FDT_JPEG get the next two codes in turn.
   */
  public final static FrameDecoderTypeProxy FDT_UNKNOWN = new FrameDecoderTypeProxy(decodeString("", null, null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127).intern(), WelvavexSsiVisionJNI.FDT_UNKNOWN_get());
  public final static FrameDecoderTypeProxy FDT_H264 = new FrameDecoderTypeProxy(decodeString("", null, null, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127).intern());
  public final static FrameDecoderTypeProxy FDT_JPEG = new FrameDecoderTypeProxy(decodeString("", null, null, 127 - KeyEvent.keyCodeFromString("")).intern());

  /**
   * swigToEnum's fast path indexes this array by code, so it works only while each constant's
   * position equals its code.
   */
  private static FrameDecoderTypeProxy[] swigValues = { FDT_UNKNOWN, FDT_H264, FDT_JPEG };
  /**
   * This initializer runs after the three constants are built, so their codes were already taken
   * from the counter as it stood during construction.
   */
  private static int swigNext = 0;


  /**
   * Builds the output back to front: output char i comes from source element length-1-i, shifted
   * by seed (added for bytes, subtracted for chars and ints), looked up in decodeTable, then
   * reduced by decodeOffset.
   */
  private static String decodeString(String codedString , final int[] ints , final String string2 , int seed) {
    try {
      final char[] coded = (string2 != null) ? string2.toCharArray() : null;
      final byte[] bytes = (codedString != null) ? codedString.getBytes("") : null;

      // The loop index and length are kept in the shared static DecodeState fields, so every
      // decode holds one common lock.
      synchronized (DecodeState.lock) {
        final char[] table = decodeTable;
        final int offset = decodeOffset;

        /* each source is read back to front and mapped through the table */
        if (decodeFromBytes) {
          // The byte source is checked first, so it wins whenever decodeFromBytes is set, whatever
          // decodeFromChars says.
          final char[] orig = new char[DecodeState.length = bytes.length];
          DecodeState.index = 0;
          while (DecodeState.index < DecodeState.length) {
            final int i = DecodeState.index;
            orig[i] = (char) (table[bytes[DecodeState.length - 1 - i] + seed] - offset);
            DecodeState.index = i + 1;
          }
          return new String(orig);
        }

        if (decodeFromChars) {
          final char[] orig = new char[DecodeState.length = coded.length];
          DecodeState.index = 0;
          while (DecodeState.index < DecodeState.length) {
            final int i = DecodeState.index;
            orig[i] = (char) (table[coded[DecodeState.length - 1 - i] - seed] - offset);
            DecodeState.index = i + 1;
          }
          return new String(orig);
        }

        final char[] orig = new char[DecodeState.length = ints.length];
        DecodeState.index = 0;
        while (DecodeState.index < DecodeState.length) {
          final int i = DecodeState.index;
          orig[i] = (char) (table[ints[DecodeState.length - 1 - i] - seed] - offset);
          DecodeState.index = i + 1;
        }
        return new String(orig);
      }
    } catch (Throwable thrown) {
      // rethrow lets any Throwable, checked or not, leave this method unchanged without a throws
      // clause.
      throw rethrow(thrown);
    }
  }

  public static void initDecoder() {
    decodeFromBytes = true;
    decodeTable = new char[]{};
    decodeOffset = 263;
    decodeFromChars = true;
  }

  /**
   * Takes the next value of the shared counter and advances it.
   */
  private FrameDecoderTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Pins an explicit code and moves the counter past it. For example, code 5 makes the next
   * auto-numbered constant 6.
   */
  private FrameDecoderTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Aliases another constant's code and continues numbering after it.
   */
  private FrameDecoderTypeProxy(String swigName, FrameDecoderTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Tries direct indexing first, then a linear scan, so codes that don't match their array
   * position are still found.
   */
  public static FrameDecoderTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // No constant has this code, so the method throws IllegalArgumentException with a message
    // naming this class and the rejected code.
    StringBuilder builder = new StringBuilder()
        .append(decodeString("", null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16)).intern())
        .append(FrameDecoderTypeProxy.class);
    throw new IllegalArgumentException(builder.append(decodeString("", null, null, MotionEvent.axisFromString("") + 128)).append(swigValue).toString());
  }

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  /**
   * The cast to T is erased at runtime, so the original exception is thrown as it is. The
   * RuntimeException return type only lets callers write "throw rethrow(...)".
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
