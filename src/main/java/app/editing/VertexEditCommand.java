/*
 * Undoable command that moves one vertex of a polyline or polygon being edited to a new point. The
 * constructor snapshots the current multipart geometry, the vertex and part indexes, and copies of
 * the view model's created, modified and pending-attachment lists. apply rebuilds the geometry
 * from that snapshot with the one vertex replaced and, when GNSS metadata is given, rewrites the
 * vertex metadata records keyed by encoded point coordinates. undo puts every snapshot back, and
 * redo applies again, so the command works from the state at construction, not from the current
 * one.
 */
package app.editing;

import app.location2.GnssUtilKt;
import app.ui.Undoable;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.ImmutablePart;
import com.esri.arcgisruntime.geometry.ImmutablePartCollection;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.mapping.tools.location.GNSSMetadata;
import com.esri.mapping.tools.location.VertexMetadata;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class VertexEditCommand implements Undoable {
    /**
     * Position of the vertex within its part, taken from the view model's pendingCount at
     * construction.
     */
    public final int vertexIndex;
    public final EditFeatureViewModel editor;
    /**
     * Part that holds the vertex, taken from the view model at construction.
     */
    public final int partIndex;
    /**
     * May be null; apply then moves the vertex without touching any vertex metadata.
     */
    public final GNSSMetadata gnssMetadata;
    /**
     * Geometry before the edit; apply always starts from it and undo restores it.
     */
    public final Multipart originalGeometry;
    public final Point point;
    public final ArrayList modifiedVertices;
    public final ArrayList createdVertices;
    public final java.util.List pendingAttachments;

    public VertexEditCommand(EditFeatureViewModel editFeatureViewModel, Point point, GNSSMetadata gNSSMetadata) {
        Intrinsics.checkNotNullParameter(editFeatureViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(point, "point");
        this.editor = editFeatureViewModel;
        this.point = point;
        this.gnssMetadata = gNSSMetadata;
        Object d = editFeatureViewModel.geometry.getValue();
        Multipart multipart = null;
        // Only a Multipart geometry is accepted; anything else, including null, makes the
        // constructor throw IllegalStateException.
        if (d instanceof Multipart) {
            multipart = (Multipart) d;
        }
        if (multipart != null) {
            this.originalGeometry = multipart;
            this.vertexIndex = editFeatureViewModel.pendingCount;
            this.partIndex = editFeatureViewModel.partIndex;
            // Snapshot of the vertex metadata, restored on undo
            FeatureEditor featureEditor = editFeatureViewModel.featureState;
            this.modifiedVertices = new java.util.ArrayList<>(featureEditor.modifiedVertices);
            this.createdVertices = new java.util.ArrayList<>(featureEditor.createdVertices);
            // Copy of pendingAttachments, restored on undo.
            this.pendingAttachments = kotlin.collections.CollectionsKt.toMutableList(featureEditor.pendingAttachments);
            return;
        }
        throw new IllegalStateException("Required value was null.".toString());
    }

    @Override
    public final void apply() {
        int hasIndex = 1;
        int partIndex = this.partIndex;
        Point point = this.point;
        int vertexIndex = this.vertexIndex;
        Multipart multipart = this.originalGeometry;
        Object obj = null;
        EditFeatureViewModel editFeatureViewModel = this.editor;
        GNSSMetadata gNSSMetadata = this.gnssMetadata;
        // Metadata bookkeeping runs only when GNSS metadata is present, and it keys vertices by
        // encodePointKey of their coordinates.
        if (gNSSMetadata != null) {
            ImmutablePartCollection parts = multipart.getParts();
            Point point2 = null;
            if (parts != null) {
                // Looks up the vertex being replaced in the original geometry, so a redo finds the
                // same old point again.
                ImmutablePart part = parts.get(partIndex);
                if (part != null) {
                    point2 = part.getPoint(vertexIndex);
                }
            }
            // Null when the part or the vertex is missing or the old point yields no key; no old
            // record is searched then.
            Long encodePointKey = point2 != null ? GnssUtilKt.encodePointKey(point2) : null;
            Long encodePointKey2 = GnssUtilKt.encodePointKey(point);
            // If the new point has no key, -1 is used as its key.
            long longValue = encodePointKey2 != null ? encodePointKey2.longValue() : -1L;
            // Removes the new point's key from pendingAttachments before the new metadata record
            // is stored.
            editFeatureViewModel.featureState.pendingAttachments.remove(Long.valueOf(longValue));
            VertexMetadata vertexMetadata3 = new VertexMetadata(longValue, gNSSMetadata);
            FeatureEditor featureEditor2 = editFeatureViewModel.featureState;
            if (encodePointKey != null) {
                long longValue2 = encodePointKey.longValue();
                // Removes the first created-vertex record whose hash equals the old point's key,
                // if there is one.
                Iterator it = featureEditor2.createdVertices.iterator();
                VertexMetadata created;
                while (true) {
                    if (!it.hasNext()) {
                        created = null;
                        break;
                    }
                    created = (VertexMetadata) it.next();
                    if (created.hash == longValue2) {
                        break;
                    }
                }
                VertexMetadata vertexMetadata4 = created;
                if (vertexMetadata4 != null) {
                    featureEditor2.createdVertices.remove(vertexMetadata4);
                }
                // Searches the modified-vertex records for the old key. A match is replaced in
                // place by the new record, keeping its position; with no match the new record is
                // appended. Example: with [A, B] where B matches, the list becomes [A, new]; with
                // no match it becomes [A, B, new].
                Iterator<VertexMetadata> it2 = featureEditor2.modifiedVertices.iterator();
                int index = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        index = -1;
                        break;
                    } else if (it2.next().hash == longValue2) {
                        break;
                    } else {
                        index++;
                    }
                }
                Integer valueOf = Integer.valueOf(index);
                if (valueOf.intValue() <= -1) {
                    hasIndex = 0;
                }
                if (hasIndex == 0) {
                    valueOf = null;
                }
                if (valueOf != null) {
                    obj = featureEditor2.modifiedVertices.set(valueOf.intValue(), vertexMetadata3);
                }
                // set returns the record it replaced, so obj stays null only when no match was
                // found.
                if (obj == null) {
                    featureEditor2.modifiedVertices.add(vertexMetadata3);
                }
            } else {
                // With no old key there is nothing to match, so the new record is appended.
                featureEditor2.modifiedVertices.add(vertexMetadata3);
            }
            // Called after the metadata lists change and before the geometry is rebuilt.
            editFeatureViewModel.discardEdits();
        }
        androidx.lifecycle.MutableLiveData<Geometry> geometryData = editFeatureViewModel.geometry;
        if (multipart instanceof Polyline) {
            Polyline polyline = (Polyline) multipart;
            Intrinsics.checkNotNullParameter(polyline, "<this>");
            Intrinsics.checkNotNullParameter(point, "point");
            // The builder starts from the original polyline, so repeated applies give the same
            // result.
            PolylineBuilder polylineBuilder = new PolylineBuilder(polyline);
            Part part2 = polylineBuilder.getParts().get(partIndex);
            // Replaces the vertex by removing it and inserting at the same index, keeping the
            // vertex count. Example: part [P0, P1, P2] with vertexIndex 1 becomes [P0, point, P2].
            part2.removePoint(vertexIndex);
            part2.addPoint(vertexIndex, point);
            Geometry geometry = polylineBuilder.toGeometry();
            Intrinsics.checkNotNullExpressionValue(geometry, "builder.toGeometry()");
            geometryData.setValue(geometry);
        } else if (multipart instanceof Polygon) {
            Polygon polygon = (Polygon) multipart;
            Intrinsics.checkNotNullParameter(polygon, "<this>");
            Intrinsics.checkNotNullParameter(point, "point");
            // Same remove-then-insert replacement as for polylines, applied to the polygon's part.
            PolygonBuilder polygonBuilder = new PolygonBuilder(polygon);
            Part part3 = polygonBuilder.getParts().get(partIndex);
            part3.removePoint(vertexIndex);
            part3.addPoint(vertexIndex, point);
            Geometry geometry2 = polygonBuilder.toGeometry();
            Intrinsics.checkNotNullExpressionValue(geometry2, "builder.toGeometry()");
            geometryData.setValue(geometry2);
        } else {
            // Other Multipart types are rejected here, after the metadata steps above have already
            // run.
            throw new InvalidParameterException("Must be Polyline or Polygon");
        }
    }

    @Override
    public final void redo() {
        // Redo repeats apply, which starts from the original geometry again.
        apply();
    }

    @Override
    public final void undo() {
        EditFeatureViewModel editFeatureViewModel = this.editor;
        // Restores the construction-time geometry, discarding whatever apply produced.
        editFeatureViewModel.geometry.setValue(this.originalGeometry);
        ArrayList arrayList = this.modifiedVertices;
        // Restores both vertex metadata lists from the construction-time copies through the view
        // model's setters.
        editFeatureViewModel.setUpdatedVertexMetadata(arrayList != null ? arrayList : new ArrayList());
        ArrayList arrayList2 = this.createdVertices;
        editFeatureViewModel.setVertexMetadata(arrayList2 != null ? arrayList2 : new ArrayList());
        // pendingAttachments is cleared and refilled in place, so code holding the same collection
        // sees the restored content.
        editFeatureViewModel.featureState.pendingAttachments.clear();
        editFeatureViewModel.featureState.pendingAttachments.addAll(this.pendingAttachments);
        // discardEdits runs after every restore, as it does in apply.
        editFeatureViewModel.discardEdits();
    }

}
