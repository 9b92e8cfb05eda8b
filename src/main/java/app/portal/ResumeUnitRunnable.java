/*
 * Resumes a suspended coroutine with Unit when run, so finishing a wait can be posted anywhere a
 * plain Runnable is accepted.
 */
package app.portal;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeUnitRunnable implements Runnable {
   public final CancellableContinuation<Unit> continuation;

   public ResumeUnitRunnable(CancellableContinuation<Unit> continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void run() {
      Unit unit = Unit.INSTANCE;
      this.continuation.resumeWith(unit);
   }
}
