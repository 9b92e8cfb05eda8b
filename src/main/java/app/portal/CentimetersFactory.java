/*
 * Builds a new centimeter LinearUnit on each invoke. UnitPreferences wraps the shared INSTANCE in
 * kotlin.Lazy, so only one such unit is created, and only on first use.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CentimetersFactory extends Lambda implements Function0 {
   public static final CentimetersFactory INSTANCE = new CentimetersFactory();

   public CentimetersFactory() {
      super(0);
   }

   @NotNull
   @Override
   public final Object invoke() {
      return new LinearUnit(LinearUnitId.CENTIMETERS);
   }
}
