/*
 * Builds an undoable step that adds a tapped point to the measured polyline. It captures the line
 * before and after the change when it is constructed, so apply, redo and undo only swap stored
 * geometry into the view model's measurement.
 */
package app.measure;

import app.featureutils.FeatureUtils;

import app.ui.Undoable;


import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;

/** An operation to add a point. */
public final class AddPointAction implements Undoable {
    public final MeasureViewModel viewModel;
    public final Polyline previousLine;
    public final Polyline newLine;

    public AddPointAction(MeasureViewModel m, Point p) {
        viewModel = m;

        // Record the previous and new line state.
        previousLine = m.measurement.getValue();
        // An open existing line is copied and extended, so a two-vertex line becomes three. A
        // missing or closed line is replaced by a new one-vertex line holding only p.
        if (previousLine != null && !FeatureUtils.isClosed(previousLine)) {
            PolylineBuilder poly = new PolylineBuilder(previousLine);
            poly.addPoint(p);
            newLine = poly.toGeometry();
        } else {
            PointCollection points = new PointCollection((Iterable) kotlin.collections.CollectionsKt.listOf(p));
            newLine = new Polyline(points);
        }
    }

    @Override
    public void apply() {
        viewModel.measurement.setValue(newLine);
    }

    @Override
    public void redo() {
        viewModel.measurement.setValue(newLine);
    }

    @Override
    public void undo() {
        // previousLine is null when this point started the line, so undoing it sets the
        // measurement back to null.
        viewModel.measurement.setValue(previousLine);
    }
}
