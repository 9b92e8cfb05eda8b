/*
 * Formats and parses angles held in radians and delegates the unit to an AngleType: format
 * converts out of radians and applies that type's pattern, while parse strips text and converts
 * back into radians. The no-argument form uses degrees, precision 8 and Locale.ROOT.
 */
package welvavex.jssi.components.core.format;

import android.view.View;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import welvavex.jssi.internal.XorDecodeState;

public class UnitsAngle extends Units
{
    public UnitsAngle()
    {
        super(Locale.ROOT, 8);
        type = AngleType.Degree;
    }

    public UnitsAngle(AngleType type, int precision)
    {
        super(Locale.ROOT, precision);
        this.type = type;
    }

    public String format(double value) throws UnsupportedEncodingException
    {
        int i = savedCounter;
        i += 107;
        counter = i % 128;
        String str;
        if (i % 2 == 0) {
            // fromRadians runs before formatting, so the stored radians are shown in the type's
            // unit, not as radians; both branches do the same work.
            str = String.format(getLocale(), type.getFormatString(getPrecision()), Double.valueOf(type.fromRadians(value)));
        } else {
            str = String.format(getLocale(), type.getFormatString(getPrecision()), Double.valueOf(type.fromRadians(value)));
        }
        int j = savedCounter;
        j += 51;
        counter = j % 128;
        j %= 2;
        return str;
    }

    public double parse(String value)
    {
        String str = new String().concat("");
        int j = View.resolveSizeAndState(0, 0, 0);
        String marker = decode("", 53917 - j);
        marker = marker.intern();
        // Strips str and the decoded marker, then parses the rest with Double.parseDouble, which
        // throws NumberFormatException on non-numeric text, and converts the number to radians, so
        // "90" with the degree type yields about 1.5708.
        double d = type.toRadians(Double.parseDouble(value.replace(str, "").replace(marker, "")));
        int k = savedCounter;
        k += 3;
        counter = k % 128;
        k %= 2;
        if (k == 0) {
            throw new NullPointerException();
        }
        return d;
    }

    private final AngleType type;
    private static int counter = 1;
    private static int savedCounter;
    private static long key = -1911875760677126089L;
    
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
