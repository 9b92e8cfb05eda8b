package com.esri.arcgisruntime.internal.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class NumberFormatting {

  /**
   * Returns 0 for null or any type other than Number or String; a non-numeric String throws
   * NumberFormatException.
   */
  public static double toDouble(Object number) {
    if (number instanceof Number) {
      return ((Number) number).doubleValue();
    }
    if (number instanceof String) {
      return Double.parseDouble((String) number);
    }
    return 0;
  }

  /**
   * Returns boolean telling whether the two double values are equal.
   * Returns true IFF both are {@code Double.NaN} OR their difference is less than or equal to
   * the desired epsilon.
   *
   * @return {@code true} IFF both {@code x} and {@code y} are Double.NaN OR absolute difference of
   *     x and y is less than or equal to epsilon.
   */
  public static boolean isApproximatelyEqual(double x, double y, double epsilon) {
    // NaN never equals itself, so two NaNs are matched explicitly; a NaN and any number still
    // compare as not equal.
    return ( Double.isNaN(x) && Double.isNaN(y)) || Math.abs(x - y) <= epsilon;
  }

  /**
   * Format a double value according to the specified parameters.
   *
   * @param value The input number to be formatted.
   * @param significantDigits number of fraction digits when {@code useBigDecimal} is set,
   *     otherwise number of significant digits
   */
  public static String formatNumber(double value, int significantDigits, boolean useBigDecimal,
                                    boolean useGrouping) {
    // Infinity and NaN are returned as Java's own text, such as "Infinity", without locale
    // formatting.
    if (Double.isInfinite(value) || Double.isNaN(value)) {
      return String.valueOf(value);
    }
    // In this branch significantDigits means fixed fraction digits, for example 2.5 with 2 gives
    // "2.50" in an English locale.
    if (useBigDecimal) {
      NumberFormat numberFormat = NumberFormat.getInstance();
      numberFormat.setRoundingMode(RoundingMode.HALF_UP);
      numberFormat.setMaximumFractionDigits(significantDigits);
      numberFormat.setMinimumFractionDigits(significantDigits);
      numberFormat.setGroupingUsed(useGrouping);
      // BigDecimal of the double gives its exact binary value, so HALF_UP rounds that value rather
      // than its shortest decimal text.
      String doubleAsString = numberFormat.format(new BigDecimal(value));
      return removeNegativeZero(doubleAsString);
    } else {
      return formatDouble(value, significantDigits, useGrouping);
    }
  }

  /**
   * Helper method for {@link #formatNumber(double, int, boolean, boolean)} to format a double
   * with a given number of significant digits.
   *
   * @param value of the input double
   * @param significantDigits the result should maintain
   */
  private static String formatDouble(double value, int significantDigits, boolean useGrouping) {
    String intermediate;
    int fractionDigits;
    String outputDouble;

    // English locale makes the intermediate text parse back with BigDecimal and Double.valueOf
    // regardless of the device locale.
    NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
    numberFormat.setGroupingUsed(false);

    if (significantDigits > 0) {
      // Use a scientific notation pattern to limit the significant digits
      setSignificantDigits(numberFormat, significantDigits);

      intermediate = numberFormat.format(value);
      // Expands scientific text to plain digits, for example 1.23E4 becomes 12300 and 1.2E-3
      // becomes 0.0012.
      intermediate = new BigDecimal(intermediate).toPlainString();

      String[] parts = intermediate.split("\\.", 2);
      // The count of fraction digits kept after rounding fixes the output precision, so 0.0012
      // keeps 4 digits.
      fractionDigits = (parts.length == 2) ? parts[1].length() : 0;
    } else {
      // Zero or negative significant digits round the value to a whole number.
      numberFormat.setMaximumFractionDigits(0);
      numberFormat.setMinimumFractionDigits(0);
      intermediate = numberFormat.format(value);
      fractionDigits = 0;
    }

    // This formatter uses the default locale, so separators in the final text follow the device.
    NumberFormat outputFormatter = NumberFormat.getInstance();
    outputFormatter.setMinimumFractionDigits(fractionDigits);
    outputFormatter.setMaximumFractionDigits(fractionDigits);
    outputFormatter.setGroupingUsed(useGrouping);
    outputDouble = outputFormatter.format(Double.valueOf(intermediate));

    // Catches a negative value that rounds to zero, for example -0.0004 with zero digits.
    return removeNegativeZero(outputDouble);
  }

  /**
   * Applies a scientific notation pattern with one integer digit so that the format keeps at most
   * the given number of significant digits.
   *
   * @param format DecimalFormat to set number of desired significant digits on.
   * @param minimumSignificantDigits indicating the number of significant digits displayed
   */
  private static void setSignificantDigits(NumberFormat format, int minimumSignificantDigits) {
    format.setMaximumIntegerDigits(1);
    format.setMinimumIntegerDigits(1);
    if (format instanceof DecimalFormat) {
      // One digit is always before the point, so 3 significant digits give the pattern "#.##E0".
      int numberOfDigitsInExponent = minimumSignificantDigits - 1;
      String frontDigits = StringUtils.repeat("#", numberOfDigitsInExponent);
      String scientificNotationPattern = "#." + frontDigits + "E0";
      ((DecimalFormat) format).applyPattern(scientificNotationPattern);
    }
  }

  private static String removeNegativeZero(String formattedDouble) {
    // Only the exact text "-0" is changed; "-0.00" is returned as is.
    if (formattedDouble.equals("-0")) {
      return "0";
    }
    return formattedDouble;
  }

  /**
   * Returns true if the parameter object is numeric
   *
   * @param value the object inspected for numeric type
   */
  public static boolean isNumeric(Object value) {
    if (value instanceof Number) {
      return true;
    }

    if (value instanceof String) {
      try {
        Double.parseDouble((String) value);
        return true;
      } catch (NumberFormatException ignored) {
      }
    }

    return false;
  }

}
