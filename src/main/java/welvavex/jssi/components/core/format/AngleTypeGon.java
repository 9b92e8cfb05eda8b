/*
 * Converts between radians and gon and builds the gon format pattern. fromRadians scales by 200/pi
 * and toRadians by pi/200, so each undoes the other. getFormatString places the precision between
 * two pieces from the private decode routine, which maps encoded bytes through the alphabet table
 * under TableDecodeState.lock. The static counter and savedCounter fields are rewritten on each
 * call but do not feed any returned value.
 */
package welvavex.jssi.components.core.format;

import android.text.TextUtils;


import java.io.UnsupportedEncodingException;

import welvavex.jssi.internal.TableDecodeState;

public class AngleTypeGon extends AngleType
{
	public double fromRadians(double radians)
	{
		radians *= 200.0D;
		// Pi radians gives 200 and pi/2 gives 100.
		radians /= 3.1415926535897931D;
		int j = savedCounter;
		j += 17;
		counter = j % 128;
		j %= 2;
		j = counter + 119;
		savedCounter = j % 128;
		j %= 2;
		return radians;
    }

    public String getFormatString(int precision) throws UnsupportedEncodingException
    {
        StringBuilder stringbuilder = new StringBuilder();
        int j = TextUtils.indexOf("", '0', 0, 0);
        stringbuilder.append(decode(null, null, "", '~' - j).intern());
        stringbuilder.append(precision);
        String result = stringbuilder.append(decode(null, null, "", android.os.Process.getGidForName("") + 128)).toString();
        j = counter;
        j += 17;
        savedCounter = j % 128;
        j %= 2;
        return result;
    }

    public double toRadians(double value)
    {
        int j = counter;
        j += 105;
        savedCounter = j % 128;
        j %= 2;
        // 100 gon becomes 0.5, then pi/2.
        value /= 200.0D;
        value *= 3.1415926535897931D;
        j = counter;
        j += 3;
        savedCounter = j % 128;
        j %= 2;
        return value;
    }

    private static int counter;
    private static char[] alphabet = new char[0];
    private static int priority = 36;
    private static int savedCounter = 1;
    private static boolean yield = true;
    private static boolean start = true;

    // Decodes an obfuscated string constant from whichever encoding the flags select.
    private static String decode(String encodedChars, int[] encodedInts, String encodedBytes, int offset) throws UnsupportedEncodingException
    {
        byte[] bytes = null;
        if (encodedBytes != null) {
            // ISO-8859-1 maps each char to one byte, so the byte count equals the string length;
            // Java bytes are signed, so chars 128 to 255 become negative bytes and index the table
            // below offset.
            bytes = encodedBytes.getBytes("ISO-8859-1");
        }
        char[] chars = null;
        if (encodedChars != null) {
            chars = encodedChars.toCharArray();
        }
        // The loops keep their length and index in TableDecodeState's static fields, so the lock
        // stops concurrent decodes from overwriting each other's position.
        synchronized (TableDecodeState.lock) {
            char[] table = alphabet;
            int shift = priority;
            char[] decoded;
            // yield starts true and nothing in this class changes it, so the byte branch runs; the
            // two later branches read chars or ints in the same way.
            if (yield) {
                TableDecodeState.length = bytes.length;
                decoded = new char[TableDecodeState.length];
                for (TableDecodeState.index = 0; TableDecodeState.index < TableDecodeState.length; TableDecodeState.index += 1) {
                    // Input is read from the end, so the output comes out reversed: bytes b0 b1 b2
                    // give characters from b2, b1, b0, each being the table entry at byte plus
                    // offset, minus shift.
                    decoded[TableDecodeState.index] = (char)(table[bytes[TableDecodeState.length - 1 - TableDecodeState.index] + offset] - shift);
                }
                return new String(decoded);
            }
            if (start) {
                TableDecodeState.length = chars.length;
                decoded = new char[TableDecodeState.length];
                for (TableDecodeState.index = 0; TableDecodeState.index < TableDecodeState.length; TableDecodeState.index += 1) {
                    decoded[TableDecodeState.index] = (char)(table[chars[TableDecodeState.length - 1 - TableDecodeState.index] - offset] - shift);
                }
                return new String(decoded);
            }
            TableDecodeState.length = encodedInts.length;
            decoded = new char[TableDecodeState.length];
            for (TableDecodeState.index = 0; TableDecodeState.index < TableDecodeState.length; TableDecodeState.index += 1) {
                decoded[TableDecodeState.index] = (char)(table[encodedInts[TableDecodeState.length - 1 - TableDecodeState.index] - offset] - shift);
            }
            return new String(decoded);
        }
    }
}
