/*
 * Provides the shared editing core for interactive sketch tools: it keeps one geometry builder, of
 * the kind getGeometryType reports, bound to the sketch editor's spatial reference, and rebuilds
 * that builder when the reference changes. Edits are wrapped in Action objects, such as vertex
 * add, move and remove, and whole-geometry change, clear and replace. They are handed to
 * sketchEditorImpl.execute, and each action's redo and undo mutate the builder, then call
 * updateGraphics, then redraw. Subclasses supply pointer handling, vertex graphics and selection.
 * They also fill the vertex, midpoint, part and polygon graphic lists, which findHitResult and
 * selectPart read to turn a hit graphic into a selection.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.EnvelopeBuilder;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryBuilder;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.MultipartBuilder;
import com.esri.arcgisruntime.geometry.MultipointBuilder;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointBuilder;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CommandManager.Action;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.SketchEditConfiguration;
import com.esri.arcgisruntime.mapping.view.SketchVertex;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete tools must implement getGeometryType so that it works during construction, because the
 * constructor calls ensureBuilder, which calls getGeometryType before the subclass constructor
 * body has run.
 */
public abstract class SketchTool {

  public static enum InputType {
    MOUSE, TOUCH
  }

  public enum CalloutContentType {
    REMOVE_VERTEX, CLEAR_PART, NONE
  }

  /**
   * Non-static inner class, so each instance is bound to an enclosing tool. findHitResult builds
   * these to say which callout to show and where. The point is null for NONE.
   */
  public class CalloutContent {

    private CalloutContentType mCalloutContentType;
    private Point mPoint;

    public CalloutContent(CalloutContentType calloutContentType, Point point) {
      mCalloutContentType = calloutContentType;
      mPoint = point;
    }

    public CalloutContentType getCalloutContentType() {
      return mCalloutContentType;
    }

    public Point getPoint() {
      return mPoint;
    }

  }

  protected final MapSketchEditor sketchEditor;
  protected GeometryBuilder geometryBuilder;
  protected final SketchEditorImpl sketchEditorImpl;
  protected final GraphicsOverlay sketchOverlay;
  /**
   * Index of the selected part, or -1 for none; clearSketch removes only this part when it is in
   * range, otherwise every part.
   */
  protected int selectedPartIndex = -1;
  /**
   * Null means no vertex is selected; setSelectedVertex is the path that notifies the editor,
   * while reset and clearSketch null it without notifying.
   */
  protected VertexSelection selectedVertex = null;
  protected boolean modified = false;
  /**
   * Graphics created by subclasses; findHitResult tests membership in these lists to classify a
   * hit graphic.
   */
  protected final List<Graphic> vertexGraphics = new ArrayList<Graphic>();
  protected final List<Graphic> midpointGraphics = new ArrayList<Graphic>();
  /**
   * Indexed by part index: selectPart marks the entry at the selected part index, and hit graphics
   * carry a PART_INDEX attribute pointing back into this order.
   */
  protected final List<Graphic> partGraphics = new ArrayList<Graphic>();
  protected final List<Graphic> polygonGraphics = new ArrayList<Graphic>();
  protected Graphic vertexGraphic;

  /**
   * Undoable swap between two whole-geometry snapshots; both directions apply the stored geometry
   * and then refresh graphics and display, so the graphics are rebuilt from the builder after it
   * changes.
   */
  public static final class GeometryChange implements Action {

      private final SketchTool mSketchTool;
      private final Geometry mOld;
      private final Geometry mNew;

    public GeometryChange(SketchTool sketchTool, Geometry oldGeometry, Geometry newGeometry) {
      mSketchTool = sketchTool;
      mOld = oldGeometry;
      mNew = newGeometry;
    }

    @Override
    public void redo() {
      mSketchTool.applyGeometry(mNew);
      mSketchTool.updateGraphics();
      mSketchTool.redraw();
    }

    @Override
    public void undo() {
      mSketchTool.applyGeometry(mOld);
      mSketchTool.updateGraphics();
      mSketchTool.redraw();
    }

  }

  /**
   * Captures the selected part index at construction, so redo clears the same part the user had
   * selected even if the selection has since changed.
   */
  public static final class ClearGeometry implements Action {

    private final SketchTool mSketchTool;
    private final Geometry mGeometry;

    private final int mPartIndex;

    public ClearGeometry(SketchTool sketchTool, Geometry geometry) {
      mSketchTool = sketchTool;
      mGeometry = geometry;
      mPartIndex = sketchTool.selectedPartIndex;
    }

    @Override
    public void redo() {
      // Must be restored before reset, because clearSketch reads it. For example, with part 1 of 3
      // selected, redo removes only part 1, and undo reapplies the full three-part snapshot.
      mSketchTool.selectedPartIndex = mPartIndex;
      mSketchTool.reset();
      mSketchTool.updateGraphics();
      mSketchTool.redraw();
    }

    @Override
    public void undo() {
      mSketchTool.applyGeometry(mGeometry);
      mSketchTool.updateGraphics();
      mSketchTool.redraw();
    }

  }

  public static final class ReplaceGeometry implements Action {

    private final SketchTool mSketchTool;
    private final Geometry mFromGeometry;
    private final Geometry mToGeometry;

    public ReplaceGeometry(SketchTool sketchTool, Geometry fromGeometry, Geometry toGeometry) {
      mSketchTool = sketchTool;
      mFromGeometry = fromGeometry;
      mToGeometry = toGeometry;
    }

    @Override
    public void redo() {
      mSketchTool.applyGeometry(mToGeometry);
      mSketchTool.updateGraphics();
      mSketchTool.redraw();
    }

    @Override
    public void undo() {
      mSketchTool.applyGeometry(mFromGeometry);
      mSketchTool.updateGraphics();
      mSketchTool.redraw();
    }

  }

  /**
   * Undo goes through reset, which clears only the currently selected part when one is selected,
   * otherwise the whole sketch.
   */
  public static final class GeometryAdded implements Action {

    private final SketchTool mSketchTool;
    private final Geometry mGeometry;

    public GeometryAdded(SketchTool sketchTool, Geometry geometry) {
      mSketchTool = sketchTool;
      mGeometry = geometry;
    }

    @Override
    public void redo() {
      mSketchTool.applyGeometry(mGeometry);
      mSketchTool.updateGraphics();
      mSketchTool.redraw();
    }

    @Override
    public void undo() {
      mSketchTool.reset();
      mSketchTool.updateGraphics();
      mSketchTool.redraw();
    }

  }

  /**
   * Stores the removed point so undo can reinsert it at the same part and point index.
   */
  public static final class RemoveVertex implements Action {

    private final SketchTool mSketchTool;
    private final int mPartIndex;
    private final int mPointIndex;
    private final Point mPoint;

    public RemoveVertex(SketchTool sketchTool, int partIndex, int pointIndex, Point point) {
      mSketchTool = sketchTool;
      mPartIndex = partIndex;
      mPointIndex = pointIndex;
      mPoint = point;
    }

    @Override
    public void redo() {
      mSketchTool.removeVertex(mPartIndex, mPointIndex);
      mSketchTool.updateGraphics();
      // Selects the vertex before the removed one. Removing index 3 selects index 2, while
      // removing index 0 clamps to 0, which is the former index 1.
      int newIndex = mPointIndex - 1;
      if (newIndex < 0) {
        newIndex = 0;
      }
      // An emptied sketch has nothing to select at index 0, so the selection is cleared instead.
      if (!mSketchTool.isEmpty()) {
        mSketchTool.selectVertex(mPartIndex, newIndex);
      } else {
        mSketchTool.selectGraphic(null);
      }
      mSketchTool.redraw();
    }

    @Override
    public void undo() {
      mSketchTool.insertVertex(mPartIndex, mPointIndex, mPoint);
      mSketchTool.updateGraphics();
      mSketchTool.selectVertex(mPartIndex, mPointIndex);
      mSketchTool.redraw();
    }

  }

  /**
   * Both directions replace in place rather than insert, so the vertex count never changes;
   * updateSelectedVertex passes the same index as from and to.
   */
  public static final class MoveVertex implements Action {

    private final SketchTool mSketchTool;
    private final int mPartIndex;
    private final int mFromPointIndex;
    private final Point mFromPoint;
    private final int mToPointIndex;
    private final Point mToPoint;

    public MoveVertex(SketchTool sketchTool, int partIndex, int fromPointIndex, Point fromPoint, int toPointIndex,
                      Point toPoint) {
      mSketchTool = sketchTool;
      mPartIndex = partIndex;
      mFromPointIndex = fromPointIndex;
      mFromPoint = fromPoint;
      mToPointIndex = toPointIndex;
      mToPoint = toPoint;
    }

    @Override
    public void redo() {
      mSketchTool.replaceVertex(mPartIndex, mToPointIndex, mToPoint);
      mSketchTool.updateGraphics();
      mSketchTool.selectVertex(mPartIndex, mToPointIndex);
      mSketchTool.redraw();
    }

    @Override
    public void undo() {
      mSketchTool.replaceVertex(mPartIndex, mFromPointIndex, mFromPoint);
      mSketchTool.updateGraphics();
      mSketchTool.selectVertex(mPartIndex, mFromPointIndex);
      mSketchTool.redraw();
    }

  }

  /**
   * Because insertVertex appends when the index equals the point count, adding after the last of 3
   * points (index 3) appends it at index 3, and undo removes index 3 again.
   */
  public static final class AddVertex implements Action {

    private final SketchTool mSketchTool;
    private final int mPartIndex;
    private final int mPointIndex;
    private final Point mPoint;

    public AddVertex(SketchTool sketchTool, int partIndex, int pointIndex, Point point) {
      mSketchTool = sketchTool;
      mPartIndex = partIndex;
      mPointIndex = pointIndex;
      mPoint = point;
    }

    @Override
    public void redo() {
      mSketchTool.insertVertex(mPartIndex, mPointIndex, mPoint);
      mSketchTool.updateGraphics();
      mSketchTool.selectVertex(mPartIndex, mPointIndex);
      mSketchTool.redraw();
    }

    @Override
    public void undo() {
      mSketchTool.removeVertex(mPartIndex, mPointIndex);
      mSketchTool.updateGraphics();
      // After undoing an insert at index 0 there is no earlier vertex to select, so the selection
      // is cleared. Otherwise the vertex just before the removed one is selected.
      int newIndex = mPointIndex - 1;
      if (newIndex < 0) {
        mSketchTool.selectGraphic(null);
      } else {
        mSketchTool.selectVertex(mPartIndex, newIndex);
      }
      mSketchTool.redraw();
    }

  }

  public abstract boolean onPress(double x, double y, SketchTool.InputType type);

  public abstract boolean onDrag(double x, double y, SketchTool.InputType type);

  public abstract boolean onRelease(double x, double y, SketchTool.InputType type);

  public abstract boolean onHover(double x, double y, SketchTool.InputType type);

  public abstract ListenableFuture<CalloutContent> identifyAsync(double screenX, double screenY,
                                                                 InputType hitTestTolerance);

  /**
   * The editor check runs first and throws IllegalStateException before impl is validated. The
   * builder stays null if the editor has no spatial reference yet.
   */
  public SketchTool(MapSketchEditor mapSketchEditor, SketchEditorImpl impl) {
    if (mapSketchEditor == null) {
      throw new IllegalStateException("The sketch editor is not set on the map view");
    } else {
      sketchEditor = mapSketchEditor;
      // The listener re-runs ensureBuilder on every spatial reference change, so the builder
      // follows the map's reference.
      sketchEditor.addSpatialReferenceChangedListener(new SpatialReferenceChangedListener() {
        @Override
        public void spatialReferenceChanged(final SpatialReferenceChangedEvent event) {
          ensureBuilder();
        }
      });
    }

    ArgumentChecks.checkNotNull(impl, "sketchEditorImpl");

    sketchEditorImpl = impl;
    sketchOverlay = sketchEditor.getSketchGraphicsOverlay();
    // The overlay's selection color is taken from the sketch style once, at construction.
    sketchOverlay.setSelectionColor(sketchEditorImpl.getSketchStyle().getSelectionColor());
    selectedPartIndex = -1;

    ensureBuilder();
  }

  /**
   * Does nothing until the editor has a spatial reference. When the reference differs from the
   * builder's, it creates a new, empty builder, so any geometry in the old builder is dropped
   * rather than projected.
   */
  private void ensureBuilder() {
    if (sketchEditor == null || sketchEditor.getSpatialReference() == null) {
      return;
    }
    if (geometryBuilder == null || !sketchEditor.getSpatialReference().equals(geometryBuilder.getSpatialReference())) {
      final GeometryType geometryType = getGeometryType();
      switch (geometryType) {
        case POINT:
          geometryBuilder = new PointBuilder(sketchEditor.getSpatialReference());
          break;
        case MULTIPOINT:
          geometryBuilder = new MultipointBuilder(sketchEditor.getSpatialReference());
          break;
        case POLYLINE:
          geometryBuilder = new PolylineBuilder(sketchEditor.getSpatialReference());
          break;
        case POLYGON:
          geometryBuilder = new PolygonBuilder(sketchEditor.getSpatialReference());
          break;
        case ENVELOPE:
          geometryBuilder = new EnvelopeBuilder(sketchEditor.getSpatialReference());
          break;
        default:
          // Any other geometry type has no builder here and fails construction or the reference
          // change.
          throw new UnsupportedOperationException("The geometry type " + geometryType + " is not supported yet!");
      }
    }
  }

  /**
   * Replaces the builder's geometry, projecting it to the map's spatial reference when needed.
   *
   * @param geometry the new geometry
   */
  public void applyGeometry(Geometry geometry) {
    // Projects only when the references differ; geometryBuilder must already exist, so this cannot
    // run before a spatial reference is set.
    Geometry projected = !geometry.getSpatialReference().equals(sketchEditor.getSpatialReference())
        ? GeometryEngine.project(geometry, sketchEditor.getSpatialReference())
        : geometry;
    geometryBuilder.replaceGeometry(projected);
  }

  /**
   * Replaces the sketch geometry through an undoable action.
   *
   * @param geometry the new geometry
   */
  public void changeGeometry(Geometry geometry) {
    // The current builder contents are snapshotted as the old geometry, which gives undo something
    // to restore.
    sketchEditorImpl.execute(new GeometryChange(this, geometryBuilder.toGeometry(), geometry));
  }

  /**
   * Clears the sketch geometry through an undoable action.
   */
  public void clearGeometry() {
    // The snapshot taken here is what ClearGeometry.undo reapplies.
    sketchEditorImpl.execute(new ClearGeometry(this, geometryBuilder.toGeometry()));
  }

  /**
   * Creates the graphic that represents the given vertex.
   *
   * @param vertex the vertex
   */
  public abstract Graphic createVertexGraphic(SketchVertex vertex);

  /**
   * Gets the sketch editor geometry.
   */
  public Geometry getGeometry() {
    return geometryBuilder.toGeometry();
  }

  /**
   * Gets the geometry type of the current sketch.
   */
  public abstract GeometryType getGeometryType();

  /**
   * Create a graphic which can display the symbol of the sketch tool.
   */
  public Graphic createSymbolGraphic() {
    Graphic symbolGraphic = new Graphic();
    symbolGraphic.setSymbol(sketchEditorImpl.getSketchSymbols().getLineSymbolOrDefault());
    symbolGraphic.setZIndex(100);
    return symbolGraphic;
  }

  /**
   * Returns a new empty builder of the same multipart kind and spatial reference. It returns null
   * for point, multipoint and envelope sketches or when no builder exists; translatePart depends
   * on this.
   */
  public MultipartBuilder createMatchingBuilder() {
    if (geometryBuilder != null) {
      if (getGeometryType() == GeometryType.POLYGON) {
        return new PolygonBuilder(geometryBuilder.getSpatialReference());
      } else if (getGeometryType() == GeometryType.POLYLINE) {
        return new PolylineBuilder(geometryBuilder.getSpatialReference());
      }
    }
    return null;
  }

  /**
   * Selects the vertex or mid vertex at the given indices.
   */
  public boolean selectVertexOrMidpoint(int partIndex, int pointIndex, boolean isMid) {
    // The vertex is validated against the current builder before any graphic is created; an
    // out-of-range index returns false and leaves the selection unchanged.
    final SketchVertex vertex = isMid
        ? SketchVertex.createMidVertex(partIndex, pointIndex)
        : SketchVertex.createVertex(partIndex, pointIndex);
    if (!isValidVertex(vertex)) {
      return false;
    }
    return selectGraphic(new VertexSelection(vertex, createVertexGraphic(vertex)));
  }

  /**
   * Selects the specified vertex.
   *
   * @param selection to select
   */
  public abstract boolean selectGraphic(VertexSelection selection);

  /**
   * Updates the graphics of the sketch.
   */
  public abstract void updateGraphics();

  /**
   * Clears the vertex selection through the subclass first, then drops the part selection.
   */
  public void clearSelection() {
    selectGraphic(null);
    selectedPartIndex = -1;
  }

  /**
   * Returns currently selected Vertex.
   *
   * @return selected vertex.
   */
  public SketchVertex getSelectedVertex() {
    return selectedVertex != null ? selectedVertex.getVertex() : null;
  }

  /**
   * Returns if the context menu is enabled.
   *
   * @return whether the context menu is enabled.
   */
  public boolean isContextMenuEnabled() {
    return sketchEditorImpl.getEditConfiguration().isContextMenuEnabled();
  }

  /**
   * Returns if it is possible to select a part.
   *
   * @return whether it is possible to select a part.
   */
  public boolean isPartSelectionAllowed() {
    return sketchEditorImpl.getEditConfiguration().isAllowPartSelection();
  }

  /**
   * Returns if the mode is {@link SketchEditConfiguration.SketchVertexEditMode#INTERACTION_EDIT}.
   *
   * @return true if interaction edit.
   */
  public boolean isInteractionEdit() {
    return sketchEditorImpl.getEditConfiguration().getVertexEditMode()
        == SketchEditConfiguration.SketchVertexEditMode.INTERACTION_EDIT;
  }

  /**
   * Returns if it requires that a vertex is selected before dragging.
   *
   * @return whether a vertex has to be selected before dragging.
   */
  public boolean isRequireSelectionBeforeDrag() {
    return sketchEditorImpl.getEditConfiguration().isRequireSelectionBeforeDrag();
  }

  /**
   * Returns if the model of the tool (geometry builder) has been modified.
   *
   * @return whether the model of the tool has been modified.
   */
  public boolean isModified() {
    return modified;
  }

  /**
   * Sets the selected vertex and notifies the sketch editor when it changes.
   */
  public void setSelectedVertex(VertexSelection vertexSelection) {
    // Notifies the editor only on a real change. Clearing an already empty selection fires
    // nothing, and a new selection that equals the current one replaces the reference silently.
    if (vertexSelection == null) {
      if (selectedVertex != null) {
        selectedVertex = null;
        sketchEditorImpl.fireSelectedVertexChanged(null);
      }
    } else {
      boolean hasChanged = !vertexSelection.equals(selectedVertex);
      selectedVertex = vertexSelection;
      if (hasChanged) {
        sketchEditorImpl.fireSelectedVertexChanged(vertexSelection.getVertex());
      }
    }
  }

  /**
   * Checks if the geometry builder is empty
   *
   * @return true if empty, false otherwise
   */
  public boolean isEmpty() {
    // With no builder yet this reports non-empty, so addVertex's first-vertex branch is not taken
    // before a spatial reference exists.
    if (geometryBuilder == null) {
      return false;
    }
    return geometryBuilder.isEmpty();
  }

  /**
   * Checks if the sketch is a valid.
   *
   * @return true if is a valid sketch, false otherwise.
   */
  public boolean isSketchValid() {
    return geometryBuilder.isSketchValid();
  }

  /**
   * Resets the state of the sketch tool.
   */
  public void reset() {
    clearSketch();
    selectedVertex = null;
    selectedPartIndex = -1;
  }

  /**
   * Clears the current sketch.
   */
  public void clearSketch() {

    // Does nothing without a builder; envelope sketches match no case below, so their geometry is
    // left as is while the selection is still cleared.
    if (geometryBuilder == null) {
      return;
    }

    switch (getGeometryType()) {
      case POINT: {
        final PointBuilder pointBuilder = (PointBuilder) geometryBuilder;
        // A point builder has no list to clear, so NaN coordinates stand for an empty point.
        pointBuilder.setXY(Double.NaN, Double.NaN);
      }
      break;
      case MULTIPOINT: {
        MultipointBuilder multipointBuilder = ((MultipointBuilder) geometryBuilder);
        multipointBuilder.getPoints().clear();
      }
      break;
      case POLYLINE:
      case POLYGON: {
        final MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
        // With parts 0 to 2 and selectedPartIndex 1, only part 1 is removed; with -1 or a stale
        // index such as 5, every part is cleared.
        if (selectedPartIndex >= 0 && selectedPartIndex < multipartBuilder.getParts().size()) {
          multipartBuilder.getParts().remove(selectedPartIndex);
        } else {
          multipartBuilder.getParts().clear();
        }
      }
      break;
    }
    selectedPartIndex = -1;
    selectedVertex = null;
  }

  /**
   * Updates selected vertex position
   */
  public boolean updateSelectedVertex(Point point) {
    // Midpoints cannot be moved this way. The original point is recorded so MoveVertex.undo can
    // put it back.
    if (selectedVertex != null && !selectedVertex.isMidVertex()) {
      sketchEditorImpl.execute(new MoveVertex(this, selectedVertex.getPartIndex(),
          selectedVertex.getPointIndex(),
          selectedVertex.getPoint(),
          selectedVertex.getPointIndex(),
          point));
      return true;
    }
    return false;
  }

  public boolean deleteSelectedVertex() {
    // Midpoint selections are refused; only real vertices can be removed.
    if (selectedVertex != null && !selectedVertex.isMidVertex()) {
      sketchEditorImpl.execute(new RemoveVertex(this, selectedVertex.getPartIndex(),
          selectedVertex.getPointIndex(), selectedVertex.getPoint()));
      return true;
    }
    return false;
  }

  /**
   * Point sketches move their single vertex instead of inserting. Other types insert just after
   * the selected vertex, so selecting vertex (0,2) queues AddVertex at (0,3).
   */
  public boolean addVertex(Point point) {
    if (selectedVertex != null && !selectedVertex.isMidVertex()) {
      if (getGeometryType() == GeometryType.POINT) {
        return updateSelectedVertex(point);
      } else {
        sketchEditorImpl.execute(new AddVertex(
            this,
            selectedVertex.getPartIndex(),
            selectedVertex.getPointIndex() + 1,
            point));
        return true;
      }
    } else if (isEmpty()) {
      sketchEditorImpl.execute(new AddVertex(this, 0, 0, point));
      return true;
    }

    return false;
  }

  public boolean selectVertex(int partIndex, int pointIndex) {
    return selectVertexOrMidpoint(partIndex, pointIndex, false);
  }

  /**
   * Clears any vertex and part selection first, so an invalid index leaves nothing selected.
   */
  public void selectPart(int partIndex) {
    clearSelection();
    if (geometryBuilder != null && geometryBuilder instanceof MultipartBuilder) {
      final MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
      if (partIndex >= 0 && partIndex < multipartBuilder.getParts().size()) {
        selectedPartIndex = partIndex;

        // Part graphics are bounds-checked because the graphics may lag behind the builder's part
        // count.
        if (partIndex < partGraphics.size()) {
          partGraphics.get(partIndex).setSelected(true);
        }

        if (polygonGraphics.size() > 0 && getGeometryType() == GeometryType.POLYGON) {
          polygonGraphics.get(partIndex).setSelected(true);
        }
      }
    }
  }

  /**
   * Returns the index of the appended part, such as 2 when two parts existed, or -1 for builders
   * without parts.
   */
  public int addPart() {
    if (geometryBuilder instanceof MultipartBuilder) {
      MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
      multipartBuilder.addPart();
      return multipartBuilder.getParts().size() - 1;
    }
    return -1;
  }

  public Point createPoint(double x, double y) {
    return sketchEditor.screenToLocation(new double[]{x, y});
  }

  /**
   * A null point or missing builder is ignored. Out-of-range point indices append rather than
   * fail, while an out-of-range part index inserts nothing.
   */
  public void insertVertex(int partIndex, int pointIndex, Point point) {
    if (geometryBuilder == null || point == null) {
      return;
    }

    switch (getGeometryType()) {
      case POINT: {
        final PointBuilder pointBuilder = (PointBuilder) geometryBuilder;
        pointBuilder.replaceGeometry(point);
      }
      break;
      case MULTIPOINT: {
        final MultipointBuilder multipointBuilder = (MultipointBuilder) geometryBuilder;
        if (pointIndex >= 0 && pointIndex < multipointBuilder.getPoints().size()) {
          multipointBuilder.getPoints().add(pointIndex, point);
        } else {
          multipointBuilder.getPoints().add(point);
        }
      }
      break;
      case POLYLINE:
      case POLYGON: {
        final MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
        // Inserting into an empty polyline at (0,0) first creates part 0. Point index 0 is then
        // not below the count of 0, so the point is appended.
        if (multipartBuilder.getParts().size() == 0) {
          addPart();
        }
        if (partIndex >= 0 && partIndex < multipartBuilder.getParts().size()) {
          final Part part = multipartBuilder.getParts().get(partIndex);
          if (pointIndex >= 0 && pointIndex < part.getPointCount()) {
            part.addPoint(pointIndex, point);
          } else {
            part.addPoint(point);
          }
        }
      }
      break;
    }
  }

  /**
   * A point sketch accepts only (0,0), whether or not the point is set. A multipoint accepts part
   * 0 with a point index below its point count.
   */
  public boolean isValidVertex(SketchVertex vertex) {
    if (geometryBuilder == null || vertex == null) {
      return false;
    }

    switch (getGeometryType()) {
      case POINT:
        return vertex.getPartIndex() == 0 && vertex.getPointIndex() == 0;
      case MULTIPOINT: {
        final MultipointBuilder multipointBuilder = (MultipointBuilder) geometryBuilder;
        return vertex.getPartIndex() == 0 && vertex.getPointIndex() >= 0
            && vertex.getPointIndex() < multipointBuilder.getPoints().size();
      }
      case POLYLINE:
        return isInsertionValid(vertex, true);
      case POLYGON:
        return isInsertionValid(vertex, false);
      default:
        return false;
    }
  }

  /**
   * A negative point index marks a midpoint, which is checked by its insertion index; otherwise
   * the part and point indices are checked against the builder.
   */
  private boolean isInsertionValid(SketchVertex mid, boolean isLine) {
    final MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
    final int partIndex = mid.getPartIndex();
    final int pointIndex = mid.getPointIndex();
    final int insertionIndex = mid.getInsertionIndex();

    boolean isInsertionIndex = (pointIndex < 0);
    if (!isInsertionIndex) {
      if (partIndex < 0 || partIndex >= multipartBuilder.getParts().size() ||
          pointIndex >= multipartBuilder.getParts().get(partIndex).getPointCount()) {
        return false;
      }
    } else {
      if (partIndex < 0 || partIndex >= multipartBuilder.getParts().size()) {
        return false;
      } else {
        final Part part = multipartBuilder.getParts().get(partIndex);
        // Midpoints sit between consecutive vertices: a 4-point polyline has insertion indices 0
        // to 2, while a polygon also has the closing segment, so 0 to 3.
        final int count = isLine ? part.getPointCount() - 1 : part.getPointCount();
        return insertionIndex >= 0 && insertionIndex < count;
      }
    }

    return true;
  }

  /**
   * Replacement is a remove followed by an insert at the same index, keeping the count and order;
   * out-of-range indices change nothing.
   */
  public void replaceVertex(int partIndex, int pointIndex, Point point) {
    if (geometryBuilder == null || point == null) {
      return;
    }

    switch (getGeometryType()) {
      case POINT: {
        ((PointBuilder) geometryBuilder).replaceGeometry(point);
      }
      break;
      case MULTIPOINT: {
        final MultipointBuilder multipointBuilder = (MultipointBuilder) geometryBuilder;
        if (pointIndex >= 0 && pointIndex < multipointBuilder.getPoints().size()) {
          multipointBuilder.getPoints().remove(pointIndex);
          multipointBuilder.getPoints().add(pointIndex, point);
        }
      }
      break;
      case POLYLINE:
      case POLYGON: {
        final MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
        if (partIndex >= 0 && partIndex < multipartBuilder.getParts().size()) {
          final Part part = multipartBuilder.getParts().get(partIndex);
          if (pointIndex >= 0 && pointIndex < part.getPointCount()) {
            part.removePoint(pointIndex);
            part.addPoint(pointIndex, point);
          }
        }
      }
      break;
    }
  }

  public void removeVertex(int partIndex, int pointIndex) {

    if (geometryBuilder == null) {
      return;
    }

    switch (getGeometryType()) {
      case POINT: {
        final PointBuilder pointBuilder = (PointBuilder) geometryBuilder;
        // The single vertex can only be removed at index 0, which marks the point empty with NaN
        // coordinates.
        if (pointIndex == 0) {
          pointBuilder.setXY(Double.NaN, Double.NaN);
        }
      }
      break;

      case MULTIPOINT: {
        final MultipointBuilder multipointBuilder = (MultipointBuilder) geometryBuilder;
        if (pointIndex >= 0 && pointIndex < multipointBuilder.getPoints().size()) {
          multipointBuilder.getPoints().remove(pointIndex);
        }
      }
      break;

      case POLYLINE:
      case POLYGON: {
        final MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
        if (partIndex >= 0 && partIndex < multipartBuilder.getParts().size()) {
          final Part part = multipartBuilder.getParts().get(partIndex);
          if (pointIndex >= 0 && pointIndex < part.getPointCount()) {
            // Removing a part's last point leaves an empty part in place rather than deleting the
            // part.
            part.removePoint(pointIndex);
          }
        }
      }
      break;
    }
  }

  /**
   * Builds a shifted copy of the part and swaps it in: points (1,1),(2,3) with dx 5 and dy -1
   * become (6,0),(7,2). The change bypasses sketchEditorImpl.execute and refreshes graphics and
   * display directly.
   */
  public void translatePart(int partIndex, double dx, double dy) {
    if (geometryBuilder instanceof MultipartBuilder) {
      final MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
      MultipartBuilder outputBuilder = createMatchingBuilder();
      if (partIndex >= 0 && partIndex < multipartBuilder.getParts().size()) {
        final Part part = multipartBuilder.getParts().get(partIndex);
        for (int index = 0; index < part.getPointCount(); ++index) {
          outputBuilder.addPoint(
              new Point(part.getPoint(index).getX() + dx, part.getPoint(index).getY() + dy));
        }
        // The fresh builder holds exactly the one part built above, so part 0 is the translated
        // copy.
        multipartBuilder.getParts().set(partIndex, outputBuilder.getParts().get(0));
        updateGraphics();
        redraw();
      }
    }
  }

  public void redraw() {
    sketchEditorImpl.refresh();
  }

  /**
   * Chooses a symbol from the geometry type; envelope and other types get null.
   */
  public Symbol getSymbol(GeometryType type) {
    SketchSymbols sketchSymbols = sketchEditorImpl.getSketchSymbols();
    if (type == GeometryType.POLYLINE) {
      return sketchSymbols.getLineSymbolOrDefault();
    } else if (type == GeometryType.POLYGON) {
      return sketchSymbols.getFillSymbolOrDefault();
    } else if (type == GeometryType.POINT || type == GeometryType.MULTIPOINT) {
      return sketchSymbols.getVertexSymbolOrDefault();
    }
    return null;
  }

  /**
   * Gets the nearest coordinate from a geometry to the point.
   *
   * @param point the screen point.
   */
  public Point findNearestCoordinate(Geometry geometry, double[] point) {
    // The screen point is converted to a map location before the nearest-coordinate search, so the
    // result is in map coordinates.
    return GeometryEngine.nearestCoordinate(geometry, sketchEditor.screenToLocation(point)).getCoordinate();
  }

  /**
   * Walks the hit graphics in order. A vertex hit selects it and stops only when the context menu
   * is enabled; otherwise later hits may still change the selection. A midpoint hit selects it and
   * stops with NONE. Part and polygon hits select the part but do not stop, so a later hit can
   * override the result. The result is null when nothing qualifies.
   */
  public CalloutContent findHitResult(List<Graphic> identifiedGraphics, double[] clickedPoint) {
    CalloutContent calloutContent = null;

    for (Graphic graphic : identifiedGraphics) {
      if (vertexGraphics.contains(graphic)) {
        selectGraphic(new VertexSelection(graphic));

        if (!isContextMenuEnabled()) {
          continue;
        }
        calloutContent = new CalloutContent(CalloutContentType.REMOVE_VERTEX, (Point) graphic.getGeometry());
        break;
      } else if (midpointGraphics.contains(graphic)) {
        calloutContent = new CalloutContent(CalloutContentType.NONE, null);
        selectGraphic(new VertexSelection(graphic));
        break;
      } else if (partGraphics.contains(graphic) || polygonGraphics.contains(graphic)) {
        // Part and polygon graphics carry their part index in this attribute; a missing attribute
        // skips the graphic.
        Integer partIndex = (Integer) graphic.getAttributes().get("PART_INDEX");
        if (partIndex != null && isPartSelectionAllowed()) {
          selectPart(partIndex);

          if (isContextMenuEnabled()) {
            calloutContent =
                new CalloutContent(CalloutContentType.CLEAR_PART, findNearestCoordinate(graphic.getGeometry(),
                    clickedPoint));
          }
        }
      }
    }

    return calloutContent;
  }
}
