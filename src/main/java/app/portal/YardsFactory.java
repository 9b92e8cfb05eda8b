/*
 * Builds a new yard LinearUnit on each invoke. UnitPreferences wraps INSTANCE in kotlin.Lazy, so
 * one yards unit is created, on first use, and then shared.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class YardsFactory extends Lambda implements Function0 {
   public static final YardsFactory INSTANCE = new YardsFactory();

   public YardsFactory() {
      super(0);
   }

   @NotNull
   @Override
   public final Object invoke() {
      return new LinearUnit(LinearUnitId.YARDS);
   }
}
