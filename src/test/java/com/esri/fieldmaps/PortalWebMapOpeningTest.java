package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.maphost.MapActions;
import app.maphost.UrlSchemeManager;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opening the stand-in portal's web maps that aren't on the device: a link naming a web map by its item id opens it on
 * the map screen, a link naming an id the portal doesn't hold shows the link's error; a web map whose data is
 * cut off opens to the map screen telling why it didn't load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class})
public class PortalWebMapOpeningTest {
    @Rule
    public final HydrantsWebMap.Portal portal = new HydrantsWebMap.Portal();

    @After
    public void tearDown() throws Exception {
        // the activity stays up: its link parts are let go, which would take the next test's links
        UrlSchemeManager.INSTANCE.setMapHandler(null);
        UrlSchemeManager.INSTANCE.setUrlSchemeUIDelegate(null);
        UrlSchemeManager.INSTANCE.setBrowseHandler(null);
        UrlSchemeManager.INSTANCE.setUrlSchemeContentUriHandler(null);
    }

    /** The portal's user signed in, the maps list shown, the link opened in the app. */
    private static MapScreenSetup openTheLink(String link) throws Exception {
        MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
        setup.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return setup;
    }

    @Test
    public void aLinkToAWebMapNotOnTheDeviceOpensItOnTheMapScreen() throws Exception {
        HydrantsWebMap.signIn(portal.standIn);
        MapScreenSetup setup = openTheLink("arcgis-fieldmaps://?referenceContext=open&itemID=0b1d2f3a4c5e60718293a4b5c6d70002");

        setup.waitForTheMapScreen();
        assertEquals(R.id.mainFragment, setup.navigation.getCurrentDestination().getId());
        // its toolbar shows the map's title, and the map is the portal's
        MainFragment screen = (MainFragment) setup.shown();
        assertEquals("Park trees", screen.getMainToolbar().getTitle().toString());
        for (int i = 0; i < 300 && screen.getViewModel().map.getValue() == null; i++) {
            idle(1);
        }
        assertEquals("0b1d2f3a4c5e60718293a4b5c6d70002", ((com.esri.arcgisruntime.portal.PortalItem) screen.getViewModel().map.getValue().getItem()).getItemId());
    }

    @Test
    public void aLinkToAnIdThePortalDoesNotHoldShowsTheLinksError() throws Exception {
        HydrantsWebMap.signIn(portal.standIn);
        MapScreenSetup setup = openTheLink("arcgis-fieldmaps://?referenceContext=open&itemID=0b1d2f3a4c5e60718293a4b5c6d7ffff");

        AlertDialog[] dialog = new AlertDialog[1];
        for (int i = 0; i < 300 && (dialog[0] = (AlertDialog) ShadowDialog.getLatestDialog()) == null; i++) {
            idle(1);
        }
        assertNotNull(dialog[0]);
        assertEquals("Item does not exist or is inaccessible.", ((TextView) dialog[0].findViewById(android.R.id.message)).getText().toString());
        // the link is dropped, and the maps list stays
        assertFalse(MapActions.hasPendingAction());
        assertEquals(R.id.mapListFragment, setup.navigation.getCurrentDestination().getId());
    }

    @Test
    public void aWebMapWhoseDataIsCutOffShowsWhyOnTheMapScreen() throws Exception {
        HydrantsWebMap.signIn(portal.standIn, "mgarcia", "trail-map-7");
        MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
        setup.openTheRow("Culvert inspections");

        TextView error = setup.shown().requireView().findViewById(R.id.loadErrorText);
        for (int i = 0; i < 300 && error.getVisibility() != View.VISIBLE; i++) {
            idle(1);
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        // the web map's text ends early: reading it fails
        assertTrue(error.getText().toString(), error.getText().toString().startsWith("End of input"));
    }
}
