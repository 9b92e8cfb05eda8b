/*
 * Builds display text for a geometry's measurement from the user's settings. A point becomes a
 * formatted coordinate. A polyline gets its geodesic length, plus an M value when one applies. A
 * polygon gets its geodesic area. describeAtPoint and describeGeometry guard against missing input
 * and route to formatMeasure, which picks the case by geometry type and calls the coordinate,
 * length and area helpers. Lengths and areas are computed in meters or square meters first and
 * then converted to the unit chosen in SettingsRepository; Automatic hands the choice to the unit
 * system setting.
 */
package app.map;

import android.content.Context;
import android.content.res.Resources;

import app.portal.AreaUnitFormatter;
import app.portal.AreaUnits;
import app.portal.CoordinateFormat;
import app.portal.CoordinateFormatOptions;
import app.portal.CoordinateStrings;
import app.portal.DistanceFormatter;
import app.portal.LinearUnits;
import app.portal.PolylineMeasures;
import app.portal.Range;
import app.settings.CoordinateUnit;
import app.settings3.SettingsRepository;
import com.esri.arcgisruntime.UnitSystem;

import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.fieldmaps.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Formats coordinates, lengths and areas of geometries for display.
 */
public final class MeasureFormatter {

    public static String describeAtPoint(
            Geometry geometry,
            Point point,
            SpatialReference mapSpatialReference,
            SettingsRepository userSettings,
            Context context) {
        // A null geometry or null settings returns empty text instead of throwing. point may be
        // null; it only affects whether a polyline's text includes an M value.
        if (geometry == null || userSettings == null) {
            return "";
        }
        return formatMeasure(geometry, point, mapSpatialReference, userSettings, context);
    }

    public static String describeGeometry(
            Geometry geometry,
            SpatialReference mapSpatialReference,
            SettingsRepository userSettings,
            Context context) {
        // Without a point, getPolylineMeasure always returns null, so polylines described here
        // show their length only.
        if (geometry == null || userSettings == null) {
            return "";
        }
        return formatMeasure(geometry, null, mapSpatialReference, userSettings, context);
    }

    public static String formatAreaMeters(
            double areaMeters,
            SettingsRepository userSettings,
            Context context) {
        // Resources are needed so the unit formatters can read localized strings.
        Resources resources = context.getResources();
        String unit;
        // Switching on a null unit setting throws NullPointerException, and the default branch
        // throws if an enum value has no case.
        switch (userSettings.getAreaUnit2()) {
            case Meters:
                // Meters passes the value unchanged. formatMeasure computes areas in
                // metricSmallUnit, so the input is already in this unit.
                unit = AreaUnitFormatter.formatArea(AreaUnits.metricSmallUnit(), resources,
                        areaMeters);
                break;
            case Feet:
                // Each fixed unit converts from square meters with fromSquareMeters before
                // formatting, so the number always matches the unit label.
                unit = AreaUnitFormatter.formatArea(AreaUnits.imperialSmallUnit(), resources,
                        AreaUnits.imperialSmallUnit().fromSquareMeters(areaMeters));
                break;
            case Kilometers:
                unit = AreaUnitFormatter.formatArea(AreaUnits.metricLargeUnit(), resources,
                        AreaUnits.metricLargeUnit().fromSquareMeters(areaMeters));
                break;
            case Miles:
                unit = AreaUnitFormatter.formatArea(AreaUnits.imperialLargeUnit(), resources,
                        AreaUnits.imperialLargeUnit().fromSquareMeters(areaMeters));
                break;
            case Hectares:
                // Hectares, acres and square yards come from lazily held values, hence the
                // getValue call and the cast to AreaUnit.
                unit = AreaUnitFormatter.formatArea((AreaUnit) AreaUnits.hectares.getValue(), resources,
                        ((AreaUnit) AreaUnits.hectares.getValue()).fromSquareMeters(areaMeters));
                break;
            case Acres:
                unit = AreaUnitFormatter.formatArea((AreaUnit) AreaUnits.acres.getValue(), resources,
                        ((AreaUnit) AreaUnits.acres.getValue()).fromSquareMeters(areaMeters));
                break;
            case Yards:
                unit = AreaUnitFormatter.formatArea((AreaUnit) AreaUnits.squareYards.getValue(), resources,
                        ((AreaUnit) AreaUnits.squareYards.getValue()).fromSquareMeters(areaMeters));
                break;
            case Automatic:
                // Automatic passes the raw square-meter value and the current UnitSystem to
                // formatAreaForSystem instead of converting here.
                unit = AreaUnitFormatter.formatAreaForSystem(AreaUnits.metricSmallUnit(), resources,
                        areaMeters, (UnitSystem) userSettings.unitSystemState.getValue());
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return unit;
    }

    public static String formatLengthMeters(
            double meters,
            SettingsRepository userSettings,
            Context context) {
        Resources resources = context.getResources();
        String unit;
        // The cases match formatAreaMeters, but lengths have no hectare or acre case and convert
        // with fromMeters.
        switch (userSettings.getDistanceUnit2()) {
            case Meters:
                unit = DistanceFormatter.formatLength(LinearUnits.getMeters(), resources, meters);
                break;
            case Feet:
                unit = DistanceFormatter.formatLength(LinearUnits.getFeet(), resources, LinearUnits.getFeet().fromMeters(meters));
                break;
            case Kilometers:
                unit = DistanceFormatter.formatLength(LinearUnits.getKilometers(), resources, LinearUnits.getKilometers().fromMeters(meters));
                break;
            case Miles:
                unit = DistanceFormatter.formatLength(LinearUnits.getMiles(), resources, LinearUnits.getMiles().fromMeters(meters));
                break;
            case Yards:
                unit = DistanceFormatter.formatLength(LinearUnits.getYards(), resources, LinearUnits.getYards().fromMeters(meters));
                break;
            case Automatic:
                // As for areas, Automatic passes meters and the current UnitSystem on without
                // converting.
                unit = DistanceFormatter.formatLengthForSystem(LinearUnits.getMeters(), resources, meters, (UnitSystem) userSettings.unitSystemState.getValue());
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return unit;
    }

    public static String formatPolylineMeters(
            Polyline polyline,
            SettingsRepository userSettings,
            Context context) {
        // The length is geodesic and requested in meters, which is the input unit
        // formatLengthMeters expects.
        double meters = GeometryEngine.lengthGeodetic(
                polyline,
                LinearUnits.getMeters(),
                GeodeticCurveType.GEODESIC);
        return formatLengthMeters(meters, userSettings, context);
    }

    public static CoordinateFormatOptions coordinateFormat(
            SpatialReference mapSpatialReference,
            SettingsRepository userSettings) {
        CoordinateFormat coordinateFormat;
        // A null coordinate unit makes the switch below throw NullPointerException.
        CoordinateUnit coordinatesUnit = (CoordinateUnit) userSettings.coordinatesUnit.getValue(
                userSettings, SettingsRepository.PROPERTIES[33]);
        switch (coordinatesUnit) {
            case Utm:
                coordinateFormat = CoordinateFormat.UTM;
                break;
            case Mgrs:
                coordinateFormat = CoordinateFormat.MGRS;
                break;
            case DecimalDegrees:
                coordinateFormat = CoordinateFormat.DecimalDegrees;
                break;
            case DegreesDecimalMinutes:
                coordinateFormat = CoordinateFormat.DegreesDecimalMinutes;
                break;
            case DegreesMinutesSeconds:
                coordinateFormat = CoordinateFormat.DegreesMinuteSeconds;
                break;
            case UsNationalGrid:
                coordinateFormat = CoordinateFormat.USNationalGrid;
                break;
            case Automatic:
                // Automatic ignores the user's precision setting and always uses 6, together with
                // CoordinateFormat.Automatic.
                return new CoordinateFormatOptions(6, CoordinateFormat.Automatic, mapSpatialReference);
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // Every other unit uses the user's coordinate precision setting.
        return new CoordinateFormatOptions(
                userSettings.getCoordinatePrecision2().toInt(),
                coordinateFormat,
                mapSpatialReference);
    }

    public static String formatMeasure(
            Geometry geometry,
            Point point,
            SpatialReference mapSpatialReference,
            SettingsRepository userSettings,
            Context context) {
        Resources resources = context.getResources();
        if (geometry instanceof Point) {
            Point geometryPoint = (Point) geometry;
            // The map's spatial reference is used when present; the point's own is used only when
            // the map's is null.
            SpatialReference spatialReference = mapSpatialReference != null
                    ? mapSpatialReference
                    : geometryPoint.getSpatialReference();
            String coordinate = CoordinateStrings.INSTANCE.formatCoordinate(
                    geometryPoint,
                    context,
                    coordinateFormat(spatialReference, userSettings),
                    null);
            // A null coordinate string becomes empty text, so callers never receive null.
            if (coordinate != null) {
                return coordinate;
            }
            return "";
        }
        if (geometry instanceof Polyline) {
            String measureText = null;
            // A non-null measure means the polyline has M values and a usable point was given; see
            // getPolylineMeasure.
            Double measure = getPolylineMeasure((Polyline) geometry, point);
            if (measure != null) {
                // Example: a measure of 12.34567 prints as 12.345 because extra digits are cut
                // rather than rounded. 7.0 prints as 7, and 1234.5 prints as 1234.5 with no
                // grouping separator.
                DecimalFormat formatter = new DecimalFormat();
                formatter.setMinimumFractionDigits(0);
                formatter.setMaximumFractionDigits(3);
                formatter.setRoundingMode(RoundingMode.DOWN);
                formatter.setGroupingUsed(false);

                Range measureRange = PolylineMeasures.INSTANCE.getMeasureRange((Polyline) geometry);
                // The measure is first snapped by the polyline's measure range; with no range the
                // raw measure is passed to the formatter.
                measureText = formatter.format(measureRange != null ? (Double) measureRange.format(measure) : measure);
                // The length text and the measure text fill the two arguments of
                // length_measure_format.
                return resources.getString(
                        R.string.length_measure_format,
                        formatPolylineMeters((Polyline) geometry, userSettings, context),
                        measureText);
            }

            // With no measure only the length is shown, through length_format.
            return resources.getString(
                    R.string.length_format,
                    formatPolylineMeters((Polyline) geometry, userSettings, context));
        }
        if (geometry instanceof Polygon) {
            // The area is computed geodesically in metricSmallUnit, the same unit formatAreaMeters
            // takes as its input.
            return resources.getString(
                    R.string.area_format,
                    formatAreaMeters(
                            GeometryEngine.areaGeodetic((Polygon) geometry, AreaUnits.metricSmallUnit(), GeodeticCurveType.GEODESIC),
                            userSettings,
                            context));
        }
        // Any other geometry type, such as a multipoint or an envelope, gets empty text.
        return "";
    }

    /**
     * Returns null unless the polyline has M values and the point is non-null and non-empty. A
     * point that already has M supplies its own value; otherwise the M comes from the point
     * PolylineMeasures finds nearest on the line, or stays null when it finds none.
     */
    private static Double getPolylineMeasure(Polyline polyline, Point point) {
        if (!polyline.hasM() || point == null || point.isEmpty()) {
            return null;
        }
        if (point.hasM()) {
            return point.getM();
        }
        Point pointWithM = PolylineMeasures.INSTANCE.nearestPointWithMeasures(polyline, point);
        return pointWithM == null ? null : pointWithM.getM();
    }
}
