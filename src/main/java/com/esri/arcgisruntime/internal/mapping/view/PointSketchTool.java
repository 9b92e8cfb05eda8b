/*
 * Sketch tool for a single point held in a PointBuilder. A tap adds the point if the builder is
 * empty and otherwise moves the existing point through a MoveVertex command. In edit mode, a drag
 * moves the selected vertex's graphic to the cursor, and commitMove records the move from the
 * builder's current point. isDragAllowed returns true on every path.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointBuilder;
import com.esri.arcgisruntime.mapping.view.Graphic;

public final class PointSketchTool extends GraphicSketchTool {
  public PointSketchTool(
      MapSketchEditor sketchEditor, SketchEditorImpl sketchEditorImpl) {
    super(sketchEditor, sketchEditorImpl);
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.POINT;
  }

  @Override
  public void moveVertexTo(double x, double y) {
    Point location = createPoint(x, y);
    PointBuilder b = (PointBuilder) geometryBuilder;

    // Just add or move the point
    if (b.isEmpty()) {
      // An empty builder gets an AddVertex at part 0, index 0; later taps take the else branch.
      sketchEditorImpl.execute(new SketchTool.AddVertex(this, 0, 0, location));
    } else {
      // The current point becomes the move source, so the command records where the point was
      // before the tap.
      Point source = b.toGeometry();
      sketchEditorImpl.execute(new SketchTool.MoveVertex(this, 0, 0, source, 0, location));
    }
  }

  @Override
  public boolean isDragAllowed(double x, double y) {
    // If not in EditMode, eat the event
    if (!isInteractionEdit()) {
      return true;
    }

    // Without a selected vertex, the drag is still accepted but no graphic is changed.
    if (selectedVertex != null) {
      Point location = createPoint(x, y);
      Graphic vertex = createVertexGraphic(selectedVertex.getVertex());
      vertex.setGeometry(location);
    }
    return true;
  }

  @Override
  public void commitMove(double x, double y) {
    // If not in EditMode - eat the event
    if (!isInteractionEdit()) return;

    Point destination = createPoint(x, y);

    // Already tracking a point here
    if (this.selectedVertex != null) {
      // The source index is always 0, while the destination index comes from the selected vertex.
      sketchEditorImpl.execute(
          new SketchTool.MoveVertex(
              this,
              this.selectedVertex.getPartIndex(),
              0,
              ((PointBuilder) geometryBuilder).toGeometry(),
              this.selectedVertex.getVertexIndex(),
              destination));
      // The moved flag is set only when a command ran; beginMove resets it at the start of the
      // next drag.
      this.selectedVertex.setMoved(true);
    }
  }

  @Override
  public void beginMove(double x, double y) {
    if (this.selectedVertex != null) {
      selectedVertex.setMoved(false);
    }
  }

  @Override
  public void updateGraphics() {
    sketchOverlay.getGraphics().clear();

    PointBuilder pb = (PointBuilder) geometryBuilder;

    vertexGraphics.clear();

    // The builder's geometry is drawn as the single vertex graphic at part 0, index 0.
    Graphic g = addVertexGraphic(pb.toGeometry(), 0, 0, 0);
    vertexGraphics.add(g);
  }
}
