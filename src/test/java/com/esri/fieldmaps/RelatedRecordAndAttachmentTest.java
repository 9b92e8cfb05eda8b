package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.find;
import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import app.account.UserService;
import app.editing.EditFeatureViewModel;
import app.relatedrecords.LayerItemModel;
import app.ui.NetworkMonitor;
import app.relatedrecords.FeatureTarget;

import com.esri.arcgisruntime.data.ArcGISFeature;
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
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;

import popup.details.PopupDetailsFragment;
import resultlist.IdentifyResultItem;
import standinportal.StandInPortal;

/**
 * Adding to a hydrant from its popup on the map screen of the "Hydrant inspections" web map: a new inspection related
 * to it (job 50).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class RelatedRecordAndAttachmentTest {
    private StandInPortal standIn;

    @After
    public void tearDown() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        standIn.stop();
        NetworkMonitor.activeNetwork = null;
    }

    /** The device on Wi-Fi, as the application's network callback reports it (a save applies its edits only online). */
    private static void connectWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        NetworkMonitor.networkCallback.onAvailable(network);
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
        connectWifi();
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
            if (map != null && map.getOperationalLayers().size() == 2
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

    /** The popup's related inspections row, once it has counted them. */
    private static LayerItemModel inspectionsRow(PopupDetailsFragment details) throws Exception {
        LayerItemModel inspections = null;
        for (int i = 0; i < 300 && (inspections == null || inspections.recordCount.getValue() == null); i++) {
            idle(1);
            List<popup.details.PopupSectionItem> items = details.getPopupViewModel().getCombinedFeatures().getValue();
            for (Object item : items == null ? List.of() : items) {
                if (item instanceof LayerItemModel) inspections = (LayerItemModel) item;
            }
        }
        return inspections;
    }

    @Test
    public void anInspectionAddedFromAHydrantsRelatedRecordsIsRelatedToIt() throws Exception {
        PopupDetailsFragment details = openTheHydrantsPopup();
        inspectionsRow(details).onItemClick(details.requireView());
        View add = null;
        for (int i = 0; i < 300 && add == null; i++) {
            idle(1);
            RelatedElementsFragment records = find(details.requireActivity().getSupportFragmentManager(), RelatedElementsFragment.class);
            add = records == null || records.getView() == null ? null : MapScreenSetup.findClickableWithText(records.requireView(), "Add related record");
        }
        add.performClick();
        View template = null;
        for (int i = 0; i < 300 && template == null; i++) {
            idle(1);
            FeatureTemplatePickerFragment picker = find(details.requireActivity().getSupportFragmentManager(), FeatureTemplatePickerFragment.class);
            template = picker != null && picker.getView() != null ? MapScreenSetup.findClickableWithText(picker.requireView(), "Inspection") : null;
        }
        assertNotNull(template);
        template.performClick();
        EditFeatureFragment editor = null;
        for (int i = 0; i < 300 && (editor == null || !editor.isResumed()); i++) {
            idle(1);
            editor = find(details.requireActivity().getSupportFragmentManager(), EditFeatureFragment.class);
        }
        EditFeatureViewModel form = editor.getViewModel();
        idle(20);
        // the new inspection's form saved
        form.submit();
        List<Object> related = List.of();
        for (int i = 0; i < 300 && related.size() < 2; i++) {
            idle(1);
            RelatedElementsFragment records = find(details.requireActivity().getSupportFragmentManager(), RelatedElementsFragment.class);
            FeatureTarget shown = records == null || records.getView() == null ? null : records.getViewModel().selectedRecord.getValue();
            related = shown == null ? List.of() : new java.util.ArrayList<Object>(shown.relatedFeatures);
        }

        // the hydrant's related records list its first inspection and the new one, which the service keeps with the hydrant's key
        assertEquals(2, related.size());
        for (Object inspection : related) {
            assertEquals("H-101", ((ArcGISFeature) inspection).getAttributes().get("hydrant_id"));
        }
        assertEquals(List.of(1L, 2L), related.stream().map(inspection -> ((Number) ((ArcGISFeature) inspection).getAttributes().get("objectid")).longValue()).sorted().toList());
    }
}
