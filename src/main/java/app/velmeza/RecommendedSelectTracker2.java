/*
 * Singleton callback that records a SelectRecommended analytics action on each invocation, as
 * RecommendedSelectTracker does, and returns Unit without keeping any state.
 */
package app.velmeza;

import analytics.ContingentValueAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecommendedSelectTracker2 extends Lambda implements Function0 {
   public static final RecommendedSelectTracker2 INSTANCE = new RecommendedSelectTracker2();

   public RecommendedSelectTracker2() {
      super(0);
   }

   @Override
   public final Object invoke() {
      ContingentValueAction.SelectRecommended.track();
      return Unit.INSTANCE;
   }
}
