/*
 * Builds the live state behind a track-my-location item for one user and optional map settings.
 * Tracking-manager flows and user-settings state flows become LiveData. Two mediators,
 * sharingEnabled and sharingSummary, recompute through observer objects built with a mode number;
 * TrackingStateObserver, for example, calls the static isSharingEnabled or sharingSummaryText.
 * These helpers read current flow values directly rather than the value an observer receives.
 */
package app.quavefen;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.browse.MultiActionObserver;
import app.browse2.ResultObserver;
import app.offline.MapSettingsKt;
import app.ui.ConsumableEvent;



import kotlin.Unit;

import app.util2.ContextUtils;
import app.auth.AuthSettings;


import com.esri.account.User;
import com.esri.fieldmaps.R;
import com.esri.offline.MapSettings;
import com.esri.tracks.TrackingManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import kotlinx.coroutines.flow.StateFlow;

public final class TrackMyLocationViewModel extends FieldItem {
    public final User user;
    public final Context context;
    public final androidx.lifecycle.LiveData isPaused;
    public final androidx.lifecycle.LiveData isUpgrading;
    public final MediatorLiveData<Boolean> sharingEnabled;
    public final MediatorLiveData shouldShowWarning;
    public final MutableLiveData<ConsumableEvent<Boolean>> trackingToggleEvent;
    public final MutableLiveData trackingToggle;
    public final androidx.lifecycle.LiveData sharingEndTime;
    public final androidx.lifecycle.LiveData sharingEndTimeFallback;
    public final DateFormat timeFormat;
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat dateFormat;
    public final MediatorLiveData<String> sharingSummary;
    public final androidx.lifecycle.LiveData inProgressText;
    public final MutableLiveData<ConsumableEvent<Unit>> refreshTrigger;
    
    /**
     * user must not be null. settings may be null, which both helpers treat as a map that does not
     * require tracking.
     */
    public TrackMyLocationViewModel(User user, MapSettings settings, Application application) {
        this.user = user;
        this.context = application;
        TrackingManager trackingManager = user.trackingManager;
        StateFlow flow;
        // With no tracking manager, or a null preferences flow, isPaused falls back to a constant
        // true flow, matching the true default in sharingSummaryText.
        if (trackingManager == null || (flow = trackingManager.getPreferencesFlow()) == null) {
            flow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.TRUE);
        }
        this.isPaused = androidx.lifecycle.FlowLiveDataConversions.asLiveData(flow);
        TrackingManager trackingManager2 = user.trackingManager;
        StateFlow flow2;
        // In the same way, isUpgrading falls back to a constant false flow, matching that helper's
        // false default.
        if (trackingManager2 == null || (flow2 = trackingManager2.getSharingFlow()) == null) {
            flow2 = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        }
        this.isUpgrading = androidx.lifecycle.FlowLiveDataConversions.asLiveData(flow2);
        this.refreshTrigger = new MutableLiveData<>();
        // sharingEnabled has three sources, all given mode 0: trackingEnabledState, refreshTrigger
        // and raldetorTrackingEnabledState. Firing refreshTrigger, as LocationResultHandler does
        // on an idle result, prompts a recompute even when no setting changed.
        MediatorLiveData<Boolean> result0 = new MediatorLiveData<>();
        result0.addSource(androidx.lifecycle.FlowLiveDataConversions.asLiveData(user.getUserSettings().trackingEnabledState), 
                new SettingsUpdateForwarder(result0, this, settings, 0));
        result0.addSource(this.refreshTrigger, new OfflineSettingsForwarder(result0, this, settings, 0));
        result0.addSource(androidx.lifecycle.FlowLiveDataConversions.asLiveData(user.getUserSettings().raldetorTrackingEnabledState), 
                new TrackingStateObserver(result0, this, settings, 0));
        this.sharingEnabled = result0;
        // shouldShowWarning is true only when tracking is required for the user and
        // trackingEnabledState is false.
        this.shouldShowWarning = AuthSettings.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(user.getUserSettings().trackingEnabledState), new TrackingEnabledMapper(this));
        MutableLiveData<ConsumableEvent<Boolean>> result1 = new MutableLiveData<>();
        this.trackingToggleEvent = result1;
        // Both fields refer to the same MutableLiveData, so an event set through one is seen
        // through the other.
        this.trackingToggle = result1;
        this.sharingEndTime = androidx.lifecycle.FlowLiveDataConversions.asLiveData(user.getUserSettings().trackingEndTimeState);
        this.sharingEndTimeFallback = androidx.lifecycle.FlowLiveDataConversions.asLiveData(user.getUserSettings().raldetorTrackingEndTimeState);
        // Style 3 is DateFormat.SHORT, which gives a time such as "3:30 PM" in a US locale.
        this.timeFormat = DateFormat.getTimeInstance(3);
        // This pattern gives a month and day such as "Jan 5", using the default locale because
        // none is passed.
        this.dateFormat = new SimpleDateFormat("MMM d");
        // sharingSummary recomputes when any of five sources changes: sharingEnabled, both end
        // times, isPaused and isUpgrading.
        MediatorLiveData<String> result2 = new MediatorLiveData<>();
        result2.addSource(this.sharingEnabled, new MultiActionObserver(5, result2, this, settings));
        result2.addSource(this.sharingEndTime, new ResultObserver(result2, this, settings, 3));
        result2.addSource(this.sharingEndTimeFallback, new SettingsUpdateForwarder(result2, this, settings, 1));
        result2.addSource(this.isPaused, new OfflineSettingsForwarder(result2, this, settings, 1));
        result2.addSource(this.isUpgrading, new TrackingStateObserver(result2, this, settings, 1));
        this.sharingSummary = result2;
        this.inProgressText = androidx.lifecycle.FlowLiveDataConversions.asLiveData(user.getUserSettings().trackingShareLKLOnlyState);
    }

    /**
     * Returns the summary text, or null when no end time applies. A true sharing flow wins with
     * the upgrading message. Otherwise a true pause value, which is the default when there is no
     * manager, gives the paused message. Only when neither is true does the end time get
     * formatted.
     */
    public static final String sharingSummaryText(TrackMyLocationViewModel viewModel, MapSettings settings) {
        // These defaults match the constructor's fallback flows: not sharing, and paused.
        boolean sharingFlowValue = false;
        boolean pauseFlowValue = true;
        User user = viewModel.user;
        TrackingManager trackingManager = user.trackingManager;
        if (trackingManager != null) {
            StateFlow<Boolean> sharingFlow = trackingManager.getSharingFlow();
            if (sharingFlow != null) {
                sharingFlowValue = (Boolean) ((StateFlow) sharingFlow).getValue();
            }
        }
        TrackingManager trackingManager2 = user.trackingManager;
        if (trackingManager2 != null) {
            StateFlow<Boolean> preferenceFlow = trackingManager2.getPreferencesFlow();
            if (preferenceFlow != null) {
                pauseFlowValue = preferenceFlow.getValue().booleanValue();
            }
        }
        Context context = viewModel.context;
        if (sharingFlowValue) {
            return context.getString(R.string.upgrading_database);
        } else if (pauseFlowValue) {
            return context.getString(R.string.track_my_location_item_paused_message);
        } else {
            // Required or map-enforced tracking uses the fallback end time.
            Calendar calendar;
            // Unboxes the raldetor state, so a null value would throw here.
            if (ContextUtils.isTrackingRequired(user) || ((settings != null && MapSettingsKt.requiresTrackingWhenMapOpen(settings)) && (Boolean) user.getUserSettings().raldetorTrackingEnabledState.getValue())) {
                calendar = (Calendar) viewModel.sharingEndTimeFallback.getValue();
            } else {
                // If the user has not enabled tracking, calendar stays null and the method returns
                // null.
                calendar = (Boolean) user.getUserSettings().trackingEnabledState.getValue() ? (Calendar) viewModel.sharingEndTime.getValue() : null;
            }
            if (calendar == null) {
                return null;
            }
            
            String formattedDate;
            Instant endInstant = calendar.toInstant();
            
            // An end less than 24 hours away shows only the time: an end 3 hours away formats as
            // sharing_until_format with "3:30 PM". An end 30 hours away adds the date, such as
            // "Jan 6". Times already past also take the time-only branch.
            if (endInstant.isBefore(Instant.now().plus(24, ChronoUnit.HOURS))) {
                DateFormat timeFormat = viewModel.timeFormat;
                formattedDate = context.getString(R.string.sharing_until_format, timeFormat.format(calendar.getTime()));
            } else {
                SimpleDateFormat dateFormat = viewModel.dateFormat;
                formattedDate = context.getString(R.string.sharing_until_date_time_format, dateFormat.format(calendar.getTime()), 
                        viewModel.timeFormat.format(calendar.getTime()));
            }
            return formattedDate;
        }
    }

    /**
     * Sharing counts as enabled if tracking is required, if the map enforces it and the raldetor
     * state is on, or if the user enabled tracking.
     */
    public static final boolean isSharingEnabled(TrackMyLocationViewModel viewModel, MapSettings settings) {
        boolean isTrackedFlowValue;
        User user = viewModel.user;
        
        if (ContextUtils.isTrackingRequired(user)) {
            isTrackedFlowValue = true;
        } else {
            // With null settings, or a map that does not require tracking, only the user's own
            // trackingEnabledState decides.
            if (settings == null || !MapSettingsKt.requiresTrackingWhenMapOpen(settings)) {
                isTrackedFlowValue = false;
            }
            else {
                // Unboxing here throws if the raldetor state holds null.
                isTrackedFlowValue = (Boolean) user.getUserSettings().raldetorTrackingEnabledState.getValue();
            }
            // A true raldetor state decides the result. Otherwise the user setting decides, even
            // when the map requires tracking.
            if (isTrackedFlowValue) {
                isTrackedFlowValue = true;
            } else {
                isTrackedFlowValue = (Boolean) user.getUserSettings().trackingEnabledState.getValue();
            }
        }
        return isTrackedFlowValue;
    }
}
