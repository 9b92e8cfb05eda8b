/*
 * Builds the live values shown on the tracking settings screen for the current user. The
 * repository's state flows, the tracking manager's upload flows and a one-second ticker are turned
 * into live data and mapped to text or flags. Where the tracking manager or one of its flows is
 * absent, the value falls back to false. A missing user makes construction throw.
 */
package app.profile;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import app.util.DateFormatsKt;

import com.esri.account.User;
import com.esri.fieldmaps.R;
import com.esri.tracks.TrackingManager;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import app.account.UserService;
import app.settings3.SettingsRepository;
import app.settings3.PreferenceKey;
import tracking2.UploadService;
import app.util2.ContextUtils;
import app.extensions.ContextUtilsKt;

public final class TrackingSettingsViewModel extends androidx.lifecycle.AndroidViewModel {

    public final User user;
    public final SettingsRepository repository;
    public final TrackingManager trackingManager;
    public final androidx.lifecycle.MediatorLiveData alertsEnabled;
    public final int titleResId;
    public final int subtitleResId;
    public final androidx.lifecycle.MediatorLiveData lastKnownLocationSubtitle;
    public final androidx.lifecycle.LiveData canUpload;
    public final androidx.lifecycle.MediatorLiveData uploadButtonTitle;
    public final androidx.lifecycle.LiveData autoUploadEnabled;
    public final androidx.lifecycle.MediatorLiveData lastUploadText;
    public final androidx.lifecycle.LiveData uploadEnabled;
    public final androidx.lifecycle.MutableLiveData hasNoSource;

    public TrackingSettingsViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        UserService userService = UserService.INSTANCE;
        User user = UserService.getCurrentUser();
        if (user == null) {
            // Without a signed-in user, the view model cannot be built and the constructor throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        this.user = user;
        SettingsRepository repository = this.repository = user.getUserSettings();
        // May be null. Every value below that depends on it checks for null first.
        this.trackingManager = user.trackingManager;
        // Mirrors the repository's battery optimization state flow as live data.
        this.uploadEnabled = androidx.lifecycle.FlowLiveDataConversions.asLiveData(repository.trackingBatteryOptimizationEnabledState);
        // True when the restriction flag "useGooglePlayServices" is absent, meaning it reads as
        // null. The value is read once and never updated.
        this.hasNoSource = new androidx.lifecycle.MutableLiveData<>(Boolean.valueOf(ContextUtilsKt.getRestrictionFlag(ContextUtilsKt.getRestrictionsManager(ContextUtils.getContext(this)), "useGooglePlayServices") == null));
        this.alertsEnabled = (androidx.lifecycle.MediatorLiveData) androidx.lifecycle.Transformations.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(repository.trackingShareLKLOnlyState), new androidx.arch.core.util.Function() {
            @Override
            public final Object apply(Object enabled) {
                // False whenever there is no tracking manager. Otherwise it is true unless the
                // share-only flag is on and the user lacks the tracking role: off gives true, on
                // with the role gives true, and on without the role gives false.
                return Boolean.valueOf(trackingManager != null && (!((Boolean) enabled).booleanValue() || user.hasTrackingRole()));
            }
        }::apply);
        if (user.hasTrackingRole()) {
            this.titleResId = R.string.location_sharing_and_alerts_settings_title;
        } else {
            this.titleResId = R.string.location_alerts_settings_title;
        }

        // When hasNoSource is true, the subtitle depends on the tracking role. When it is false,
        // the subtitle is the "managed by your organization" text.
        this.subtitleResId = kotlin.jvm.internal.Intrinsics.areEqual(this.hasNoSource.getValue(), Boolean.TRUE)
                ? user.hasTrackingRole() ? R.string.location_sharing_and_alerts_settings_subtitle : R.string.location_alerts_settings_subtitle : R.string.managed_by_your_organization;
        this.lastKnownLocationSubtitle = (androidx.lifecycle.MediatorLiveData) androidx.lifecycle.Transformations.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(repository.trackingUploadLKLFrequencyState), new androidx.arch.core.util.Function() {

            @Override
            public final Object apply(Object frequency) {
                // The frequency arrives as a Number and is boxed so it can be set to null below.
                Integer frequency2 = ((Number) frequency).intValue();
                frequency2.intValue();
                TrackingSettingsViewModel viewModel = TrackingSettingsViewModel.this;
                SettingsRepository settings = viewModel.repository;
                boolean hideSubtitle;
                // The subtitle is hidden only when there is no restriction on upload frequency and
                // the preference key has never been stored. A restricted value always shows it.
                if (settings.restrictions.getTrackingUploadFrequency() == null) {
                    String key = PreferenceKey.TrackingUploadLKLFrequency.getValue();
                    hideSubtitle = !settings.prefs.contains(key);
                } else {
                    hideSubtitle = false;
                }
                String it = null;
                if (hideSubtitle) {
                    frequency2 = null;
                }
                if (frequency2 != null) {
                    int intValue = frequency2.intValue();
                    Context context = ContextUtils.getContext(viewModel);
                    int i = R.string.tracking_settings_last_known_location_subtitle_format;
                    // For example, a frequency of 30 fills the format string with 30. When the
                    // subtitle is hidden, the mapped value is null.
                    it = context.getString(i, Integer.valueOf(intValue));
                }
                return it;
            }
        }::apply);
        kotlinx.coroutines.flow.StateFlow flow = null;
        // Without a tracking manager or a pending-upload flow, this is a fixed false live data, so
        // the upload button title stays "nothing to upload".
        this.canUpload = trackingManager != null && (flow = trackingManager.getUploadPendingFlow()) != null ? androidx.lifecycle.FlowLiveDataConversions.asLiveData(flow) : new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
        // Maps the pending flag to a string resource id, not to text.
        this.uploadButtonTitle = (androidx.lifecycle.MediatorLiveData) androidx.lifecycle.Transformations.map(canUpload, new UploadTextMapper<>()::apply);
        // Uses the streaming flow when present. Otherwise it is a fixed false live data.
        this.autoUploadEnabled = (trackingManager == null || (flow = trackingManager.isStreaming()) == null) ? new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE) : androidx.lifecycle.FlowLiveDataConversions.asLiveData(flow);

        // Ticks with both timing arguments at one second, so the last-upload text is rebuilt about
        // every second while observed.
        this.lastUploadText = (androidx.lifecycle.MediatorLiveData) androidx.lifecycle.Transformations.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(app.ui.FlowKt.tickerFlow(TimeUnit.SECONDS.toMillis(1L), TimeUnit.SECONDS.toMillis(1L))), new androidx.arch.core.util.Function() {

            @Override
            public final Object apply(Object obj) {
                TrackingSettingsViewModel viewModel = TrackingSettingsViewModel.this;
                TrackingManager manager = viewModel.trackingManager;
                if (manager != null) {
                    UploadService uploadService = manager.getUploader$field_data_app();
                    Date dateTime = uploadService != null ? uploadService.getLastUploadedAt() : null;
                    // With no manager, no uploader or no upload date, the text is the empty
                    // string.
                    if (dateTime != null) {
                        String str;
                        GregorianCalendar calendar = new GregorianCalendar();
                        calendar.setTime(dateTime);
                        UploadService serverService = manager.getUploader$field_data_app();
                        // A missing uploader counts as not forced, which selects the
                        // automatic-upload wording.
                        boolean forced = serverService != null ? serverService.getLastUploadForced() : false;
                        Context applicationContext = viewModel.getApplication();
                        if (forced) {
                            Context context = ContextUtils.getContext(viewModel);
                            int i = R.string.last_upload;
                            Object[] objArr = new Object[1];
                            Resources resources = applicationContext.getResources();
                            // The upload date is formatted through a calendar using the
                            // application's resources, with true passed as the third argument.
                            objArr[0] = DateFormatsKt.formatDate(calendar, resources, true);
                            str = context.getString(i, objArr);
                        } else {
                            Context context = ContextUtils.getContext(viewModel);
                            int i = R.string.last_auto_upload;
                            Object[] objArr = new Object[1];
                            Resources resources = applicationContext.getResources();
                            objArr[0] = DateFormatsKt.formatDate(calendar, resources, true);
                            str = context.getString(i, objArr);
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "if (trackingManager.wasL\u2026sources, true))\n        }");
                        return str;
                    }
                }
                return "";
            }
        }::apply);
    }
}
