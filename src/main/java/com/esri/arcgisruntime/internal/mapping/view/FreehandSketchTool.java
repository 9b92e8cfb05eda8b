package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.MultipartBuilder;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.mapping.view.Graphic;

/**
 * Freehand sketch tools: on an empty sketch, a press-drag-release gesture draws the whole geometry
 * along the finger's path, as one undoable edit. Once the sketch has a geometry, its vertices are
 * edited as with the polyline and polygon tools.
 */
public abstract class FreehandSketchTool extends SketchEditTool {

  /**
   * The path of the stroke being drawn; null while no stroke is in progress.
   */
  private MultipartBuilder mStroke;

  public FreehandSketchTool(MapSketchEditor mapSketchEditor, SketchEditorImpl sketchEditorImpl) {
    super(mapSketchEditor, sketchEditorImpl);
  }

  @Override
  public boolean onPress(double x, double y, InputType inputType) {
    boolean handled = super.onPress(x, y, inputType);
    if (isEmpty()) {
      mStroke = getGeometryType() == GeometryType.POLYGON ? new PolygonBuilder(sketchEditor.getSpatialReference())
          : new PolylineBuilder(sketchEditor.getSpatialReference());
      mStroke.addPoint(createPoint(x, y));
      // Counts as an edit in progress, so the map view does not pan while the stroke is drawn.
      modified = true;
      getRubberBandGraphic().setSymbol(sketchEditorImpl.getSketchSymbols().getLineSymbol());
      if (!sketchOverlay.getGraphics().contains(getRubberBandGraphic())) {
        sketchOverlay.getGraphics().add(getRubberBandGraphic());
      }
    }
    return handled;
  }

  @Override
  public boolean onDrag(double x, double y, InputType inputType) {
    if (mStroke == null) {
      return super.onDrag(x, y, inputType);
    }
    mStroke.addPoint(createPoint(x, y));
    // The feedback shows the path as a line, also for a polygon.
    getRubberBandGraphic().setGeometry(new PolylineBuilder(mStroke.getParts(), sketchEditor.getSpatialReference()).toGeometry());
    return true;
  }

  @Override
  public boolean onRelease(double x, double y, InputType inputType) {
    if (mStroke == null) {
      return super.onRelease(x, y, inputType);
    }
    MultipartBuilder stroke = mStroke;
    mStroke = null;
    modified = false;
    getRubberBandGraphic().setGeometry(null);
    sketchOverlay.getGraphics().remove(getRubberBandGraphic());
    // A tap or a too short path adds nothing.
    if (stroke.isSketchValid()) {
      sketchEditorImpl.execute(new GeometryAdded(this, stroke.toGeometry()));
    }
    return true;
  }

  public static final class FreehandLineSketchTool extends FreehandSketchTool {

    public FreehandLineSketchTool(MapSketchEditor mapSketchEditor, SketchEditorImpl sketchEditorImpl) {
      super(mapSketchEditor, sketchEditorImpl);
    }

    @Override
    public GeometryType getGeometryType() {
      return GeometryType.POLYLINE;
    }
  }

  public static final class FreehandPolygonSketchTool extends FreehandSketchTool {

    public FreehandPolygonSketchTool(MapSketchEditor mapSketchEditor, SketchEditorImpl sketchEditorImpl) {
      super(mapSketchEditor, sketchEditorImpl);
      // The fill graphic, as the polygon tool has it.
      vertexGraphic = new Graphic();
      vertexGraphic.setSymbol(sketchEditorImpl.getSketchSymbols().getFillSymbol());
      vertexGraphic.setZIndex(0);
    }

    @Override
    public GeometryType getGeometryType() {
      return GeometryType.POLYGON;
    }
  }
}
