/*
 * Keeps one marker graphic on the point that a SnapSource finds for the centre of the visible map
 * area, and pans the map onto it. setEnabled adds the graphic and registers two listeners.
 * SnappingViewpointListener snaps the new centre on each viewpoint change and passes changed
 * results to updateSnapGraphic, which stores snapPoint, shows the graphic and calls
 * centerOnSnapPoint unless the map is navigating. navigationListener recenters once navigation
 * stops. snapPoint, snappingEnabled and mapView are shared with the listener, and mapView may be
 * null, so each method checks it before use.
 */
package app.snapping;

import android.content.Context;
import android.graphics.Color;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import app.analytics.CollectEvent;


import kotlin.collections.CollectionsKt;

import app.extensions.ContextUtilsKt;

import logging.AppLogger;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.List;

public final class SnappingController {

    public final GraphicsOverlay overlay;
    public final SnapSource snapSource;

    public boolean snappingEnabled;
    public Point snapPoint;
    public MapView mapView;

    public final Graphic snapGraphic;

    public final SnappingViewpointListener viewpointListener = new SnappingViewpointListener(this);
    /**
     * Navigation events that arrive after the map has stopped navigating recenter on snapPoint,
     * which applies a snap that updateSnapGraphic held back during a pan or zoom.
     */
    public final com.esri.arcgisruntime.mapping.view.NavigationChangedListener navigationListener = event -> { if (mapView != null && !mapView.isNavigating()) centerOnSnapPoint(); };

    public SnappingController(MapView mapView, GraphicsOverlay graphicsOverlay, SnapSource snapSource) {
        this.overlay = graphicsOverlay;
        this.snapSource = snapSource;
        this.mapView = mapView;

        List<Symbol> markers = CollectionsKt.listOf(
                new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.WHITE, 15f),
                new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.rgb(255,128, 0), 12f)
        );
        this.snapGraphic = new Graphic(
                new Point(Double.NaN, Double.NaN),
                new CompositeSymbol(markers)
        );
    }

    /**
     * Runs the same centre snapping as the viewpoint listener but only returns the result and
     * changes no state. It returns null when the scale is out of range, when the map, visible area
     * or extent is missing, or when the source finds nothing.
     */
    public Point getCenterSnapPoint() {
        if (!isScaleValid()) {
            return null;
        } else {
            MapView mapView = this.mapView;
            Geometry visibleArea = mapView != null ? mapView.getVisibleArea() : null;
            Envelope extent = visibleArea != null ? visibleArea.getExtent() : null;
            Point centerPoint = extent != null ? extent.getCenter() : null;
            if (centerPoint == null) {
                return null;
            }
            return snapSource.snapTo(centerPoint);
        }
    }

    /**
     * A null point or a null mapView clears snapPoint and hides the graphic. Otherwise the point
     * is stored and shown, with a 40 ms vibration at amplitude 128 when the source reports it is
     * snappable.
     */
    public void updateSnapGraphic(final Point point) {
        if (point != null && mapView != null) {
            if (snapSource.isSnappable()) {
                vibrate(new long[]{40L}, new int[]{128});
            }
            snapPoint = point;
            snapGraphic.setGeometry(point);
            snapGraphic.setVisible(true);
            // During navigation the pan is deferred; navigationListener performs it when
            // navigation stops.
            if (isMapNavigating()) {
                return;
            }
            centerOnSnapPoint();
        } else {
            snapPoint = null;
            snapGraphic.setGeometry(null);
            snapGraphic.setVisible(false);
        }
    }

    // Without a scale limit snapping always applies; with one, only while zoomed in past it.
    public boolean isScaleValid() {
        Double maxScale = snapSource.getMaxScale();
        if (maxScale != null) {
            double scaleLimit = maxScale;
            MapView mapView = this.mapView;
            // A smaller map scale means the map is zoomed further in. With a limit of 5000, scale
            // 2000 passes and 10000 fails; a missing map view fails whenever a limit exists.
            return mapView != null && mapView.getMapScale() < scaleLimit;
        }
        return true;
    }

    /**
     * Setting the current value again returns early, so a repeated enable does not add the graphic
     * a second time or register the listeners twice.
     */
    public void setEnabled(boolean enabled) {
        if (enabled == snappingEnabled) {
            return;
        }
        this.snappingEnabled = enabled;

        if (snappingEnabled) {
            AppLogger.log("Activating snapping", AppLogger.LogCategory.Snapping, 4);
            this.overlay.getGraphics().add(this.snapGraphic);
            if (this.mapView != null) {
                this.mapView.addViewpointChangedListener(this.viewpointListener);
            }
            if (this.mapView != null) {
                this.mapView.addNavigationChangedListener(this.navigationListener);
            }
        } else {
            AppLogger.log("Deactivating snapping", AppLogger.LogCategory.Snapping, 4);
            this.overlay.getGraphics().remove(this.snapGraphic);
            if (this.mapView != null) {
                this.mapView.removeViewpointChangedListener(this.viewpointListener);
            }
            if (this.mapView != null) {
                this.mapView.removeNavigationChangedListener(this.navigationListener);
            }
        }
    }

    private boolean isMapNavigating() {
        MapView mapView = this.mapView;
        return mapView != null && mapView.isNavigating();
    }

    /**
     * Pans to snapPoint at the current scale, then plays a double pulse of 20 ms on, 200 ms off
     * and 20 ms on, shows the graphic and tracks CollectEvent.SnapToFeature. With no snapPoint or
     * no mapView, nothing happens.
     */
    public void centerOnSnapPoint() {
        if (snapPoint == null) {
            return;
        }
        if (mapView != null) {

            double mapScale = mapView.getMapScale();
            Viewpoint viewpoint = new Viewpoint(snapPoint, mapScale);

            if (mapView != null) {
                mapView.setViewpoint(viewpoint);
            }
            vibrate(new long[]{20, 200, 20}, new int[]{255, 0, 255});
            // The snap point is kept after centering, so the viewpoint change that follows sees the
            // same point and does not recenter again.
            snapGraphic.setVisible(true);
            CollectEvent.SnapToFeature.track();
        }
    }

    /**
     * pattern and amplitudes are parallel arrays of durations in ms and strengths from 0 to 255,
     * and VibrationEffect.createWaveform requires them to be the same length. With no map view,
     * context or vibrator, the call does nothing.
     */
    public void vibrate(long[] pattern, int[] amplitudes) {

        View view = this.mapView;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        Vibrator vibrator = ContextUtilsKt.getVibrator(context);
        if (vibrator != null) {
            boolean hasAmplitudeControl = vibrator.hasAmplitudeControl();
            vibrator.vibrate(
                    hasAmplitudeControl
                            ? VibrationEffect.createWaveform(pattern, amplitudes, -1)
                            : VibrationEffect.createWaveform(withLeadingPause(pattern), -1));
        }
    }

    // The timings-only waveform starts with an off segment, so a zero pause is put first.
    private static long[] withLeadingPause(long[] pattern) {
        // The new first slot stays zero: {20, 200, 20} becomes {0, 20, 200, 20}, so both 20 ms
        // pulses still fall on on-segments.
        long[] timings = new long[pattern.length + 1];
        System.arraycopy(pattern, 0, timings, 1, pattern.length);
        return timings;
    }
}
