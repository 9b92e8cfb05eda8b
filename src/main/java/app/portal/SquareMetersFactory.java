/*
 * Supplies a new square-meter AreaUnit on each invoke; AreaUnits wraps the shared instance lazily
 * and returns it as the metric small unit.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;

public final class SquareMetersFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SquareMetersFactory instance = new SquareMetersFactory();

    public SquareMetersFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AreaUnit(AreaUnitId.SQUARE_METERS);
    }
}
