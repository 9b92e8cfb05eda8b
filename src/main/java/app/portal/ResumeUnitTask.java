/*
 * Wraps a waiting continuation in a Runnable that resumes it with Unit when run.
 */
package app.portal;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeUnitTask implements Runnable {
   public final CancellableContinuation<Unit> continuation;

   public ResumeUnitTask(CancellableContinuation<? super Unit> continuation) {
      // This unchecked cast narrows a continuation of any supertype of Unit, so that resumeWith
      // accepts Unit.INSTANCE.
      this.continuation = (CancellableContinuation<Unit>) continuation;
   }

   @Override
   public final void run() {
      Unit unit = Unit.INSTANCE;
      this.continuation.resumeWith(unit);
   }
}
