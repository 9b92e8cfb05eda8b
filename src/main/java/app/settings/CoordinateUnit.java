/*
 * Lists the coordinate display formats: Automatic, three degree notations and the MGRS, US
 * National Grid and UTM grids, each with a stored id and a localized title. getConverter returns
 * one shared converter that maps an id to its constant by scanning values() in declaration order
 * and returns null when nothing matches.
 */
package app.settings;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;

import kotlin.NoWhenBranchMatchedException;

import app.ui.ConvertibleItem;
import app.ui.StringConverter;

public enum CoordinateUnit implements ConvertibleItem<CoordinateUnit> {
    Automatic("coordinates_unit_automatic"),

    DecimalDegrees("coordinates_unit_decimal_degrees"),
    DegreesDecimalMinutes("coordinates_unit_degrees_decimal_minutes"),
    DegreesMinutesSeconds("coordinates_unit_degrees_minutes_seconds"),
    /**
     * The grid formats use the 'coordinates_units_' prefix and the others use 'coordinates_unit_'.
     * Lookup compares whole strings, so stored values must match these ids exactly.
     */
    Mgrs("coordinates_units_mgrs"),
    UsNationalGrid("coordinates_units_us_national_grid"),
    Utm("coordinates_units_utm");


    /**
     * Each constant maps to its own string resource; a null resources argument throws.
     */
    public final String getTitle(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        String string;
        switch (this) {
            case Automatic:
                string = resources.getString(R.string.automatic);
                break;
            case DecimalDegrees:
                string = resources.getString(R.string.decimal_degrees);
                break;
            case DegreesDecimalMinutes:
                string = resources.getString(R.string.degrees_decimal_minutes);
                break;
            case DegreesMinutesSeconds:
                string = resources.getString(R.string.degrees_minutes_seconds);
                break;
            case Mgrs:
                string = resources.getString(R.string.mgrs);
                break;
            case UsNationalGrid:
                string = resources.getString(R.string.us_national_grid);
                break;
            case Utm:
                string = resources.getString(R.string.utm);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(string, "when (this) {\n        Au\u2026tring(R.string.utm)\n    }");
        return string;
    }

    @Override
    public StringConverter<CoordinateUnit> getConverter() {
        // Returns the shared converter, so every call yields the same instance.
        return Companion;
    }

    /**
     * Persisted key for the format and the value the converter matches on.
     */
    private final String id;

    CoordinateUnit(String str) {
        this.id = str;
    }

    @Override
    public String getId() {
        return this.id;
    }

    /** Looks up a unit by its id; returns null when no unit matches. */
    public static final class CoordinateUnitConverter implements StringConverter {
        /**
         * Example: 'coordinates_units_utm' matches at index 6, the last constant. An unknown id
         * runs i10 up to length 7 and yields null.
         */
        @Override
        public final Object convert(String str) {
            CoordinateUnit coordinateUnit;
            CoordinateUnit[] values = CoordinateUnit.values();
            int length = values.length;
            int i10 = 0;
            while (true) {
                if (i10 >= length) {
                    coordinateUnit = null;
                    break;
                }
                coordinateUnit = values[i10];
                if (Intrinsics.areEqual(coordinateUnit.getId(), str)) {
                    break;
                }
                i10++;
            }
            return coordinateUnit;
        }
    }

    /**
     * Built once when the class initializes and shared by every constant.
     */
    public static final CoordinateUnit.CoordinateUnitConverter Companion = new CoordinateUnit.CoordinateUnitConverter();
}
