/*
 * Formats and parses distance values at precision 4 in Locale.ROOT. The constructor builds one
 * format pattern from two decoded pieces around the precision and stores it, so format only passes
 * that pattern and the value to String.format. parse removes a decoded piece of text before
 * reading the number. The decode routine builds each character from the one before it, using
 * shared ChainDecodeState fields under its lock.
 */
package welvavex.jssi.components.core.format;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;


import java.util.Locale;

import welvavex.jssi.internal.ChainDecodeState;

public class UnitsDistance extends Units
{
    public UnitsDistance()
    {
        super(Locale.ROOT, 4);
        int i = MotionEvent.axisFromString("");
        byte key = (byte)(-1 - (byte)KeyEvent.getModifierMetaStateMask());
        int j = ViewConfiguration.getJumpTapTimeout();
        StringBuilder stringbuilder = new StringBuilder(decode(Color.argb(0, 0, 0, 0) + 1285835419, -110 - (j >> 16),
            (short)(MotionEvent.axisFromString("") + 1), key, 909223611 - i).intern()).append(getPrecision());
        i = Color.rgb(0, 0, 0);
        key = (byte)TextUtils.getTrimmedLength("");
        j = ViewConfiguration.getScrollBarFadeDuration();
        formatString = stringbuilder.append(decode(Color.blue(0) + 1285835421, (j >> 16) - 110,
            (short)View.MeasureSpec.getSize(0), key, 892446461 - i)).toString();
    }

    public String format(double value)
    {
        int i = counter;
        i += 125;
        savedCounter = i % 128;
        String str;
        if (i % 2 != 0) {
            Object[] args = new Object[1];
            args[1] = value;
            str = String.format(getLocale(), formatString, args);
        } else {
            str = String.format(getLocale(), formatString, Double.valueOf(value));
        }
        int j = savedCounter;
        j += 27;
        counter = j % 128;
        j %= 2;
        return str;
    }

    public double parse(String value)
    {
        int k = savedCounter;
        k += 93;
        counter = k % 128;
        k %= 2;
        String str = decode(1285835424 - TextUtils.getTrimmedLength(""), -62 - AndroidCharacter.getMirror('0'),
            (short)(android.os.Process.myPid() >> 22), (byte)(ViewConfiguration.getDoubleTapTimeout() >> 16), 909223684 - View.resolveSize(0, 0));
        String s = str.intern();
        // Removes every occurrence of the decoded text, then parses; any other non-numeric
        // characters left in the input make parseDouble throw NumberFormatException.
        double d = Double.parseDouble(value.replace(s, ""));
        k = counter;
        k += 115;
        savedCounter = k % 128;
        if (k % 2 != 0) {
            int quotient = 52 / 0;
        }
        return d;
    }

    private final String formatString;
    private static int counter = 1;
    private static int savedCounter;
    private static int charOffset = -909223575;
    private static byte[] byteTable = new byte[0];
    private static int indexBase = -1285835419;
    private static short shortTable[];
    private static int shiftKey = 109;

    // Decodes an obfuscated string constant; each character is derived from the previous one.
    private static String decode(int offset, int lengthKey, short delta, byte mask, int first)
    {
        // The loop uses ChainDecodeState's static fields as its variables, so without the lock
        // concurrent decodes would move each other's position.
        synchronized (ChainDecodeState.lock)
        {
            StringBuilder stringbuilder = new StringBuilder();
            // A sum of -1 means the length is read from the table instead, as with shiftKey 109
            // and lengthKey -110.
            int length = shiftKey + lengthKey;
            boolean fromTable = length == -1;
            if (fromTable)
                if (byteTable != null)
                    length = (byte)(byteTable[(indexBase + offset)] + shiftKey);
                else
                    length = (short)(shortTable[(indexBase + offset)] + shiftKey);
            // A zero or negative length skips the loop, and the empty builder is returned.
            if (length > 0)
            {
                // position starts at the last of the length-1 table entries for this string and
                // moves down; the extra 1 for a table-read length skips the slot that held the
                // length.
                ChainDecodeState.position = length + (offset + -2) + indexBase + (fromTable ? 1 : 0);
                ChainDecodeState.mask = mask;
                // The first character is not read from the table: it is charOffset plus first,
                // narrowed to char so only the low 16 bits remain.
                ChainDecodeState.current = (char)(charOffset + first);
                stringbuilder.append(ChainDecodeState.current);
                ChainDecodeState.previous = ChainDecodeState.current;
                for(ChainDecodeState.count = 1; ChainDecodeState.count < length; ChainDecodeState.count++)
                {
                    // byteTable starts non-null and is not reassigned here, so the byte branch
                    // runs; each step adds delta, narrows to the table's width, XORs with mask and
                    // adds the result to the previous character.
                    if (byteTable != null)
                    {
                        ChainDecodeState.current = (char)(ChainDecodeState.previous + ((byte)(byteTable[ChainDecodeState.position--] + delta) ^ ChainDecodeState.mask));
                    } else
                    {
                        ChainDecodeState.current = (char)(ChainDecodeState.previous + ((short)(shortTable[ChainDecodeState.position--] + delta) ^
                                                                                       ChainDecodeState.mask));
                    }
                    stringbuilder.append(ChainDecodeState.current);
                    ChainDecodeState.previous = ChainDecodeState.current;
                }

            }
            return stringbuilder.toString();
        }
    }
}
