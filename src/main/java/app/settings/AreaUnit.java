/*
 * Lists the area units a user can pick, each tied to a fixed string id used for storage and lookup
 * and to a localized display title. One shared converter, returned by getConverter, maps a stored
 * id back to its constant by scanning values() in declaration order, and yields null for an
 * unknown id. Two static arrays split the concrete units into metric and US standard groups.
 */
package app.settings;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;

import kotlin.NoWhenBranchMatchedException;

import app.ui.ConvertibleItem;
import app.ui.StringConverter;

/**
 * The converter returns the first constant whose id equals the input, so ids must stay unique
 * across constants.
 */
public enum AreaUnit implements ConvertibleItem<AreaUnit> {
    /**
     * Automatic stands for no physical unit and appears in neither unit group below.
     */
    Automatic("area_unit_automatic"),

    Acres("area_unit_acres"),
    Feet("area_unit_feet"),
    Hectares("area_unit_hectares"),
    Kilometers("area_unit_kilometers"),
    Meters("area_unit_meters"),
    Miles("area_unit_miles"),
    Yards("area_unit_yards");

    /**
     * Feet, Kilometers, Meters, Miles and Yards show their square-unit titles, while Acres and
     * Hectares are already area units; a null resources argument throws before any lookup.
     */
    public final String getTitle(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        String string;
        switch (this) {
            case Automatic:
                string = resources.getString(R.string.automatic);
                break;
            case Acres:
                string = resources.getString(R.string.acres);
                break;
            case Feet:
                string = resources.getString(R.string.square_feet);
                break;
            case Hectares:
                string = resources.getString(R.string.hectares);
                break;
            case Kilometers:
                string = resources.getString(R.string.square_kilometers);
                break;
            case Meters:
                string = resources.getString(R.string.square_meters);
                break;
            case Miles:
                string = resources.getString(R.string.square_miles);
                break;
            case Yards:
                string = resources.getString(R.string.square_yards);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(string, "when (this) {\n        Au\u2026tring.square_yards)\n    }");
        return string;
    }

    /** Looks up a unit by its id; returns null when no unit matches. */
    public static final class AreaUnitConverter implements StringConverter {
        /**
         * If the index reaches length without a match, areaUnit is set to null, so a null or
         * unknown str returns null instead of throwing. Example: 'area_unit_meters' is checked
         * against indexes 0 to 5 and stops at Meters.
         */
        @Override
        public final Object convert(String str) {
            AreaUnit areaUnit;
            AreaUnit[] values = AreaUnit.values();
            int length = values.length;
            int i10 = 0;
            while (true) {
                if (i10 >= length) {
                    areaUnit = null;
                    break;
                }
                areaUnit = values[i10];
                if (Intrinsics.areEqual(areaUnit.getId(), str)) {
                    break;
                }
                i10++;
            }
            return areaUnit;
        }
    }

    /**
     * Persisted key for the unit and the value the converter compares against.
     */
    private final String id;

    AreaUnit(String str) {
        this.id = str;
    }

    @Override
    public StringConverter<AreaUnit> getConverter() {
        // Hands back the single shared converter rather than building one per call.
        return Companion;
    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Holds no state, so one instance serves every constant.
     */
    public static final AreaUnit.AreaUnitConverter Companion
            = new AreaUnit.AreaUnitConverter();
    /**
     * Hectares counts as metric here alongside the square metric units.
     */
    public static final AreaUnit[] metricUnits = new AreaUnit[]{Meters, Kilometers, Hectares};
    /**
     * The US standard group, which leaves out Automatic like the metric group does.
     */
    public static final AreaUnit[] usStandardUnits = new AreaUnit[]{Feet, Yards, Acres, Miles};
}
