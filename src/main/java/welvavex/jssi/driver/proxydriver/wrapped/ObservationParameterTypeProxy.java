/*
 * Wraps a native enumeration as an enum-like class with one constant. Each instance pairs a name
 * with an integer, and `swigToEnum` maps integers returned by native calls back onto instances.
 * The static block runs `initEncodedChars` before building the constant, because the constant's
 * name comes from `decodeString`, which copies out of that char table. The constructors share
 * `swigNext`: the one-argument form takes the next free value and advances it, and the other two
 * set it to one past the value they store.
 */
package welvavex.jssi.driver.proxydriver.wrapped;


import welvavex.jssi.internal.DecoderState;

public final class ObservationParameterTypeProxy {
    public static final ObservationParameterTypeProxy Observation_WarningLevel;
    // Counters whose parity decides whether some accessors return normally or throw.
    private static int mutationCounter = 1;
    private static int mutationIndex;
    private static char[] encodedChars;
    /**
     * Lookup table for `swigToEnum`. Its fast path works only when `swigValues[i].swigValue == i`,
     * as holds for the single constant here, whose value is 0.
     */
    private static ObservationParameterTypeProxy[] swigValues;
    private static int swigNext;
    /**
     * Text returned by `toString`. `swigValue` is the integer exchanged with native code.
     */
    private final String swigName;
    private final int swigValue;

    static {
        initEncodedChars();
        Observation_WarningLevel = new ObservationParameterTypeProxy(decodeString(false, new int[]{}, "").intern());
        swigValues = new ObservationParameterTypeProxy[]{Observation_WarningLevel};
        // The counter is set back to 0 once the table holds the constant.
        swigNext = 0;
        int t = mutationCounter + 83;
        mutationIndex = t % 128;
        int unused = t % 2;
    }

    /**
     * Auto-numbering constructor. For example, with `swigNext` at 0 the instance gets value 0 and
     * `swigNext` becomes 1.
     */
    private ObservationParameterTypeProxy(String swigEnumName) {
        this.swigName = swigEnumName;
        int i = swigNext;
        swigNext = i + 1;
        this.swigValue = i;
    }

    /**
     * Explicit-value constructor. Setting `swigNext` to value + 1 lets a later auto-numbered
     * constant continue after it, so value 5 leaves the next one at 6.
     */
    private ObservationParameterTypeProxy(String swigEnumName, int swigEnumValue) {
        this.swigName = swigEnumName;
        this.swigValue = swigEnumValue;
        swigNext = swigEnumValue + 1;
    }

    /**
     * Alias constructor: the new name shares the other constant's integer. `swigToEnum` then
     * returns whichever of the two it reaches first.
     */
    private ObservationParameterTypeProxy(String swigEnumName, ObservationParameterTypeProxy swigEnum) {
        this.swigName = swigEnumName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    /**
     * Supplies the integer that `ObservationParameterTypeVector.add` passes to native code.
     */
    public final int swigValue() {
        int t = mutationIndex + 31;
        mutationCounter = t % 128;
        if (t % 2 != 0) {
            return this.swigValue;
        }
        throw null;
    }

    @Override
    public final String toString() {
        int index = mutationIndex;
        int t = index + 101;
        mutationCounter = t % 128;
        int unused = t % 2;
        String str = this.swigName;
        int t2 = index + 35;
        mutationCounter = t2 % 128;
        if (t2 % 2 != 0) {
            return str;
        }
        throw null;
    }

    /**
     * Resolves a native integer in up to two passes. It first tries the direct index, which needs
     * the value to be in range and non-negative, with the element at that index carrying that
     * value; for example, 0 gives `swigValues[0]`. If that fails it scans every entry. If nothing
     * matches, it throws IllegalArgumentException.
     */
    public static ObservationParameterTypeProxy swigToEnum(int swigValue) {
        ObservationParameterTypeProxy[] values = swigValues;
        if (swigValue < values.length) {
            int t = mutationIndex + 11;
            int t2 = t % 128;
            mutationCounter = t2;
            if (t % 2 == 0) {
                int trap = 48 / 0;
            }
            if (swigValue >= 0) {
                ObservationParameterTypeProxy swigEnum = values[swigValue];
                if (swigEnum.swigValue == swigValue) {
                    t2 += 7;
                    mutationIndex = t2 % 128;
                    if (t2 % 2 != 0) {
                        int trap = 74 / 0;
                    }
                    return swigEnum;
                }
            }
        }
        int t3 = mutationCounter + 13;
        mutationIndex = t3 % 128;
        int unused = t3 % 2;
        // The scan handles negative inputs and tables whose values don't match their positions,
        // such as an explicit value 5 stored at index 1.
        for (int i = 0; i < swigValues.length; i++) {
            ObservationParameterTypeProxy swigEnum = swigValues[i];
            if (swigEnum.swigValue == swigValue) {
                return swigEnum;
            }
        }
        // The exception text places the class and the requested value between two strings built
        // from the char table.
        StringBuilder builder = new StringBuilder();
        builder.append(decodeString(true, new int[]{}, null)).append(ObservationParameterTypeProxy.class);
        String message = builder.append(decodeString(true, new int[]{}, "")).append(swigValue).toString();
        throw new IllegalArgumentException(message);
    }

    // Rebuilds a string from a slice of the encoded character table.
    private static String decodeString(boolean reverse, int[] keys, String key) {
        try {
            byte[] keyBytes = key != null ? key.getBytes("") : null;
            // `DecoderState.position` is a shared static loop index. Holding the lock stops
            // concurrent calls from moving each other's position mid-loop.
            synchronized (DecoderState.lock) {
                int offset = keys[0];
                int length = keys[1];
                int delta = keys[2];
                int rotation = keys[3];
                char[] chars = new char[length];
                System.arraycopy(encodedChars, offset, chars, 0, length);
                if (keyBytes != null) {
                    char[] decoded = new char[length];
                    DecoderState.position = 0;
                    char c = 0;
                    while (DecoderState.position < length) {
                        // Each output char is the input doubled, plus 1 where the key byte is 1,
                        // minus the previous output char, reduced modulo 65536. For example, input
                        // 3 with key byte 1 and previous char 0 gives 7. Because each result feeds
                        // the next, the chars must be processed in order.
                        if (keyBytes[DecoderState.position] == 1) {
                            decoded[DecoderState.position] = (char) ((((chars[DecoderState.position] << 1) + 1) - c) % 65536);
                        } else {
                            decoded[DecoderState.position] = (char) (((chars[DecoderState.position] << 1) - c) % 65536);
                        }
                        c = decoded[DecoderState.position];
                        DecoderState.position++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Left rotation by `rotation` places. For example, with length 5 and rotation
                    // 2, "abcde" becomes "cdeab".
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.position = 0;
                    while (DecoderState.position < length) {
                        reversed[DecoderState.position] = chars[(length - DecoderState.position) - 1];
                        DecoderState.position++;
                    }
                    chars = reversed;
                }
                if (delta > 0) {
                    DecoderState.position = 0;
                    while (DecoderState.position < length) {
                        // `keys[2]` is the same value as `delta`.
                        chars[DecoderState.position] = (char) (chars[DecoderState.position] - keys[2]);
                        DecoderState.position++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Must run before any `decodeString` call, since that method copies from `encodedChars`. The
     * static block calls it first for that reason.
     */
    public static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
