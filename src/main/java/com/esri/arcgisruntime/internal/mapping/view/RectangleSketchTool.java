package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.MultipartBuilder;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Rectangle sketch tool: one part holds 1 or 2 guide points, or 4 corners once the rectangle is
 * complete.
 */
public final class RectangleSketchTool extends SketchEditTool.PolygonSketchTool {
  public RectangleSketchTool(MapSketchEditor sketchEditor, SketchEditorImpl sketchEditorImpl) {
    super(sketchEditor, sketchEditorImpl);
  }

  @Override
  public Graphic createMidpointGraphic(
      Point start, Point end, int partIndex, int vertexIndex) {
    MultipartBuilder multipartBuilder = ((MultipartBuilder) geometryBuilder);
    int pointCount = multipartBuilder.getParts().get(partIndex).getPointCount();

    // No segment graphics while the part has fewer than three points
    if (pointCount < 3) {
      return null;
    }

    return super.createMidpointGraphic(start, end, partIndex, vertexIndex);
  }

  /**
   * Looks up the sketch graphics at the given point on a background thread. If nothing is hit and
   * {@code addInRequestor} is set, the point is added to the sketch.
   */
  @Override
  public ListenableFuture<SketchTool.CalloutContent> identifyAt(
      double x, double y, boolean addInRequestor) {
    // The tap is passed as the identify location and, as a separate copy, as the point used to
    // match a hit.
    double[] initialItemInMapCoordinates = new double[] {x, y};
    CancelableCallableTask<SketchTool.CalloutContent> getter =
        new CancelableCallableTask<>(
            () ->
                hitTest(
                    initialItemInMapCoordinates,
                    x,
                    y,
                    addInRequestor));
    BackgroundExecutor.getInstance().execute(getter);
    return getter;
  }

  private SketchTool.CalloutContent hitTest(
      double[] mapPoint, double x, double y, boolean addInRequestor)
      throws InterruptedException, ExecutionException {
    ListenableFuture<IdentifyGraphicsOverlayResult> gotIt =
        sketchEditor.identifyGraphicsOverlay(sketchOverlay, mapPoint, 10, false);

    SketchTool.CalloutContent hitResult = null;

    IdentifyGraphicsOverlayResult identifyResult = gotIt.get();
    List<Graphic> returnGraphics = identifyResult.getGraphics();
    if (returnGraphics.size() > 0) {
      hitResult = findHitResult(returnGraphics, new double[] {x, y});
    }

    if (hitResult == null && addInRequestor) {
      // An empty builder starts a new rectangle; otherwise a part must be selected, or
      // selectedVertex is null here.
      if (geometryBuilder.isEmpty()) moveVertexTo(x, y);
      else {
        MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;

        Part part = multipartBuilder.getParts().get(selectedVertex.getPartIndex());

        int pointCount = part.getPointCount();
        if (pointCount == 1) {
          // Rectangle has only a start point
          moveVertexTo(x, y);
        } else if (pointCount == 2) {
          // Rectangle has a start and end point, so build the rectangle through the tapped point
          part = multipartBuilder.getParts().get(selectedVertex.getPartIndex());

          // The tapped point sets the rectangle's width perpendicular to the start-end edge.
          Polygon rectangle = rectangleFromPoints(part.getStartPoint(), part.getEndPoint(), x, y);
          PartEditCommand partEditCommand =
              new PartEditCommand(
                  this,
                  selectedVertex.getPartIndex(),
                  rectangle,
                  (Polygon) geometryBuilder.toGeometry());

          this.sketchEditorImpl.execute(partEditCommand);

        } else {
          moveVertexTo(x, y);
        }
      }
    }

    return hitResult;
  }

  @Override
  public boolean deleteSelectedVertex() {
    MultipartBuilder multipartBuilder = (MultipartBuilder) geometryBuilder;
    Part partInUse = (Part) multipartBuilder.getParts().get(selectedVertex.getPartIndex());

    int vertexIndex = selectedVertex.getVertexIndex();

    // Don't check if we are inside of the part (it's a rectangle), just delete one of the
    // corner points
    PolygonBuilder editMovedRectangle = new PolygonBuilder(sketchEditor.getSpatialReference());
    int pointCount = partInUse.getPointCount();

    // Covers 1, 2 or 4 points; 3 points or 5 or more go to the base deletion.
    if (pointCount <= 4 && pointCount != 3) {
      // Deleting vertex 0 keeps point 1, and deleting vertex 1 keeps point 0. For vertex 2 or 3
      // the first two points stay as the guide edge.
      if (vertexIndex <= 1) {
        if (pointCount > 1) {
          editMovedRectangle.addPoint(vertexIndex == 1 ? partInUse.getPoint(0) : partInUse.getPoint(1));
        }
      } else if (vertexIndex <= 3) {
        editMovedRectangle.addPoint(partInUse.getPoint(0));
        editMovedRectangle.addPoint(partInUse.getPoint(1));
      }

      // Since we are deleting a vertex, we want to replace the existing rectangle definition with this
      // partial rectangle definition
      PartEditCommand partEditCommand =
          new PartEditCommand(
              this,
              selectedVertex.getPartIndex(),
              editMovedRectangle.toGeometry(),
              (Polygon) geometryBuilder.toGeometry());

      this.sketchEditorImpl.execute(partEditCommand);
      return true;
    } else {
      return super.deleteSelectedVertex();
    }
  }

  private Polygon buildRectangle(
      double startX, double startY, double mouseX, double mouseY, double mapX, double mapY) {
    // Angle of the edge from the end point back to the start point. Rotating by its negative lines
    // that edge up with the x axis.
    double mAngle =
        Math.atan2(startY - mouseY, startX - mouseX);

    // Work in a frame aligned with the start-end edge, then rotate the corners back
    double[] rotatedMapPoint = rotate(-mAngle, new double[] {mapX, mapY}, new double[] {startX, startY});

    PolygonBuilder rectangleBuilder = new PolygonBuilder(sketchEditor.getSpatialReference());

    double[] startPoint = new double[] {startX, startY};
    // Axis-aligned corners in the rotated frame. Variable "three" becomes output corner two and
    // "two" becomes corner three, so the corners come out in ring order.
    double[] three = new double[] {rotatedMapPoint[0], startPoint[1]};
    double[] two = new double[] {rotatedMapPoint[0], rotatedMapPoint[1]};
    double[] four = new double[] {startPoint[0], rotatedMapPoint[1]};

    double[] twoFinished = rotate(mAngle, three, startPoint);
    double[] threeFinished = rotate(mAngle, two, startPoint);
    double[] fourFinished = rotate(mAngle, four, startPoint);

    // Corners are computed in screen space and converted to map locations only here.
    rectangleBuilder.addPoint(sketchEditor.screenToLocation(startPoint));
    rectangleBuilder.addPoint(sketchEditor.screenToLocation(twoFinished));
    rectangleBuilder.addPoint(sketchEditor.screenToLocation(threeFinished));
    rectangleBuilder.addPoint(sketchEditor.screenToLocation(fourFinished));

    return rectangleBuilder.toGeometry();
  }

  private Polygon rectangleFromPoints(
      Point start, Point end, double mapX, double mapY) {
    // Work happens in screen coordinates, so the rectangle's right angles hold on screen even when
    // the map projection distorts them.
    double[] startPoint = sketchEditor.locationToScreen(start);
    double[] endPoint = sketchEditor.locationToScreen(end);

    return buildRectangle(startPoint[0], startPoint[1], endPoint[0], endPoint[1], mapX, mapY);
  }

  /**
   * Rotates an (x,y) vector by radAngle about the Z axis centered on the given rotationCenter vector.
   * @param radAngle The angle in radians to rotate the vector toPoint around rotationCenter
   * @param toPoint The vector (x,y) to rotate around rotationCenter
   * @param rotationCenter The vector (x,y) around which toPoint will be rotated about the Z axis.
   * @return rotation vector
   */
  private double[] rotate(
      double radAngle, double[] toPoint, double[] rotationCenter) {
    // Standard 2D rotation about a centre. For example, (1,0) rotated by pi/2 about the origin
    // gives (0,1).
    double nv1 = (toPoint[0] - rotationCenter[0]) * Math.cos(radAngle) - (toPoint[1] - rotationCenter[1]) * Math.sin(radAngle);
    double nv2 = (toPoint[0] - rotationCenter[0]) * Math.sin(radAngle) + (toPoint[1] - rotationCenter[1]) * Math.cos(radAngle);
    return new double[] {nv1 + rotationCenter[0], nv2 + rotationCenter[1]};
  }

  public static final class PartEditCommand implements com.esri.arcgisruntime.internal.util.CommandManager.Action {
    private final int mPartIndex;
    private final Polygon mRectangle;
    private final Polygon mOld;
    private final SketchTool mSketchTool;

    public PartEditCommand(
        SketchTool sketchTool, int partIndex, Polygon rectangle, Polygon old) {
      mSketchTool = sketchTool;
      mPartIndex = partIndex;
      mRectangle = rectangle;
      mOld = old;
    }

    /**
     * Replaces the points of the part in place. undo then restores the whole geometry from mOld.
     */
    @Override
    public void redo() {
      Part part = ((MultipartBuilder) mSketchTool.geometryBuilder).getParts().get(mPartIndex);
      part.clear();

      for (Point partPoint : mRectangle.getParts().getPartsAsPoints()) {
        part.addPoint(partPoint);
      }

      mSketchTool.updateGraphics();
      mSketchTool.redraw();

      // Shift focus to end point vertex index
      int startMovableVertex = 2;
      mSketchTool.selectVertex(mPartIndex, startMovableVertex);
    }

    @Override
    public void undo() {
      mSketchTool.applyGeometry(mOld);
      mSketchTool.updateGraphics();
      mSketchTool.redraw();
      MultipartBuilder multipartBuilder =
          (MultipartBuilder) mSketchTool.geometryBuilder;
      int pointCount = multipartBuilder.getParts().get(mPartIndex).getPointCount();
      // A complete rectangle reselects corner 2; a partial one selects its last point.
      if (pointCount == 4) {
        mSketchTool.selectVertex(mPartIndex, 2);
      } else {
        mSketchTool.selectVertex(mPartIndex, pointCount - 1);
      }
    }
  }
}
