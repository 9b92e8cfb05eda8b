package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.mapping.view.SketchTool;
import com.esri.arcgisruntime.internal.mapping.view.MapSketchEditor;
import com.esri.arcgisruntime.internal.mapping.view.SketchEditorImpl;

import java.util.concurrent.ExecutionException;

/**
 * Represents the editor that provides drawing or sketching capabilities on a {@code MapView}.
 */
public final class SketchEditor {
    /**
     * Created once per editor and never replaced, so every public method forwards to the same
     * implementation object.
     */
    private final SketchEditorImpl mSketchEditorImpl;
    private MapView mMapView;
    /**
     * The map view's listener from the last start, put back by stop.
     */
    private View.OnTouchListener mTouchListenerToRestore;
    /**
     * Created lazily on the first callout and reused afterwards. It stays null until a callout is
     * first requested.
     */
    private Callout mSketchEditorCallout;

    public SketchEditor() {
        mSketchEditorImpl = new SketchEditorImpl(this);
    }

    /**
     * Static rather than an instance getter, so classes in the internal package can reach the
     * implementation through a SketchEditor they hold.
     */
    public static SketchEditorImpl getSketchEditorImpl(SketchEditor sketchEditor) {
        return sketchEditor.mSketchEditorImpl;
    }

    /**
     * Must run before any start overload, because starting reads mMapView to swap the touch
     * listener. Without it, start fails with a NullPointerException.
     */
    public void initialize(MapView mapView, MapSketchEditor mapSketchEditor) {
        mMapView = mapView;
        mSketchEditorImpl.setMapView(mapSketchEditor);
    }

    /**
     * Starts the Sketch Editor with a specific sketch creation mode and starts watching for touch events on the map
     * view. The editor stops when the {@link #stop()} method is called.
     * <p>
     * Do not change the {@code MapView} onTouchListener while using the Sketch Editor.
     * </p>
     *
     * @param creationMode the type of geometry to create
     */
    public void start(SketchCreationMode creationMode) {
        // The implementation is started before the listener is swapped, so touch events that
        // arrive after the swap find it already started.
        mSketchEditorImpl.start(creationMode);
        setTouchListenerActive(true);

    }

    /**
     * Starts the Sketch Editor with a specific sketch creation mode and the edit configuration provided as the {@code
     * sketchEditConfiguration} parameter. It also starts watching for touch events on the map view. The editor stops
     * when the {@link #stop()} method is called.
     * <p>
     * Do not change the {@code MapView} onTouchListener while using the Sketch Editor.
     * </p>
     *
     * @param creationMode            the type of geometry to create
     * @param sketchEditConfiguration specifies what operations can be done in the sketch
     * @see #getSketchEditConfiguration()
     */
    public void start(SketchCreationMode creationMode, SketchEditConfiguration sketchEditConfiguration) {
        mSketchEditorImpl.start(creationMode, sketchEditConfiguration);
        setTouchListenerActive(true);
    }

    // Shows the callout defined in the arcgisruntime_sketcheditor_callout_layout
    // with the action for the given content, at the content's location on the map
    private void showCallout(SketchTool.CalloutContent content) {
        // A failed or empty tap result arrives here as null and shows nothing.
        if (content == null) {
            return;
        }
        if (mSketchEditorCallout == null) {
            final MapView mapView = mMapView;
            // The callout and its inflated view are built only once and reused for later taps.
            mSketchEditorCallout = new Callout(mapView);
            // inflate the content view and add to the callout
            View contentView = LayoutInflater.from(mapView.getContext()).inflate(
                    R.layout.arcgisruntime_sketcheditor_callout_layout, mapView, false);
            // The layout's root must be a TextView, since the content is later cast to one when
            // the text is set.
            mSketchEditorCallout.setContent(contentView);
            mSketchEditorCallout.getStyle().setLeaderPosition(Callout.Style.LeaderPosition.AUTOMATIC);
        } else {
            // hide any visible Callout before showing new location
            mSketchEditorCallout.dismiss();
        }

        // For NONE, any earlier callout has already been dismissed above, so the method returns
        // with nothing showing.
        TextView contentView = (TextView) mSketchEditorCallout.getContent();
        switch (content.getCalloutContentType()) {
            case NONE:
                return;
            case CLEAR_PART:
                contentView.setText(R.string.arcgisruntime_sketcheditor_callout_clear);
                // Each show replaces the click listener, so a tap on the callout acts only on the
                // latest content type.
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSketchEditorImpl.clearGeometry();
                        mSketchEditorCallout.dismiss();
                    }

                });
                break;
            case REMOVE_VERTEX:
                contentView.setText(R.string.arcgisruntime_sketcheditor_callout_remove_vertex);
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSketchEditorImpl.deleteSelectedVertex();
                        mSketchEditorCallout.dismiss();
                    }

                });
        }

        // set the location and show
        mSketchEditorCallout.setLocation(content.getPoint());
        mSketchEditorCallout.show();
    }

    /**
     * Starts the sketch editor with the provided geometry and starts watching for touch events on the map view. The
     * editor stops when the {@link #stop()} method is called.
     * <p>
     * Do not change the {@code MapView} onTouchListener while using the Sketch Editor.
     * </p>
     *
     * @param geometry the geometry to modify
     */
    public void start(Geometry geometry) {
        mSketchEditorImpl.start(geometry);
        setTouchListenerActive(true);
    }

    /**
     * Starts the sketch editor with the given geometry and creation mode and starts watching for touch events on the
     * map view. The editor stops when the {@link #stop()} method is called.
     * <p>
     * Do not change the {@code MapView} onTouchListener while using the Sketch Editor.
     * </p>
     *
     * @param geometry     the geometry to modify
     * @param creationMode the geometry creation mode
     */
    public void start(Geometry geometry, SketchCreationMode creationMode) {
        mSketchEditorImpl.start(geometry, creationMode);
        setTouchListenerActive(true);
    }

    /**
     * Starts the Sketch Editor with a geometry, a specific sketch creation mode and the edit configuration provided in
     * the {@code sketchEditConfiguration} parameter. It also starts watching for touch events on the map view. The
     * editor stops when the {@link #stop()} method is called.
     * <p>
     * Do not change the {@code MapView} onTouchListener while using the Sketch Editor.
     * </p>
     *
     * @param geometry                the geometry to modify
     * @param creationMode            the geometry creation mode
     * @param sketchEditConfiguration specifies what operations can be done in the sketch
     * @see #getSketchEditConfiguration()
     */
    public void start(Geometry geometry, SketchCreationMode creationMode,
                      SketchEditConfiguration sketchEditConfiguration) {
        mSketchEditorImpl.start(geometry, creationMode, sketchEditConfiguration);
        setTouchListenerActive(true);
    }

    // handler to dismiss sketch editor callout on valid touch events
    private void dismissCallout() {
        // Safe to call before any callout exists and when none is showing.
        if (mSketchEditorCallout != null && mSketchEditorCallout.isShowing()) {
            mSketchEditorCallout.dismiss();
        }
    }

    // set a touch listener for the map view to listen for touch events interacting with the Sketch Editor
    private void setTouchListenerActive(boolean isActive) {
        if (isActive) {
            // Saved so stop can put it back.
            mTouchListenerToRestore = mMapView.getOnTouchListener();
            // install the sketch touch listener, keeping the current one to restore later
            mMapView.setOnTouchListener(new SketchTouchListener(mMapView.getContext(), mMapView));
        } else {
            // If the map view had no listener when the editor started, stop has nothing to restore
            // here.
            if (mTouchListenerToRestore != null) {
                // restore the previous onTouchListener
                mMapView.setOnTouchListener(mTouchListenerToRestore);
            }
        }
    }

    /**
     * Adds a {@code SketchGeometryChangedListener} that will be notified when the geometry changes.
     *
     * @param listener listener to be notified
     * @see #removeGeometryChangedListener(SketchGeometryChangedListener)
     */
    public void addGeometryChangedListener(SketchGeometryChangedListener listener) {
        mSketchEditorImpl.addGeometryChangedListener(listener);
    }

    /**
     * Adds a {@code SelectedVertexChangedListener} that will be notified when the selected vertex changes.
     *
     * @param listener listener to be notified
     * @see #removeSelectedVertexChangedListener(SelectedVertexChangedListener)
     */
    public void addSelectedVertexChangedListener(SelectedVertexChangedListener listener) {
        mSketchEditorImpl.addSelectedVertexChangedListener(listener);
    }

    /**
     * Gets whether a previously undone edit can be re-done.
     *
     * @return true if more edits can be re-done
     * @see #undo()
     * @see #redo()
     */
    public boolean canRedo() {
        return mSketchEditorImpl.canRedo();
    }

    /**
     * Gets whether an edit can be undone.
     *
     * @return true if more edits can be undone
     * @see #undo()
     * @see #redo()
     */
    public boolean canUndo() {
        return mSketchEditorImpl.canUndo();
    }

    /**
     * Dismisses the callout and clears the geometry.
     */
    public void clearGeometry() {
        dismissCallout();
        mSketchEditorImpl.clearGeometry();
    }

    /**
     * Returns the current geometry.
     *
     * @return the geometry
     * @see #replaceGeometry(Geometry)
     */
    public Geometry getGeometry() {
        return mSketchEditorImpl.getGeometry();
    }

    /**
     * Gets the opacity of the sketch editor.
     *
     * @return opacity of this sketch editor
     * @see #setOpacity(float)
     */
    public float getOpacity() {
        return mSketchEditorImpl.getOpacity();
    }

    /**
     * Returns the selected vertex.
     *
     * @return selected vertex
     * @see #setSelectedVertex(SketchVertex)
     */
    public SketchVertex getSelectedVertex() {
        return mSketchEditorImpl.getSelectedVertex();
    }

    /**
     * Gets the creation mode of the editor.
     *
     * @return creation mode
     * @see #start(SketchCreationMode)
     * @see #start(Geometry, SketchCreationMode)
     * @see #start(SketchCreationMode, SketchEditConfiguration)
     * @see #start(Geometry, SketchCreationMode, SketchEditConfiguration)
     */
    public SketchCreationMode getSketchCreationMode() {
        return mSketchEditorImpl.getCreationMode();
    }

    /**
     * Represents the current editing configuration that defines which editing features are enabled for users.
     *
     * @return the configuration
     * @see #start(Geometry, SketchCreationMode, SketchEditConfiguration)
     */
    public SketchEditConfiguration getSketchEditConfiguration() {
        return mSketchEditorImpl.getEditConfiguration();
    }

    /**
     * Gets the style describing the symbols used to render the sketch.
     *
     * @return sketch style describing the symbols
     * @see #setSketchStyle(SketchStyle)
     */
    public SketchStyle getSketchStyle() {
        return mSketchEditorImpl.getSketchStyle();
    }

    /**
     * Dismisses the callout and adds a new vertex after the selected vertex.
     *
     * @param vertex the location for the new vertex
     * @return whether the vertex was inserted
     */
    public boolean insertVertexAfterSelectedVertex(Point vertex) {
        dismissCallout();
        return mSketchEditorImpl.addVertex(vertex);
    }

    /**
     * Gets whether the sketch is valid.
     *
     * @return true if the sketch is valid; otherwise returns false.
     */
    public boolean isSketchValid() {
        return mSketchEditorImpl.isSketchValid();
    }

    /**
     * Gets whether this editor is visible.
     *
     * @return true if visible, and false if hidden
     * @see #setVisible(boolean)
     */
    public boolean isVisible() {
        return mSketchEditorImpl.isVisible();
    }

    /**
     * Dismisses the callout and moves the selected vertex to the given point.
     *
     * @param vertex the new location of the selected vertex
     * @return whether the vertex was moved
     */
    public boolean moveSelectedVertex(Point vertex) {
        dismissCallout();
        return mSketchEditorImpl.moveSelectedVertex(vertex);
    }

    /**
     * Re-applies an edit that has been undone.
     *
     * @see #canRedo()
     * @see #undo()
     * @see #canUndo()
     */
    public void redo() {
        mSketchEditorImpl.redo();
    }

    /**
     * Removes an existing {@code SketchGeometryChangedListener}.
     *
     * @param listener listener to remove
     * @return whether {@code listener} was removed
     * @see #addGeometryChangedListener(SketchGeometryChangedListener)
     */
    public boolean removeGeometryChangedListener(SketchGeometryChangedListener listener) {
        return mSketchEditorImpl.removeGeometryChangedListener(listener);
    }

    /**
     * Dismisses the callout and removes the selected vertex.
     *
     * @return whether the vertex was removed
     */
    public boolean removeSelectedVertex() {
        dismissCallout();
        return mSketchEditorImpl.deleteSelectedVertex();
    }

    /**
     * Removes an existing {@code SelectedVertexChangedListener}.
     *
     * @param listener listener to remove
     * @return whether {@code listener} was removed
     * @see #addSelectedVertexChangedListener(SelectedVertexChangedListener)
     */
    public boolean removeSelectedVertexChangedListener(SelectedVertexChangedListener listener) {
        return mSketchEditorImpl.removeSelectedVertexChangedListener(listener);
    }

    /**
     * Replaces the current geometry.
     *
     * @param newGeometry the new geometry to be replaced in the editor
     * @see #getGeometry()
     */
    public void replaceGeometry(Geometry newGeometry) {
        mSketchEditorImpl.replaceGeometry(newGeometry);
    }

    /**
     * Sets the opacity of the sketch editor.
     *
     * @param opacity the opacity to set
     * @see #getOpacity()
     */
    public void setOpacity(float opacity) {
        mSketchEditorImpl.setOpacity(opacity);
    }

    /**
     * Sets a vertex as the currently selected vertex.
     *
     * @param vertex the vertex to set as the currently selected vertex
     * @return boolean indicating whether or not the vertex was successfully selected
     * @see #getSelectedVertex()
     * @see #addSelectedVertexChangedListener(SelectedVertexChangedListener)
     */
    public boolean setSelectedVertex(SketchVertex vertex) {
        return mSketchEditorImpl.selectVertex(vertex);
    }

    /**
     * Sets the style describing the symbols used to render the sketch.
     *
     * @param style sketch style describing the symbols
     * @see #getSketchStyle()
     */
    public void setSketchStyle(SketchStyle style) {
        mSketchEditorImpl.setSketchStyle(style);
    }

    /**
     * Sets the visibility of the sketch editor.
     *
     * @param visible set to true if the sketch editor is to be visible, and false if hidden
     * @see #isVisible()
     */
    public void setVisible(boolean visible) {
        mSketchEditorImpl.setVisible(visible);
    }

    /**
     * Stops the editor, dismisses the callout and stops watching for map touch events by restoring the previous touch
     * listener. Does nothing if the editor is not started.
     */
    public void stop() {
        // Calling stop on an editor that is not started, or calling it a second time, does
        // nothing.
        if (mSketchEditorImpl.isStarted()) {
            // The implementation is stopped first, then the callout is dismissed, then the map
            // view gets its earlier listener back.
            mSketchEditorImpl.stop();
            dismissCallout();
            setTouchListenerActive(false);
        }

    }

    /**
     * Undoes the most recent edit.
     *
     * @see #redo()
     * @see #canUndo()
     * @see #canRedo()
     */
    public void undo() {
        mSketchEditorImpl.undo();
    }

    // OnTouchListener class that allows the Sketch Editor to receive (and consume) touch events,
    // before dispatching them to the map view
    public final class SketchTouchListener extends DefaultMapViewOnTouchListener {

        private SketchTouchListener(Context context, MapView mapView) {
            super(context, mapView);
        }

        // Returns true if the Sketch Editor is active and receiving touch events
        private boolean isEditingActive() {
            // Editing counts as active only if the map view has a sketch editor, that editor is
            // visible, and this implementation is started. If any of these fails, gestures fall
            // through to the default map behaviour.
            SketchEditor sketchEditor = mMapView.getSketchEditor();
            return (sketchEditor != null && sketchEditor.isVisible() && mSketchEditorImpl.isStarted());
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            if (isEditingActive()) {
                return mSketchEditorImpl.onPress(motionEvent.getX(), motionEvent.getY(),
                        SketchTool.InputType.TOUCH);
            }
            // Returns true even when editing is inactive, so the gesture detector keeps receiving
            // the rest of the gesture.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
            SketchCreationMode mode = mSketchEditorImpl.getCreationMode();
            // Freehand modes consume every fling, even when editing is inactive, so the map does
            // not pan away while a stroke is drawn.
            if (mode == SketchCreationMode.FREEHAND_LINE || mode == SketchCreationMode.FREEHAND_POLYGON) {
                // don't fling the map view in freehand modes
                return true;
            }
            // otherwise allow the map to fling
            return super.onFling(motionEvent, motionEvent1, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            if (isEditingActive()) {
                // Any visible callout is removed before the long press reaches the sketch.
                hideCallout(SketchEditor.this);
                mSketchEditorImpl.onHover(motionEvent.getX(), motionEvent.getY(), SketchTool.InputType.TOUCH);
            }
            super.onLongPress(motionEvent);
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
            if (isEditingActive()) {
                // Uses the current event (motionEvent1), not the one where the scroll started, so
                // the sketch tracks the finger's position.
                boolean ret = mSketchEditorImpl.onDrag(motionEvent1.getX(), motionEvent1.getY(),
                        SketchTool.InputType.TOUCH);
                // The sketch's result is returned and the map does not pan only while a vertex is
                // being edited with the magnifier off. In every other case the map scrolls as
                // well.
                if (mSketchEditorImpl.isEditingVertex() && !mMapView.isMagnifierEnabled()) {
                    // a vertex is being edited without the magnifier, so the map view does not scroll
                    return ret;
                }
            }
            return super.onScroll(motionEvent, motionEvent1, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // A tap first dismisses a visible callout. Only a tap made while no callout is showing
            // is passed to the sketch.
            if (isEditingActive()) {
                // show the callout and dismiss on tap
                if (getSketchEditorCallout(SketchEditor.this) != null
                        && getSketchEditorCallout(SketchEditor.this).isShowing()) {
                    // if visible, hide on valid touch events
                    hideCallout(SketchEditor.this);
                } else {
                    ListenableFuture future = mSketchEditorImpl
                            .identifyAsync(motionEvent.getX(), motionEvent.getY(), SketchTool.InputType.TOUCH);
                    // show callout on touch events only if content to show
                    if (future != null) {
                        future.addDoneListener(new Runnable() {
                            @Override
                            public void run() {
                                SketchTool.CalloutContent content = null;
                                try {
                                    content = (SketchTool.CalloutContent) future.get();
                                } catch (InterruptedException | ExecutionException e) {
                                    //ignore exception
                                }
                                showCalloutFor(SketchEditor.this, content);
                            }
                        });
                    }
                }
            }
            // Single taps are always consumed, whether editing is active or not.
            return true;
        }

        @Override
        public boolean onUp(MotionEvent motionEvent) {
            // Returns false when editing is inactive.
            return isEditingActive() ? mSketchEditorImpl
                    .onRelease(motionEvent.getX(), motionEvent.getY(), SketchTool.InputType.TOUCH) : false;
        }
    }

    // These are internal methods for passing events from the implementation
    // class to the outer class.
    public static void showCalloutFor(SketchEditor sketchEditor, SketchTool.CalloutContent content) {
        sketchEditor.showCallout(content);
    }

    public static void hideCallout(SketchEditor sketchEditor) {
        sketchEditor.dismissCallout();
    }

    public static Callout getSketchEditorCallout(SketchEditor sketchEditor) {
        return sketchEditor.mSketchEditorCallout;
    }
}
