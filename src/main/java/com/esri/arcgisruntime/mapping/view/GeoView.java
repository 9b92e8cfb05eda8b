package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreDevice;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.mapping.view.GeoViewBase;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConversions;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.SelectionProperties;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base view for displaying geographic content.
 */
public abstract class GeoView extends ViewGroup {

  private final AtomicBoolean mHasValidSize = new AtomicBoolean(false);
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected GeoViewBase mGeoViewImpl;

  public GeoView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The layout editor has no native runtime, so no implementation is created there.
    if (isInEditMode()) {
      mGeoViewImpl = null;
    }
  }

  /**
   * Shared body of the add and remove attribution layout listener methods. The attribution
   * TextView only exists after initAttributionBanner has inflated the banner.
   */
  private void setAttributionLayoutListener(OnLayoutChangeListener listener, boolean add) {
    ArgumentChecks.checkNotNull(listener, "layoutChangeListener");

    TextView attributionTextView = findViewById(R.id.mapview_esribanner_attribution_text);

    if (add) {
      attributionTextView.addOnLayoutChangeListener(listener);
    } else {
      attributionTextView.removeOnLayoutChangeListener(listener);
    }
  }

  /**
   * Adds a listener for attribution text changed events.
   *
   * @param listener attribution text changed listener to add
   */
  public void addAttributionTextChangedListener(AttributionTextChangedListener listener) {
    mGeoViewImpl.addAttributionTextChangedListener(listener);
  }

  /**
   * Adds a listener for layout changes of the attribution view.
   *
   * @param listener OnLayoutChangeListener to add
   */
  public void addAttributionViewLayoutChangeListener(OnLayoutChangeListener listener) {
    setAttributionLayoutListener(listener, true);
  }

  /**
   * Adds a listener for draw status changed events.
   *
   * @param listener draw status changed listener to add
   */
  public void addDrawStatusChangedListener(DrawStatusChangedListener listener) {
    mGeoViewImpl.addDrawStatusChangedListener(listener);
  }

  /**
   * Adds a listener for layer view state changed events.
   *
   * @param listener layer view state changed listener to add
   */
  public void addLayerViewStateChangedListener(LayerViewStateChangedListener listener) {
    mGeoViewImpl.addLayerViewStateChangedListener(listener);
  }

  /**
   * Adds a listener for navigation changed events.
   *
   * @param listener navigation changed listener to add
   */
  public void addNavigationChangedListener(NavigationChangedListener listener) {
    mGeoViewImpl.addNavigationChangedListener(listener);
  }

  /**
   * Adds a listener for spatial reference changed events.
   *
   * @param listener spatial reference changed listener to be added
   */
  public void addSpatialReferenceChangedListener(SpatialReferenceChangedListener listener) {
    mGeoViewImpl.addSpatialReferenceChangedListener(listener);
  }

  /**
   * Adds a listener for time extent changed events.
   *
   * @param listener time extent changed listener to add
   */
  public void addTimeExtentChangedListener(TimeExtentChangedListener listener) {
    mGeoViewImpl.addTimeExtentChangedListener(listener);
  }

  /**
   * Adds a listener for viewpoint changed events.
   *
   * @param listener the listener to add
   */
  public void addViewpointChangedListener(ViewpointChangedListener listener) {
    mGeoViewImpl.addViewpointChangedListener(listener);
  }

  /**
   * Minimizes the attribution text bar.
   */
  public void collapseAttributionBar() {
    TextView attributionLabel = findViewById(R.id.mapview_esribanner_attribution_text);
    if (attributionLabel != null) {
      attributionLabel.setSingleLine(true);
    }
  }

  public abstract CoreGeoView createCoreView(Context context);

  public abstract void dispose();

  /**
   * Creates a new image containing the screen content of the view.
   *
   * @return a ListenableFuture that completes with the bitmap image
   */
  public ListenableFuture<Bitmap> exportImageAsync() {
    // The core task's result element carries an image. It is converted to an RGBA Bitmap and the
    // native image is disposed in finally, even if the conversion throws.
    return new ConvertingFuture<Bitmap>(mGeoViewImpl.getCoreTask()) {
      @Override
      public Bitmap convert(CoreElement input) {
        CoreImage coreImage = input.getImage();
        try {
          return CoreConversions.toBitmap(coreImage, CoreConversions.ColorOrder.RGBA);
        } finally {
          coreImage.dispose();
        }
      }
    };
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of GeoView.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Returns the attribution text of the displayed content.
   *
   * @return overall attribution text
   */
  public String getAttributionText() {
    return mGeoViewImpl.getAttributionText();
  }

  /**
   * Gets the current viewpoint of the specified viewpoint type.
   *
   * @param type {@link Viewpoint.Type}
   * @return {@link Viewpoint}
   */
  public Viewpoint getCurrentViewpoint(Viewpoint.Type type) {
    return mGeoViewImpl.getViewpoint(type);
  }

  /**
   * Returns the draw status of the {@link GeoView}.
   *
   * @return draw status
   */
  public DrawStatus getDrawStatus() {
    return mGeoViewImpl.getDrawStatus();
  }

  /**
   * Returns the list of graphics overlays displayed on the GeoView.
   *
   * @return the graphics overlay collection
   */
  public ListenableList<GraphicsOverlay> getGraphicsOverlays() {
    return mGeoViewImpl.getGraphicsOverlays();
  }

  /**
   * Returns the label properties of the view.
   *
   * @return View label properties
   */
  public ViewLabelProperties getLabeling() {
    return mGeoViewImpl.getViewLabelProperties();
  }

  /**
   * Gets the view status for a layer.
   *
   * @param layer the layer to get view status
   * @return set of view statuses
   */
  @Deprecated
  public EnumSet<LayerViewStatus> getLayerViewState(Layer layer) {
    return mGeoViewImpl.getLayerViewStatus(layer);
  }

  /**
   * Get the properties for selected features.
   *
   * @return selection properties
   */
  public SelectionProperties getSelectionProperties() {
    return mGeoViewImpl.getSelectionProperties();
  }

  /**
   * Gets the spatial reference associated with the GeoView.
   *
   * @return Geoview's spatial reference
   */
  public abstract SpatialReference getSpatialReference();

  /**
   * Returns the time extent to filter the view.
   *
   * @return the Geoview's time extent
   */
  public TimeExtent getTimeExtent() {
    return mGeoViewImpl.getTimeExtent();
  }

  /**
   * Returns a {@link LayerViewState} object for the layer.
   *
   * @param layer the layer to get view state for
   * @return the layer's view state object
   */
  public LayerViewState getViewStateForLayer(Layer layer) {
    // The layer must be non-null. Other identify and state methods check only the screen point.
    ArgumentChecks.checkNotNull(layer, "layer");
    return mGeoViewImpl.getLayerViewState(layer);
  }

  /**
   * Initializes and adds an attribution banner to the {@link GeoView}.
   *
   * @param context the context
   */
  public void initAttributionBanner(final Context context) {
    ArgumentChecks.checkNotNull(context, "context");

    // initialize the banner, from arcgisruntime_mapview_esribanner_layout.xml
    View esriBannerLayout = LayoutInflater.from(context)
        .inflate(R.layout.arcgisruntime_mapview_esribanner_layout, this, true);

    // add logo text
    final TextView logoTextView = esriBannerLayout.findViewById(R.id.mapview_esribanner_logotext);
    // LinkMovementMethod makes links in the logo string clickable.
    logoTextView.setMovementMethod(LinkMovementMethod.getInstance());
    logoTextView.setText(getResources().getText(R.string.arcgisruntime_mapview_logo_string));

    // add attribution text
    TextView attributionTextView = esriBannerLayout
        .findViewById(R.id.mapview_esribanner_attribution_text);
    attributionTextView.setEllipsize(TextUtils.TruncateAt.END);
    attributionTextView.setSingleLine(true);

    // toggle between a single line and the full attribution text on click
    attributionTextView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        TextView attributionTextView = findViewById(R.id.mapview_esribanner_container)
            .findViewById(R.id.mapview_esribanner_attribution_text);
        // Clicking toggles between one line and full text. One visible line switches to
        // multi-line, anything else collapses back.
        attributionTextView.setSingleLine(attributionTextView.getLineCount() != 1);
      }
    });

    // add listener to update banner content when attribution text changes
    addAttributionTextChangedListener(new AttributionTextChangedListener() {
      @Override
      public void attributionTextChanged(final AttributionTextChangedEvent event) {

        final TextView attributionTextView = findViewById(R.id.mapview_esribanner_container)
            .findViewById(R.id.mapview_esribanner_attribution_text);
        attributionTextView.setText(event.getAttributionText());
      }
    });
  }

  /**
   * Indicates whether the attribution text is visible.
   *
   * @return true if the attribution text is visible, false otherwise
   */
  public boolean isAttributionTextVisible() {
    return mGeoViewImpl.isAnimating();
  }

  /**
   * Get a flag indicating if the view is currently navigating.
   *
   * @return true if the view is currently navigating, false otherwise
   */
  public boolean isNavigating() {
    return mGeoViewImpl.isLoaded();
  }

  public boolean isWrapAroundEnabled() {
    return mGeoViewImpl.isNavigating();
  }

  public abstract void pause();

  /**
   * Identifies which graphics overlays a single screen point intersects.
   *
   * @param screenPoint      the screen location being tapped
   * @param tolerance        the number of pixels to search around the provided location
   * @param returnPopupsOnly flag to determine if only graphics with attached popups should be
   *                         returned
   * @param maximumResults   the maximum number of graphics returned per graphics overlay
   * @return the identify graphics overlay results
   */
  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(
      Point screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    return mGeoViewImpl
        .identifyGraphicsOverlays(new double[]{screenPoint.x, screenPoint.y}, tolerance,
            returnPopupsOnly, maximumResults);
  }

  /**
   * Identifies which graphics overlays a single screen point intersects.
   *
   * @param screenPoint      the screen location being tapped
   * @param tolerance        the number of pixels to search around the provided location
   * @param returnPopupsOnly flag to determine if only graphics with attached popups should be
   *                         returned
   * @return the identify graphics overlay results
   */
  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(
      Point screenPoint, double tolerance, boolean returnPopupsOnly) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    return mGeoViewImpl
        .identifyGraphicsOverlays(new double[]{screenPoint.x, screenPoint.y}, tolerance,
            returnPopupsOnly);
  }

  /**
   * Identifies a graphics overlay.
   *
   * @param graphicsOverlay  the graphics overlay being identified
   * @param screenPoint      the screen location being tapped
   * @param tolerance        the number of pixels to search around the provided location to
   *                         identify
   * @param returnPopupsOnly flag to determine if only graphics with attached popups should be
   *                         returned
   * @param maximumResults   the maximum number of graphics returned inside the
   *                         IdentifyGraphicsOverlayResult
   * @return the identify graphics overlay result
   * @see #identifyGraphicsOverlayAsync(GraphicsOverlay, Point, double, boolean)
   */
  public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(
      GraphicsOverlay graphicsOverlay, Point screenPoint, double tolerance, boolean returnPopupsOnly,
      int maximumResults) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    return mGeoViewImpl
        .identifyGraphicsOverlay(graphicsOverlay, new double[]{screenPoint.x, screenPoint.y},
            tolerance, returnPopupsOnly, maximumResults);
  }

  /**
   * Identifies a graphics overlay.
   *
   * @param graphicsOverlay  the graphics overlay being identified
   * @param screenPoint      the screen location being tapped
   * @param tolerance        the number of pixels to search around the provided location to
   *                         identify
   * @param returnPopupsOnly flag to determine if only graphics with attached popups should be
   *                         returned
   * @return the identify graphics overlay result
   */
  public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(
      GraphicsOverlay graphicsOverlay, Point screenPoint, double tolerance,
      boolean returnPopupsOnly) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    return mGeoViewImpl
        .identifyGraphicsOverlay(graphicsOverlay, new double[]{screenPoint.x, screenPoint.y},
            tolerance, returnPopupsOnly);
  }

  /**
   * Identifies an individual {@link Layer}.
   *
   * @param layer            the layer to identify
   * @param screenPoint      the screen location being tapped
   * @param tolerance        the number of pixels to search around the provided location to
   *                         identify
   * @param returnPopupsOnly flag to determine if only geoElements with attached popups should be
   *                         returned
   * @param maxResults       the maximum number of geoelements returned inside the
   *                         IdentifyLayerResult
   * @return the identify layer result
   * @see #identifyLayerAsync(Layer, Point, double, boolean)
   */
  public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(
      Layer layer, Point screenPoint,
      double tolerance,
      boolean returnPopupsOnly,
      int maxResults) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    return mGeoViewImpl
        .identifyLayer(layer, new double[]{screenPoint.x, screenPoint.y}, tolerance, returnPopupsOnly,
            maxResults);
  }

  /**
   * Identifies an individual {@link Layer}.
   *
   * @param layer            the layer to identify
   * @param screenPoint      the screen location being tapped
   * @param tolerance        the number of pixels to search around the provided location to
   *                         identify
   * @param returnPopupsOnly flag to determine if only geoelements with attached popups should be
   *                         returned
   * @return the identify layer result
   * @see #identifyLayerAsync(Layer, Point, double, boolean, int)
   */
  public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(
      Layer layer, Point screenPoint,
      double tolerance,
      boolean returnPopupsOnly) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    return mGeoViewImpl
        .identifyLayer(layer, new double[]{screenPoint.x, screenPoint.y}, tolerance, returnPopupsOnly);
  }

  /**
   * Identifies layers in the current {@link GeoView} around the given screen point.
   *
   * @param screenPoint      the screen location being tapped
   * @param tolerance        the number of pixels around the provided location to search for
   *                         content
   * @param returnPopupsOnly flag to only return content with popups defined, if true
   * @param maxResults       the maximum number of geoElements returned for each layer
   * @return the identify layer results
   * @see #identifyLayersAsync(Point, double, boolean)
   */
  public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(
      Point screenPoint, double tolerance,
      boolean returnPopupsOnly,
      int maxResults) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    return mGeoViewImpl
        .identifyLayers(new double[]{screenPoint.x, screenPoint.y}, tolerance, returnPopupsOnly,
            maxResults);
  }

  /**
   * Identifies layers in the current {@link GeoView} around the given screen point.
   *
   * @param screenPoint      the screen location being tapped
   * @param tolerance        the number of pixels around the provided location to search for
   *                         content
   * @param returnPopupsOnly flag to only return content with popups defined, if true
   * @return the identify layer results
   * @see #identifyLayersAsync(Point, double, boolean, int)
   */
  public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(
      Point screenPoint, double tolerance,
      boolean returnPopupsOnly) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    return mGeoViewImpl
        .identifyLayers(new double[]{screenPoint.x, screenPoint.y}, tolerance, returnPopupsOnly);
  }

  /**
   * Removes an existing listener for attribution text changed events.
   *
   * @param listener attribution text changed listener to remove
   * @return true if removed, false if not found
   */
  public boolean removeAttributionTextChangedListener(AttributionTextChangedListener listener) {
    return mGeoViewImpl.removeAttributionTextChangedListener(listener);
  }

  /**
   * Removes a listener for layout changes of the attribution view.
   *
   * @param listener OnLayoutChangeListener to remove
   */
  public void removeAttributionViewLayoutChangeListener(OnLayoutChangeListener listener) {
    setAttributionLayoutListener(listener, false);
  }

  /**
   * Removes an existing draw status changed listener.
   *
   * @param listener draw status changed listener to remove
   * @return true if removed, false if not found
   */
  public boolean removeDrawStatusChangedListener(DrawStatusChangedListener listener) {
    return mGeoViewImpl.removeDrawStatusChangedListener(listener);
  }

  /**
   * Removes an existing layer view state changed listener.
   *
   * @param listener layer view state changed listener to remove
   * @return true if removed, false if not found
   */
  public boolean removeLayerViewStateChangedListener(LayerViewStateChangedListener listener) {
    return mGeoViewImpl.removeLayerViewStateChangedListener(listener);
  }

  /**
   * Removes an existing listener for navigation changed events.
   *
   * @param listener navigation changed listener to remove
   * @return true if removed, false if not found
   */
  public boolean removeNavigationChangedListener(NavigationChangedListener listener) {
    return mGeoViewImpl.removeNavigationChangedListener(listener);
  }

  /**
   * Removes an existing spatial reference changed listener.
   *
   * @param listener spatial reference changed listener to remove
   * @return true if removed, false if not found
   */
  public boolean removeSpatialReferenceChangedListener(SpatialReferenceChangedListener listener) {
    return mGeoViewImpl.removeSpatialReferenceChangedListener(listener);
  }

  /**
   * Removes an existing time extent changed listener.
   *
   * @param listener time extent changed listener to remove
   * @return true if removed, false if not found
   */
  public boolean removeTimeExtentChangedListener(TimeExtentChangedListener listener) {
    return mGeoViewImpl.removeTimeExtentChangedListener(listener);
  }

  /**
   * Removes an existing listener for viewpoint changed events.
   *
   * @param listener viewpoint changed listener to remove
   * @return true if removed, false if not found
   */
  public boolean removeViewpointChangedListener(ViewpointChangedListener listener) {
    return mGeoViewImpl.removeViewpointChangedListener(listener);
  }

  /**
   * Resumes this view after it was paused.
   */
  public abstract void resume();

  /**
   * Sets the attribution bar as visible or invisible. The attribution text is collapsed to a
   * single line afterwards.
   *
   * @param visible a flag to show or hide the attribution bar
   */
  public void setAttributionTextVisible(boolean visible) {

    mGeoViewImpl.setInteractionEnabled(visible);

    // Does nothing more if the banner was never inflated.
    View attributionView = findViewById(R.id.mapview_esribanner_layout);
    if (attributionView == null) {
      return;
    }
    if (visible) {
      if (attributionView.getVisibility() != VISIBLE) {
        attributionView.setVisibility(VISIBLE);
      }
    } else {
      if (attributionView.getVisibility() != INVISIBLE) {
        attributionView.setVisibility(INVISIBLE);
      }
    }
    TextView attributionText = attributionView.findViewById(R.id.mapview_esribanner_attribution_text);
    if (attributionText != null) {
      attributionText.setSingleLine(true);
    }
  }

  /**
   * Changes the current view to the given bookmark.
   *
   * @param bookmark the bookmark to apply
   * @return a ListenableFuture with the result of the change
   */
  public ListenableFuture<Boolean> setBookmarkAsync(Bookmark bookmark) {
    return mGeoViewImpl.setBookmarkAsync(bookmark);
  }

  /**
   * Sets how automatic labels are managed in the view.
   *
   * @param viewLabelProperties View labeling properties
   * @see ViewLabelProperties
   */
  public void setLabeling(ViewLabelProperties viewLabelProperties) {
    mGeoViewImpl.setViewLabelProperties(viewLabelProperties);
  }

  /**
   * Sets a time extent to filter this view.
   *
   * @param newExtent time extent
   */
  public void setTimeExtent(TimeExtent newExtent) {
    mGeoViewImpl.setTimeExtent(newExtent);
  }

  /**
   * Changes the current view according to the supplied Viewpoint.
   *
   * @param viewpoint viewpoint to apply
   */
  public void setViewpoint(Viewpoint viewpoint) {
    mGeoViewImpl.setViewpoint(viewpoint);
  }

  /**
   * Changes the current view according to the supplied Viewpoint.
   *
   * @param viewpoint viewpoint to apply
   * @return a ListenableFuture with the result of the change
   */
  public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
    return mGeoViewImpl.setViewpointAsync(viewpoint);
  }

  /**
   * Changes the current view according to the supplied Viewpoint over the given duration.
   *
   * @param viewpoint viewpoint to apply
   * @param duration  duration of the change
   * @return a ListenableFuture with the result of the change
   */
  public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float duration) {
    return mGeoViewImpl.setViewpointAsync(viewpoint, duration);
  }

  /**
   * Per-view gesture settings. The enabled and flick flags are held here. The zoom factor is read
   * from and written to the view's impl.
   */
  public static abstract class InteractionOptions {
    private final GeoView mGeoView;
    private boolean mIsEnabled = true;
    private boolean mIsFlickEnabled = true;

    public InteractionOptions(GeoView geoView) {
      ArgumentChecks.checkNotNull(geoView, "geoView");
      mGeoView = geoView;
    }

    /**
     * Returns the zoom factor.
     *
     * @return double
     */
    public double getZoomFactor() {
      return mGeoView.mGeoViewImpl.getZoomFactor();
    }

    /**
     * Indicates whether this GeoView can be interacted with.
     *
     * @return whether this GeoView can be interacted with.
     * @see #setEnabled(boolean)
     */
    public boolean isEnabled() {
      return mIsEnabled;
    }

    /**
     * Returns a value indicating whether the flick gesture is enabled.
     *
     * @return true if flick gesture is enabled, false otherwise
     * @see #setFlickEnabled(boolean)
     */
    public boolean isFlickEnabled() {
      return mIsFlickEnabled;
    }

    /**
     * Specifies whether this GeoView can be interacted with.
     *
     * @see #isEnabled()
     */
    public void setEnabled(boolean enabled) {
      mIsEnabled = enabled;
    }

    /**
     * Sets a value indicating whether the flick gesture is enabled.
     *
     * @param isFlickEnabled value indicating whether the flick gesture is enabled
     * @see #isFlickEnabled()
     */
    public void setFlickEnabled(boolean isFlickEnabled) {
      mIsFlickEnabled = isFlickEnabled;
    }

    /**
     * Sets the zoom factor.
     *
     * @param zoomFactor the new zoom factor
     */
    public void setZoomFactor(double zoomFactor) {
      mGeoView.mGeoViewImpl.setZoomFactor(zoomFactor);
    }

  }

  /**
   * Thread with its own looper that renders the GeoView into a TextureView surface using EGL,
   * driven by Choreographer frame callbacks.
   * */
  public static final class RenderingThread extends Thread implements TextureView.SurfaceTextureListener, Choreographer.FrameCallback {

    private final GeoView mGeoView;

    private volatile Handler mHandler;

    private SurfaceTexture mSurfaceTexture;
    private EGLDisplay mEglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLSurface mEglSurface;
    private EGLConfig[] mConfigs = new EGLConfig[1];
    private EGLContext mEglContext;

    private CoreDevice mCoreDevice;
    private final CountDownLatch mWaitUntilReadyLatch = new CountDownLatch(1);

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    private final AtomicBoolean mInitialised = new AtomicBoolean(false);
    private final AtomicBoolean mIsPausedByUser = new AtomicBoolean(false);
    private final AtomicBoolean mIsPulsing = new AtomicBoolean(false);

    public RenderingThread(GeoView geoView) {
      mGeoView = geoView;
      setName("Rendering thread");
    }

    public static void startPulseFor(RenderingThread renderingThread) {
      renderingThread.startPulse();
    }

    public static void stopPulseFor(RenderingThread renderingThread) {
      renderingThread.stopPulse();
    }

    public static void drawFor(RenderingThread renderingThread) {
      renderingThread.drawNow();
    }

    public static void renderPulseFor(RenderingThread renderingThread) {
      renderingThread.renderPulse();
    }

    /**
     * Runs on the rendering thread's looper, so the Choreographer here is that thread's instance,
     * and frame callbacks arrive on this thread.
     */
    private void startPulse() {
      if (canPulse()) {
        Log.i("TextureView", "Starting pulse");
        Choreographer.getInstance().postFrameCallback(this);
      }
    }

    /**
     * Must run on the same thread as startPulse, because Choreographer.getInstance() is per looper
     * thread.
     */
    private void stopPulse() {
      Log.i("TextureView", "Stopping pulse");
      Choreographer.getInstance().removeFrameCallback(this);
    }

    private void drawNow() {
      draw();
    }

    private void renderPulse() {
      mGeoView.mGeoViewImpl.refresh();
    }

    /**
     * The compare-and-set ensures only one startPulse is posted per off-to-on transition. Repeated
     * calls while already pulsing post nothing, so Choreographer never gets the same callback
     * queued twice from here.
     */
    private void requestPulse() {
      if (mIsPulsing.compareAndSet(false, true)) {
        mHandler.post(this::startPulse);
      }
    }

    /**
     * Mirror of requestPulse. Only the on-to-off transition posts stopPulse. The flag is cleared
     * right away on the calling thread, so canPulse() turns false before the posted removal runs.
     */
    private void cancelPulse() {
      if (mIsPulsing.compareAndSet(true, false)) {
        mHandler.post(this::stopPulse);
      }
    }

    /**
     * Idempotent: only the first call cancels the pulse and posts the looper quit. quitSafely lets
     * already-queued work, such as a pending stopPulse, finish first.
     */
    public void dispose() {
      Log.i("TextureView", "dispose");
      if (mDisposed.compareAndSet(false, true)) {
        cancelPulse();
        mHandler.post(RenderingThread::quitLooper);
      }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
      if (canPulse()) {
        Choreographer.getInstance().postFrameCallback(this);
        mGeoView.mGeoViewImpl.refresh();
      }
    }

    /**
     * The context is made current on every draw, because this is where rendering happens on the
     * posted thread. addDevice lets the core render into the current surface before the buffers
     * are swapped.
     */
    public void draw() {
      EGL14.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext);
      mGeoView.mGeoViewImpl.addDevice(mCoreDevice);
      EGL14.eglSwapBuffers(mEglDisplay, mEglSurface);
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surfaceTexture, final int width, final int height) {
      Log.i("TextureView", "onSurfaceTextureAvailable");
      // EGL work must run on the rendering thread, so setup is posted rather than done on the
      // caller's thread.
      mSurfaceTexture = surfaceTexture;
      mHandler.post(() -> initSurface(surfaceTexture, width, height));
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
      Log.i("TextureView", "onSurfaceTextureDestroyed");
      if (!mDisposed.get()) {
        Log.i("TextureView", "onSurfaceTextureDestroyed without dispose");
        cancelPulse();
      }
      return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
      Log.i("TextureView", "onSurfaceTextureSizeChanged " + width + " " + height);
      cancelPulse();
      if (width > 0 && height > 0) {
        mGeoView.mGeoViewImpl.setScreenSize(width, height);
        requestPulse();
        // canPulse() is true only if requestPulse just flipped mIsPulsing and no pause or manual
        // rendering blocks it. In that case one immediate draw is posted so the resized surface is
        // not left blank until the next frame.
        if (canPulse()) {
          mHandler.post(() -> draw());
        }
      }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Only the first pause after a resume acts. The current device is saved in the impl and the
     * pulse stops. resume() reverses this through removeDevice.
     */
    public void pause() {
      if (mIsPausedByUser.compareAndSet(false, true)) {
        Log.i("TextureView", "Paused by user");
        if (mCoreDevice != null) {
          mGeoView.mGeoViewImpl.saveDevice(mCoreDevice);
        }
        cancelPulse();
      }
    }

    /**
     * Posts a single refresh without touching the pulse state. It does nothing while the
     * TextureView has no surface.
     */
    public void renderFrame(TextureView textureView) {
      if (textureView.isAvailable()) {
        mHandler.post(() -> renderPulse());
      }
    }

    /**
     * Only acts if pause() was called before. Pulsing restarts only when the TextureView already
     * has a surface. Otherwise initSurface requests it once the surface arrives.
     */
    public void resume(TextureView textureView) {
      if (mIsPausedByUser.compareAndSet(true, false)) {
        Log.i("TextureView", "Resumed by user. Texture view available: " + textureView.isAvailable());
        if (mCoreDevice != null) {
          mGeoView.mGeoViewImpl.removeDevice(mCoreDevice);
        }
        if (textureView.isAvailable()) {
          requestPulse();
        }
      }
    }

    /**
     * Must run on the rendering thread, so myLooper() is that thread's looper. It is only ever
     * posted through mHandler.
     */
    private static void quitLooper() {
      Looper.myLooper().quitSafely();
    }


    @Override
    public void run() {
      Looper.prepare();
      mHandler = new Handler();
      // The latch is counted down only after mHandler is assigned. Callers that post work must
      // call waitUntilReady() first, otherwise mHandler may still be null.
      mWaitUntilReadyLatch.countDown();
      Looper.loop();
      Log.i("TextureView","RenderingThread - Disposing started");
        // Clearing the handler right after the loop ends means any later post through mHandler
        // fails instead of queueing work that would never run.
        mHandler = null;
        // The core device is handed back to the impl before the impl is disposed, and the device
        // itself is disposed only after that. Keep this order so the impl never holds a disposed
        // device.
        if (mCoreDevice != null) {
          mGeoView.mGeoViewImpl.recycleDevice(mCoreDevice);
        }
        mGeoView.mGeoViewImpl.dispose();
        if(mCoreDevice!=null) {
          mCoreDevice.dispose();
        }

        // EGL objects exist only if initSurface got a display. The context is unbound before it is
        // destroyed.
        if (mEglDisplay != EGL14.EGL_NO_DISPLAY) {
          EGL14.eglMakeCurrent(mEglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
          EGL14.eglDestroyContext(mEglDisplay, mEglContext);
          EGL14.eglReleaseThread();
          EGL14.eglTerminate(mEglDisplay);
          EGL14.eglDestroySurface(mEglDisplay, mEglSurface);
          mEglSurface = EGL14.EGL_NO_SURFACE;
        }

        mEglDisplay = EGL14.EGL_NO_DISPLAY;
        mEglContext = EGL14.EGL_NO_CONTEXT;
      Log.i("TextureView","RenderingThread - disposed");
    }

    private void initSurface(SurfaceTexture surface, int width, int height) {
      int[] surfaceAttribs = {EGL14.EGL_NONE};

      // Only the first surface pays for full EGL setup. The display, config, context and core
      // device live until the thread exits, so a later surface only gets a new window surface
      // bound to the existing config. getAndSet makes this flag flip exactly once, even if
      // initSurface is posted twice.
      if (!mInitialised.getAndSet(true)) {
        Log.i("TextureView", "full init");
        mEglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);

        if (mEglDisplay == EGL14.EGL_NO_DISPLAY) {
          throw new IllegalStateException("unable to get EGL14 display");
        }

        int[] version = new int[2];
        // On failure the display is reset to EGL_NO_DISPLAY, so teardown in run() skips EGL calls
        // on an uninitialised display.
        if (!EGL14.eglInitialize(mEglDisplay, version, 0, version, 1)) {
          mEglDisplay = EGL14.EGL_NO_DISPLAY;
          throw new IllegalStateException("unable to initialize EGL14");
        }


        int openGLESVersion = 2;
        int[] attribList = {
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_DEPTH_SIZE, 24,
            EGL14.EGL_STENCIL_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_NONE
        };
        int[] numConfigs = new int[1];
        int[] contextEgl14Attribs = {
            EGL14.EGL_CONTEXT_CLIENT_VERSION, openGLESVersion,
            EGL14.EGL_NONE
        };

        // Only one config slot is requested, and the first match is used for both the context and
        // every window surface. The attributes ask for RGBA8888 with a 24-bit depth buffer and an
        // 8-bit stencil buffer, renderable with ES 2.
        if (!EGL14.eglChooseConfig(mEglDisplay, attribList, 0, mConfigs, 0, mConfigs.length, numConfigs, 0)) {
          Log.i("TextureView", "eglChooseConfig failed to return a config");
          throw new IllegalStateException("eglChooseConfig failed to return a config");
        }


        mEglContext = EGL14.eglCreateContext(mEglDisplay, mConfigs[0], EGL14.EGL_NO_CONTEXT, contextEgl14Attribs, 0);
        // Check for error
        if (mEglContext == EGL14.EGL_NO_CONTEXT) {
          Log.i("TextureView", "eglCreateContext failed for OpenGLES version 2");
          throw new IllegalStateException("Unable to create context");
        }

        // make the ES 2 context current briefly to query the supported GL version
        mEglSurface = EGL14.eglCreateWindowSurface(mEglDisplay, mConfigs[0], surface, surfaceAttribs, 0);
        EGL14.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext);
        String version2 = GLES20.glGetString(GLES20.GL_VERSION);

        Log.i("TextureView", "Detected version: " + version2);
        // The probe context is released before it may be destroyed below, so that no current
        // context is left pointing at it.
        EGL14.eglMakeCurrent(mEglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);

        // A probe context was made with client version 2 and made current so GL_VERSION could be
        // read. If the driver reports ES 3, that context is destroyed and replaced by a version 3
        // context on the same config. The chosen version also picks the GL library name passed to
        // the core, "libGLESv3.so" rather than "libGLESv2.so".
        if (version2.startsWith("OpenGL ES 3")) {
          EGL14.eglDestroyContext(mEglDisplay, mEglContext);

          mEglContext = EGL14.eglCreateContext(mEglDisplay, mConfigs[0], EGL14.EGL_NO_CONTEXT,
              new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE}, 0);
          openGLESVersion = 3;
          if (mEglContext == EGL14.EGL_NO_CONTEXT) {
            Log.i("TextureView", "eglCreateContext failed for OpenGLES version 3");
            throw new IllegalStateException("Unable to create context");
          }
          Log.i("TextureView", "eglCreateContext succeeded for OpenGLES version 3");
        } else {
          Log.i("TextureView", "eglCreateContext succeeded for OpenGLES version " + openGLESVersion);
        }
        // The library names must be set before CoreDevice.createOGL() so the device loads the GL
        // and EGL libraries that match the context made above.
        CoreArcGISRuntimeEnvironment.setCustomOpenglLibFilename("libGLESv" + openGLESVersion + ".so");
        CoreArcGISRuntimeEnvironment.setCustomEglLibFilename("libEGL.so");
        mCoreDevice = CoreDevice.createOGL();
      } else {
        if (mEglSurface != null && mEglSurface != EGL14.EGL_NO_SURFACE) {
          EGL14.eglMakeCurrent(mEglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
          EGL14.eglDestroySurface(mEglDisplay, mEglSurface);
        }
        mEglSurface = EGL14.eglCreateWindowSurface(mEglDisplay, mConfigs[0], surface, surfaceAttribs, 0);
      }
      // This runs for both the first and every later surface. It pushes the new size, resets the
      // view and then calls removeDevice with the device that pause() handed over through
      // saveDevice. Pulsing restarts only if the user has not paused.
      mGeoView.mGeoViewImpl.setScreenSize(width, height);
      mGeoView.mGeoViewImpl.resetView();
      mGeoView.mGeoViewImpl.removeDevice(mCoreDevice);
      Log.i("TextureView", "onSurfaceTextureAvailable done");
      if (!mIsPausedByUser.get()) {
        requestPulse();
      }
    }

    /**
     * Starts the frame loop only when a surface already exists. Otherwise initSurface starts it.
     */
    public void startChoreographer(TextureView textureView) {
      if (textureView.isAvailable()) {
        requestPulse();
      }
    }

    /**
     * Blocks the caller for at most 2 seconds for run() to publish its Handler. It throws
     * IllegalStateException on timeout or interrupt, so callers never continue with a null
     * handler.
     */
    public void waitUntilReady() {
      try {
        if (!mWaitUntilReadyLatch.await(2, TimeUnit.SECONDS)) {
          throw new IllegalStateException("Rendering thread failed to initialise");
        }
      } catch (InterruptedException e) {
        throw new IllegalStateException("Rendering thread initialization interrupted", e);
      }
    }

    /**
     * Frames are scheduled only when all four hold. Manual rendering is off (a SceneView option),
     * the thread is not disposed, a pulse was requested, and the user has not paused. doFrame
     * re-checks this on every frame, so clearing any one of them stops the frame loop after at
     * most one more frame.
     */
    private boolean canPulse() {
      return !isManualRenderingEnabled2()
          && !mDisposed.get()
          && mIsPulsing.get()
          && !mIsPausedByUser.get();
    }

    /**
     * Only a SceneView can opt out of continuous pulsing. Every other GeoView is always treated as
     * continuous.
     */
    private boolean isManualRenderingEnabled2() {
      return mGeoView instanceof SceneView && ((SceneView)mGeoView).isManualRenderingEnabled();
    }
  }
}
