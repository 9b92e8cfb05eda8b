/*
 * Formats and parses plain numbers for the DOP unit at precision 1 in Locale.ROOT. The constructor
 * builds a pattern from two pieces decoded from the static table around the precision, and format
 * passes it with the value to String.format. Unlike the other units, parse reads the whole string
 * as a number with no text removed.
 */
package welvavex.jssi.components.core.format;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import java.util.Locale;

import welvavex.jssi.internal.IndexedDecodeState;

public class UnitsDop extends Units
{
    public UnitsDop()
    {
        super(Locale.ROOT, 1);
        
        int i = 2 - ExpandableListView.getPackedPositionType(0L);
        int j = ViewConfiguration.getEdgeSlop() >> 16;
        String s = decode((char)(ViewConfiguration.getWindowTouchSlop() >> 8), j, i).intern();
        StringBuilder stringbuilder = new StringBuilder(s);
        int k = getPrecision();
        stringbuilder.append(k);
        
        int m = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
        long uptime = SystemClock.uptimeMillis();
        char c = (char)(20115 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
        k = 2 + View.MeasureSpec.makeMeasureSpec(0, 0);
        formatString = stringbuilder.append(decode(c, k, m)).toString();
    }

    public String format(double value)
    {
        int i = savedCounter + 67;
        counter = i % 128;
        i %= 2;
        String str;
        if (i != 0) {
            str = String.format(getLocale(), formatString, Double.valueOf(value));
        } else {
            Object[] args = new Object[1];
            args[1] = value;
            str = String.format(getLocale(), formatString, args);
        }
        return str;
    }

    public double parse(String value)
    {
        int j = counter + 81;
        savedCounter = j % 128;
        j %= 2;
        // The whole input must be numeric apart from leading or trailing whitespace, so "1.5"
        // gives 1.5 while any suffix throws NumberFormatException.
        double d = Double.parseDouble(value);
        j = savedCounter + 89;
        counter = j % 128;
        if (j % 2 == 0) {
            throw new NullPointerException();
        }
        
        return d;
    }

    private final String formatString;
    private static int counter = 1;
    private static int savedCounter;
    private static char[] table = new char[0];
    private static long key = 4373845518392020753L;

    // Decodes an obfuscated string constant taken from the character table.
    private static String decode(char mask, int start, int length) {
        // IndexedDecodeState.index is a shared static loop variable, so the lock stops concurrent
        // decodes from stepping it for each other.
        synchronized (IndexedDecodeState.lock) {
            char[] decoded = new char[length];
            IndexedDecodeState.index = 0;
            while (IndexedDecodeState.index < length)
            {
                // Reads length entries from start onward; each is XORed with index times key and
                // then with mask, and narrowing to char keeps only the low 16 bits.
                decoded[IndexedDecodeState.index] = (char)((table[(start + IndexedDecodeState.index)] ^ IndexedDecodeState.index * key) ^ mask);
                IndexedDecodeState.index += 1;
            }
            return new String(decoded);
        }
    }
}
