/*
 * Maps a LinearUnit to the string id of the matching LinearUnitValue, written as an extension
 * function on LinearUnit. A null unit id, OTHER and any id not listed all map to
 * LinearUnitValue.Other, so the result is never null.
 */
package app.settings3;

import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;

import kotlin.jvm.internal.Intrinsics;

public final class LinearUnitUtilKt {
    public static final String toUnitValueId(LinearUnit linearUnit) {
        Intrinsics.checkNotNullParameter(linearUnit, "<this>");
        LinearUnitId linearUnitId = linearUnit.getLinearUnitId();
        // A unit with no id falls back to Other rather than failing in the switch.
        if (linearUnitId == null) {
            return LinearUnitValue.Other.getId();
        }
        switch (linearUnitId) {
            case FEET:
                return LinearUnitValue.Feet.getId();
            case MILES:
                return LinearUnitValue.Miles.getId();
            case YARDS:
                return LinearUnitValue.Yards.getId();
            case MILLIMETERS:
                return LinearUnitValue.Millimeters.getId();
            case CENTIMETERS:
                return LinearUnitValue.Centimeters.getId();
            case METERS:
                return LinearUnitValue.Meters.getId();
            case KILOMETERS:
                return LinearUnitValue.Kilometers.getId();
            case NAUTICAL_MILES:
                return LinearUnitValue.NauticalMiles.getId();
            case INCHES:
                return LinearUnitValue.Inches.getId();
            case OTHER:
                return LinearUnitValue.Other.getId();
            // Any LinearUnitId constant without a case here also becomes Other.
            default:
                return LinearUnitValue.Other.getId();
        }
    }
}
