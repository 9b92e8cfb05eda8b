/*
 * Singleton callback that records a SelectOther analytics action on each invocation, as
 * OtherSelectTracker does, and returns Unit without keeping state.
 */
package app.velmeza;

import analytics.ContingentValueAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtherSelectTracker2 extends Lambda implements Function0 {
   public static final OtherSelectTracker2 INSTANCE = new OtherSelectTracker2();

   public OtherSelectTracker2() {
      super(0);
   }

   @Override
   public final Object invoke() {
      ContingentValueAction.SelectOther.track();
      return Unit.INSTANCE;
   }
}
