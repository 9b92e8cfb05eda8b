package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.InitializationProvider;

import app.account.UserService;
import app.maphost.MapActions;
import app.maphost.UrlSchemeManager;

import com.esri.arcgisruntime.portal.Portal;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A link the app can't carry out is answered on the app's screen (the URL scheme's host, set by MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class UrlSchemeHostTest {

    @After
    public void tearDown() throws Exception {
        // the activity stays up: its link host is let go, and the maps list's browse and shared-file handlers, which would take the next test's links
        UrlSchemeManager.INSTANCE.setUrlSchemeUIDelegate(null);
        UrlSchemeManager.INSTANCE.setBrowseHandler(null);
        UrlSchemeManager.INSTANCE.setUrlSchemeContentUriHandler(null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void anAddFeatureLinkWithoutItsLayerIsAnsweredWithTheMissingKey() throws Exception {
        // the program started with a guest user, on the maps list
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        Portal portal = new Portal("https://portal.invalid", false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UserService.INSTANCE.initUser(portal, RuntimeEnvironment.getApplication(), continuation));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        NavController navigation = ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        for (int i = 0; i < 100 && navigation.getCurrentDestination().getId() != R.id.mapListFragment; i++) {
            idle(5);
        }

        // an addFeature link that names its map but not the layer to add to
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("arcgis-fieldmaps://?referenceContext=addFeature&itemID=abc123")));
        idle(5);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(controller.get().getString(R.string.url_scheme_missing_parameters_format, "featureSourceURL"),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // the link is dropped
        assertFalse(MapActions.hasPendingAction());
    }
}
