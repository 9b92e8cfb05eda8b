/*
 * Follows a basemap from the basemap list to the open map. The listed Core shadows are installed
 * for the runtime's native map, view, graphic and portal classes so those objects can be built in
 * a JVM test. The test publishes a signed-in user with a portal, fills the static location service
 * hooks the map view model reads, builds a MapViewModel with a real MapView holding an empty map,
 * and sets a portal web map as the open item. It then picks a basemap through
 * BasemapsViewModel.handleResult, drains the main looper, and checks the view keeps the same map
 * object, now carrying the picked basemap.
 */
package app.map;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.account.UserService;
import app.basemaps.BasemapListItem;
import app.location2.GnssServices;
import app.basemaps.BasemapsViewModel;
import app.offline.BasemapInfo;
import app.offline2.PortalItemOfflineItem;

import com.esri.account.User;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoView;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphicsOverlay;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMapView;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePortalItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Picking a basemap in the basemap list (BasemapsViewModel.handleResult) posts it on the map's
 * basemapLiveData; BasemapUpdater sets it on the open map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreVector.class,
        ShadowCoreMapView.class, ShadowCoreGeoView.class, ShadowCoreGraphicsOverlay.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCoreDictionary.class, ShadowCoreElement.class, ShadowCorePortalItem.class, ShadowCoreItem.class})
public class BasemapUpdaterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // The unconfined dispatcher starts launched coroutines at once on the calling thread, so work
    // the view models start runs inside the test's own calls.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Undoes the static state the test sets: the published user, the scope's coroutines and
        // the location services, so later tests in the same process start clean.
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
        MapScreenSetup.resetLocationServices();
    }

    @Test
    public void aBasemapPickedInTheBasemapListBecomesTheMapsBasemap() throws ReflectiveOperationException {
        User user = MapScreenSetup.signedInUser(app, "basemap-test", scope);
        Portal portal = new Portal("https://portal.example.test/portal", false);
        // The portal is set before publishing, so anything observing the published user sees it
        // with its portal.
        user.setPortal(portal);
        UserService.publishUser(user);
        // as MainActivity sets them at start: the location services the map's view model reads
        GnssServices.applicationContext = app;
        GnssServices.applicationScope = scope;
        // Any request for an activity on this path throws instead of silently reaching one.
        GnssServices.requireActivity = () -> { throw new IllegalStateException("no activity in this test"); };
        // Login starts are swallowed; the lambda only returns Unit.
        GnssServices.startWelvavexLoginActivity = intent -> kotlin.Unit.INSTANCE;
        // The empty onMapViewAttached keeps the view model's own attach work from running when the
        // view is set.
        MapViewModel map = new MapViewModel(app) {
            @Override
            public void onMapViewAttached(MapView mapView) {
            }
        };
        // The activity is taken to resumed and themed so the MapView built from it has a live,
        // styled context.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        MapView mapView = new MapView(activity);
        ArcGISMap arcGISMap = new ArcGISMap();
        // This exact map object is the one the assertions expect to find still on the view.
        mapView.setMap(arcGISMap);
        map.setMapView(mapView);
        // the open map: a web map of the portal
        map.getMapItem().setValue(new PortalItemOfflineItem(new PortalItem(portal, "parks"), null));

        Basemap picked = new Basemap();
        BasemapsViewModel basemaps = new BasemapsViewModel(app, map);
        // The chosen list item wraps the picked Basemap under the title Streets; handleResult
        // takes it as the user's choice.
        basemaps.handleResult(new BasemapListItem(scope, app, map, new BasemapInfo(picked, "Streets", null), null));
        // Drains main-thread work so the posted basemap reaches the updater before the checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // the basemap has the map's spatial reference (none yet): it is set on the open map itself
        assertSame(arcGISMap, mapView.getMap());
        // Same map object, only its basemap replaced.
        assertSame(picked, mapView.getMap().getBasemap());
    }
}
