/*
 * Defines the fixed string ids for linear units, which LinearUnitUtilKt returns when converting a
 * LinearUnit; each constant carries only its id.
 */
package app.settings3;

public enum LinearUnitValue {
    Centimeters("linear_unit_value_centimeters"),
    Feet("linear_unit_value_feet"),
    Inches("linear_unit_value_inches"),
    Kilometers("linear_unit_value_kilometers"),
    Miles("linear_unit_value_miles"),
    Millimeters("linear_unit_value_millimeters"),
    Meters("linear_unit_value_meters"),
    NauticalMiles("linear_unit_value_nautical_miles"),
    Other("linear_unit_value_other"),
    Yards("linear_unit_value_yards");
    
    private final String id;

    LinearUnitValue(String str) {
        this.id = str;
    }

    public final String getId() {
        return this.id;
    }
}
