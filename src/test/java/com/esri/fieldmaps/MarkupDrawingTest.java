/*
 * Opens a plain map from the maps list through MapScreenSetup, switches on the markup tool from
 * the activity's menu, then feeds raw touch events to the map view and checks what lands in the
 * selected markup layer: its elements, the graphics on its overlay, their map coordinates and the
 * file its share item writes. Each test waits for the view model's markup layer set before
 * clicking the markup item, because the selected layer is read from that set. Teardown takes the
 * package off the device and signs out, so the next test starts again from a guest user on the
 * maps list.
 */
package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import app.markup.MarkupBottomSheetController;
import app.markup2.MarkupElement;
import app.markup2.MarkupLayer;
import app.markup2.PolylineMarkup;
import app.offline2.CachedItem;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Markup drawn on the map: with the markup tool open, a finger dragged across the map draws a line, and a
 * long press places a point, each kept in the selected markup layer and drawn on its overlay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class,
        ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreDictionary.class})
public class MarkupDrawingTest {
    // The package each test opens and teardown removes; its title is the text findRow looks for
    // among the list's rows.
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-markup-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    // JUnit runs this after a failing test too, so the package and the signed-in user are always
    // cleared before the next test.
    @After
    public void tearDown() throws Exception {
        MapScreenSetup.closeAndSignOut(map);
    }

    // Every event of one gesture carries the same down time and the current time as its event
    // time, so the view reads successive events as one gesture; the event is recycled once the
    // view has handled it.
    private static void touch(MapView view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The markup tool opened on the map at 1:24,000 and a finger dragged from the view's center 150 pixels right; the layer drawn on. */
    private MarkupLayer drawALine(MapScreenSetup setup, MainFragment screen) throws Exception {
        MainViewModel model = screen.getViewModel();
        MapView mapView = screen.getMapView();
        mapView.setViewpoint(new Viewpoint(new Point(-13163554.0, 4035522.0, SpatialReferences.getWebMercator()), 24000));
        // Up to 100 idles of about 20 ms each, roughly 2 s of looper time; the selected layer
        // below is read from this set, so a null set would fail there.
        for (int i = 0; i < 100 && model.markupLayerSet.getValue() == null; i++) {
            idle(1);
        }
        // clickMenuItem gives false when the activity's menu has no such item, so a missing markup
        // item fails here rather than at the mode check.
        assertTrue(shadowOf(setup.activity).clickMenuItem(R.id.markup));
        idle(5);
        assertTrue(model.modeLiveData.getValue() instanceof MarkupBottomSheetController);
        MarkupLayer layer = (MarkupLayer) model.markupLayerSet.getValue().selected.getValue();
        assertNotNull(layer);

        // a finger pressed at the view's center and dragged 150 pixels right (the view has no size here: its center is the origin)
        long down = SystemClock.uptimeMillis();
        touch(mapView, down, MotionEvent.ACTION_DOWN, 0, 0);
        // Five moves, at x = 30, 60, 90, 120 and 150, give the drag points in between; the up
        // event then ends on the last move's spot.
        for (int x = 30; x <= 150; x += 30) {
            touch(mapView, down, MotionEvent.ACTION_MOVE, x, 0);
        }
        touch(mapView, down, MotionEvent.ACTION_UP, 150, 0);
        // Ten idles, about 200 ms of looper time, let the line reach the layer before the layer is
        // returned.
        idle(10);
        return layer;
    }

    @Test
    public void aLineDrawnWithAFingerIsKeptInTheMarkupLayer() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        MarkupLayer layer = drawALine(setup, MapViewpointTest.openWithAPlainMap(setup, map));

        // A copy, so the assertions read a fixed list.
        List<MarkupElement> elements = new ArrayList<>(layer.elements);
        assertEquals(1, elements.size());
        assertTrue(elements.get(0) instanceof PolylineMarkup);
        // The element's graphic must also be drawn on the layer's overlay, not only kept in its
        // element list.
        assertTrue(layer.graphicsOverlay.getGraphics().contains(elements.get(0).getGraphic()));
        // the line (generalized and smoothed) lies along the drag: from the center up to 150 pixels east, 6.35 m a pixel at 1:24,000
        Polyline line = (Polyline) elements.get(0).getGraphic().getGeometry();
        List<Point> vertices = new ArrayList<>();
        line.getParts().getPartsAsPoints().forEach(vertices::add);
        assertTrue(vertices.size() >= 2);
        // east starts at the drag's start and then holds the previous vertex, so the loop checks
        // that x never decreases; the bound -13163554 + 150 × 6.35 = -13162601.5 is the drag's
        // end, and each vertex must lie strictly before it.
        double east = -13163554.0;
        for (Point vertex : vertices) {
            // Every touch had y = 0, so every vertex keeps the center's y.
            assertEquals(4035522.0, vertex.getY(), 1e-6);
            assertTrue(vertex.getX() >= east && vertex.getX() < -13163554.0 + 150 * 6.35);
            east = vertex.getX();
        }
    }

    @Test
    public void aPointPlacedWithALongPressIsKeptInTheMarkupLayer() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        MainFragment screen = MapViewpointTest.openWithAPlainMap(setup, map);
        MainViewModel model = screen.getViewModel();
        MapView mapView = screen.getMapView();
        mapView.setViewpoint(new Viewpoint(new Point(-13163554.0, 4035522.0, SpatialReferences.getWebMercator()), 24000));
        for (int i = 0; i < 100 && model.markupLayerSet.getValue() == null; i++) {
            idle(1);
        }
        assertTrue(shadowOf(setup.activity).clickMenuItem(R.id.markup));
        idle(5);
        MarkupLayer layer = (MarkupLayer) model.markupLayerSet.getValue().selected.getValue();

        // a long press 50 pixels above the view's center, where no markup lies: a point is dropped in there
        long down = SystemClock.uptimeMillis();
        // Screen y grows downward, so -50 is above the center: 50 × 6.35 = 317.5 m north, which
        // makes the expected y 4035839.5.
        touch(mapView, down, MotionEvent.ACTION_DOWN, 0, -50);
        // 700 ms of looper time with the finger still down runs past the long-press timeout before
        // the lift, so the gesture counts as a long press and not as a tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        touch(mapView, down, MotionEvent.ACTION_UP, 0, -50);
        // Up to 30 rounds of 100 ms of looper time plus one idle, stopping as soon as the layer
        // holds an element.
        for (int i = 0; i < 30 && layer.elements.isEmpty(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            idle(1);
        }
        List<MarkupElement> elements = new ArrayList<>(layer.elements);
        assertEquals(1, elements.size());
        assertTrue(layer.graphicsOverlay.getGraphics().contains(elements.get(0).getGraphic()));
        Point point = (Point) elements.get(0).getGraphic().getGeometry();
        assertEquals(-13163554.0, point.getX(), 1e-6);
        assertEquals(4035522.0 + 50 * 6.35, point.getY(), 1e-6);
    }

    @Test
    public void theLayerIsSharedAsAMarkupFileOfThePlaceShown() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        MarkupLayer layer = drawALine(setup, MapViewpointTest.openWithAPlainMap(setup, map));

        // the markup tool's share item
        assertTrue(shadowOf(setup.activity).clickMenuItem(R.id.markup_share_layer));
        android.content.Intent chooser = null;
        // getNextStartedActivity gives null until an activity has been started, so the chooser is
        // polled for up to 100 idles.
        for (int i = 0; i < 100 && chooser == null; i++) {
            idle(1);
            chooser = shadowOf(setup.activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        android.content.Intent send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        android.net.Uri uri = send.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        // The written file is read back from the cache's shared_markup folder, where it is named
        // after the layer's title with a .markup extension.
        String file = new String(java.nio.file.Files.readAllBytes(new java.io.File(new java.io.File(setup.activity.getCacheDir(), "shared_markup"),
                layer.title + ".markup").toPath()), java.nio.charset.StandardCharsets.UTF_8);
        // the file holds the map's scale and center as shown, and the line
        assertTrue(uri.toString(), uri.toString().endsWith(".markup"));
        // The scale and the center's x are matched as text, as drawALine's viewpoint set them;
        // "paths" is the Esri JSON key that holds a polyline's vertices.
        assertTrue(file, file.contains("24000") && file.contains("-13163554") && file.contains("\"paths\""));
    }
}
