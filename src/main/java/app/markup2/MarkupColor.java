/*
 * Defines the six markup colors, each with a numeric code and a display title. Companion.fromCode
 * maps a code back to its color. getTitle and the mapping functions in MarkupColorsKt switch on
 * ordinal, so adding or reordering constants means updating every such switch.
 */
package app.markup2;

import kotlin.NoWhenBranchMatchedException;

public enum MarkupColor {
    RED(0),
    YELLOW(1),
    LIME_GREEN(2),
    CYAN(3),
    PURPLE(4),
    MAGENTA(5);

    public static final MarkupColor.Lookup Companion = new MarkupColor.Lookup();

    /**
     * Number looked up by fromCode. As declared, each code equals its constant's ordinal.
     */
    private final int code;

    public final int getCode() {
        return this.code;
    }

    private MarkupColor(final int code) {
        this.code = code;
    }

    public final String getTitle() {
        String title;
        // Selects by declaration position: index 2 gives "LimeGreen". The default branch can only
        // run if a constant is added without a case here.
        switch (this.ordinal()) {
            case 0:
                title = "Red";
                break;
            case 1:
                title = "Yellow";
                break;
            case 2:
                title = "LimeGreen";
                break;
            case 3:
                title = "Cyan";
                break;
            case 4:
                title = "Purple";
                break;
            case 5:
                title = "Magenta";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return title;
    }

    public static final class Lookup
    {
        /**
         * Scans all constants in order. For example, fromCode(3) returns CYAN, and an unmatched
         * code such as 7 returns null, so callers must handle null.
         */
        public static MarkupColor fromCode(final int code) {
            MarkupColor[] colors = values();

            for (MarkupColor color : colors) {
                if (color.getCode() == code) {
                    return color;
                }
            }

            return null;
        }
    }
}
