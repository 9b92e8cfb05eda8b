/*
 * Turns an area value and its unit into a localized, pluralized label with an abbreviated unit.
 * formatArea picks a number pattern by magnitude and then a plural resource by unit id.
 * formatAreaForSystem first chooses a large or small unit for the unit system and passes the
 * converted value to formatArea.
 */
package app.portal;

import android.content.res.Resources;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.fieldmaps.R;

import java.math.RoundingMode;
import java.security.InvalidParameterException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class AreaUnitFormatter {
    /**
     * The unit must be non-null, and area is taken to be already expressed in unit.
     */
    public static final String formatArea(AreaUnit unit, Resources resources, double area) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "<this>");
        NumberFormat formatter;
        // Values of 1 or more get exactly one decimal, rounded half up, with locale grouping, so
        // 1234.56 gives "1,234.6" in an English locale. Smaller values get two significant digits
        // instead, so 0.04567 gives "0.046" and 0.5 gives "0.50", which keeps small areas from
        // collapsing to "0.0".
        if (area >= 1.0) {
            formatter = DecimalFormat.getNumberInstance();
            formatter.setMinimumFractionDigits(1);
            formatter.setMaximumFractionDigits(1);
            formatter.setRoundingMode(RoundingMode.HALF_UP);
        } else {
            formatter = new DecimalFormat("@@");
            formatter.setRoundingMode(RoundingMode.HALF_UP);
        }

        String formatted = formatter.format(area);
        AreaUnitId areaUnitId = unit.getAreaUnitId();
        String result;
        // A null id is rejected here because a switch on a null enum cannot run.
        if (areaUnitId == null) {
            throw new InvalidParameterException();
        }
        // The plural form is chosen from the area truncated to an int, while the text shows the
        // rounded value: 1.7 selects quantity 1 but displays "1.7", and 0.5 selects quantity 0.
        switch (areaUnitId) {
            case SQUARE_KILOMETERS:
                result = resources.getQuantityString(R.plurals.area_sq_km_abbreviated, (int) area, formatted);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "resources.getQuantityStr\u2026          value\n        )");
                return result;
            case HECTARES:
                result = resources.getQuantityString(R.plurals.area_ha_abbreviated, (int) area, formatted);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "resources.getQuantityStr\u2026          value\n        )");
                return result;
            case SQUARE_MILES:
                result = resources.getQuantityString(R.plurals.area_sq_mi_abbreviated, (int) area, formatted);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "resources.getQuantityStr\u2026          value\n        )");
                return result;
            case ACRES:
                result = resources.getQuantityString(R.plurals.area_a_abbreviated, (int) area, formatted);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "resources.getQuantityStr\u2026          value\n        )");
                return result;
            case SQUARE_METERS:
                result = resources.getQuantityString(R.plurals.area_sq_m_abbreviated, (int) area, formatted);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "resources.getQuantityStr\u2026          value\n        )");
                return result;
            case SQUARE_YARDS:
                result = resources.getQuantityString(R.plurals.area_sq_yd_abbreviated, (int) area, formatted);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "resources.getQuantityStr\u2026          value\n        )");
                return result;
            case SQUARE_FEET:
                result = resources.getQuantityString(R.plurals.area_sq_ft_abbreviated, (int) area, formatted);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "resources.getQuantityStr\u2026          value\n        )");
                return result;
            // Any unit id other than the seven above throws.
            default:
                throw new InvalidParameterException();
        }
    }

    /**
     * The value is first converted into the system's large unit, which is square kilometers for
     * METRIC and square miles for any other system, and is shown there if it is at least 1.
     * Otherwise it goes on to the small unit, square meters or square feet. For example, 2,500,000
     * square meters in METRIC becomes 2.5 square kilometers, while 500,000 square meters becomes
     * 0.5, which is under 1, so it is shown as 500,000 square meters.
     */
    public static final String formatAreaForSystem(AreaUnit unit, Resources resources, double area, UnitSystem unitSystem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unitSystem, "unitSystem");
        boolean isMetric = unitSystem == UnitSystem.METRIC;
        final kotlin.Lazy squareFeet = AreaUnits.squareFeet;
        AreaUnit largeUnit = isMetric ? AreaUnits.metricLargeUnit() : AreaUnits.imperialLargeUnit();
        // The small-unit value is derived from this converted large-unit value, not from the
        // incoming area.
        double converted = unit.convertTo(largeUnit, area);
        return converted >= 1.0
                ? formatArea(largeUnit, resources, converted)
                : formatArea(isMetric ? AreaUnits.metricSmallUnit() : AreaUnits.imperialSmallUnit(), 
                        resources, largeUnit.convertTo(isMetric ? AreaUnits.metricSmallUnit() : AreaUnits.imperialSmallUnit(), converted));
    }
}
