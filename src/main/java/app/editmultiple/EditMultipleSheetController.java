/*
 * Serves as the toolbar and back-press handler for editing several features at once, delegating to
 * a MultiVelmeZaViewModel. initialize must run first: it sets the title, the map touch listener
 * and the sheet controller, and getTitle throws until it has. Submit validates the view model's
 * changed items and then either shows a failure dialog or resets the update timer and launches a
 * save without further validation. Back collapses an expanded sheet when it can, otherwise asks
 * the view model to close.
 */
package app.editmultiple;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LiveData;

import app.editing.CoroutineLauncher;

import app.velmeza.AttributeListItem;
import app.velmeza.AttributePopupField;
import app.velmeza.TextBoxListItem;

import androidx.lifecycle.ViewModelKt;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.EditToolbarCallbacks;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EditMultipleSheetController implements EditToolbarCallbacks {
    /**
     * Null until initialize; onBackPressed then goes straight to requestClose.
     */
    public BottomSheetFragment.SheetController bottomSheet;
    public final int iconRes = R.drawable.ic_close;
    public final MultiVelmeZaViewModel viewModel;
    /**
     * Read by getTitle, which throws if initialize has not set it yet.
     */
    public String toolbarTitle;
    public MapView.OnTouchListener touchListener;

    public EditMultipleSheetController(MultiVelmeZaViewModel multiVelmeZaViewModel) {
        Intrinsics.checkNotNullParameter(multiVelmeZaViewModel, "viewModel");
        this.viewModel = multiVelmeZaViewModel;
    }

    @Override
    public final int getIconRes() {
        return this.iconRes;
    }

    @Override
    public final void onNavigationClick() {
        this.viewModel.requestClose();
    }

    @Override
    public final String getTitle() {
        String title = this.toolbarTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
            throw null;
        }
        return title;
    }

    @Override
    public final boolean onMenuItemSelected(Context context, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int i = 0;
        if (menuItem.getItemId() != R.id.submit) {
            return false;
        }
        MultiVelmeZaViewModel multiVelmeZaViewModel = this.viewModel;
        // Both passes read the current LiveData value; a null value means nothing changed, and
        // submit then goes on to save.
        LiveData changedItemsData = multiVelmeZaViewModel.getChangedItemsData();
        List list = (List) changedItemsData.getValue();
        if (list != null) {
            // Every changed item shows its own errors, not just the field named in the dialog.
            for (TextBoxListItem item : (List<TextBoxListItem>) list) {
                item.displayValidationErrors();
            }
        }
        List list2 = (List) changedItemsData.getValue();
        ArrayList invalidItems;
        if (list2 != null) {
            // For example, five changed items with two failing isValueValid leave two items here,
            // so the dialog path is taken.
            invalidItems = new ArrayList();
            for (Object t : (Iterable) list2) {
                if (!((TextBoxListItem) t).isValueValid()) {
                    invalidItems.add(t);
                }
            }
        } else {
            invalidItems = null;
        }
        if (invalidItems != null && !invalidItems.isEmpty()) {
            int size = invalidItems.size();
            // size is passed twice, once to choose the plural form and once as its format
            // argument.
            String quantityString = multiVelmeZaViewModel.getApplication().getResources()
                    .getQuantityString(R.plurals.failed_attribute_count_format, size, Integer.valueOf(size));
            Intrinsics.checkNotNullExpressionValue(quantityString, "getApplication<Applicati\u2026validFields\n            )");
            AttributeListItem firstOrNull = (TextBoxListItem) CollectionsKt.firstOrNull(invalidItems);
            AttributePopupField controller;
            String str;
            // A first invalid item without a controller gives a null field name, and the dialog is
            // still requested with the count.
            if (firstOrNull != null && (controller = firstOrNull.controller) != null) {
                str = controller.fieldName();
            } else {
                str = null;
            }
            multiVelmeZaViewModel.showSubmitFailedDialog(quantityString, str);
        } else {
            i = 1;
        }
        if (i != 0) {
            multiVelmeZaViewModel.mainViewModel.resetUpdateTimer();
            // Launched in the view model's scope so the save belongs to the view model, not this
            // controller; validation is not repeated.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(multiVelmeZaViewModel), null, null, new SubmitWithoutValidatingAction(multiVelmeZaViewModel, null), 3);
        }
        return true;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.edit_feature_menu, menu);
    }

    @Override
    public final boolean onBackPressed() {
        boolean z = false;
        // Only an expanded sheet is cycled; when cycleSheetState returns true the press counts as
        // handled and close is skipped.
        if (this.bottomSheet != null && this.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetFragment.SheetController sheetController = this.bottomSheet;
            if (sheetController != null) {
                z = sheetController.cycleSheetState();
            }
        }
        if (!z) {
            this.viewModel.requestClose();
        }
        // Back is consumed in every case.
        return true;
    }

    @Override
    public final MapView.OnTouchListener getTouchListener() {
        return this.touchListener;
    }

    @Override
    public final void initialize(LifecycleCoroutineScope lifecycleCoroutineScopeImpl, Context context, BottomSheetFragment.SheetController sheetController, MapView mapView) {
        // Keeps the sheet controller and builds the title and a MapTouchListener from the given
        // context and map view; getTitle and getTouchListener depend on this having run.
        String string = context.getString(R.string.edit_multiple);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.edit_multiple)");
        this.toolbarTitle = string;
        this.touchListener = new MapTouchListener(context, mapView);
        this.bottomSheet = sheetController;
    }
}
