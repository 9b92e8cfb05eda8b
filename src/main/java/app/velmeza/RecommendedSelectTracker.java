/*
 * Singleton callback given to recommended-section cards, including the recommended no-value card;
 * each invocation records a SelectRecommended analytics action and returns Unit.
 */
package app.velmeza;

import analytics.ContingentValueAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecommendedSelectTracker extends Lambda implements Function0 {
   public static final RecommendedSelectTracker INSTANCE = new RecommendedSelectTracker();

   public RecommendedSelectTracker() {
      super(0);
   }

   @Override
   public final Object invoke() {
      ContingentValueAction.SelectRecommended.track();
      return Unit.INSTANCE;
   }
}
