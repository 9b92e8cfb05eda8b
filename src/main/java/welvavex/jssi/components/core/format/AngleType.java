/*
 * Declares the radian conversion contract for angle units: fromRadians and toRadians convert
 * values, getFormatString builds the pattern, and Degree and Gon are shared instances.
 */
package welvavex.jssi.components.core.format;

import java.io.UnsupportedEncodingException;

public abstract class AngleType
{
    public static final AngleTypeDegree Degree = new AngleTypeDegree();
    public static final AngleTypeGon Gon = new AngleTypeGon();

    public abstract double fromRadians(double radians);

    public abstract String getFormatString(int precision) throws UnsupportedEncodingException;

    public abstract double toRadians(double value);
}
