/*
 * Supplies a new square-kilometer AreaUnit on each invoke; AreaUnits wraps the shared instance
 * lazily and returns it as the metric large unit.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;

public final class SquareKilometersFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SquareKilometersFactory instance = new SquareKilometersFactory();

    public SquareKilometersFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AreaUnit(AreaUnitId.SQUARE_KILOMETERS);
    }
}
