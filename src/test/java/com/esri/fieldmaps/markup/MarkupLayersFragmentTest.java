/*
 * Opens the markup layers list in a real bottom sheet in a Robolectric activity and takes it
 * through one flow: add row, name prompt, new layer, close. A fresh MarkupLayerStore in the
 * activity-scoped holder means the list starts with only the add row. The add row's view holder is
 * created and bound by hand, so the click listener from its layout exists before the tap. The
 * prompt's callback is called directly with a submitted name. The test then polls until the list's
 * differ publishes the second row, and finally checks that the close button leaves the sheet at
 * its initial target.
 */
package com.esri.fieldmaps.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ListActionBinding;
import app.markup.AddLayerItem;
import app.markup.MarkupLayerItem;
import app.markup.MarkupStateHolder;
import app.markup2.MarkupLayerStore;
import app.picker.CustomTextAlertDialogFragment;
import app.picker.InputResult;
import app.picker.SingleLineInputPromptInfo;
import app.ui.ConsumableEvent;
import app.ui.DataBindingListAdapter;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphicsOverlay;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The markup layers list in the map screen's sheet, opened as the map screen opens it (the activity's
 * MarkupStateHolder, then the markup layers graph): with no layer yet it offers the add row, which asks
 * for the new layer's name; the name given adds the layer, selected, under the add row; the close button
 * hides the sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreGraphicsOverlay.class, ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCoreDictionary.class})
public class MarkupLayersFragmentTest {

    // Depth-first search that returns the first match: each fragment is checked, then its own
    // child manager. Returns null when nothing matches.
    private static MarkupLayersFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof MarkupLayersFragment) return (MarkupLayersFragment) fragment;
            MarkupLayersFragment child = find(fragment.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }

    // Only the given manager's direct fragments are checked, not their children. Callers pass the
    // layers fragment's child manager, where the prompt dialog is shown.
    private static boolean hasPrompt(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof CustomTextAlertDialogFragment) return true;
        }
        return false;
    }

    @Test
    public void theAddRowAsksForANameWhichAddsTheLayerSelectedAndCloseHidesTheSheet() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        BottomSheetFragment sheet = new BottomSheetFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet, "sheet").commitNow();
        // The store is set on the activity-scoped holder before the destination is shown, so the
        // fragment finds it when it is created. A new store holds no layers.
        new ViewModelProvider(activity).get(MarkupStateHolder.class).layerStore = new MarkupLayerStore();
        sheet.getSheetController().showDestination(R.navigation.markup_layers_navigation);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        MarkupLayersFragment layers = find(activity.getSupportFragmentManager());
        assertNotNull(layers);
        ListActionBinding binding = DataBindingUtil.getBinding(layers.requireView());
        assertNotNull(binding);
        RecyclerView list = binding.listView;
        @SuppressWarnings("unchecked")
        List<Object> rows = ((DataBindingListAdapter<Object>) list.getAdapter()).getCurrentList();
        // With no layers, the list holds just the add row.
        assertEquals(1, rows.size());
        AddLayerItem add = (AddLayerItem) rows.get(0);
        assertEquals(activity.getString(R.string.add_markup_layer_title), add.title.getValue());

        assertFalse(hasPrompt(layers.getChildFragmentManager()));
        // the add row, bound in its layout, is tapped
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(holder, 0);
        ViewDataBinding row = DataBindingUtil.getBinding(holder.itemView);
        row.executePendingBindings();
        holder.itemView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasPrompt(layers.getChildFragmentManager()));

        // the prompt's OK hands the typed name to the prompt's callback
        SingleLineInputPromptInfo prompt = (SingleLineInputPromptInfo) ((ConsumableEvent<?>) layers.getViewModel().promptEvents.getValue()).value;
        // Calling the callback with a Submitted result stands for OK pressed with the name typed.
        prompt.callback.invoke(new InputResult.Submitted("Site A"));
        @SuppressWarnings("unchecked")
        DataBindingListAdapter<Object> adapter = (DataBindingListAdapter<Object>) list.getAdapter();
        // the list's differ runs off the main thread
        for (int i = 0; i < 100 && adapter.getCurrentList().size() < 2; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        List<Object> rowsAfter = adapter.getCurrentList();
        assertEquals(2, rowsAfter.size());
        assertTrue(rowsAfter.get(0) instanceof AddLayerItem);
        // The new layer comes after the add row, which stays first.
        MarkupLayerItem layerRow = (MarkupLayerItem) rowsAfter.get(1);
        assertEquals("Site A", layerRow.markupLayer.title);
        // The newly added layer is expected to be selected.
        assertEquals(Boolean.TRUE, layerRow.checked.getValue());

        // Before the tap, the sheet is still showing the markup layers graph.
        assertEquals(R.navigation.markup_layers_navigation, sheet.getSheetController().getTargetId());
        binding.actionButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // INIT_FLAG as the target is expected once the close button has hidden the sheet.
        assertEquals(BottomSheetFragment.INIT_FLAG, sheet.getSheetController().getTargetId());
    }
}
