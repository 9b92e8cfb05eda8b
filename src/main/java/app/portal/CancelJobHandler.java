/*
 * Acts as a one-argument handler that takes a cause, undoes the listener wiring for a job and then
 * asks the job to cancel. The four callbacks kept here are used to build the progress, job-done,
 * status-changed and message-added listener objects passed to the remove calls.
 */
package app.portal;

import com.esri.arcgisruntime.concurrent.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;

public final class CancelJobHandler extends Lambda implements Function1 {

   public final Job job;
   public final Function0<Unit> onProgress;
   public final CancellableContinuation<Unit> onDone;
   public final Function0<Unit> onStatus;

   public CancelJobHandler(Job job, Function0 onProgress, CancellableContinuation onDone, Function0 onStatus) {
      super(1);
      this.job = job;
      this.onProgress = onProgress;
      this.onDone = onDone;
      this.onStatus = onStatus;
   }

   @Override
   public final Object invoke(Object value) {
      // The cause is cast but never read, so every call does the same work whatever the reason.
      Throwable cause = (Throwable) value;
      InvokeActionRunnable progressListener = new InvokeActionRunnable(onProgress);
      Job job = this.job;
      job.removeProgressChangedListener(progressListener);
      job.removeJobDoneListener(new ResumeUnitTask(onDone));
      Function0<Unit> statusCallback = this.onStatus;
      job.removeStatusChangedListener(new CallbackRunnable(statusCallback));
      job.removeJobMessageAddedListener(new JobMessageListener(statusCallback));
      // Cancellation is requested only after all four remove calls, and the handler always returns
      // `Unit`.
      job.cancelAsync();
      return Unit.INSTANCE;
   }
}
