/*
 * Adapts a SettingsRepository to the TrackingSettings interface and also carries fixed account
 * strings. The constructor copies the repository's state flows into fields once. The getters
 * return those same flow objects, so observers follow the repository's flows. The setters write
 * through to the repository rather than to anything held here. The account strings are stored as
 * given and returned by plain getters.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.floor.FloorManager;

import java.util.Calendar;

import kotlinx.coroutines.flow.StateFlow;
import app.settings3.SettingsRepository;
import tracking2.TrackingSettings;
import tracking2.TracksDisplayRange;

public final class UserSession implements TrackingSettings {
    public static final Companion Companion = new Companion();
    /**
     * Each field holds what the constructor assigns, whatever its name suggests: signedIn is the
     * username, and isLoading is the repository's tracking-enabled flow.
     */
    public final String signedIn;
    public final String userFullName;
    public final String portalUrl;
    public final String email;
    public final String profileUrl;
    public final SettingsRepository portalUser;
    public final StateFlow<Boolean> isLoading;
    public final StateFlow<Calendar> lastUpdated;
    public final StateFlow<Integer> count;
    public final StateFlow<Boolean> canEdit;
    public final StateFlow<Boolean> hasPendingChanges;
    public final StateFlow<TracksDisplayRange> status;
    public final StateFlow<Boolean> isOnline;
    public final StateFlow<Boolean> isLoggedIn;

    public final StateFlow<LocationDataSource> locationSource;

    public final StateFlow<FloorManager> floorManager;

    /**
     * username, userFullName, uniqueUserId and portalUrl must be non-null or the checks throw.
     * email and profileUrl may be null. portalUser is dereferenced at once, so a null repository
     * throws a NullPointerException.
     */
    public UserSession(String username, String userFullName, String uniqueUserId, String portalUrl, String email, String profileUrl, SettingsRepository portalUser) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(userFullName, "userFullName");
        Intrinsics.checkNotNullParameter(uniqueUserId, "uniqueUserId");
        Intrinsics.checkNotNullParameter(portalUrl, "portalUrl");
        this.signedIn = username;
        this.userFullName = userFullName;
        this.portalUrl = portalUrl;
        this.email = email;
        this.profileUrl = profileUrl;
        this.portalUser = portalUser;
        // The flow references are captured here once; every getter below returns one of these
        // references and never reads the repository again.
        isLoading = portalUser.trackingEnabledState;
        lastUpdated = portalUser.trackingEndTimeState;
        count = portalUser.trackingUploadLKLFrequencyState;
        canEdit = portalUser.trackingShareLKLOnlyState;
        hasPendingChanges = portalUser.trackingUseGooglePlayServicesState;
        status = portalUser.tracksToDisplayState;
        isOnline = portalUser.useSmartRenderingState;
        isLoggedIn = portalUser.trackingBatteryOptimizationEnabledState;
        locationSource = portalUser.liveLocationState;
        floorManager = portalUser.liveLocationBufferState;
    }

    @Override
    public StateFlow<Boolean> isTrackingEnabled() {
        // isLoading holds portalUser.trackingEnabledState, the flow that setTrackingEnabled feeds
        // through the repository.
        return isLoading;
    }

    @Override
    public void setTrackingEnabled(boolean trackingEnabled) {
        // No value is kept in this class; any change observers see must come through the
        // repository's own flow.
        this.portalUser.setTrackingEnabled(trackingEnabled);
    }

    @Override
    public StateFlow<Calendar> getTrackingEndTime() {
       // lastUpdated is the repository's trackingEndTimeState.
       return lastUpdated;
    }

    @Override
    public void setTrackingEndTime(Calendar calendar) {
        // Delegates the write the same way as setTrackingEnabled.
        this.portalUser.setTrackingEndTime(calendar);
    }

    @Override
    public StateFlow<Boolean> getLocationSharingEnabled() {
        return canEdit;
    }

    @Override
    public StateFlow<Boolean> getBatterySaverEnabled() {
        return hasPendingChanges;
    }

    @Override
    public StateFlow<TracksDisplayRange> getUserSettings() {
        // status holds the repository's tracksToDisplayState flow.
        return status;
    }

    @Override
    public String getDisplayName() {
        return email;
    }

    @Override
    public String getUserId() {
        return signedIn;
    }

    @Override
    public String getAccountName() {
        return userFullName;
    }

    @Override
    public String getAccountEmail() {
        return profileUrl;
    }

    @Override
    public String getAvatarUrl() {
        return portalUrl;
    }

    @Override
    public StateFlow<Integer> getUploadFrequency() {
        // count holds the repository's trackingUploadLKLFrequencyState flow.
        return count;
    }

    @Override
    public StateFlow<Boolean> getPrivacyMode() {
        return isOnline;
    }

    @Override
    public StateFlow<Boolean> getActiveState() {
        return isLoggedIn;
    }

    @Override
    public StateFlow<FloorManager> getFloorManager() {
        // floorManager holds the repository's liveLocationBufferState flow.
        return floorManager;
    }

    public static final class Companion {
        
    }
}
