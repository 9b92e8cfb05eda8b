/*
 * Singleton callback given to cards of the recent section; each invocation records a SelectRecent
 * analytics action and returns Unit, keeping no state.
 */
package app.velmeza;

import analytics.ContingentValueAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecentSelectTracker extends Lambda implements Function0 {
   public static final RecentSelectTracker INSTANCE = new RecentSelectTracker();

   public RecentSelectTracker() {
      super(0);
   }

   @Override
   public final Object invoke() {
      ContingentValueAction.SelectRecent.track();
      return Unit.INSTANCE;
   }
}
