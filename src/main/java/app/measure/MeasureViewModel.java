/*
 * Keeps the state of an interactive measuring tool that works against the map's centre. The
 * vertices placed so far live in the measurement LiveData, and each change after the first runs
 * updateMeasurement through a coroutine observer. updateMeasurement redraws five overlay graphics:
 * the placed line, its vertices, a dotted guide from the last vertex to the centre, a fill and a
 * snap highlight. It then publishes formatted length, area and title texts using the user's unit
 * settings. findSnapPoint supplies the centre and snaps it to the first vertex when the two are
 * close on screen.
 */
package app.measure;

import app.util.LifecycleWaiter;

import android.app.Application;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.portal.AreaUnitFormatter;
import app.portal.AreaUnits;
import app.portal.DistanceFormatter;
import app.portal.LinearUnits;

import app.settings.DistanceUnit;

import app.settings3.SettingsRepository;

import app.map.AuthenticationChallengeDispatcher;
import app.map.MapViewModel;

import app.featureutils.FeatureUtils;

import app.ui.ConsumableEvent;
import app.ui.UndoHistory;

import kotlin.jvm.internal.Intrinsics;


import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.Collection;

public final class MeasureViewModel extends AndroidViewModel {
    public final MapViewModel host;
    public final SettingsRepository settings;
    /**
     * Placeholder shown for length and area when there is nothing to measure; the constructor
     * seeds both LiveData objects with the same literal.
     */
    public final String emptyText = "--";
    public final MutableLiveData<String> lengthMutable;
    /**
     * The same object as lengthMutable, exposed without a type argument; area, title, measurement
     * event and copy data follow the same mutable-plus-exposed pairing.
     */
    public final MutableLiveData lengthText;
    public final MutableLiveData<String> areaMutable;
    public final MutableLiveData areaText;
    public final MutableLiveData<String> titleMutable;
    public final MutableLiveData titleText;
    public final MutableLiveData<ConsumableEvent<kotlin.Unit>> measurementMutable;
    /**
     * Emits a payload-free ConsumableEvent each time onViewpointChanged runs, so observers can
     * redraw for the new map centre.
     */
    public final MutableLiveData measurementLive;
    public final UndoHistory selectedIndex = new UndoHistory(-1);
    /**
     * True until the measurement observer's first run, which only clears it; every later emission
     * goes to updateMeasurement.
     */
    public boolean firstPointPending = true;
    /**
     * Polyline of the vertices placed so far, or null when there are none; its first part is the
     * one every method reads.
     */
    public final MutableLiveData<Polyline> measurement;
    /**
     * These graphics are created lazily, but the constructor reads all five, so they exist and sit
     * in the overlay from construction on.
     */
    public final Lazy fillGraphic = kotlin.LazyKt.lazy(() -> createFillGraphic(this));
    /**
     * Snap radius in dp used by findSnapPoint; the vertex highlight is drawn with twice this size,
     * so its circle spans the snap range.
     */
    public final float snapTolerance = 12.5f;
    public final Lazy vertexGraphic = kotlin.LazyKt.lazy(() -> createVertexGraphic(this));
    public final Lazy pointerGraphic = kotlin.LazyKt.lazy(() -> createPointerGraphic(this));
    public final Lazy guideGraphic = kotlin.LazyKt.lazy(() -> createGuideGraphic(this));
    public final Lazy pointsGraphic = kotlin.LazyKt.lazy(() -> createPointsGraphic(this));
    public final MutableLiveData<ConsumableEvent<CopyData>> unusedMutable;
    public final MutableLiveData unusedLive;
    /** The measurement's observer (below); closing the tool cancels it. */
    public kotlinx.coroutines.Job job;

    public MeasureViewModel(Application application, MapViewModel mapViewModel) {
        super(application);
        this.host = mapViewModel;
        // Unit preferences are read from here on every updateMeasurement, so changed settings show
        // on the next redraw.
        this.settings = mapViewModel.userSettings();
        MutableLiveData<String> lengthData = new MutableLiveData<>("--");
        this.lengthMutable = lengthData;
        this.lengthText = lengthData;
        MutableLiveData<String> areaData = new MutableLiveData<>("--");
        this.areaMutable = areaData;
        this.areaText = areaData;
        // The title starts as the add-point prompt; updateMeasurement switches it to the
        // close-shape prompt when a closing fill is shown.
        MutableLiveData<String> titleData = new MutableLiveData<>(application.getString(com.esri.fieldmaps.R.string.measure_add_point_title));
        this.titleMutable = titleData;
        this.titleText = titleData;
        MutableLiveData<ConsumableEvent<kotlin.Unit>> eventData = new MutableLiveData<>();
        this.measurementMutable = eventData;
        this.measurementLive = eventData;
        MutableLiveData<Polyline> measurementData = new MutableLiveData<>(null);
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.measure.MeasureViewModel$measurement$1$1", f = "MeasureViewModel.kt", l = {}, m = "invokeSuspend")
        final class MeasurementChangeHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public MeasurementChangeHandler(kotlin.coroutines.Continuation<? super MeasurementChangeHandler> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((MeasurementChangeHandler) (Object) create((Polyline) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new MeasurementChangeHandler((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                MeasureViewModel measureViewModel = MeasureViewModel.this;
                // The first emitted value is skipped.
                if (measureViewModel.firstPointPending) {
                    measureViewModel.firstPointPending = false;
                } else {
                    measureViewModel.updateMeasurement();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // The observer runs in viewModelScope, so it also ends when the view model is cleared; the
        // returned job is kept so the tool can cancel it earlier.
        this.job = LifecycleWaiter.observeInScope(measurementData, androidx.lifecycle.ViewModelKt.getViewModelScope(this), new MeasurementChangeHandler(null));
        this.measurement = measurementData;
        MutableLiveData<ConsumableEvent<CopyData>> copyData = new MutableLiveData<>();
        this.unusedMutable = copyData;
        this.unusedLive = copyData;
        // Reading the lazy values here creates each graphic once; later methods only change their
        // geometry, never the overlay's contents.
        mapViewModel.getMeasurementOverlay().getGraphics()
                .addAll((Collection) kotlin.collections.CollectionsKt.listOf(new Graphic[]{getFillGraphic(), (Graphic) this.vertexGraphic.getValue(),
                (Graphic) this.pointerGraphic.getValue(), getGuideGraphic(), (Graphic) this.pointsGraphic.getValue()}));
    }

    private static Graphic createFillGraphic(MeasureViewModel model) {
        Resources resources = model.getApplication().getResources();
        // Measure base colour with alpha set to 102 of 255, so the map stays visible under the
        // filled area.
        int fillColor = androidx.core.graphics.ColorUtils.setAlphaComponent(androidx.core.content.res.ResourcesCompat.getColor(resources, com.esri.fieldmaps.R.color.measure_base_color, null), 102);
        SimpleFillSymbol simpleFillSymbol = new SimpleFillSymbol(SimpleFillSymbol.Style.SOLID, fillColor, null);
        Graphic graphic = new Graphic(new Polygon(new PointCollection(EmptyList.INSTANCE)), simpleFillSymbol);
        // Z-indexes put the fill at 0, the pointer line and guide at 1, the snap highlight at 2
        // and the vertex markers at 3.
        graphic.setZIndex(0);
        return graphic;
    }

    private static Graphic createVertexGraphic(MeasureViewModel model) {
        int markerColor = androidx.core.graphics.ColorUtils.setAlphaComponent(-1, 153);
        // Diameter is 2 × 12.5 = 25, matching the snap range around the first vertex.
        SimpleMarkerSymbol simpleMarkerSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, markerColor, model.snapTolerance * 2);
        Graphic graphic = new Graphic(new Polyline(new PointCollection(EmptyList.INSTANCE)), simpleMarkerSymbol);
        graphic.setZIndex(2);
        return graphic;
    }

    private static Graphic createPointerGraphic(MeasureViewModel model) {
        Resources resources = model.getApplication().getResources();
        int baseColor = androidx.core.content.res.ResourcesCompat.getColor(resources, com.esri.fieldmaps.R.color.measure_base_color, null);
        SimpleLineSymbol simpleLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, baseColor, 2.5f);
        // The NaN point is only an empty placeholder; updateMeasurement replaces it with the
        // measured polyline, which this line symbol draws.
        Graphic graphic = new Graphic(new Point(Double.NaN, Double.NaN), simpleLineSymbol);
        graphic.setZIndex(1);
        return graphic;
    }

    private static Graphic createGuideGraphic(MeasureViewModel model) {
        Resources resources = model.getApplication().getResources();
        int baseColor = androidx.core.content.res.ResourcesCompat.getColor(resources, com.esri.fieldmaps.R.color.measure_base_color, null);
        SimpleLineSymbol simpleLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.DOT, baseColor, 4.0f);
        Graphic graphic = new Graphic(new Polyline(new PointCollection(EmptyList.INSTANCE)), simpleLineSymbol);
        graphic.setZIndex(1);
        return graphic;
    }

    private static Graphic createPointsGraphic(MeasureViewModel model) {
        Resources resources = model.getApplication().getResources();
        int baseColor = androidx.core.content.res.ResourcesCompat.getColor(resources, com.esri.fieldmaps.R.color.measure_base_color, null);
        SimpleMarkerSymbol simpleMarkerSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, -1, 10.0f);
        // Vertex markers are 10 wide with a 1.5-wide outline in the base colour.
        simpleMarkerSymbol.setOutline(new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, baseColor, 1.5f));
        Graphic graphic = new Graphic(new Point(Double.NaN, Double.NaN), simpleMarkerSymbol);
        graphic.setZIndex(3);
        return graphic;
    }

    public final Graphic getFillGraphic() {
        return (Graphic) this.fillGraphic.getValue();
    }

    /**
     * Returns the map centre, or the first placed vertex when it is close enough to snap to;
     * returns null without a map view or without a point centre.
     */
    public final Point findSnapPoint() {
        MapView mapView = this.host.getMapView();
        if (mapView == null) {
            return null;
        }
        Point point;
        try {
            // Any exception while reading the viewpoint yields null, the same as having no centre.
            Viewpoint currentViewpoint = mapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE);
            Geometry targetGeometry = currentViewpoint != null ? currentViewpoint.getTargetGeometry() : null;
            point = targetGeometry instanceof Point ? (Point) targetGeometry : null;
        } catch (Exception unused) {
            return null;
        }
        if (point == null) {
            return null;
        }
        Polyline polyline = this.measurement.getValue();
        if (polyline != null) {
            Iterable<Point> points = CollectionsKt.first(polyline.getParts()).getPoints();
            // Snapping needs more than two placed vertices, so closing always produces at least a
            // triangle.
            if (CollectionsKt.count(points) > 2) {
                Iterable<Point> points2 = CollectionsKt.first(polyline.getParts()).getPoints();
                Point snapTarget = CollectionsKt.firstOrNull(points2);
                android.graphics.Point targetOnScreen = mapView.locationToScreen(snapTarget);
                android.graphics.Point centerOnScreen = mapView.locationToScreen(point);
                // Straight-line pixel distance between the first vertex and the centre, rounded to
                // an int; e.g. offsets of 12 and 16 px give 20 px.
                int distance = kotlin.math.MathKt.roundToInt(Math.sqrt(Math.pow(targetOnScreen.x - centerOnScreen.x, 2.0d) + Math.pow(targetOnScreen.y - centerOnScreen.y, 2.0d)));
                // Snap to the vertex when the map center is within snapTolerance (in dp) of it.
                if ((distance == 0 ? 0.0f : distance / Resources.getSystem().getDisplayMetrics().density) < this.snapTolerance) {
                    return snapTarget;
                }
            }
        }
        return point;
    }

    /** The map moved: asks the screen (measurementLive) to redraw the guide, fill and texts for the new centre. */
    public final void onViewpointChanged() {
        app.editing.CoroutineLauncher.trigger(this.measurementMutable);
    }

    public final Graphic getGuideGraphic() {
        return (Graphic) this.guideGraphic.getValue();
    }

    /**
     * Redraws every graphic from the current measurement and the map centre, then recomputes the
     * length, area and title texts; it runs on measurement changes after the first.
     */
    public final void updateMeasurement() {
        ((Graphic) this.pointerGraphic.getValue()).setGeometry((Geometry) this.measurement.getValue());
        Polyline polyline = this.measurement.getValue();
        if (polyline == null) {
            // With no vertices every helper graphic is cleared, so the texts below fall back to
            // the placeholder.
            getGuideGraphic().setGeometry(null);
            ((Graphic) this.pointsGraphic.getValue()).setGeometry(null);
            getFillGraphic().setGeometry(null);
            ((Graphic) this.vertexGraphic.getValue()).setGeometry(null);
        } else if (FeatureUtils.isClosed(polyline)) {
            ((Graphic) this.pointsGraphic.getValue()).setGeometry(new Multipoint(CollectionsKt.first(polyline.getParts()).getPoints()));
            getFillGraphic().setGeometry(new Polygon(new PointCollection(CollectionsKt.first(polyline.getParts()).getPoints())));
            getGuideGraphic().setGeometry(null);
            ((Graphic) this.vertexGraphic.getValue()).setGeometry(null);
        } else {
            ((Graphic) this.pointsGraphic.getValue()).setGeometry(new Multipoint(CollectionsKt.first(polyline.getParts()).getPoints()));
            Point snapPoint = findSnapPoint();
            if (snapPoint == null) {
                // Without a centre this returns before any text is updated, so the previous texts
                // stay on screen.
                return;
            }
            Point[] guidePoints = new Point[2];
            // The guide is a two-point segment from the last placed vertex to the possibly snapped
            // centre.
            guidePoints[0] = CollectionsKt.last(CollectionsKt.first(polyline.getParts()).getPoints());
            guidePoints[1] = snapPoint;
            getGuideGraphic().setGeometry(new Polyline(new PointCollection((Iterable) kotlin.collections.CollectionsKt.listOf(guidePoints))));
            PolylineBuilder polylineBuilder = new PolylineBuilder(polyline);
            polylineBuilder.addPoint(snapPoint);
            Multipart extended = polylineBuilder.toGeometry();
            // The tentative line, with the centre appended, is simplified only to decide whether
            // it would close the shape.
            Geometry simplified = GeometryEngine.simplify(extended);
            Polyline simplifiedPolyline = simplified instanceof Polyline ? (Polyline) simplified : null;
            boolean isClosed = simplifiedPolyline != null ? FeatureUtils.isClosed(simplifiedPolyline) : false;
            if (isClosed) {
                // The fill uses the unsimplified tentative vertices, and the highlight marks the
                // snapped vertex to show that tapping now would close the shape.
                getFillGraphic().setGeometry(new Polygon(new PointCollection(CollectionsKt.first(extended.getParts()).getPoints())));
                ((Graphic) this.vertexGraphic.getValue()).setGeometry(snapPoint);
            } else {
                getFillGraphic().setGeometry(null);
                ((Graphic) this.vertexGraphic.getValue()).setGeometry(null);
            }
        }
        Resources resources = this.getApplication().getResources();
        Polyline measured = this.measurement.getValue();
        if (measured == null) {
            this.lengthMutable.setValue(this.emptyText);
        } else {
            // Length is measured geodesically in metres and converted only for display.
            LinearUnit meters = LinearUnits.getMeters();
            GeodeticCurveType geodeticCurveType = GeodeticCurveType.GEODESIC;
            double lengthGeodetic = GeometryEngine.lengthGeodetic(measured, meters, geodeticCurveType);
            Geometry guideGeometry = getGuideGraphic().getGeometry();
            // The guide segment's length is added, so the text includes the distance to the
            // centre; a closed line has no guide and counts only itself.
            if (guideGeometry != null) {
                lengthGeodetic += GeometryEngine.lengthGeodetic(guideGeometry, LinearUnits.getMeters(), geodeticCurveType);
            }
            String lengthValue;
            // Exactly zero shows the placeholder, e.g. a single vertex with no guide segment.
            if (lengthGeodetic == 0.0d) {
                lengthValue = this.emptyText;
            } else {
                DistanceUnit distanceUnit = this.settings.getDistanceUnit2();
                switch (distanceUnit) {
                    case Automatic:
                        // Automatic formats metres for the unit system held in the settings; every
                        // other choice converts to one fixed unit first.
                        lengthValue = DistanceFormatter.formatLengthForSystem(LinearUnits.getMeters(), resources, lengthGeodetic, (UnitSystem) this.settings.unitSystemState.getValue());
                        break;
                    case Feet:
                        lengthValue = DistanceFormatter.formatLength(LinearUnits.getFeet(), resources, LinearUnits.getFeet().fromMeters(lengthGeodetic));
                        break;
                    case Yards:
                        lengthValue = DistanceFormatter.formatLength(LinearUnits.getYards(), resources, LinearUnits.getYards().fromMeters(lengthGeodetic));
                        break;
                    case Miles:
                        lengthValue = DistanceFormatter.formatLength(LinearUnits.getMiles(), resources, LinearUnits.getMiles().fromMeters(lengthGeodetic));
                        break;
                    case Meters:
                        lengthValue = DistanceFormatter.formatLength(LinearUnits.getMeters(), resources, lengthGeodetic);
                        break;
                    case Kilometers:
                        lengthValue = DistanceFormatter.formatLength(LinearUnits.getKilometers(), resources, LinearUnits.getKilometers().fromMeters(lengthGeodetic));
                        break;
                    default:
                        // Reached only if the distance-unit enum has a value this switch does not
                        // cover.
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            this.lengthMutable.setValue(lengthValue);
        }
        // Area exists only while a fill is drawn, that is, for a closed line or one about to
        // close; otherwise the placeholder is shown.
        String areaValue = this.emptyText;
        if (getFillGraphic().getGeometry() != null) {
            // Measured in AreaUnits.metricSmallUnit(); the other cases convert with
            // fromSquareMeters, and the Meters case formats the raw value.
            double areaGeodetic = GeometryEngine.areaGeodetic(getFillGraphic().getGeometry(), AreaUnits.metricSmallUnit(), GeodeticCurveType.GEODESIC);
            app.settings.AreaUnit areaUnit2 = this.settings.getAreaUnit2();
            switch (areaUnit2) {
                case Automatic:
                    areaValue = AreaUnitFormatter.formatAreaForSystem(AreaUnits.metricSmallUnit(), resources, areaGeodetic, (UnitSystem) this.settings.unitSystemState.getValue());
                    break;
                case Feet:
                    areaValue = AreaUnitFormatter.formatArea(AreaUnits.imperialSmallUnit(), resources, AreaUnits.imperialSmallUnit().fromSquareMeters(areaGeodetic));
                    break;
                case Yards:
                    areaValue = AreaUnitFormatter.formatArea((AreaUnit) AreaUnits.squareYards.getValue(), resources, ((AreaUnit) AreaUnits.squareYards.getValue()).fromSquareMeters(areaGeodetic));
                    break;
                case Acres:
                    areaValue = AreaUnitFormatter.formatArea((AreaUnit) AreaUnits.acres.getValue(), resources, ((AreaUnit) AreaUnits.acres.getValue()).fromSquareMeters(areaGeodetic));
                    break;
                case Miles:
                    areaValue = AreaUnitFormatter.formatArea(AreaUnits.imperialLargeUnit(), resources, AreaUnits.imperialLargeUnit().fromSquareMeters(areaGeodetic));
                    break;
                case Meters:
                    areaValue = AreaUnitFormatter.formatArea(AreaUnits.metricSmallUnit(), resources, areaGeodetic);
                    break;
                case Hectares:
                    areaValue = AreaUnitFormatter.formatArea((AreaUnit) AreaUnits.hectares.getValue(), resources, ((AreaUnit) AreaUnits.hectares.getValue()).fromSquareMeters(areaGeodetic));
                    break;
                case Kilometers:
                    areaValue = AreaUnitFormatter.formatArea(AreaUnits.metricLargeUnit(), resources, AreaUnits.metricLargeUnit().fromSquareMeters(areaGeodetic));
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        this.areaMutable.setValue(areaValue);
        // The close-shape prompt is chosen only when both a fill and a guide exist, which happens
        // in the open branch when the centre would close the shape.
        int titleRes = (getFillGraphic().getGeometry() == null || getGuideGraphic().getGeometry() == null) ? com.esri.fieldmaps.R.string.measure_add_point_title : com.esri.fieldmaps.R.string.measure_close_shape_title;
        this.titleMutable.setValue(resources.getString(titleRes));
    }

    /**
     * Value holder pairing a title with its text; equality, hashing and toString cover both
     * fields.
     */
    public static final class CopyData {
        public final String title;
        public final String data;

        public CopyData(String title, String data) {
            this.title = title;
            this.data = data;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof CopyData) && Intrinsics.areEqual(this.title, ((CopyData) other).title) && Intrinsics.areEqual(this.data, ((CopyData) other).data);
        }

        @Override
        public final int hashCode() {
            // Combines the two hashes as title × 31 + data, consistent with equals, which compares
            // the same two fields.
            return this.data.hashCode() + (this.title.hashCode() * 31);
        }

        @Override
        public final String toString() {
            // Produces text of the form CopyData(title=…, data=…).
            return AuthenticationChallengeDispatcher.appendBoth(new StringBuilder("CopyData(title=").append(this.title).append(", data="), this.data, ")");
        }
    }
}
