/*
 * Writes and reads percentage values as bare fixed-point numbers, with no percent sign.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

public class UnitsPercentage extends Units
{
    public UnitsPercentage()
    {
        super(Locale.ROOT, 1);
    }

    public String format(double value)
    {
        return String.format(getLocale(), "%." + getPrecision() + "f", value);
    }

    public double parse(String value)
    {
        // Ignores the locale; malformed text throws NumberFormatException.
        return Double.parseDouble(value);
    }
}
