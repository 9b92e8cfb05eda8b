/*
 * Listens for messages added to a job and runs the callback once per message. The event's content
 * is ignored, and a null callback makes the listener do nothing.
 */
package app.portal;

import com.esri.arcgisruntime.tasks.JobMessageAddedEvent;
import com.esri.arcgisruntime.tasks.JobMessageAddedListener;

public final class JobMessageForwarder implements JobMessageAddedListener {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public JobMessageForwarder(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onJobMessageAdded(JobMessageAddedEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "p0");
        if (this.callback != null) {
            this.callback.invoke();
        }
    }
}
