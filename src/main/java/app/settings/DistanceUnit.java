/*
 * Lists the distance units a user can pick, each with a stored id and a localized title, plus
 * metric and US standard groups of the concrete units. The shared converter maps an id to its
 * constant by scanning values(). Unlike the area and coordinate unit converters, it throws
 * NoSuchElementException when nothing matches.
 */
package app.settings;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;

import kotlin.NoWhenBranchMatchedException;

import java.util.NoSuchElementException;

import app.ui.ConvertibleItem;
import app.ui.StringConverter;

public enum DistanceUnit implements ConvertibleItem<DistanceUnit> {
    /**
     * Automatic stands for no physical unit and appears in neither group below.
     */
    Automatic("distance_unit_automatic"),

    Feet("distance_unit_feet"),
    Kilometers("distance_unit_kilometers"),
    Meters("distance_unit_meters"),
    Miles("distance_unit_miles"),
    Yards("distance_unit_yards");


    /**
     * Titles use the linear unit names, whereas AreaUnit shows square forms for the same unit
     * names.
     */
    public final String getTitle(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        String string;
        switch (this) {
            case Automatic:
                string = resources.getString(R.string.automatic);
                break;
            case Feet:
                string = resources.getString(R.string.feet);
                break;
            case Kilometers:
                string = resources.getString(R.string.kilometers);
                break;
            case Meters:
                string = resources.getString(R.string.meters);
                break;
            case Miles:
                string = resources.getString(R.string.miles);
                break;
            case Yards:
                string = resources.getString(R.string.yards);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(string, "when (this) {\n        Au\u2026ing(R.string.yards)\n    }");
        return string;
    }

    @Override
    public StringConverter<DistanceUnit> getConverter() {
        // Every call returns the same shared converter instance.
        return Companion;
    }

    /**
     * Persisted key for the unit and the value the converter compares against.
     */
    private final String id;

    DistanceUnit(String str) {
        this.id = str;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public static final class DistanceUnitConverter implements StringConverter {
        /**
         * Example: 'distance_unit_miles' matches at index 4 and breaks. A null or unknown str
         * leaves obj null and reaches the throw.
         */
        @Override
        public final Object convert(String str) {
            Object obj = null;
            for (DistanceUnit distanceUnit : DistanceUnit.values()) {
                if (Intrinsics.areEqual(distanceUnit.getId(), str)) {
                    obj = distanceUnit;
                    break;
                }
            }
            if (obj != null) {
                return obj;
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }

    public static final DistanceUnit.DistanceUnitConverter Companion
            = new DistanceUnit.DistanceUnitConverter();

    /**
     * Metric group holds only the two concrete metric units, without Automatic.
     */
    public static final DistanceUnit[] metricUnits = new DistanceUnit[]{Meters, Kilometers};
    public static final DistanceUnit[] usStandardUnits = new DistanceUnit[]{Feet, Yards, Miles};
}
