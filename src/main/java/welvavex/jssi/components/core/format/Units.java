/*
 * Base for the unit formatters: each subclass turns a double into text with format and reads text
 * back with parse, using the locale and precision kept here. The static constants give one shared
 * default instance per unit type, created when Units is initialized.
 */
package welvavex.jssi.components.core.format;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public abstract class Units
{
    public static final UnitsAngle Angle = new UnitsAngle();
    public static final UnitsDistance Distance = new UnitsDistance();
    public static final UnitsSpeed Speed = new UnitsSpeed();
    public static final UnitsStandardDeviation StandardDeviation = new UnitsStandardDeviation();
    public static final UnitsPressure Pressure = new UnitsPressure();
    public static final UnitsTemperature Temperature = new UnitsTemperature();
    public static final UnitsPercentage Percentage = new UnitsPercentage();
    public static final UnitsDop DOP = new UnitsDop();

    /**
     * Stores both values as given, with no range or null check.
     */
    public Units(Locale locale, int precision)
    {
        this.locale = locale;
        this.precision = precision;
    }

    public abstract String format(double value) throws UnsupportedEncodingException;

    public Locale getLocale()
    {
        return locale;
    }

    public int getPrecision()
    {
        return precision;
    }

    public abstract double parse(String value);

    private final Locale locale;
    private final int precision;
}
