/*
 * Chooses a location data source and publishes locations, paired with an ActivityType, through a
 * shared flow. The constructor starts two collectors in the given scope: one on the settings'
 * loading flag and one on the chosen location source, so both live as long as that scope.
 * startLocationUpdates picks the source, attaches the forwarding listener, records the source in
 * currentSource and starts it if needed.
 */
package tracking2;

import android.content.Context;
import com.esri.arcgisruntime.location.AndroidLocationDataSource;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import app.editing.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.alvevex.MotionTrackerLocationDataSource;
import app.session.UserSession;
import app.extensions.ContextUtilsKt;

public final class LocationTracker {
    public final Context context;
    public final CoroutineScope scope;
    public final TrackingSettings settings;
    public final MotionTracker sensorSettings;
    public LocationDataSource currentSource;
    public final LocationChangedForwarder listener;
    public LocationDataSource.Location lastLocation;
    /**
     * locations and locationsFlow are the same flow object.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow<kotlin.Pair<LocationDataSource.Location, ActivityType>> locations;
    public final kotlinx.coroutines.flow.MutableSharedFlow<kotlin.Pair<LocationDataSource.Location, ActivityType>> locationsFlow;
    public boolean isStarted = false;
    public LocationDataSource preferredSource = null;
    public FloorFacility floorFacility = null;

    public LocationTracker(Context appContext, CoroutineScope scope, UserSession settings, MotionTracker sensorSettings) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.context = appContext;
        this.scope = scope;
        this.settings = settings;
        this.sensorSettings = sensorSettings;
        // The flow has no replay, no extra buffer and SUSPEND overflow. An emit therefore suspends
        // until every current subscriber has taken the value, and values emitted while there are
        // no subscribers are dropped.
        kotlinx.coroutines.flow.MutableSharedFlow sharedFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.locations = sharedFlow;
        this.locationsFlow = sharedFlow;
        this.listener = new LocationChangedForwarder(this);
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(settings.isLoading, new LocationSourceToggleCollector(this, null)), scope);
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(settings.locationSource, new LocationSourceCollector(this, null)), scope);
    }

    public final void startLocationUpdates() {
        // An explicitly preferred source takes precedence over both defaults.
        LocationDataSource dataSource = this.preferredSource;
        if (dataSource == null) {
            // Battery saver uses the motion-based source when Play services are available
            if (((Boolean) this.settings.getBatterySaverEnabled().getValue()).booleanValue() && ContextUtilsKt.isPlayServicesAvailable(this.context)) {
                dataSource = new MotionTrackerLocationDataSource(this.scope, this.sensorSettings);
            } else {
                dataSource = new AndroidLocationDataSource(this.context);
            }
        }
        // The listener is attached before the source is started. startAsync is skipped for a
        // source that already reports STARTED.
        dataSource.addLocationChangedListener(this.listener);
        this.currentSource = dataSource;
        if (dataSource.getStatus() != LocationDataSource.Status.STARTED) {
            dataSource.startAsync();
        }
    }
}
