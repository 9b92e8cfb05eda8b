/*
 * Supplies a new square-foot AreaUnit on each invoke; AreaUnits wraps the shared instance lazily
 * and returns it as the imperial small unit.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;

public final class SquareFeetFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SquareFeetFactory instance = new SquareFeetFactory();

    public SquareFeetFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AreaUnit(AreaUnitId.SQUARE_FEET);
    }
}
