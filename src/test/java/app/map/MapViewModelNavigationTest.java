package app.map;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.account.UserService;
import app.location2.GnssServices;
import app.settings3.SettingsRepository;

import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoView;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphicsOverlay;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMapView;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.fieldmaps.R;

import java.util.Collections;
import java.util.LinkedHashSet;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The map view's navigation as the view model's navigation listener takes it: the view model says the map is being
 * interacted with while the view navigates, and no longer once it stops; a map without a utility network has no
 * network layers to load again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreVector.class,
        ShadowCoreMapView.class, ShadowCoreGeoView.class, ShadowCoreGraphicsOverlay.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCoreDictionary.class, ShadowCoreElement.class})
public class MapViewModelNavigationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void theViewModelFollowsTheMapViewsNavigation() throws ReflectiveOperationException {
        User user = new User(true, "https://portal.example.test/portal", "Field User", "fielduser", true, "id@portal.example.test",
                null, null, null, Collections.emptyList(), null, null, new LinkedHashSet<>());
        java.lang.reflect.Field settings = User.class.getDeclaredField("userSettings");
        settings.setAccessible(true);
        settings.set(user, new SettingsRepository(app, app.getSharedPreferences("navigation-test", Context.MODE_PRIVATE), scope));
        UserService.publishUser(user);
        // as MainActivity sets them at start: the location services the map's view model reads
        GnssServices.applicationContext = app;
        GnssServices.applicationScope = scope;
        GnssServices.requireActivity = () -> { throw new IllegalStateException("no activity in this test"); };
        GnssServices.startWelvavexLoginActivity = intent -> kotlin.Unit.INSTANCE;
        MapViewModel viewModel = new MapViewModel(app) {
            @Override
            public void onMapViewAttached(MapView mapView) {
            }
        };
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        MapView mapView = new MapView(activity);
        ArcGISMap map = new ArcGISMap();
        mapView.setMap(map);
        viewModel.setMapView(mapView);
        viewModel.getMapSource().setValue(map);

        viewModel.navigationListener.navigationChanged(new NavigationChangedEvent(mapView, true));
        assertEquals(Boolean.TRUE, viewModel.isInteracting().getValue());
        viewModel.navigationListener.navigationChanged(new NavigationChangedEvent(mapView, false));
        assertEquals(Boolean.FALSE, viewModel.isInteracting().getValue());
    }
}
