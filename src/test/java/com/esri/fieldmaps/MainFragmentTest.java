package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.appcompat.widget.PopupMenu;

import app.auth.ChallengePromptResponse;
import app.auth.ProcessChallengeInfo;
import app.map.AuthChallengeCallback;
import app.databinding2.MeasurementBinding;
import app.markup2.MarkupLayer;
import app.markup2.MarkupLayerStore;
import app.measure.MeasureSheetContent;
import app.offline2.CachedItem;

import app.compass.CompassViewModel;
import app.favorites.ToolbarAction;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePoint;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.fieldmaps.basemaps.BasemapsFragment;
import com.esri.fieldmaps.measure.MeasureFragment;
import com.esri.mapping.tools.layers.LayersFragment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The map screen's jobs started with it: the map's credential challenges are asked on the screen,
 * the device's markup layers are loaded and drawn, the collect button
 * starts a new feature, the GPS banner opens the GPS sheet, the menu's basemap
 * item opens the basemaps of the map, the layers item the layers list, also before the map loaded and when tapped twice at once, the measure item the measure tool, which shows the length of the
 * points added and the area of a closed shape and closes by Back and by its X, a map that fails to load says why, and
 * compass navigation works
 * in the map's spatial reference.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class,
        ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreSpatialReference.class, ShadowCorePoint.class})
public class MainFragmentTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-main-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        MapScreenSetup.closeAndSignOut(map);
    }

    /** The program started with a guest user and a map package on the device, whose row in the maps list is tapped. */
    private MainFragment openTheMapScreen() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        setup.openFromTheList(map);
        assertEquals(R.id.mainFragment, setup.navigation.getCurrentDestination().getId());
        return (MainFragment) setup.shown();
    }

    /** The map screen's menu item chosen (the activity hands it to the screen's menu), then the sheet's fragment of the type. */
    private static <T> T chooseFromTheMenu(MainFragment screen, int itemId, int sheet, Class<T> type) throws InterruptedException {
        PopupMenu menu = new PopupMenu(screen.requireContext(), screen.requireView());
        menu.inflate(R.menu.main_fragment);
        MenuItem item = menu.getMenu().findItem(itemId);
        assertTrue(screen.requireActivity().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
        T shown = null;
        for (int i = 0; i < 100 && shown == null; i++) {
            idle(1);
            shown = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), type);
        }
        assertEquals(sheet, screen.bottomSheetNavController.getTargetId());
        assertNotNull(shown);
        return shown;
    }

    @Test
    public void aCredentialChallengeOfTheMapIsAskedOnTheMapScreen() throws Exception {
        MainFragment screen = openTheMapScreen();
        MainViewModel model = screen.getViewModel();

        // a secured layer of the map asks for credentials: the map's challenge responder waits for the answer
        AuthenticationChallenge challenge = new AuthenticationChallenge(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE, null, null, 1);
        Deferred<?> answer = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new AuthChallengeCallback(model).respond(new ProcessChallengeInfo(challenge, "Hydrants", "field.worker"), continuation));
        AlertDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            idle(1);
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            }
        }
        // the map screen shows the password prompt for it
        assertNotNull(dialog);
        assertEquals(screen.getString(R.string.password_alert_dialog_message_format, "Hydrants"), ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        ((EditText) dialog.findViewById(R.id.password_textinput)).setText("s3cret");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !answer.isCompleted(); i++) {
            idle(1);
        }
        // the entered credentials answer the responder
        assertTrue(answer.isCompleted());
        ChallengePromptResponse response = (ChallengePromptResponse) answer.getCompleted();
        assertEquals("field.worker", response.userCredential.getUsername());
        assertEquals("s3cret", response.userCredential.getPassword());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theDevicesMarkupLayersAreLoadedAndDrawnOnTheMapScreen() throws Exception {
        MainFragment screen = openTheMapScreen();
        MainViewModel model = screen.getViewModel();

        for (int i = 0; i < 100 && model.markupLayerSet.getValue() == null; i++) {
            idle(1);
        }
        // no markup stored yet: one layer with the default name
        MarkupLayerStore store = model.markupLayerSet.getValue();
        assertNotNull(store);
        List<MarkupLayer> layers = (List<MarkupLayer>) store.layers.getValue();
        assertEquals(1, layers.size());
        assertEquals(screen.getString(R.string.markup_layer_default_name), layers.get(0).title);
        // its graphics are drawn on the map
        assertTrue(model.getGraphicsOverlays().contains(layers.get(0).graphicsOverlay));
        assertTrue(screen.getMapView().getGraphicsOverlays().contains(layers.get(0).graphicsOverlay));
    }

    @Test
    public void theCollectButtonOpensTheTemplatePickerOfTheMapsLayers() throws Exception {
        MainFragment screen = openTheMapScreen();

        screen.collectButton.performClick();
        for (int i = 0; i < 100 && screen.bottomSheetNavController.getTargetId() != R.navigation.template_picker_navigation; i++) {
            idle(1);
        }
        // the sheet shows the template picker, handed a loader of the map's templates (no source: every layer's)
        assertEquals(R.navigation.template_picker_navigation, screen.bottomSheetNavController.getTargetId());
        com.esri.fieldmaps.editing.FeatureTemplatePickerFragment picker = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), com.esri.fieldmaps.editing.FeatureTemplatePickerFragment.class);
        assertNotNull(picker);
        // for the map screen's view model, not from a popup
        assertSame(screen.getViewModel(), picker.getViewModel().editSession);
        assertEquals(null, picker.getViewModel().templateSource);
        // a map without collection settings centres on the device: the location display recentres
        assertEquals(LocationDisplay.AutoPanMode.RECENTER, screen.getMapView().getLocationDisplay().getAutoPanMode());
    }

    @Test
    public void theGpsBannerOpensTheGpsSheet() throws Exception {
        MainFragment screen = openTheMapScreen();
        NavController navigation = NavHostFragment.findNavController(screen);

        // no location to show: the banner says so
        assertEquals(View.VISIBLE, screen.gpsBanner.getVisibility());
        assertTrue(MapScreenSetup.containsText(screen.gpsBanner, screen.getString(R.string.no_location)));
        screen.gpsBanner.performClick();
        for (int i = 0; i < 100 && navigation.getCurrentDestination().getId() != R.id.quaveFenFragment; i++) {
            idle(1);
        }
        assertEquals(R.id.quaveFenFragment, navigation.getCurrentDestination().getId());
    }

    @Test
    public void theBasemapItemOpensTheBasemapsOfTheMap() throws Exception {
        MainFragment screen = openTheMapScreen();

        BasemapsFragment basemaps = chooseFromTheMenu(screen, R.id.basemap, R.navigation.basemap_navigation, BasemapsFragment.class);
        // the list is made for the map screen's map
        assertSame(screen.getViewModel(), basemaps.getViewModel().getMapViewModel());
        assertTrue(basemaps.isResumed());
    }

    @Test
    public void theLayersItemOpensTheLayersListBeforeTheMapLoaded() throws Exception {
        MainFragment screen = openTheMapScreen();
        // the package's map not loaded (it never does here): no map, so no utility network to list
        assertEquals(null, screen.getViewModel().map.getValue());
        LayersFragment layers = chooseFromTheMenu(screen, R.id.layers, R.navigation.layers_navigation, LayersFragment.class);
        assertTrue(layers.isResumed());
    }

    @Test
    public void twoQuickTapsOnTheLayersItemOpenTheLayersList() throws Exception {
        MainFragment screen = openTheMapScreen();
        PopupMenu menu = new PopupMenu(screen.requireContext(), screen.requireView());
        menu.inflate(R.menu.main_fragment);
        MenuItem item = menu.getMenu().findItem(R.id.layers);
        // the item tapped twice before the sheet shows
        assertTrue(screen.requireActivity().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
        assertTrue(screen.requireActivity().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
        LayersFragment layers = null;
        for (int i = 0; i < 100 && (layers == null || !layers.isResumed()); i++) {
            idle(1);
            layers = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), LayersFragment.class);
        }
        assertNotNull(layers);
        assertSame(screen.getViewModel(), layers.getViewModel().getMapViewModel());
    }

    @Test
    public void theMeasureItemOpensTheMeasureToolOnTheMap() throws Exception {
        MainFragment screen = openTheMapScreen();
        MeasureFragment measure = chooseFromTheMenu(screen, R.id.measure, R.navigation.measure_navigation, MeasureFragment.class);
        assertSame(screen.getViewModel(), measure.getMeasureViewModel().host);
        assertTrue(measure.isResumed());
    }

    @Test
    public void theMeasureToolClosesByBackAndByItsCloseButton() throws Exception {
        MainFragment screen = openTheMapScreen();
        MainViewModel model = screen.getViewModel();
        // Back: the tool closes (its sheet hidden, the toolbar and the map's touches handed back)
        chooseFromTheMenu(screen, R.id.measure, R.navigation.measure_navigation, MeasureFragment.class);
        assertTrue(model.modeLiveData.getValue() instanceof MeasureSheetContent);
        screen.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        idle(5);
        assertNull(model.modeLiveData.getValue());
        assertNotEquals(R.navigation.measure_navigation, screen.bottomSheetNavController.getTargetId());

        // opened again, the toolbar's X closes it
        chooseFromTheMenu(screen, R.id.measure, R.navigation.measure_navigation, MeasureFragment.class);
        idle(1);
        View close = null;
        androidx.appcompat.widget.Toolbar toolbar = screen.getMainToolbar();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton && ((android.widget.ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) close = child;
        }
        assertNotNull(close);
        close.performClick();
        idle(5);
        assertNull(model.modeLiveData.getValue());
        assertNotEquals(R.navigation.measure_navigation, screen.bottomSheetNavController.getTargetId());
    }

    @Test
    public void theMeasureToolShowsTheLengthAndAreaOfThePointsAdded() throws Exception {
        MainFragment screen = openTheMapScreen();
        MapView mapView = screen.getMapView();
        mapView.setViewpoint(new Viewpoint(new Point(-13163554.0, 4035522.0, SpatialReference.create(3857)), 24000));
        MeasureFragment measure = chooseFromTheMenu(screen, R.id.measure, R.navigation.measure_navigation, MeasureFragment.class);
        MeasurementBinding panel = androidx.databinding.DataBindingUtil.getBinding(measure.requireView());

        // the map's center added, the map moved 1 km east (Web Mercator) and its center added
        panel.actionButton.performClick();
        mapView.setViewpoint(new Viewpoint(new Point(-13162554.0, 4035522.0, SpatialReference.create(3857)), 24000));
        panel.actionButton.performClick();
        idle(5);
        // the line's length along the ground (1 km of Web Mercator at 34.05°N is 828.5 m)
        android.content.res.Resources resources = screen.getResources();
        assertEquals(resources.getQuantityString(R.plurals.distance_meters_abbreviated, 828, "828.5"), panel.title.getText().toString());
        // the map's center moved 1 km north: the guide to it counts too (1.66 km)
        mapView.setViewpoint(new Viewpoint(new Point(-13162554.0, 4036522.0, SpatialReference.create(3857)), 24000));
        idle(5);
        assertEquals(resources.getQuantityString(R.plurals.distance_kilometers_abbreviated, 1, "1.7"), panel.title.getText().toString());
        // an open line has no area
        assertEquals("--", panel.message.getText().toString());

        // that center added, then the map moved back onto the first point, which the center snaps to: the next point
        // closes the shape; added, the shape's perimeter and area show
        panel.actionButton.performClick();
        mapView.setViewpoint(new Viewpoint(new Point(-13163554.0, 4035522.0, SpatialReference.create(3857)), 24000));
        idle(5);
        assertEquals(screen.getString(R.string.measure_close_shape_title), panel.actionButton.getText().toString());
        panel.actionButton.performClick();
        idle(5);
        assertEquals(resources.getQuantityString(R.plurals.distance_kilometers_abbreviated, 2, "2.8"), panel.title.getText().toString());
        assertEquals(resources.getQuantityString(R.plurals.area_sq_m_abbreviated, 343216, "343,216.6"), panel.message.getText().toString());
    }

    @Test
    public void aMapWhosePackageFailsToLoadSaysWhyInPlaceOfTheMap() throws Exception {
        MainFragment screen = openTheMapScreen();
        TextView error = screen.requireView().findViewById(R.id.loadErrorText);
        for (int i = 0; i < 200 && error.getVisibility() != View.VISIBLE; i++) {
            idle(1);
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        // the package's load error, which names the missing package
        assertTrue(error.getText().toString().contains("mmpk-main-1"));
        assertFalse(screen.getViewModel().isMapLoaded().getValue());
    }

    @Test
    public void compassNavigationToAPointWorksInTheMapsSpatialReference() throws Exception {
        MainFragment screen = openTheMapScreen();
        MainViewModel model = screen.getViewModel();
        // the package's map, as its load hands it to the screen (the runtime's package load is native; here a map in Web Mercator)
        ArcGISMap loaded = new ArcGISMap(SpatialReference.create(3857));
        loaded.setBasemap(new Basemap());
        model.getMapSource().setValue(loaded);
        idle(1);

        // the compass action a popup offers for a place
        CompassViewModel compass = model.getCompassNavigationViewModel();
        new ToolbarAction(compass, new Point(-13046000, 4036000, SpatialReference.create(3857)), screen.requireContext()).onSelected(screen.requireContext());
        idle(1);
        assertTrue(compass.getEnabled().getValue());
        assertEquals(3857, compass.getSpatialReference().getWkid());
    }
}
