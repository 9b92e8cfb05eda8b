/*
 * Defines two track-light constants, TLS_On and TLS_Off, each pairing a name with an integer value
 * given in creation order, so TLS_On gets 0 and TLS_Off gets 1. Their names are built at class
 * load by transformName from a slice of cipherTable. swigToEnum maps a native integer back to a
 * constant, and swigValue and toString expose the pair. The static counters seed and scratch are
 * updated on these calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;


import welvavex.jssi.internal.DecodeState;

public final class TrackLightStateProxy {

  private static char[] cipherTable;
  private static int seed;
  public static final TrackLightStateProxy TLS_On;
  public static final TrackLightStateProxy TLS_Off;
  private static TrackLightStateProxy[] swigValues;
  private static int swigNext;
  private static int scratch;
  private final String swigName;
  private final int swigValue;

  static {
    scratch = 1;
    // This has to run before either constant is built, because transformName copies its characters
    // from cipherTable.
    initCipherTable();
    TLS_On = new TrackLightStateProxy(transformName(true, new int[] { }, "").intern());
    TLS_Off = new TrackLightStateProxy(transformName(false, new int[] { }, "").intern());
    swigValues = new TrackLightStateProxy[] {
      TLS_On, TLS_Off
    };
    swigNext = 0;
    int next = seed + 67;
    scratch = next % 128;
    int parity = next % 2;
  }

  /**
   * Takes the current swigNext and advances it, so constants built one after another receive 0, 1
   * and so on.
   */
  private TrackLightStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets an explicit value and moves swigNext past it, so value 5 makes the next constant built by
   * the first constructor get 6.
   */
  private TrackLightStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  private TrackLightStateProxy(String swigName, TrackLightStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  public static void initCipherTable() {
    cipherTable = new char[]{};
  }

  // Decodes a name from a slice of the cipher table.
  private static String transformName(boolean inclusiveOrFlag, int[] bitMask, String constraint) {
    try {
      byte[] byteSet = constraint != null ? constraint.getBytes("") : null;
      String result;
      // Every loop uses the shared DecodeState.index as its counter, so all decoding holds
      // DecodeState.lock to keep concurrent callers from moving it.
      synchronized (DecodeState.lock) {
        // bitMask supplies four parameters in order: the start offset into cipherTable, the slice
        // length, the amount subtracted from each character, and the rotation count.
        int start = bitMask[0];
        int length = bitMask[1];
        int shift = bitMask[2];
        int rotation = bitMask[3];
        char[] cipherTable1 = new char[length];
        System.arraycopy(cipherTable, start, cipherTable1, 0, length);

        // Each character becomes twice its code, plus one where the matching byte is 1, minus the
        // previous result; codes 3 and 4 with bytes 1 and 0 give 7, then 8 minus 7, which is 1.
        if (byteSet != null) {
          char[] offsets = new char[length];
          char offsetAccumulator = 0;
          for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
            if (byteSet[DecodeState.index] == 1) {
              offsets[DecodeState.index] =
              (char)((cipherTable1[DecodeState.index] << 1) + 1 - offsetAccumulator);
            } else {
              offsets[DecodeState.index] =
              (char)((cipherTable1[DecodeState.index] << 1) - offsetAccumulator);
            }
            offsetAccumulator = offsets[DecodeState.index];
          }
          cipherTable1 = offsets;
        }

        // Moves the first rotation characters to the end, so with length 5 and rotation 2, abcde
        // becomes cdeab.
        if (rotation > 0) {
          char[] rotatedCipherTable = new char[length];
          System.arraycopy(cipherTable1, 0, rotatedCipherTable, 0, length);
          int remainder = length - rotation;
          System.arraycopy(rotatedCipherTable, 0, cipherTable1, remainder, rotation);
          System.arraycopy(rotatedCipherTable, rotation, cipherTable1, 0, remainder);
        }

        if (inclusiveOrFlag) {
          char[] offsets = new char[length];
          for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
            offsets[DecodeState.index] = cipherTable1[length - DecodeState.index - 1];
          }
          cipherTable1 = offsets;
        }

        if (shift > 0) {
          for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
            cipherTable1[DecodeState.index] -= bitMask[2];
          }
        }
        result = new String(cipherTable1);
      }
      return result;
    } catch (Throwable thrown) {
      // Rethrows any failure unchanged, including checked exceptions from getBytes, without
      // wrapping it or declaring it.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Tries values[swigValue] first, which succeeds when each constant sits at the index equal to
   * its value. Otherwise it scans every constant for a matching value, and if none matches it
   * throws IllegalArgumentException built from the class and the value.
   */
  public static TrackLightStateProxy swigToEnum(int swigValue) {
    TrackLightStateProxy[] values = swigValues;
    if (swigValue < values.length) {
      int next = scratch + 53;
      int state = next % 128;
      seed = state;
      if (next % 2 != 0) {
        throw null;
      }
      if (swigValue >= 0) {
        TrackLightStateProxy candidate = values[swigValue];
        if (candidate.swigValue == swigValue) {
          state += 109;
          scratch = state % 128;
          int parity = state % 2;
          return candidate;
        }
      }
    }

    int baseIndex = 0;
    while (true) {
      TrackLightStateProxy[] allValues = swigValues;
      if (baseIndex >= allValues.length) {
        StringBuilder builder = new StringBuilder();
        builder.append(transformName(false, new int[] {}, "")).append(TrackLightStateProxy.class);
        String message = builder.append(transformName(false, new int[] {}, "")).append(swigValue).toString();
        throw new IllegalArgumentException(message);
      }
      int state = scratch;
      int next = state + 29;
      seed = next % 128;
      int parity = next % 2;
      TrackLightStateProxy candidate = allValues[baseIndex];
      if (candidate.swigValue == swigValue) {
        state += 101;
        seed = state % 128;
        if (state % 2 == 0) {
          return candidate;
        }
        throw null;
      }
      baseIndex++;
    }
  }

  public final int swigValue() {
    int next = scratch + 105;
    int state = seed = next % 128;
    int parity = next % 2;
    int value = this.swigValue;
    int following = state + 99;
    scratch = following % 128;
    if (following % 2 != 0) {
      return value;
    }
    throw null;
  }

  @Override
  public final String toString() {
    int next = seed + 51;
    int state = next % 128;
    scratch = state;
    if (next % 2 != 0) {
      String name = this.swigName;
      state += 33;
      seed = state % 128;
      int parity = state % 2;
      return name;
    }
    throw null;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
