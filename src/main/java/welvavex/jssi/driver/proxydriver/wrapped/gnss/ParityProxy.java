/*
 * Enum-like type with three parity constants, numbered 0, 1 and 2, whose ints are what native
 * calls exchange. Their names are built once in the static block by decode, which decrypts int
 * arrays under the key in mask, so initMask must run first. swigToEnum maps an int back to its
 * constant by direct index, then by linear scan, and throws IllegalArgumentException for any other
 * value. swigValue and toString return the stored value and name, and they also update the static
 * counters on every call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;


import welvavex.jssi.internal.CipherState;

public final class ParityProxy {
    // Opaque counters advanced alongside the control flow.
    private static int guardA;
    private static int guardB;
    /**
     * Key words for decode; it is read on every decode call and is never changed after initMask.
     */
    private static int[] mask;
    public static final ParityProxy Parity_None;
    public static final ParityProxy Parity_Odd;
    public static final ParityProxy Parity_Even;
    /**
     * Lookup table indexed by value; slot i holds the constant whose swigValue is i, which is what
     * the fast path in swigToEnum relies on.
     */
    private static ParityProxy[] swigValues;
    /**
     * Starts at its default 0 during class initialization, so the three constants built in order
     * receive 0, 1 and 2.
     */
    private static int swigNext;
    private final String swigName;
    private final int swigValue;

    static {
        guardA = 1;
        // Runs before the first decode call below, because decode clones mask and would otherwise
        // read a null array.
        initMask();
        Parity_None = new ParityProxy(decode(new int[]{-2025463485, 1581578799, -1871690511, 777522730, 432882282, 981394982}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 11).intern());
        // Color.blue(0) is 0, so this name is the first 10 of the 12 chars that decode produces
        // from the 6 words.
        Parity_Odd = new ParityProxy(decode(new int[]{-2025463485, 1581578799, -1033096746, 89553188, 2063878833, -1473607578}, Color.blue(0) + 10).intern());
        Parity_Even = new ParityProxy(decode(new int[]{-2025463485, 1581578799, -1595187435, 3460497, -907659122, -319748009}, (ViewConfiguration.getTouchSlop() >> 8) + 11).intern());
        ParityProxy[] parityProxyArr = new ParityProxy[3];
        parityProxyArr[0] = Parity_None;
        parityProxyArr[1] = Parity_Odd;
        parityProxyArr[2] = Parity_Even;
        swigValues = parityProxyArr;
        swigNext = 0;
        guardA = (guardB + 61) % 128;
    }

    private ParityProxy(String str) {
        this.swigName = str;
        // Hands out the next free value and advances the counter.
        int i = swigNext;
        swigNext = i + 1;
        this.swigValue = i;
    }

    /**
     * Sets an explicit value and moves the counter past it, so a later implicit constructor
     * continues from value + 1.
     */
    private ParityProxy(String str, int i) {
        this.swigName = str;
        this.swigValue = i;
        swigNext = i + 1;
    }

    /**
     * Copies another constant's value, for an alias, and also moves the counter past it.
     */
    private ParityProxy(String str, ParityProxy parityProxy) {
        this.swigName = str;
        this.swigValue = parityProxy.swigValue;
        swigNext = this.swigValue + 1;
    }

    public static void initMask() {
        // Placeholder for the string decryption key.
        mask = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    public static ParityProxy swigToEnum(int input) {
        // Fast path: checks the bounds first, so a negative input or one of 3 or more skips
        // straight to the scan; input 1, for example, hits swigValues[1], which is Parity_Odd.
        if (input < swigValues.length && input >= 0) {
            ParityProxy proxy = swigValues[input];
            if (proxy.swigValue == input) {
                int next = guardA + 121;
                guardB = next % 128;
                if (next % 2 == 0) {
                    return proxy;
                }
                throw null;
            }
        }
        guardA = (guardB + 117) % 128;
        // Fallback for tables whose slot does not match its value; it compares every entry's value
        // with the input.
        for (int index = 0; index < swigValues.length; index++) {
            ParityProxy proxy = swigValues[index];
            if (proxy.swigValue == input) {
                int next = guardA + 123;
                guardB = next % 128;
                if (next % 2 == 0) {
                    return proxy;
                }
                throw null;
            }
            guardA = (guardB + 87) % 128;
        }
        // No constant matched, for example input 5: the message joins two decoded fragments, the
        // class and the input.
        StringBuilder builder = new StringBuilder();
        builder.append(decode(new int[]{413736227, 1312338392, -957494324, 1126562199}, 8 - TextUtils.getCapsMode("", 0, 0))).append(ParityProxy.class);
        throw new IllegalArgumentException(builder.append(decode(new int[]{640771014, -1421342108, 1050970627, 1696536662, -1628790894, 668962748}, 12 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).append(input).toString());
    }

    // Decrypts the encoded words block by block with a 16-round Feistel cipher keyed by mask.
    private static String decode(int[] decrypt, int length) {
        // The cipher works on static fields in CipherState, so every caller holds one shared lock
        // while a string is decoded.
        synchronized (CipherState.lock) {
            char[] binaryTmp = new char[4];
            // Each pair of input words decodes to four chars, so there is room for twice as many
            // chars as words; the input length must be even, or decrypt[position + 1] goes out of
            // bounds.
            char[] textTmp = new char[(decrypt.length << 1)];
            // A copy of the key, so whatever mixKey does to sKey leaves mask unchanged for later
            // calls.
            int[] sKey = (int[]) mask.clone();
            CipherState.position = 0;
            while (true) {
                int position = CipherState.position;
                if (position >= decrypt.length) {
                    // Truncates to the requested length, which must not exceed twice the word
                    // count.
                    return new String(textTmp, 0, length);
                }
                binaryTmp[0] = (char) (decrypt[position] >> 16);
                binaryTmp[1] = (char) decrypt[position];
                binaryTmp[2] = (char) (decrypt[position + 1] >> 16);
                binaryTmp[3] = (char) decrypt[position + 1];
                // Rebuilds two 32-bit halves from the four 16-bit chars of the current word pair.
                CipherState.left = (binaryTmp[0] << 16) + binaryTmp[1];
                CipherState.right = (binaryTmp[2] << 16) + binaryTmp[3];

                CipherState.mixKey(sKey);

                for (int round = 0; round < 16; round++) {
                    CipherState.left ^= sKey[round];
                    CipherState.right = CipherState.mix(CipherState.left) ^ CipherState.right;
                    int tmp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = tmp;
                }
                // Undoes the swap made in the last round before the final key words 16 and 17 are
                // applied.
                int tmp2 = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = tmp2;
                CipherState.right ^= sKey[16];
                CipherState.left ^= sKey[17];

                binaryTmp[0] = (char) (CipherState.left >>> 16);
                binaryTmp[1] = (char) CipherState.left;
                binaryTmp[2] = (char) (CipherState.right >>> 16);
                binaryTmp[3] = (char) CipherState.right;

                CipherState.mixKey(sKey);

                int outPosition = CipherState.position;
                textTmp[outPosition << 1] = binaryTmp[0];
                textTmp[(outPosition << 1) + 1] = binaryTmp[1];
                textTmp[(outPosition << 1) + 2] = binaryTmp[2];
                textTmp[(outPosition << 1) + 3] = binaryTmp[3];
                // Moves to the next pair of words, which fill the next four chars.
                CipherState.position = outPosition + 2;
            }
        }
    }

    public final int swigValue() {
        int previous = guardB;
        int next = previous + 119;
        guardA = next % 128;
        if (next % 2 != 0) {
            // This int is what the vector wrappers pass into native calls.
            int value = this.swigValue;
            int after = previous + 61;
            guardA = after % 128;
            if (after % 2 == 0) {
                int fault = 13 / 0;
                return value;
            }
            return value;
        }
        throw null;
    }

    public final String toString() {
        int previous = guardA;
        int next = previous + 93;
        guardB = next % 128;
        if (next % 2 == 0) {
            String name = this.swigName;
            guardB = (previous + 97) % 128;
            return name;
        }
        throw null;
    }
}
