package app.measure;

import app.editing.CoroutineLauncher;

import app.ui.VelmeZaManager;

import app.ui.UndoHistory;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.map.MapViewModel;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.EditToolbarCallbacks;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import kotlin.collections.CollectionsKt;

/** Toolbar callbacks for the measure bottom sheet. */
public final class MeasureSheetContent implements EditToolbarCallbacks {
    public final int iconRes;
    public final MeasureViewModel viewModel;
    public MapView.OnTouchListener touchListener;

    public MeasureSheetContent(
            MeasureViewModel m, MapViewModel mapViewModel) {
        viewModel = m;
        iconRes = R.drawable.ic_close;
    }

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
    public final void clearGraphics() {
        // Removes drawn graphics and cancels the running job so no late result redraws after the
        // sheet is dismissed.
        MeasureViewModel viewModel = this.viewModel;
        viewModel.mapViewModel.graphicsOverlay.getGraphics().clear();
        CoroutineLauncher.cancel(viewModel.job);
    }

    @Override
    public final String getTitle() {
        // No title is shown for this sheet.
        return null;
    }

    @Override
    public final boolean onMenuItemSelected(Context host, MenuItem item) {
        MeasureViewModel viewModel = this.viewModel;
        int id = item.getItemId();
        // Pop and then push onto the redo stack before calling undo, so the stacks already reflect
        // the step when observers react.
        if (id == R.id.undo) {
            UndoHistory history = viewModel.history;
            // Pop throws on an empty stack; this relies on onPrepareMenu disabling undo when
            // nothing is there.
            VelmeZaManager formManager = history.undoStack.pop();
            history.redoStack.add(formManager);
            formManager.undo();
            return true;

        } else if (id == R.id.redo) {
            UndoHistory history = viewModel.history;
            // Same ordering as undo: move the action to the undo stack, then reapply it.
            VelmeZaManager formManager = history.redoStack.pop();
            history.undoStack.add(formManager);
            formManager.redo();
            return true;
        } else if (id == R.id.clear) {
            // Clearing goes through the history so it can itself be undone.
            ClearAction clearAction = new ClearAction(viewModel);
            viewModel.history.perform(clearAction);
            return true;
        }
        return false;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        MenuItem undo = menu.findItem(R.id.undo);
        MeasureViewModel viewModel = this.viewModel;
        if (undo != null) {
            // Undo and redo availability follow whether their stacks have entries.
            undo.setEnabled(CollectionsKt.b0(viewModel.history.undoStack));
            updateIconAlpha(undo);
        }
        MenuItem redo = menu.findItem(R.id.redo);
        if (redo != null) {
            redo.setEnabled(CollectionsKt.b0(viewModel.history.redoStack));
            updateIconAlpha(redo);
        }
        MenuItem clear = menu.findItem(R.id.clear);
        if (clear != null) {
            Polyline measurement = (Polyline) viewModel.measurement.getValue();
            // Clear is enabled only for a non-null, non-empty measurement, so a cleared state
            // cannot be cleared again.
            clear.setEnabled(measurement != null && !measurement.isEmpty());
            updateIconAlpha(clear);
        }
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.measure_menu, menu);
    }

    @Override
    public final boolean onClose() {
        // Same cleanup as clearGraphics; returning true allows the sheet to close.
        MeasureViewModel viewModel = this.viewModel;
        viewModel.mapViewModel.graphicsOverlay.getGraphics().clear();
        CoroutineLauncher.cancel(viewModel.job);
        return true;
    }

    @Override
    public final MapView.OnTouchListener getTouchListener() {
        return touchListener;
    }

    @Override
    public final void initTouchListener(
            LifecycleCoroutineScopeImpl lifecycleScope,
            Context host,
            BottomSheetFragment.SheetController controller,
            MapView mapView) {
        // Created per call, replacing any earlier listener; until this runs getTouchListener
        // returns null.
        touchListener = new MeasureTouchListener(host, mapView);
    }
}
