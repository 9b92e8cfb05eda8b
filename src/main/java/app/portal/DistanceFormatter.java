/*
 * Turns a length in any LinearUnit into a localized string with a unit abbreviation.
 * formatLengthForSystem picks kilometers or miles from the unit system. It drops to meters or feet
 * when the value is below one long unit, then hands the result to formatLength, which chooses the
 * number format and the plural string resource.
 */
package app.portal;

import android.content.res.Resources;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.fieldmaps.R;

import java.math.RoundingMode;
import java.security.InvalidParameterException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DistanceFormatter {

  /**
   * Any unit system other than METRIC uses miles and feet. For example, 500 m in metric converts
   * to 0.5 km, which is below 1, so it is converted back to 500 m and shown in meters. 2000 m
   * becomes 2.0 km.
   */
  @NotNull
  public static final String formatLengthForSystem(@NotNull LinearUnit $this$formatLengthForSystem, @NotNull Resources resources, double length, @NotNull UnitSystem unitSystem) {
    Intrinsics.checkNotNullParameter($this$formatLengthForSystem, "<this>");
    Intrinsics.checkNotNullParameter(unitSystem, "unitSystem");
    boolean unitsAreMetric = unitSystem == UnitSystem.METRIC;
    LinearUnit preferredLongUnit = unitsAreMetric ? UnitPreferences.getKilometers() : UnitPreferences.getMiles();
    double convertedLength = $this$formatLengthForSystem.convertTo(preferredLongUnit, length);

    return convertedLength >= 1.0 ? formatLength(preferredLongUnit, resources, convertedLength)
                                  : formatLength(unitsAreMetric ? UnitPreferences.getMeters()
                                                                : UnitPreferences.getFeet(),
                                                 resources,
                                                 preferredLongUnit.convertTo(unitsAreMetric ? UnitPreferences.getMeters() : UnitPreferences.getFeet(), convertedLength));

  }

  /**
   * Values of at least 1 use the locale's number format with exactly one decimal. Smaller values
   * use two significant digits, so with HALF_UP 0.456 shows as 0.46 and 1.25 shows as 1.3.
   */
  @NotNull
  public static final String formatLength(@NotNull LinearUnit $this$formatLength, @NotNull Resources resources, double length) {
    Intrinsics.checkNotNullParameter($this$formatLength, "<this>");
    NumberFormat formatter =
        length >= 1.0 ? NumberFormat.getNumberInstance() : (NumberFormat)new DecimalFormat("@@");

    if (length >= 1.0) {
      formatter.setMinimumFractionDigits(1);
      formatter.setMaximumFractionDigits(1);
    }
    formatter.setRoundingMode(RoundingMode.HALF_UP);
    String value = formatter.format(length);
    String lengthWithAbbreviation;
    LinearUnitId unitId = $this$formatLength.getLinearUnitId();
    // A unit with no id, or with any id other than the five listed below (for example CENTIMETERS
    // or NAUTICAL_MILES), throws InvalidParameterException.
    if (unitId == null) {
      throw new InvalidParameterException();
    }
    switch(unitId) {
      case MILES:
        // The plural quantity is the length truncated toward zero. So 1.9 miles selects the form
        // for 1 while the text shows 1.9, and any value below 1 selects the form for 0.
        lengthWithAbbreviation = resources.getQuantityString(R.plurals.distance_miles_abbreviated, (int)length, value);
        Intrinsics.checkNotNullExpressionValue(lengthWithAbbreviation, "resources.getQuantityStr…d, length.toInt(), value)");
        break;
      case KILOMETERS:
        lengthWithAbbreviation = resources.getQuantityString(R.plurals.distance_kilometers_abbreviated, (int)length, value);
        Intrinsics.checkNotNullExpressionValue(lengthWithAbbreviation, "resources.getQuantityStr…          value\n        )");
        break;
      case FEET:
        lengthWithAbbreviation = resources.getQuantityString(R.plurals.distance_feet_abbreviated, (int)length, value);
        Intrinsics.checkNotNullExpressionValue(lengthWithAbbreviation, "resources.getQuantityStr…d, length.toInt(), value)");
        break;
      case YARDS:
        lengthWithAbbreviation = resources.getQuantityString(R.plurals.distance_yards_abbreviated, (int)length, value);
        Intrinsics.checkNotNullExpressionValue(lengthWithAbbreviation, "resources.getQuantityStr…d, length.toInt(), value)");
        break;
      case METERS:
        lengthWithAbbreviation = resources.getQuantityString(R.plurals.distance_meters_abbreviated, (int)length, value);
        Intrinsics.checkNotNullExpressionValue(lengthWithAbbreviation, "resources.getQuantityStr…d, length.toInt(), value)");
        break;
      default:
        throw new InvalidParameterException();
    }

    return lengthWithAbbreviation;
  }

}
