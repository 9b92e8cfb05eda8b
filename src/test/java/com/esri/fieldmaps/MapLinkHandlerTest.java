package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.InitializationProvider;

import app.account.UserService;
import app.editing.EditFeatureViewModel;
import app.maphost.UrlSchemeManager;
import app.offline.OfflineDataManager;
import app.offline2.CachedItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standinportal.StandInPortal;

/**
 * A link's map request reaches the map screen (the URL scheme's map, feature and search links): with the link's map
 * open, the request is handed to the map screen's link handler, which carries it out on the map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class,
        ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class MapLinkHandlerTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-link-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);
    private StandInPortal standIn;

    @After
    public void tearDown() throws Exception {
        // the activity and the map screen stay up (their views' teardown reaches natives): their link parts are let go
        UrlSchemeManager.INSTANCE.setMapHandler(null);
        UrlSchemeManager.INSTANCE.setUrlSchemeUIDelegate(null);
        // and the maps list's browse and shared-file handlers, which would take the next test's links
        UrlSchemeManager.INSTANCE.setBrowseHandler(null);
        UrlSchemeManager.INSTANCE.setUrlSchemeContentUriHandler(null);
        OfflineDataManager.INSTANCE.resetItem(map, false);
        // (the reset posts on OfflineDataManager.itemUpdates: a post left pending by the test's end would hold back every later one)
        idle(1);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        if (standIn != null) {
            standIn.stop();
            app.ui.NetworkMonitor.activeNetwork = null;
        }
    }

    private MapScreenSetup setup;

    /** The program started with a guest user and a map package on the device, opened from the maps list. */
    private MainFragment openTheMapScreen() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        Portal portal = new Portal("https://portal.invalid", false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UserService.INSTANCE.initUser(portal, RuntimeEnvironment.getApplication(), continuation));
        setup = MapScreenSetup.launchToTheMapsList();
        MainFragment screen = setup.openOnTheMapScreen(map);
        MainViewModel model = screen.getViewModel();
        // the package's map, as its load hands it to the screen (the runtime's package load is native; here a plain map)
        ArcGISMap loaded = new ArcGISMap();
        loaded.setBasemap(new Basemap());
        if (model.map.getValue() == null) model.getMapSource().setValue(loaded);
        idle(5);
        // the loaded map takes the links' map requests
        assertSame(model.getMapLinkHandler(), UrlSchemeManager.INSTANCE.getMapHandler());
        return screen;
    }

    @Test
    public void anAddFeatureLinkForALayerTheOpenMapLacksIsAnsweredOnTheMapScreen() throws Exception {
        MainFragment screen = openTheMapScreen();
        MainViewModel model = screen.getViewModel();

        // a link asks to add a feature to a layer of this map that the map doesn't hold
        setup.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("arcgis-fieldmaps://?referenceContext=addFeature&itemID=mmpk-link-1"
                + "&featureSourceURL=" + Uri.encode("https://services.invalid/arcgis/rest/services/Hydrants/FeatureServer/0")
                + "&featureAttributes=" + Uri.encode("{\"status\":\"new\"}"))));
        AlertDialog dialog = null;
        for (int i = 0; i < 300 && dialog == null; i++) {
            idle(1);
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            }
        }
        // the map screen says so, and no feature is started
        assertNotNull(dialog);
        assertEquals(screen.getString(R.string.feature_not_found), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(R.id.mainFragment, setup.navigation.getCurrentDestination().getId());
        assertEquals(null, model.getDrawMode());
    }

    @Test
    public void aSearchLinkOpensThePlaceSearchOfTheMapWithItsText() throws Exception {
        MainFragment screen = openTheMapScreen();

        setup.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("arcgis-fieldmaps://?referenceContext=search&itemID=mmpk-link-1&search=valve")));
        BottomSheetFragment sheet = (BottomSheetFragment) screen.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_fragment);
        for (int i = 0; i < 300 && sheet.getSheetController().getTargetId() != R.navigation.places_navigation; i++) {
            idle(1);
        }
        // the map screen's place search shows, searching the link's text
        assertEquals(R.navigation.places_navigation, sheet.getSheetController().getTargetId());
        NavHostFragment sheetHost = (NavHostFragment) sheet.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_container_view);
        idle(5);
        PlaceSearchFragment page = (PlaceSearchFragment) sheetHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("valve", page.getSearchViewModel().getSearchString().getValue());
    }

    @Test
    public void anAddFeatureLinkSavesItsFeatureToTheServiceOfTheOpenWebMap() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        HydrantsWebMap.connectWifi();
        HydrantsWebMap.signIn(standIn);
        MainFragment screen = HydrantsWebMap.open();

        // a link asks to collect a hydrant at once in the open web map's Hydrants layer (its one template)
        String layer = standIn.getUrl().replace(StandInPortal.PORTAL_PATH, standinportal.FeatureServices.PATH) + "Hydrants/FeatureServer/0";
        ((MainActivity) screen.requireActivity()).onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "arcgis-fieldmaps://?referenceContext=addFeature&itemID=0b1d2f3a4c5e60718293a4b5c6d70001&autoCollect=true"
                + "&featureSourceURL=" + Uri.encode(layer) + "&geometry=" + Uri.encode("34.05,-117.16")
                + "&featureAttributes=" + Uri.encode("{\"hydrant_id\":\"H-301\"}"))));
        org.json.JSONArray saved = HydrantsWebMap.awaitHydrants(standIn, "hydrant_id = 'H-301'", 1);
        // the service holds the link's hydrant, at its place, with the template's status
        assertEquals(1, saved.length());
        assertEquals("in_service", saved.getJSONObject(0).getJSONObject("attributes").getString("status"));
        assertEquals(-117.16, saved.getJSONObject(0).getJSONObject("geometry").getDouble("x"), 1e-6);
    }

    @Test
    public void anUpdateFeatureLinkChangesItsFeatureOnTheServiceOfTheOpenWebMap() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        HydrantsWebMap.connectWifi();
        HydrantsWebMap.signIn(standIn);
        MainFragment screen = HydrantsWebMap.open();

        // a link asks to update the hydrant of a global id (H-102's) in the open web map's Hydrants layer with a note, and
        // to open its callback once saved
        String layer = standIn.getUrl().replace(StandInPortal.PORTAL_PATH, standinportal.FeatureServices.PATH) + "Hydrants/FeatureServer/0";
        ((MainActivity) screen.requireActivity()).onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "arcgis-fieldmaps://?referenceContext=updateFeature&itemID=0b1d2f3a4c5e60718293a4b5c6d70001"
                + "&featureSourceURL=" + Uri.encode(layer) + "&featureID=" + Uri.encode("9d3e7a21-4b6c-4f8e-a1d2-3c4b5a6f7e80")
                + "&featureAttributes=" + Uri.encode("{\"notes\":\"Flushed\"}") + "&callback=" + Uri.encode("surveyapp://flushed"))));
        // the hydrant's editor opens with the link's note, which its save (the toolbar's Submit) sends to the service
        HydrantsWebMap.theEditor(screen.requireActivity());
        assertTrue(HydrantsWebMap.choose(screen, R.menu.edit_feature_menu, R.id.submit));
        org.json.JSONArray saved = HydrantsWebMap.awaitHydrants(standIn, "notes = 'Flushed'", 1);
        assertEquals(1, saved.length());
        assertEquals("H-102", saved.getJSONObject(0).getJSONObject("attributes").getString("hydrant_id"));
        idle(5);
        assertEquals(Uri.parse("surveyapp://flushed"), org.robolectric.Shadows.shadowOf(screen.requireActivity()).getNextStartedActivity().getData());
        // a plain hydrant then collected from the collect button and saved opens no callback
        screen.collectButton.performClick();
        EditFeatureViewModel hydrant = HydrantsWebMap.pickTheTemplate(screen.requireActivity(), "Hydrant").getViewModel();
        FeatureEditingTest.addThePointAt(screen, new com.esri.arcgisruntime.geometry.Point(-117.17, 34.06, com.esri.arcgisruntime.geometry.SpatialReferences.getWgs84()));
        HydrantsWebMap.row(hydrant, "hydrant_id").inputValue.setValue("H-302");
        idle(20);
        hydrant.submit();
        assertEquals(1, HydrantsWebMap.awaitHydrants(standIn, "hydrant_id = 'H-302'", 1).length());
        idle(5);
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void anAddRelatedFeatureLinkOpensTheFormOfARecordRelatedToItsFeature() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        HydrantsWebMap.connectWifi();
        HydrantsWebMap.signIn(standIn);
        MainFragment screen = HydrantsWebMap.open();

        // a link asks to add an inspection related to the hydrant of a global id (H-101's): the inspections table's
        // relationship keyed on that field found among the map's tables (the tracks layer's too)
        String inspections = standIn.getUrl().replace(StandInPortal.PORTAL_PATH, standinportal.FeatureServices.PATH) + "Hydrants/FeatureServer/1";
        Uri link = Uri.parse("arcgis-fieldmaps://?referenceContext=addRelatedFeature&itemID=0b1d2f3a4c5e60718293a4b5c6d70001"
                + "&featureSourceURL=" + Uri.encode(inspections) + "&foreignKeyField=hydrant_globalid"
                + "&featureID=" + Uri.encode("5f2b9c1e-8a4d-4e6f-9b3a-1c2d3e4f5a6b"));
        ((MainActivity) screen.requireActivity()).onNewIntent(new Intent(Intent.ACTION_VIEW, link));
        // the form of a new inspection opens, related to H-101
        EditFeatureViewModel form = HydrantsWebMap.pickTheTemplate(screen.requireActivity(), "Inspection").getViewModel();
        idle(20);
        com.esri.arcgisruntime.data.ArcGISFeature inspection = form.featureState.currentFeature;
        assertEquals("Inspections", inspection.getFeatureTable().getTableName());
        assertEquals("5f2b9c1e-8a4d-4e6f-9b3a-1c2d3e4f5a6b", String.valueOf(inspection.getAttributes().get("hydrant_globalid")).toLowerCase(java.util.Locale.ROOT));


        // Back on its expanded sheet (portrait) hides it, which takes the editor: its edit ends, the link's related origin with it
        screen.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        for (int i = 0; i < 300 && !Boolean.FALSE.equals(form.featureState.isEditing().getValue()); i++) {
            idle(1);
        }
        assertEquals(Boolean.FALSE, form.featureState.isEditing().getValue());
        // the link again, its form saved (the inspection's popup takes the expanded sheet), then a link to update a
        // hydrant whose global id is written in braces: the map screen says the feature is not found
        ((MainActivity) screen.requireActivity()).onNewIntent(new Intent(Intent.ACTION_VIEW, link));
        EditFeatureViewModel saved = HydrantsWebMap.pickTheTemplate(screen.requireActivity(), "Inspection").getViewModel();
        idle(20);
        assertTrue(HydrantsWebMap.choose(screen, R.menu.edit_feature_menu, R.id.submit));
        for (int i = 0; i < 300 && !Boolean.FALSE.equals(saved.featureState.isEditing().getValue()); i++) {
            idle(1);
        }
        String hydrants = standIn.getUrl().replace(StandInPortal.PORTAL_PATH, standinportal.FeatureServices.PATH) + "Hydrants/FeatureServer/0";
        ((MainActivity) screen.requireActivity()).onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "arcgis-fieldmaps://?referenceContext=updateFeature&itemID=0b1d2f3a4c5e60718293a4b5c6d70001"
                + "&featureSourceURL=" + Uri.encode(hydrants) + "&featureID=" + Uri.encode("{5f2b9c1e-8a4d-4e6f-9b3a-1c2d3e4f5a6b}"))));
        AlertDialog notFound = null;
        for (int i = 0; i < 300 && notFound == null; i++) {
            idle(1);
            notFound = ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
        }
        assertEquals(screen.getString(R.string.feature_not_found), ((TextView) notFound.findViewById(android.R.id.message)).getText().toString());
        notFound.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // the collect button then collects a plain hydrant, related to nothing
        screen.collectButton.performClick();
        EditFeatureViewModel hydrant = HydrantsWebMap.pickTheTemplate(screen.requireActivity(), "Hydrant").getViewModel();
        idle(20);
        assertEquals("Hydrants", hydrant.featureState.currentFeature.getFeatureTable().getTableName());
        // and the map screen's toolbar holds its editor's own Submit (the saved form's busy flag dropped)
        assertNotNull(screen.mainToolbar.getMenu().findItem(R.id.submit));
    }
}
