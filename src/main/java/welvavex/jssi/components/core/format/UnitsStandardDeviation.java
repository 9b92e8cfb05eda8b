/*
 * Formats and parses numeric values as text, passing Locale.ROOT and a precision of 4 to Units.
 * The constructor builds one format pattern from a decoded prefix, the precision from
 * getPrecision() and a decoded suffix. format hands that pattern and the value to String.format.
 * parse reads the text with Double.parseDouble. The static decode routine keeps its running
 * position and last key value in KeystreamState, and it holds that class's lock while it runs.
 */
package welvavex.jssi.components.core.format;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;


import java.util.Locale;

import welvavex.jssi.internal.KeystreamState;

public class UnitsStandardDeviation extends Units {
    /**
     * Mixed into every output character of decode by XOR, together with keyMask and keyChar.
     */
    private static int keyBits;
    private static long keyMask;
    // Counters rewritten on every call; they never change a result
    private static int flowCounter;
    private static int flowMirror = 1;
    private static char keyChar = '\u87ff';
    private final String formatString;

    // Decodes an encoded string with a keystream built from the two state strings
    private static String decode(String stateText, int shift, String data, String keyText, char seedMask) {
        char[] none = null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : none;
        char[] dataChars = data != null ? data.toCharArray() : none;
        char[] stateChars = stateText != null ? stateText.toCharArray() : none;
        synchronized (KeystreamState.lock) {
            // Cloning gives each call its own working arrays, so the keystream steps never change
            // the caller's character arrays.
            char[] state = (char[]) stateChars.clone();
            char[] key = (char[]) keyChars.clone();
            state[0] = (char) (state[0] ^ seedMask);
            key[2] = (char) (key[2] + shift);
            int length = dataChars.length;
            char[] result = new char[length];
            KeystreamState.index = 0;
            while (true) {
                int i = KeystreamState.index;
                if (i >= length) {
                    return new String(result);
                }
                // The four state and key slots are used in rotation; at i = 5, state slot 1 and
                // key slot 3 give the value, and slot 0 is refreshed.
                int next = (i + 2) % 4;
                int last = (i + 3) % 4;
                int product = (state[i % 4] * 32718) + key[next];
                char value = (char) (product % 65535);
                KeystreamState.lastKey = value;
                // The quotient by 65535 is a carry that goes into the key slot read by a later
                // step.
                key[last] = (char) (((state[last] * 32718) + key[next]) / 65535);
                state[last] = value;
                int position = KeystreamState.index;
                result[position] = (char) (value ^ dataChars[position] ^ keyMask ^ keyBits ^ keyChar);
                KeystreamState.index = position + 1;
            }
        }
    }

    public UnitsStandardDeviation() {
        super(Locale.ROOT, 4);
        StringBuilder sb = new StringBuilder();
        // intern keeps one shared instance of the decoded prefix placed before the precision.
        sb.append(decode("", Gravity.getAbsoluteGravity(0, 0), "", "", (char) (44451 - TextUtils.indexOf("", "", 0, 0))).intern());
        sb.append(getPrecision());
        this.formatString = sb.append(decode("", KeyEvent.keyCodeFromString("") - 75454398, "", "", (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54103))).toString();
    }

    @Override
    public double parse(String str) {
        int i = flowCounter + 83;
        flowMirror = i % 128;
        int i2 = i % 2;
        // A null string raises NullPointerException and malformed text raises
        // NumberFormatException; surrounding whitespace is accepted.
        double parseDouble = Double.parseDouble(str);
        int i3 = flowMirror + 79;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return parseDouble;
    }

    @Override
    public String format(double d) {
        int i = flowCounter + 121;
        flowMirror = i % 128;
        int i2 = i % 2;
        // getLocale() sets the decimal separator here, so the output does not follow the device's
        // default locale.
        String format = String.format(getLocale(), this.formatString, Double.valueOf(d));
        int i3 = flowCounter + 67;
        flowMirror = i3 % 128;
        int i4 = i3 % 2;
        return format;
    }
}
