package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import app.identify2.IdentifySection;
import app.identify2.IdentifySections;

import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.popup.Popup;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;

import resultlist.IdentifyResultItem;
import resultlist.IdentifySegue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tracking2.LinesFeatureLayer;

/**
 * A web map of the stand-in portal ("Hydrant inspections": a hydrants point layer and a districts polygon layer)
 * opened from the maps list as a signed-in user opens it: its feature layers on the map screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class WebMapFeatureLayersTest {
    @Rule
    public final HydrantsWebMap.Portal portal = new HydrantsWebMap.Portal();

    /** The user signed in to the stand-in portal, the maps list shown, the web map's row tapped; the map screen once its layers loaded. */
    private MainFragment openTheWebMap() throws Exception {
        MainFragment screen = portal.open();
        assertEquals(R.id.mainFragment, NavHostFragment.findNavController(screen).getCurrentDestination().getId());
        assertEquals(LoadStatus.LOADED, screen.getViewModel().map.getValue().getLoadStatus());
        return screen;
    }

    @Test
    public void theWebMapsFeatureLayersAreOnTheMapScreen() throws Exception {
        MainFragment screen = openTheWebMap();
        ArcGISMap map = screen.getViewModel().map.getValue();

        // the web map's layers, in its order, with their titles, over its services' tables (the user's tracks layer aside)
        List<Layer> layers = map.getOperationalLayers().stream().filter(layer -> !(layer instanceof LinesFeatureLayer)).collect(java.util.stream.Collectors.toList());
        assertEquals("Hydrants", layers.get(0).getName());
        assertEquals("Districts", layers.get(1).getName());
        FeatureLayer hydrants = (FeatureLayer) layers.get(0);
        assertTrue(hydrants.getFeatureTable().getField("hydrant_id") != null);
        assertEquals(0.5f, layers.get(1).getOpacity(), 0);
        assertTrue(hydrants.isPopupEnabled());
        assertEquals(map, screen.getViewModel().getMapView().getMap());
    }

    /** The web map open, hydrant H-101 tapped: the identify results once they are shown. */
    private IdentifySections tapTheHydrant(MainFragment screen) throws Exception {
        // hydrant H-101 at the view's center, at a street scale; the tap a few pixels off it
        HydrantsWebMap.tapAt(screen, -117.176, 34.054);
        IdentifySegue identify = new ViewModelProvider(screen.requireActivity()).get(IdentifySegue.class);
        IdentifySections results = null;
        for (int i = 0; i < 300 && (results = identify.results.getValue()) == null; i++) {
            idle(1);
        }
        assertNotNull(results);
        return results;
    }

    @Test
    public void aTapOnAHydrantIdentifiesItAndTheDistrictItStandsIn() throws Exception {
        MainFragment screen = openTheWebMap();
        IdentifySections results = tapTheHydrant(screen);

        // the identify results list: the hydrant's layer and the district's, each with its feature's popup
        List<IdentifySection> sections = results.sections.getValue();
        assertEquals(2, sections.size());
        java.util.Map<String, String> titles = new java.util.TreeMap<>();
        for (IdentifySection section : sections) {
            List<Popup> popups = section.identifyResult.getPopups();
            assertEquals(1, popups.size());
            titles.put(section.title, popups.get(0).getTitle());
        }
        assertEquals(java.util.Map.of("Hydrants", "Hydrant H-101", "Districts", "North district"), titles);
        IdentifyResultListFragment list = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), IdentifyResultListFragment.class);
        assertNotNull(list);
        // each row shows its feature's symbol from its layer's renderer: H-101 is in service, the Hydrants layer's green
        // marker; the district it stands in, the fill of the Districts layer's simple renderer
        java.util.Map<String, Integer> icons = new java.util.TreeMap<>();
        for (int i = 0; i < 300 && icons.size() < 2; i++) {
            idle(1);
            for (IdentifyResultListFragment.Section section : list.getViewModel().sections.getValue()) {
                for (Object item : section.items) {
                    if (item instanceof IdentifyResultItem && ((IdentifyResultItem) item).icon.getValue() instanceof BitmapDrawable) {
                        icons.put(((IdentifyResultItem) item).popup.getTitle(), ((BitmapDrawable) ((IdentifyResultItem) item).icon.getValue()).getBitmap().getPixel(0, 0));
                    }
                }
            }
        }
        assertEquals(java.util.Map.of("Hydrant H-101", Color.rgb(56, 168, 0), "North district", Color.argb(64, 0, 112, 255)), icons);
    }

    @Test
    public void theHydrantChosenAmongTheResultsShowsItsFieldsInItsPopup() throws Exception {
        MainFragment screen = openTheWebMap();
        tapTheHydrant(screen);

        // the hydrant's row tapped: its popup opens, its details list the popup's fields with the feature's values
        popup.details.PopupDetailsFragment details = HydrantsWebMap.chooseTheHydrant(screen);
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        for (int i = 0; i < 300 && fields.isEmpty(); i++) {
            idle(1);
            List<popup.details.PopupSectionItem> items = details.getPopupViewModel().getCombinedFeatures().getValue();
            for (Object item : items == null ? List.of() : items) {
                if (item instanceof popup.elements.FieldsElementItem) {
                    for (popup.details.PopupSectionItem field : ((popup.elements.FieldsElementItem) item).getFieldItems().getValue()) {
                        popup.details.HeaderViewModel header = (popup.details.HeaderViewModel) field;
                        fields.put(header.title, String.valueOf(header.value.getValue()));
                    }
                }
            }
        }
        assertEquals(List.of("Hydrant ID", "Status", "Flow (gpm)", "Installed", "Notes"), new java.util.ArrayList<>(fields.keySet()));
        assertEquals("H-101", fields.get("Hydrant ID"));
        // a coded value shows its name
        assertEquals("In service", fields.get("Status"));
        assertEquals("North gate", fields.get("Notes"));
    }
}
