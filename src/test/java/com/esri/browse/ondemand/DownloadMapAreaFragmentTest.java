package com.esri.browse.ondemand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.UserService;
import app.browse.MapAreaSelectionViewModel;
import app.browse3.DownloadMapAreaViewModel;
import app.location2.GnssServices;
import app.offline.OfflineDataManager;
import app.offline2.PortalItemOfflineItem;
import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMapView;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePortalItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import standinportal.StandInPortal;

/**
 * The on-demand area screen as the map areas screen's "add offline areas" opens it (BrowseFragment puts the
 * map in the activity's MapAreaSelectionViewModel and navigates here): the screen loads that map and names the new area
 * after the areas already asked for. The map made from the portal item is the runtime's stand-in (ShadowCoreMap), which
 * reads the item's web map from the stand-in portal. Opening the area sheet needs the runtime's native core (the
 * map's graphics overlays' renderers) and stops there in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCoreGraphic.class, ShadowCoreDictionary.class,
        ShadowCoreElement.class, ShadowCorePopupDefinition.class, ShadowCoreVector.class, ShadowCorePortalItem.class, ShadowCoreItem.class,
        ShadowCoreMapView.class, ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class})
public class DownloadMapAreaFragmentTest {
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    private StandInPortal standIn;

    @After
    public void tearDown() throws ReflectiveOperationException {
        OfflineDataManager.INSTANCE.getAttemptedDownload().setValue(Collections.emptyMap());
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
        MapScreenSetup.resetLocationServices();
        standIn.stop();
    }

    @Test
    public void theScreenLoadsTheChosenMapAndNamesTheAreaAfterThoseAlreadyAskedFor() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        User user = MapScreenSetup.signedInUser(application, "download-area-screen-test", scope);
        // the user's web map is the stand-in portal's "Park trees", whose web map the map's load reads
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        Portal portal = new Portal(standIn.getUrl(), true);
        portal.setCredential(new UserCredential("jsmith", "hydrant-42"));
        user.setPortal(portal);
        UserService.publishUser(user);
        // as MainActivity sets them at start: the location services the map screens read
        GnssServices.applicationContext = application;
        GnssServices.applicationScope = scope;
        GnssServices.requireActivity = () -> { throw new IllegalStateException("no activity in this test"); };
        GnssServices.startWelvavexLoginActivity = intent -> kotlin.Unit.INSTANCE;

        AppCompatActivity activity = MapScreenSetup.themedActivity();
        PortalItem webMap = new PortalItem(portal, "0b1d2f3a4c5e60718293a4b5c6d70002");
        webMap.setTitle("Park trees");
        PortalItemOfflineItem parks = new PortalItemOfflineItem(webMap, null);
        // two areas of this map were asked for before
        OfflineDataManager.INSTANCE.getAttemptedDownload().setValue(Map.of("0b1d2f3a4c5e60718293a4b5c6d70002", 2));
        // what the map areas screen does before it navigates here (BrowseFragment.bindSelectedMap)
        new ViewModelProvider(activity).get(MapAreaSelectionViewModel.class).getSelectedItem().setValue(parks);

        DownloadMapAreaFragment fragment = new DownloadMapAreaFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals(application.getString(R.string.add_offline_area_title), String.valueOf(fragment.mainToolbar.getTitle()));
        assertEquals(application.getString(R.string.default_on_demand_map_area_name_format, 3), fragment.getViewModel().basemapName.getValue());
        assertSame("the screen's view model loads the chosen map", parks, fragment.getViewModel().getMapItem().getValue());
        // the map is made from the chosen item (the runtime's stand-in of a map from an item), carrying its id, and shown;
        // the load posts the map from the background dispatcher and puts it on the view afterwards on the main thread
        DownloadMapAreaViewModel model = fragment.getViewModel();
        for (int i = 0; i < 100 && (model.map.getValue() == null || model.getMapView().getMap() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals("0b1d2f3a4c5e60718293a4b5c6d70002", model.map.getValue().getItem().getItemId());
        assertSame(model.map.getValue(), model.getMapView().getMap());
    }
}
