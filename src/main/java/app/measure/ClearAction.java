/*
 * Undoable step that clears the measurement. The constructor snapshots the current line, apply and
 * redo set the measurement to null, and undo puts the snapshot back, which may itself be null.
 */
package app.measure;

import app.ui.Undoable;

import com.esri.arcgisruntime.geometry.Polyline;

/** An operation to clear all measurements. */
public final class ClearAction implements Undoable {
    public final MeasureViewModel viewModel;
    public final Polyline previousLine;

    public ClearAction(MeasureViewModel m) {
        viewModel = m;

        previousLine = m.measurement.getValue();
    }

    @Override
    public void apply() {
        viewModel.measurement.setValue(null);
    }

    @Override
    public void redo() {
        viewModel.measurement.setValue(null);
    }

    @Override
    public void undo() {
        viewModel.measurement.setValue(previousLine);
    }
}
