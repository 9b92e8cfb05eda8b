package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.find;
import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import app.account.UserService;
import app.relatedrecords.LayerItemModel;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.browse.MapListFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;
import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import popup.details.PopupDetailsFragment;
import resultlist.IdentifyResultItem;
import standinportal.StandInPortal;
import tracking2.LinesFeatureLayer;

/**
 * A hydrant's popup on the map screen of the "Hydrant inspections" web map: its related inspections (job 31; the web
 * map's inspections table is related to the hydrants layer) and its attachments (job 32).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class HydrantPopupTest {
    private StandInPortal standIn;

    @After
    public void tearDown() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        standIn.stop();
    }

    /** The web map opened from the maps list by its owner, its layers loaded, hydrant H-101 tapped and chosen: its popup. */
    private PopupDetailsFragment openTheHydrantsPopup() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        Portal portal = new Portal(standIn.getUrl(), true);
        portal.setCredential(new UserCredential("jsmith", "hydrant-42"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UserService.INSTANCE.loadAndInitUser(portal, RuntimeEnvironment.getApplication(), continuation));
        MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
        RecyclerView rows = ((MapListFragment) setup.shown()).requireView().findViewById(R.id.browseRecyclerView);
        View row = null;
        for (int i = 0; i < 500 && row == null; i++) {
            idle(1);
            row = MapScreenSetup.findClickableWithText(rows, "Hydrant inspections");
        }
        row.performClick();
        setup.waitForTheMapScreen();
        MainFragment screen = (MainFragment) setup.shown();
        for (int i = 0; i < 300; i++) {
            idle(1);
            ArcGISMap map = screen.getViewModel().map.getValue();
            if (map != null && map.getOperationalLayers().stream().filter(layer -> !(layer instanceof LinesFeatureLayer)).count() == 2
                    && map.getOperationalLayers().stream().allMatch(layer -> layer.getLoadStatus() == LoadStatus.LOADED)) {
                break;
            }
        }
        MapView mapView = screen.getMapView();
        mapView.setViewpoint(new Viewpoint(new Point(-117.176, 34.054, SpatialReferences.getWgs84()), 5000));
        long down = android.os.SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 0, 3, 0));
        mapView.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, 0, 3, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        IdentifyResultListFragment list = null;
        IdentifyResultItem hydrant = null;
        for (int i = 0; i < 300 && hydrant == null; i++) {
            idle(1);
            list = find(screen.requireActivity().getSupportFragmentManager(), IdentifyResultListFragment.class);
            for (IdentifyResultListFragment.Section section : list == null ? List.<IdentifyResultListFragment.Section>of() : list.getViewModel().sections.getValue()) {
                for (Object item : section.items) {
                    if (item instanceof IdentifyResultItem && "Hydrant H-101".equals(((IdentifyResultItem) item).popup.getTitle())) {
                        hydrant = (IdentifyResultItem) item;
                    }
                }
            }
        }
        list.getViewModel().onItemSelected(hydrant);
        PopupDetailsFragment details = null;
        for (int i = 0; i < 300 && details == null; i++) {
            idle(1);
            details = find(screen.requireActivity().getSupportFragmentManager(), PopupDetailsFragment.class);
        }
        return details;
    }

    @Test
    public void aHydrantsPopupListsItsInspections() throws Exception {
        PopupDetailsFragment details = openTheHydrantsPopup();
        LayerItemModel inspections = null;
        for (int i = 0; i < 300 && (inspections == null || inspections.recordCount.getValue() == null); i++) {
            idle(1);
            List<popup.details.PopupSectionItem> items = details.getPopupViewModel().getCombinedFeatures().getValue();
            for (Object item : items == null ? List.of() : items) {
                if (item instanceof LayerItemModel) inspections = (LayerItemModel) item;
            }
        }
        // the popup's related records: the hydrant's one inspection
        assertNotNull(inspections);
        assertEquals("Inspections", inspections.title);
        assertEquals(Long.valueOf(1), inspections.recordCount.getValue());

        // the row tapped: the inspections related to the hydrant are listed
        inspections.onItemClick(details.requireView());
        RelatedElementsFragment records = null;
        View inspection = null;
        for (int i = 0; i < 300 && inspection == null; i++) {
            idle(1);
            records = find(details.requireActivity().getSupportFragmentManager(), RelatedElementsFragment.class);
            inspection = records == null ? null : MapScreenSetup.findClickableWithText(records.requireView(), "Inspection by J. Smith");
        }
        assertNotNull(inspection);
        assertTrue(MapScreenSetup.containsText(records.requireView(), "Related to: Hydrant H-101"));
    }

    @Test
    public void aHydrantsPopupListsItsAttachments() throws Exception {
        PopupDetailsFragment details = openTheHydrantsPopup();
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < 300 && names.isEmpty(); i++) {
            idle(1);
            List<popup.details.PopupSectionItem> items = details.getPopupViewModel().getCombinedFeatures().getValue();
            for (Object item : items == null ? List.of() : items) {
                if (item instanceof popup.elements.AttachmentsElementItem) {
                    for (popup.attachments.AttachmentItem attachment : ((popup.elements.AttachmentsElementItem) item).attachmentItems.getValue()) {
                        names.add(attachment.attachment.getName());
                    }
                }
            }
        }
        // the hydrant's photo, as the feature service lists it
        assertEquals(List.of("north-gate.png"), names);
    }
}
