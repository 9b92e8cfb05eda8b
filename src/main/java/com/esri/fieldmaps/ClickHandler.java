/*
 * Routes clicks from many screens through one listener: caseIndex picks a branch, and target is
 * cast to the fragment or callback type that branch expects. Branches do one of several things:
 * navigate up or forward, send the bottom sheet back or cycle its state, open an email chooser,
 * reset layer filters, or launch a coroutine. Index and target must match when the listener is
 * built, because a mismatch throws ClassCastException only at click time. Every index outside 0 to
 * 19 falls to the related-elements branch.
 */
package com.esri.fieldmaps;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import app.analytics.LayerFilterEvent;
import androidx.lifecycle.ViewModelLazy;
import app.profile.ProfileInfo;
import com.esri.fieldmaps.basemaps.BasemapsFragment;
import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import com.esri.fieldmaps.quavefen.QuaveFenFragment;
import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;
import com.esri.fieldmaps.profile.AboutFragment;
import com.esri.fieldmaps.profile.CellularDataSettingsFragment;
import com.esri.fieldmaps.profile.DeveloperSettingsFragment;
import com.esri.fieldmaps.profile.LogsFragment;
import com.esri.fieldmaps.profile.StreamingSettingsFragment;
import com.esri.fieldmaps.profile.TroubleshootFragment;
import com.esri.fieldmaps.profile.locationprofile.LocationProfileDetailFragment;
import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.fieldmaps.sync.SyncFragment;
import com.esri.mapping.tools.layers.LayersDialogFragment;
import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;
import com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerFragment;
import com.esri.popupui.PopupContainerFragment;
import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import app.editing.CoroutineLauncher;
import app.filter.FilterEditorModel;
import app.layers.LayerFilter;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.search2.DismissSearchRoutine;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;

// Click listener shared by several screens; the case index selects the action.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 19 each have their own branch, and any other value,
     * negative ones included, goes to default.
     */
    public final int caseIndex;
    /**
     * The object the chosen branch acts on. Most branches read its fields without a null check, so
     * a null target fails on click.
     */
    public final Object target;

    public ClickHandler(Object capture, int index) {
        caseIndex = index;
        target = capture;
    }

    @Override
    public final void onClick(final View view) {
        switch (caseIndex) {
            case 0:
                ((EditToolbarCallbacks) target).onNavigationClick();
                break;
            case 1: {
                // Cases 1, 2 and 19 cycle the sheet between its resting states. The click does
                // nothing when the helper or its controller is not set.
                BasemapsFragment fragment = (BasemapsFragment) target;
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.SheetController callbacks = helper.sheetController;
                    if (callbacks != null) {
                        callbacks.cycleSheetState();
                    }
                }
                break;
            }
            case 2: {
                EditMultipleFragment fragment = (EditMultipleFragment) target;
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.SheetController callbacks = helper.sheetController;
                    if (callbacks != null) {
                        callbacks.cycleSheetState();
                    }
                }
                break;
            }
            case 3: {
                FavoriteDetailsFragment fragment = (FavoriteDetailsFragment) target;
                // The helper is read through a getter here; other branches read the
                // bottomSheetHelper field directly.
                BottomSheetHelper helper = fragment.getBottomSheetHelper();
                if (helper != null) {
                    BottomSheetFragment.SheetController callbacks = helper.sheetController;
                    if (callbacks != null) {
                        // A missing helper or controller turns this back press into a no-op.
                        callbacks.onBackPressed(true);
                    }
                }
                break;
            }
            case 4:
                // NavHostFragment.findNavController throws IllegalStateException if the fragment
                // is not inside a navigation host.
                NavHostFragment.findNavController((QuaveFenFragment) target).navigateUp();
                break;
            case 5: {
                MarkupElementEditDetailsFragment fragment = (MarkupElementEditDetailsFragment) target;
                // Editing finishes before the null checks, so it still ends when there is no sheet
                // helper to close.
                fragment.getViewModel().finishEditing();
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.SheetController callbacks = helper.sheetController;
                    if (callbacks != null) {
                        callbacks.onBackPressed(true);
                    }
                }
                break;
            }
            case 6: {
                AboutFragment fragment = (AboutFragment) target;
                ViewModelLazy viewModelLazy = fragment.viewModel;
                // trimIndent drops the blank first and last lines and the shared indentation. With
                // appVersion 1.2 and buildNumber 345, the second line reads "Version: 1.2 Build:
                // 345". ViewModelLazy caches after the first getValue, so both reads use one
                // instance.
                String body = StringsKt.trimIndent("\n            ArcGIS Field Maps Android\n            Version: "
                        + ((ProfileInfo) viewModelLazy.getValue()).appVersion + " Build: " + ((ProfileInfo) viewModelLazy.getValue()).buildNumber + "\n            ");
                // A SENDTO intent with a bare mailto URI limits the handlers to email apps. The
                // address, subject and body are added as extras.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@support.example"});
                intent.putExtra("android.intent.extra.SUBJECT", "Field Maps Feedback");
                intent.putExtra("android.intent.extra.TEXT", body);
                // createChooser lets the user pick a mail app each time, using the send_feedback
                // string as the chooser title.
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.send_feedback)));
                break;
            }
            case 7:
                NavHostFragment.findNavController((CellularDataSettingsFragment) target).navigateUp();
                break;
            case 8: {
                DeveloperSettingsFragment fragment = (DeveloperSettingsFragment) target;
                NavController controller = NavHostFragment.findNavController(fragment);
                // Unlike the navigateUp branches, this one moves forward, to the location sharing
                // developer settings, by action id.
                controller.navigate(new ActionOnlyNavDirections(R.id.action_developer_settings_fragment_to_locationSharingDeveloperSettingFragment));
                break;
            }
            case 9:
                NavHostFragment.findNavController((LogsFragment) target).navigateUp();
                break;
            case 10:
                NavHostFragment.findNavController((StreamingSettingsFragment) target).navigateUp();
                break;
            case 11:
                NavHostFragment.findNavController((TroubleshootFragment) target).navigateUp();
                break;
            case 12:
                NavHostFragment.findNavController((LocationProfileDetailFragment) target).navigateUp();
                break;
            case 13:
                NavHostFragment.findNavController((TransformationPickerFragment) target).navigateUp();
                break;
            case 14: {
                PlaceSearchFragment fragment = (PlaceSearchFragment) target;
                // The lifecycle scope cancels the dismiss routine when the fragment's lifecycle is
                // destroyed. The lambda ignores its scope argument and passes only the
                // continuation on.
                CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null, (scope, continuation) -> new DismissSearchRoutine(fragment).invoke((kotlin.coroutines.Continuation) continuation), 3);
                break;
            }
            case 15: {
                SyncFragment fragment = (SyncFragment) target;
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.SheetController callbacks = helper.sheetController;
                    if (callbacks != null) {
                        callbacks.onBackPressed(true);
                    }
                }
                break;
            }
            case 16:
                NavHostFragment.findNavController((LayersDialogFragment) target).navigateUp();
                break;
            case 17: {
                LayerFilterEditorFragment fragment = (LayerFilterEditorFragment) target;
                FilterEditorModel model = fragment.getViewModel();
                // The reset is tracked first, so it is recorded even if a later step throws.
                LayerFilterEvent.Reset.track();
                LayerFilter filter = model.editor;
                // Clears the editor's filter map in place; any other holder of this LayerFilter
                // sees the empty map too.
                filter.filterMap.clear();
                // The empty map is applied, then filtersChanged is triggered, so listeners fire
                // only after the cleared filters are in effect.
                filter.applyFilters();
                CoroutineLauncher.trigger(filter.filtersChanged);
                // Rebuilds the list from the now empty filter map and publishes it, so the
                // editor's rows show the reset.
                model.mutableValue.setValue(model.buildItems());
                break;
            }
            case 18:
                NavHostFragment.findNavController((LayerFilterValuePickerFragment) target).navigateUp();
                break;
            case 19: {
                PopupContainerFragment fragment = (PopupContainerFragment) target;
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.SheetController callbacks = helper.sheetController;
                    if (callbacks != null) {
                        callbacks.cycleSheetState();
                    }
                }
                break;
            }
            default: {
                RelatedElementsFragment fragment = (RelatedElementsFragment) target;
                Resources resources = fragment.getResources();
                // On phones only, the sheet is cycled before going back, unless its controller
                // already reports state 6.
                if (!resources.getBoolean(R.bool.isTablet)) {
                    BottomSheetHelper currentHelper = fragment.bottomSheetHelper;
                    BottomSheetFragment.SheetController currentCallbacks;
                    // Short-circuit evaluation assigns currentCallbacks only when a helper exists.
                    // A missing helper or controller leaves inStateSix false, and the cycle step
                    // below then finds nothing to act on.
                    boolean inStateSix = currentHelper != null
                            && (currentCallbacks = currentHelper.sheetController) != null
                            && currentCallbacks.getState() == 6;
                    if (!inStateSix) {
                        BottomSheetHelper toggleHelper = fragment.bottomSheetHelper;
                        if (toggleHelper != null) {
                            BottomSheetFragment.SheetController toggleCallbacks = toggleHelper.sheetController;
                            if (toggleCallbacks != null) {
                                toggleCallbacks.cycleSheetState();
                            }
                        }
                    }
                }
                // The back press runs on tablets and phones alike, after any cycling above.
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.SheetController callbacks = helper.sheetController;
                    if (callbacks != null) {
                        callbacks.onBackPressed(true);
                    }
                }
                break;
            }
        }
    }
}
