package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.account.UserService;
import app.databinding2.BaseLocationBinding;
import app.editing.EditFeatureViewModel;
import app.ui.NetworkMonitor;
import app.ui.ScopedListItem;
import app.velmeza.TextBoxListItem;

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
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;



import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standinportal.StandInPortal;

/**
 * Editing from the map screen on the stand-in portal's web map (its Hydrants layer, whose hydrant_id is required):
 * the collect button's template picker and the form of the new hydrant it opens (job 44).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class FeatureEditingTest {
    private StandInPortal standIn;

    @After
    public void tearDown() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        standIn.stop();
        NetworkMonitor.activeNetwork = null;
    }

    /** The user signed in to the stand-in portal (the device on Wi-Fi, with a keyboard), the web map opened from the maps list. */
    private MainFragment openTheWebMap() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        HydrantsWebMap.connectWifi();
        HydrantsWebMap.signIn(standIn);
        return HydrantsWebMap.open();
    }

    /** The collect button tapped, the picker's "Hydrant" template chosen: the new feature's form. */
    private static EditFeatureViewModel collectAHydrant(MainFragment screen) throws Exception {
        screen.getMapView().setViewpoint(new Viewpoint(new Point(-117.18, 34.07, SpatialReferences.getWgs84()), 5000));
        screen.collectButton.performClick();
        View row = null;
        for (int i = 0; i < 300 && row == null; i++) {
            idle(1);
            FeatureTemplatePickerFragment picker = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), FeatureTemplatePickerFragment.class);
            row = picker != null && picker.getView() != null ? MapScreenSetup.findClickableWithText(picker.requireView(), "Hydrant") : null;
        }
        assertNotNull(row);
        row.performClick();
        EditFeatureFragment editor = null;
        for (int i = 0; i < 300 && (editor == null || !editor.isResumed()); i++) {
            idle(1);
            editor = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), EditFeatureFragment.class);
        }
        assertNotNull(editor);
        return editor.getViewModel();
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

    /** The form's items once built: the hydrant_id row among them. */
    private static TextBoxListItem hydrantIdRow(EditFeatureViewModel form) throws Exception {
        for (int i = 0; i < 300; i++) {
            idle(1);
            List<ScopedListItem> items = form.getFormItemsLiveData().getValue();
            if (items != null) {
                for (ScopedListItem item : items) {
                    if (item instanceof TextBoxListItem && ((TextBoxListItem) item).getFieldName().equals("hydrant_id")) {
                        return (TextBoxListItem) item;
                    }
                }
            }
        }
        throw new AssertionError("the form never listed hydrant_id");
    }

    /**
     * With no GPS fix the user pans the map to the hydrant (the location display stops recentring, as the runtime
     * tells the map screen) and taps the editor's add point button: the point goes where the map is centred.
     */
    private static void addThePointAt(MainFragment screen, Point point) throws Exception {
        screen.getViewModel().getAutoPanMode().setValue(LocationDisplay.AutoPanMode.OFF);
        screen.getMapView().setViewpoint(new Viewpoint(point, 5000));
        EditFeatureFragment editor = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), EditFeatureFragment.class);
        BaseLocationBinding binding = DataBindingUtil.getBinding(editor.requireView());
        binding.mSecondaryButton.performClick();
        idle(20);
    }

    /** The Hydrants layer's features on the stand-in service whose hydrant_id is the one given. */
    private String hydrantsOnTheService(String hydrantId) throws Exception {
        URL url = new URL(standIn.getUrl().replace("/portal", "") + "/server/rest/services/Hydrants/FeatureServer/0/query?f=json&outFields=*&where="
                + URLEncoder.encode("hydrant_id = '" + hydrantId + "'", StandardCharsets.UTF_8));
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aCollectedHydrantWithItsIdIsSavedToTheService() throws Exception {
        MainFragment screen = openTheWebMap();
        EditFeatureViewModel form = collectAHydrant(screen);
        addThePointAt(screen, new Point(-117.17, 34.06, SpatialReferences.getWgs84()));
        hydrantIdRow(form).inputValue.setValue("H-103");
        idle(20);
        form.submit();
        String saved = "";
        for (int i = 0; i < 300 && !saved.contains("H-103"); i++) {
            idle(1);
            saved = hydrantsOnTheService("H-103");
        }
        assertTrue(saved, saved.contains("\"status\":\"in_service\""));
        assertTrue(saved, saved.contains("-117.17"));
    }

    @Test
    public void aHydrantWithItsRequiredIdLeftEmptyIsRefused() throws Exception {
        MainFragment screen = openTheWebMap();
        EditFeatureViewModel form = collectAHydrant(screen);
        addThePointAt(screen, new Point(-117.17, 34.06, SpatialReferences.getWgs84()));
        hydrantIdRow(form);
        form.submit();
        idle(50);

        // the form keeps the new hydrant open, and the service holds its two hydrants only
        assertEquals(Boolean.TRUE, form.featureState.isEditing().getValue());
        URL url = new URL(standIn.getUrl().replace("/portal", "") + "/server/rest/services/Hydrants/FeatureServer/0/query?f=json&returnCountOnly=true&where=1%3D1");
        try (InputStream in = url.openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"count\":2"));
        }
    }
}
