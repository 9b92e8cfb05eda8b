package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.find;
import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding2.BaseLocationBinding;
import app.editing.EditFeatureViewModel;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.fieldmaps.editing.EditFeatureFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import popup.details.PopupDetailsFragment;

/**
 * A hydrant's popup on the map screen of the "Hydrant inspections" web map, and its edit actions: delete,
 * edit and copy, each saved to the stand-in feature service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class FeatureUpdateTest {
    @Rule
    public final HydrantsWebMap.Portal portal = new HydrantsWebMap.Portal();
    private MainFragment screen;

    /** The web map opened from the maps list by its owner (the device on Wi-Fi, with a keyboard), hydrant H-101 tapped and chosen: its popup. */
    private PopupDetailsFragment openTheHydrantsPopup() throws Exception {
        HydrantsWebMap.connectWifi();
        screen = portal.open();
        HydrantsWebMap.tapAt(screen, -117.176, 34.054);
        return HydrantsWebMap.chooseTheHydrant(screen);
    }

    /** The popup's action with the title, tapped once the popup lists it. */
    static void tapTheAction(PopupDetailsFragment details, String title) throws InterruptedException {
        popup.details.ActionItem action = null;
        for (int i = 0; i < 300 && action == null; i++) {
            idle(1);
            List<popup.details.PopupSectionItem> items = details.getPopupViewModel().getCombinedFeatures().getValue();
            for (Object item : items == null ? List.of() : items) {
                if (item instanceof popup.details.ActionItem && title.equals(((popup.details.ActionItem) item).title)) {
                    action = (popup.details.ActionItem) item;
                }
            }
        }
        assertNotNull(title, action);
        action.onClick.invoke(details.requireView());
    }

    /** The hydrants the service holds now (queried through the map's Hydrants layer). */
    private List<Feature> hydrantsOnTheService(String where) throws Exception {
        FeatureTable table = ((FeatureLayer) screen.getViewModel().map.getValue().getOperationalLayers().stream().filter(layer -> "Hydrants".equals(layer.getName())).findFirst().get()).getFeatureTable();
        QueryParameters query = new QueryParameters();
        query.setWhereClause(where);
        List<Feature> features = new ArrayList<>();
        table.queryFeaturesAsync(query).get().forEach(features::add);
        return features;
    }

    /** The map moved to the point and the editor's point button tapped: the feature's point is put where the map is centred. */
    private void placeThePointAt(Point point) throws InterruptedException {
        screen.getMapView().setViewpoint(new Viewpoint(point, 5000));
        idle(5);
        BaseLocationBinding binding = DataBindingUtil.getBinding(find(screen.requireActivity().getSupportFragmentManager(), EditFeatureFragment.class).requireView());
        binding.mSecondaryButton.performClick();
        idle(20);
    }

    @Test
    public void aHydrantEditedFromItsPopupIsUpdatedOnTheService() throws Exception {
        PopupDetailsFragment details = openTheHydrantsPopup();
        tapTheAction(details, "Edit");
        EditFeatureViewModel form = HydrantsWebMap.theEditor(screen.requireActivity()).getViewModel();
        HydrantsWebMap.row(form, "notes").inputValue.setValue("Moved to the south gate");
        placeThePointAt(new Point(-117.177, 34.052, SpatialReferences.getWgs84()));
        form.submit();
        List<Feature> hydrant = hydrantsOnTheService("notes = 'Moved to the south gate'");
        for (int i = 0; i < 300 && hydrant.isEmpty(); i++) {
            idle(1);
            hydrant = hydrantsOnTheService("notes = 'Moved to the south gate'");
        }
        // H-101 with its new notes and point; its other attributes kept
        assertEquals(1, hydrant.size());
        assertEquals("H-101", hydrant.get(0).getAttributes().get("hydrant_id"));
        assertEquals(1250.0, (Double) hydrant.get(0).getAttributes().get("flow_gpm"), 0);
        Point point = (Point) GeometryEngine.project(hydrant.get(0).getGeometry(), SpatialReferences.getWgs84());
        assertEquals(-117.177, point.getX(), 1e-6);
        assertEquals(34.052, point.getY(), 1e-6);
    }

    @Test
    public void aHydrantCopiedFromItsPopupIsANewHydrantWithItsAttributes() throws Exception {
        PopupDetailsFragment details = openTheHydrantsPopup();
        tapTheAction(details, "Copy");
        EditFeatureViewModel form = HydrantsWebMap.pickTheTemplate(screen.requireActivity(), "Hydrant").getViewModel();
        // the copy takes H-101's attributes but its global id (the key of its inspections) and its id, which the user gives
        HydrantsWebMap.row(form, "hydrant_id").inputValue.setValue("H-103");
        placeThePointAt(new Point(-117.18, 34.07, SpatialReferences.getWgs84()));
        form.submit();
        List<Feature> copy = hydrantsOnTheService("hydrant_id = 'H-103'");
        for (int i = 0; i < 300 && copy.isEmpty(); i++) {
            idle(1);
            copy = hydrantsOnTheService("hydrant_id = 'H-103'");
        }
        assertEquals(1, copy.size());
        assertEquals("North gate", copy.get(0).getAttributes().get("notes"));
        assertEquals(1250.0, (Double) copy.get(0).getAttributes().get("flow_gpm"), 0);
        assertEquals(3, hydrantsOnTheService("1=1").size());
    }

    @Test
    public void aHydrantDeletedFromItsPopupIsGoneFromTheService() throws Exception {
        PopupDetailsFragment details = openTheHydrantsPopup();
        tapTheAction(details, "Delete");
        AlertDialog prompt = null;
        for (int i = 0; i < 300 && prompt == null; i++) {
            idle(1);
            prompt = ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
        }
        assertNotNull(prompt);
        // the prompt asks plainly (the action gives its message no argument)
        assertEquals("Delete this feature?", ((android.widget.TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 300 && !hydrantsOnTheService("hydrant_id = 'H-101'").isEmpty(); i++) {
            idle(1);
        }
        // H-101 is no longer on the service; H-102 stays
        assertEquals(0, hydrantsOnTheService("hydrant_id = 'H-101'").size());
        assertEquals(1, hydrantsOnTheService("1=1").size());
    }
}
