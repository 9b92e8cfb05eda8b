package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.offline2.CachedItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/**
 * Opening the map screen starts the location provider's foreground service and binds to it. (Leaving the
 * screen stops it, but MainFragment.onDestroyView first reads the map's scale, CoreMapView.nativeGetScale, which has no
 * stand-in: that half is not run here.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class LocationNotificationServiceTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-service-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        MapScreenSetup.closeAndSignOut(map);
    }

    private static boolean isLocationService(Intent intent) {
        return intent != null && intent.getComponent() != null
                && LocationNotificationService.class.getName().equals(intent.getComponent().getClassName());
    }

    @Test
    public void theMapScreenStartsAndBindsTheLocationService() throws Exception {
        ShadowApplication shadowApp = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // the program started with a guest user, on the maps list
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        // nothing has started the location service before the map screen
        for (Intent next = shadowApp.getNextStartedService(); next != null; next = shadowApp.getNextStartedService()) {
            assertFalse(isLocationService(next));
        }
        int boundBefore = shadowApp.getBoundServiceConnections().size();
        int unboundBefore = shadowApp.getUnboundServiceConnections().size();

        // a map package's row tapped in the list opens the map screen
        setup.openFromTheList(map);
        assertEquals(R.id.mainFragment, setup.navigation.getCurrentDestination().getId());

        // the map screen started the service and bound to it, and let the binding go once it was used
        Intent started = null;
        for (Intent next = shadowApp.getNextStartedService(); started == null && next != null; next = shadowApp.getNextStartedService()) {
            if (isLocationService(next)) started = next;
        }
        assertNotNull("the map screen starts LocationNotificationService", started);
        assertTrue("the map screen binds LocationNotificationService", shadowApp.getUnboundServiceConnections().size() > unboundBefore);
        assertEquals("no binding is left held", boundBefore, shadowApp.getBoundServiceConnections().size());
    }
}
