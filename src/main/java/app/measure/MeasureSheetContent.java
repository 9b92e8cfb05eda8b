/*
 * Drives the measure tool's bottom-sheet toolbar. It inflates the menu, enables undo, redo and
 * clear from the view model's history stacks and current line, and sends selections to that
 * history. Undo and redo move one action between the two stacks before replaying it, and clear
 * records a new ClearAction. Navigation and Back share one close path that wipes the overlay,
 * cancels the running job and fires the close event. initialize must run before getTouchListener
 * returns a listener.
 */
package app.measure;

import app.ui.Undoable;

import app.ui.UndoHistory;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.editing.CoroutineLauncher;
import app.map.MapViewModel;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.EditToolbarCallbacks;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import kotlin.collections.CollectionsKt;

/** Toolbar callbacks for the measure bottom sheet. */
public final class MeasureSheetContent implements EditToolbarCallbacks {
    public final int iconRes;
    public final MeasureViewModel viewModel;
    /**
     * Stays null until initialize creates it, so getTouchListener returns null before then.
     */
    public MapView.OnTouchListener touchListener;

    public MeasureSheetContent(
            MeasureViewModel m, MapViewModel mapViewModel) {
        viewModel = m;
        iconRes = R.drawable.ic_close;
    }

    /**
     * Alpha 255 is fully opaque, and 97 of 255 leaves a disabled icon at about 38% opacity. Call
     * this after setEnabled so the alpha matches the new state.
     */
    public static void updateIconAlpha(MenuItem item) {
        Drawable navigationIcon = item.getIcon();
        if (navigationIcon != null) {
            // Dim the icon of a disabled item.
            navigationIcon.setAlpha(item.isEnabled() ? 255 : 97);
        }
    }

    @Override
    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public final void onNavigationClick() {
        // Removes drawn graphics and cancels the running job so no late result redraws after the
        // sheet is dismissed; then the tool closes (the map screen drops it and hides its sheet).
        MeasureViewModel viewModel = this.viewModel;
        viewModel.host.getMeasurementOverlay().getGraphics().clear();
        if (viewModel.job != null) viewModel.job.cancel(null);
        // The cast requires the host to be a MainViewModel, and any other host throws
        // ClassCastException here.
        CoroutineLauncher.trigger(((MainViewModel) viewModel.host).getCloseSheetEvent());
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final boolean onMenuItemSelected(Context host, MenuItem item) {
        MeasureViewModel viewModel = this.viewModel;
        int id = item.getItemId();
        // Pops the newest action, puts it on the redo stack, then reverts it. The pop needs a
        // non-empty stack, which onPrepareMenu ensures by enabling undo only when the stack has
        // entries.
        if (id == R.id.undo) {
            UndoHistory history = viewModel.selectedIndex;
            Undoable formManager = history.undoStack.pop();
            history.redoStack.add(formManager);
            formManager.undo();
            return true;

        } else if (id == R.id.redo) {
            // Mirrors undo: the newest undone action goes back to the undo stack and is reapplied.
            UndoHistory history = viewModel.selectedIndex;
            Undoable formManager = history.redoStack.pop();
            history.undoStack.add(formManager);
            formManager.redo();
            return true;
        } else if (id == R.id.clear) {
            // ClearAction snapshots the current line when constructed, so it must be built before
            // anything changes the measurement for undo to restore the right line.
            ClearAction clearAction = new ClearAction(viewModel);
            viewModel.selectedIndex.record(clearAction);
            return true;
        }
        // Any other item id is reported as unhandled.
        return false;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        MenuItem undo = menu.findItem(R.id.undo);
        MeasureViewModel viewModel = this.viewModel;
        if (undo != null) {
            undo.setEnabled(CollectionsKt.any(viewModel.selectedIndex.undoStack));
            updateIconAlpha(undo);
        }
        MenuItem redo = menu.findItem(R.id.redo);
        if (redo != null) {
            redo.setEnabled(CollectionsKt.any(viewModel.selectedIndex.redoStack));
            updateIconAlpha(redo);
        }
        MenuItem clear = menu.findItem(R.id.clear);
        if (clear != null) {
            Polyline measurement = viewModel.measurement.getValue();
            clear.setEnabled(measurement != null && !measurement.isEmpty());
            updateIconAlpha(clear);
        }
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.measure_menu, menu);
    }

    @Override
    public final boolean onBackPressed() {
        // Same cleanup and close as the navigation click; true tells the map screen Back is handled.
        MeasureViewModel viewModel = this.viewModel;
        viewModel.host.getMeasurementOverlay().getGraphics().clear();
        if (viewModel.job != null) viewModel.job.cancel(null);
        CoroutineLauncher.trigger(((MainViewModel) viewModel.host).getCloseSheetEvent());
        return true;
    }

    @Override
    public final MapView.OnTouchListener getTouchListener() {
        return touchListener;
    }

    @Override
    public final void initialize(
            LifecycleCoroutineScope lifecycleScope,
            Context host,
            BottomSheetFragment.SheetController controller,
            MapView mapView) {
        // Builds a new MeasureTouchListener on each call, replacing any earlier one.
        touchListener = new MeasureTouchListener(host, mapView);
    }
}
