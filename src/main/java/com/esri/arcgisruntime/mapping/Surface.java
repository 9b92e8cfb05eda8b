package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.jni.CoreSurface;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Surface that implements {@link Loadable}.
 */
public final class Surface implements Loadable {

  /**
   * The native surface holds the real state; getters and setters here read and write it directly
   * rather than caching, except for the background grid and the elevation source list.
   */
  private final CoreSurface mCoreSurface;
  private final LoadableDelegate mLoadableInner;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final ElevationSourceList mElevationSources;
  private BackgroundGrid mBackgroundGrid;

  private Surface(CoreSurface mCoreSurface) {
    this.mCoreSurface = mCoreSurface;
    // Native requests raised during loading are routed back to this Surface.
    RequestListener requestDispatcher = request -> Surface.dispatchSurfaceRequest(this, request);
    mLoadableInner = new LoadableDelegate(this, mCoreSurface, requestDispatcher);

    // The list wraps the native elevation source vector, so additions made through it reach the
    // native surface.
    mElevationSources = new ElevationSourceList(mCoreSurface.getElevationSources());
    // Wraps every source already present in the native vector before any caller sees the list, so
    // entries that existed before construction are reachable as ElevationSource objects.
    mElevationSources.refresh();
  }

  private void dispatchRequest(CoreRequest coreRequest) {
    submitRequest(coreRequest);
  }

  /**
   * Creates a Surface with default values.
   */
  public Surface() {
    this(new CoreSurface());
  }

  /**
   * Creates a Surface from elevation sources.
   *
   * @param elevationSources elevation source layers to be added to the Surface
   */
  public Surface(Iterable<ElevationSource> elevationSources) {

    // Chaining to the default constructor guarantees the native surface and the list exist before
    // sources are added.
    this();
    // A null iterable gives an empty surface instead of throwing; sources are added one at a time
    // in iteration order, so each add notifies list listeners.
    if (elevationSources != null) {
      for (ElevationSource elevationSource : elevationSources) {
        mElevationSources.add(elevationSource);
      }
    }
  }

  /**
   * For internal use only.
   *
   * @param surface the surface
   * @param coreRequest the request
   * @exclude
   */
  public static void dispatchSurfaceRequest(Surface surface, CoreRequest coreRequest) {
    surface.dispatchRequest(coreRequest);
  }

  /**
   * Each native request is served as an HTTP resource at the request's own URI, passing no extra
   * values in the other two arguments.
   */
  private void submitRequest(CoreRequest coreRequest) {
    mRequestHandler.handleRequest(coreRequest, new HttpRemoteResource(coreRequest.getURI(), null, null));
  }

  /**
   * For internal use only.
   *
   * @param coreSurface the surface
   * @return a Surface
   * @exclude
   */
  public static Surface createFromInternal(CoreSurface coreSurface) {

    // Null in gives null out, so callers can pass a native result straight through without
    // checking it first.
    if (coreSurface != null) {
      return new Surface(coreSurface);
    } else {
      return null;
    }
  }

  @Override
  public void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Returns the background grid of the surface.
   *
   * @return the background grid of the Surface
   */
  public BackgroundGrid getBackgroundGrid() {
    // Created once from the native grid and cached; later calls return the same wrapper until
    // setBackgroundGrid replaces it.
    if (mBackgroundGrid == null) {
      mBackgroundGrid = BackgroundGrid.createFromInternal(mCoreSurface.getBackgroundGrid());
    }
    return mBackgroundGrid;
  }

  /**
   * Returns the elevation at the specified geographic location.
   *
   * @param location the geographic location
   * @return a future of the elevation for the location on the surface
   */
  public ListenableFuture<Double> getElevationAsync(final Point location) {
    ArgumentChecks.checkNotNull(location, "point");
    // The native call resolves to a generic element; the conversion reads its 64-bit float value
    // and boxes it as a Double.
    return new ConvertingFuture<Double>(mCoreSurface.getElevationAsync(location.getInternal())) {
      @Override
      public Double convert(CoreElement internalResult) {
        return new Double(internalResult.getFloat64());
      }
    };
  }

  /**
   * Returns the Surface's elevation multiplier.
   *
   * @return the surface's elevation exaggeration multiplier
   */
  public float getElevationExaggeration() {
    return mCoreSurface.getElevationExaggeration();
  }

  /**
   * Returns the elevation sources list.
   *
   * @return the list of elevation sources to add to the Surface.
   */
  public ElevationSourceList getElevationSources() {
    return mElevationSources;
  }

  /**
   * For internal use only.
   *
   * @return the core surface
   * @exclude
   */
  public CoreSurface getInternal() {
    return mCoreSurface;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Returns the name of this Surface.
   *
   * @return the Surface name
   */
  public String getName() {
    return mCoreSurface.getName();
  }

  /**
   * The NavigationConstraint property provides additional restrictions when navigating through
   * the scene.
   *
   * @return the navigation constraint
   * @see NavigationConstraint
   */
  public NavigationConstraint getNavigationConstraint() {
    return CoreConverter.convertEnum(mCoreSurface.getNavigationConstraint(), com.esri.arcgisruntime.mapping.NavigationConstraint.class);
  }

  /**
   * Returns the opacity of this Surface.
   *
   * @return the opacity of the Surface
   */
  public float getOpacity() {
    return mCoreSurface.getOpacity();
  }

  /**
   * Returns a value indicating whether this Surface is enabled.
   *
   * @return value indicating whether the Surface is enabled
   */
  public boolean isEnabled() {
    return mCoreSurface.isEnabled();
  }

  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Sets the background grid on the surface.
   *
   * @param backgroundGrid background grid of the Surface
   */
  public void setBackgroundGrid(BackgroundGrid backgroundGrid) {
    // The cache and the native grid are updated together so getBackgroundGrid returns the object
    // just set.
    ArgumentChecks.checkNotNull(backgroundGrid, "backgroundGrid");
    mBackgroundGrid = backgroundGrid;
    mCoreSurface.setBackgroundGrid(backgroundGrid.getInternal());
  }

  /**
   * Sets the elevation exaggeration factor, a floating point number that is used to scale the elevation values of
   * the surface.
   *
   * @param exaggeration the surface's elevation exaggeration factor
   */
  public void setElevationExaggeration(float exaggeration) {
    // Rejects non-finite values such as NaN or infinity before they reach the native surface.
    ArgumentChecks.checkFinite(exaggeration, "exaggeration");
    mCoreSurface.setElevationExaggeration(exaggeration);
  }

  /**
   * Sets whether this Surface is enabled.
   *
   * @param enabled enabled state to be set for the Surface
   */
  public void setEnabled(boolean enabled) {
    mCoreSurface.setEnabled(enabled);
  }

  /**
   * Sets the name of this Surface.
   *
   * @param name name to be set for the Surface
   */
  public void setName(String name) {
    mCoreSurface.setName(name);
  }

  /**
   * The NavigationConstraint property provides additional restrictions when navigating through
   * the scene.
   *
   * @param navigationConstraint navigation constraint
   * @see NavigationConstraint
   */
  public void setNavigationConstraint(NavigationConstraint navigationConstraint) {
    ArgumentChecks.checkNotNull(navigationConstraint, "navigationConstraint");
    mCoreSurface.setNavigationConstraint(CoreConverter.convertEnum(navigationConstraint, com.esri.arcgisruntime.internal.jni.NavigationConstraint.class));
  }

  /**
   * Sets the opacity of this Surface.
   *
   * @param opacity opacity to be set for the Surface
   */
  public void setOpacity(float opacity) {
    mCoreSurface.setOpacity(opacity);
  }

  /**
   * List view over the native elevation source vector; every operation is forwarded to the
   * observable wrapper, which notifies registered listeners of changes.
   */
  public static final class ElevationSourceList
      implements ListenableList<ElevationSource> {

    private final ObservableNativeList<ElevationSource> mListenableListImpl;

    public ElevationSourceList(CoreVector coreElevationSources) {
      this.mListenableListImpl = new ObservableNativeList<>(this, coreElevationSources);
    }

    @Override
    public void add(int location, ElevationSource object) {
      mListenableListImpl.add(location, object);
    }

    @Override
    public boolean add(ElevationSource object) {
      return mListenableListImpl.add(object);
    }

    @Override
    public boolean addAll(Collection<? extends ElevationSource> collection) {
      return mListenableListImpl.addAll(collection);
    }

    @Override
    public boolean addAll(int location, Collection<? extends ElevationSource> collection) {
      // Inserting a collection at an index does nothing here and always returns false, leaving the
      // list unchanged.
      return false; // not currently supported
    }

    @Override
    public void addListChangedListener(ListChangedListener<ElevationSource> listener) {
      mListenableListImpl.addListChangedListener(listener);
    }

    @Override
    public void clear() {
      mListenableListImpl.clear();
    }

    @Override
    public boolean contains(Object object) {
      return mListenableListImpl.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
      return mListenableListImpl.containsAll(collection);
    }

    @Override
    public ElevationSource get(int location) {
      return mListenableListImpl.get(location);
    }

    @Override
    public int indexOf(Object object) {
      return mListenableListImpl.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
      return mListenableListImpl.isEmpty();
    }

    @Override
    public Iterator<ElevationSource> iterator() {
      return mListenableListImpl.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
      return mListenableListImpl.lastIndexOf(object);
    }

    @Override
    public ListIterator<ElevationSource> listIterator() {
      return mListenableListImpl.listIterator();
    }

    @Override
    public ListIterator<ElevationSource> listIterator(int location) {
      return mListenableListImpl.listIterator(location);
    }

    @Override
    public ElevationSource remove(int location) {
      return mListenableListImpl.remove(location);
    }

    @Override
    public boolean remove(Object object) {
      return mListenableListImpl.remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
      return mListenableListImpl.removeAll(collection);
    }

    @Override
    public boolean removeListChangedListener(ListChangedListener<ElevationSource> listener) {
      return mListenableListImpl.removeListChangedListener(listener);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
      return mListenableListImpl.retainAll(collection);
    }

    @Override
    public ElevationSource set(int location, ElevationSource object) {
      return mListenableListImpl.set(location, object);
    }

    @Override
    public int size() {
      return mListenableListImpl.size();
    }

    @Override
    public List<ElevationSource> subList(int start, int end) {
      return mListenableListImpl.subList(start, end);
    }

    @Override
    public Object[] toArray() {
      return mListenableListImpl.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
      return mListenableListImpl.toArray(array);
    }

    // Touches every element so that each native entry gets its wrapper.
    public void refresh() {
      // Calling get for each index forces the wrapper to build and hold the Java object for that
      // native entry; size is read each pass, so the loop follows the current list length.
      for (int i = 0; i < this.size(); i++) {
        get(i);
      }
    }
  }
}
