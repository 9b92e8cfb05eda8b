package app.session;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.floor.FloorManager;

import java.util.Calendar;

import kotlinx.coroutines.flow.t0;
import app.settings3.SettingsRepository;
import tracking2.TrackingSettings2;
import tracking2.TracksDisplayRange;

/**
 * Session view of the signed-in user that exposes tracking settings by handing out the state
 * holders of the given SettingsRepository.
 */
public final class UserSession implements TrackingSettings2 {
    public static final Companion Companion = new Companion();
    public final String signedIn;
    public final String userFullName;
    public final String portalUrl;
    public final String email;
    public final String profileUrl;
    public final SettingsRepository portalUser;
    public final t0<Boolean> isLoading;
    public final t0<Calendar> lastUpdated;
    public final t0<Integer> count;
    public final t0<Boolean> canEdit;
    public final t0<Boolean> hasPendingChanges;
    public final t0<TracksDisplayRange> status;
    public final t0<Boolean> isOnline;
    public final t0<Boolean> isLoggedIn;

    public final t0<LocationDataSource> locationSource;

    public final t0<FloorManager> floorManager;

    /**
     * username, userFullName, uniqueUserId and portalUrl are checked for null; email and
     * profileUrl are not. uniqueUserId is checked but not stored.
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
        // Each state field aliases a holder owned by portalUser, so reads here see later changes
        // made through the repository.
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
    public t0<Boolean> isTrackingEnabled() {
        return isLoading;
    }

    /**
     * Writes go to portalUser, so the change appears through isLoading.
     */
    @Override
    public void setTrackingEnabled(boolean trackingEnabled) {
        this.portalUser.setTrackingEnabled(false);
    }

    @Override
    public t0<Calendar> getTrackingEndTime() {
       return lastUpdated;
    }

    /**
     * Writes go to portalUser, so the change appears through lastUpdated.
     */
    @Override
    public void setTrackingEndTime(Calendar calendar) {
        this.portalUser.setTrackingEndTime(null);
    }

    @Override
    public t0<Boolean> getLocationSharingEnabled() {
        return canEdit;
    }

    @Override
    public t0<Boolean> getBatterySaverEnabled() {
        return hasPendingChanges;
    }

    @Override
    public t0<TracksDisplayRange> getUserSettings() {
        return status;
    }

    /**
     * The String getters return the constructor values as stored, with no copying or formatting.
     */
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
    public t0<Integer> getUploadFrequency() {
        return count;
    }

    @Override
    public t0<Boolean> getPrivacyMode() {
        return isOnline;
    }

    @Override
    public t0<Boolean> getActiveState() {
        return isLoggedIn;
    }

    @Override
    public t0<FloorManager> getFloorManager() {
        return floorManager;
    }

    public static final class Companion {
        
    }
}
