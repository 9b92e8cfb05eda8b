package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.account.UserService;
import app.maphost.MapActions;
import app.maphost.UrlSchemeManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    @Test
    public void anAddFeatureLinkWithoutItsLayerIsAnsweredWithTheMissingKey() throws Exception {
        // the program started with a guest user, on the maps list
        ActivityController<MainActivity> controller = MapScreenSetup.startAtTheMapsList().controller;

        // an addFeature link that names its map but not the layer to add to
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("arcgis-fieldmaps://?referenceContext=addFeature&itemID=abc123")));
        MapScreenSetup.idle(5);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(controller.get().getString(R.string.url_scheme_missing_parameters_format, "featureSourceURL"),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // the link is dropped
        assertFalse(MapActions.hasPendingAction());
    }
}
