/*
 * Undoable command that inserts one point into the geometry held by EditFeatureViewModel and, when
 * GNSS metadata is given, records that metadata for the new vertex. The constructor takes a
 * snapshot of what undo needs: the pending count and part index, the prior geometry for point
 * features, and copies of the vertex metadata lists and the pending attachments. apply and redo do
 * the same work: they raise pendingCount by one, insert the point at the next index and update the
 * metadata lists. undo puts the snapshot back, removes the vertex at the stored index and calls
 * discardEdits. Because undo removes by index, edits made in between can change which vertex it
 * removes.
 */
package app.editing;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.mapping.tools.location.GNSSMetadata;
import com.esri.mapping.tools.location.VertexMetadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.featureutils.FeatureUtils;
import app.location2.GnssUtilKt;
import geometry.GeometryHelper;
import app.ui.Undoable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Undoable command that adds a vertex to the geometry being edited and records its GNSS metadata.
 */
public final class GeometryPointEditor implements Undoable {

    public final EditFeatureViewModel viewModel;
    /**
     * The point to insert; for point features it also replaces the whole geometry.
     */
    public final Point point;
    /**
     * When this is null, apply changes only the counters and the geometry and leaves the metadata
     * lists alone.
     */
    public final GNSSMetadata gnssMetadata; // Nullable.

    // Values which are restored on undo.
    public final Geometry originalGeometry; // Nullable.
    /**
     * Copy of featureState.modifiedVertices taken at construction; undo hands it back through
     * setUpdatedVertexMetadata.
     */
    public final ArrayList<VertexMetadata> vertices; // Nullable.
    /**
     * Copy of featureState.createdVertices; undo hands it back through setVertexMetadata.
     */
    public final ArrayList<VertexMetadata> vertexMetadataList; // Nullable.
    /**
     * pendingCount at construction; apply inserts at index pointIndex + 1, and undo removes from
     * that same index.
     */
    public final int pointIndex;
    /**
     * partIndex at construction, which may be negative; apply and undo use it clamped to 0, but
     * undo writes the raw value back.
     */
    public final int partIndex;
    /**
     * Copy of pendingAttachments, so undo can put back any entry that apply removes.
     */
    private final Collection pendingAttachmentsSnapshot; // Nullable.

    public GeometryPointEditor(EditFeatureViewModel viewModel, Point point, GNSSMetadata gnssMetadata) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(point, "point");
        this.viewModel = viewModel;
        this.point = point;
        this.gnssMetadata = gnssMetadata;
        androidx.lifecycle.MutableLiveData<Geometry> geometry = viewModel.geometry;
        // Only point features keep the prior geometry. Undo restores it whole, and apply uses it
        // to find the metadata that belongs to the replaced point.
        originalGeometry = viewModel.geometryType == GeometryType.POINT ? geometry.getValue() : null;
        FeatureEditor editor = viewModel.featureState;
        // Vertex lists are copied only when GNSS metadata exists, because only then does apply
        // change them. Otherwise undo leaves them as they are.
        this.vertices = gnssMetadata != null ? new java.util.ArrayList<>(editor.modifiedVertices) : null;
        this.vertexMetadataList = gnssMetadata != null ? new ArrayList<>(editor.createdVertices) : null;
        this.pendingAttachmentsSnapshot = gnssMetadata != null ? kotlin.collections.CollectionsKt.toMutableList(editor.pendingAttachments) : null;
        // Both counters are read here, not when apply runs, so every redo inserts at the same
        // index.
        this.pointIndex = viewModel.pendingCount;
        this.partIndex = viewModel.partIndex;
    }

    @Override
    public void redo() {
        this.apply();
    }

    @Override
    public void undo() {
        EditFeatureViewModel viewModel = this.viewModel;
        int pointIndex = this.pointIndex;
        // Both counters go back to their values at construction; partIndex is restored unclamped
        // even though apply clamped it.
        viewModel.pendingCount = pointIndex;
        int partIndex = this.partIndex;
        viewModel.partIndex = partIndex;
        int n = viewModel.geometryType.ordinal();
        androidx.lifecycle.MutableLiveData<Geometry> geometry = viewModel.geometry;
        switch (n) {
            case 0:
                // For a point feature, the prior geometry, which may be null, replaces the added
                // point.
                geometry.setValue(this.originalGeometry);
                break;
            case 2: {
                Polyline polyline = null;
                // If the current value is not a Polyline, the geometry is set to null.
                Object value = geometry.getValue();
                Polyline current;
                if (value instanceof Polyline) {
                    current = (Polyline) value;
                } else {
                    current = null;
                }
                // A negative partIndex is clamped to 0, matching apply. Example: partIndex -1
                // and pointIndex 4 remove vertex 5 of part 0.
                geometry.setValue(current != null ? FeatureUtils.removePoint(current, Integer.max(partIndex, 0), pointIndex + 1) : polyline);
                break;
            }
            case 3: {
                Polygon polygon = null;
                Object value = geometry.getValue();
                Polygon current;
                if (value instanceof Polygon) {
                    current = (Polygon) value;
                } else {
                    current = null;
                }
                // Polygon removal works like the polyline case, and null is set when the value is
                // not a Polygon.
                geometry.setValue(current != null ? GeometryHelper.removePoint(current, Integer.max(partIndex, 0), pointIndex + 1) : polygon);
                break;
            }
            default:
                break;
        }
        ArrayList<VertexMetadata> vertices = this.vertices;
        if (vertices != null) {
            viewModel.setUpdatedVertexMetadata(vertices);
        }

        ArrayList<VertexMetadata> vertexMetadataList = this.vertexMetadataList;
        if (vertexMetadataList != null) {
            viewModel.setVertexMetadata(vertexMetadataList);
        }

        Collection pendingAttachmentsSnapshot = this.pendingAttachmentsSnapshot;
        if (pendingAttachmentsSnapshot != null) {
            // The live pendingAttachments collection is cleared and refilled rather than replaced,
            // so anything holding that collection sees the restored contents.
            viewModel.featureState.pendingAttachments.clear();
            viewModel.featureState.pendingAttachments.addAll(pendingAttachmentsSnapshot);
        }

        viewModel.discardEdits();
    }

    @Override
    public void apply() {
        // n is both the new pendingCount and the insertion index. Example: pendingCount 2 at
        // construction gives n = 3, so the point goes in at index 3 and pendingCount becomes 3.
        int n = this.pointIndex + 1;
        EditFeatureViewModel viewModel = this.viewModel;
        viewModel.pendingCount = n;
        int partIndex = this.partIndex;
        // This clamps the view model index. The builders below use the same clamped index.
        viewModel.partIndex = Integer.max(partIndex, 0);
        GNSSMetadata gnssMetadata = this.gnssMetadata;
        Point point = this.point;
        Polygon polygon = null;
        Polyline polyline = null;
        if (gnssMetadata != null) {
            // A key for the prior point exists only for point features, because originalGeometry
            // is null otherwise; for lines and polygons the new metadata is always appended.
            Geometry original = this.originalGeometry;
            Point originalPoint;
            if (original instanceof Point) {
                originalPoint = (Point) original;
            } else {
                originalPoint = null;
            }
            Number originalKey;
            if (originalPoint != null) {
                originalKey = GnssUtilKt.encodePointKey(originalPoint);
            } else {
                originalKey = null;
            }
            // A point with no key gets id -1, and that same id is used both for removal from
            // pendingAttachments and in the new metadata.
            Long encoded = GnssUtilKt.encodePointKey(point);
            long vertexId;
            if (encoded != null) {
                vertexId = encoded;
            } else {
                vertexId = -1L;
            }

            FeatureEditor editor = viewModel.featureState;
            // Any pending attachment entry equal to this vertex id is removed before the metadata
            // is recorded.
            editor.pendingAttachments.remove(Long.valueOf(vertexId));
            VertexMetadata metadata = new VertexMetadata(vertexId, gnssMetadata);

            if (originalKey != null) {
                long originalId = originalKey.longValue();
                // Only the first created-vertex entry whose hash matches the prior point's key is
                // removed.
                Iterator iterator = ((Iterable) editor.createdVertices).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (((VertexMetadata) found).hash != originalId);

                VertexMetadata toRemove = (VertexMetadata) found;
                if (toRemove != null) {
                    editor.createdVertices.remove(toRemove);
                }

                // Finds the position of the prior point's key in modifiedVertices; -1 means it was
                // not found and becomes null below.
                Iterator<VertexMetadata> modifiedIterator = editor.modifiedVertices.iterator();
                int modifiedIndex = 0;
                while (true) {
                    if (!modifiedIterator.hasNext()) {
                        modifiedIndex = -1;
                        break;
                    }
                    if (modifiedIterator.next().hash == originalId) {
                        break;
                    }
                    modifiedIndex++;
                }
                Number foundIndex = modifiedIndex;
                if (foundIndex.intValue() <= -1) {
                    foundIndex = null;
                }
                VertexMetadata replaced;
                if (foundIndex != null) {
                    // Replace the metadata of the original vertex in place.
                    replaced = editor.modifiedVertices.set(foundIndex.intValue(), metadata);
                } else {
                    replaced = null;
                }

                // When a match was found, set returns the matched non-null entry, so a new entry
                // is appended only when no match was found.
                if (replaced == null) {
                    editor.modifiedVertices.add(metadata);
                }
            } else {
                editor.modifiedVertices.add(metadata);
            }
            viewModel.discardEdits();
        }

        // Ordinals 0, 2 and 3 are handled as point, polyline and polygon. Any other type leaves
        // the geometry unchanged, though the counters and metadata above have already been
        // updated.
        int n2 = viewModel.geometryType.ordinal();
        androidx.lifecycle.MutableLiveData<Geometry> geometry = viewModel.geometry;
        switch (n2) {
            case 0:
                geometry.setValue(point);
                break;
            case 2: {
                Object obj = geometry.getValue();
                if (obj instanceof Polyline) {
                    polyline = (Polyline) obj;
                }
                Polyline result;
                if (polyline != null) {
                    Intrinsics.checkNotNullParameter(point, "point");
                    // An empty polyline becomes a one-point polyline in the same spatial
                    // reference, and the insertion index is ignored.
                    if (polyline.getParts().isEmpty()) {
                        result = new Polyline(new PointCollection((Iterable) kotlin.collections.CollectionsKt.listOf(point)),
                                polyline.getSpatialReference());
                    } else {
                        PolylineBuilder builder = new PolylineBuilder(polyline);
                        // The point is inserted at index n of the clamped part, shifting any later
                        // vertices of that part up by one.
                        builder.getParts().get(Integer.max(partIndex, 0)).addPoint(n, point);
                        result = builder.toGeometry();
                        Intrinsics.checkNotNullExpressionValue(result, "builder.toGeometry()");
                    }
                } else {
                    // With no polyline value at all, a one-point polyline is built without a
                    // spatial reference.
                    result = new Polyline(new PointCollection((Iterable) kotlin.collections.CollectionsKt.listOf(point)));
                }
                geometry.setValue(result);
                break;
            }
            case 3: {
                Object obj = geometry.getValue();
                if (obj instanceof Polygon) {
                    polygon = (Polygon) obj;
                }
                Polygon result;
                if (polygon != null) {
                    Intrinsics.checkNotNullParameter(point, "point");
                    // Polygons follow the same three cases as polylines: an empty polygon, an
                    // insertion into the clamped part, or a new one-point polygon.
                    if (polygon.getParts().isEmpty()) {
                        result = new Polygon(new PointCollection((Iterable) kotlin.collections.CollectionsKt.listOf(point)),
                                polygon.getSpatialReference());
                    } else {
                        PolygonBuilder builder = new PolygonBuilder(polygon);
                        builder.getParts().get(Integer.max(partIndex, 0)).addPoint(n, point);
                        result = builder.toGeometry();
                        Intrinsics.checkNotNullExpressionValue(result, "builder.toGeometry()");
                    }
                } else {
                    result = new Polygon(new PointCollection((Iterable) kotlin.collections.CollectionsKt.listOf(point)));
                }
                geometry.setValue(result);
                break;
            }
            default:
                break;
        }
    }
}
