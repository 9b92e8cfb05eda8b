/*
 * Builds a new LinearUnit with the OTHER id on each invoke. UnitPreferences wraps INSTANCE in
 * kotlin.Lazy, so one such unit is created, on first use, and then shared.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OtherFactory extends Lambda implements Function0 {
   public static final OtherFactory INSTANCE = new OtherFactory();

   public OtherFactory() {
      super(0);
   }

   @NotNull
   @Override
   public final Object invoke() {
      return new LinearUnit(LinearUnitId.OTHER);
   }
}
