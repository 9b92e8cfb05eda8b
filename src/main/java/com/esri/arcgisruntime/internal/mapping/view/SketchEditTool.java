package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.MultipartBuilder;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.view.Graphic;

/**
 * Base for multipart sketch tools. A drag runs beginMove, then isDragAllowed for each move, then
 * commitMove. A drag either inserts or moves one vertex with a preview line, or translates a whole
 * part on a preview copy. geometryBuilder changes only through the commands issued at commit.
 */
public abstract class SketchEditTool extends GraphicSketchTool {

  /**
   * Copy of the sketch that is translated during a part drag; the preview graphic draws it.
   */
  private MultipartBuilder mMoveMultipartBuilder;
  private Graphic mMovingVertexGraphic;
  /**
   * Fixed at beginMove; commit uses it for the total offset.
   */
  private Point mMovePartStartPoint;
  /**
   * Advanced on every drag step; used for the per-step offset of the preview.
   */
  private Point mMovePartLastPoint;
  private PolylineBuilder mFeedbackLineBuilder;

  /**
   * Last screen pixel handled, used to skip repeated moves on the same pixel.
   */
  private double mMoveLastScreenX;
  private double mMoveLastScreenY;

  public SketchEditTool(MapSketchEditor mapSketchEditor, SketchEditorImpl sketchEditorImpl) {
    super(mapSketchEditor, sketchEditorImpl);
  }

  /**
   * Inserts a vertex at the given point, if the selected position represents an insertion point,
   * otherwise moves the currently selected vertex.
   * @param point the point to use for insertion or move
   */
  private void insertVertex(Point point) {
    if (selectedVertex.isInsertion()) {
      //Insert point.
      sketchEditorImpl.execute(new SketchTool.AddVertex(this,
        selectedVertex.getPartIndex(), selectedVertex.getInsertionIndex() + 1, point));
    }
    else {
      //Move existing point.
      sketchEditorImpl.execute(new SketchTool.MoveVertex(this,
        selectedVertex.getPartIndex(), selectedVertex.getVertexIndex(), selectedVertex.getPoint(),
        selectedVertex.getVertexIndex(), point));
    }

    // Empties the preview builder once the vertex command has run.
    if (mFeedbackLineBuilder != null) {
      mFeedbackLineBuilder.getParts().clear();
    }

  }

  /**
   * Translates all the vertices within the currently selected part by the distance between the point where the move
   * started and the given point.
   * @param point the point to use for the translation
   */
  private void moveVertex(Point point) {
    // Captured before translatePart changes geometryBuilder; the command receives both the before
    // and the after geometry.
    final Geometry oldGeometry = geometryBuilder.toGeometry();

    // Total offset from the drag start, not from the last step. Start (10,5) and release (13,9)
    // shift the part by (3,4).
    double cdx = point.getX() - mMovePartStartPoint.getX();
    double cdy = point.getY() - mMovePartStartPoint.getY();

    translatePart(selectedPartIndex, cdx, cdy);

    // The drag graphic is taken off the overlay and its geometry is cleared, so no preview stays
    // visible after the commit.
    sketchOverlay.getGraphics().remove(mMovingVertexGraphic);
    mMovingVertexGraphic.setGeometry(null);

    if (mMoveMultipartBuilder != null) {
      mMoveMultipartBuilder.getParts().clear();
    }
    Geometry newGeometry = geometryBuilder.toGeometry();

    sketchEditorImpl.execute(new SketchTool.ReplaceGeometry(this, oldGeometry, newGeometry));

  }

  /**
   * Resets the base sketch state and all move state information.
   */
  @Override
  public void clearSketch() {
    super.clearSketch();
    mMoveMultipartBuilder = null;
    mMovingVertexGraphic = null;
    mMovePartStartPoint = null;
    mMovePartLastPoint = null;
  }

  /**
   * Ends a move: inserts or moves the selected vertex, or translates the selected part.
   * @param x The x-coordinate of the event.
   * @param y The y-coordinate of the event.
   */
  @Override
  public void commitMove(double x, double y) {

    // createPoint can return null when the screen position has no map location; nothing is
    // committed then.
    Point point = createPoint(x, y);

    // Vertex edits need both a selected vertex and edit interaction. Otherwise the selected part
    // is translated, but only if part selection is allowed.
    if (selectedVertex == null || !isInteractionEdit()) {
      if ((selectedPartIndex >= 0 && isPartSelectionAllowed()) && point != null) {
        //Move selected geometry.
        moveVertex(point);
      }
    }
    else if (point != null) {
      //Insert or move a point that has been selected.  The tool will know internally whether a vertex is selected
      // and whether it should be inserted or an existing point moved.
      insertVertex(point);
    }

  }

  /**
   * Gets the previous vertex point as a point, or null if the index is invalid. The tool gets a reference to the point
   * rather than a reference to a vertex or graphic.
   * @param partIndex The index of the part.
   * @param vertexIndex The index of the vertex.
   * @return The vertex point or null.
   */
  private Point getPreviousVertex(int partIndex, int vertexIndex) {
    // A previous vertex exists only for indexes 1 to count-1. Index 0 yields null, and the caller
    // then wraps around for polygons.
    Point point = null;

    MultipartBuilder sketchBuilder = (MultipartBuilder) geometryBuilder;

    if (partIndex >= 0 && partIndex < sketchBuilder.getParts().size()) {
      //Valid part index.
      Part part = sketchBuilder.getParts().get(partIndex);

      if (vertexIndex - 1 >= 0 && vertexIndex < part.getPointCount()) {
        //Valid vertex index
        point = part.getPoint(vertexIndex - 1);
      }
    }

    return point;
  }

  /**
   * Adds a point at the screen coordinate. With a selected vertex the point is added there, an empty sketch is started
   * with it, otherwise it is appended to the last part.
   *
   * @param screenX the screen X coordinate
   * @param screenY the screen Y coordinate
   */
  @Override
  public void moveVertexTo(double screenX, double screenY) {
    final Point point = createPoint(screenX, screenY);

    final MultipartBuilder sketchBuilder = (MultipartBuilder) geometryBuilder;

    if (selectedVertex != null) {
      //There is a selected vertex, so add a new point regardless of whether we are currently in vertex edit mode or
      // not.
      addVertex(point);
    }
    else if (isEmpty()) {
      //There is no current sketch, so start a new sketch.
      sketchEditorImpl.execute(new SketchTool.AddVertex(this, 0, 0, point));
    }
    else {
      //The geometry is not empty, so grab the currrent part and get the point count and use this to insert a point at
      // the end of this part.
      int currentPartIndex = sketchBuilder.getParts().size() - 1;
      Part currentPart = sketchBuilder.getParts().get(currentPartIndex);
      int nextPointIndex = currentPart.getPointCount();
      sketchEditorImpl.execute(new SketchTool.AddVertex(this, currentPartIndex, nextPointIndex, point));
    }

  }

  /**
   * Gets the next vertex point as a point, or null if the index is invalid. The tool gets a reference to the point
   * rather than a reference to a vertex or graphic.
   * @param partIndex The index of the part.
   * @param vertexIndex The index of the vertex.
   * @return The vertex point or null.
   */
  private Point getNextVertex(int partIndex, int vertexIndex) {
    // A next vertex exists only for indexes 0 to count-2; the last vertex yields null.
    Point point = null;
    MultipartBuilder sketchBuilder = (MultipartBuilder) geometryBuilder;

    if (partIndex >= 0 && partIndex < sketchBuilder.getParts().size()) {
      //Valid part index.
      Part part = sketchBuilder.getParts().get(partIndex);

      if (vertexIndex >= 0 && vertexIndex < part.getPointCount() - 1) {
        //Valid vertex index
        point = part.getPoint(vertexIndex + 1);
      }
    }

    return point;
  }

  /**
   * Return true if it is not already over this point, otherwise false.
   * @param x The x-coordinate of the event.
   * @param y The y-coordinate of the event.
   * @return true for drag allowed.
   */
  @Override
  public boolean isDragAllowed(double x, double y) {
    boolean isMoving = false;

    // Nothing to do while still on the same pixel.
    if (x == mMoveLastScreenX && y == mMoveLastScreenY) {
      return false;
    }

    // Update the new pixel position.
    mMoveLastScreenX = x;
    mMoveLastScreenY = y;

    // If a vertex is selected and insert or move will occur, show the feedback graphic.
    if (selectedVertex != null && isInteractionEdit()) {
      isMoving = updateInsertFeedback(x, y);
    }

    // If the part index is valid, then draw the moved part.
    else if (selectedPartIndex >= 0 && isPartSelectionAllowed()) {
      isMoving = moveSelectedPart(x, y);
    }
    else {
      // With neither a vertex edit nor a selectable part, the result is true and nothing is drawn.
      isMoving = true;
    }

    return isMoving;
  }

  /**
   * Gets a vertex point as a point, or null if the index is invalid. The tool gets a reference to the point
   * rather than a reference to a vertex or graphic.
   * @param partIndex The index of the part.
   * @param vertexIndex The index of the vertex.
   * @return The vertex point or null.
   */
  private Point getVertex(int partIndex, int vertexIndex) {
    Point point = null;
    MultipartBuilder sketchBuilder = (MultipartBuilder) geometryBuilder;

    if (partIndex >= 0 && partIndex < sketchBuilder.getParts().size()) {
      //Valid part index.
      Part part = sketchBuilder.getParts().get(partIndex);

      if (vertexIndex >= 0 && vertexIndex < part.getPointCount()) {
        //Valid vertex index
        point = part.getPoint(vertexIndex);
      }
    }

    return point;
  }

  /**
   * Moves the selected part to the determined point.
   * @param x Screen x-coordinate to move over.
   * @param y Screen y-coordinate to move over.
   * Return true if the part was moved.
   */
  private boolean moveSelectedPart(double x, double y)
  {
    // Convert the pixel position to a map location.
    Point point = createPoint(x, y);

    if (point == null) {
      return false;
    }

    // Compute the delta of the current point to the previous point.
    double cdx = point.getX() - mMovePartLastPoint.getX();
    double cdy = point.getY() - mMovePartLastPoint.getY();

    // Get the selected part from the move builder.
    Part currentPart = mMoveMultipartBuilder.getParts().get(selectedPartIndex);

    // Translate all points of the original part by the computed delta.
    for (int pointIdx = 0; pointIdx < currentPart.getPointCount(); pointIdx++) {
      currentPart.setPoint(pointIdx, new Point(currentPart.getPoint(pointIdx).getX() + cdx,
                                       currentPart.getPoint(pointIdx).getY() + cdy));
    }

    // Render.
    Graphic mSelectedGeometryGraphic = getMovingGeometryGraphic();
    // Only the preview graphic changes; geometryBuilder is untouched until commitMove.
    mSelectedGeometryGraphic.setGeometry(mMoveMultipartBuilder.toGeometry());

    // Store the last point used.
    mMovePartLastPoint = point;

    return true;
  }

  /**
   * Computes the feedback to indicate what will happen if the touch point is inserted or moved.
   * @param x Screen x-coordinate to move over.
   * @param y Screen y-coordinate to move over.
   * Return false if the screen position has no map location.
   */
  private boolean updateInsertFeedback(double x, double y) {
    Point point = createPoint(x, y);
    if (point == null) {
      return false;
    }

    // Only show a preview line if there are other vertices to connect to.
    MultipartBuilder sketchBuilder = (MultipartBuilder) geometryBuilder;
    final int partIndex = selectedVertex.getPartIndex();
    final int pointIndex = selectedVertex.getVertexIndex();
    final int insertAfterIndex = selectedVertex.getInsertionIndex();

    Part part = sketchBuilder.getParts().get(partIndex);
    // A single-point part gets no preview line, yet the method still reports true.
    if (part.getPointCount() > 1) {
      // A fresh builder on every call, so the previous preview line is dropped.
      mFeedbackLineBuilder = new PolylineBuilder(sketchEditor.getSpatialReference());

      //Determine whether to insert or move an existing point.
      if (!selectedVertex.isInsertion()) {
        //Move existing point.

        //Add the previous point if there is one.
        Point previousPt = getPreviousVertex(partIndex, pointIndex);
        if (previousPt != null) {
          mFeedbackLineBuilder.addPoint(previousPt);
        }
        else if (getGeometryType() == GeometryType.POLYGON && pointIndex == 0) {
          Point endPt = getVertex(partIndex, part.getPointCount() - 1);
          mFeedbackLineBuilder.addPoint(endPt);
        }

        // Add the new point, without moving the part.
        mFeedbackLineBuilder.addPoint(point);

        // Add the next point if there is one.
        Point nextPt = getNextVertex(partIndex, pointIndex);
        if (nextPt != null) {
          mFeedbackLineBuilder.addPoint(nextPt);
        }
        else if (getGeometryType() == GeometryType.POLYGON && pointIndex == part.getPointCount() - 1) {
          Point startPt = getVertex(partIndex, 0);
          mFeedbackLineBuilder.addPoint(startPt);
        }

      }
      else {
        //Insert new point.
        Point endPt = null;
        Point startPt = null;
        Point insertionPt = null;

        // Inserting after the last vertex happens only on the polygon's closing segment. With 4
        // points and insertion index 3, the preview is p0, new point, p3.
        if (insertAfterIndex == part.getPointCount() - 1) {
          //Insert at the end of the part, wrap around to first point of part.
          startPt = getVertex(partIndex, 0);
          if (startPt != null) {
            mFeedbackLineBuilder.addPoint(startPt);
          }

          // Add the new point.
          mFeedbackLineBuilder.addPoint(point);

          // Add the point after which the new one is inserted.
          insertionPt = getVertex(partIndex, insertAfterIndex);
          if (insertionPt != null) {
            mFeedbackLineBuilder.addPoint(insertionPt);
          }
        }
        else {
          //Insert within the part.
          insertionPt = getVertex(partIndex, insertAfterIndex);
          if (insertionPt != null) {
            mFeedbackLineBuilder.addPoint(insertionPt);
          }
          // Add the new point.
          mFeedbackLineBuilder.addPoint(point);

          // Add the next point.
          endPt = getVertex(partIndex, insertAfterIndex + 1);
          if (endPt != null) {
            mFeedbackLineBuilder.addPoint(endPt);
          }

        }
      }

      Geometry previewGeometry = mFeedbackLineBuilder.toGeometry();
      // Draws on the graphic that beginMove created.
      mMovingVertexGraphic.setGeometry(previewGeometry);

    }

    return true;
  }

  /**
   * Creates and returns a graphic representing a midpoint.
   * @param p1 The first point.
   * @param p2 The second point.
   * @param partIndex The part index associated with this graphic.
   * @param startIndex The vertex index associated with this graphic.
   * @return The newly created graphic representing the midpoint.
   */
  public Graphic createMidpointGraphic(Point p1, Point p2, int partIndex, int startIndex) {
    // Plain coordinate average: (0,0) and (4,2) give (2,1), in the builder's spatial reference.
    double x = (p2.getX() + p1.getX()) / 2d;
    double y = (p2.getY() + p1.getY()) / 2d;
    final SpatialReference spatialReference = geometryBuilder.getSpatialReference();
    Point pt = new Point(x, y, spatialReference);

    Graphic midpoint = new Graphic(pt, sketchEditorImpl.getSketchSymbols().getMidVertexSymbol());
    // Z order used by this tool: fill 0, part lines 100, midpoints 200, moving graphic 500.
    midpoint.setZIndex(200);
    midpoint.getAttributes().put("PART_INDEX", partIndex);
    // -1 because a midpoint is not an existing vertex. INSERTION_INDEX is the vertex that the new
    // point would follow.
    midpoint.getAttributes().put("POINT_INDEX", -1);
    midpoint.getAttributes().put("INSERTION_INDEX", startIndex);
    sketchOverlay.getGraphics().add(midpoint);

    return midpoint;
    }

  /**
   * Starts a move: shows the moving vertex graphic and, with a selected part, stores the start state of the move.
   * @param x The x-coordinate of the event.
   * @param y The y-coordinate of the event.
   */
  @Override
  public void beginMove(double x, double y)
  {
    Point point = createPoint(x, y);

    // The current sketch is the reference when defining how the selected part should move.
    MultipartBuilder sketchBuilder = (MultipartBuilder) geometryBuilder;

    // Created once and reused for every drag.
    if (mMovingVertexGraphic == null) {
      mMovingVertexGraphic = new Graphic();
    }

    mMovingVertexGraphic.setZIndex(500);
    mMovingVertexGraphic.setSymbol(sketchEditorImpl.getSketchSymbols().getVertexSymbol());

    // Added only if absent, so repeated drags never add it twice.
    if (!sketchOverlay.getGraphics().contains(mMovingVertexGraphic)) {
      sketchOverlay.getGraphics().add(mMovingVertexGraphic);
    }

    // Update the selected geometry graphic.
    if (selectedPartIndex >= 0 && point != null) {

      // Store points for movement delta.
      mMovePartStartPoint = new Point(point.getX(), point.getY(), point.getSpatialReference());
      mMovePartLastPoint = new Point(point.getX(), point.getY(), point.getSpatialReference());

      // Create new move multipart builder if none exists.
      if (mMoveMultipartBuilder == null) {
        mMoveMultipartBuilder = createMatchingBuilder();
      }

      // Set the initial geometry.
      mMoveMultipartBuilder.replaceGeometry(sketchBuilder.toGeometry());

      // Render.
      Graphic mSelectedGeometryGraphic = getMovingGeometryGraphic();
      mSelectedGeometryGraphic.setGeometry(mMoveMultipartBuilder.toGeometry());

      // Sets the pixel baseline so the first move on the same pixel is skipped. This happens only
      // for part drags.
      mMoveLastScreenX = x;
      mMoveLastScreenY = y;

    }

  }

  /**
   * Refresh the graphics overlay.
   */
  @Override
  public void updateGraphics() {
    // Full rebuild of the overlay. The lists are cleared too, so they hold only the graphics of
    // this pass.
    sketchOverlay.getGraphics().clear();

    MultipartBuilder sketchBuilder = (MultipartBuilder) geometryBuilder;

    vertexGraphics.clear();
    midpointGraphics.clear();
    partGraphics.clear();
    polygonGraphics.clear();

    // Draw fill area.
    if (vertexGraphic != null && getGeometryType() == GeometryType.POLYGON && sketchBuilder.isSketchValid()) {
      vertexGraphic.setSymbol(sketchEditorImpl.getSketchSymbols().getFillSymbol());
      vertexGraphic.setGeometry(sketchBuilder.toGeometry());
      sketchOverlay.getGraphics().add(vertexGraphic);
    }

    // Iterate all vertices and assign them a sequential index by traversing multiple parts.
    int pointIndex = 0;

    // Draw the parts.
    for (int i = 0; i < sketchBuilder.getParts().size(); i++) {
      Part part = sketchBuilder.getParts().get(i);
      Point prevPoint = null;

      // Make a vertex and midpoint for each point.
      for (int n = 0; n < part.getPointCount(); n++) {
        Point point = part.getPoint(n);

        // Add a midpoint if n is greater than 0.
        if (prevPoint != null) {
          // The midpoint of segment n-1 to n carries insertion index n-1.
          midpointGraphics.add(createMidpointGraphic(prevPoint, point, i, n - 1));
        }

        // Draw the vertex.
        Graphic vertex = addVertexGraphic(point, i, n, pointIndex);
        vertexGraphics.add(vertex);

        // Save the previous point, increment the index, and continue.
        prevPoint = point;
        pointIndex++;
      }

      // Make a single part graphic containing all points in the correct order.
      if (part.getPointCount() > 1) {
        Graphic partGraphic = new Graphic();
        partGraphic.setSymbol(sketchEditorImpl.getSketchSymbols().getLineSymbolOrDefault());

        // Create a polyline for the geometry.
        PolylineBuilder polylineBuilder = new PolylineBuilder(sketchBuilder.getSpatialReference());

        polylineBuilder.addPart(part);
        Geometry mGraphicGeometry = polylineBuilder.toGeometry();

        partGraphic.setGeometry(mGraphicGeometry);
        partGraphic.setZIndex(100);
        partGraphic.getAttributes().put("PART_INDEX", i);
        sketchOverlay.getGraphics().add(partGraphic);
        partGraphics.add(partGraphic);
      }

      // If polygon, draw the closing segment.
      if (getGeometryType() == GeometryType.POLYGON && part.getPointCount() > 2 && sketchBuilder.isSketchValid()) {

        prevPoint = part.getStartPoint();
        Point thisPoint = part.getEndPoint();

        //Draw the closing segment.
        if(prevPoint != null && !prevPoint.equals(thisPoint)) {
          int startIndex = part.getPointCount() - 1;
          // Make a line and midpoint for the closing line of the polygon.
          midpointGraphics.add(createMidpointGraphic(prevPoint, thisPoint, i, startIndex));
        }

        final PolylineBuilder polyBuilder = new PolylineBuilder(sketchBuilder.getSpatialReference());

        //Add the graphic.
        Graphic pgGraphic = createSymbolGraphic();
        //Assign an index so that we can reverse lookup this graphic as part of the sketch.
        pgGraphic.getAttributes().put("PART_INDEX", i);

        // Always use part 0 for the closing segment.
        polyBuilder.addPart();
        polyBuilder.getParts().get(0).addPoint(prevPoint);
        polyBuilder.getParts().get(0).addPoint(thisPoint);

        // Update the graphic with the polyline builder result.
        pgGraphic.setGeometry(polyBuilder.toGeometry());
        sketchOverlay.getGraphics().add(pgGraphic);
        polygonGraphics.add(pgGraphic);

      }

    }

  }

  /* Concrete tools for polylines and polygons. */
  public final static class PolylineSketchTool extends SketchEditTool {

    public PolylineSketchTool(MapSketchEditor mapSketchEditor, SketchEditorImpl sketchEditorImpl) {
      super(mapSketchEditor, sketchEditorImpl);
    }

    @Override
    public GeometryType getGeometryType() {
      return GeometryType.POLYLINE;
    }

  }

  public static class PolygonSketchTool extends SketchEditTool {

    public PolygonSketchTool(MapSketchEditor mapSketchEditor, SketchEditorImpl sketchEditorImpl) {
      super(mapSketchEditor, sketchEditorImpl);

      // Fill graphic at z 0, below every other sketch graphic.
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
