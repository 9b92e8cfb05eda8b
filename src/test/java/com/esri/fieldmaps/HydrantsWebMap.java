package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import app.ui.NetworkMonitor;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.browse.MapListFragment;

import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standinportal.FeatureServices;
import standinportal.StandInPortal;
import tracking2.LinesFeatureLayer;

/**
 * The stand-in portal's web map "Hydrant inspections" on the map screen, as its owner opens it: signed in (the device
 * on Wi-Fi, for a save), the map's row tapped in the maps list; a tap on the map, a menu item chosen, the Hydrants layer's features read from the service.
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
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        MapScreenSetup.signInToTheMapsList(standIn.getUrl(), username, password);
    }

    /**
     * The device on Wi-Fi, as the application's network callback reports it (a save applies its edits only online; the
     * test's tear-down sets NetworkMonitor.activeNetwork back to null), with a keyboard (the form's text boxes read its name).
     */
    static void connectWifi() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        NetworkMonitor.networkCallback.onAvailable(network);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
    }

    /** The web map's row tapped in the maps list; the map screen once the map's layers loaded. */
    static MainFragment open() throws Exception {
        return open(MapScreenSetup.launchToTheMapsList());
    }

    /** The web map's row tapped in the maps list the program shows; the map screen once the map's layers loaded. */
    static MainFragment open(MapScreenSetup setup) throws Exception {
        RecyclerView rows = ((MapListFragment) setup.shown()).requireView().findViewById(R.id.browseRecyclerView);
        View row = MapScreenSetup.findRow(rows, "Hydrant inspections");
        row.performClick();
        setup.waitForTheMapScreen();
        MainFragment screen = (MainFragment) setup.shown();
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
}
