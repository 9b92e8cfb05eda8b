/*
 * Supplies a new hectare AreaUnit each time invoke runs; AreaUnits wraps the shared instance in
 * its hectares lazy holder, which calls it once.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;

public final class HectaresFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final HectaresFactory instance = new HectaresFactory();

    public HectaresFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AreaUnit(AreaUnitId.HECTARES);
    }
}
