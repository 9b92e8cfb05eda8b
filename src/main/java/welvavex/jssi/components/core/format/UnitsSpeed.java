/*
 * Formats and parses speed values at precision 4 in Locale.ROOT. The constructor stores a pattern
 * made of two decoded pieces around the precision; format applies it, and parse strips a decoded
 * piece from the input before reading the number. The decode routine runs a four-slot rolling
 * generator whose output is XORed into each input character, under ScrambleDecodeState.lock.
 */
package welvavex.jssi.components.core.format;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;


import java.util.Locale;

import welvavex.jssi.internal.ScrambleDecodeState;

public class UnitsSpeed extends Units
{
    public UnitsSpeed()
    {
        super(Locale.ROOT, 4);
        String ss1 = new String();
        int i = TextUtils.getOffsetBefore("", 0);
        String ss2 = new String();
        String ss3 = new String();
        char c = (char)(55195 + Color.red(0));
        ss1 = decode(ss1, i, ss2, ss3, c).intern();
        StringBuilder stringbuilder = new StringBuilder(ss1).append(getPrecision());
        String ss4 = new String();
        int j = Color.alpha(0) - 1515228464;
        String ss5 = new String();
        String ss6 = new String();
        char c1 = (char)(9718 - Drawable.resolveOpacity(0, 0));
        formatString = stringbuilder.append(decode(ss4, j, ss5, ss6, c1)).toString();
    }

    public String format(double value)
    {
        int i = savedCounter;
        i += 19;
        counter = i % 128;
        i %= 2;
        String str;
        if (i != 0) {
        	str = String.format(getLocale(), formatString, Double.valueOf(value));
        } else {
        	Object[] args = new Object[0];
        	args[1] = value;
        	str = String.format(getLocale(), formatString, args);
        }
        i = savedCounter;
        i += 113;
        counter = i % 128;
        i %= 2;
        if (i == 0) {
            throw new NullPointerException();
        }
        return str;
    }

    public double parse(String value)
    {
        int offset;
        int seed;
        int j = counter + 57;
        savedCounter = j % 128;
        if (j % 2 != 0) {
        	float f = ViewConfiguration.getScrollFriction();
        	// Java masks int shift counts to five bits, so a count of -1 shifts by 31, and
        	// getEdgeSlop() >>> 47 shifts by 15.
        	offset = 98534302 >>> (f > 2.0F ? 1 : f == 2.0F ? 0 : -1);
        	seed = 7935 >> (ViewConfiguration.getEdgeSlop() >>> 47);
        } else {
	        float f1 = ViewConfiguration.getScrollFriction();
	        offset = (f1 > 0.0F ? 1 : f1 == 0.0F ? 0 : -1) + 98534302;
	        seed = (ViewConfiguration.getEdgeSlop() >> 16) + 10353;
        }
        // The branches above only choose the offset and seed for the decoded text that is removed
        // before parsing.
        double d = Double.parseDouble(value.replace(decode("", offset, "", "", (char)seed).intern(), ""));
        j = savedCounter + 43;
        counter = j % 128;
        j %= 2;
        return d;
    }
    private final String formatString;
    private static int counter = 1;
    private static int keyShift = 0;
    private static int savedCounter;
    private static long key = 97669016166412659L;
    private static char tag;

    // Decodes an obfuscated string constant with a rolling four-character state.
    private static String decode(String seedText, int offset, String encoded, String stateText, char mask) {
		char[] stateChars = (char[])(stateText != null ? stateText.toCharArray() : stateText);
		char[] encodedChars = (char[])(encoded != null ? encoded.toCharArray() : encoded);
		char[] seedChars = (char[])(seedText != null ? seedText.toCharArray() : seedText);
		synchronized (ScrambleDecodeState.lock) {
			// Works on copies, so the seed and state arrays can be rewritten during the loop.
			char[] seed = (char[])seedChars.clone();
			char[] state = (char[])stateChars.clone();
			seed[0] = (char)(mask ^ seed[0]);
			state[2] = (char)(state[2] + offset);
			char[] decoded = new char[encodedChars.length];
			for(ScrambleDecodeState.index = 0; ScrambleDecodeState.index < encodedChars.length; ScrambleDecodeState.index++)
			{
				int pos = ScrambleDecodeState.index;
				char previous = state[(pos + 2) % 4];
				// For example, seed 2 and previous 10 give (2*32718+10) % 65535 = 65446.
				char next = (char)((seed[pos % 4] * 32718 + previous) % 65535);
				ScrambleDecodeState.current = next;
				// The carry must be computed from the old seed slot before the next statement
				// overwrites that slot with next; swapping the two would feed next into the carry.
				state[(pos + 3) % 4] = (char)((seed[(pos + 3) % 4] * 32718 + previous) / 65535);
				seed[(pos + 3) % 4] = next;
				// Each output character is next XORed with the input character and the key terms,
				// narrowed to char so only their low 16 bits count.
				decoded[pos] = (char)(next ^ encodedChars[pos] ^ key ^ keyShift ^ tag);
			}
			return new String(decoded);
		}
	}
}
