/*
 * Undoable snapshot of a multipart edit. When built, it records the view model's geometry, its
 * selected vertex index and both vertex-metadata lists. Apply and redo clear the selection, the
 * geometry and the lists; undo writes the snapshot back. Each action sets the view model fields
 * first and then calls discardEdits.
 */
package app.editing;

import app.ui.Undoable;
import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.mapping.tools.location.VertexMetadata;

import java.util.ArrayList;
import java.util.List;

public final class FeatureEditState implements Undoable {
    /**
     * These are the same list objects the feature editor holds, not copies, so later changes to
     * them also appear on undo.
     */
    public final List<VertexMetadata> vertices;
    public final Multipart geometry;
    public final int vertexIndex;
    public final List<VertexMetadata> selectedVertices;
    public final EditFeatureViewModel viewModel;

    /**
     * Must be built while the geometry is a Multipart; a point, null or any other geometry throws
     * IllegalStateException.
     */
    public FeatureEditState(EditFeatureViewModel editFeatureViewModel) {
        Intrinsics.checkNotNullParameter(editFeatureViewModel, "viewModel");
        this.viewModel = editFeatureViewModel;
        Object value = editFeatureViewModel.geometry.getValue();
        Multipart multipart = value instanceof Multipart ? (Multipart) value : null;
        if (multipart == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        this.geometry = multipart;
        // pendingCount is used as the selected vertex index; apply sets it to -1.
        this.vertexIndex = editFeatureViewModel.pendingCount;
        FeatureEditor featureEditor = editFeatureViewModel.featureState;
        this.vertices = featureEditor.modifiedVertices;
        this.selectedVertices = featureEditor.createdVertices;
        ArrayList attachments = featureEditor.pendingAttachments;
    }

    @Override
    public final void apply() {
        // Applying sets -1 for "no vertex selected" and empties the geometry and both vertex lists
        // before discarding edits.
        this.viewModel.pendingCount = -1;
        this.viewModel.geometry.setValue(null);
        this.viewModel.setUpdatedVertexMetadata(new ArrayList());
        this.viewModel.setVertexMetadata(new ArrayList());
        this.viewModel.discardEdits();
    }

    @Override
    public final void undo() {
        this.viewModel.pendingCount = this.vertexIndex;
        this.viewModel.geometry.setValue(this.geometry);
        // Modified vertices go back as updated metadata and created vertices go back as vertex
        // metadata, matching how the constructor took them.
        this.viewModel.setUpdatedVertexMetadata(this.vertices);
        this.viewModel.setVertexMetadata(this.selectedVertices);
        this.viewModel.discardEdits();
    }

    @Override
    public final void redo() {
        // Redo is the same as apply; nothing from the snapshot is reapplied.
        apply();
    }
}
