/*
 * Handles pointer input for sketch tools that edit a sketch through graphics on the sketch
 * overlay. A hover runs identify near the pointer, and if it hits a handle it selects it, adds the
 * moving-geometry graphic and calls beginMove. A drag then asks the subclass whether the move may
 * continue, and a release commits the move and removes the moving graphic. The inherited
 * `modified` flag carries this state from hover to drag and release, so a move is committed only
 * after a hover has hit a handle. Vertex handles store PART_INDEX, POINT_INDEX and FLAT_INDEX
 * attributes, which lookup and labelling read back later.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.SketchStyle;
import com.esri.arcgisruntime.mapping.view.SketchVertex;
import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.TextSymbol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public abstract class GraphicSketchTool extends SketchTool {

  /**
   * Created lazily by getMovingGeometryGraphic. It is added to the overlay when a hover hits a
   * handle, and on each release its geometry is cleared and it is removed.
   */
  private Graphic mMovingGeometryGraphic = null;

  /**
   * Created lazily. onPress clears its geometry.
   */
  private Graphic mRubberBandGraphic = null;

  /**
   * Creates a sketch tool.
   *
   * @param sketchEditor The sketch editor on which this tool operates.
   */
  public GraphicSketchTool(MapSketchEditor sketchEditor, SketchEditorImpl sketchEditorImpl) {
    super(sketchEditor, sketchEditorImpl);
  }

  @Override
  public boolean onPress(double mapX, double mapY, InputType inputType) {
    // Clears the rubber band at the start of each press so nothing from an earlier gesture stays
    // drawn.
    getRubberBandGraphic().setGeometry(null);
    return true;
  }

  @Override
  public boolean onDrag(double mapX, double mapY, InputType inputType) {
    // During a move started by a hover hit, the subclass decides whether this drag position is
    // accepted. Any other drag is simply reported as handled.
    if (modified) {
      return isDragAllowed(mapX, mapY);
    }
    return true;
  }

  @Override
  public boolean onRelease(double mapX, double mapY, InputType inputType) {
    // The move is committed only if a hover found a handle. Resetting the flag keeps a later
    // release without a new hover hit from committing again.
    if (modified) {
      commitMove(mapX, mapY);
      modified = false;
    }
    // The moving graphic is removed on every release, whether or not a commit happened.
    removeMovingGraphic();
    return true;
  }

  @Override
  public boolean onHover(final double mapX, final double mapY, InputType inputType) {
    // Reset before identify so that a hover which hits nothing leaves no move pending. The flag is
    // set again only inside the done listener, so it changes asynchronously after this method has
    // already returned true.
    modified = false;
    final ListenableFuture<IdentifyGraphicsOverlayResult> pending =
        sketchEditor.identifyGraphicsOverlay(sketchOverlay, new double[] {mapX, mapY}, 10, false);
    // Runs once identify finishes for graphics within a tolerance of 10 around the point.
    pending.addDoneListener(new Runnable() {
      @Override
      public void run() {
        List<Graphic> graphics;
        try {
          graphics = pending.get().getGraphics();
          for (Graphic graphic : graphics) {
            // The first test accepts point graphics that matchesMidpointGraphic finds among the
            // vertex or midpoint handles. The second accepts part or polygon graphics through
            // matchesVertexGraphic. Both may change the selection as a side effect, and the loop
            // stops at the first hit.
            if (isPointGraphic(GraphicSketchTool.this, graphic)
                && matchesMidpoint(GraphicSketchTool.this, graphic)) {
              modified = true;
              break;
            }
            if (matchesVertex(GraphicSketchTool.this, graphic)) {
              modified = true;
              break;
            }
          }
          if (modified) {
            // The contains check keeps the single shared moving graphic from being added twice
            // when hovers repeat.
            if (!sketchOverlay.getGraphics().contains(getMovingGeometryGraphic())) {
              sketchOverlay.getGraphics().add(getMovingGeometryGraphic());
            }
            beginMove(mapX, mapY);
          }
        } catch (InterruptedException | ExecutionException e) {
          // Identify failures are rethrown unchecked inside the listener and are not reported to
          // the caller of onHover.
          throw new RuntimeException(e);
        }
      }
    });
    return true;
  }

  /**
   * These static bridges forward to the private instance methods; the anonymous listener and
   * callable call them with GraphicSketchTool.this.
   */
  public static boolean isPointGraphic(GraphicSketchTool gst, Graphic graphic) {
    return gst.isPointGeometry(graphic);
  }

  public static boolean matchesMidpoint(GraphicSketchTool gst, Graphic graphic) {
    return gst.matchesMidpointGraphic(graphic);
  }

  public static boolean matchesVertex(GraphicSketchTool gst, Graphic graphic) {
    return gst.matchesVertexGraphic(graphic);
  }

  /**
   * Routes a tap through dragVertex.
   */
  public static void tapAt(GraphicSketchTool gst, double mapX, double mapY) {
    gst.dragVertex(mapX, mapY);
  }

  private boolean isPointGeometry(Graphic graphic) {
    return graphic.getGeometry().getGeometryType() == GeometryType.POINT;
  }

  /**
   * Returns false when part selection is not allowed. When selection must come before a drag, it
   * matches only the graphic at selectedPartIndex in partGraphics or polygonGraphics, and a
   * negative index means no part is selected. Otherwise any part or polygon graphic with a
   * PART_INDEX attribute matches, and that part is selected as a side effect.
   */
  private boolean matchesVertexGraphic(Graphic graphic) {
    if (!isPartSelectionAllowed()) {
      return false;
    }
    if (isRequireSelectionBeforeDrag()) {
      if (selectedPartIndex < 0) {
        return false;
      }
      return (partGraphics.get(selectedPartIndex) == graphic || polygonGraphics
          .get(selectedPartIndex) == graphic);
    }
    if (partGraphics.contains(graphic) || polygonGraphics.contains(graphic)) {
      Integer partIndex = (Integer) graphic.getAttributes().get("PART_INDEX");
      if (partIndex == null) {
        return false;
      } else {
        selectPart(partIndex);
      }
      return true;
    } else {
      return false;
    }
  }

  /**
   * Needs edit interaction. When selection must come before a drag, only the graphic of the
   * currently selected vertex matches. Otherwise any vertex or midpoint graphic matches and
   * becomes the new selection.
   */
  private boolean matchesMidpointGraphic(Graphic graphic) {
    if (!isInteractionEdit()) {
      return false;
    }
    if (isRequireSelectionBeforeDrag()) {
      return selectedVertex != null && selectedVertex.hasGraphic(graphic);
    }
    if (vertexGraphics.contains(graphic) || midpointGraphics.contains(graphic)) {
      VertexSelection selection = new VertexSelection(graphic);
      selectGraphic(selection);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Does nothing outside edit interaction. An empty sketch first triggers an undo on the editor,
   * and then the subclass moves the vertex to the point.
   */
  private void dragVertex(double mapX, double mapY) {
    if (!isInteractionEdit()) {
      return;
    }
    if (isEmpty()) {
      sketchEditorImpl.undo();
    }
    moveVertexTo(mapX, mapY);
  }

  private void removeMovingGraphic() {
    Graphic graphic = getMovingGeometryGraphic();
    graphic.setGeometry(null);
    sketchOverlay.getGraphics().remove(graphic);
  }

  @Override
  public boolean selectGraphic(VertexSelection selection) {
    // The order matters because updateHandleSymbol reads selectedVertex. The old selection is
    // reset to its unselected symbol before setSelectedVertex replaces it, and only then does the
    // new selection get its selected symbol; without the first call the previous handle would keep
    // its selected look.
    sketchOverlay.clearSelection();
    updateHandleSymbol(false);
    setSelectedVertex(selection);
    updateHandleSymbol(true);
    return true;
  }

  @Override
  public ListenableFuture<CalloutContent> identifyAsync(double mapX, double mapY,
      final InputType inputType) {
    // Passes performTap as true, so a miss is handed to tapAt.
    return identifyAt(mapX, mapY, true);
  }

  public ListenableFuture<CalloutContent> identifyAt(final double screenX, final double screenY,
      final boolean performTap) {
    // Identify and the hit search run inside a cancelable task on the shared background executor.
    // The returned future yields null when nothing was hit.
    final CancelableCallableTask<CalloutContent> future = new CancelableCallableTask<>(
        new Callable<CalloutContent>() {
          @Override
          public CalloutContent call() throws InterruptedException, ExecutionException {
            // get() blocks this background task until identify completes.
            List<Graphic> graphics = sketchEditor
                .identifyGraphicsOverlay(sketchOverlay, new double[] {screenX, screenY}, 10, false)
                .get().getGraphics();
            CalloutContent hitResult = null;
            if (graphics.size() > 0) {
              hitResult = findHitResult(graphics, new double[] {screenX, screenY});
            }
            // nothing was hit, so treat it as a tap on the map
            if (hitResult == null && performTap) {
              // Runs on the background thread, so the subclass's moveVertexTo is called off the
              // caller's thread.
              GraphicSketchTool.tapAt(GraphicSketchTool.this, screenX, screenY);
            }
            return hitResult;
          }
        });
    BackgroundExecutor.getInstance().execute(future);
    return future;
  }

  /**
   * Does nothing when there is no selection. A midpoint handle switches between the two midpoint
   * symbols. Any other handle is rebuilt through createHandleSymbol so that its FLAT_INDEX number
   * label is kept.
   */
  private void updateHandleSymbol(boolean flag) {
    VertexSelection selection = selectedVertex;
    if (selection == null) {
      return;
    }
    selection.setSelected(flag);
    SketchSymbols sketchSymbols = sketchEditorImpl.getSketchSymbols();

    if (selection.isMidVertex()) {
      selection.setSymbol(flag ? sketchSymbols.getSelectedMidVertexSymbol()
          : sketchSymbols.getMidVertexSymbol());
    } else {
      Integer integer = (Integer) selection.getAttributes().get("FLAT_INDEX");
      selection.setSymbol(createHandleSymbol(flag, integer));
    }
  }

  @Override
  public Graphic createVertexGraphic(SketchVertex vertex) {
    // A negative point index is looked up in midpointGraphics by insertion index, and any other
    // index in vertexGraphics by point index. For part 0 with an index inside the list, the list
    // position is used directly. Any other part is found by scanning the graphics' attributes.
    if (vertex.getPointIndex() < 0) {
      if (vertex.getPartIndex() == 0 && vertex.getInsertionIndex() < midpointGraphics.size()) {
        return midpointGraphics.get(vertex.getInsertionIndex());
      }

      for (Graphic graphic : midpointGraphics) {
        Integer partIndex = (Integer) graphic.getAttributes().get("PART_INDEX");
        Integer pointIndex = (Integer) graphic.getAttributes().get("POINT_INDEX");
        // Graphics missing either attribute are skipped, because comparing a null Integer with ==
        // against a number would throw while unboxing.
        if (partIndex == null || pointIndex == null) {
          continue;
        }
        if (partIndex == vertex.getPartIndex() && pointIndex == vertex.getInsertionIndex()) {
          return graphic;
        }
      }
    } else {
      if (vertex.getPartIndex() == 0 && vertex.getPointIndex() < vertexGraphics.size()) {
        return vertexGraphics.get(vertex.getPointIndex());
      }

      for (Graphic graphic : vertexGraphics) {
        Integer partIndex = (Integer) graphic.getAttributes().get("PART_INDEX");
        Integer pointIndex = (Integer) graphic.getAttributes().get("POINT_INDEX");
        if (partIndex == null || pointIndex == null) {
          continue;
        }
        if (partIndex == vertex.getPartIndex() && pointIndex == vertex.getPointIndex()) {
          return graphic;
        }
      }
    }

    // Returned when no graphic matches the vertex.
    return null;
  }

  /**
   * Subclass hooks: isDragAllowed gates each drag during a move, beginMove runs after a hover hit,
   * commitMove runs on release, and moveVertexTo runs when a tap lands on an edit-mode sketch.
   */
  public abstract boolean isDragAllowed(double mapX, double mapY);

  public abstract void beginMove(double mapX, double mapY);

  public abstract void commitMove(double mapX, double mapY);

  public abstract void moveVertexTo(double mapX, double mapY);

  /**
   * x, y and z are stored as PART_INDEX, POINT_INDEX and FLAT_INDEX, and z also becomes the
   * handle's number label. INSERTION_INDEX is fixed at -1. A z-index of 300 draws the handle above
   * the moving graphic, which is at 250.
   */
  public Graphic addVertexGraphic(Point mapPoint, int x, int y, int z) {
    Symbol symbol = createHandleSymbol(false, Integer.valueOf(z));
    Map<String, Object> attributes = new HashMap<>();
    Graphic graphic = new Graphic(mapPoint, attributes, symbol);
    graphic.setZIndex(300);
    graphic.getAttributes().put("PART_INDEX", Integer.valueOf(x));
    graphic.getAttributes().put("POINT_INDEX", Integer.valueOf(y));
    graphic.getAttributes().put("FLAT_INDEX", Integer.valueOf(z));
    graphic.getAttributes().put("INSERTION_INDEX", Integer.valueOf(-1));
    sketchOverlay.getGraphics().add(graphic);
    return graphic;
  }

  private TextSymbol createVertexLabel(String label) {
    // Copies size and color from the style's vertex text symbol but forces centered alignment, so
    // the label sits on the handle point.
    TextSymbol symbol = sketchEditorImpl.getSketchStyle().getVertexTextSymbol();
    return new TextSymbol(symbol.getSize(), label, symbol.getColor(),
        TextSymbol.HorizontalAlignment.CENTER, TextSymbol.VerticalAlignment.MIDDLE);
  }

  private Symbol createHandleSymbol(boolean selected, Integer flatIndex) {
    SketchStyle sketchStyle = sketchEditorImpl.getSketchStyle();
    SketchSymbols sketchSymbols = sketchEditorImpl.getSketchSymbols();
    Symbol symbol;
    if (selected) {
      symbol = sketchSymbols.getSelectedVertexSymbol();
    } else {
      symbol = sketchSymbols.getVertexSymbolOrDefault();
    }

    // With vertex numbers shown and a flatIndex of 3, the result is a composite of the vertex
    // symbol and a text "3". A null index, or numbers turned off, returns the plain symbol.
    if (sketchStyle.isShowNumbersForVertices() && flatIndex != null) {
      List<Symbol> symbols = new ArrayList<>();
      symbols.add(symbol);
      symbols.add(createVertexLabel(String.valueOf(flatIndex)));
      symbol = new CompositeSymbol(symbols);
    }
    return symbol;
  }

  public Graphic getMovingGeometryGraphic() {
    if (mMovingGeometryGraphic == null) {
      mMovingGeometryGraphic = new Graphic();
      mMovingGeometryGraphic.setZIndex(250);
      // The symbol is chosen from the geometry type once, when the graphic is first created, and
      // is not refreshed afterwards.
      mMovingGeometryGraphic.setSymbol(getSymbol(getGeometryType()));
    }
    return mMovingGeometryGraphic;
  }

  public Graphic getRubberBandGraphic() {
    if (mRubberBandGraphic == null) {
      mRubberBandGraphic = new Graphic();
    }
    return mRubberBandGraphic;
  }
}
