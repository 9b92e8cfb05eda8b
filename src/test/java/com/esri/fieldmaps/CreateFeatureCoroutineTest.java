/*
 * Robolectric test that, as a guest with MainActivity brought up, builds a MainViewModel and runs
 * the create-feature coroutine to completion with runBlocking. Afterwards the model's auto-pan
 * mode must be RECENTER.
 */
package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.account.UserService;
import app.compass.CompassViewModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Collecting a new feature recentres the map on the device while the collection setting asks for it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class CreateFeatureCoroutineTest {

    // Signs out the guest and blocks until that finishes, so the session does not leak into other
    // tests.
    @After
    public void tearDown() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
    }

    @Test
    public void collectingRecentresWhenTheMapCentresOnGps() throws Exception {
        MapScreenSetup.startWithAGuestUser();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The model is built directly on the application with a new compass model, not obtained
        // from the activity.
        MainViewModel model = new MainViewModel(app, new CompassViewModel());

        // a map without collection settings collects automatically (center and add point)
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> CreateFeatureCoroutine.INSTANCE.run(model, continuation));

        // RECENTER is the auto-pan mode that keeps the device's location centred, so collecting
        // without collection settings must turn centring on GPS on.
        assertEquals(LocationDisplay.AutoPanMode.RECENTER, model.getAutoPanMode().getValue());
    }
}
