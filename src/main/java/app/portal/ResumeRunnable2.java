/*
 * Wraps a coroutine continuation in a `Runnable`, so running it resumes the suspended caller with
 * `Unit`.
 */
package app.portal;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ResumeRunnable2 implements Runnable {

   public final CancellableContinuation<Unit> continuation;

   public ResumeRunnable2(CancellableContinuation<? super Unit> continuation) {
      this.continuation = (CancellableContinuation<Unit>) continuation;
   }

   @Override
   public final void run() {
      // Passing `Unit` directly as the result value resumes the continuation as a success.
      this.continuation.resumeWith(Unit.INSTANCE);
   }
}
