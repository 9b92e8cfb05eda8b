package app.browse;

import app.editing.e7_2;

import androidx.fragment.app.Fragment;

import com.esri.account.User;
import com.esri.tracks.TrackingManager;

public final class TrackingAlertUtils {
    /**
     * Sets the manager's alert host to the fragment, or to null when the fragment is not a
     * TrackingAlertHost.
     */
    public static final void setupTrackingAlert(final Fragment fragment, final User user) {
        ce.Intrinsics.e(fragment, "<this>");
        final TrackingManager trackingManager = user.trackingManager;
        rd.Unit result;
        if (trackingManager != null) {
            trackingManager.alertHost = fragment instanceof tracking2.TrackingAlertHost ? (tracking2.TrackingAlertHost) fragment : null;
            result = rd.Unit.a;
        } else {
            result = null;
        }
        if (result == null) {
            // Wait until the tracking manager is available, then cancel this collection.
            final ce.ObjectRef<kotlinx.coroutines.Job> jobRef = new ce.ObjectRef<>();
            final TrackingAlertCollector collector = new TrackingAlertCollector(user, fragment, jobRef, null);
            // jobRef is filled only after the collection starts. An update that arrives first sees
            // it still null, and that update does not stop the collection.
            jobRef.a = e7_2.g0(new kotlinx.coroutines.flow.a0_2(user.trackingManagerUpdates, collector), ab.e0_2.w(fragment.w()));
        }
    }
}
