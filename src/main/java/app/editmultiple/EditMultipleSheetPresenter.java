/*
 * Drives the edit-multiple bottom sheet's toolbar. It supplies the close icon, title and menu, and
 * turns menu, navigation and back actions into view model changes. initialize must run before
 * getTitle, because the title, touch listener and sheet controller are only set there, and
 * getTitle throws if the title was never set. Map taps go through the EditMultipleTouchListener
 * made in initialize, which reaches back into this presenter's viewModel. The continue item shows
 * only for more than one listed item, and choosing it posts the listed ArcGIS features to the view
 * model's selectedFeatures.
 */
package app.editmultiple;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.collections.EmptyList;
import app.editing.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import app.map.MapViewModel;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.EditToolbarCallbacks;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class EditMultipleSheetPresenter implements EditToolbarCallbacks {
    /**
     * Shared with the touch listener and the tap selection task, which read it through this
     * presenter.
     */
    public final EditMultipleViewModel viewModel;
    public final int iconRes;
    /**
     * Null until initialize runs, so every use below checks it first.
     */
    public BottomSheetFragment.SheetController bottomSheet;
    /**
     * Null until initialize creates the listener, and getTouchListener returns it as is.
     */
    public MapView.OnTouchListener touchListener;
    public String toolbarTitle;

    /**
     * mapViewModel is only checked for null and is never stored.
     */
    public EditMultipleSheetPresenter(EditMultipleViewModel viewModel,
                                      MapViewModel mapViewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(mapViewModel, "mapViewModel");
        this.viewModel = viewModel;
        this.iconRes = R.drawable.ic_close;
    }

    @Override
    public final int getIconRes() {
        return this.iconRes;
    }

    @Override
    public final void onNavigationClick() {
        EditMultipleViewModel viewModel = this.viewModel;
        // The selection is emptied unconditionally. Ending editing and firing the close-sheet
        // event both depend on the view model's fragment field being non-null.
        viewModel.selectedItems.setValue(EmptyList.INSTANCE);
        MainViewModel mainViewModel = viewModel.fragment;
        if (mainViewModel != null) {
            mainViewModel.endEditing();
        }
        if (mainViewModel != null) {
            CoroutineLauncher.trigger(mainViewModel.getCloseSheetEvent());
        }
    }

    @Override
    public final String getTitle() {
        String title = this.toolbarTitle;
        if (title == null) {
            // Reached when initialize has not yet run, so the title must be set before the toolbar
            // asks for it.
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
            throw null;
        }
        return title;
    }

    @Override
    public final boolean onMenuItemSelected(Context context, MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.continue_item) {
            BottomSheetFragment.SheetController sheet = this.bottomSheet;
            if (sheet != null) {
                // Brings the sheet back to the edit-multiple screen before the chosen features are
                // published.
                sheet.popTo(R.id.editMultipleFragment, false);
            }
            EditMultipleViewModel viewModel = this.viewModel;
            List items = (List) viewModel.items.getValue();
            Object features;
            if (items != null) {
                ArrayList arcGISFeatures = new ArrayList<>();
                features = arcGISFeatures;
                // Only rows whose feature is an ArcGISFeature are kept. For example, three rows
                // where one holds a plain Feature post a list of two.
                for (FeaturePopupViewModel popupItem : (Iterable<FeaturePopupViewModel>) items) {
                    Feature itemFeature = popupItem.feature;
                    ArcGISFeature feature;
                    if (itemFeature instanceof ArcGISFeature) {
                        feature = (ArcGISFeature) itemFeature;
                    } else {
                        feature = null;
                    }
                    if (feature != null) {
                        arcGISFeatures.add(feature);
                    }
                }
            } else {
                // With no item list yet, an empty list is posted rather than nothing.
                features = EmptyList.INSTANCE;
            }
            // Published as an event on selectedFeatures, which is how the next step learns which
            // features were chosen.
            CoroutineLauncher.postEvent(viewModel.selectedFeatures, features);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuItem ok = menu.findItem(R.id.continue_item);
        if (ok != null) {
            boolean visible;
            label19:
            {
                // Continue is offered only for two or more items. One item or a missing list hides
                // it, while two items show it.
                Collection items = (Collection) this.viewModel.items.getValue();
                if (items != null) {
                    int count = items.size();
                    if (count > 1) {
                        visible = true;
                        break label19;
                    }
                }

                visible = false;
            }

            ok.setVisible(visible);
        }

    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.edit_multiple_menu, menu);
    }

    @Override
    public final boolean onBackPressed() {
        boolean expanded;
        label17:
        {
            BottomSheetFragment.SheetController sheet = this.bottomSheet;
            // Only an expanded sheet gets the chance to change state instead of closing.
            if (sheet != null && sheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                expanded = true;
                break label17;
            }

            expanded = false;
        }

        boolean handled = false;
        if (expanded) {
            BottomSheetFragment.SheetController sheet = this.bottomSheet;
            if (sheet != null) {
                handled = sheet.cycleSheetState();
            }
        }

        // Runs when the sheet was not expanded or cycleSheetState reported it did nothing, and it
        // closes the edit-multiple mode the same way the navigation button does.
        if (!handled) {
            EditMultipleViewModel viewModel = this.viewModel;
            viewModel.selectedItems.setValue(EmptyList.INSTANCE);
            MainViewModel mainViewModel = viewModel.fragment;
            if (mainViewModel != null) {
                mainViewModel.endEditing();
            }
            if (mainViewModel != null) {
                CoroutineLauncher.trigger(mainViewModel.getCloseSheetEvent());
            }
        }

        // Always true, so the back press never passes on to other handlers.
        return true;
    }

    @Override
    public final MapView.OnTouchListener getTouchListener() {
        return this.touchListener;
    }

    @Override
    public final void initialize(LifecycleCoroutineScope lifecycleScope, Context context, BottomSheetFragment.SheetController bottomSheet, MapView mapView) {
        String title = context.getString(R.string.edit_multiple);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.edit_multiple)");
        this.toolbarTitle = title;
        // The listener keeps this presenter so taps can reach the view model.
        this.touchListener = new EditMultipleTouchListener(context, mapView, this);
        this.bottomSheet = bottomSheet;
    }
}
