/*
 * Singleton callback for the top no-value card and other-section cards; each invocation records a
 * SelectOther analytics action and returns Unit.
 */
package app.velmeza;

import analytics.ContingentValueAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtherSelectTracker extends Lambda implements Function0 {
   public static final OtherSelectTracker INSTANCE = new OtherSelectTracker();

   public OtherSelectTracker() {
      super(0);
   }

   @Override
   public final Object invoke() {
      ContingentValueAction.SelectOther.track();
      return Unit.INSTANCE;
   }
}
