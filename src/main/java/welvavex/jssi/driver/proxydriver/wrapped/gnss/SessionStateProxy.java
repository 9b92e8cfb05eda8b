/*
 * Wraps a native session-state enumeration as four fixed Java constants, each pairing a name with
 * the integer that native code uses for it. The static block fills the character table, creates
 * the constants with integers read from native getters, and records them in swigValues. swigToEnum
 * searches that list to turn a native integer back into a constant. Constant names come from
 * decode, which copies slices of the shared table while holding DecodeState.lock.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;


import welvavex.jssi.internal.DecodeState;

public final class SessionStateProxy {

    /**
     * Table that decode copies its slices from; initEncodedChars must set it before the first
     * decode call, which is why the static block calls it before creating any constant.
     */
    private static char[] encodedChars;

    public static final SessionStateProxy SessionState_Undefined;
    public static final SessionStateProxy SessionState_Waiting;
    public static final SessionStateProxy SessionState_Active;
    public static final SessionStateProxy SessionState_Ready;

    private  final String swigName;
    private  final int swigValue;
    /**
     * Lookup list for swigToEnum; its order decides which constant the direct index check finds.
     */
    private static SessionStateProxy[] swigValues;
    /**
     * Value the one-argument constructor assigns next; the other constructors set it to their
     * value plus one, so a constant with value 3 leaves it at 4.
     */
    private static int swigNext;
    // Counters that only drive the opaque guard branches.
    private static int guardOffset;
    private static int guardIndex;

    static {
        guardIndex=1;
        initEncodedChars();
        // Each integer comes from a native getter, so initializing this class also initializes
        // WelvavexSsiGnssJNI and needs its native methods linked.
        SessionState_Undefined = new SessionStateProxy(decode(false, new int[] { }, "").intern(), WelvavexSsiGnssJNI.SessionState_Undefined_get());
        SessionState_Waiting = new SessionStateProxy(decode(false, new int[] { }, "").intern(), WelvavexSsiGnssJNI.SessionState_Waiting_get());
        SessionState_Active = new SessionStateProxy(decode(true, new int[] { }, null).intern(), WelvavexSsiGnssJNI.SessionState_Active_get());
        SessionState_Ready = new SessionStateProxy(decode(true, new int[] { }, "").intern(), WelvavexSsiGnssJNI.SessionState_Ready_get());
        // Order is Undefined, Waiting, Active, Ready; the fast path in swigToEnum finds a constant
        // directly only when its native integer equals its position here.
        swigValues = new SessionStateProxy[] { SessionState_Undefined, SessionState_Waiting, SessionState_Active, SessionState_Ready };
        // Resets the counter that the two-argument constructor advanced while the four constants
        // were built.
        swigNext = 0;
        int next = guardOffset + 123;
        guardIndex = next % 128;
        if (next % 2 == 0) {
            try {
                int trap = 33 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private SessionStateProxy(String str) {
        this.swigName = str;
        this.swigValue = swigNext;
        swigNext++;
    }

    private SessionStateProxy(String str, int i) {
        this.swigName = str;
        this.swigValue = i;
        swigNext = i + 1;
    }

    /**
     * Takes another constant's integer, so two objects can share one native value; numbering
     * continues from that integer plus one.
     */
    private SessionStateProxy(String str, SessionStateProxy sessionStateProxy) {
        this.swigName = str;
        this.swigValue = sessionStateProxy.swigValue;
        swigNext = this.swigValue + 1;
    }

    public static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    public static SessionStateProxy swigToEnum(int i) {
        // First checks the array slot at index i, a single lookup when native integers equal array
        // positions; for example i = 2 returns values[2] if its value is 2.
        SessionStateProxy[] values = swigValues;
        if (i < values.length) {
            int guard = guardOffset + 83;
            int counter = guard % 128;
            guardIndex = counter;
            if (guard % 2 == 0) {
                throw null;
            }
            if (i >= 0) {
                SessionStateProxy proxy = values[i];
                if (proxy.swigValue == i) {
                    counter += 81;
                    guardOffset = counter % 128;
                    return proxy;
                }
            }
        }
        // Scans every constant for a matching value, which covers negative integers and integers
        // that differ from their array positions.
        int index = 0;
        while (true) {
            SessionStateProxy[] allValues = swigValues;
            if (index >= allValues.length) {
                // No constant matched: the message joins two decoded fragments with the class and
                // the rejected integer, and an IllegalArgumentException reports it.
                StringBuilder sb = new StringBuilder();
                sb.append(decode(true, new int[]{}, "")).append(SessionStateProxy.class);
                String message = sb.append(decode(false, new int[]{}, "")).append(i).toString();
                throw new IllegalArgumentException(message);
            }
            SessionStateProxy proxy = allValues[index];
            if (proxy.swigValue == i) {
                int guard = guardOffset + 103;
                guardIndex = guard % 128;
                if (guard % 2 != 0) {
                    return proxy;
                }
                throw null;
            }
            index++;
            int guard = guardIndex + 9;
            guardOffset = guard % 128;
        }
    }

    // Decodes a string from a slice of the shared character table.
    private static String decode(boolean z, int[] iArr, String str) {
        // iArr must hold at least four entries: start and length of the slice in encodedChars, a
        // shift subtracted from each character, and a left rotation count.
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            // The lock is held for the whole decode because DecodeState.position is a shared
            // static loop index that concurrent decodes would otherwise overwrite.
            synchronized (DecodeState.lock) {
                int start = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] chars = new char[length];
                System.arraycopy(encodedChars, start, chars, 0, length);
                char c = '\0';
                // A null str gives no bytes and skips this step; otherwise the byte at each
                // position supplies the low bit for that character.
                if (bytes != null) {
                    char[] unpacked = new char[length];
                    DecodeState.position = 0;
                    while (DecodeState.position < length) {
                        if (bytes[DecodeState.position] == 1) {
                            // Each output is twice the packed char plus the bit, minus the
                            // previous output; packed 3 with bit 1 after 0 gives 7, then packed 5
                            // with bit 0 gives 10 - 7 = 3.
                            unpacked[DecodeState.position] = (char) (((chars[DecodeState.position] << 1) + 1) - c);
                        } else {
                            unpacked[DecodeState.position] = (char) ((chars[DecodeState.position] << 1) - c);
                        }
                        c = unpacked[DecodeState.position];
                        DecodeState.position++;
                    }
                    chars = unpacked;
                }
                // Rotates left: with length 5 and rotation 2, positions 2 to 4 move to the front
                // and positions 0 and 1 to the end, so abcde becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (z) {
                    char[] reversed = new char[length];
                    DecodeState.position = 0;
                    while (DecodeState.position < length) {
                        reversed[DecodeState.position] = chars[(length - DecodeState.position) - 1];
                        DecodeState.position++;
                    }
                    chars = reversed;
                }
                // Subtracts the same shift from every character; a shift of 3 turns code 100 into
                // 97.
                if (shift > 0) {
                    DecodeState.position = 0;
                    while (DecodeState.position < length) {
                        chars[DecodeState.position] = (char) (chars[DecodeState.position] - iArr[2]);
                        DecodeState.position++;
                    }
                }
                str = new String(chars);
            }
            return str;
        } catch (Throwable th) {
            // Failures, checked ones included, leave through rethrowUnchecked unchanged, so
            // callers see the original exception type.
            throw rethrowUnchecked(th);
        }
    }

    public final int swigValue() {
        int guard = guardIndex + 31;
        int counter = guard % 128;
        guardOffset = counter;
        if (guard % 2 == 0) {
            int value = this.swigValue;
            counter += 65;
            guardIndex = counter % 128;
            return value;
        }
        throw null;
    }

    @Override
    public final String toString() {
        int base = guardIndex;
        int guard = base + 101;
        guardOffset = guard % 128;
        String str = this.swigName;
        int next = base + 19;
        guardOffset = next % 128;
        if (next % 2 == 0) {
            return str;
        }
        throw null;
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown without wrapping;
     * the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
