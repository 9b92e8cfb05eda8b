package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.find;
import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding2.AbstractMediaPopupBinding;
import app.relatedrecords.LayerItemModel;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.popupui.details.PopupMediaFragment;
import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import popup.details.PopupDetailsFragment;
import popup.elements.CardViewModel;
import popup.elements.ColumnChartPopupElementItem;

/**
 * A hydrant's popup on the map screen of the "Hydrant inspections" web map: its related inspections (the web
 * map's inspections table is related to the hydrants layer), its attachments and its chart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class HydrantPopupTest {
    @Rule
    public final HydrantsWebMap.Portal portal = new HydrantsWebMap.Portal();

    /** The web map opened from the maps list by its owner, its layers loaded, hydrant H-101 tapped and chosen: its popup. */
    private PopupDetailsFragment openTheHydrantsPopup() throws Exception {
        MainFragment screen = portal.open();
        HydrantsWebMap.tapAt(screen, -117.176, 34.054);
        return HydrantsWebMap.chooseTheHydrant(screen);
    }

    @Test
    public void aHydrantsPopupListsItsInspections() throws Exception {
        PopupDetailsFragment details = openTheHydrantsPopup();
        LayerItemModel inspections = HydrantsWebMap.relatedRecordsRow(details);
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
        // the popup shows its first row (the hydrant's fields), its elements having come above the rows laid out first
        idle(10);
        assertEquals(0, ((androidx.recyclerview.widget.LinearLayoutManager) details.detailsRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aHydrantsPopupScrolledDownStaysThereWhenItsListIsUpdated() throws Exception {
        PopupDetailsFragment details = openTheHydrantsPopup();
        HydrantsWebMap.relatedRecordsRow(details);
        idle(10);
        androidx.recyclerview.widget.RecyclerView list = details.detailsRecyclerView;
        androidx.recyclerview.widget.LinearLayoutManager layout = (androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager();
        // the user drags the popup's rows up
        list.scrollBy(0, 250);
        idle(5);
        int row = layout.findFirstVisibleItemPosition();
        int rowTop = layout.findViewByPosition(row).getTop();
        assertTrue(rowTop < 0);

        // the popup's rows recombined (as when its related or action rows change): the list stays where the user left it
        details.getPopupViewModel().getCombinedFeatures().setValue(new java.util.ArrayList<>(details.getPopupViewModel().getCombinedFeatures().getValue()));
        idle(10);
        assertEquals(row, layout.findFirstVisibleItemPosition());
        assertEquals(rowTop, layout.findViewByPosition(row).getTop());
    }

    @Test
    public void aHydrantsPopupShowsTheWebMapsFlowChartWhichOpensTheMediaScreen() throws Exception {
        PopupDetailsFragment details = openTheHydrantsPopup();
        CardViewModel card = null;
        for (int i = 0; i < 300 && (card == null || card.itemsLive.getValue().isEmpty()); i++) {
            idle(1);
            List<popup.details.PopupSectionItem> items = details.getPopupViewModel().getCombinedFeatures().getValue();
            for (Object item : items == null ? List.of() : items) {
                if (item instanceof CardViewModel) card = (CardViewModel) item;
            }
        }
        // the web map popup's media element: a column chart of the hydrant's flow
        ColumnChartPopupElementItem flow = (ColumnChartPopupElementItem) card.itemsLive.getValue().get(0);
        assertEquals("Flow", flow.title.getValue());
        assertEquals(List.of(1250.0), flow.getChartDataLive().getValue().dataPoints.stream().map(point -> point.value).toList());

        // the chart tapped: the media screen opens on it, titled with its element's title
        flow.notifySelected();
        PopupMediaFragment media = null;
        for (int i = 0; i < 300 && (media == null || media.getView() == null); i++) {
            idle(1);
            media = find(details.requireActivity().getSupportFragmentManager(), PopupMediaFragment.class);
        }
        AbstractMediaPopupBinding binding = DataBindingUtil.getBinding(media.requireView());
        assertEquals("Hydrant flow", String.valueOf(binding.mToolbar.getTitle()));
    }
}
