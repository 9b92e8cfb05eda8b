package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.ErrorCode;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CommandManager;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.SelectedVertexChangedEvent;
import com.esri.arcgisruntime.mapping.view.SelectedVertexChangedListener;
import com.esri.arcgisruntime.mapping.view.SketchCreationMode;
import com.esri.arcgisruntime.mapping.view.SketchEditConfiguration;
import com.esri.arcgisruntime.mapping.view.SketchEditor;
import com.esri.arcgisruntime.mapping.view.SketchGeometryChangedEvent;
import com.esri.arcgisruntime.mapping.view.SketchGeometryChangedListener;
import com.esri.arcgisruntime.mapping.view.SketchStyle;
import com.esri.arcgisruntime.mapping.view.SketchVertex;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implementation of the SketchEditor.
 */
public final class SketchEditorImpl {
  /**
   * Reported for curved geometries by both start and replaceGeometry.
   */
  private static final String MSG_CURVE_GEOMETRY_UNSUPPORTED = "SketchEditor does not support geometries that have curves.";

  private MapSketchEditor mMapViewImpl;
  private SketchTool mSketchTool;
  private GraphicsOverlay mSketchOverlay;
  private SketchStyle mSketchStyle;
  private SketchEditConfiguration mEditConfiguration;
  private SketchSymbols mSketchStyleSymbolAdapter;
  private SketchCreationMode mSketchCreationMode;
  private SketchEditor mSketchEditor;

  private boolean mStarted = false;
  private float mOpacity = 1f;
  private boolean mVisible = true;

  private final List<ListenerRunner<SketchGeometryChangedListener, SketchGeometryChangedEvent>>
      mGeometryChangedListenerRunners = new CopyOnWriteArrayList<>();

  private final List<ListenerRunner<SelectedVertexChangedListener, SelectedVertexChangedEvent>>
          mSelectedVertexChangedListenerRunners = new CopyOnWriteArrayList<>();

  private final CommandManager mCommandManager = new CommandManager();

  public SketchEditorImpl(SketchEditor sketchEditor) {
    ArgumentChecks.checkNotNull(sketchEditor, "sketchEditor");
    // No tool exists yet, so this only builds the symbol adapter and draws nothing.
    setSketchStyle(new SketchStyle());
    mEditConfiguration = new SketchEditConfiguration();
    // Kept as the source object of every event fired to listeners.
    mSketchEditor = sketchEditor;
  }

  /**
   * Returns the current sketch geometry.
   *
   * @return the geometry, or null if no sketch is ongoing (the sketch editor was not started)
   */
  public Geometry getGeometry() {
    return mSketchTool != null ? mSketchTool.getGeometry() : null;
  }

  public float getOpacity() {
    return mOpacity;
  }

  /**
   * Returns the currently selected vertex
   *
   * @return The vertex, or null when no vertex is selected
   */
  public SketchVertex getSelectedVertex() {
    return mSketchTool != null ? mSketchTool.getSelectedVertex() : null;
  }

  public SketchCreationMode getCreationMode() {
    return mSketchCreationMode;
  }

  /**
   * Returns the edit configuration. Editing capabilities can be enabled/disabled with this object.
   *
   * @return the edit configuration.
   */
  public SketchEditConfiguration getEditConfiguration() {
    return mEditConfiguration;
  }

  public SketchStyle getSketchStyle() {
    return mSketchStyle;
  }

  public SketchSymbols getSketchSymbols() {
    return mSketchStyleSymbolAdapter;
  }

  /**
   * Returns true if the sketch is modified.
   *
   * @return true if the sketch is modified.
   */
  public boolean isModified() {
    return mSketchTool != null && mSketchTool.isModified();
  }

  /**
   * Returns true if the sketch is valid and can be saved.
   *
   * @return true if the sketch is valid and can be saved.
   */
  public boolean isSketchValid() {
    return mSketchTool != null && mSketchTool.isSketchValid();
  }

  /**
   * Returns true if the sketch editor started.
   *
   * @return true if the sketch editor started.
   */
  public boolean isStarted() {
    return mStarted;
  }

  /**
   * Returns true if the sketch should be visible on the map.
   *
   * @return true if the sketch should be visible on the map.
   */
  public boolean isVisible() {
    return mVisible;
  }

  /**
   * Deletes the selected vertex.
   *
   * @return true if the deletion succeeded
   */
  public boolean deleteSelectedVertex() {
    return mSketchTool != null && mSketchTool.deleteSelectedVertex();
  }

  /**
   * Stops the sketch editor.
   */
  public void stop() {
    // Stopping an editor that was never started, or is already stopped, does nothing. The clear
    // runs while the tool is still set, then the command history is cleared so nothing undoes it;
    // the tool, mode and started flag are reset only afterwards.
    if (isStarted()) {
      mSketchTool.clearGeometry();
      mSketchOverlay.getGraphics().clear();
      mCommandManager.clearCommandHistory();

      mSketchTool = null;
      mSketchCreationMode = null;
      mStarted = false;
    }
  }

  /**
   * Starts the sketch editor for this sketch editor.
   *
   * @param mode the creation mode, like a polygon, a point, etc.
   */
  public void start(SketchCreationMode mode) {
    start(mode, mEditConfiguration);
  }

  /**
   * Starts the sketch editor for this sketch editor with the specified geometry to edit.
   *
   * @param geometry the geometry to edit.
   */
  public void start(Geometry geometry) {
    // Uses the last configuration passed to a start call, or the default set in the constructor.
    start(geometry, null /* creationMode */);
  }

  /**
   * Clears the sketch geometry of this sketch editor.
   */
  public void clearGeometry() {
    // This clears a geometry, but records this in the history as a command, so it could be undone.
    if (mSketchTool != null) {
      mSketchTool.clearGeometry();
    }
  }

  /**
   * Reverts the last sketch edit.
   */
  public void undo() {
    // Delegates whether or not a sketch is started. The command history survives a new start and
    // is cleared by stop.
    mCommandManager.undo();
  }

  /**
   * Passes a release at the specified screen location to the sketch tool.
   */
  public boolean onRelease(double x, double y, SketchTool.InputType inputType) {
    return mSketchTool != null && mSketchTool.onRelease(x, y, inputType);
  }

  public void fireGeometryChanged() {
    // The event is built only when someone listens. Iteration runs over a copy-on-write snapshot,
    // so listeners may add or remove listeners while being notified. A listener added twice is
    // called twice.
    if (!mGeometryChangedListenerRunners.isEmpty()) {
      SketchGeometryChangedEvent event = new SketchGeometryChangedEvent(mSketchEditor);
      for (ListenerRunner<SketchGeometryChangedListener, SketchGeometryChangedEvent> listenerRunner :
              mGeometryChangedListenerRunners) {
        listenerRunner.dispatch(event);
      }
    }
  }

  /**
   * Starts the sketch editor for this sketch editor.
   *
   * @param mode the creation mode, like a polygon, a point, etc.
   * @param editConfiguration capabilities that determine what can be edited in the sketch. For example whether to
   *                          allow vertex editing, movement, etc.
   */
  public void start(SketchCreationMode mode, SketchEditConfiguration editConfiguration) {
    ArgumentChecks.checkNotNull(mode, "creationMode");
    ArgumentChecks.checkNotNull(editConfiguration, "editConfiguration");

    startTool(null, mode, editConfiguration);
  }

  /**
   * Starts the sketch editor for this sketch editor with the specified geometry to edit.
   *
   * @param geometry     the geometry to edit.
   * @param creationMode the creation mode, like a polygon, a point, etc.
   */
  public void start(Geometry geometry, SketchCreationMode creationMode) {
    start(geometry, creationMode, mEditConfiguration);
  }

  public boolean removeGeometryChangedListener(SketchGeometryChangedListener toRemove) {
    return ListenerRunner.removeListener(mGeometryChangedListenerRunners, toRemove);
  }

  /**
   * Passes a drag at the specified screen location to the sketch tool.
   */
  public boolean onDrag(double x, double y, SketchTool.InputType inputType) {
    return mSketchTool != null && mSketchTool.onDrag(x, y, inputType);
  }

  private void checkNoCurves(Geometry geometry) {
    if (geometry.hasCurves()) {
      throw new ArcGISRuntimeException(
              ErrorCode.COMMONINVALIDARGUMENT.getValue(),
              ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
              "Invalid Argument",
              MSG_CURVE_GEOMETRY_UNSUPPORTED,
              null);
    }
  }

  public boolean removeSelectedVertexChangedListener(SelectedVertexChangedListener toRemove) {
    return ListenerRunner.removeListener(mSelectedVertexChangedListenerRunners, toRemove);
  }

  /**
   * Starts the sketch editor for this sketch editor with the specified geometry to edit.
   *
   * @param geometry the geometry to edit.
   * @param creationMode the creation mode, like a polygon, a point, etc.
   * @param editConfiguration capabilities that determine what can be edited in the sketch. For example whether to
   *                          allow vertex editing, movement, etc.
   * @throws IllegalArgumentException if the geometry type and creation mode are not compatible. For example a polygon
   *                                  geometry and a point creation mode are incompatible.
   */
  public void start(Geometry geometry,
                    SketchCreationMode creationMode,
                    SketchEditConfiguration editConfiguration) {

    // The null and curve checks run before the mode is resolved, so a curved geometry fails even
    // if its mode would be compatible.
    ArgumentChecks.checkNotNull(geometry, "geometry");
    ArgumentChecks.checkNotNull(editConfiguration, "editConfiguration");
    checkNoCurves(geometry);

    if (creationMode == null) {
      // Determine the creation mode from the specified geometry
      creationMode = getCreationModeFor(geometry, false /* rasterSupport */);
    } else {
      // Ensure the specified creation mode is compatible with the specified geometry
      checkModeCompatible(geometry, creationMode);
    }

    startTool(geometry, creationMode, editConfiguration);
  }

  /**
   * Selects the specified vertex in the sketch geometry, or clears the selection when the vertex is null.
   */
  public boolean selectVertex(SketchVertex vertex) {
    // A null vertex clears the selection. A vertex the tool rejects returns false and leaves the
    // selection unchanged. Returns false when not started.
    if (mSketchTool != null) {
      if (vertex == null) {
        return mSketchTool.selectGraphic(null);
      } else if (mSketchTool.isValidVertex(vertex)) {
        return mSketchTool.selectGraphic(new VertexSelection(vertex,
                mSketchTool.createVertexGraphic(vertex)));
      }
    }
    return false;
  }

  /**
   * Replaces geometry with the specified geometry.
   *
   * @param geometry the geometry to set
   */
  public void replaceGeometry(Geometry geometry) {
    // The null and curve checks come before the started check, so those errors win even when the
    // editor is stopped. The new geometry must match the mode the editor was started with.
    ArgumentChecks.checkNotNull(geometry, "geometry");
    checkNoCurves(geometry);

    if (!mStarted) {
      throw new IllegalStateException("The replaceGeometry method cannot be called if the sketch editor is not started.");
    }

    checkModeCompatible(geometry, mSketchCreationMode);
    mSketchTool.changeGeometry(geometry);
    mSketchTool.updateGraphics();
    mSketchTool.redraw();
  }

  public boolean onHover(double x, double y, SketchTool.InputType inputType) {
    return mSketchTool != null && mSketchTool.onHover(x, y, inputType);
  }

  public boolean onPress(double x, double y, SketchTool.InputType inputType) {
    return mSketchTool != null && mSketchTool.onPress(x, y, inputType);
  }

  /**
   * Returns true if the sketch editor can redo the most recently recorded command.
   *
   * @return true if the sketch editor can redo the most recently recorded command.
   */
  public boolean canRedo() {
    return mCommandManager.canRedo();
  }

  /**
   * Used to redo the most recently undone change in the sketch editor.
   */
  public void redo() {
    mCommandManager.redo();
  }

  /**
   * Sets whether the sketch should be visible or not.
   */
  public void setVisible(boolean visible) {
    mVisible = visible;
    if (mSketchOverlay != null)
      mSketchOverlay.setVisible(visible);
  }

  /**
   * Sets the opacity of the sketch graphics overlay, valid values are 0 - 1.
   */
  public void setOpacity(float opacity) {
    // Bounds 0 and 1 are inclusive. The value is stored even before an overlay exists and is
    // reapplied on start.
    ArgumentChecks.checkInRange(opacity, "opacity", 0.0, 1.0);

    mOpacity = opacity;

    if (mSketchOverlay != null)
      mSketchOverlay.setOpacity(opacity);
  }

  /**
   * Sets the style symbols to use while creating or editing a geometry.
   *
   * @param sketchStyle style symbols to use while creating or editing a geometry.
   */
  public void setSketchStyle(SketchStyle sketchStyle) {
    ArgumentChecks.checkNotNull(sketchStyle, "sketchStyle");
    mSketchStyle = sketchStyle;
    mSketchStyleSymbolAdapter = new SketchSymbols(mSketchStyle);
    if (mSketchTool != null) {
      mSketchTool.updateGraphics();
      // The graphics have just been rebuilt with the new symbols, so the selection is reapplied. A
      // real vertex has pointIndex >= 0, for example 2, giving index 2 and no midpoint. A midpoint
      // has pointIndex -1 and insertionIndex, for example 3, giving index 3 and midpoint true.
      SketchVertex vertex = mSketchTool.getSelectedVertex();
      if (vertex != null) {
        int index = vertex.getPointIndex() >= 0 ? vertex.getPointIndex() : vertex.getInsertionIndex();
        mSketchTool.selectVertexOrMidpoint(vertex.getPartIndex(), index, vertex.getInsertionIndex() >= 0);
      }
      mSketchTool.redraw();
    }
  }

  public void addGeometryChangedListener(SketchGeometryChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    mGeometryChangedListenerRunners.add(new ListenerRunner<SketchGeometryChangedListener, SketchGeometryChangedEvent>(listener) {
      @Override
      public void handle(SketchGeometryChangedEvent event) {
        listener.geometryChanged(event);
      }
    });
  }

  public void addSelectedVertexChangedListener(SelectedVertexChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "selectedVertexChangedListener");
    mSelectedVertexChangedListenerRunners.add(new ListenerRunner<SelectedVertexChangedListener, SelectedVertexChangedEvent>(listener) {
      @Override
      public void handle(SelectedVertexChangedEvent event) {
        listener.selectedVertexChanged(event);
      }
    });
  }

  public void fireSelectedVertexChanged(SketchVertex vertex) {
    if (!mSelectedVertexChangedListenerRunners.isEmpty()) {
      SelectedVertexChangedEvent event = new SelectedVertexChangedEvent(mSketchEditor, vertex);
      for (ListenerRunner<SelectedVertexChangedListener, SelectedVertexChangedEvent> listenerRunner :
              mSelectedVertexChangedListenerRunners) {
        listenerRunner.dispatch(event);
      }
    }
  }

  /**
   * Adds a new vertex at the specified location.
   *
   * @param location the location to place the vertex
   */
  public boolean addVertex(Point location) {
    // The null check runs first, so a null point throws even when no sketch is started.
    ArgumentChecks.checkNotNull(location, "point");
    if (mSketchTool == null) {
      return false;
    }
    return mSketchTool.addVertex(location);
  }

  /**
   * Updates the selected vertex to the specified point.
   *
   * @param location the point to update
   */
  public boolean moveSelectedVertex(Point location) {
    ArgumentChecks.checkNotNull(location, "point");
    if (mSketchTool == null) {
      return false;
    }
    return mSketchTool.updateSelectedVertex(location);
  }

  public void setMapView(MapSketchEditor mapViewImpl) {
    mMapViewImpl = mapViewImpl;

    // The overlay is created and handed to a map view only once, on the first non-null map view.
    // Later calls keep the existing overlay. A null map view is stored, which makes the next start
    // throw.
    if (mapViewImpl != null) {
      if (mSketchOverlay == null) {
        mSketchOverlay = new GraphicsOverlay();
        mapViewImpl.setSketchGraphicsOverlay(mSketchOverlay);
      }
    }
  }

  /**
   * Returns null, not a future, when no sketch is started, so callers must check.
   */
  public ListenableFuture<SketchTool.CalloutContent> identifyAsync(double screenX, double screenY, SketchTool.InputType inputType) {
    return mSketchTool != null ? mSketchTool.identifyAsync(screenX, screenY, inputType) : null;
  }

  /**
   * Returns true if the sketch editor can undo the most recently recorded command.
   *
   * @return true if the sketch editor can undo the most recently recorded command.
   */
  public boolean canUndo() {
    return mCommandManager.canUndo();
  }

  /**
   * Runs an edit of the sketch tool and records it for undo.
   */
  public void execute(CommandManager.Action action) {
    mCommandManager.execute(action);
  }

  /**
   * Called by the tool after it redrew the sketch: the geometry may have changed.
   */
  public void refresh() {
    fireGeometryChanged();
  }

  /**
   * True while a vertex of the sketch is being dragged.
   */
  public boolean isEditingVertex() {
    return mSketchTool != null && mSketchTool.isModified();
  }

  public void addCommandListener(CommandManager.CommandListener listener) {
    mCommandManager.addListener(listener);
  }

  /**
   * Returns the creation mode that creates a similar sketch geometry to the one specified.
   * Throws an exception if creation mode for the specified geometry is not supported.
   *
   * @param geometry the geometry to start editing
   * @param rasterSupport true to prefer freehand creation modes. When a polygon or polyline is specified and rasterSupport
   *                      is true, then the ideal creation mode will be a freehand or freehand line creation mode.
   * @return the creation mode that creates a similar sketch geometry as the one specified.
   */
  private SketchCreationMode getCreationModeFor(Geometry geometry, boolean rasterSupport) {
    GeometryType geometryType = geometry.getGeometryType();
    switch (geometryType) {
      case POINT:
        return SketchCreationMode.POINT;
      case MULTIPOINT:
        return SketchCreationMode.MULTIPOINT;
      case POLYGON:
        return rasterSupport ? SketchCreationMode.FREEHAND_POLYGON : SketchCreationMode.POLYGON;
      case POLYLINE:
        return rasterSupport ? SketchCreationMode.FREEHAND_LINE : SketchCreationMode.POLYLINE;
      default:
        throw new IllegalStateException("The sketch creation mode is not supported for the geometry type yet: " +
                geometry.getGeometryType().name());
    }
  }

  /**
   * Checks whether the specified mode is compatible with the geometry type.
   */
  private void checkModeCompatible(Geometry geometry, SketchCreationMode mode) {
    // Is raster support enabled for the geometry being edited?
    final boolean rasterSupport = (mode == SketchCreationMode.FREEHAND_POLYGON) ||
            (mode == SketchCreationMode.FREEHAND_LINE);

    // RECTANGLE is accepted only for polygons. A polyline with RECTANGLE falls through, yields
    // POLYLINE and throws.
    if (mode == SketchCreationMode.RECTANGLE && geometry.getGeometryType() == GeometryType.POLYGON) {
      // Any polygon can be edited as a rectangle.
      return;
    }

    if (!getCreationModeFor(geometry, rasterSupport).equals(mode)) {
      throw new IllegalArgumentException("A geometry of type " + geometry.getGeometryType() +
              " is incompatible with the sketch creation mode " + mode);
    }
  }

  /**
   * Shared by all start overloads. A new tool replaces any current one, so start can be called
   * again without stop. The command history is not cleared here.
   */
  private void startTool(Geometry geometry,
                         SketchCreationMode creationMode,
                         SketchEditConfiguration editConfiguration) {
    // Throws IllegalStateException unless a map view has been set and its map has LOADED status.
    // Because the overlay is created when a map view is set, passing this check means
    // mSketchOverlay exists.
    if (mMapViewImpl == null || mMapViewImpl.getMap() == null || mMapViewImpl.getMap().getLoadStatus() != LoadStatus.LOADED) {
      throw new IllegalStateException("Map view cannot be null and must have a loaded map");
    }

    switch (creationMode) {
      case POINT:
        mSketchTool = new PointSketchTool(mMapViewImpl, this);
        break;
      case POLYLINE:
        mSketchTool = new SketchEditTool.PolylineSketchTool(mMapViewImpl, this);
        break;
      case POLYGON:
        mSketchTool = new SketchEditTool.PolygonSketchTool(mMapViewImpl, this);
        break;
      case MULTIPOINT:
        mSketchTool = new MultipointSketchTool(mMapViewImpl, this);
        break;
      case FREEHAND_LINE:
        mSketchTool = new FreehandSketchTool.FreehandLineSketchTool(mMapViewImpl, this);
        break;
      case FREEHAND_POLYGON:
        mSketchTool = new FreehandSketchTool.FreehandPolygonSketchTool(mMapViewImpl, this);
        break;
      case RECTANGLE:
        mSketchTool = new RectangleSketchTool(mMapViewImpl, this);
        break;
      default:
        throw new UnsupportedOperationException("Not implemented");
    }

    mSketchCreationMode = creationMode;
    mEditConfiguration = editConfiguration;

    // Opacity and visibility may have been set before the overlay existed, so the stored values
    // are applied to it on every start.
    mSketchOverlay.setOpacity(mOpacity);
    mSketchOverlay.setVisible(mVisible);

    // Geometry is null when starting from a creation mode alone; the tool then starts empty and
    // nothing is drawn.
    if (geometry != null) {
      // Ensure the geometry is compatible with the specified creation mode.
      checkModeCompatible(geometry, mSketchCreationMode);

      mSketchTool.applyGeometry(geometry);
      mSketchTool.updateGraphics();
      mSketchTool.redraw();
    }

    // Set last, so the editor counts as started only after the tool, mode and geometry are all in
    // place.
    mStarted = true;
  }

  /**
   * Clears all recorded commands from this sketch editor.
   */
  public void clearCommandHistory() {
    mCommandManager.clearCommandHistory();
  }
}
