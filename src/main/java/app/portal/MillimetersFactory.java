/*
 * Builds a new millimeter LinearUnit on each invoke. UnitPreferences wraps INSTANCE in
 * kotlin.Lazy, so one millimeters unit is created, on first use, and then shared.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class MillimetersFactory extends Lambda implements Function0 {
   public static final MillimetersFactory INSTANCE = new MillimetersFactory();

   public MillimetersFactory() {
      super(0);
   }

   @NotNull
   @Override
   public final Object invoke() {
      return new LinearUnit(LinearUnitId.MILLIMETERS);
   }
}
