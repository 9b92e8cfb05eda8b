/*
 * Supplies a new acre AreaUnit each time invoke runs; AreaUnits wraps the shared instance in its
 * acres lazy holder, which calls it once.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.AreaUnitId;

public final class AcresFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AcresFactory instance = new AcresFactory();

    public AcresFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AreaUnit(AreaUnitId.ACRES);
    }
}
