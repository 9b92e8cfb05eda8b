package welvavex.jssi.components.core.format;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;


import math.IntMath;

import java.util.Locale;

import welvavex.jssi.internal.DigraphState;

public class UnitsTemperature extends Units {
    // Counters rewritten on every call; they never change a result
    private static int flowMirror;
    private static int flowCounter = 1;
    private static char[] table = {};
    private static char tableWidth = '\u0005';
    private final String formatString;

    // Decodes an encoded string pair by pair through the character table
    private static String decode(String text, byte shift, int length) {
        char[] chars = text != null ? text.toCharArray() : null;
        String decoded;
        synchronized (DigraphState.lock) {
            char[] grid = table;
            char width = tableWidth;
            char[] result = new char[length];
            int pairedLength;
            // An odd trailing character is only shifted
            if (length % 2 != 0) {
                pairedLength = length - 1;
                result[pairedLength] = (char) (chars[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                DigraphState.index = 0;
                while (true) {
                    int i = DigraphState.index;
                    if (i >= pairedLength) {
                        break;
                    }
                    DigraphState.first = chars[i];
                    DigraphState.second = chars[DigraphState.index + 1];
                    if (DigraphState.first == DigraphState.second) {
                        result[DigraphState.index] = (char) (DigraphState.first - shift);
                        result[DigraphState.index + 1] = (char) (DigraphState.second - shift);
                    } else {
                        DigraphState.firstRow = DigraphState.first / width;
                        DigraphState.firstColumn = DigraphState.first % width;
                        DigraphState.secondRow = DigraphState.second / width;
                        DigraphState.secondColumn = DigraphState.second % width;
                        if (DigraphState.firstColumn == DigraphState.secondColumn) {
                            DigraphState.firstRow = IntMath.wrapAround(DigraphState.firstRow, width, 1, width);
                            DigraphState.secondRow = IntMath.wrapAround(DigraphState.secondRow, width, 1, width);
                            int i4 = (DigraphState.firstRow * width) + DigraphState.firstColumn;
                            int i5 = (DigraphState.secondRow * width) + DigraphState.secondColumn;
                            int position = DigraphState.index;
                            result[position] = grid[i4];
                            result[position + 1] = grid[i5];
                        } else if (DigraphState.firstRow == DigraphState.secondRow) {
                            DigraphState.firstColumn = IntMath.wrapAround(DigraphState.firstColumn, width, 1, width);
                            DigraphState.secondColumn = IntMath.wrapAround(DigraphState.secondColumn, width, 1, width);
                            int i6 = (DigraphState.firstRow * width) + DigraphState.firstColumn;
                            int i7 = (DigraphState.secondRow * width) + DigraphState.secondColumn;
                            int position = DigraphState.index;
                            result[position] = grid[i6];
                            result[position + 1] = grid[i7];
                        } else {
                            int i8 = (DigraphState.firstRow * width) + DigraphState.secondColumn;
                            int i9 = (DigraphState.secondRow * width) + DigraphState.firstColumn;
                            int position = DigraphState.index;
                            result[position] = grid[i8];
                            result[position + 1] = grid[i9];
                        }
                    }
                    DigraphState.index += 2;
                }
            }
            for (int i10 = 0; i10 < length; i10++) {
                result[i10] = (char) (result[i10] ^ 13722);
            }
            decoded = new String(result);
        }
        return decoded;
    }

    public UnitsTemperature() {
        super(Locale.ROOT, 1);
        StringBuilder sb = new StringBuilder().append(decode("", (byte) (122 - View.MeasureSpec.getSize(0)), 2 - KeyEvent.keyCodeFromString("")).intern()).append(getPrecision());
        this.formatString = sb.append(decode("", (byte) (95 - ExpandableListView.getPackedPositionGroup(0)), 4 - View.getDefaultSize(0, 0))).toString();
    }

    @Override
    public String format(double d) {
        int i = flowCounter + 65;
        flowMirror = i % 128;
        String format;
        if ((i % 2 != 0 ? 89 : 29) != 29) {
            Locale locale = getLocale();
            String pattern = this.formatString;
            Object[] args = new Object[0];
            args[0] = d;
            format = String.format(locale, pattern, args);
        } else {
            format = String.format(getLocale(), this.formatString, Double.valueOf(d));
        }
        int i2 = flowCounter + 47;
        flowMirror = i2 % 128;
        int i3 = i2 % 2;
        return format;
    }

    @Override
    public double parse(String str) {
        throw new RuntimeException(String.format(decode("", (byte) (67 - ExpandableListView.getPackedPositionGroup(0)), 39 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), new Object[]{str}));
    }
}
