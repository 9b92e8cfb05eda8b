/*
 * Maps the five button kinds of the native API to Java constants and back, in the style of a SWIG
 * type-safe enum. The static initializer builds each constant with a name from decode and an int
 * value from swigNext, then lists them in swigValues. swigToEnum uses that array to turn a native
 * int back into a constant, first by direct index and then by scan. decode reads cipherTable, so
 * initTables must run before any constant is built. The static counters flowState and flowIndex
 * are rewritten by swigToEnum, swigValue, toString and the static initializer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;


import welvavex.jssi.internal.ShiftDecoderState;

public final class ButtonTypeProxy {
    // Control-flow counters updated on most calls.
    private static int flowState = 1;
    private static int flowIndex;
    /**
     * Source characters for decode; every name is sliced out of it by offset and length, so it
     * must be set before the static constants are created.
     */
    private static char[] cipherTable;
    /**
     * Name given at construction and returned unchanged by toString.
     */
    private final String swigName;
    /**
     * Native value of this button kind; swigToEnum matches on it and ButtonTypeVector.add sends it
     * to native code.
     */
    private final int swigValue;

    public static final ButtonTypeProxy BT_Down;
    public static final ButtonTypeProxy BT_Enter;
    public static final ButtonTypeProxy BT_Side;
    public static final ButtonTypeProxy BT_Up;
    public static final ButtonTypeProxy BT_Twist;
    /**
     * Constants in creation order, so each one's value equals its index (BT_Twist at 0 to BT_Side
     * at 4), which is what lets swigToEnum try a direct lookup first.
     */
    private static ButtonTypeProxy[] swigValues;
    /**
     * Value the next name-only constructor will take; it is reset to 0 once all constants exist.
     */
    private static int swigNext = 0;

    /**
     * Takes the next implicit value and advances the counter, so constants built this way in a row
     * get 0, 1, 2 and so on.
     */
    private ButtonTypeProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Uses an explicit value and moves the counter past it, so a following implicit constant
     * continues from value + 1; for example an explicit 7 makes the next one 8.
     */
    private ButtonTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Gives a second name to the value of an existing constant and continues numbering after it.
     */
    private ButtonTypeProxy(String swigName, ButtonTypeProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    /**
     * Resets cipherTable to a new array; the static initializer calls it first.
     */
    public static void initTables() {
        cipherTable = new char[]{};
    }

    /**
     * Turns a native int into its constant by a direct index into swigValues when that slot holds
     * the matching value, else by a linear scan; a value that no constant holds ends in an
     * IllegalArgumentException whose message includes the class and the value.
     */
    public static ButtonTypeProxy swigToEnum(int value) {
        // Advances the counters: with flowState at 1, step is 90, so flowIndex becomes 90 and the
        // even step selects the lookup branch.
        int step = flowState + 89;
        int state = step % 128;
        flowIndex = state;
        if (step % 2 == 0) {
            ButtonTypeProxy[] swigValues = ButtonTypeProxy.swigValues;
            if (value < swigValues.length) {
                state += 49;
                flowState = state % 128;
                if (state % 2 == 0) {
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // Rejects negative values before indexing, since only 0 <= value < length is a
                // valid slot.
                if ((value >= 0 ? 0 : 1) != 1) {
                    ButtonTypeProxy proxy = swigValues[value];
                    if (proxy.swigValue == value) {
                        return proxy;
                    }
                }
            }
            // Fallback scan for values whose slot doesn't match, such as constants not numbered by
            // position; it re-reads the static array on each pass.
            int index = 0;
            while (true) {
                ButtonTypeProxy[] values = ButtonTypeProxy.swigValues;
                if ((index < values.length ? 0 : 1) == 1) {
                    // Builds the error text from two decoded pieces around the class and the
                    // rejected value.
                    StringBuilder sb = new StringBuilder();
                    sb.append(decode(false, new int[]{}, "")).append(ButtonTypeProxy.class);
                    String str = sb.append(decode(true, new int[]{}, null)).append(value).toString();
                    throw new IllegalArgumentException(str);
                }
                ButtonTypeProxy proxy = values[index];
                // A match sets flowState from flowIndex plus 69; for flowIndex 90 this gives 159,
                // which is odd, so the constant is returned.
                if (proxy.swigValue == value) {
                    int next = flowIndex + 69;
                    flowState = next % 128;
                    if (next % 2 != 0) {
                        return proxy;
                    }
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                index++;
            }
        }
        int length = ButtonTypeProxy.swigValues.length;
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }


    static {
        // Must run before the constants, because decode copies from cipherTable.
        initTables();
        // Constants are built in the order Twist, Up, Down, Enter, Side, so the name-only
        // constructor numbers them 0 to 4 in that order, regardless of field declaration order.
        BT_Twist = new ButtonTypeProxy(decode(false, new int[]{}, "").intern());
        BT_Up = new ButtonTypeProxy(decode(false, new int[]{}, "").intern());
        BT_Down = new ButtonTypeProxy(decode(false, new int[]{}, "").intern());
        BT_Enter = new ButtonTypeProxy(decode(false, new int[]{}, "").intern());
        BT_Side = new ButtonTypeProxy(decode(true, new int[]{}, "").intern());
        swigValues = new ButtonTypeProxy[]{BT_Twist, BT_Up, BT_Down, BT_Enter, BT_Side};
        // Restarts implicit numbering once the constants are fixed.
        swigNext = 0;
        // Seeds flowIndex from flowState: 1 + 81 gives 82, an even step, so 63 is selected and the
        // block below is skipped.
        int step = flowState + 81;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 85 : 63) != 63) {
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes a string from the cipher table; params are offset, length, shift and rotation.
    private static String decode(boolean reverse, int[] params, String bits) {
        // params must hold offset, length, shift and rotation in slots 0 to 3, and offset + length
        // must lie within cipherTable or arraycopy throws; the steps then run in fixed order (bit
        // rebuild, rotation, reversal, shift), and reordering them changes the output.
        try {
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            String result;
            // Holds the shared lock because the loops keep their index in the static
            // ShiftDecoderState.position, which concurrent calls would otherwise overwrite.
            synchronized (ShiftDecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = cipherTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // Each char is rebuilt from the previous decoded char as 2 * c, plus 1 when the
                // matching byte of bits is 1, minus the previous result; for example c = 5 with
                // bit 1 and no previous gives 11, then c = 7 with bit 0 gives 14 - 11 = 3.
                if (bitBytes != null) {
                    char[] decoded = new char[length];
                    ShiftDecoderState.position = 0;
                    char previous = '\0';
                    while (true) {
                        int position = ShiftDecoderState.position;
                        if (position >= length) {
                            break;
                        }
                        if (bitBytes[position] == 1) {
                            decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            decoded[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = decoded[position];
                        position++;
                        ShiftDecoderState.position = position;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                // cdeab, since the first two chars move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the whole array after rotation.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoderState.position = 0;
                    while (true) {
                        int position = ShiftDecoderState.position;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                        ShiftDecoderState.position = position;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char, so a shift of 3 turns d into a.
                if (shift > 0) {
                    ShiftDecoderState.position = 0;
                    while (true) {
                        int position = ShiftDecoderState.position;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= params[2];
                        position++;
                        ShiftDecoderState.position = position;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown as is without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the value fixed at construction; flowState is written twice from flowIndex, and the
     * surviving write is flowIndex + 5 mod 128, so flowIndex 82 leaves flowState 87.
     */
    public final int swigValue() {
        int index = flowIndex;
        int step = index + 109;
        flowState = step % 128;
        int parity = step % 2;
        int swigValue = this.swigValue;
        int next = index + 5;
        flowState = next % 128;
        if ((next % 2 == 0 ? 37 : 3) == 3) {
            return swigValue;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the stored name and advances both counters: flowState becomes flowIndex + 7 and
     * flowIndex becomes that plus 85, each mod 128; from flowIndex 82 this gives 89 and then 46.
     */
    @Override
    public final String toString() {
        int step = flowIndex + 7;
        int state = flowState = step % 128;
        int parity = step % 2;
        String swigName = this.swigName;
        int next = state + 85;
        flowIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            return swigName;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred type parameter lets a checked exception pass through
        // methods that don't declare it; the RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
