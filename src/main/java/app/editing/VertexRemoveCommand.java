/*
 * Undoable command that removes one vertex from the polygon or polyline being edited in
 * EditFeatureViewModel. The constructor captures the geometry, the selected part and point
 * indexes, and the editor's modified, created and pending-attachment lists. apply removes the
 * point at those indexes, drops the vertex metadata that matches it and moves the selection, and
 * undo writes the captured state back. redo re-runs apply, which always starts from the geometry
 * captured at construction.
 */
package app.editing;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.ImmutablePart;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.mapping.tools.location.VertexMetadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.featureutils.FeatureUtils;
import app.ui.Undoable;
import collections.CollectionUtils;
import geometry.GeometryHelper;
import kotlin.jvm.internal.Intrinsics;
import app.location2.GnssUtilKt;

public final class VertexRemoveCommand implements Undoable {
    public final EditFeatureViewModel viewModel;
    public final Geometry geometry;
    /**
     * Read from the view model's pendingCount, which holds the selected point index while the
     * command is built.
     */
    public final int pointIndex;
    public final int partIndex;
    public final ArrayList secondaryVertexMetadata;
    public final ArrayList vertexMetadata;
    private final ArrayList savedPendingAttachments;

    public VertexRemoveCommand(EditFeatureViewModel viewModel) {
        super();
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
        // All state is read here, so the command must be constructed before the vertex is removed.
        geometry = viewModel.geometry.getValue();
        pointIndex = viewModel.pendingCount;
        partIndex = viewModel.partIndex;
        FeatureEditor editor = viewModel.featureState;
        secondaryVertexMetadata = CollectionUtils.toArrayList((Collection) editor.modifiedVertices);
        vertexMetadata = CollectionUtils.toArrayList((Collection) editor.createdVertices);
        // This copy is kept so undo can restore pendingAttachments.
        savedPendingAttachments = CollectionUtils.toArrayList(editor.pendingAttachments);
    }

    @Override
    public final void redo() {
        apply();
    }

    @Override
    public final void undo() {
        // Selection and geometry are restored first, then the metadata lists. pendingAttachments
        // is refilled in place with clear and addAll, so the editor keeps the same list object.
        viewModel.partIndex = partIndex;
        viewModel.pendingCount = pointIndex;
        viewModel.geometry.setValue(geometry);
        viewModel.setVertexMetadata(vertexMetadata);
        viewModel.setUpdatedVertexMetadata(secondaryVertexMetadata);
        viewModel.featureState.pendingAttachments.clear();
        viewModel.featureState.pendingAttachments.addAll(savedPendingAttachments);

        viewModel.discardEdits();
    }

    @Override
    public final void apply() {
        Multipart newGeom = null;
        Multipart geom = geometry instanceof Multipart ? (Multipart) geometry : null;
        // Only multipart geometries (polygons, polylines) are handled. Anything else makes apply
        // a no-op.
        if (geom == null) return;

        // partIndex must name an existing part of the captured geometry, because get throws
        // otherwise.
        ImmutablePart part = geom.getParts().get(partIndex);
        Point removed = part != null ? part.getPoint(pointIndex) : null;
        // Removing the last point of a part moves the selection back one. With 5 points, removing
        // index 4 selects index 3, and removing index 0 of a 1-point part gives -1, which is
        // handled after the removal below.
        if (pointIndex == part.getPointCount() - 1)
            viewModel.pendingCount = pointIndex - 1;

        if (removed != null) {
            // The removed point's key is added to pendingAttachments and used to find its
            // metadata. A null key skips all the metadata bookkeeping.
            Number vertexHash = GnssUtilKt.encodePointKey(removed);
            if (vertexHash != null) {
                long hash = vertexHash.longValue();
                viewModel.featureState.pendingAttachments.add(Long.valueOf(hash));
                FeatureEditor editor = viewModel.featureState;
                Iterator iterator = ((Iterable) editor.createdVertices).iterator();
                VertexMetadata result1;
                // Linear search for the first created vertex whose hash matches the key. result1
                // is left null when none matches, and only the first match is removed.
                do {
                    if (!iterator.hasNext()) {
                        result1 = null;
                        break;
                    }
                    result1 = (VertexMetadata) iterator.next();
                } while (result1.hash != hash);
                VertexMetadata createdVertex = result1;
                if (createdVertex != null)
                    editor.createdVertices.remove(createdVertex);
                Iterator iterator1 = ((Iterable) editor.modifiedVertices).iterator();
                VertexMetadata result;
                do {
                    if (!iterator1.hasNext()) {
                        result = null;
                        break;
                    }
                    result = (VertexMetadata) iterator1.next();
                } while (result.hash != hash);
                VertexMetadata modifiedVertex = result;
                // Only a match among the modified vertices also calls discardEdits. A matching
                // created vertex is simply removed.
                if (modifiedVertex != null) {
                    editor.modifiedVertices.remove(modifiedVertex);
                    viewModel.discardEdits();
                }
            }
        }

        Geometry geometry1;
        // Polygons and polylines go through different removal helpers, and newGeom stays null for
        // any other geometry type.
        if ((geometry1 = geometry) instanceof Polygon)
            newGeom = (Multipart) GeometryHelper.removePoint((Polygon) geometry1, partIndex, pointIndex);
        else if ((geometry1 = geometry) instanceof Polyline)
            newGeom = (Multipart) FeatureUtils.removePoint((Polyline) geometry1, partIndex, pointIndex);

        // pendingCount is -1 when the removed point was the only point in its part. The selection
        // then moves to the last point of the last part of the new geometry, so parts of 3 and 5
        // points give partIndex 1 and pendingCount 4.
        if (newGeom != null && viewModel.pendingCount == -1) {
            Collection parts = newGeom.getParts();
            Intrinsics.checkNotNullExpressionValue(parts, "newGeometry.parts");
            viewModel.partIndex = parts.size() - 1;

            viewModel.pendingCount =
                newGeom.getParts().get(viewModel.partIndex).getPointCount() - 1;
        }
        // The new geometry is published whether or not any metadata matched the removed point.
        viewModel.geometry.setValue(newGeom);
    }
}
