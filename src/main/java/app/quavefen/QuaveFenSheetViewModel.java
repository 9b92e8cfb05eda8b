/*
 * Builds the whole GPS details sheet once, in the constructor: a title, a last-update text and a
 * fixed list of rows. Each text is a LiveData that listens to GnssServices.locationState and
 * recomputes from its latest value. Some rows wrap a DetailValue, which applies a lambda to the
 * current fix. Others wrap a MediatorLiveData fed by an observer that is handed this view model.
 * The static helpers each read the shared location state directly and format one value with this
 * view model's formats and resources. Switch events from the tracking row are re-emitted through
 * trackMyLocationEvents, and promptEvents starts empty.
 */
package app.quavefen;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.UserService;
import app.location2.GnssLocation;
import app.location2.GnssServices;
import app.location2.GnssUtilKt;
import app.location2.PositionFix;
import app.map.MapViewModel;
import app.picker.YesNoPromptInfo;
import app.portal.NmeaStringsKt;
import app.settings3.SettingsRepository;
import app.ui.ConsumableEvent;

import com.esri.account.User;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.fieldmaps.R;
import com.esri.offline.MapSettings;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The GPS details sheet (gps_details_fragment): the current location source as the title, the
 * time of its last fix as the subtitle, and the rows of the current fix, each recomputed on every
 * new location. A user with a tracking role also gets the track-my-location row.
 */
public final class QuaveFenSheetViewModel extends AndroidViewModel {
    public final MapViewModel mapViewModel;
    public final FloorFacility floorFacility;
    public final User user;
    public final SettingsRepository settingsRepository;
    /**
     * Formats the fix timestamp as a medium-style time in the default locale.
     */
    public final DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
    public final NumberFormat numberFormat = NumberFormat.getNumberInstance();
    public final DetailValue title;
    public final MediatorLiveData<String> lastUpdateText;
    public final MutableLiveData<List<FieldItem>> items;
    public final MediatorLiveData<ConsumableEvent<TrackMyLocationItemCheckedInfo>> trackMyLocationEvents;
    public final MutableLiveData<ConsumableEvent<YesNoPromptInfo>> promptEvents;

    public QuaveFenSheetViewModel(MapViewModel mapViewModel, FloorFacility floorFacility, Application application) {
        super(application);
        this.mapViewModel = mapViewModel;
        this.floorFacility = floorFacility;
        // The sheet cannot be built without a signed-in user; a null user stops construction with
        // IllegalArgumentException.
        User user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.user = user;
        this.settingsRepository = user.getUserSettings();
        // Caps every number on the sheet at two fraction digits, so for example 12.3456 is shown
        // as "12.35".
        this.numberFormat.setMaximumFractionDigits(2);
        // Falls back to the integrated provider label both when there is no fix and when the fix
        // has no source name.
        this.title = new DetailValue(fix -> fix != null && fix.getSourceName() != null ? fix.getSourceName()
                : application.getString(R.string.location_settings_location_provider_integrated));
        MediatorLiveData<String> lastUpdate = new MediatorLiveData<>();
        lastUpdate.addSource(GnssServices.locationState, new LocationStateObserver(lastUpdate, this, 1));
        this.lastUpdateText = lastUpdate;
        this.trackMyLocationEvents = new MediatorLiveData<>();
        this.promptEvents = new MutableLiveData<>();
        List<FieldItem> rows = new ArrayList<>();
        if (user.hasTrackingRole()) {
            MapSettings mapSettings = mapViewModel.getCollectionSettings().getMapSettings();
            TrackMyLocationViewModel trackItem = new TrackMyLocationViewModel(user, mapSettings, application);
            // Each switch change of the row reaches the sheet as the row and its checked state.
            this.trackMyLocationEvents.addSource(trackItem.trackingToggleEvent, event -> {
                // A null content is skipped, so only events that carry a value are forwarded. Each
                // one is wrapped in a new ConsumableEvent together with the row that raised it.
                Boolean checked = event.getContentIfNotHandled();
                if (checked != null) {
                    this.trackMyLocationEvents.setValue(new ConsumableEvent<>(new TrackMyLocationItemCheckedInfo(trackItem, checked)));
                }
            });
            rows.add(trackItem);
            // An empty placeholder row separates the tracking row from the rows of the fix.
            rows.add(EmptyFieldItem.INSTANCE);
        }
        MediatorLiveData<String> accuracy = new MediatorLiveData<>();
        accuracy.addSource(GnssServices.locationState, new ShareStatusObserver(accuracy, this, 0));
        // Takes the label as a plain string, while its value comes from the mediator above.
        rows.add(new GpsMutableFieldItem(application.getString(R.string.gps_details_horizontal_accuracy), accuracy));
        // A missing fix or a NaN value yields null instead of a formatted number.
        rows.add(new GpsMutableFieldItem(new MutableLiveData<>(application.getString(R.string.gps_details_vertical_accuracy)),
                new DetailValue(fix -> fix != null && !Double.isNaN(fix.getAltitude()) ? application.getString(R.string.gps_details_meters, numberFormat.format(fix.getAltitude())) : null)));
        // getAdjustedAltitude is called twice per refresh: once for the NaN check and once to
        // format the result.
        rows.add(new GpsMutableFieldItem(new MutableLiveData<>(application.getString(R.string.gps_details_altitude)),
                new DetailValue(fix -> fix != null && !Double.isNaN(GnssUtilKt.getAdjustedAltitude(fix)) ? application.getString(R.string.gps_details_meters, numberFormat.format(GnssUtilKt.getAdjustedAltitude(fix))) : null)));
        rows.add(new GpsMutableFieldItem(new MutableLiveData<>(application.getString(R.string.gps_details_satellites)),
                new DetailValue(fix -> fix != null ? String.valueOf(fix.getSatelliteCount()) : null)));
        // The speed is formatted into the speed template, so 1.5 becomes "1.5" inside that string.
        rows.add(new GpsMutableFieldItem(new MutableLiveData<>(application.getString(R.string.gps_details_speed)),
                new DetailValue(fix -> fix != null && !Double.isNaN(fix.getSpeed()) ? application.getString(R.string.gps_details_speed_value, numberFormat.format(fix.getSpeed())) : null)));
        MediatorLiveData<String> fixType = new MediatorLiveData<>();
        fixType.addSource(GnssServices.locationState, new ValueForwarder(fixType, this, 0));
        rows.add(new GpsMutableFieldItem(application.getString(R.string.gps_details_fix_type), fixType));
        MediatorLiveData<String> accuracyType = new MediatorLiveData<>();
        accuracyType.addSource(GnssServices.locationState, new StatusForwarder(accuracyType, this, 0));
        rows.add(new GpsMutableFieldItem(application.getString(R.string.gps_details_accuracy_type), accuracyType));
        MediatorLiveData<String> satellitesInView = new MediatorLiveData<>();
        satellitesInView.addSource(GnssServices.locationState, new ValueForwarder(satellitesInView, this, 1));
        rows.add(new GpsMutableFieldItem(application.getString(R.string.gps_details_satellites_in_view), satellitesInView));
        // The list is set only once; each row updates through its own LiveData, so this list is
        // never replaced here.
        this.items = new MutableLiveData<>(rows);
    }

    /** The horizontal accuracy of the current fix in meters, or null without a fix. */
    public static String formatAccuracy(QuaveFenSheetViewModel owner) {
        PositionFix fix = GnssServices.locationState.getValue();
        // Returns null when there is no fix or the value is NaN. Otherwise the number is rounded
        // to two decimals, so 0.456 becomes "0.46" inside the meters string.
        if (fix == null || Double.isNaN(fix.getVerticalAccuracy())) {
            return null;
        }
        return owner.getApplication().getString(R.string.gps_details_meters, owner.numberFormat.format(fix.getVerticalAccuracy()));
    }

    /** When the current fix was taken ("no location" without one); a stale fix says so. */
    public static String locationStatusText(QuaveFenSheetViewModel owner) {
        PositionFix fix = GnssServices.locationState.getValue();
        Application application = owner.getApplication();
        // A fix without a timestamp is treated the same as having no location.
        if (fix == null || fix.getTimeStamp() == null) {
            return application.getString(R.string.gps_details_no_location);
        }
        String time = owner.timeFormat.format(fix.getTimeStamp().getTime());
        // The same formatted time goes into either template; isStale only decides which template
        // is used.
        return application.getString(fix.isStale() ? R.string.gps_details_last_update_stale : R.string.gps_details_last_update, time);
    }

    /** The fix type of a receiver's (NMEA) fix, e.g. RTK fixed; null for other fixes. */
    public static String statusText(QuaveFenSheetViewModel owner) {
        PositionFix fix = GnssServices.locationState.getValue();
        // Only GnssLocation fixes that carry a fix type produce a label.
        if (!(fix instanceof GnssLocation) || ((GnssLocation) fix).fixType == null) {
            return null;
        }
        return NmeaStringsKt.fixTypeLabel(((GnssLocation) fix).fixType, owner.getApplication().getResources());
    }

    /** Which NMEA sentence a receiver's accuracy comes from; null for other fixes and when the receiver doesn't say. */
    public static String accuracyTypeString(QuaveFenSheetViewModel owner) {
        PositionFix fix = GnssServices.locationState.getValue();
        // UNKNOWN is treated like an absent accuracy type, so it also gives null.
        if (!(fix instanceof GnssLocation) || ((GnssLocation) fix).accuracyType == null || ((GnssLocation) fix).accuracyType == NmeaAccuracyType.UNKNOWN) {
            return null;
        }
        return NmeaStringsKt.accuracyTypeLabel(((GnssLocation) fix).accuracyType, owner.getApplication().getResources());
    }

    /** The satellites a receiver sees; null for other fixes. */
    public static String satellitesInViewText(QuaveFenSheetViewModel owner) {
        PositionFix fix = GnssServices.locationState.getValue();
        // For a GnssLocation this always returns a number, so zero satellites shows "0" rather
        // than null.
        return fix instanceof GnssLocation ? String.valueOf(((GnssLocation) fix).satellitesInView) : null;
    }

    /** A row value computed from the current fix, recomputed whenever a new fix arrives. */
    public static final class DetailValue extends MediatorLiveData<String> {
        public static final int version = 0;
        public final Function1<PositionFix, String> compute;

        public DetailValue(Function1<PositionFix, String> compute) {
            this.compute = compute;
            // The fix itself is ignored; any new location only triggers a refresh.
            addSource(GnssServices.locationState, fix -> refresh());
        }

        public final void refresh() {
            // Reads the current state rather than a delivered value. setValue must run on the main
            // thread.
            setValue(this.compute.invoke(GnssServices.locationState.getValue()));
        }
    }
}
