/*
 * Sketch tool for multipoint geometry, where every point lives in part 0 of a MultipointBuilder.
 * Taps append a new point through an AddVertex command unless a vertex is selected. In edit mode,
 * a drag moves the selected vertex's graphic to the cursor, and commitMove records a MoveVertex
 * command from the builder's stored point to the new location.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.MultipointBuilder;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;

public final class MultipointSketchTool extends GraphicSketchTool {
  public MultipointSketchTool(
      MapSketchEditor sketchEditor, SketchEditorImpl sketchEditorImpl) {
    super(sketchEditor, sketchEditorImpl);
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.MULTIPOINT;
  }

  @Override
  public boolean isDragAllowed(double x, double y) {
    // A drag is accepted only in edit mode with a selected vertex; the vertex graphic's geometry
    // is set to the cursor point.
    if (isInteractionEdit() && selectedVertex != null) {
      Graphic vertex = createVertexGraphic(selectedVertex.getVertex());
      Point location = createPoint(x, y);
      vertex.setGeometry(location);
      return true;
    }

    return false;
  }

  @Override
  public void commitMove(double x, double y) {
    // Nothing was dragged without a selected vertex.
    if (selectedVertex == null) {
      return;
    }

    // The source point is read from the builder before execute, so it still holds the pre-move
    // location. The same vertex index is passed as both source and destination.
    if (isInteractionEdit()) {
      Point destination = createPoint(x, y);
      Point source =
          ((MultipointBuilder) geometryBuilder).getPoints().get(selectedVertex.getVertexIndex());
      sketchEditorImpl.execute(
          new SketchTool.MoveVertex(
              this,
              selectedVertex.getPartIndex(),
              selectedVertex.getVertexIndex(),
              source,
              selectedVertex.getVertexIndex(),
              destination));
    }

    // Runs outside the edit check.
    selectedVertex.setMoved(true);
  }

  @Override
  public void beginMove(double x, double y) {
    if (selectedVertex != null) {
      selectedVertex.setMoved(false);
    }
  }

  @Override
  public void moveVertexTo(double x, double y) {
    Point location = createPoint(x, y);
    MultipointBuilder multipointBuilder = ((MultipointBuilder) geometryBuilder);
    int vertexCount = multipointBuilder.getPoints().size();

    // With a selected vertex, the point is handed to addVertex and no command is built here.
    if (selectedVertex != null) {
      addVertex(location);
      return;
    }

    // Appends at index vertexCount. For example, with 3 points the new one goes to index 3, one
    // past the last existing point.
    sketchEditorImpl.execute(new SketchTool.AddVertex(this, 0, vertexCount, location));
  }

  @Override
  public void updateGraphics() {
    sketchOverlay.getGraphics().clear();

    MultipointBuilder multipointBuilder = ((MultipointBuilder) geometryBuilder);

    // The overlay graphics and the vertexGraphics list are both cleared, so the list is rebuilt in
    // the same order as the builder's points.
    vertexGraphics.clear();

    for (int i = 0; i < multipointBuilder.getPoints().size(); i++) {
      // Every point is drawn in part 0, and index i is passed to both index arguments.
      Graphic g = addVertexGraphic(multipointBuilder.getPoints().get(i), 0, i, i);
      vertexGraphics.add(g);
    }
  }
}
