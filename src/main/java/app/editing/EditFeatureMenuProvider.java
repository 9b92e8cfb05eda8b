/*
 * Supplies the edit toolbar for FeatureTemplatePickerViewModel: a close icon, a title and a map
 * touch listener, with the edit-feature menu inflated but its submit item hidden. Navigation
 * clicks and back presses fire the owner's navigate and close events instead of acting directly.
 * initialize must run before getTitle, because initialize is what fills toolbarTitle and
 * touchListener from the context and map view.
 */
package app.editing;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.EditToolbarCallbacks;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditFeatureMenuProvider implements EditToolbarCallbacks {
    public final FeatureTemplatePickerViewModel owner;
    public final int closeIconRes = R.drawable.ic_close;
    /**
     * Set only by initialize. Reading it earlier through getTitle throws an uninitialized-property
     * exception.
     */
    public String toolbarTitle;
    /**
     * Stays null until initialize runs, and getTouchListener returns it unchanged.
     */
    public MapView.OnTouchListener touchListener;

    public EditFeatureMenuProvider(FeatureTemplatePickerViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final int getIconRes() {
        return closeIconRes;
    }

    @Override
    public final void onNavigationClick() {
        CoroutineLauncher.trigger(owner.getNavigateEvents());
    }

    @Override
    public final String getTitle() {
        String s = toolbarTitle;
        if (s == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarTitle");
            throw null;
        } else {
            return s;
        }
    }

    @Override
    public final boolean onMenuItemSelected(Context context, MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Returns true for every item, marking the selection handled without acting on it.
        return true;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // findItem returns null when the menu has no submit item, and the hide step is then
        // skipped.
        MenuItem submit = menu.findItem(R.id.submit);
        if (submit != null) submit.setVisible(false);
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        inflater.inflate(R.menu.edit_feature_menu, menu);
    }

    @Override
    public final boolean onBackPressed() {
        CoroutineLauncher.trigger(owner.getCloseEvents());
        // Returns true, as onMenuItemSelected does, to report the press as handled after the close
        // event fires.
        return true;
    }

    @Override
    public final MapView.OnTouchListener getTouchListener() {
        return touchListener;
    }

    @Override
    public final void initialize(LifecycleCoroutineScope lifecycleScope, Context context, BottomSheetFragment.SheetController sheetController, MapView mapView) {
        String s12 = context.getString(R.string.collect_menu_title);
        Intrinsics.checkNotNullExpressionValue(s12, "context.getString(R.string.collect_menu_title)");
        toolbarTitle = s12;
        // Each call builds a new EditMapTouchListener bound to the given context and map view,
        // replacing the previous one.
        touchListener = new EditMapTouchListener(context, mapView);
    }
}
