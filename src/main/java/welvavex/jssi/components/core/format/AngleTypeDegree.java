/*
 * Converts between radians and degrees and builds the degree format pattern used by
 * AngleType.Degree. Each method also advances the static counter and jamOld fields, which every
 * call in the class shares and which % 128 keeps in 0..127.
 */
package welvavex.jssi.components.core.format;

import android.graphics.Color;
import android.text.TextUtils;

import welvavex.jssi.internal.XorDecodeState;

public class AngleTypeDegree extends AngleType
{
    public double fromRadians(double radians)
    {
        int j = jamOld + 45;
        counter = j % 128;
        int k = j % 2 == 0 ? 0 : 1;
        radians *= 180.0D;
        // When k is nonzero the product is divided by pi, so pi radians becomes 180.
        return k != 0 ? radians / Math.PI : radians + Math.PI;
    }

    public String getFormatString(int precision)
    {
        // The pattern is a decoded prefix, then the precision digits, then a decoded suffix and a
        // degree sign, so precision 3 puts 3 between the two decoded parts.
        StringBuilder stringbuilder = new StringBuilder(decode("", Color.green(0) + 19541).intern());
        stringbuilder.append(precision);
        stringbuilder.append(decode("", 62382 - TextUtils.lastIndexOf("", '0')).intern()).append('°');
        int i = jamOld;
        i += 105;
        counter = i % 128;
        i %= 2;
        return stringbuilder.toString();
    }

    public double toRadians(double value)
    {
        // Divides before multiplying by pi, so 90 gives 0.5 and then about 1.5708.
        value /= 180.0D;
        value *= 3.1415926535897931D;
        int i = jamOld;
        i += 69;
        counter = i % 128;
        i %= 2;
        i = counter + 45;
        jamOld = i % 128;
        i %= 2;
        return value;
    }

    private static int counter = 1;
    private static int jamOld;
    private static long key = -1578610784411437446L;
    
    // Decodes an obfuscated string constant.
    private static String decode(String encoded, int multiplier) {
		char[] chars = encoded == null ? null : encoded.toCharArray();
		synchronized (XorDecodeState.lock) {
			XorDecodeState.multiplier = multiplier;
			char[] decoded = new char[chars.length];
			for(XorDecodeState.index = 0; XorDecodeState.index < chars.length; XorDecodeState.index++)
			{
				decoded[XorDecodeState.index] = (char)((chars[XorDecodeState.index]
						^ (XorDecodeState.multiplier * XorDecodeState.index) ^ key));
			}
			return new String(decoded);
		}
	}
}
