/*
 * Adapts an optional no-argument callback to a job-message listener. The event's contents are
 * ignored, so the callback only learns that a message arrived.
 */
package app.portal;

import com.esri.arcgisruntime.tasks.JobMessageAddedEvent;
import com.esri.arcgisruntime.tasks.JobMessageAddedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JobMessageListener implements JobMessageAddedListener {

   public final Function0<Unit> callback;

   public JobMessageListener(Function0<Unit> callback) {
      this.callback = callback;
   }

   @Override
   public final void onJobMessageAdded(JobMessageAddedEvent event) {
      // A null callback turns each event into a no-op.
      Function0<Unit> callback = this.callback;
      if (callback != null) {
         callback.invoke();
      }
   }
}
