package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding2.BaseLocationBinding;
import app.editing.EditFeatureViewModel;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.editing.EditFeatureFragment;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing from the map screen on the stand-in portal's web map (its Hydrants layer, whose hydrant_id is required):
 * the collect button's template picker and the form of the new hydrant it opens, and a new hydrant discarded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class FeatureEditingTest {
    @Rule
    public final HydrantsWebMap.Portal portal = new HydrantsWebMap.Portal();

    /** The user signed in to the stand-in portal (the device on Wi-Fi, with a keyboard), the web map opened from the maps list. */
    private MainFragment openTheWebMap() throws Exception {
        HydrantsWebMap.connectWifi();
        return portal.open();
    }

    /** The collect button tapped, the picker's "Hydrant" template chosen: the new feature's form. */
    private static EditFeatureViewModel collectAHydrant(MainFragment screen) throws Exception {
        screen.getMapView().setViewpoint(new Viewpoint(new Point(-117.18, 34.07, SpatialReferences.getWgs84()), 5000));
        screen.collectButton.performClick();
        return HydrantsWebMap.pickTheTemplate(screen.requireActivity(), "Hydrant").getViewModel();
    }

    @Test
    public void thePickedHydrantTemplateOpensTheFormOfANewHydrant() throws Exception {
        MainFragment screen = openTheWebMap();
        EditFeatureViewModel form = collectAHydrant(screen);
        idle(20);

        // a new feature of the Hydrants table, with the template's default status
        com.esri.arcgisruntime.data.ArcGISFeature feature = form.featureState.currentFeature;
        assertEquals("Hydrants", feature.getFeatureTable().getTableName());
        assertEquals("in_service", feature.getAttributes().get("status"));
        assertEquals(null, feature.getAttributes().get("hydrant_id"));
        // the form's required field is the hydrant's id, which the new feature lacks
        assertTrue(form.getFeatureEditor().isFieldRequired(form.getFeatureEditor().findPopupField("hydrant_id"), null));
        assertNotNull(form.getFeatureEditor().popupManager.getValidationError(form.getFeatureEditor().findPopupField("hydrant_id")));
    }

    @Test
    public void aNewHydrantsOptionalEmptyFlowIsValid() throws Exception {
        MainFragment screen = openTheWebMap();
        EditFeatureViewModel form = collectAHydrant(screen);
        idle(20);

        // the flow is neither required nor set, and its field takes null
        assertEquals(null, form.featureState.currentFeature.getAttributes().get("flow_gpm"));
        assertTrue(HydrantsWebMap.row(form, "flow_gpm").isValueValid());
    }

    /**
     * With no GPS fix the user pans the map to the hydrant (the location display stops recentring, as the runtime
     * tells the map screen) and taps the editor's add point button: the point goes where the map is centred.
     */
    static void addThePointAt(MainFragment screen, Point point) throws Exception {
        screen.getViewModel().getAutoPanMode().setValue(LocationDisplay.AutoPanMode.OFF);
        screen.getMapView().setViewpoint(new Viewpoint(point, 5000));
        EditFeatureFragment editor = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), EditFeatureFragment.class);
        BaseLocationBinding binding = DataBindingUtil.getBinding(editor.requireView());
        binding.mSecondaryButton.performClick();
        idle(20);
    }

    @Test
    public void aCollectedHydrantWithItsIdIsSavedToTheService() throws Exception {
        MainFragment screen = openTheWebMap();
        EditFeatureViewModel form = collectAHydrant(screen);
        addThePointAt(screen, new Point(-117.17, 34.06, SpatialReferences.getWgs84()));
        HydrantsWebMap.row(form, "hydrant_id").inputValue.setValue("H-103");
        idle(20);
        form.submit();
        JSONArray saved = HydrantsWebMap.awaitHydrants(portal.standIn, "hydrant_id = 'H-103'", 1);
        assertEquals("in_service", saved.getJSONObject(0).getJSONObject("attributes").getString("status"));
        assertEquals(-117.17, saved.getJSONObject(0).getJSONObject("geometry").getDouble("x"), 1e-6);
    }

    @Test
    public void aHydrantWithItsRequiredIdLeftEmptyIsRefused() throws Exception {
        MainFragment screen = openTheWebMap();
        EditFeatureViewModel form = collectAHydrant(screen);
        addThePointAt(screen, new Point(-117.17, 34.06, SpatialReferences.getWgs84()));
        HydrantsWebMap.row(form, "hydrant_id");
        form.submit();
        idle(50);

        // the form keeps the new hydrant open, and the service holds its two hydrants only
        assertEquals(Boolean.TRUE, form.featureState.isEditing().getValue());
        assertEquals(2, HydrantsWebMap.hydrants(portal.standIn, "1=1").length());
    }

    @Test
    public void aDiscardedNewHydrantLeavesTheMapScreenAsBefore() throws Exception {
        MainFragment screen = openTheWebMap();
        collectAHydrant(screen);
        idle(20);
        // Back on its sheet (as it opens, not expanded): the discard prompt, whose Discard is tapped
        screen.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        AlertDialog prompt = null;
        for (int i = 0; i < 300 && prompt == null; i++) {
            idle(1);
            prompt = ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
        }
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(20);

        // the map screen's toolbar has its menu again, and the next collect's editor its Submit
        assertNotNull(screen.mainToolbar.getMenu().findItem(R.id.share));
        collectAHydrant(screen);
        idle(20);
        assertNotNull(screen.mainToolbar.getMenu().findItem(R.id.submit));
    }
}
