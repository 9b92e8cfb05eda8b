package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CompletionListener;
import com.esri.arcgisruntime.internal.jni.CoreDevice;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplay;
import com.esri.arcgisruntime.internal.jni.CoreMapView;
import com.esri.arcgisruntime.internal.jni.RotationChangedListener;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.AnimationCurve;
import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.Grid;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.WrapAroundMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sketch-editing wrapper around a CoreMapView. Most calls are forwarded straight to the core view.
 * It keeps Java-side copies of the map, grids and insets, and passes the core rotation and scale
 * callbacks on to every registered handler.
 */
public final class MapSketchEditor extends GeoViewBase
{
  /**
   * Passed unchanged to the GeoViewBase constructor; nothing else in this class reads it.
   */
  private static final double ZOOM_FACTOR = 2;

  private final MapView mMapView;
  private final CoreMapView mCoreMapView;

  private ArcGISMap mMap = null;

  private ViewInsets mViewInsets;
  private BackgroundGrid mBackgroundGrid;
  private Grid mGrid;

  /**
   * Copy-on-write lists: each notification loop walks a snapshot, so a handler may add or remove
   * listeners while it is being notified without a ConcurrentModificationException.
   */
  private final List<MapRotationChangedHandler> mMapRotationChangedRunners = new CopyOnWriteArrayList<>();
  private final List<MapScaleChangedHandler> mMapScaleChangedRunners = new CopyOnWriteArrayList<>();

  private final RotationChangedListener mCoreRotationChangedCallbackListener = new RotationChangedListener()
  {
    @Override public void onRotationChanged()
    {
      // No event object is built when nothing is registered. The event is created with the
      // MapView, not with this editor.
      if (!mMapRotationChangedRunners.isEmpty())
      {
        MapRotationChangedEvent mapRotationChangedEvent = new MapRotationChangedEvent(mMapView);
        for (MapRotationChangedHandler mapRotationChangedHandler : mMapRotationChangedRunners)
        {
          mapRotationChangedHandler.onMapRotationChanged(mapRotationChangedEvent);
        }
      }
    }
  };

  private final CompletionListener mCoreScaleChangedCallbackListener = new CompletionListener()
  {
    @Override public void onComplete()
    {
      // Same pattern as the rotation callback: build the event only when there are handlers to
      // receive it.
      if (!mMapScaleChangedRunners.isEmpty())
      {
        MapScaleChangedEvent mapScaleChangedEvent = new MapScaleChangedEvent(mMapView);
        for (MapScaleChangedHandler mapScaleChangedHandler : mMapScaleChangedRunners)
        {
          mapScaleChangedHandler.onMapScaleChanged(mapScaleChangedEvent);
        }
      }
    }
  };

  public MapSketchEditor(MapView mapView, CoreMapView coreMapView)
  {
    super(mapView, coreMapView, ZOOM_FACTOR);

    mMapView = mapView;
    mCoreMapView = coreMapView;

    // The magnifier starts disabled; setInteractionEnabled2(true) turns it back on.
    coreMapView.setMagnifierEnabled(false);
    // Both listeners are final fields, so the core view keeps a reference to the same instances
    // for the whole life of this editor.
    coreMapView.setRotationChangedListener(mCoreRotationChangedCallbackListener);
    coreMapView.setScaleChangedListener(mCoreScaleChangedCallbackListener);
  }

  @Override
  public void dispose()
  {
    // Handlers are dropped before the map is detached and before the base class is disposed. After
    // this no rotation or scale events reach them.
    clearChangedListeners();
    mMapRotationChangedRunners.clear();
    mMapScaleChangedRunners.clear();
    // Goes through setMap so the cached mMap and the core view's map are cleared together.
    setMap((ArcGISMap) null);
    super.dispose();
  }

  public void setMap(ArcGISMap map)
  {
    // Null is allowed here and also clears the core map. getSpatialReference then returns null.
    mMap = map;
    mCoreMapView.setMap((map != null) ? map.getInternal() : null);
  }

  public ArcGISMap getMap()
  {
    return mMap;
  }

  public void setBackgroundGrid(BackgroundGrid backgroundGrid)
  {
    // Unlike setGrid, a null background grid is rejected.
    ArgumentChecks.checkNotNull(backgroundGrid, "backgroundGrid");

    mBackgroundGrid = backgroundGrid;
    mCoreMapView.setBackgroundGrid(backgroundGrid.getInternal());
  }

  public BackgroundGrid getBackgroundGrid() {
    // Lazy cache: the first read wraps the core grid, and later reads return that same wrapper
    // until setBackgroundGrid replaces it.
    if (mBackgroundGrid == null)
    {
      mBackgroundGrid = BackgroundGrid.createFromInternal(mCoreMapView.getBackgroundGrid());
    }
    return mBackgroundGrid;
  }

  public void setGrid(Grid grid)
  {
    // The core view is updated before the field, so mGrid keeps its old value if the core call
    // throws. Null removes the grid.
    mCoreMapView.setGrid((grid == null) ? null : grid.getInternal());
    mGrid = grid;
  }

  public Grid getGrid() {
    // Returns only what setGrid stored; it is null until setGrid is called, because it is never
    // read back from the core view.
    return mGrid;
  }

  public void setWrapAroundMode(WrapAroundMode wrapAroundMode)
  {
   mCoreMapView.setWrapAroundMode(CoreConverter.toCoreWrapAroundMode(wrapAroundMode));
  }

  public WrapAroundMode getWrapAroundMode()
  {
    // Not cached; each call converts the core view's current value.
    return CoreConverter.fromCoreWrapAroundMode(mCoreMapView.getWrapAroundMode());
  }

  public void setViewInsets(double left, double top, double right, double bottom)
  {
    // The cache is replaced on every call, so getViewInsets returns this object rather than
    // reading the core insets again.
    mViewInsets = new ViewInsets(left, right, top, bottom);
    mCoreMapView.setViewInsets(mViewInsets.getCoreInsets());
  }

  public ViewInsets getViewInsets()
  {
    // The core insets are read only when nothing has been set or read before.
    if (mViewInsets == null)
    {
      mViewInsets = ViewInsets.fromCoreInsets(mCoreMapView.getViewInsets());
    }
    return mViewInsets;
  }

  public Polygon getVisibleArea()
  {
    return Polygon.createFromInternal(mCoreMapView.getVisibleArea());
  }

  public GraphicsOverlay getSketchGraphicsOverlay()
  {
    return GraphicsOverlay.createFromInternal(mCoreMapView.getSketchGraphicsOverlay());
  }

  public void setSketchGraphicsOverlay(GraphicsOverlay graphicsOverlay)
  {
    ArgumentChecks.checkNotNull(graphicsOverlay, "sketchGraphicsOverlay");
    mCoreMapView.setSketchGraphicsOverlay(graphicsOverlay.getInternal());
  }

  public double getMapRotation()
  {
    return mCoreMapView.getRotation();
  }

  public SpatialReference getSpatialReference()
  {
    SpatialReference spatialReference = null;
    // Null while no map is set.
    if (mMap != null)
    {
      spatialReference = mMap.getSpatialReference();
    }
    return spatialReference;
  }

  public double getUnitsPerDensityIndependentPixel() {
    return mCoreMapView.getUnitsPerDIP();
  }

  public double getMapScale() {
    return mCoreMapView.getScale();
  }

  public CoreMapView getCoreMapView() {
    return mCoreMapView;
  }

  /**
   * Adds a MapRotationChangedListener that's invoked when the map's rotation has changed. We convert the
   * MapRotationChangedListener to a MapRotationChangedHandler and store it in a list which gets
   * notified by this MapView's rotation changed callback listener.
   *
   * @param mapRotationChangedListener The event handler that will be executed when the rotation
   *                                   of the map has changed.
   */
  public void addMapRotationChangedListener(MapRotationChangedListener mapRotationChangedListener)
  {
    // A new runner wraps every add, so adding the same listener twice registers it twice; one
    // remove call then takes out only the first entry.
    ArgumentChecks.checkNotNull(mapRotationChangedListener, "listener");
    mMapRotationChangedRunners.add(new MapRotationChangedListenerRunner(mapRotationChangedListener));
  }

  /**
   * Adds a MapScaleChangedListener that's invoked when the map's scale has changed. We convert the
   * MapScaleChangedListener to a MapScaleChangedHandler and store it in a list which gets
   * notified by this MapView's scale changed callback listener.
   *
   * @param mapScaleChangedListener The event handler that will be executed when the scale
   *                                   of the map has changed.
   */
  public void addMapScaleChangedListener(MapScaleChangedListener mapScaleChangedListener)
  {
    ArgumentChecks.checkNotNull(mapScaleChangedListener, "listener");
    mMapScaleChangedRunners.add(new MapScaleChangedListenerRunner(mapScaleChangedListener));
  }

  /**
   * Removes a registered MapRotationChangedListener from the list of handlers notified by this MapView's
   * rotation changed callback listener.
   *
   * @param mapRotationChangedListener The previously added listener to remove.
   * @return Flag indicating whether the listener was found and removed.
   */
  public boolean removeMapRotationChangedListener(MapRotationChangedListener mapRotationChangedListener)
  {
    // Null returns false instead of throwing, unlike the add methods.
    if (mapRotationChangedListener == null) {
      return false;
    }
    for (MapRotationChangedHandler mapRotationChangedHandler : mMapRotationChangedRunners) {
      // Matched by identity, not equals(). Only the exact instance passed to add is found.
      if (mapRotationChangedHandler.getListener() == mapRotationChangedListener) {
        // Removing while iterating is allowed: the loop walks the copy-on-write snapshot, and it
        // returns right away.
        return mMapRotationChangedRunners.remove(mapRotationChangedHandler);
      }
    }
    return false;
  }

  /**
   * Removes a registered MapScaleChangedListener from the list of handlers notified by this MapView's
   * scale changed callback listener.
   *
   * @param mapScaleChangedListener The previously added listener to remove.
   * @return Flag indicating whether the listener was found and removed.
   */
  public boolean removeMapScaleChangedListener(MapScaleChangedListener mapScaleChangedListener)
  {
    if (mapScaleChangedListener == null) {
      return false;
    }
    for (MapScaleChangedHandler mapScaleChangedHandler : mMapScaleChangedRunners) {
      if (mapScaleChangedHandler.getListener() == mapScaleChangedListener) {
        return mMapScaleChangedRunners.remove(mapScaleChangedHandler);
      }
    }
    return false;
  }

  public void rotate(double rotationDegree, double[] screenPoint) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    mCoreMapView.interactionRotate(rotationDegree, screenPoint);
  }

  public void zoomToScale(double scaleFactor, double[] screenPoint) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    mCoreMapView.interactionZoomToScale(scaleFactor, screenPoint);
  }

  /**
   * Returns the Point that corresponds to a specified screen location.
   *
   * @param screenPoint screenPoint x,y
   * @return the map location of the given screenPoint
   */
  public Point screenToLocation(double[] screenPoint) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    return Point.createFromInternal(mCoreMapView.screenToLocation(screenPoint));
  }

  /**
   * Forwards the given screen coordinates to the core map view's drag interaction.
   *
   * @param screenX screen x
   * @param screenY screen y
   */
  public void pan(double screenX, double screenY) {
    mCoreMapView.interactionDrag(screenX, screenY);
  }

  /**
   * Starts an animated fling of the map by the given offsets.
   *
   * @param dx offset in x
   * @param dy offset in y
   */
  public void fling(double dx, double dy) {
    mCoreMapView.flingAnimated(dx, dy);
  }

  /**
   * Sets the center of the map to the given point.
   *
   * @param point {@link Point} that will be set at the center of the map.
   * @return true if viewpoint happened correctly
   */
  public ListenableFuture<Boolean> setViewpointCenterAsync(Point point) {
    ArgumentChecks.checkNotNull(point, "point");
    // Each viewpoint setter wraps the core future in a BooleanFuture so callers get a
    // ListenableFuture<Boolean>.
    return new GeoViewBase.BooleanFuture(mCoreMapView.setViewpointCenterAsync(point.getInternal()));
  }

  /**
   * Sets the viewpoint with the given animation curve and duration.
   *
   * @param viewpoint a Viewpoint object to navigate to
   * @param duration duration of the the animation
   * @param animationCurve the animation curve for the transition
   * @return true if viewpoint happened correctly
   */
  public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float duration,
      AnimationCurve animationCurve) {
    ArgumentChecks.checkNotNull(viewpoint, "viewpoint");
    ArgumentChecks.checkNotNull(animationCurve, "animationCurve");

    return new GeoViewBase.BooleanFuture(mCoreMapView.setViewpointWithDurationAndCurveAsync(viewpoint.getInternal(), duration, CoreConverter.toCoreAnimationCurve(animationCurve)));
  }

  /**
   * Sets the viewpoint for the map.
   *
   * @param viewpoint a Viewpoint object to navigate to
   * @return true if viewpoint happened correctly
   */
  @Override public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
    ArgumentChecks.checkNotNull(viewpoint, "viewpoint");
    return new GeoViewBase.BooleanFuture(mCoreMapView.setViewpointAsync(viewpoint.getInternal()));
  }

  /**
   * Sets the map scale of the current viewpoint.
   *
   * @param scale The scale of the current viewpoint
   * @return true if viewpoint happened correctly
   */
  public ListenableFuture<Boolean> setViewpointScaleAsync(double scale) {
    return new GeoViewBase.BooleanFuture(mCoreMapView.setViewpointScaleAsync(scale));
  }

  /**
   * Sets the rotation of the current view point.
   *
   * @param rotation new desired rotation in degrees
   * @return true if viewpoint happened correctly
   */
  public ListenableFuture<Boolean> setViewpointRotationAsync(double rotation) {
    return new GeoViewBase.BooleanFuture(mCoreMapView.setViewpointRotationAsync(rotation));
  }

  /**
   * Zooms to the extent of a {@link Geometry}.
   *
   * @param geometry a {@link Geometry} to determine the zoom target
   * @return true if viewpoint happened correctly
   */
  public ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry geometry) {
    ArgumentChecks.checkNotNull(geometry, "boundingGeometry");
    // Only the geometry's extent is used. A diagonal polyline zooms to its bounding rectangle, not
    // to the line itself.
    return new GeoViewBase.BooleanFuture(mCoreMapView.setViewpointGeometryAsync(geometry.getExtent().getInternal()));
  }

  /**
   * Zooms to the extent of a {@link Geometry} adding the specified padding around the geometry.
   *
   * @param geometry a {@link Geometry} to determine the zoom target
   * @param padding the padding to add around the geometry
   * @return true if viewpoint happened correctly
   */
  public ListenableFuture<Boolean> setViewpointGeometryWithPaddingAsync(Geometry geometry, double padding) {
    ArgumentChecks.checkNotNull(geometry, "boundingGeometry");
    // The padding value is passed to the core view together with the extent.
    return new GeoViewBase.BooleanFuture(mCoreMapView.setViewpointGeometryWithPaddingAsync(geometry.getExtent().getInternal(), padding));
  }

  /**
   * Sets the viewpoint for the map with the given center and map scale.
   *
   * @param center the center of the map
   * @param scale the scale to set the window at
   * @return true if viewpoint happened correctly
   */
  public ListenableFuture<Boolean> setViewpointCenterAndScaleAsync(Point center, double scale) {
    ArgumentChecks.checkNotNull(center, "center");
    return new GeoViewBase.BooleanFuture(mCoreMapView.setViewpointCenterWithScaleAsync(center.getInternal(), scale));
  }

  /**
   * Sets the magnifier images.
   *
   * @param coreImageCallout The callout magnifier image.
   * @param coreImageInset The inset magnifier image.
   */
  public void setMagnifierImages(CoreImage coreImageCallout, CoreImage coreImageInset)
  {
    // The images are passed on without null checks.
    mCoreMapView.setMagnifierImages(coreImageCallout, coreImageInset);
  }

  /**
   * Shows the magnifier with an offset from the given screen point.
   *
   * @param screenPoint screenPoint x,y
   */
  public void moveMagnifierToTarget(double[] screenPoint){
    // Unlike the other screen-point methods, screenPoint is not checked for null.
    mCoreMapView.showMagnifierWithOffsetAt(screenPoint);
  }

  /**
   * Shows the magnifier at the given screen point.
   *
   * @param screenPoint screenPoint x,y
   */
  public void moveMagnifier(double[] screenPoint)
  {
    mCoreMapView.showMagnifierAt(screenPoint);
  }

  public double[] locationToScreen(Point mapPoint)
  {
    ArgumentChecks.checkNotNull(mapPoint, "mapPoint");
    // Returns the core view's screen coordinate array as it is.
    return mCoreMapView.locationToScreen(mapPoint.getInternal());
  }

  public void setCanMagnifierPanMap(boolean enable)
  {
    mCoreMapView.setAllowMagnifierToPanMap(enable);
  }

  public CoreLocationDisplay getCoreLocationDisplay()
  {
    return mCoreMapView.getLocationDisplay();
  }

  @Override
  public void addDevice(CoreDevice device)
  {
    mCoreMapView.draw(device);
  }

  public boolean isViewInsetsValid()
  {
    return mCoreMapView.areInsetsValidAfterResize();
  }

  public boolean isUseLocationDisplayAnchor()
  {
    return mCoreMapView.interactionUseLocationDisplayAnchor();
  }

  /**
   * Hides the magnifier.
   */
  public void resetView2()
  {
    mCoreMapView.hideMagnifier();
  }

  public void setMagnifierEnabled(boolean enabled)
  {
    // Re-enables the magnifier that the constructor disabled.
    mCoreMapView.setMagnifierEnabled(enabled);
  }
}
