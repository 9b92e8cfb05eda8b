/*
 * Keeps the app's user settings in one SharedPreferences store and hands them out as plain getters
 * and setters and as coroutine StateFlows. The constructor builds one delegate per setting from a
 * preference key, a default and, for structured values, a kotlinx serializer, and each accessor
 * passes that delegate its entry from the PROPERTIES array. GPS devices and location profiles are
 * stored as whole serialized lists: the add, remove, replace and activate methods read the current
 * list and publish a rebuilt one. Tracking options that managed app restrictions can set ignore
 * writes while a restriction value exists. A measurement-unit change cascades into the distance
 * and area units, the unit system, the required accuracy unit and the streaming distance.
 */
package app.settings3;

import app.util.MapUtils;

import android.content.Context;
import android.content.RestrictionsManager;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.portal.LinearUnits;

import app.encoding.ViewModelScopeKt;

import app.extensions.ContextUtilsKt;

import app.alvevex.MapRequirement;

import app.location.LocationSourceType;

import app.maphost.LocationProfileProvider;

import app.util2.ContextUtils;

import app.restrictions.AppRestrictions;

import app.settings.AreaUnit;
import app.settings.CoordinatePrecision;
import app.settings.CoordinateUnit;
import app.settings.DistanceUnit;
import app.settings.MeasurementUnit;
import app.settings.StreamingInterval;

import tracking2.TracksDisplayRange;

import com.esri.account.settings.Favorite;
import com.esri.account.settings.MapState;
import com.esri.agsutilities.RecentSearch;
import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.InternalGpsDevice;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.fieldmaps.R;
import com.esri.offline.SyncGeodatabaseInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.KSerializer;

/**
 * Implements LocationProfileProvider through isActiveLocationProfile and getActiveLocationProfile,
 * both answered from the stored profile list. Every delegate below shares the single
 * SharedPreferences instance and the coroutine scope passed to the constructor.
 */
public final class SettingsRepository implements LocationProfileProvider {
    /**
     * Property references handed to the delegates, one per delegated setting, indexed by position.
     * Accessors look up their entry by a fixed index, for example 35 for distanceUnit and 36 for
     * areaUnit. Inserting an entry shifts every later index, so each accessor and the constructor
     * must be changed to match.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public boolean flag;
    /**
     * The single store behind every delegate. Setters that bypass a delegate (end times, LKL
     * options, required accuracy unit, default measurement units) write to it directly through
     * edit() and apply(). apply() updates the in-memory values at once and writes to disk in the
     * background.
     */
    public final SharedPreferences prefs;
    /**
     * Managed restriction value for useGooglePlayServices, read once at construction.
     * setTrackingUseGooglePlayServices rereads the live restriction instead of using this copy.
     */
    public final Boolean hasGooglePlayServices;
    /**
     * Wraps the RestrictionsManager. The LKL and Google Play services setters consult it first and
     * drop the write while a restriction value is present.
     */
    public final AppRestrictions restrictions;
    public final SharedPreferenceClassProperty hasMigratedV1Settings;
    private final SharedPreferenceClassProperty hasMigratedV1OfflineAreas;
    private final SharedPreferenceClassProperty currentMap;
    /**
     * Public and mutable. It starts as MapRequirement.None and no preference key backs it.
     */
    public MapRequirement mapRequirement;
    private final SharedPreferenceClassProperty mapSettingsOverrideMap;
    private final SharedPreferenceClassProperty layerFilters;
    public final SharedPreferenceConverterProperty directionsProviderOption;
    public final SharedPreferenceConverterProperty offsetProviderOption;
    public final SharedPreferenceSerializedProperty recentSearches;
    public final SharedPreferenceSerializedProperty syncGeodatabaseInfos;
    public final SharedPreferencesFlowSerializedProperty onDemandMapAreaCounts;
    public final SharedPreferenceSerializedProperty currentMapState;
    public final SharedPreferenceSerializedProperty markupLayerVisibility;
    public final SharedPreferenceSerializedProperty deletedTimeMap;
    public final SharedPreferenceFlowProperty simulatedGpsEnabled;
    /**
     * Read-only view of the flow behind the SimulatedGps key. Change it through
     * setSimulatedGpsEnabled, so that disabling also resets device activation.
     */
    public final StateFlow isSimulatedGpsEnabled;
    public final SharedPreferenceFlowProperty tcpIpGpsEnabled;
    /**
     * Unlike most flags here, this is the delegate's mutable flow itself rather than a read-only
     * view, so callers can write it directly. The host IP editable flag below works the same way.
     */
    public final MutableStateFlow<Boolean> isTcpIpGpsEnabled;
    public final SharedPreferenceFlowProperty tcpIpGpsHostIpEditable;
    public final MutableStateFlow<Boolean> isTcpIpGpsHostIpEditable;
    public final SharedPreferenceFlowProperty autoSyncEnabled;
    public final StateFlow isAutoSyncEnabled;
    private final SharedPreferenceFlowProperty trackingEnabled;
    /**
     * Read-only view of the TrackingEnabled flow; getTrackingEnabled unboxes its current value.
     */
    public final StateFlow<Boolean> trackingEnabledState;
    /**
     * Private so that writes go through setTrackingEndTime, which keeps the TrackingEndTime key in
     * step. It starts from that key, or null when the key is absent.
     */
    private final MutableStateFlow<Calendar> trackingEndTime;
    public final StateFlow<Calendar> trackingEndTimeState;
    /**
     * Fallback of 60, used when a null upload frequency is set.
     */
    public final int defaultUploadFrequency;
    /**
     * Holds null until a frequency is stored. setTrackingUploadLKLFrequency writes both this flow
     * and its key.
     */
    public final MutableStateFlow trackingUploadLKLFrequency;
    public final StateFlow trackingUploadLKLFrequencyState;
    /**
     * Null until a value is stored. A later null write puts false here and removes the key.
     */
    public final MutableStateFlow trackingShareLKLOnly;
    public final StateFlow<Boolean> trackingShareLKLOnlyState;
    /**
     * Null until a value is stored. A later null write puts true here and removes the key.
     */
    public final MutableStateFlow trackingUseGooglePlayServices;
    public final StateFlow trackingUseGooglePlayServicesState;
    public final SharedPreferenceEnumFlowProperty tracksToDisplay;
    public final StateFlow tracksToDisplayState;
    /** Whether the user hides the tracks layer on the map; nothing hides it yet, so tracks show. */
    public final StateFlow<Boolean> tracksHidden = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final SharedPreferenceFlowProperty useSmartRendering;
    public final StateFlow useSmartRenderingState;
    public final SharedPreferenceFlowProperty inAppCameraEnabled;
    public final StateFlow isInAppCameraEnabled;
    public final SharedPreferenceEnumFlowProperty popupAttachmentSize;
    public final StateFlow popupAttachmentSizeState;
    public final SharedPreferenceFlowProperty trackingBatteryOptimizationEnabled;
    public final StateFlow<Boolean> trackingBatteryOptimizationEnabledState;
    /**
     * Starts null. liveLocationState is this same flow object rather than a read-only view, so a
     * write through either name is seen by both. The buffer pair below is built the same way.
     */
    public final MutableStateFlow liveLocation;
    public final MutableStateFlow liveLocationState;
    public final MutableStateFlow liveLocationBuffer;
    public final MutableStateFlow liveLocationBufferState;
    /**
     * Lazy holders. Each flow is created by its provider object on the first getValue() call, not
     * in the constructor.
     */
    public final kotlin.Lazy mutableRequiredAccuracyUnit;
    public final kotlin.Lazy requiredAccuracyUnit;
    public final kotlin.Lazy mutableRequiredAccuracy;
    public final kotlin.Lazy requiredAccuracy;
    public final SharedPreferenceFlowProperty averagingLocationCount;
    public final StateFlow averagingLocationCountState;
    /**
     * Created on first access. setMeasurementUnit writes the mutable flow after reloading the
     * StreamingDistance key.
     */
    public final kotlin.Lazy mutableStreamingDistance;
    public final kotlin.Lazy streamingDistance;
    public final SharedPreferenceFlowProperty streamingTime;
    public final StateFlow streamingTimeState;
    public final SharedPreferenceEnumFlowProperty streamingIntervalOption;
    public final StateFlow streamingIntervalOptionState;
    public final SharedPreferenceFlowProperty requiredAccuracy95Confidence;
    public final StateFlow is95ConfidenceEnabled;
    public final SharedPreferenceFlowProperty averagingEnabled;
    public final StateFlow isAveragingEnabled;
    public final SharedPreferenceFlowProperty showRelatedTypes;
    public final StateFlow showRelatedTypesState;
    public final SharedPreferenceFlowProperty snappingEnabled;
    public final StateFlow snappingEnabledState;
    /**
     * Both are built from delegates that are not kept as fields, so tolerance and scale have no
     * setter here. Their defaults are 20 and 10000.
     */
    public final StateFlow snappingToleranceState;
    public final StateFlow snappingScaleState;
    public final SharedPreferenceConverterProperty measurementUnit;
    /**
     * Current metric or imperial choice. It is seeded at construction from isMetricUnits, and
     * setMeasurementUnit updates it only when that result flips.
     */
    public final MutableStateFlow unitSystem;
    public final StateFlow unitSystemState;
    public final SharedPreferenceConverterProperty coordinatesUnit;
    public final SharedPreferenceConverterProperty coordinatePrecision;
    public final SharedPreferenceConverterProperty distanceUnit;
    public final SharedPreferenceConverterProperty areaUnit;
    private final SharedPreferenceSerializedProperty favorites;
    public final SharedPreferencesFlowSerializedProperty gpsDevices;
    /**
     * Read-only view of the same flow that getGpsDevicesState returns. Every list method reads
     * this view and writes a whole new list to the mutable flow.
     */
    public final StateFlow gpsDeviceList;
    public final SharedPreferencesFlowSerializedProperty locationProfiles;
    /**
     * Read-only view of the flow returned by getLocationProfilesState; profile methods read here
     * and write there.
     */
    public final StateFlow locationProfileList;
    public final SharedPreferenceFlowProperty syncOnCellular;
    public final StateFlow syncOnCellularState;
    public final SharedPreferenceFlowProperty downloadOnCellular;
    public final StateFlow downloadOnCellularState;
    public final SharedPreferenceClassProperty shouldTrackMapCount;
    /**
     * In memory only. It starts false with each instance, and setRaldetorTrackingEnabled writes no
     * key, unlike the raldetor end time.
     */
    public final MutableStateFlow raldetorTrackingEnabled;
    public final StateFlow<Boolean> raldetorTrackingEnabledState;
    /**
     * Starts from the RaldetorTrackingEndTime key. Write it through setRaldetorTrackingEndTime so
     * the key follows.
     */
    public final MutableStateFlow<Calendar> raldetorTrackingEndTime;
    public final StateFlow<Calendar> raldetorTrackingEndTimeState;

    static {
        // MutablePropertyReference1Impl entries belong to read/write settings.
        // PropertyReference1Impl entries belong to flow delegates exposed only as a
        // MutableStateFlow getter. The array size of 43 must cover the last index used, 42.
        KProperty[] properties = new KProperty[43];
        properties[0] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "hasMigratedV1Settings", "getHasMigratedV1Settings()Z", 0);
        properties[1] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "hasMigratedV1OfflineAreas", "getHasMigratedV1OfflineAreas()Z", 0);
        properties[2] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "currentMap", "getCurrentMap()Ljava/lang/String;", 0);
        properties[3] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "mapSettingsOverrideMap", "getMapSettingsOverrideMap()Ljava/lang/String;", 0);
        properties[4] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "layerFilters", "getLayerFilters()Ljava/lang/String;", 0);
        properties[5] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "directionsProviderOption",
                "getDirectionsProviderOption()Lcom/esri/account/settings/DirectionsProviderOption;", 0);
        properties[6] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "offsetProviderOption",
                "getOffsetProviderOption()Lcom/esri/account/settings/OffsetProviderOption;", 0);
        properties[7] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "recentSearches", "getRecentSearches()Ljava/util/List;", 0);
        properties[8] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "syncGeodatabaseInfos", "getSyncGeodatabaseInfos()Ljava/util/List;", 0);
        properties[9] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "onDemandMapAreaCounts",
                "getOnDemandMapAreaCounts()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[10] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "currentMapState", "getCurrentMapState()Lkotlin/Pair;", 0);
        properties[11] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "markupLayerVisibility", "getMarkupLayerVisibility()Ljava/util/Map;", 0);
        properties[12] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "deletedTimeMap", "getDeletedTimeMap()Ljava/util/Map;", 0);
        properties[13] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_isSimulatedGpsEnabled",
                "get_isSimulatedGpsEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[14] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_isTcpIpGpsEnabled",
                "get_isTcpIpGpsEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[15] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_isTcpIpGpsHostIpEditable",
                "get_isTcpIpGpsHostIpEditable()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[16] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_isAutoSyncEnabled",
                "get_isAutoSyncEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[17] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_isTrackingEnabled",
                "get_isTrackingEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[18] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_tracksToDisplay",
                "get_tracksToDisplay()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[19] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_useSmartRendering",
                "get_useSmartRendering()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[20] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_isInAppCameraEnabled",
                "get_isInAppCameraEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[21] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_popupAttachmentSize",
                "get_popupAttachmentSize()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[22] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_isTrackingBatteryOptimizationEnabled",
                "get_isTrackingBatteryOptimizationEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[23] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_averagingLocationCount",
                "get_averagingLocationCount()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[24] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_streamingTime",
                "get_streamingTime()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[25] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_streamingIntervalOption",
                "get_streamingIntervalOption()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[26] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_is95ConfidenceEnabled",
                "get_is95ConfidenceEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[27] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_isAveragingEnabled",
                "get_isAveragingEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[28] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_showRelatedTypes",
                "get_showRelatedTypes()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[29] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_isSnappingEnabled",
                "get_isSnappingEnabled()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[30] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_snappingTolerance",
                "get_snappingTolerance()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[31] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_snappingScale",
                "get_snappingScale()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[32] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "measurementUnit",
                "getMeasurementUnit()Lcom/esri/account/settings/units/MeasurementUnit;", 0);
        properties[33] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "coordinatesUnit",
                "getCoordinatesUnit()Lcom/esri/account/settings/units/CoordinatesUnit;", 0);
        properties[34] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "coordinatePrecision",
                "getCoordinatePrecision()Lcom/esri/account/settings/units/CoordinatePrecision;", 0);
        properties[35] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "distanceUnit",
                "getDistanceUnit()Lcom/esri/account/settings/units/DistanceUnit;", 0);
        properties[36] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "areaUnit", "getAreaUnit()Lcom/esri/account/settings/units/AreaUnit;", 0);
        properties[37] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "favorites", "getFavorites()Ljava/util/List;", 0);
        properties[38] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_gpsDevices", "get_gpsDevices()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[39] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_locationProfiles",
                "get_locationProfiles()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[40] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_isSyncOnCellular",
                "get_isSyncOnCellular()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[41] = new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_isDownloadOnCellular",
                "get_isDownloadOnCellular()Lkotlinx/coroutines/flow/MutableStateFlow;", 0);
        properties[42] = new kotlin.jvm.internal.MutablePropertyReference1Impl(SettingsRepository.class, "shouldTrackMapCount", "getShouldTrackMapCount()Z", 0);
        PROPERTIES = properties;
    }

    // Bit 1 of the mask keeps the device's active flag, bit 2 keeps its antenna height.
    public static GpsDevice copyGpsDevice(SettingsRepository settingsRepository, GpsDevice gpsDevice, boolean active, float antennaHeight, int mask) {
        // Mask example: activateGpsDevice passes 2, so each device keeps its own height while the
        // given active value applies. replaceGpsDevice passes 3, so both values come from the
        // device and the false and 0.0f arguments are ignored.
        if ((mask & 1) != 0) {
            active = gpsDevice.isActive();
        }
        if ((mask & 2) != 0) {
            antennaHeight = gpsDevice.getAntennaHeight();
        }
        // Fails with NullPointerException on a null repository before any copy is made.
        settingsRepository.getClass();
        // Dispatches on the concrete subtype and returns a new object of that subtype carrying the
        // chosen height and active flag. The list entry passed in is left as it was.
        if (gpsDevice instanceof InternalGpsDevice) {
            return InternalGpsDevice.copy$default((InternalGpsDevice) gpsDevice, antennaHeight, active, 1);
        }
        if (gpsDevice instanceof BluetoothGpsDevice) {
            // Built with the constructor instead of a copy helper. Only name and address are
            // carried over, alongside the new height and flag, and both are checked non-null
            // first.
            BluetoothGpsDevice bluetoothGpsDevice = (BluetoothGpsDevice) gpsDevice;
            String name = bluetoothGpsDevice.name;
            Intrinsics.checkNotNullParameter(name, "name");
            String address = bluetoothGpsDevice.address;
            Intrinsics.checkNotNullParameter(address, "address");
            return new BluetoothGpsDevice(name, antennaHeight, active, address);
        }
        if (gpsDevice instanceof SimulatedGpsDevice) {
            return SimulatedGpsDevice.copy$default((SimulatedGpsDevice) gpsDevice, antennaHeight, active, 1048569);
        }
        if (gpsDevice instanceof SimulatedIpsDevice) {
            return SimulatedIpsDevice.copy$default((SimulatedIpsDevice) gpsDevice, antennaHeight, active, 249);
        }
        if (gpsDevice instanceof GpxSimulatedGpsDevice) {
            return GpxSimulatedGpsDevice.copy$default((GpxSimulatedGpsDevice) gpsDevice, antennaHeight, active, 25);
        }
        if (gpsDevice instanceof TcpIpGpsDevice) {
            return TcpIpGpsDevice.copy$default((TcpIpGpsDevice) gpsDevice, antennaHeight, active, 7);
        }
        // Reached for any GpsDevice subtype not listed above, so a new subtype needs its own
        // branch here.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Writes the chosen unit to the DefaultMeasurementUnits key, which
     * getMeasurementUnitPreference reads, not to the key behind measurementUnit. It returns at
     * once when that preference already holds the value. Example: measurementUnit is Automatic,
     * the preference is Metric, and a non-metric value arrives. isMetricUnits goes from true to
     * false, so the distance and area units reset to Automatic and unitSystem becomes IMPERIAL.
     */
    public final void setMeasurementUnit(MeasurementUnit value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (getMeasurementUnitPreference() == value) {
            return;
        }
        MeasurementUnit automatic = MeasurementUnit.Automatic;
        SharedPreferences sharedPreferences = this.prefs;
        MutableStateFlow unitSystem = this.unitSystem;
        // Automatic is never written as the preference; it only falls through to the accuracy and
        // streaming refresh below.
        if (value != automatic) {
            // Captured before the write because isMetricUnits rereads the preference. Afterwards,
            // only a flip in the result triggers the resets.
            boolean wasMetric = isMetricUnits();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString(PreferenceKey.DefaultMeasurementUnits.getValue(), value.getId());
            editor.apply();
            // isMetricUnits consults the preference only while measurementUnit is Automatic. With
            // any explicit measurementUnit, this comparison never differs and nothing is reset.
            if (wasMetric != isMetricUnits()) {
                DistanceUnit automaticDistance = DistanceUnit.Automatic;
                Intrinsics.checkNotNullParameter(automaticDistance, "<set-?>");
                // Explicit distance and area choices drop back to Automatic so that they follow
                // the new system.
                this.distanceUnit.setValue(this, PROPERTIES[35], automaticDistance);
                AreaUnit automaticArea = AreaUnit.Automatic;
                Intrinsics.checkNotNullParameter(automaticArea, "<set-?>");
                this.areaUnit.setValue(this, PROPERTIES[36], automaticArea);
                unitSystem.setValue(isMetricUnits() ? UnitSystem.METRIC : UnitSystem.IMPERIAL);
            }
        }
        // Runs on every call past the early return, Automatic included, using the possibly updated
        // unit system. The streaming distance flow is then reloaded from its key. The default is
        // 3.0 m when metric and 10 ft (3.048 m) otherwise.
        convertRequiredAccuracyUnit((UnitSystem) unitSystem.getValue());
        ((MutableStateFlow) this.mutableStreamingDistance.getValue())
                .setValue(extensions.SharedPreferencesExtensions.getDouble(sharedPreferences, PreferenceKey.StreamingDistance.getValue(),
                        isMetricUnits() ? 3.0 : LinearUnits.getFeet().toMeters(10.0)));
    }

    /**
     * Updates the flow first, then the key. A Calendar is stored as epoch milliseconds, and null
     * removes the key, which the constructor then reads back as null.
     */
    public final void setRaldetorTrackingEndTime(Calendar calendarEndTime) {
        this.raldetorTrackingEndTime.setValue(calendarEndTime);
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        if (calendarEndTime != null) {
            editor.putLong(PreferenceKey.RaldetorTrackingEndTime.getValue(), calendarEndTime.getTimeInMillis());
        } else {
            editor.remove(PreferenceKey.RaldetorTrackingEndTime.getValue());
        }
        editor.apply();
    }

    /**
     * Changes only the in-memory flow. No preference key is written, so a new instance starts
     * false.
     */
    public final void setRaldetorTrackingEnabled(boolean enabled) {
        this.raldetorTrackingEnabled.setValue(Boolean.valueOf(enabled));
    }

    /**
     * Sets the HasMigratedSettings key to true; no method here sets it back.
     */
    public final void markMigratedV1Settings() {
        this.hasMigratedV1Settings.setValue(this, Boolean.TRUE, PROPERTIES[0]);
    }

    /**
     * Writes the SimulatedGps flow through its delegate. Turning it off also calls
     * deactivateGpsDevices; turning it on activates nothing.
     */
    public final void setSimulatedGpsEnabled(boolean enabled) {
        this.simulatedGpsEnabled.getValue(this, PROPERTIES[13]).setValue(Boolean.valueOf(enabled));
        if (!enabled) {
            deactivateGpsDevices();
        }
    }

    /**
     * Updates the unit flow and stores the unit under RequiredAccuracyUnit as the id string from
     * toUnitValueId. convertRequiredAccuracyUnit calls this only when the unit actually changes.
     * The required accuracy value itself is left as stored.
     */
    public final void setRequiredAccuracyUnit(LinearUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        ((MutableStateFlow) this.mutableRequiredAccuracyUnit.getValue()).setValue(unit);
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString(PreferenceKey.RequiredAccuracyUnit.getValue(), LinearUnitUtilKt.toUnitValueId(unit));
        editor.apply();
    }

    /**
     * Same contract as the raldetor end time: null removes the key, and any other value is
     * stored as epoch milliseconds.
     */
    public final void setTrackingEndTime(Calendar calendarEndTime) {
        // The flow changes before the key, and apply() updates the in-memory preferences at once,
        // so readers of either see the new end time.
        this.trackingEndTime.setValue(calendarEndTime);
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        if (calendarEndTime != null) {
            editor.putLong(PreferenceKey.TrackingEndTime.getValue(), calendarEndTime.getTimeInMillis());
        } else {
            editor.remove(PreferenceKey.TrackingEndTime.getValue());
        }
        editor.apply();
    }

    /** The current tracking session; null (as tracking starts) clears it, so the next tracking runs in a new session. */
    private final MutableStateFlow<String> trackingSession = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    /**
     * In memory only; no key is written.
     */
    public final void setTrackingSession(String session) {
        this.trackingSession.setValue(session);
    }

    /**
     * Writes the flow at PROPERTIES[17], the one trackingEnabledState exposes.
     */
    public final void setTrackingEnabled(boolean enabled) {
        this.trackingEnabled.getValue(this, PROPERTIES[17]).setValue(Boolean.valueOf(enabled));
    }

    /** Stores the auto sync switch (the profile screen's row). */
    public final void setAutoSyncEnabled(boolean enabled) {
        // Writes the flow at PROPERTIES[16], which isAutoSyncEnabled exposes read-only.
        this.autoSyncEnabled.getValue(this, PROPERTIES[16]).setValue(Boolean.valueOf(enabled));
    }

    /**
     * Snapshot of trackingEnabledState at the moment of the call.
     */
    public final boolean getTrackingEnabled() {
        return (Boolean) this.trackingEnabledState.getValue();
    }

    /**
     * Current end time, or null when none has been set or stored.
     */
    public final Calendar getTrackingEndTime() {
        return (Calendar) this.trackingEndTime.getValue();
    }

    /**
     * Backed by the MigratedOfflineAreas key, default false.
     */
    public final boolean getHasMigratedV1OfflineAreas() {
        return (Boolean) this.hasMigratedV1OfflineAreas.getValue(this, PROPERTIES[1]);
    }

    public final void setHasMigratedV1OfflineAreas(boolean migrated) {
        this.hasMigratedV1OfflineAreas.setValue(this, Boolean.valueOf(migrated), PROPERTIES[1]);
    }

    /**
     * Backed by the CurrentMap key; an empty string when no map is stored.
     */
    public final String getCurrentMap() {
        return (String) this.currentMap.getValue(this, PROPERTIES[2]);
    }

    /**
     * Does nothing while the locationSharingShareLKLOnly restriction returns a value, so a managed
     * setting is not overwritten here. A null argument removes the stored key and puts false in
     * the flow. Otherwise the flow and the key both take the given value.
     */
    public final void setTrackingShareLKLOnly(Boolean shareLKLOnly) {
        if (ContextUtilsKt.getRestrictionFlag((RestrictionsManager) this.restrictions.restrictionsManager, "locationSharingShareLKLOnly") != null) {
            return;
        }
        this.trackingShareLKLOnly.setValue(shareLKLOnly == null ? Boolean.FALSE : shareLKLOnly);
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        if (shareLKLOnly != null) {
            editor.putBoolean(PreferenceKey.TrackingShareLKLOnly.getValue(), shareLKLOnly.booleanValue());
        } else {
            editor.remove(PreferenceKey.TrackingShareLKLOnly.getValue());
        }
        editor.apply();
    }

    /**
     * Ignored while the restrictions report an upload frequency. Null removes the stored key and
     * puts defaultUploadFrequency (60) in the flow. Any other value, zero or negative included, is
     * stored as given.
     */
    public final void setTrackingUploadLKLFrequency(Integer uploadInterval) {
        if (this.restrictions.getTrackingUploadFrequency() != null) {
            return;
        }
        this.trackingUploadLKLFrequency.setValue(uploadInterval == null ? Integer.valueOf(this.defaultUploadFrequency) : uploadInterval);
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        if (uploadInterval != null) {
            editor.putInt(PreferenceKey.TrackingUploadLKLFrequency.getValue(), uploadInterval.intValue());
        } else {
            editor.remove(PreferenceKey.TrackingUploadLKLFrequency.getValue());
        }
        editor.apply();
    }

    /**
     * Ignored while the useGooglePlayServices restriction returns a value. Null removes the key
     * and puts true in the flow; any other value is written to both.
     */
    public final void setTrackingUseGooglePlayServices(Boolean useGooglePlayServices) {
        if (ContextUtilsKt.getRestrictionFlag((RestrictionsManager) this.restrictions.restrictionsManager, "useGooglePlayServices") != null) {
            return;
        }
        this.trackingUseGooglePlayServices.setValue(useGooglePlayServices == null ? Boolean.TRUE : useGooglePlayServices);
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        if (useGooglePlayServices != null) {
            editor.putBoolean(PreferenceKey.TrackingUseGooglePlayServices.getValue(), useGooglePlayServices.booleanValue());
        } else {
            editor.remove(PreferenceKey.TrackingUseGooglePlayServices.getValue());
        }
        editor.apply();
    }

    /**
     * Swaps the required accuracy unit for its counterpart in the target system and saves it only
     * when it changes. Example: FEET with METRIC gives meters, CENTIMETERS with IMPERIAL gives
     * inches, and METERS with METRIC stays as it is.
     */
    public final void convertRequiredAccuracyUnit(UnitSystem unitSystem) {
        LinearUnit linearUnit = (LinearUnit) getRequiredAccuracyUnitFlow().getValue();
        LinearUnitId linearUnitId = linearUnit.getLinearUnitId();
        // WhenMappings turns the unit id into a number from 1 to 4. A null id yields -1 and any
        // unmapped id reads 0 from the table; both keep the current unit.
        int index = linearUnitId == null ? -1 : WhenMappings.$SwitchMap$com$esri$arcgisruntime$geometry$LinearUnitId[linearUnitId.ordinal()];
        LinearUnit converted;
        // Inches and feet switch to centimeters and meters whenever the target is not IMPERIAL.
        // Centimeters and meters switch to inches and feet whenever it is not METRIC.
        if (index == 1) {
            converted = unitSystem != UnitSystem.IMPERIAL ? LinearUnits.getCentimeters() : linearUnit;
        } else if (index == 2) {
            converted = unitSystem != UnitSystem.IMPERIAL ? LinearUnits.getMeters() : linearUnit;
        } else if (index == 3) {
            converted = unitSystem != UnitSystem.METRIC ? LinearUnits.getInches() : linearUnit;
        } else if (index == 4 && unitSystem != UnitSystem.METRIC) {
            converted = LinearUnits.getFeet();
        } else {
            converted = linearUnit;
        }
        // An unchanged unit leads to no preference write.
        if (!Intrinsics.areEqual(linearUnit, converted)) {
            setRequiredAccuracyUnit(converted);
        }
    }

    /**
     * Rebuilds the device list in order. Every entry whose name equals originalName is replaced
     * with a copy of modifiedGpsDevice that keeps its own active flag and antenna height (mask 3).
     * Matching uses originalName, so a device renamed in modifiedGpsDevice is still found under
     * its old name. With no match the contents are unchanged, though a new list is still set.
     */
    public final void replaceGpsDevice(String originalName, GpsDevice modifiedGpsDevice) {
        Intrinsics.checkNotNullParameter(originalName, "originalName");
        Intrinsics.checkNotNullParameter(modifiedGpsDevice, "modifiedGpsDevice");
        MutableStateFlow<List<GpsDevice>> gpsDevicesState = getGpsDevicesState();
        Iterable value = (Iterable) this.gpsDeviceList.getValue();
        // collectionSizeOrDefault presizes the list to the source size, or to 10 when the source
        // is not a Collection.
        ArrayList<GpsDevice> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10));
        for (GpsDevice gpsDevice : (Iterable<GpsDevice>) value) {
            if (Intrinsics.areEqual(gpsDevice.getName(), originalName)) {
                gpsDevice = copyGpsDevice(this, modifiedGpsDevice, false, 0.0f, 3);
            }
            list.add(gpsDevice);
        }
        gpsDevicesState.setValue(list);
    }

    /**
     * Checks the stored directions provider against what this device offers: AlwaysAsk plus
     * companion.listAvailableOptions(context). A stored option missing from that list is replaced
     * with AlwaysAsk, and the result is always written back. Example: a stored option whose
     * provider is no longer listed becomes AlwaysAsk.
     */
    public final void loadLocationProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DirectionProviderOption.DirectionProviderOptionConverter companion = DirectionProviderOption.Companion;
        companion.getClass();
        DirectionProviderOption directionsProviderOption = DirectionProviderOption.AlwaysAsk;
        Collection defaults = (Collection) kotlin.collections.CollectionsKt.listOf(directionsProviderOption);
        List options = kotlin.collections.CollectionsKt.plus(defaults, (Iterable) companion.listAvailableOptions(context));
        DirectionProviderOption current = getDirectionsProviderOption2();
        if (!options.contains(current)) {
            current = null;
        }
        if (current != null) {
            directionsProviderOption = current;
        }
        Intrinsics.checkNotNullParameter(directionsProviderOption, "<set-?>");
        this.directionsProviderOption.setValue(this, PROPERTIES[5], directionsProviderOption);
    }

    /**
     * Compares with equals against getActiveLocationProfile, so when no profile is flagged active
     * the default profile counts as the active one.
     */
    @Override
    public final boolean isActiveLocationProfile(LocationProfile locationProfile) {
        return Intrinsics.areEqual(locationProfile, getActiveLocationProfile());
    }

    /**
     * Returns the first profile flagged active, in list order. Otherwise it falls back to
     * getDefaultLocationProfile, which throws IllegalStateException when no Default-type profile
     * exists either.
     */
    @Override
    public final LocationProfile getActiveLocationProfile() {
        Object next;
        Iterator iterator = ((Iterable) this.locationProfileList.getValue()).iterator();
        while (true) {
            if (iterator.hasNext()) {
                next = iterator.next();
                if (((LocationProfile) next).isActive) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        LocationProfile locationProfile = (LocationProfile) next;
        return locationProfile == null ? getDefaultLocationProfile() : locationProfile;
    }

    /**
     * Upserts by name. An existing device with the same name is replaced through replaceGpsDevice;
     * otherwise the device is appended. It is then activated, but activateGpsDevice matches
     * entries with equals rather than by name, so the stored entry must equal the argument to
     * become active.
     */
    public final void saveGpsDevice(GpsDevice gpsDevice) {
        Object next;
        Iterator iterator = ((Iterable) this.gpsDeviceList.getValue()).iterator();
        while (true) {
            if (iterator.hasNext()) {
                next = iterator.next();
                if (Intrinsics.areEqual(((GpsDevice) next).getName(), gpsDevice.getName())) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        if (next != null) {
            replaceGpsDevice(gpsDevice.getName(), gpsDevice);
        } else {
            addGpsDevice(gpsDevice);
        }
        activateGpsDevice(gpsDevice);
    }

    /**
     * Appends without checking names, so two entries can share a name. saveGpsDevice is the path
     * that looks for an existing name first.
     */
    public final void addGpsDevice(GpsDevice gpsDevice) {
        Intrinsics.checkNotNullParameter(gpsDevice, "GpsDevice");
        getGpsDevicesState().setValue(kotlin.collections.CollectionsKt.plus((Collection) this.gpsDeviceList.getValue(), gpsDevice));
    }

    /**
     * Appends with no duplicate or active-flag checks. A profile added as active can sit beside
     * another active one, and getActiveLocationProfile then returns whichever comes first.
     */
    public final void addLocationProfile(LocationProfile locationProfile) {
        getLocationProfilesState().setValue(kotlin.collections.CollectionsKt.plus((Collection) this.locationProfileList.getValue(), locationProfile));
    }

    /**
     * Formats stringFormat with 1, 2 and so on up to 100, and returns the first result not already
     * used as a device name. Null means all 100 candidates are taken. Example: if the candidates
     * for 1 and 2 are in use, the one formatted with 3 is returned.
     */
    public final String generateUniqueDeviceName(Resources resources, int stringFormat) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        for (int i = 1; i < 101; i++) {
            String string = resources.getString(stringFormat, Integer.valueOf(i));
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(stringFormat, i)");
            Iterable iterable = (Iterable) this.gpsDeviceList.getValue();
            boolean taken = false;
            // An empty Collection skips the scan, so the first candidate is returned at once.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator iterator = iterable.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    if (Intrinsics.areEqual(((GpsDevice) iterator.next()).getName(), string)) {
                        taken = true;
                        break;
                    }
                }
            }
            if (!taken) {
                return string;
            }
        }
        return null;
    }

    /**
     * First device whose isActive() is true, in list order, or null when none is active, for
     * example after removeGpsDevice drops the active one.
     */
    public final GpsDevice getActiveGpsDevice() {
        Object next;
        Iterator iterator = ((Iterable) this.gpsDeviceList.getValue()).iterator();
        while (true) {
            if (iterator.hasNext()) {
                next = iterator.next();
                if (((GpsDevice) next).isActive()) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        return (GpsDevice) next;
    }

    /**
     * Reads the AreaUnits key through its delegate; default Automatic.
     */
    public final AreaUnit getAreaUnit2() {
        return (AreaUnit) this.areaUnit.getValue(this, PROPERTIES[36]);
    }

    /**
     * Reads the CoordinatePrecision key; default SixDecimalPlaces.
     */
    public final CoordinatePrecision getCoordinatePrecision2() {
        return (CoordinatePrecision) this.coordinatePrecision.getValue(this, PROPERTIES[34]);
    }

    /**
     * Scans the full profile list for the first entry of type Default. The seeded default list
     * holds one, but removeLocationProfile can drop it, after which this throws
     * IllegalStateException.
     */
    public final LocationProfile getDefaultLocationProfile() {
        Object next;
        Iterator iterator = ((Iterable) getLocationProfilesState().getValue()).iterator();
        while (true) {
            if (iterator.hasNext()) {
                next = iterator.next();
                if (((LocationProfile) next).type == LocationSourceType.Default) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        if (next == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        return (LocationProfile) next;
    }

    /**
     * Reads the DefaultMeasurementUnits key with Metric's id as the default, which is also used if
     * the stored string is null, and maps the id back with findById. setMeasurementUnit writes
     * this key.
     */
    public final MeasurementUnit getMeasurementUnitPreference() {
        MeasurementUnit.MeasurementUnitConverter measurementUnitConverter = MeasurementUnit.Companion;
        String value = PreferenceKey.DefaultMeasurementUnits.getValue();
        String id = MeasurementUnit.Metric.getId();
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullParameter(prefs, "<this>");
        Intrinsics.checkNotNullParameter(value, "key");
        Intrinsics.checkNotNullParameter(id, "default");
        String string = prefs.getString(value, id);
        if (string != null) {
            id = string;
        }
        measurementUnitConverter.getClass();
        return MeasurementUnit.MeasurementUnitConverter.findById(id);
    }

    /**
     * Stored directions provider option, default AlwaysAsk. loadLocationProvider checks it against
     * the options that are available.
     */
    public final DirectionProviderOption getDirectionsProviderOption2() {
        return (DirectionProviderOption) this.directionsProviderOption.getValue(this, PROPERTIES[5]);
    }

    /**
     * DistanceUnits key, default Automatic. setMeasurementUnit resets it to Automatic when the
     * metric result flips.
     */
    public final DistanceUnit getDistanceUnit2() {
        return (DistanceUnit) this.distanceUnit.getValue(this, PROPERTIES[35]);
    }

    /**
     * MeasurementUnits key, default Automatic. Its delegate was built with a
     * UnitSystemChangeListener.
     */
    public final MeasurementUnit getMeasurementUnit2() {
        return (MeasurementUnit) this.measurementUnit.getValue(this, PROPERTIES[32]);
    }

    /**
     * OffsetProviderOption key, default OffsetProvider.None.
     */
    public final OffsetProvider getOffsetProviderOption2() {
        return (OffsetProvider) this.offsetProviderOption.getValue(this, PROPERTIES[6]);
    }

    /**
     * Read-only flow of the required accuracy unit. Reading it forces the lazy provider to build
     * the flow.
     */
    public final StateFlow<LinearUnit> getRequiredAccuracyUnitFlow() {
        return (StateFlow) this.requiredAccuracyUnit.getValue();
    }

    /**
     * The stored required accuracy, in meters.
     */
    public final StateFlow<Double> getRequiredAccuracyState() {
        // Forces the lazy on the first call; later calls return the same flow.
        return (StateFlow) this.requiredAccuracy.getValue();
    }

    /**
     * The stored streaming distance, in meters.
     */
    public final StateFlow<Double> getStreamingDistanceSource() {
        // Forces the lazy on the first call; later calls return the same flow.
        return (StateFlow) this.streamingDistance.getValue();
    }

    /**
     * The id of the map whose settings no longer override the stored ones, or null.
     */
    public final String getMapSettingsOverrideMap() {
        // MapSettingsOverrideMap key with a null default, so null when nothing is stored.
        return (String) this.mapSettingsOverrideMap.getValue(this, PROPERTIES[3]);
    }

    public final void setMapSettingsOverrideMap(String mapId) {
        this.mapSettingsOverrideMap.setValue(this, mapId, PROPERTIES[3]);
    }

    /**
     * The saved layer filters as JSON, or null.
     */
    public final String getLayerFilters() {
        // LayerFilters key with a null default.
        return (String) this.layerFilters.getValue(this, PROPERTIES[4]);
    }

    public final void setLayerFilters(String json) {
        this.layerFilters.setValue(this, json, PROPERTIES[4]);
    }

    /**
     * Favorites key, decoded with the List<Favorite> serializer; an empty list by default.
     */
    public final List<Favorite> getFavorites() {
        return (List) this.favorites.getValue(this, PROPERTIES[37]);
    }

    /**
     * Replaces the whole stored list; there is no per-item update.
     */
    public final void setFavorites(List<Favorite> favorites) {
        this.favorites.setValue(this, favorites, PROPERTIES[37]);
    }

    /**
     * Deletion times in milliseconds, keyed by the deleted feature's global id.
     */
    public final Map<String, Long> getDeletedTimeMap() {
        // DeletedTime key, decoded as Map<String, Long>; an empty map by default.
        return (Map) this.deletedTimeMap.getValue(this, PROPERTIES[12]);
    }

    /**
     * The delegate's mutable flow and the write side of gpsDeviceList, built on the
     * LocationProvider key. Setting a new list here replaces the whole device list.
     */
    public final MutableStateFlow<List<GpsDevice>> getGpsDevicesState() {
        return this.gpsDevices.getValue(this, PROPERTIES[38]);
    }

    /**
     * Write side of locationProfileList, built on the LocationProfile key.
     */
    public final MutableStateFlow<List<LocationProfile>> getLocationProfilesState() {
        return this.locationProfiles.getValue(this, PROPERTIES[39]);
    }

    /**
     * True when measurementUnit is Metric, or when it is Automatic and the stored default
     * preference is Metric. Any other explicit unit gives false. Example: Automatic with the
     * preference never written also gives true, since the preference defaults to Metric.
     */
    public final boolean isMetricUnits() {
        MeasurementUnit measurementUnit2 = getMeasurementUnit2();
        MeasurementUnit metric = MeasurementUnit.Metric;
        return measurementUnit2 == metric || getMeasurementUnit2() == MeasurementUnit.Automatic && getMeasurementUnitPreference() == metric;
    }

    /**
     * The device equal to newActiveGpsDevice is copied with active true, and any other active
     * device is copied with active false. Mask 2 keeps each device's height. Entries that are
     * already inactive are reused as they are. If no entry equals the argument, the call only
     * deactivates the rest.
     */
    public final void activateGpsDevice(GpsDevice newActiveGpsDevice) {
        Intrinsics.checkNotNullParameter(newActiveGpsDevice, "newActiveGpsDevice");
        MutableStateFlow<List<GpsDevice>> gpsDevicesState = getGpsDevicesState();
        Iterable value = (Iterable) this.gpsDeviceList.getValue();
        ArrayList<GpsDevice> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10));
        for (GpsDevice gpsDevice : (Iterable<GpsDevice>) value) {
            if (Intrinsics.areEqual(gpsDevice, newActiveGpsDevice)) {
                gpsDevice = copyGpsDevice(this, gpsDevice, true, 0.0f, 2);
            } else if (gpsDevice.isActive()) {
                gpsDevice = copyGpsDevice(this, gpsDevice, false, 0.0f, 2);
            }
            list.add(gpsDevice);
        }
        gpsDevicesState.setValue(list);
    }

    /**
     * Every non-internal device is copied as inactive with its height kept. Internal devices go
     * through their own copy helper with true passed for the active flag. The rebuilt list
     * replaces the old one in a single set.
     */
    public final void deactivateGpsDevices() {
        MutableStateFlow<List<GpsDevice>> gpsDevicesState = getGpsDevicesState();
        Iterable value = (Iterable) this.gpsDeviceList.getValue();
        ArrayList<GpsDevice> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10));
        for (GpsDevice gpsDevice : (Iterable<GpsDevice>) value) {
            list.add(gpsDevice instanceof InternalGpsDevice
                    ? InternalGpsDevice.copy$default((InternalGpsDevice) gpsDevice, 0.0f, true, 3)
                    : copyGpsDevice(this, gpsDevice, false, 0.0f, 2));
        }
        gpsDevicesState.setValue(list);
    }

    /**
     * Same pattern as activateGpsDevice, applied to profiles. The equal profile is copied with
     * true passed as the active flag, any other active profile with false, and the rest are
     * reused. Matching is by equals, so an argument that is not equal to any stored profile
     * matches nothing.
     */
    public final void activateLocationProfile(LocationProfile newActiveLocationProfile) {
        Intrinsics.checkNotNullParameter(newActiveLocationProfile, "newActiveLocationProfile");
        MutableStateFlow<List<LocationProfile>> locationProfilesState = getLocationProfilesState();
        Iterable value = (Iterable) this.locationProfileList.getValue();
        ArrayList<LocationProfile> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10));
        for (LocationProfile profile : (Iterable<LocationProfile>) value) {
            if (Intrinsics.areEqual(profile, newActiveLocationProfile)) {
                profile = LocationProfile.copy(profile, null, null, null, null, null, true, 95);
            } else if (profile.isActive) {
                profile = LocationProfile.copy(profile, null, null, null, null, null, false, 95);
            }
            list.add(profile);
        }
        locationProfilesState.setValue(list);
    }

    /**
     * Kotlin's minus drops only the first element equal to the argument. If that was the active
     * device, no other device is activated.
     */
    public final void removeGpsDevice(GpsDevice gpsDevice) {
        Intrinsics.checkNotNullParameter(gpsDevice, "GpsDevice");
        getGpsDevicesState().setValue(kotlin.collections.CollectionsKt.minus((Iterable) this.gpsDeviceList.getValue(), gpsDevice));
    }

    /**
     * Drops the first equal profile. Removing the Default-type profile makes
     * getDefaultLocationProfile throw, and getActiveLocationProfile too when no other profile is
     * flagged active.
     */
    public final void removeLocationProfile(LocationProfile locationProfile) {
        Intrinsics.checkNotNullParameter(locationProfile, "locationProfile");
        getLocationProfilesState().setValue(kotlin.collections.CollectionsKt.minus((Iterable) this.locationProfileList.getValue(), locationProfile));
    }

    /**
     * Rejects null; the CurrentMap key holds an empty string by default.
     */
    public final void setCurrentMap(String map) {
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.currentMap.setValue(this, map, PROPERTIES[2]);
    }

    /**
     * A map id paired with its MapState. By default this is an empty id with a MapState of three
     * nulls.
     */
    public final Pair<String, MapState> getCurrentMapState() {
        return (Pair<String, MapState>) this.currentMapState.getValue(this, PROPERTIES[10]);
    }

    public final void setCurrentMapState(Pair<String, MapState> mapState) {
        this.currentMapState.setValue(this, mapState, PROPERTIES[10]);
    }

    /**
     * Builds every delegate with its key and default, in dependency order. measurementUnit must
     * exist before unitSystem is computed, and gpsDevices and locationProfiles before their
     * read-only views wrap them. scope is handed to each flow-backed delegate.
     */
    public SettingsRepository(Context context, SharedPreferences prefs, kotlinx.coroutines.CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.prefs = prefs;
        // Name of the built-in location provider, used further down for the default
        // InternalGpsDevice.
        String string = context.getResources().getString(R.string.location_settings_location_provider_integrated);
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr…tion_provider_integrated)");
        // Read once from the managed restrictions. getRestrictionsManager is called again on the
        // next line for AppRestrictions.
        this.hasGooglePlayServices = ContextUtilsKt.getRestrictionFlag(ContextUtilsKt.getRestrictionsManager(context), "useGooglePlayServices");
        RestrictionsManager restrictionsManager = ContextUtilsKt.getRestrictionsManager(context);
        this.restrictions = new AppRestrictions(restrictionsManager);
        Boolean bool = Boolean.FALSE;
        // Class-backed delegates take a key, a default and the value class. Both migration markers
        // default to false.
        this.hasMigratedV1Settings = new SharedPreferenceClassProperty<>(prefs, PreferenceKey.HasMigratedSettings.getValue(), bool, Boolean.class);
        this.hasMigratedV1OfflineAreas = new SharedPreferenceClassProperty<>(prefs, PreferenceKey.MigratedOfflineAreas.getValue(), bool, Boolean.class);
        this.currentMap = new SharedPreferenceClassProperty<>(prefs, PreferenceKey.CurrentMap.getValue(), "", String.class);
        this.mapRequirement = MapRequirement.None;
        this.mapSettingsOverrideMap = new SharedPreferenceClassProperty<>(prefs, PreferenceKey.MapSettingsOverrideMap.getValue(), null, String.class);
        this.layerFilters = new SharedPreferenceClassProperty<>(prefs, PreferenceKey.LayerFilters.getValue(), null, String.class);
        // Converter-backed delegates take a default and an optional listener. Among those built
        // here, only measurementUnit passes a listener.
        this.directionsProviderOption = new SharedPreferenceConverterProperty<>(prefs, PreferenceKey.DirectionsProviderOption.getValue(), DirectionProviderOption.AlwaysAsk, null);
        this.offsetProviderOption = new SharedPreferenceConverterProperty<>(prefs, PreferenceKey.OffsetProviderOption.getValue(), OffsetProvider.None, null);
        EmptyList emptyList = EmptyList.INSTANCE;
        // Serialized delegates get a kotlinx serializer for the exact generic type, here
        // List<RecentSearch>. Recent searches, sync infos and favorites all default to the shared
        // empty list.
        KSerializer recentSearchesSerializer = kotlinx.serialization.SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(List.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(RecentSearch.class))));
        this.recentSearches = new SharedPreferenceSerializedProperty<>(prefs, PreferenceKey.RecentSearches.getValue(), emptyList, recentSearchesSerializer);
        KSerializer syncInfosSerializer = kotlinx.serialization.SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(List.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(SyncGeodatabaseInfo.class))));
        this.syncGeodatabaseInfos = new SharedPreferenceSerializedProperty<>(prefs, PreferenceKey.GeodatabaseSyncInfo.getValue(), emptyList, syncInfosSerializer);
        // Counts keyed by string, flow-backed and starting from an empty LinkedHashMap.
        LinkedHashMap counts = new LinkedHashMap<>();
        KSerializer countsSerializer = kotlinx.serialization.SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(Map.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(String.class)),
                kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(int.class))));
        this.onDemandMapAreaCounts = new SharedPreferencesFlowSerializedProperty<>(prefs, scope, PreferenceKey.OnDemandMapAreaCounts.getValue(), counts, countsSerializer);
        // Default map state: an empty map id paired with a MapState of three nulls.
        MapState mapState = new MapState(null, null, null);
        Pair defaultMapState = new Pair<>("", mapState);
        KSerializer mapStateSerializer = kotlinx.serialization.SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(Pair.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(String.class)),
                kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(MapState.class))));
        this.currentMapState = new SharedPreferenceSerializedProperty<>(prefs, PreferenceKey.CurrentMapState.getValue(), defaultMapState, mapStateSerializer);
        // One empty map serves as the default for both markup visibility (String to Boolean) and
        // deletion times (String to Long).
        Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        KSerializer visibilitySerializer = kotlinx.serialization.SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(Map.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(String.class)),
                kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(boolean.class))));
        this.markupLayerVisibility = new SharedPreferenceSerializedProperty<>(prefs, PreferenceKey.MarkupLayerVisibility.getValue(), (java.io.Serializable) emptyMap, visibilitySerializer);
        KSerializer deletedTimeSerializer = kotlinx.serialization.SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(Map.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(String.class)),
                kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(long.class))));
        this.deletedTimeMap = new SharedPreferenceSerializedProperty<>(prefs, PreferenceKey.DeletedTime.getValue(), (java.io.Serializable) emptyMap, deletedTimeSerializer);
        // Flow-backed delegates also take the scope. Each setting is then exposed as a read-only
        // StateFlow over the delegate's mutable flow.
        this.simulatedGpsEnabled = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.SimulatedGps.getValue(), bool, Boolean.class);
        // Local alias of PROPERTIES. Each delegate receives the entry at its own index (13 for
        // simulated GPS, 14 for TCP/IP GPS, and so on), so these indices must stay aligned with
        // the static block.
        KProperty<Object>[] properties = PROPERTIES;
        this.isSimulatedGpsEnabled = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.simulatedGpsEnabled.getValue(this, properties[13]));
        // The default comes from MapUtils.isWindows(), so it can differ by platform. The host IP
        // editable flag defaults to false.
        this.tcpIpGpsEnabled = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.TcpIpGps.getValue(), MapUtils.isWindows(), Boolean.class);
        this.isTcpIpGpsEnabled = this.tcpIpGpsEnabled.getValue(this, properties[14]);
        this.tcpIpGpsHostIpEditable = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.EditTcpIpGps.getValue(), bool, Boolean.class);
        this.isTcpIpGpsHostIpEditable = this.tcpIpGpsHostIpEditable.getValue(this, properties[15]);
        Boolean boolTrue = Boolean.TRUE;
        this.autoSyncEnabled = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.AutoSync.getValue(), boolTrue, Boolean.class);
        this.isAutoSyncEnabled = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.autoSyncEnabled.getValue(this, properties[16]));
        this.trackingEnabled = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.TrackingEnabled.getValue(), bool, Boolean.class);
        this.trackingEnabledState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.trackingEnabled.getValue(this, properties[17]));
        // Restores the end time as a Calendar set to the stored milliseconds. The 0L fallback is
        // not reached, because contains is checked first.
        Calendar endTime;
        if (prefs.contains(PreferenceKey.TrackingEndTime.getValue())) {
            endTime = Calendar.getInstance();
            endTime.setTimeInMillis(prefs.getLong(PreferenceKey.TrackingEndTime.getValue(), 0L));
        } else {
            endTime = null;
        }
        this.trackingEndTime = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(endTime);
        this.trackingEndTimeState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.trackingEndTime);
        // The upload frequency flow starts null when its key is absent. The exposed state is
        // derived from it through mapState with ProxyIntervalLambda in this scope.
        this.defaultUploadFrequency = 60;
        this.trackingUploadLKLFrequency = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(prefs.contains(PreferenceKey.TrackingUploadLKLFrequency.getValue())
                ? Integer.valueOf(prefs.getInt(PreferenceKey.TrackingUploadLKLFrequency.getValue(), 60)) : null);
        this.trackingUploadLKLFrequencyState = ViewModelScopeKt.mapState(this.trackingUploadLKLFrequency, scope, new ProxyIntervalLambda(this));
        // Share-LKL-only and Google Play services follow the same pattern: null when unset and the
        // stored boolean otherwise, each mapped through its own lambda into the exposed state.
        this.trackingShareLKLOnly = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(prefs.contains(PreferenceKey.TrackingShareLKLOnly.getValue())
                ? Boolean.valueOf(prefs.getBoolean(PreferenceKey.TrackingShareLKLOnly.getValue(), false)) : null);
        this.trackingShareLKLOnlyState = ViewModelScopeKt.mapState(this.trackingShareLKLOnly, scope, new ShareLklOnlyLambda(this));
        this.trackingUseGooglePlayServices = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(prefs.contains(PreferenceKey.TrackingUseGooglePlayServices.getValue())
                ? Boolean.valueOf(prefs.getBoolean(PreferenceKey.TrackingUseGooglePlayServices.getValue(), true)) : null);
        this.trackingUseGooglePlayServicesState = ViewModelScopeKt.mapState(this.trackingUseGooglePlayServices, scope, new UseGooglePlayServicesLambda(this));
        // Enum-backed delegates store an enum constant. Tracks default to Today, and popup
        // attachments to Large.
        this.tracksToDisplay = new SharedPreferenceEnumFlowProperty<>(prefs, scope, PreferenceKey.TracksToDisplay.getValue(), TracksDisplayRange.Today);
        this.tracksToDisplayState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.tracksToDisplay.getValue(this, properties[18]));
        this.useSmartRendering = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.UseSmartRendering.getValue(), bool, Boolean.class);
        this.useSmartRenderingState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.useSmartRendering.getValue(this, properties[19]));
        this.inAppCameraEnabled = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.InAppCameraEnabled.getValue(), bool, Boolean.class);
        this.isInAppCameraEnabled = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.inAppCameraEnabled.getValue(this, properties[20]));
        this.popupAttachmentSize = new SharedPreferenceEnumFlowProperty<>(prefs, scope, PreferenceKey.PopupAttachmentSize.getValue(), AttachmentSize.Large);
        this.popupAttachmentSizeState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.popupAttachmentSize.getValue(this, properties[21]));
        // Battery optimization defaults to true. Its exposed state passes through
        // BooleanOverrideProvider instead of being the raw stored value.
        this.trackingBatteryOptimizationEnabled = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.IsTrackingBatteryOptimizationEnabled.getValue(), boolTrue, Boolean.class);
        this.trackingBatteryOptimizationEnabledState = ViewModelScopeKt.mapState(
                kotlinx.coroutines.flow.FlowKt.asStateFlow(this.trackingBatteryOptimizationEnabled.getValue(this, properties[22])), scope,
                new BooleanOverrideProvider(this));
        // The live location flows start null and are tied to no key.
        this.liveLocation = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.liveLocationState = this.liveLocation;
        this.liveLocationBuffer = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        this.liveLocationBufferState = this.liveLocationBuffer;
        // The required accuracy, its unit and the streaming distance are lazy. Their providers
        // build the flows on first access rather than here.
        this.mutableRequiredAccuracyUnit = kotlin.LazyKt.lazy(new RequiredAccuracyUnitProvider(this));
        this.requiredAccuracyUnit = kotlin.LazyKt.lazy(new ReadOnlyRequiredAccuracyUnitFlow(this));
        this.mutableRequiredAccuracy = kotlin.LazyKt.lazy(new RequiredAccuracyProvider(this));
        this.requiredAccuracy = kotlin.LazyKt.lazy(new ReadOnlyLengthUnitFlow(this));
        // Averaging count and streaming time both default to 5, and the streaming interval option
        // to Distance.
        this.averagingLocationCount = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.AveragingLocationCount.getValue(), Integer.valueOf(5), Integer.class);
        this.averagingLocationCountState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.averagingLocationCount.getValue(this, properties[23]));
        this.mutableStreamingDistance = kotlin.LazyKt.lazy(new StreamingDistanceProvider(this));
        this.streamingDistance = kotlin.LazyKt.lazy(new ReadOnlyStreamingDistanceFlow(this));
        this.streamingTime = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.StreamingTime.getValue(), Integer.valueOf(5), Integer.class);
        this.streamingTimeState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.streamingTime.getValue(this, properties[24]));
        this.streamingIntervalOption = new SharedPreferenceEnumFlowProperty<>(prefs, scope, PreferenceKey.StreamingIntervalOption.getValue(), StreamingInterval.Distance);
        this.streamingIntervalOptionState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.streamingIntervalOption.getValue(this, properties[25]));
        // 95% confidence, averaging and related types default to off; snapping defaults to on.
        this.requiredAccuracy95Confidence = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.RequiredAccuracy95Confidence.getValue(), bool, Boolean.class);
        this.is95ConfidenceEnabled = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.requiredAccuracy95Confidence.getValue(this, properties[26]));
        this.averagingEnabled = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.AveragingEnabled.getValue(), bool, Boolean.class);
        this.isAveragingEnabled = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.averagingEnabled.getValue(this, properties[27]));
        this.showRelatedTypes = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.ShouldShowRelatedTypes.getValue(), bool, Boolean.class);
        this.showRelatedTypesState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.showRelatedTypes.getValue(this, properties[28]));
        this.snappingEnabled = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.SnappingEnabled.getValue(), boolTrue, Boolean.class);
        this.snappingEnabledState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.snappingEnabled.getValue(this, properties[29]));
        // Defaults are 20 for tolerance and 10000 for scale. Their delegates are built inline and
        // kept only through these read-only flows.
        this.snappingToleranceState = kotlinx.coroutines.flow.FlowKt.asStateFlow(
                new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.SnappingTolerance.getValue(), Float.valueOf(20.0f), Float.class).getValue(this, properties[30]));
        this.snappingScaleState = kotlinx.coroutines.flow.FlowKt.asStateFlow(
                new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.SnappingScale.getValue(), Float.valueOf(10000.0f), Float.class).getValue(this, properties[31]));
        // measurementUnit must be assigned before the next line, because isMetricUnits reads it to
        // seed unitSystem.
        this.measurementUnit = new SharedPreferenceConverterProperty<>(prefs, PreferenceKey.MeasurementUnits.getValue(), MeasurementUnit.Automatic, new UnitSystemChangeListener(this));
        this.unitSystem = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(isMetricUnits() ? UnitSystem.METRIC : UnitSystem.IMPERIAL);
        this.unitSystemState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.unitSystem);
        // Coordinate, distance and area units default to Automatic, and precision to
        // SixDecimalPlaces.
        this.coordinatesUnit = new SharedPreferenceConverterProperty<>(prefs, PreferenceKey.CoordinateUnits.getValue(), CoordinateUnit.Automatic, null);
        this.coordinatePrecision = new SharedPreferenceConverterProperty<>(prefs, PreferenceKey.CoordinatePrecision.getValue(), CoordinatePrecision.SixDecimalPlaces, null);
        this.distanceUnit = new SharedPreferenceConverterProperty<>(prefs, PreferenceKey.DistanceUnits.getValue(), DistanceUnit.Automatic, null);
        this.areaUnit = new SharedPreferenceConverterProperty<>(prefs, PreferenceKey.AreaUnits.getValue(), AreaUnit.Automatic, null);
        KSerializer favoritesSerializer = kotlinx.serialization.SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(List.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(Favorite.class))));
        this.favorites = new SharedPreferenceSerializedProperty<>(prefs, PreferenceKey.Favorites.getValue(), emptyList, favoritesSerializer);
        // The built-in device is the default list entry. It is marked active, so
        // a fresh install has an active source.
        InternalGpsDevice internalGpsDevice = new InternalGpsDevice(string, 0.0f, true);
        internalGpsDevice.isActive = true;
        // Single-entry default list, serialized with a List<GpsDevice> serializer.
        List defaultGpsDevices = kotlin.collections.CollectionsKt.listOf(internalGpsDevice);
        KSerializer gpsDevicesSerializer = kotlinx.serialization.SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(List.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(GpsDevice.class))));
        // The device list lives under the LocationProvider key.
        this.gpsDevices = new SharedPreferencesFlowSerializedProperty<>(prefs, scope, PreferenceKey.LocationProvider.getValue(), defaultGpsDevices, gpsDevicesSerializer);
        // Must follow the gpsDevices assignment, since getGpsDevicesState reads that delegate.
        this.gpsDeviceList = kotlinx.coroutines.flow.FlowKt.asStateFlow(getGpsDevicesState());
        // Seed profile: the localized default name, the WGS84 spatial reference, three null
        // fields, the active flag, and type Default, which getDefaultLocationProfile looks for.
        String defaultProfileName = context.getString(R.string.location_profile_default_name);
        Intrinsics.checkNotNullExpressionValue(defaultProfileName, "context.getString(R.stri…ion_profile_default_name)");
        SpatialReference wgs84 = SpatialReferences.getWgs84();
        List defaultLocationProfiles = kotlin.collections.CollectionsKt.listOf(new LocationProfile(defaultProfileName, wgs84, null, null, null, true, LocationSourceType.Default));
        KSerializer locationProfilesSerializer = kotlinx.serialization.SerializersKt.serializer(kotlin.jvm.internal.Reflection.typeOf(List.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(LocationProfile.class))));
        // Profiles live under the LocationProfile key, seeded with that single default.
        this.locationProfiles = new SharedPreferencesFlowSerializedProperty<>(prefs, scope, PreferenceKey.LocationProfile.getValue(), defaultLocationProfiles, locationProfilesSerializer);
        this.locationProfileList = kotlinx.coroutines.flow.FlowKt.asStateFlow(getLocationProfilesState());
        // Cellular sync and download both default to off; map count tracking defaults to on.
        this.syncOnCellular = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.SyncOnCellular.getValue(), bool, Boolean.class);
        this.syncOnCellularState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.syncOnCellular.getValue(this, properties[40]));
        this.downloadOnCellular = new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.DownloadOnCellular.getValue(), bool, Boolean.class);
        this.downloadOnCellularState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.downloadOnCellular.getValue(this, properties[41]));
        this.shouldTrackMapCount = new SharedPreferenceClassProperty<>(prefs, PreferenceKey.ShouldTrackMapCount.getValue(), boolTrue, Boolean.class);
        // Raldetor tracking always starts disabled; only its end time is restored below.
        this.raldetorTrackingEnabled = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
        this.raldetorTrackingEnabledState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.raldetorTrackingEnabled);
        Calendar calendar = null;
        // Same restore as the tracking end time, under the RaldetorTrackingEndTime key.
        if (prefs.contains(PreferenceKey.RaldetorTrackingEndTime.getValue())) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(prefs.getLong(PreferenceKey.RaldetorTrackingEndTime.getValue(), 0L));
        }
        this.raldetorTrackingEndTime = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(calendar);
        this.raldetorTrackingEndTimeState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.raldetorTrackingEndTime);
        // Whether maps may be taken offline (the browse items' offline state, the sync row's "online only"); stored, on by default.
        this.offlineAllowed = kotlinx.coroutines.flow.FlowKt.asStateFlow(new SharedPreferenceFlowProperty<>(prefs, scope, PreferenceKey.OfflineAllowed.getValue(), boolTrue, Boolean.class)
                .getValue(this, new kotlin.jvm.internal.PropertyReference1Impl(SettingsRepository.class, "_offlineAllowed", "get_offlineAllowed()Lkotlinx/coroutines/flow/MutableStateFlow;", 0)));
    }

    /**
     * Assigned as the last constructor step. Its property reference is built inline rather than
     * taken from PROPERTIES.
     */
    public final StateFlow<Boolean> offlineAllowed;

    /**
     * Lookup table for convertRequiredAccuracyUnit, indexed by LinearUnitId ordinal: INCHES maps
     * to 1, FEET to 2, CENTIMETERS to 3 and METERS to 4.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$esri$arcgisruntime$geometry$LinearUnitId;

        static {
            // Sized to all ids, so every ordinal is a valid index. Ids not set below keep 0, which
            // falls to the unchanged-unit branch.
            int[] mapping = new int[LinearUnitId.values().length];
            mapping[LinearUnitId.INCHES.ordinal()] = 1;
            mapping[LinearUnitId.FEET.ordinal()] = 2;
            mapping[LinearUnitId.CENTIMETERS.ordinal()] = 3;
            mapping[LinearUnitId.METERS.ordinal()] = 4;
            $SwitchMap$com$esri$arcgisruntime$geometry$LinearUnitId = mapping;
        }
    }
}
