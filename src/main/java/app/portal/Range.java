/*
 * Keeps a numeric minimum and maximum and reports them and values between them rounded to at most
 * three decimals. It uses two US-locale formatters with grouping turned off, one rounding toward
 * zero and one away from zero. The bounds are rounded inward so that they stay within the original
 * range. Results go through text and back to `double`, and any text that does not parse becomes
 * 0.0. Equality and hashing use only the two bounds.
 */
package app.portal;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class Range {
   public final double min;
   public final double max;
   public final NumberFormat downFormatter;
   public final NumberFormat upFormatter;

   public Range(double min, double max) {
      this.min = min;
      this.max = max;
      Locale locale = Locale.US;
      NumberFormat down = NumberFormat.getInstance(locale);
      down.setMinimumFractionDigits(0);
      down.setMaximumFractionDigits(3);
      // `DOWN` truncates toward zero, while `UP` below rounds away from zero, each at the third
      // decimal.
      down.setRoundingMode(RoundingMode.DOWN);
      down.setGroupingUsed(false);
      this.downFormatter = down;
      NumberFormat up = NumberFormat.getInstance(locale);
      up.setMinimumFractionDigits(0);
      up.setMaximumFractionDigits(3);
      up.setRoundingMode(RoundingMode.UP);
      up.setGroupingUsed(false);
      this.upFormatter = up;
   }

   // Rounds the maximum towards zero so it stays inside the range.
   public final double getFormattedMax() {
      double max = this.max;
      NumberFormat formatter;
      if (max > 0.0D) {
         formatter = this.downFormatter;
      } else {
         formatter = this.upFormatter;
      }

      // For max 1.23456 the positive branch truncates to 1.234, and for -1.23456 rounding away
      // from zero gives -1.235. Either way the result is not above the original max.
      String formatted = formatter.format(max);
      Double parsed = kotlin.text.StringsKt.toDoubleOrNull(formatted);
      double value;
      if (parsed != null) {
         value = parsed.doubleValue();
      } else {
         // Text that cannot be parsed falls back to 0.0.
         value = 0.0D;
      }

      return value;
   }

   // Rounds the minimum away from zero so it stays inside the range.
   public final double getFormattedMin() {
      double min = this.min;
      double value = 0.0D;
      NumberFormat formatter;
      // For min 1.23456 the positive branch gives 1.235, and for -1.23456 truncation gives -1.234.
      // Either way the result is not below the original min.
      if (min > 0.0D) {
         formatter = this.upFormatter;
      } else {
         formatter = this.downFormatter;
      }

      String formatted = formatter.format(min);
      Double parsed = kotlin.text.StringsKt.toDoubleOrNull(formatted);
      if (parsed != null) {
         value = parsed.doubleValue();
      }

      return value;
   }

   public final double format(double value) {
      double formattedMin = this.getFormattedMin();
      double formattedMax = this.getFormattedMax();
      // Only an exact match to a bound uses the inward rounding for that bound.
      if (value == this.min) {
         return formattedMin;
      }

      if (value == this.max) {
         return formattedMax;
      }

      // Any other value is truncated toward zero. For example, 2.71828 gives 2.718 and -2.71828
      // gives -2.718.
      String formatted = this.downFormatter.format(value);
      Double parsed = kotlin.text.StringsKt.toDoubleOrNull(formatted);
      return parsed != null ? parsed.doubleValue() : 0.0D;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Range)) {
         return false;
      } else {
         Range range = (Range) other;
         // The doubles are compared boxed, so `Double.equals` applies: NaN equals NaN, and 0.0
         // differs from -0.0.
         if (!Intrinsics.areEqual((Object) this.min, (Object) range.min)) {
            return false;
         } else if (!Intrinsics.areEqual((Object) this.max, (Object) range.max)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // This combines the two bound hashes in base 31, which matches `equals`.
      return Double.hashCode(this.min) * 31 + Double.hashCode(this.max);
   }

   @Override
   public final String toString() {
      double min = this.min;
      double max = this.max;
      StringBuilder builder = new StringBuilder();
      builder.append("Range(min=");
      builder.append(min);
      builder.append(", max=");
      builder.append(max);
      builder.append(")");
      return builder.toString();
   }
}
