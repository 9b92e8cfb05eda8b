/*
 * Defines two enum-like constants, IF_Face1 and IF_Face2, whose names buildName produces at class
 * load from the keyChars table and whose numbers come from swigNext. swigToEnum maps an integer
 * back to its constant, first by direct index and then by a linear search. The static initializer
 * must call initKeyChars before buildName, because buildName copies from keyChars. flowSeed and
 * flowValue are static and shared by every instance; swigToEnum, swigValue and toString each
 * update them.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;


import welvavex.jssi.internal.StringDecodeState;

public final class InstrumentFaceProxy {
  // Control-flow counters; their parity decides whether swigValue() and toString() fail.
  private static int flowSeed = 1;
  private static char[] keyChars;
  public static final InstrumentFaceProxy IF_Face1;
  public static final InstrumentFaceProxy IF_Face2;
  /**
   * Must list the constants in value order, IF_Face1 at index 0 and IF_Face2 at index 1, for the
   * direct-index path in swigToEnum to hit.
   */
  private static InstrumentFaceProxy[] swigValues;
  private static int swigNext;
  private static int flowValue;
  private final String swigName;
  private final int swigValue;

  static
  {
    initKeyChars();
    IF_Face1 = new InstrumentFaceProxy(buildName(true, new int[] {}, "").intern());
    IF_Face2 = new InstrumentFaceProxy(buildName(false, new int[] {}, "").intern());
    swigValues = new InstrumentFaceProxy[] { IF_Face1, IF_Face2 };
    swigNext = 0;
    // flowSeed still holds its initial 1 here, so flowValue becomes (1 + 17) % 128 = 18.
    flowValue = (flowSeed + 17) % 128;
  }

  /**
   * params holds offset, length, shift and rotation, in that order. The method copies length chars
   * of keyChars from offset, then mixes them with the key bytes if a key is given, then rotates,
   * optionally reverses, and finally subtracts shift from each char.
   */
  private static String buildName(boolean reverse, int[] params, String key) {
    try {
      byte[] keyBytes = null;
      if (key != null)
        keyBytes = key.getBytes("");
      // The lock is held because the loops use the shared StringDecodeState.index as their
      // counter; concurrent calls would otherwise corrupt each other's position.
      synchronized (StringDecodeState.lock)
      {
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];

        char[] data = new char[length];
        System.arraycopy(keyChars, offset, data, 0, length);
        if (keyBytes != null) {
          char[] mixed = new char[length];
          char previous = '\0';
          for (StringDecodeState.index = 0; StringDecodeState.index < length; StringDecodeState.index += 1) {
            // Each output char is twice the input char, plus 1 where the key byte is 1, minus the
            // previous output char. The first char uses 0 as the previous value.
            if (keyBytes[StringDecodeState.index] == 1)
              mixed[StringDecodeState.index] = ((char)((data[StringDecodeState.index] << 1) + 1 - previous));
            else
              mixed[StringDecodeState.index] = ((char)((data[StringDecodeState.index] << 1) - previous));
            previous = mixed[StringDecodeState.index];
          }

          data = mixed;
        }

        if (rotation > 0)
        {
          char[] copy = new char[length];
          System.arraycopy(data, 0, copy, 0, length);
          // Rotates left by rotation positions; for length 5 and rotation 2, "abcde" becomes
          // "cdeab".
          System.arraycopy(copy, 0, data, length - rotation, rotation);
          System.arraycopy(copy, rotation, data, 0, length - rotation);
        }

        if (reverse) {
          char[] reversed = new char[length];
          for (StringDecodeState.index = 0; StringDecodeState.index < length; StringDecodeState.index += 1) {
            reversed[StringDecodeState.index] = data[(length - StringDecodeState.index - 1)];
          }
          data = reversed;
        }

        if (shift > 0)
          for (StringDecodeState.index = 0; StringDecodeState.index < length; StringDecodeState.index += 1)
          {
            data[StringDecodeState.index] = (char)(data[StringDecodeState.index] - params[2]);
          }

        return new String(data);
      }
    }
    catch (Throwable thrown) {
      // Rethrows any failure unchanged and undeclared, including checked exceptions such as one
      // from getBytes.
      throw sneakyThrow(thrown);
    }
  }

  private InstrumentFaceProxy(String swigName) {
    this.swigName = swigName;
    // Numbers constants in creation order: IF_Face1 gets 0 and IF_Face2 gets 1, because swigNext
    // starts at 0.
    this.swigValue = (swigNext++);
  }

  private InstrumentFaceProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Sets swigNext one past the given value, so a constant built with the plain constructor
    // afterwards continues the numbering.
    swigNext = swigValue + 1;
  }

  private InstrumentFaceProxy(String swigName, InstrumentFaceProxy proxy) {
    this.swigName = swigName;
    this.swigValue = proxy.swigValue;
    swigNext = this.swigValue + 1;
  }

  public static void initKeyChars() {
    keyChars = new char[] {};
  }

  public static InstrumentFaceProxy swigToEnum(int swigValue) {
    if ((swigValue < swigValues.length) && (swigValue >= 0)) {
      flowSeed = (flowValue + 125) % 128;
      // The fast path returns the constant only if its stored value equals its index; otherwise
      // the search below compares every constant.
      if (swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
    }
    for (int i = 0; i < swigValues.length; i++) {
      int counter = (flowSeed + 63) % 128;
      flowValue = counter;
      if (swigValues[i].swigValue != swigValue)
        continue;
      flowSeed = (counter + 101) % 128;
      return swigValues[i];
    }
    StringBuilder builder = new StringBuilder();
    builder.append(buildName(false, new int[] {}, "")).append(InstrumentFaceProxy.class);
    String message = builder.append(buildName(true, new int[] {}, "")).append(swigValue).toString();
    // No constant matched, so the value is rejected, with the class and the value in the message.
    throw new IllegalArgumentException(message);
  }

  public final int swigValue() {
    int counter = flowValue + 19;
    flowSeed = counter % 128;
    // Returns the value when flowValue + 19 is odd; with the initial flowValue of 18, 37 is odd.
    if (counter % 2 != 0)
      return this.swigValue;
    throw null;
  }

  public final String toString() {
    int counter = flowValue;
    flowSeed = (counter + 53) % 128;
    String name = this.swigName;
    int next = counter + 65;
    flowSeed = next % 128;
    // Returns the name when flowValue + 65 is odd; with the initial flowValue of 18, 83 is odd.
    if (next % 2 != 0)
      return name;
    int failure = 1 / 0;
    return name;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
