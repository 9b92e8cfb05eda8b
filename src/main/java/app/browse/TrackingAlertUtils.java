package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.account.User;
import com.esri.tracks.TrackingManager;

public final class TrackingAlertUtils {
    /**
     * Sets the manager's alert host to the fragment, or to null when the fragment is not a
     * SearchMapCallback, the tracking alert host.
     */
    public static final void setupTrackingAlert(final Fragment fragment, final User user) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        final TrackingManager trackingManager = user.trackingManager;
        kotlin.Unit result;
        if (trackingManager != null) {
            trackingManager.alertHost = fragment instanceof tracking.SearchMapCallback ? (tracking.SearchMapCallback) fragment : null;
            result = kotlin.Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            // Wait until the tracking manager is available, then cancel this collection.
            final kotlin.jvm.internal.Ref.ObjectRef<kotlinx.coroutines.Job> jobRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
            final TrackingAlertCollector collector = new TrackingAlertCollector(user, fragment, jobRef, null);
            // jobRef is filled only after the collection starts. An update that arrives first sees
            // it still null, and that update does not stop the collection.
            jobRef.element = kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(user.getEventChannel(), collector), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()));
        }
    }
}
