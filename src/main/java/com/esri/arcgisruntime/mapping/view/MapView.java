package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGeoViewUsage;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreMapView;
import com.esri.arcgisruntime.internal.jni.StopListener;
import com.esri.arcgisruntime.internal.mapping.view.MapSketchEditor;
import com.esri.arcgisruntime.internal.mapping.view.SymbolImageHelper;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A map view for displaying a map which has been constructed from {@link ArcGISMap}'s operational
 * layers and visual style (defined by a {@link Basemap}).
 */
public final class MapView extends GeoView {

  /**
   * The map-specific switches here are only consulted alongside the base options' isEnabled, so
   * disabling the base options blocks every gesture regardless of these flags.
   */
  public final static class InteractionOptions extends GeoView.InteractionOptions {

    private final MapView mMapView;
    private boolean mIsPanEnabled = true;
    private boolean mIsRotateEnabled = true;
    private boolean mIsZoomEnabled = true;
    /**
     * Threshold in degrees; the setter accepts only values from 0 to 30.
     */
    private double mSnapToNorthThreshold = 7.5;
    private boolean mIsMagnifierEnabled = false;
    private boolean mCanMagnifierPanMap = false;

    public InteractionOptions(MapView mapView) {
      super (mapView);
      mMapView = mapView;
    }

    /**
     * The property that controls if the view can be changed through magnifier interaction.
     *
     * @return the canMagnifierPanMap property
     */
    public boolean canMagnifierPanMap() {
      return mCanMagnifierPanMap;
    }

    /**
     * The current threshold in degrees to snap the map to North.
     *
     * @return the threshold in degrees
     */
    public double getSnapToNorthThreshold() {
      return mSnapToNorthThreshold;
    }

    /**
     * The property that specifies if magnifier interaction is enabled.
     *
     * @return the magnifier enabled property
     */
    public boolean isMagnifierEnabled() {
      return mIsMagnifierEnabled;
    }

    /**
     * The property that controls if the map can be panned.
     *
     * @return is pan enabled property
     */
    public boolean isPanEnabled() {
      return mIsPanEnabled;
    }

    /**
     * The property that controls whether or not user rotations of the map
     * view are enabled.
     *
     * @return <code>true</code> if the map is allowed to be rotated
     * interactively, otherwise <code>false</code>.
     */
    public boolean isRotateEnabled() {
      return mIsRotateEnabled;
    }

    /**
     * The property that controls if the map can be zoomed.
     *
     * @return is zoom enabled property
     */
    public boolean isZoomEnabled() {
      return mIsZoomEnabled;
    }

    /**
     * The property that controls if the view can be changed with magnifier interaction.
     *
     * @param canMagnifierPanMap is the property value
     */
    public void setCanMagnifierPanMap(boolean canMagnifierPanMap) {
      mCanMagnifierPanMap = canMagnifierPanMap;
      // Pushes the combined result rather than the raw flag, so magnifier panning is only on when
      // interaction, panning and this flag are all enabled. Changing pan or enabled later does not
      // re-push this value.
      mMapView.mViewImpl.setCanMagnifierPanMap(isEnabled() && mIsPanEnabled && mCanMagnifierPanMap);
    }

    /**
     * The property that controls if magnifier interaction is enabled.
     *
     * @param magnifierEnabled is the magnifier enabled property
     */
    public void setMagnifierEnabled(boolean magnifierEnabled) {
      mIsMagnifierEnabled = magnifierEnabled;
      // Unlike the pan, rotate and zoom flags, this one is forwarded to the view implementation
      // immediately.
      mMapView.mViewImpl.setMagnifierEnabled(magnifierEnabled);
    }

    /**
     * The property that controls if the map can be panned. Set this property
     * to false to disable user pan interaction with the map.
     *
     * @param panEnabled the new value of the property.
     */
    public void setPanEnabled(boolean panEnabled) {
      // Only stored; drag and fling read it through canPan and canFling on each call.
      mIsPanEnabled = panEnabled;
    }

    /**
     * The property that controls whether or not user rotations of the map
     * view are enabled. Set this to <code>false</code> to disable user rotations on
     * the map. By default, isRotateEnabled is <code>true</code>.
     *
     * @param rotateEnabled the new value of the property.
     */
    public void setRotateEnabled(boolean rotateEnabled) {
      mIsRotateEnabled = rotateEnabled;
    }

    /**
     * Specifies the current threshold in degrees to snap the map to North.
     * The value must be between 0 and 30. By default, it's 7.5 degrees.
     *
     * @param snapToNorthThreshold the new value of the property
     */
    public void setSnapToNorthThreshold(double snapToNorthThreshold) {
      // NaN is rejected explicitly before the range check, since a NaN comparison would not fail a
      // range check on its own.
      ArgumentChecks.checkNotNaN(snapToNorthThreshold, "threshold");
      ArgumentChecks.checkInRange(snapToNorthThreshold, "threshold", 0, 30);
      mSnapToNorthThreshold = snapToNorthThreshold;
    }

    /**
     * The property that controls if the map can be zoomed.
     *
     * @param zoomEnabled the new value of the property.
     */
    public void setZoomEnabled(boolean zoomEnabled) {
      mIsZoomEnabled = zoomEnabled;
    }
  }

  public interface OnTouchListener extends View.OnTouchListener,
    GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener,
    ScaleGestureDetector.OnScaleGestureListener {
    public boolean onDoubleTouchDrag(MotionEvent v);
    public boolean onMultiPointerTap(MotionEvent motionEvent);
    public boolean onRotate(MotionEvent motionEvent, double delta);
    public boolean onUp(MotionEvent e);
  }

  /**
   * Null when the view is created in edit mode, so methods that use it are only valid at runtime.
   */
  final MapSketchEditor mViewImpl;

  private final TextureView mTextureView;
  private final RenderingThread mRenderer;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private final StopListener mDrawRequestedListener;

  private View.OnTouchListener mOnTouchListener;
  private int mMagnifierWidth;
  private long mFrameRateStartTime = 0;
  private long mFrameRateStopTime = 0;
  private long mFrameRateFrameCounter = 0;
  private volatile TextView mFrameRateLogView;
  private volatile long mFramesPerSecond = 0;
  /**
   * Posted to update the log view with the last computed rate; it reads the volatile fields
   * because the rate is produced off the UI thread.
   */
  private final Runnable mFrameRateRunnable = new Runnable() {
    @Override
    public void run() {
      if (mFrameRateLogView != null) {
        mFrameRateLogView.setText(Long.toString(mFramesPerSecond));
      }
    }
  };

  private static final int FRAME_RATE_NUMBER_OF_FRAMES = 50;
  /**
   * Used with FRAME_RATE_NUMBER_OF_FRAMES to turn an elapsed time over a batch of frames into
   * frames per second.
   */
  private static final int FRAMES_PER_SECOND_CONVERSION_FACTOR = 50000;

  private InteractionOptions mInteractionOptions;
  private CoreMapView mCoreMapView;
  /**
   * Keeps the caller's bottom inset without the attribution height, which is added only when the
   * inset is passed to the view implementation.
   */
  private double mBottomInset = 0;

  private LocationDisplay mLocationDisplay;
  private SketchEditor mSketchEditor;
  private Callout mCallout;

  /**
   * Creates a map view.
   *
   * @param context Context
   */
  public MapView(Context context) {
    this(context, null);
  }

  /**
   * Creates a map view.
   *
   * @param context Context
   * @param attributeSet AttributeSet
   */
  public MapView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    // In a layout editor no native view, renderer or texture is created, leaving these final
    // fields null.
    if (isInEditMode()) {
      mViewImpl = null;
      mDrawRequestedListener = null;
      mTextureView = null;
      mRenderer = null;
    } else {
      final MapView mapView = this;

      // Create the map view implementation now
      // since it must exist in the following lines
      mViewImpl = new MapSketchEditor(this, createCoreView(context));
      // The base class works through mGeoViewImpl, so it must point at the same implementation
      // before any later setup uses it.
      mGeoViewImpl = mViewImpl;

      // Set up a texture view this view for display to occur and
      // into which a surface texture will be inserted when available
      mTextureView = new TextureView(context);

      // Set up a rendering thread to handle map view rendering
      mRenderer = new RenderingThread(this);
      mRenderer.start();
      // Blocks until the rendering thread is running, so it can take surface texture callbacks as
      // soon as the listener is attached on the next line.
      mRenderer.waitUntilReady();
      mTextureView.setSurfaceTextureListener(mRenderer);
      addView(mTextureView);

      // Request a draw from the renderer whenever the view implementation asks for one
      mViewImpl.addDrawRequestedListener(mDrawRequestedListener = new StopListener() {
        @Override
        public void onStop() {
          // Draw requests from the native side are forwarded to the rendering thread rather than
          // drawn here.
          mapView.requestDraw();
        }
      });

      // Set up default on touch listener
      mOnTouchListener = new DefaultMapViewOnTouchListener(context, this);

      // Set up the magnifier
      initMagnifier(context);

      // Set up interaction options to use
      mInteractionOptions = new InteractionOptions(this);

      // Set up the attribution band
      initAttributionBanner(context);

      // Set up a listener to keep the viewport correct if the layout changes
      this.addAttributionViewLayoutChangeListener(new OnLayoutChangeListener() {
        @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                             int oldTop, int oldRight, int oldBottom) {

          mapView.onAttributionLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        }
      });
    }
  }

  /**
   * Adds a {@link MapRotationChangedListener} to the map view to receive
   * {@link MapRotationChangedEvent}s. {@link MapRotationChangedEvent}s are
   * raised when the map view's rotation changes.
   * 
   * @param listener the {@link MapRotationChangedListener} to add
   */
  public void addMapRotationChangedListener(MapRotationChangedListener listener) {
    mViewImpl.addMapRotationChangedListener(listener);
  }

  /**
   * Adds a {@link MapScaleChangedListener} to the map view to receive {@link MapScaleChangedEvent}s.
   * {@link MapScaleChangedEvent}s are raised when the map view's scale changes.
   * 
   * @param listener the {@link MapScaleChangedListener} to add
   */
  public void addMapScaleChangedListener(MapScaleChangedListener listener) {
    mViewImpl.addMapScaleChangedListener(listener);
  }

  @Deprecated
  public boolean canMagnifierPanMap() {
    return mInteractionOptions.canMagnifierPanMap();
  }

  private boolean canPan() {
    // Each gesture check combines the native interaction-disabled state, the global enabled flag
    // and the gesture's own flag; all must allow it.
    return !mViewImpl.isInteractionDisabled() && mInteractionOptions.isEnabled() && mInteractionOptions.isPanEnabled();
  }

  private boolean canFling() {
    return !mViewImpl.isInteractionDisabled() && mInteractionOptions.isEnabled() && mInteractionOptions.isPanEnabled()
      && mInteractionOptions.isFlickEnabled();
  }

  private boolean canRotate() {
    return !mViewImpl.isInteractionDisabled() && mInteractionOptions.isEnabled() && mInteractionOptions.isRotateEnabled();
  }

  private boolean canUseMagnifier() {
    // The magnifier check also refuses after dispose, since it may be reached from touch handling
    // after teardown.
    return !mDisposed.get() && !mViewImpl.isInteractionDisabled() && mInteractionOptions.isEnabled()
      && mInteractionOptions.isMagnifierEnabled();
  }

  private boolean canZoom() {
    return !mViewImpl.isInteractionDisabled() && mInteractionOptions.isEnabled() && mInteractionOptions.isZoomEnabled();
  }

  @Override
  public CoreMapView createCoreView(Context context) {

    //Obtain the scale of the display being used
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);

    // Created with zero width and height; the real size is supplied later once the surface is
    // known. Density comes from the default display.
    mCoreMapView = new CoreMapView(0, 0, displayMetrics.density, CoreGeoViewUsage.USERDEFINED);

    return mCoreMapView;
  }

  @Override
  public void dispose() {
    // If not already disposed
    if (mDisposed.compareAndSet(false, true)) {
      // Set the map to null
      setMap(null);

      // Dispose of the renderer
      mRenderer.dispose();
    }
  }

  /**
   * Pans the map view horizontally and vertically, in accordance with the
   * supplied x and y deltas.
   *
   * @param dx the change to pan along the x direction
   * @param dy the change to pan along the y direction
   */
  public void drag(double dx, double dy) {

    if (canPan()) {
      // The deltas are negated before panning, so the caller gives finger movement and the content
      // moves with the finger.
      mViewImpl.pan(-dx, -dy);
    }
  }

  /**
   * Forces the map to refresh.
   */
  public void refresh() {
    mViewImpl.refresh();
  }

  /**
   * Continues the pan of the map view with the supplied x and y directional
   * velocities. This should be called in response to the onFling() callback of
   * a GestureDetector.SimpleOnGestureListener.
   *
   * @param vX the x velocity of the fling in pixels
   * @param vY the y velocity of the fling in pixels
   */
  public void fling(double vX, double vY) {

    if (canFling()) {
      mViewImpl.fling(vX, vY);
    }
  }

  /**
   * Gets the property that returns the background grid of the MapView.
   *
   * @return the background grid
   */
  public BackgroundGrid getBackgroundGrid () {
    return mViewImpl.getBackgroundGrid();
  }

  /**
   * The property that returns a {@link Callout} that will be displayed on the MapView.
   *
   * @return a {@link Callout} object associated with this MapView.
   */
  public Callout getCallout() {
    // Created lazily on first access and then reused.
    if (mCallout == null) {
      mCallout = new Callout(this);
    }

    return mCallout;
  }

  /**
   * The property that returns the grid of the MapView currently shown
   *
   * @return the grid property of MapView
   */
  public Grid getGrid () {
    return mViewImpl.getGrid();
  }

  /**
   * The property to control how the interactions will be handled.
   *
   * @return the InteractionOptions instance which provides the interaction control properties
   */
  public InteractionOptions getInteractionOptions() {
    return mInteractionOptions;
  }

  /**
   * Gets the Core implementation of this map view.
   *
   * @return Core map view implementation
   */
  public CoreMapView getInternal() {
    return mViewImpl.getCoreMapView();
  }

  @Override
  public ViewLabelProperties getLabeling() {
    return super.getLabeling();
  }

  /**
   * The location display object. Use this to configure the display of the
   * device's location on the map. To show the location on the map: call
   * LocationDisplay.startAsync()
   *
   * @return the location display
   */
  public LocationDisplay getLocationDisplay() {
    if (mLocationDisplay == null) {
      // Created lazily and bound to the native location display of this view.
      mLocationDisplay = new LocationDisplay(getContext(), mViewImpl.getCoreLocationDisplay());
    }

    return mLocationDisplay;
  }

  /**
   * Gets the width of the magnifier.
   *
   * @return the width of the magnifier in pixels
   */
  public int getMagnifierWidth() {
    return mMagnifierWidth;
  }

  /**
   * The map that is currently being viewed by this map controller.
   *
   * @return The map that is currently being viewed by this map controller.
   */
  public ArcGISMap getMap() {
    return mViewImpl.getMap();
  }

  /**
   * The map's rotation in degrees relative to north.
   *
   * @return rotation in degrees
   */
  public double getMapRotation() {
    return mViewImpl.getMapRotation();
  }

  /**
   * Gets the map's scale in terms of representative fraction.
   *
   * @return the distance that a unit on the map represents
   */
  public double getMapScale() {
    return mViewImpl.getMapScale();
  }

  /**
   * Gets the properties that control the OnTouchEvent
   * callbacks for this map view.
   *
   * @return the on touch listener object
   */
  public android.view.View.OnTouchListener getOnTouchListener() {
    return mOnTouchListener;
  }

  /**
   * Returns the SketchEditor that is assigned to the MapView. The SketchEditor is used for editing and creating
   * graphics in the map.
   */
  public SketchEditor getSketchEditor() {
    return mSketchEditor;
  }

  @Override
  public SpatialReference getSpatialReference() {
    return mViewImpl.getSpatialReference();
  }

  /**
   * A measure of the number of map units per density independent pixel.
   *
   * @return the number of map units per density independent pixel
   */
  public double getUnitsPerDensityIndependentPixel() {
    return mViewImpl.getUnitsPerDensityIndependentPixel();
  }

  /**
   * The bottom inset of the view in device independent pixels. This
   * can be used to set the bottom offset of the MapView when it is covered by
   * another UI element.
   *
   * @return bottom inset value
   */
  public double getViewInsetBottom() {
    // Returns the stored caller value, not the native bottom inset, which also includes the
    // attribution height.
    return mBottomInset;
  }

  /**
   * The left inset of the view in device independent pixels. This
   * can be used to set the left offset of the MapView when it is covered by
   * another UI element.
   *
   * @return left inset value
   */
  public double getViewInsetLeft() {
    return mViewImpl.getViewInsets().getLeft();
  }

  /**
   * The right inset of the view in device independent pixels. This
   * can be used to set the right offset of the MapView when it is covered by
   * another UI element.
   *
   * @return right inset value
   */
  public double getViewInsetRight() {
    return mViewImpl.getViewInsets().getRight();
  }

  /**
   * The top inset of the view in device independent pixels. This
   * can be used to set the top offset of the MapView when it is covered by
   * another UI element.
   *
   * @return top inset value
   */
  public double getViewInsetTop() {
    return mViewImpl.getViewInsets().getTop();
  }

  /**
   * The currently visible area of the map.
   *
   * @return the visible area of the map.
   */
  public Polygon getVisibleArea() {
    return mViewImpl.getVisibleArea();
  }

  /**
   * Gets the wrap around mode for the map view.
   *
   * @return wrap around mode
   */
  public com.esri.arcgisruntime.mapping.view.WrapAroundMode getWrapAroundMode() {
    return mViewImpl.getWrapAroundMode();
  }

  /**
   * The property that specifies if magnifier interaction is enabled.
   *
   * @return the magnifier enabled property
   */
  @Deprecated
  public boolean isMagnifierEnabled() {
    return mInteractionOptions.isMagnifierEnabled();
  }

  /**
   * Gets the useLocationDisplayAnchor property controlling the location display anchor property.
   *
   * @return the property controlling the location display anchor property
   */
  public boolean isUseLocationDisplayAnchor() {
    return mViewImpl.isUseLocationDisplayAnchor();
  }

  /**
   * Returns whether the values of the view insets are valid with respect to the size of the MapView itself.
   *
   * @return true if the view insets are valid with respect to the MapView size, false otherwise.
   */
  public boolean isViewInsetsValid() {
    return mViewImpl.isViewInsetsValid();
  }

  /**
   * Converts a map point to a point on the screen.
   *
   * @param mapPoint a map point
   * @return the corresponding screen point
   */
  public android.graphics.Point locationToScreen(com.esri.arcgisruntime.geometry.Point mapPoint) {
    ArgumentChecks.checkNotNull(mapPoint, "mapPoint");
    double[] results = mViewImpl.locationToScreen(mapPoint);
    // Null is returned when the native conversion gives no two-element result. Fractional screen
    // coordinates are truncated toward zero by the int casts.
    if ((results != null) && (results.length == 2)) {
      int screenX = (int)results[0];
      int screenY = (int)results[1];
      return new android.graphics.Point(screenX, screenY);
    }
    return null;
  }

  /**
   * Turns on the logging of frame rate calculations to the textview supplied.
   * This method can safely be called repetitively with different text views or null to disable the
   * logging
   *
   * @param textView that displays the information
   */
  public void logFrameRate(TextView textView) {
    // Resets the frame counter so a new view starts a fresh batch; passing null stops the text
    // updates.
    mFrameRateFrameCounter = 0;
    mFrameRateLogView = textView;
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {

    int count = getChildCount();

    for (int i = 0; i < count; i++) {

      View child = getChildAt(i);

      if (child.getVisibility() != GONE) {

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = left + child.getMeasuredWidth();
        int bottom = top + child.getMeasuredHeight();

        // Every visible child is placed at the top-left padding corner at its measured size, so
        // children overlap.
        child.layout(left, top, right, bottom);
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    int count = getChildCount();
    int maxWidth = 0;
    // These stay zero because child sizes are never added, so the measured size is decided by the
    // measure specs and the padding alone.
    int maxHeight = 0;

    for (int i = 0; i < count; i++) {

      View child = getChildAt(i);

      if (child.getVisibility() != GONE) {
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
      }
    }

    // Account for padding
    maxWidth += getPaddingLeft() + getPaddingRight();
    maxHeight += getPaddingTop() + getPaddingBottom();

    // Account for the view's requirements and
    // the parent's requirements
    int width = resolveSize(maxWidth, widthMeasureSpec);
    int height = resolveSize(maxHeight, heightMeasureSpec);
    setMeasuredDimension(width, height);
  }

  /**
   * Invoked when a {@link MotionEvent} is dispatched to this view.
   *
   * @param motionEvent the motion event to handle.
   * @return boolean result.
   */
  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {

    // Delegate to the on touch listener
    return mOnTouchListener.onTouch(this, motionEvent);
  }

  @Override
  public void pause() {
    mRenderer.pause();
  }

  /**
   * Removes a {@link MapRotationChangedListener} from the map view that was
   * previously registered. {@link MapRotationChangedEvent}s are raised when
   * the map view's rotation changes.
   * 
   * Returns <code>false</code> if the supplied listener is not currently registered
   * to receive rotation changed events.
   * 
   * @param listener the {@link MapRotationChangedListener} to remove
   * @return <code>true</code> if the listener was removed successfully,
   * <code>false</code> otherwise
   */
  public boolean removeMapRotationChangedListener(MapRotationChangedListener listener) {
    return mViewImpl.removeMapRotationChangedListener(listener);
  }

  /**
   * Removes a {@link MapScaleChangedListener} from the map view that was previously registered.
   * {@link MapScaleChangedEvent}s are raised when the map view's scale changes.
   * 
   * Returns <code>false</code> if the supplied listener is not currently registered
   * to receive scale changed events.
   * 
   * @param listener the {@link MapScaleChangedListener} to remove
   * @return <code>true</code> if the listener was removed successfully
   * <code>false</code> otherwise
   */
  public boolean removeMapScaleChangedListener(MapScaleChangedListener listener) {
    return mViewImpl.removeMapScaleChangedListener(listener);
  }

  @Override
  public void resume() {
    // The texture view is passed so the renderer can reattach to its surface on resume.
    mRenderer.resume(mTextureView);
  }

  /**
   * Rotates the map by the angle set in degrees (with 0 being north) around
   * the given screen point.
   *
   * @param angle the rotation angle in degrees
   * @param x the x coordinate of the rotation center
   * @param y the y coordinate of the rotation center
   */
  public void rotate(double angle, double x, double y) {

    if (canRotate()) {
      mViewImpl.rotate(angle, new double[] { x, y });
    }
  }

  /**
   * Converts a point on the screen to a map point.
   *
   * @param screenPoint a screen point
   * @return the corresponding geometry
   */
  public com.esri.arcgisruntime.geometry.Point screenToLocation(android.graphics.Point screenPoint) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    return mViewImpl.screenToLocation(new double[] {screenPoint.x, screenPoint.y});
  }

  public void setBackgroundGrid(BackgroundGrid grid) {
    mViewImpl.setBackgroundGrid(grid);
  }

  @Deprecated
  public void setCanMagnifierPanMap(boolean canMagnifierPanMap) {
    mInteractionOptions.setCanMagnifierPanMap(canMagnifierPanMap);
  }

  public void setGrid(Grid grid) {
    mViewImpl.setGrid(grid);
  }

  /**
   * Sets the interaction options to control which interactions are allowed
   * and which ones are disabled.
   *
   * @param interactionOptions the new interaction options
   */
  public void setInteractionOptions(InteractionOptions interactionOptions) {

    if (interactionOptions == null) {
      // Null resets the options to new defaults instead of leaving them null, which the can*
      // checks would not survive.
      mInteractionOptions = new InteractionOptions(this);
    } else {
      mInteractionOptions = interactionOptions;
    }
  }

  /**
   * Enables/disables the IsInteracting property by setting it to start (true) or end (false).
   */
  public void setIsInteracting(boolean start) {
    mViewImpl.setIsInteracting(start);
  }

  @Override
  public void setLabeling(ViewLabelProperties viewLabelProperties) {
    super.setLabeling(viewLabelProperties);
  }

  @Deprecated
  public void setMagnifierEnabled(boolean magnifierEnabled) {
    mInteractionOptions.setMagnifierEnabled(magnifierEnabled);
  }

  /**
   * Sets the map to be displayed in this MapView.
   */
  public void setMap(ArcGISMap map) {
    mViewImpl.setMap(map);
  }

  @Override
  public void setOnTouchListener(android.view.View.OnTouchListener onTouchListener) {
    // Null is rejected because onTouchEvent calls the listener without a null check.
    ArgumentChecks.checkNotNull(onTouchListener, "onTouchListener");
    mOnTouchListener = onTouchListener;
  }

  /**
   * Sets the map's Sketch Editor. This gives the Sketch Editor access to the MapView.
   * Passing null removes the current Sketch Editor.
   */
  public void setSketchEditor(SketchEditor sketchEditor) {

    // If an existing Sketch Editor was previously set - stop it
    if (mSketchEditor != null) {

      // Stop the existing Sketch Editor
      mSketchEditor.stop();

      // Remove the Sketch Editor from the MapView
      mSketchEditor.initialize(null, null);
      mSketchEditor = null;
    }

    // Set Sketch Editor if provided
    if (sketchEditor != null) {

      // Add the new SketchEditor and set to the MapView
      mSketchEditor = sketchEditor;
      mSketchEditor.initialize(this, mViewImpl);
    }
  }

  /**
   * Sets the top, left, bottom and right edge insets of the view. Changing
   * these insets is reflected by the values returned by {@link #getVisibleArea()}.
   *
   * @param left the left edge inset value in device independent pixels
   * @param top the top edge inset value in device independent pixels
   * @param right the right edge inset value in device independent pixels
   * @param bottom the bottom edge inset value in device independent pixels
   */
  public void setViewInsets(double left, double top, double right, double bottom) {
    mBottomInset = bottom;
    // The native bottom inset includes the attribution text height so content is not hidden under
    // the banner; the getter still reports the caller's value.
    mViewImpl.setViewInsets(left, top, right, bottom + getHeightOfAttributionTextView());
    setBannerPadding(left, top, right, bottom);
  }

  /**
   * This starts the process of drawing the map to be viewed from the supplied
   * viewpoint.
   *
   * @param viewpoint the viewpoint used to set which area of the world the map
   * should be displayed from
   * @param duration the duration in seconds of the operation
   * @param animationCurve the animation curve transition used in the operation
   */
  public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float duration,
    AnimationCurve animationCurve) {
    return mViewImpl.setViewpointAsync(viewpoint, duration, animationCurve);
  }

  /**
   * Sets the viewpoint to the camera defined by the given center Point.  The scale does not change.
   *
   * @param centerPoint the location to where to center the view to
   */
  public ListenableFuture<Boolean> setViewpointCenterAsync(Point centerPoint) {
    return mViewImpl.setViewpointCenterAsync(centerPoint);
  }

  /**
   * Sets the viewpoint to the camera defined by the given center Point and scale.
   *
   * @param centerPoint the location to where to center the view to
   * @param scale the new scale of the view
   */
  public ListenableFuture<Boolean> setViewpointCenterAsync(Point centerPoint, double scale) {
    return mViewImpl.setViewpointCenterAndScaleAsync(centerPoint, scale);
  }

  /**
   * This method sets the map's rotation to the supplied angle. North is 0.
   *
   * @param angleDegrees the angle in degrees from north (0 or 360) to the
   * right.
   */
  public ListenableFuture<Boolean> setViewpointRotationAsync(double angleDegrees) {
    return mViewImpl.setViewpointRotationAsync(angleDegrees);
  }

  /**
   * This method sets the geometry to be extended to the window bounds.
   *
   * @param geometry geometry to be seen in Viewpoint
   * @return a boolean representing if the geometry is correctly seen in the viewpoint
   */
  public ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry geometry) {
    return mViewImpl.setViewpointGeometryAsync(geometry);
  }

  /**
   * This method sets the geometry to be extended to the window bounds with a given padding.
   *
   * @param geometry geometry to be seen in Viewpoint
   * @param padding padding to extend the geometry away from the window bounds
   * @return a boolean representing if the geometry is correctly seen in the viewpoint
   */
  public ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry geometry, double padding) {
    return mViewImpl.setViewpointGeometryWithPaddingAsync(geometry, padding);
  }

  /**
   * Returns the {@link ListenableFuture} Boolean object.
   *
   * @param scale scale to be set to viewpoint
   * @return the {@link ListenableFuture} Boolean object.
   */
  public ListenableFuture<Boolean> setViewpointScaleAsync(double scale) {
    return mViewImpl.setViewpointScaleAsync(scale);
  }

  /**
   * Sets the wrap around mode for the map view.
   *
   * @param mode sets the wrap around mode for the map view
   */
  public void setWrapAroundMode(WrapAroundMode mode) {
    mViewImpl.setWrapAroundMode(mode);
  }

  @Deprecated
  public void setZOrderMediaOverlay(boolean isMediaOverlay) {
    // Has no effect.
  }

  public void zoomInAnimated(double x, double y) {

    if (canZoom()) {
      mViewImpl.zoomInAnimated(new double[] { x, y });
    }
  }

  public void zoomOutAnimated(double x, double y) {

    if (canZoom()) {
      mViewImpl.zoomOutAnimated(new double[] { x, y });
    }
  }

  public void zoomToScale(final double scale, double x, double y) {

    if (canZoom()) {
      // The zoom methods take the screen point as an {x, y} pair and do nothing when zooming is
      // not allowed.
      mViewImpl.zoomToScale(scale, new double[] { x, y });
    }
  }

  public boolean moveMagnifier(double[] screenPoint, boolean toTarget) {

    boolean isMagnifierPossible = canUseMagnifier();
    if (isMagnifierPossible) {

      if (toTarget) {
        mViewImpl.moveMagnifierToTarget(screenPoint);
      } else {
        mViewImpl.moveMagnifier(screenPoint);
      }
    }
    // Reports whether the magnifier could be used, even though no move is made when it cannot.
    return isMagnifierPossible;
  }

  private byte[] bitmapToBytes(final Bitmap bitmap) {

    // The buffer is sized to the bitmap's byte count, so the copy fills it exactly in the bitmap's
    // own pixel format.
    ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
    bitmap.copyPixelsToBuffer(byteBuffer);

    return byteBuffer.array();
  }

  private int getHeightOfAttributionTextView() {
    if (isAttributionTextVisible()) {
      TextView attributionTV = findViewById(R.id.mapview_esribanner_attribution_text);
      int offsetHeight = attributionTV.getHeight();
      Resources mResources = getContext().getResources();
      DisplayMetrics mDisplayMetrics = mResources.getDisplayMetrics();
      float mDpi = mDisplayMetrics.density;
      // The height is converted from pixels to density-independent pixels to match the units of
      // the view insets.
      return SymbolImageHelper.pxToDp(mDpi, offsetHeight);
    }
    return 0;
  }

  public void initMagnifier(Context context) {
    BitmapDrawable maskDrawable = SymbolImageHelper.getBitmapDrawable(context, R.drawable.arcgisruntime_mapview_magnifier_mask);
    BitmapDrawable magnifierDrawable = SymbolImageHelper.getBitmapDrawable(context,
      R.drawable.arcgisruntime_mapview_magnifier);
    // The mask drawable is used without a null check, while the magnifier drawable is checked, so
    // images are only set when both bitmaps are present.
    mMagnifierWidth = maskDrawable.getBitmap().getWidth();
    if (magnifierDrawable != null) {
      CoreImage maskImage = new CoreImage(maskDrawable.getBitmap().getWidth(), maskDrawable.getBitmap().getHeight(),
        bitmapToBytes(maskDrawable.getBitmap()));
      CoreImage magnifierImage = new CoreImage(magnifierDrawable.getBitmap().getWidth(), magnifierDrawable.getBitmap().getHeight(),
        bitmapToBytes(magnifierDrawable.getBitmap()));
      mViewImpl.setMagnifierImages(maskImage, magnifierImage);
    }
    // Magnifier panning starts off, matching the default of InteractionOptions.
    mViewImpl.setCanMagnifierPanMap(false);
  }

  private void onAttributionLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    TextView tv = this.findViewById(R.id.mapview_esribanner_attribution_text);
    // The bottom inset is only adjusted while the attribution fits on one line; the inset stays as
    // last set otherwise.
    if (tv != null && tv.getLineCount() == 1) {
      int heightOfAttributionTextView = getHeightOfAttributionTextView();
      mViewImpl.setViewInsets(getViewInsetLeft(), getViewInsetTop(), getViewInsetRight(), mBottomInset + heightOfAttributionTextView);
    }
  }

  private void requestDraw() {
    mRenderer.draw();
  }

  private void setBannerPadding(double left, double top, double right, double bottom) {
    View banner = findViewById(R.id.mapview_esribanner_layout);
    if (banner != null) {
      // Padding is only changed when the insets fit within the view, and the banner never gets top
      // padding.
      if (mViewImpl.isViewInsetsValid()) {
        DisplayMetrics displayMetrics = SymbolImageHelper.getDisplayMetrics(getContext());
        float density = displayMetrics.density;
        int pxLeft = SymbolImageHelper.dpToPx(density, left);
        int pxRight = SymbolImageHelper.dpToPx(density, right);

        // no top padding
        int pxTop = 0;
        int pxBottom = SymbolImageHelper.dpToPx(density, bottom);
        banner.setPadding(pxLeft, pxTop, pxRight, pxBottom);
      }
    }
  }
}
