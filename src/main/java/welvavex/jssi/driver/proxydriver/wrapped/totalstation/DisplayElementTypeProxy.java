/*
 * Maps the two kinds of display element, text and bitmap, to Java constants and back, in the same
 * pattern as ButtonTypeProxy but with names produced by decrypt. The static initializer runs
 * initState first, since decrypt XORs action, intKey and mask into every output char. It then
 * builds DET_Text with value 0 and DET_Bitmap with value 1 and lists them in swigValues.
 * DisplayElementTypeVector relies on swigToEnum and swigValue to cross the native boundary, and
 * those methods also rewrite the static flowState and flowIndex counters.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;


import welvavex.jssi.internal.XorDecoderState;

public final class DisplayElementTypeProxy {
    /**
     * Together with intKey and mask, XORed into every char decrypt produces; all three are set by
     * initState.
     */
    private static long action;
    // Control-flow counters updated on most calls.
    private static int flowIndex;
    private static int flowState;
    private static int intKey;
    private static char mask;
    private final String swigName;
    private final int swigValue;
    public static final DisplayElementTypeProxy DET_Bitmap;
    public static final DisplayElementTypeProxy DET_Text;
    /**
     * Constants in creation order, so index equals value and swigToEnum can index directly.
     */
    private static DisplayElementTypeProxy[] swigValues;
    /**
     * Next implicit value; reset to 0 after initialization.
     */
    private static int swigNext = 0;

    /**
     * Takes the next implicit value and advances the counter.
     */
    private DisplayElementTypeProxy(String swigName) {
        this.swigName = swigName;
        this.swigValue = swigNext++;
    }

    /**
     * Explicit value; a following implicit constant continues from it plus one.
     */
    private DisplayElementTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue + 1;
    }

    /**
     * Alias carrying another constant's value.
     */
    private DisplayElementTypeProxy(String swigName, DisplayElementTypeProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue + 1;
    }

    // Decodes a string by XOR with a keystream derived from the seed and key characters.
    private static String decrypt(String seed, String key, int seedShift, char keyMask, String data) {
        // seed and key must hold at least four chars each, as indexes 0 to 3 are read; the clones
        // below leave the callers' arrays untouched.
        char[] input = data != null ? data.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        // Serialized on the shared lock because position and keystream live in static
        // XorDecoderState fields.
        synchronized (XorDecoderState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] seedCopy = seedChars.clone();
            // keyMask alters the first key char and seedShift the third seed char before any
            // output, so different arguments give different keystreams from the same seed and key.
            keyCopy[0] = (char) (keyMask ^ keyCopy[0]);
            seedCopy[2] += (char) seedShift;
            int length = input.length;
            char[] output = new char[length];
            XorDecoderState.position = 0;
            while (true) {
                int position = XorDecoderState.position;
                if (position >= length) {
                    return new String(output);
                }
                // At position p, key char p mod 4 and seed char (p + 2) mod 4 give the stream
                // char, and slot (p + 3) mod 4 of both arrays is then replaced; at p = 0 that
                // reads key[0] and seed[2] and rewrites slot 3, at p = 1 key[1], seed[3] and slot
                // 0.
                int seedIndex = (position + 2) % 4;
                int keyIndex = (position + 3) % 4;
                int product = keyCopy[position % 4] * 32718;
                char seedChar = seedCopy[seedIndex];
                // For example key char 2 and seed char 10 give 2 * 32718 + 10 = 65446, below
                // 65535, so the stream char is 65446.
                char stream = (char) ((product + seedChar) % 65535);
                XorDecoderState.keystream = stream;
                // The new seed char is the integer quotient of the same kind of sum using the old
                // key char in that slot, so it carries the high part that the modulo drops.
                seedCopy[keyIndex] = (char) ((keyCopy[keyIndex] * 32718 + seedChar) / 65535);
                keyCopy[keyIndex] = stream;
                int current = XorDecoderState.position;
                // The keystream doesn't depend on data, and XOR is its own inverse, so the same
                // call with the output as data gives the input back.
                output[current] = (char) (stream ^ input[current] ^ action ^ intKey ^ mask);
                XorDecoderState.position = current + 1;
            }
        }
    }

    /**
     * Sets the three XOR values used by decrypt; the static initializer calls it before any name
     * is decrypted.
     */
    public static void initState() {
        intKey = 0;
        mask = (char) 57322;
        action = 0;
    }


    /**
     * Returns swigValues[i] when 0 <= i < length and that slot holds i; otherwise scans all
     * constants for a matching value and throws IllegalArgumentException naming the class and i if
     * none matches, so -1 and 2 both end there.
     */
    public static DisplayElementTypeProxy swigToEnum(int i) {
        DisplayElementTypeProxy[] swigValues = DisplayElementTypeProxy.swigValues;
        if ((i < swigValues.length ? 1 : 0) == 1 && i >= 0) {
            DisplayElementTypeProxy proxy = swigValues[i];
            if (proxy.swigValue == i) {
                int step = flowIndex + 71;
                flowState = step % 128;
                int parity = step % 2;
                return proxy;
            }
        }
        int index = 0;
        while (true) {
            DisplayElementTypeProxy[] values = DisplayElementTypeProxy.swigValues;
            if (index >= values.length) {
                // The message is decrypted text, the class, more decrypted text and the rejected
                // value.
                StringBuilder sb = new StringBuilder()
                        .append(decrypt("", "", android.os.Process.myTid() >> 22,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8), "").intern())
                        .append(DisplayElementTypeProxy.class);
                String str = sb.append(decrypt("", "",
                        ViewConfiguration.getScrollDefaultDelay() >> 16, (char) (TextUtils.indexOf("", '0') + 1),
                        "")).append(i).toString();
                throw new IllegalArgumentException(str);
            }
            // Each scan step sets flowState to flowIndex + 47 mod 128, and a match moves flowIndex
            // on by a further 121.
            int step = flowIndex + 47;
            int state = step % 128;
            flowState = state;
            int parity = step % 2;
            DisplayElementTypeProxy proxy = values[index];
            if (proxy.swigValue == i) {
                state += 121;
                flowIndex = state % 128;
                if ((state % 2 != 0 ? 1 : 0) != 1) {
                    return proxy;
                }
                try {
                    int unreachable = 95 / 0;
                    return proxy;
                } catch (Throwable th) {
                    throw th;
                }
            }
            index++;
        }
    }

    static {
        // flowState starts at 1 before any other static work.
        flowState = 1;
        initState();
        // Text is built first and Bitmap second, so they take values 0 and 1 from the name-only
        // constructor.
        DET_Text = new DisplayElementTypeProxy(decrypt("", "", android.os.Process.myPid() >> 22, (char) Color.green(0), "").intern());
        DET_Bitmap = new DisplayElementTypeProxy(decrypt("", "", Color.red(0), (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern());
        swigValues = new DisplayElementTypeProxy[]{DET_Text, DET_Bitmap};
        // Restarts implicit numbering after the constants are fixed.
        swigNext = 0;
        int step = flowIndex + 59;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns the value fixed at construction, used by DisplayElementTypeVector.add; flowState
     * becomes flowIndex + 103 and flowIndex becomes that plus 3, each mod 128, so from 0 they
     * become 103 and 106.
     */
    public final int swigValue() {
        int step = flowIndex + 103;
        int state = flowState = step % 128;
        int parity = step % 2;
        int swigValue = this.swigValue;
        int next = state + 3;
        flowIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) == 1) {
            return swigValue;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String toString() {
        // Returns the stored name; flowIndex is set twice to the same value, flowState + 11 mod
        // 128, so flowState 59 gives flowIndex 70.
        int state = flowState;
        int step = state + 11;
        flowIndex = step % 128;
        int parity = step % 2;
        String swigName = this.swigName;
        int next = state + 11;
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
}
