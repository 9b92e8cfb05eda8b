/*
 * Handles a request to add a vertex from a GNSS sample. It normalizes the request's attributes
 * into a GNSSMetadata, can correct the point's height for the active receiver's antenna, and
 * builds a GnssLocation from the metadata values. The location is then checked against the map and
 * against the field rules held by the view model, and either check can end the handling in a
 * dialog. Only when both pass are the request's ordinary attributes pushed into the form items or
 * straight onto the feature. The view model's point is then updated with the location and
 * metadata.
 */
package app.editing;

import android.content.Context;

import kotlin.collections.SetsKt;
import app.portal.FeatureExtensions;
import app.velmeza.AttributeListItem;
import app.velmeza.AttributePopupField;
import app.velmeza.DomainFieldEntry;
import app.velmeza.VelmeZaManager;
import app.velmeza.TextBoxListItem;
import app.featureutils.FeatureUtils;
import app.location2.GnssLocation;
import app.maphost.MapActions;
import kotlin.text.StringsKt;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.mapping.tools.location.GNSSMetadata;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class GnssSampleHandler extends Lambda implements Function1 {
    /**
     * View model whose settings, form state, dialogs and geometry every request is applied to.
     */
    public final EditFeatureViewModel viewModel;

    public GnssSampleHandler(EditFeatureViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        MapActions.MapRequest.AddVertex request = (MapActions.MapRequest.AddVertex) obj;
        // A null request fails here, before anything is read or changed.
        Intrinsics.checkNotNullParameter(request, "it");
        EditFeatureViewModel viewModel = this.viewModel;
        // Lower-cased copy of the request attributes. It feeds both GNSSMetadata and every value
        // lookup below, while the original map, with its original key case, is still used later
        // when attributes are copied to the feature.
        LinkedHashMap map = new LinkedHashMap<>();
        // A null attribute map is treated as empty in both loops, so a request without attributes
        // still yields metadata holding only the source type.
        Map emptyMap = MapsKt.emptyMap();
        Map<String, Object> attributes = request.attributes;
        // Metadata lookups use lower-case keys.
        for (Iterator iterator = (attributes == null ? emptyMap : attributes).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            String lowerKey = key.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // If two keys differ only in case, the one met later in iteration overwrites the
            // earlier value.
            map.put(lowerKey, value);
        }
        // A request that states no position source is recorded as user-defined, stored as the
        // enum's ordinal, an Integer.
        if (!map.containsKey("esrignss_positionsourcetype")) {
            map.put("esrignss_positionsourcetype", GNSSMetadata.PositionSourceType.UserDefined.ordinal());
        }
        GNSSMetadata metadata = new GNSSMetadata(map);
        // When this flag is set, the sample needs an active GPS device and its antenna height;
        // when it is clear, the point is used as given.
        boolean fromGnss = request.applyAntennaHeight;
        Point point = request.point;
        if (fromGnss) {
            // Takes the first device reporting isActive. If none is active, the request is dropped
            // with no dialog and no vertex.
            Iterator deviceIterator = ((Iterable) viewModel.getSettingsRepository().getGpsDevicesState().getValue()).iterator();
            Object candidate;
            do {
                if (!deviceIterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = deviceIterator.next();
            } while (!((GpsDevice) candidate).isActive());
            GpsDevice device = (GpsDevice) candidate;
            if (device == null) {
                return Unit.INSTANCE;
            }
            // Subtracts the device's height offset from the point's Z value.
            if (device.getAntennaHeight() != 0.0F && point.hasZ()) {
                // For example, a Z of 12.5 with an antenna height of 2.0 yields 10.5. A height of
                // exactly zero, or a point without Z, skips this and keeps the point.
                Geometry geometry = GeometryEngine.setZ(point, point.getZ() - device.getAntennaHeight());
                if (geometry instanceof Point) {
                    point = (Point) geometry;
                } else {
                    point = null;
                }
                // If setZ does not give back a Point, the sample is abandoned rather than kept
                // with the uncorrected height.
                if (point == null) {
                    return Unit.INSTANCE;
                }
            }
        }
        // Each metadata value is used only when it has the exact boxed type expected, so an
        // Integer stored under a key read as Double counts as missing. Missing RMS, DOP and
        // correction-age values become -1.0.
        Object hRmsValue = map.get("esrignss_h_rms");
        Double hRmsNumber;
        if (hRmsValue instanceof Double) {
            hRmsNumber = (Double) hRmsValue;
        } else {
            hRmsNumber = null;
        }
        double hRms = hRmsNumber != null ? hRmsNumber.doubleValue() : -1.0;
        Object vRmsValue = map.get("esrignss_v_rms");
        Double vRmsNumber;
        if (vRmsValue instanceof Double) {
            vRmsNumber = (Double) vRmsValue;
        } else {
            vRmsNumber = null;
        }
        double vRms = vRmsNumber != null ? vRmsNumber.doubleValue() : -1.0;
        Object pdopValue = map.get("esrignss_pdop");
        Double pdopNumber;
        if (pdopValue instanceof Double) {
            pdopNumber = (Double) pdopValue;
        } else {
            pdopNumber = null;
        }
        double pdop = pdopNumber != null ? pdopNumber.doubleValue() : -1.0;
        Object hdopValue = map.get("esrignss_hdop");
        Double hdopNumber;
        if (hdopValue instanceof Double) {
            hdopNumber = (Double) hdopValue;
        } else {
            hdopNumber = null;
        }
        double hdop = hdopNumber != null ? hdopNumber.doubleValue() : -1.0;
        Object vdopValue = map.get("esrignss_vdop");
        Double vdopNumber;
        if (vdopValue instanceof Double) {
            vdopNumber = (Double) vdopValue;
        } else {
            vdopNumber = null;
        }
        double vdop = vdopNumber != null ? vdopNumber.doubleValue() : -1.0;
        Object fixTypeValue = map.get("esrignss_fixtype");
        Integer fixTypeNumber;
        if (fixTypeValue instanceof Integer) {
            fixTypeNumber = (Integer) fixTypeValue;
        } else {
            fixTypeNumber = null;
        }
        NmeaFixType fixType;
        // A missing or non-Integer fix type reads as 0. That value, like any value outside 1 to 8,
        // maps to INVALID; for example, 4 gives RTK.
        switch (fixTypeNumber != null ? fixTypeNumber.intValue() : 0) {
            case 1:
                fixType = NmeaFixType.STANDARD;
                break;
            case 2:
                fixType = NmeaFixType.DGPS;
                break;
            case 3:
                fixType = NmeaFixType.PPS;
                break;
            case 4:
                fixType = NmeaFixType.RTK;
                break;
            case 5:
                fixType = NmeaFixType.FRTK;
                break;
            case 6:
                fixType = NmeaFixType.ESTIMATED;
                break;
            case 7:
                fixType = NmeaFixType.MANUAL;
                break;
            case 8:
                fixType = NmeaFixType.SIMULATION;
                break;
            default:
                fixType = NmeaFixType.INVALID;
                break;
        }
        Object correctionAgeValue = map.get("esrignss_correctionage");
        Double correctionAgeNumber;
        if (correctionAgeValue instanceof Double) {
            correctionAgeNumber = (Double) correctionAgeValue;
        } else {
            correctionAgeNumber = null;
        }
        double correctionAge;
        if (correctionAgeNumber != null) {
            correctionAge = correctionAgeNumber;
        } else {
            correctionAge = -1.0;
        }
        Object stationIdValue = map.get("esrignss_stationid");
        Integer stationIdNumber;
        if (stationIdValue instanceof Integer) {
            stationIdNumber = (Integer) stationIdValue;
        } else {
            stationIdNumber = null;
        }
        // The station id defaults to -1, but the satellite count below defaults to 0.
        int stationId = stationIdNumber != null ? stationIdNumber.intValue() : -1;
        // The location is stamped with the current device time, not with any fix time carried in
        // the attributes.
        Calendar timestamp = Calendar.getInstance();
        Object numSatsValue = map.get("esrignss_numsats");
        Integer numSatsNumber;
        if (numSatsValue instanceof Integer) {
            numSatsNumber = (Integer) numSatsValue;
        } else {
            numSatsNumber = null;
        }
        int numSats = numSatsNumber != null ? numSatsNumber.intValue() : 0;
        Intrinsics.checkNotNullExpressionValue(timestamp, "timestamp");
        // The DOP and correction-age values are narrowed to float and the satellite count to
        // short. The -1.0 and 0.0 after vRms, the trailing -1, 0.0F and every trailing null are
        // the same for every sample.
        GnssLocation location = new GnssLocation(point, timestamp, hRms, vRms, -1.0, 0.0, (float) pdop, (float) hdop,
                (float) vdop, (float) correctionAge, stationId, fixType, (short) numSats, (short) -1, null, 0.0F, null, null,
                null, null, null, null);
        // For point layers, a position outside the map only shows the outside-map dialog. The
        // vertex is not added and no attributes are written.
        if (viewModel.geometryType == GeometryType.POINT && !viewModel.isPointInMap(location.position)) {
            viewModel.showOutsideMapDialog();
        } else {
            // A null result counts as no problem. Otherwise, any of inaccuracy, a missing required
            // fix type or staleness sends the sample to the poor-location dialog, whose
            // AddConfirmedLocation is given the same location, metadata and original attribute
            // map.
            GpsPointProblem warnings = viewModel.getFieldStatus(location);
            if (warnings != null && (warnings.isNotAccurate || warnings.doesNotHaveRequiredFixType || warnings.isStale)) {
                viewModel.showPoorLocationDialog(warnings, new AddConfirmedLocation(viewModel, location, metadata, attributes));
            } else {
                // Only AttributeListItem entries among the visible items can take a pushed value,
                // so all other visible items are filtered out.
                ArrayList items = viewModel.collectVisibleItems();
                ArrayList listItems = new ArrayList<>();
                for (Object item : items) {
                    if (item instanceof AttributeListItem) {
                        listItems.add(item);
                    }
                }
                VelmeZaManager formManager = viewModel.featureState.formManager;
                ArcGISFeatureTable featureTable = formManager.feature.getFeatureTable();
                // Without a feature table the attribute copy is skipped entirely, but the point is
                // still updated below.
                if (featureTable != null) {
                    // Copies the remaining attributes onto the feature.
                    for (Iterator iterator = (attributes == null ? emptyMap : attributes).entrySet().iterator(); iterator.hasNext();) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        // Keys that belong to the GNSS metadata rather than to ordinary attributes.
                        Set reservedKeys = SetsKt.setOf(new String[]{"esrignss_receiver", "esrignss_h_rms", "esrignss_v_rms",
                                "esrignss_latitude", "esrignss_longitude", "esrignss_altitude", "esrignss_pdop",
                                "esrignss_hdop", "esrignss_vdop", "esrignss_fixtype", "esrignss_correctionage",
                                "esrignss_stationid", "esrignss_numsats", "esrignss_fixdatetime", "esrignss_direction",
                                "esrignss_speed", "esrisnsr_azimuth", "esrignss_positionsourcetype",
                                "esrignss_avg_h_rms", "esrignss_avg_v_rms", "esrignss_avg_positions",
                                "esrignss_h_stddev", "esrignss_worst_h_rms", "esrignss_worst_v_rms",
                                "esrignss_worst_fixtype", "esrignss_manual_locations"});
                        String lowerKey = key.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        // The reserved check uses the lower-cased key, so metadata keys are
                        // excluded whatever their case.
                        if (!reservedKeys.contains(lowerKey)) {
                            ArcGISFeature feature = formManager.feature;
                            // A key is written only if the feature already has an attribute of
                            // that exact name. It is never written to the global id or object id
                            // fields, which are matched ignoring case.
                            if (feature.getAttributes().containsKey(key) && !StringsKt.equals(key, featureTable.getGlobalIdField(), true)
                                    && !StringsKt.equals(key, featureTable.getObjectIdField(), true)) {
                                // Finds the first list item whose field name equals the key,
                                // ignoring case; when nothing matches, listItem stays null.
                                Iterator itemIterator = listItems.iterator();
                                Object match;
                                do {
                                    if (!itemIterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = itemIterator.next();
                                } while (!StringsKt.equals(((AttributeListItem) match).controller.state.getFieldName(), key, true));
                                AttributeListItem listItem = (AttributeListItem) match;
                                Unit applied;
                                if (listItem != null) {
                                    Ref.ObjectRef newValue = new Ref.ObjectRef<>();
                                    newValue.element = value;
                                    AttributePopupField popupField = listItem.controller;
                                    DomainFieldEntry fieldEntry = popupField.state;
                                    // For date fields, a numeric value is read as milliseconds,
                                    // truncated to a long and wrapped in a Calendar. A non-numeric
                                    // value passes through unchanged.
                                    if (fieldEntry.formHelper.fieldType(fieldEntry.popupField) == Field.Type.DATE) {
                                        Number number = FeatureUtils.toNumberOrNull(value);
                                        if (number != null) {
                                            double millis = number.doubleValue();
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.setTimeInMillis((long) millis);
                                            newValue.element = calendar;
                                        }
                                    }
                                    DomainFieldEntry typeEntry = popupField.state;
                                    // For numeric fields, a string value is parsed by the item
                                    // itself, but only when the item is a TextBoxListItem. Other
                                    // items receive the string as it is.
                                    if (FeatureUtils.isNumericType(typeEntry.formHelper.fieldType(typeEntry.popupField))) {
                                        Object current = newValue.element;
                                        if (current instanceof String && listItem instanceof TextBoxListItem) {
                                            newValue.element = ((TextBoxListItem) listItem).parseValue((String) current);
                                        }
                                    }
                                    listItem.setNewValue(newValue.element);
                                    applied = Unit.INSTANCE;
                                } else {
                                    applied = null;
                                }
                                // The fallback path gets the raw value under its original key,
                                // without the date or numeric conversion applied to form items.
                                if (applied == null) {
                                    // No form item for this field, so the value goes straight to the feature.
                                    Context applicationContext = viewModel.getApplication().getApplicationContext();
                                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication<Application>().applicationContext");
                                    FeatureExtensions.applyPopupValues(feature, applicationContext, MapsKt.mapOf(new Pair<>(key, value)));
                                }
                            }
                        }
                    }
                }
                // Runs after the attribute copy for every sample that passed both checks, whether
                // or not any attribute was actually written.
                EditFeatureViewModel.Companion.updatePoint(viewModel, location, metadata, false, null, null);
            }
        }
        return Unit.INSTANCE;
    }
}
