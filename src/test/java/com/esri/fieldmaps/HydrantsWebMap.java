package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.find;
import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertNotNull;

import android.provider.Settings;

import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import app.account.UserService;
import app.editing.EditFeatureViewModel;
import app.relatedrecords.LayerItemModel;
import app.ui.NetworkMonitor;
import app.ui.ScopedListItem;
import app.velmeza.TextBoxListItem;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;

import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;

import popup.details.PopupDetailsFragment;
import popup.details.PopupSectionItem;
import resultlist.IdentifyResultItem;
import standinportal.FeatureServices;
import standinportal.StandInPortal;
import tracking2.LinesFeatureLayer;

/**
 * The stand-in portal's web map "Hydrant inspections" on the map screen, as its owner opens it: signed in (the device
 * on Wi-Fi, for a save), the map's row tapped in the maps list; a tap on the map, a hydrant's popup, a template picked and
 * the editor's form, a menu item chosen, the Hydrants layer's features read from the service; the stand-in portal as a rule.
 */
final class HydrantsWebMap {
    private HydrantsWebMap() {
    }

    /** The owner signed in to the stand-in portal. */
    static void signIn(StandInPortal standIn) throws Exception {
        signIn(standIn, "jsmith", "hydrant-42");
    }

    /** The stand-in portal's user signed in to it behind the licence check, the program on the maps list (which open() goes on from). */
    static void signIn(StandInPortal standIn, String username, String password) throws Exception {
        MapScreenSetup.signInToTheMapsList(standIn.getUrl(), username, password);
    }

    /**
     * The device on Wi-Fi, as the application's network callback reports it (a save applies its edits only online; the
     * test's tear-down sets NetworkMonitor.activeNetwork back to null), with a keyboard (the form's text boxes read its name).
     */
    static void connectWifi() {
        TestNetwork.connectWifi(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
    }

    /** The web map's row tapped in the maps list; the map screen once the map's layers loaded. */
    static MainFragment open() throws Exception {
        return open(MapScreenSetup.launchToTheMapsList());
    }

    /** The web map's row tapped in the maps list the program shows; the map screen once the map's layers loaded. */
    static MainFragment open(MapScreenSetup setup) throws Exception {
        MainFragment screen = (MainFragment) setup.openTheRow("Hydrant inspections");
        for (int i = 0; i < 300; i++) {
            idle(1);
            ArcGISMap map = screen.getViewModel().map.getValue();
            if (map != null && map.getOperationalLayers().stream().filter(layer -> !(layer instanceof LinesFeatureLayer)).count() == 2
                    && map.getOperationalLayers().stream().allMatch(layer -> layer.getLoadStatus() == LoadStatus.LOADED)) {
                return screen;
            }
        }
        throw new AssertionError("the web map's layers never loaded");
    }

    /** The map centred on the place and tapped there (the view has no size: its centre is at the screen's origin). */
    static void tapAt(MainFragment screen, double longitude, double latitude) {
        MapView mapView = screen.getMapView();
        mapView.setViewpoint(new Viewpoint(new Point(longitude, latitude, SpatialReferences.getWgs84()), 5000));
        long down = android.os.SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 0, 3, 0));
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, 0, 3, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    /** Hydrant H-101's row chosen in the identify results (the map tapped on it), once they list it: its popup, once it shows. */
    static PopupDetailsFragment chooseTheHydrant(MainFragment screen) throws InterruptedException {
        IdentifyResultListFragment list = null;
        IdentifyResultItem hydrant = null;
        for (int i = 0; i < 300 && hydrant == null; i++) {
            idle(1);
            list = find(screen.requireActivity().getSupportFragmentManager(), IdentifyResultListFragment.class);
            for (IdentifyResultListFragment.Section section : list == null ? List.<IdentifyResultListFragment.Section>of() : list.getViewModel().sections.getValue()) {
                for (Object item : section.items) {
                    if (item instanceof IdentifyResultItem && "Hydrant H-101".equals(((IdentifyResultItem) item).popup.getTitle())) {
                        hydrant = (IdentifyResultItem) item;
                    }
                }
            }
        }
        assertNotNull(hydrant);
        list.getViewModel().onItemSelected(hydrant);
        PopupDetailsFragment details = null;
        for (int i = 0; i < 300 && details == null; i++) {
            idle(1);
            details = find(screen.requireActivity().getSupportFragmentManager(), PopupDetailsFragment.class);
        }
        return details;
    }

    /** The popup's related records row (a hydrant's inspections, an inspection's hydrant), once it has counted them. */
    static LayerItemModel relatedRecordsRow(PopupDetailsFragment details) throws InterruptedException {
        LayerItemModel records = null;
        for (int i = 0; i < 300 && (records == null || records.recordCount.getValue() == null); i++) {
            idle(1);
            List<PopupSectionItem> items = details.getPopupViewModel().getCombinedFeatures().getValue();
            for (Object item : items == null ? List.of() : items) {
                if (item instanceof LayerItemModel) records = (LayerItemModel) item;
            }
        }
        return records;
    }

    /** The template picker's row of the template tapped, once it shows: the feature editor, once it shows. */
    static EditFeatureFragment pickTheTemplate(FragmentActivity activity, String template) throws InterruptedException {
        View row = null;
        for (int i = 0; i < 300 && row == null; i++) {
            idle(1);
            FeatureTemplatePickerFragment picker = find(activity.getSupportFragmentManager(), FeatureTemplatePickerFragment.class);
            row = picker != null && picker.getView() != null ? MapScreenSetup.findClickableWithText(picker.requireView(), template) : null;
        }
        assertNotNull(template, row);
        row.performClick();
        return theEditor(activity);
    }

    /** The feature editor, once it shows. */
    static EditFeatureFragment theEditor(FragmentActivity activity) throws InterruptedException {
        EditFeatureFragment editor = null;
        for (int i = 0; i < 300 && (editor == null || !editor.isResumed()); i++) {
            idle(1);
            editor = find(activity.getSupportFragmentManager(), EditFeatureFragment.class);
        }
        assertNotNull(editor);
        return editor;
    }

    /** The form's text row of the field, once the form lists it. */
    static TextBoxListItem row(EditFeatureViewModel form, String fieldName) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle(1);
            List<ScopedListItem> items = form.getFormItemsLiveData().getValue();
            for (ScopedListItem item : items == null ? List.<ScopedListItem>of() : items) {
                if (item instanceof TextBoxListItem && ((TextBoxListItem) item).getFieldName().equals(fieldName)) {
                    return (TextBoxListItem) item;
                }
            }
        }
        throw new AssertionError("the form never listed " + fieldName);
    }

    /** The menu's item chosen in the map screen's toolbar (the menu as the screen or its tool inflates it). */
    static boolean choose(MainFragment screen, int menu, int itemId) {
        PopupMenu popup = new PopupMenu(screen.requireContext(), screen.requireView());
        popup.inflate(menu);
        Menu items = popup.getMenu();
        return screen.requireActivity().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, items.findItem(itemId));
    }

    /** The features of the service's Hydrants layer that match the where clause. */
    static JSONArray hydrants(StandInPortal standIn, String where) throws Exception {
        String url = standIn.getUrl().replace(StandInPortal.PORTAL_PATH, FeatureServices.PATH)
                + "Hydrants/FeatureServer/0/query?f=json&outFields=*&where=" + URLEncoder.encode(where, StandardCharsets.UTF_8);
        try (InputStream in = URI.create(url).toURL().openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("features");
        }
    }

    /** The features of the service's Hydrants layer that match the where clause, once it holds the count of them (or after a while). */
    static JSONArray awaitHydrants(StandInPortal standIn, String where, int count) throws Exception {
        JSONArray features = new JSONArray();
        for (int i = 0; i < 300 && features.length() < count; i++) {
            idle(1);
            features = hydrants(standIn, where);
        }
        return features;
    }

    /**
     * The stand-in portal, started for each test of a class that holds this as its rule; after the test and the class's
     * own tear-down, the user signed out, the stand-in stopped and the device's network (connectWifi's) forgotten.
     */
    static final class Portal implements TestRule {
        StandInPortal standIn;

        @Override
        public Statement apply(Statement test, Description description) {
            return new Statement() {
                @Override
                public void evaluate() throws Throwable {
                    standIn = StandInPortal.start(StandInPortal.DATA, 0);
                    try {
                        test.evaluate();
                    } finally {
                        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
                        standIn.stop();
                        NetworkMonitor.activeNetwork = null;
                    }
                }
            };
        }

        /** The owner signed in, the web map's row tapped in the maps list: the map screen once the map's layers loaded. */
        MainFragment open() throws Exception {
            signIn(standIn);
            return HydrantsWebMap.open();
        }
    }
}
