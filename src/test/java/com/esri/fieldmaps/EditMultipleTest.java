/*
 * Drives the edit-multiple flow through the map screen under Robolectric, with the runtime's
 * native map, popup and graphic classes replaced by shadows, and checks what reaches the feature
 * service behind the portal rule. Each test opens the screen through the rule, then calls
 * selectTwoHydrants, which picks Edit multiple from the main menu, taps two map points and waits
 * through awaitSelected for one, then two, selected items. From that shared selection the tests
 * submit a common status, tap a row to open its popup, or switch the current layer and compare
 * opacities. Every wait polls idle(1) for at most 300 steps.
 */
package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.find;
import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SearchLayoutBinding;
import app.editmultiple.EditMultipleViewModel;
import app.editmultiple.MultiVelmeZaViewModel;
import app.selection.SelectionPopupFragment;
import app.velmeza.TextBoxListItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;
import com.esri.fieldmaps.editing.editmultiple.MultiVelmeZaFragment;
import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import popup.details.PopupDetailsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Edit multiple on the stand-in portal's web map: two hydrants tapped on the map (the first tap's layer
 * chosen), one common value picked
 * for both from the value picker's list in the multi-feature form and submitted; the feature service holds it for both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class EditMultipleTest {
    // A JUnit rule, so it wraps each test; the tests reach the map screen through its open() and
    // the service's data through its standIn field.
    @Rule
    public final HydrantsWebMap.Portal portal = new HydrantsWebMap.Portal();

    /** Waits until the selection holds the count of features. */
    private static void awaitSelected(EditMultipleViewModel selection, int count) throws InterruptedException {
        // Stops as soon as the list size matches the count; items is read as a raw List because
        // only its size matters, and a null getValue() would throw here.
        for (int i = 0; i < 300 && ((List<?>) selection.items.getValue()).size() != count; i++) {
            idle(1);
        }
        // Checked again after the loop so that running out of the 300 steps fails with the
        // expected and actual counts rather than passing unnoticed.
        assertEquals(count, ((List<?>) selection.items.getValue()).size());
    }

    @Test
    public void aStatusGivenToTwoSelectedHydrantsIsSavedForBoth() throws Exception {
        // the device's keyboard, which the form's text fields ask for
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
        MainFragment screen = portal.open();

        selectTwoHydrants(screen);

        // Continue: the form of the two hydrants; their status set to "Out of service" and submitted
        assertTrue(HydrantsWebMap.choose(screen, R.menu.edit_multiple_menu, R.id.continue_item));
        // Continue opens the form asynchronously, so the fragment manager is searched on each idle
        // step until the form exists and is resumed; if it never does, form stays null and the
        // next line throws.
        MultiVelmeZaFragment form = null;
        for (int i = 0; i < 300 && (form == null || !form.isResumed()); i++) {
            idle(1);
            form = find(screen.requireActivity().getSupportFragmentManager(), MultiVelmeZaFragment.class);
        }
        MultiVelmeZaViewModel model = form.getViewModel();
        // Two features in the form confirm that the selection made by selectTwoHydrants reached
        // it.
        assertEquals(2, model.getFeatures().size());
        TextBoxListItem status = null;
        // Scans every row for the one bound to the status field; if several matched, the last
        // would win.
        for (TextBoxListItem item : model.getChangedItemsData().getValue()) {
            if (item.controller.fieldName().equals("status")) status = item;
        }
        assertNotNull(status);
        // the status row tapped: the value picker lists the field's values, "Out of service" tapped in its list
        RecyclerView rows = form.bottomSheetHelper.recyclerView;
        // The row's index in the adapter list is used both to scroll and to look up its view;
        // scrolling first matters because findViewByPosition returns only views that are laid out.
        int at = model.getChangedItemsData().getValue().indexOf(status);
        rows.scrollToPosition(at);
        idle(5);
        ((TextInputLayout) rows.getLayoutManager().findViewByPosition(at)).getEditText().performClick();
        PopupValuePickerFragment picker = null;
        for (int i = 0; i < 300 && (picker == null || !picker.isResumed()); i++) {
            idle(1);
            picker = find(screen.requireActivity().getSupportFragmentManager(), PopupValuePickerFragment.class);
        }
        // The picker's view is bound through data binding, so its binding is fetched from the view
        // to reach the list of values.
        RecyclerView values = ((SearchLayoutBinding) DataBindingUtil.getBinding(picker.requireView())).resultsList;
        MapScreenSetup.findRow(values, "Out of service").performClick();
        idle(5);
        // Submit is found in the edit feature menu rather than the edit multiple one.
        assertTrue(HydrantsWebMap.choose(screen, R.menu.edit_feature_menu, R.id.submit));

        // The where clause matches the stored code for the picked value, and a length of 2 means
        // one match per selected hydrant.
        assertEquals(2, HydrantsWebMap.awaitHydrants(portal.standIn, "status = 'out_of_service'", 2).length());
    }

    @Test
    public void aTapOnASelectedHydrantsRowShowsItsPopup() throws Exception {
        MainFragment screen = portal.open();
        selectTwoHydrants(screen);

        // a finger's tap in the middle of the first row, H-101's: the sheet shows H-101's popup
        EditMultipleFragment sheet = find(screen.requireActivity().getSupportFragmentManager(), EditMultipleFragment.class);
        // Position 0 is taken as the first selected hydrant, which the next line checks by its
        // text.
        View row = sheet.bottomSheetHelper.recyclerView.getLayoutManager().findViewByPosition(0);
        assertTrue(MapScreenSetup.containsText(row, "Hydrant H-101"));
        // A down and up pair 50 ms apart at the row's centre is dispatched instead of
        // performClick, so the row's touch handling runs as it would for a finger.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        PopupDetailsFragment popup = null;
        // Waits for both the popup fragment and its popup data, since the fragment can be found
        // before its data is set.
        for (int i = 0; i < 300 && (popup == null || popup.getFeatureViewModel().getPopupData().getValue() == null); i++) {
            idle(1);
            popup = find(screen.requireActivity().getSupportFragmentManager(), PopupDetailsFragment.class);
        }
        assertNotNull(popup);
        assertEquals("Hydrant H-101", popup.getFeatureViewModel().getPopupData().getValue().getPopupManager().getPopup().getTitle());
    }

    @Test
    public void anotherLayerChosenThenNoneLeavesEveryLayerAtItsOpacity() throws Exception {
        MainFragment screen = portal.open();
        List<com.esri.arcgisruntime.layers.Layer> layers = screen.getMapView().getMap().getOperationalLayers();
        float[] opacities = new float[layers.size()];
        // Each operational layer's opacity is recorded before any selection, as the baseline for
        // the final check.
        for (int i = 0; i < opacities.length; i++) opacities[i] = layers.get(i).getOpacity();
        selectTwoHydrants(screen);

        // the Hydrants layer chosen by the first tap, then the other layer, then none: no layer stays dimmed
        EditMultipleViewModel selection = find(screen.requireActivity().getSupportFragmentManager(), EditMultipleFragment.class).getViewModel();
        // Makes the first layer that is not the current one current; break keeps it to a single
        // switch.
        for (com.esri.arcgisruntime.layers.Layer layer : layers) {
            if (layer != selection.currentLayer) {
                selection.setCurrentLayer(layer);
                break;
            }
        }
        // Clearing the current layer with null is the case under test: every layer must end at its
        // recorded opacity, within 1e-6.
        selection.setCurrentLayer(null);
        for (int i = 0; i < opacities.length; i++) assertEquals(opacities[i], layers.get(i).getOpacity(), 1e-6);
    }

    /** Edit multiple chosen from the map's menu, then hydrants H-101 and H-102 tapped: both selected. */
    static void selectTwoHydrants(MainFragment screen) throws InterruptedException {
        assertTrue(HydrantsWebMap.choose(screen, R.menu.main_fragment, R.id.edit_multiple));
        EditMultipleFragment sheet = null;
        for (int i = 0; i < 300 && (sheet == null || !sheet.isResumed()); i++) {
            idle(1);
            sheet = find(screen.requireActivity().getSupportFragmentManager(), EditMultipleFragment.class);
        }
        HydrantsWebMap.tapAt(screen, -117.176, 34.054);
        // both the hydrant and its district are under the tap: the Hydrants layer chosen
        SelectionPopupFragment chooser = null;
        // Waits for the chooser's dialog, since the fragment can be found before its dialog is
        // created.
        for (int i = 0; i < 300 && (chooser == null || chooser.getDialog() == null); i++) {
            idle(1);
            chooser = find(screen.requireActivity().getSupportFragmentManager(), SelectionPopupFragment.class);
        }
        ListView layers = ((AlertDialog) chooser.requireDialog()).getListView();
        // Clicks each entry whose text is exactly Hydrants; with no such entry nothing is selected
        // and awaitSelected fails.
        for (int i = 0; i < layers.getAdapter().getCount(); i++) {
            if (layers.getAdapter().getItem(i).toString().equals("Hydrants")) layers.performItemClick(null, i, i);
        }
        // One selected item must be reached before the second tap, so that tap at -117.19, 34.06
        // adds the second hydrant to a selection whose layer is already set.
        awaitSelected(sheet.getViewModel(), 1);
        HydrantsWebMap.tapAt(screen, -117.19, 34.06);
        awaitSelected(sheet.getViewModel(), 2);
    }
}
