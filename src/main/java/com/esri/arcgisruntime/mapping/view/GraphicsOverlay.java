package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlay;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.NativeCallbackList;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/** A list of graphics which may be added to a MapView. */
public final class GraphicsOverlay implements PopupSource {
  /** The rendering mode of the GraphicsOverlay. */
  public enum RenderingMode {
    /** Graphics are rendered dynamically. This is the default for new GraphicsOverlay objects. */
    DYNAMIC,
    /** Graphics are rendered statically. */
    STATIC
  }

  /**
   * Wraps the core graphics vector; built once in the constructor and handed out as is by
   * getGraphics.
   */
  private final GraphicList mGraphics;
  private NativeCallbackList<LabelDefinition> mLabelDefinitions;
  private final CoreGraphicsOverlay mCoreGraphicsOverlay;
  private PopupDefinition mPopupDefinition;
  private Renderer mRenderer;
  private LayerSceneProperties mLayerSceneProperties;

  /**
   * Used by the wrapper cache to build a wrapper for a core overlay it has not seen; passes false
   * because the cache records the wrapper itself.
   */
  private static final com.esri.arcgisruntime.internal.concurrent.WrapperCache.WrapperCallback<CoreGraphicsOverlay, GraphicsOverlay> WRAPPER_CALLBACK =
      new WrapperCache.WrapperCallback<CoreGraphicsOverlay, GraphicsOverlay>() {
        @Override
        public GraphicsOverlay create(CoreGraphicsOverlay input) {
          return new GraphicsOverlay(input, false, null);
        }
      };

  /**
   * Keeps one Java wrapper per core overlay, so identify results and other core callbacks return
   * the same GraphicsOverlay the caller created.
   */
  private static final com.esri.arcgisruntime.internal.concurrent.WrapperCache<CoreGraphicsOverlay, GraphicsOverlay> WRAPPER_CACHE =
      new com.esri.arcgisruntime.internal.concurrent.WrapperCache<CoreGraphicsOverlay, GraphicsOverlay>(
          WRAPPER_CALLBACK);

  /** Creates a GraphicsOverlay with the default rendering mode, DYNAMIC. */
  public GraphicsOverlay() {
    this(RenderingMode.DYNAMIC);
  }

  /** Creates a GraphicsOverlay with the specified rendering mode.
   * 
   * @param renderingMode see getRenderingMode() */
  public GraphicsOverlay(RenderingMode renderingMode) {
    this(new CoreGraphicsOverlay(), true);
    // Runs after the private constructor, so a null mode throws only after the overlay has already
    // been registered in the cache.
    setRenderingMode(renderingMode);
  }

  private void setRenderingMode(RenderingMode renderingMode) {
    ArgumentChecks.checkNotNull(renderingMode, "renderingMode");
    mCoreGraphicsOverlay.setRenderingMode(CoreConverter.toCoreRenderingMode(renderingMode));
  }

  // Constructor used by wrapper cache
  private GraphicsOverlay(CoreGraphicsOverlay coreGraphicsOverlay, boolean addToCache) {
    mCoreGraphicsOverlay = coreGraphicsOverlay;

    // Built before the cache entry is added; the list constructor sets this overlay on any
    // graphics the core vector already holds.
    mGraphics = new GraphicList(mCoreGraphicsOverlay.getGraphics());

    // Add the newly created object to the cache
    if (addToCache) {
      // Only public constructors that make a new core overlay pass true; the cache callback passes
      // false to avoid a second entry.
      WRAPPER_CACHE.put(this, mCoreGraphicsOverlay);
    }
  }

  /** Creates a GraphicsOverlay from a CoreGraphicsOverlay.
   * 
   * @param coreGraphicsOverlay CoreGraphicsOverlay from which to create GraphicsOverlay.
   * @param addToCache whether the new GraphicsOverlay is added to the wrapper cache
   * @param token unused; callers pass null */
  public GraphicsOverlay(CoreGraphicsOverlay coreGraphicsOverlay, boolean addToCache,
      GraphicsOverlayConstructorToken token) {
    // The token only tells this public constructor apart from the private one; it is never read.
    this(coreGraphicsOverlay, addToCache);
  }  
  
  public static CoreGraphicsOverlay getCoreOverlay(GraphicsOverlay overlay) {
    return overlay.mCoreGraphicsOverlay;
  }

  public static GraphicsOverlay createFromInternal(CoreGraphicsOverlay coreGraphicsOverlay) {
    if (coreGraphicsOverlay != null) {
      return WRAPPER_CACHE.get(coreGraphicsOverlay);
    } else {
      return null;
    }
  }

  /**
   * Returns null until getLabelDefinitions has been called once, because the list is created
   * lazily.
   */
  public static NativeCallbackList getLabelDefinitionList(GraphicsOverlay graphicsOverlay) {
    return graphicsOverlay.mLabelDefinitions;
  }

  /** Deselects all the currently selected graphics.
   * 
   * @see #getSelectedGraphics() */
  public void clearSelection() {
    mCoreGraphicsOverlay.clearSelection();
  }

  /** Extent of the graphics in this graphics overlay.
   * 
   * @return the extent, or null if it could not be computed */
  public Envelope getExtent() {
    try {
      // A core failure while computing the extent is turned into a null return instead of an
      // exception.
      return CoreConverter.toGeometry(mCoreGraphicsOverlay.getExtent());
    } catch (ArcGISRuntimeException exception) {
      return null;
    }
  }

  /** The list of graphics for a graphics overlay.
   * 
   * @return the list of graphics */
  public ListenableList<Graphic> getGraphics() {
    return mGraphics;
  }

  public CoreGraphicsOverlay getInternal() {
    return mCoreGraphicsOverlay;
  }

  /** The label definitions of the graphics overlay. Changes to the returned list are passed on to the overlay.
   * 
   * @return the list of label definitions */
  public List<LabelDefinition> getLabelDefinitions() {
    if (mLabelDefinitions == null) {
      // The list is created on first use; each change pushes the whole label definition list back
      // to the core overlay, because the core keeps its own copy.
      mLabelDefinitions = new NativeCallbackList<LabelDefinition>(mCoreGraphicsOverlay.getLabelDefinitions()) {
        @Override
        public void onChanged() {
          // Reads the list through the outer overlay; the list is already stored in the field by
          // the time any change fires.
          mCoreGraphicsOverlay.setLabelDefinitions(getLabelDefinitionList(GraphicsOverlay.this).getCoreList());
        }

      };
    }
    return mLabelDefinitions;
  }

  /** Maximum scale at which this overlay is visible.
   * 
   * @see #getMinScale() */
  public double getMaxScale() {
    return mCoreGraphicsOverlay.getMaxScale();
  }

  /** Minimum scale at which this overlay is visible.
   * 
   * @see #getMaxScale() */
  public double getMinScale() {
    return mCoreGraphicsOverlay.getMinScale();
  }

  /** Opacity applied to the whole graphics overlay.
   * 
   * @return normalized overall opacity of the graphics overlay, 0.0 (no opacity/transparent) to 1.0 (opaque) */
  public float getOpacity() {
    return mCoreGraphicsOverlay.getOpacity();
  }

  /** PopupDefinition of the graphics overlay.
   * 
   * @see #isPopupEnabled() */
  @Override
  public PopupDefinition getPopupDefinition() {
    if (mPopupDefinition == null) {
      // Cached after the first read; a null core value is converted again on each call.
      mPopupDefinition = PopupDefinition.createFromInternal(mCoreGraphicsOverlay.getPopupDefinition());
    }
    return mPopupDefinition;
  }

  /** The current renderer for the overlay.
   * 
   * @return {@link Renderer} of the graphics overlay
   * @see #setRenderer(Renderer) */
  public Renderer getRenderer() {
    if (mRenderer == null) {
      // Cached after the first read; setRenderer replaces the cache together with the core value.
      mRenderer = CoreConverter.toRenderer(mCoreGraphicsOverlay.getRenderer());
    }
    return mRenderer;
  }

  /** Returns the RenderingMode associated with the GraphicsOverlay.
   * 
   * @return the RenderingMode
   * @see RenderingMode */
  public RenderingMode getRenderingMode() {
    return CoreConverter.toRenderingMode(mCoreGraphicsOverlay.getRenderingMode());
  }

  /** The scene properties used when rendering the graphics in the overlay.
   * 
   * @return the scene properties */
  public LayerSceneProperties getSceneProperties() {
    if (mLayerSceneProperties == null) {
      mLayerSceneProperties = LayerSceneProperties.createFromInternal(mCoreGraphicsOverlay.getSceneProperties());
    }
    return mLayerSceneProperties;
  }

  /** The currently selected Graphics.
   *
   * @return unmodifiable list of currently selected graphics
   * @see Graphic#setSelected(boolean) */
  public List<Graphic> getSelectedGraphics() {
    List<Graphic> tempSelectedGraphics = new ArrayList<Graphic>();
    // Asks each graphic in list order, so the result is empty when none are selected and costs one
    // core call per graphic.
    for (Graphic gr : mGraphics) {
      if (gr.isSelected()) {
        tempSelectedGraphics.add(gr);
      }
    }

    // Wrapped as unmodifiable so callers cannot mistake edits to this snapshot for changes to the
    // selection.
    List<Graphic> selectedGraphics = Collections.unmodifiableList(tempSelectedGraphics);
    return selectedGraphics;
  }

  /** The selection color of this overlay.
   * 
   * @return selection color for all graphics of this overlay.
   * @deprecated see {@link Graphic#setSelected(boolean)}.**/
  @Deprecated 
  public int getSelectionColor() {
    return CoreConverter.toColorInt(mCoreGraphicsOverlay.getSelectionColor());
  }

  /** Are labels drawn for this overlay.
   * 
   * @return true if labels are drawn
   */
  public boolean isLabelsEnabled() {
    return mCoreGraphicsOverlay.isLabelsEnabled();
  }

  /** Whether any popups will be generated by this graphics overlay. The {@link PopupDefinition} will define the
   * content of the popup.
   * 
   * @return true if popups will be generated by the graphics overlay.**/
  @Override
  public boolean isPopupEnabled() {
    return mCoreGraphicsOverlay.isPopupEnabled();
  }

  /*
   * Are graphics scaled proportional to map scaling.
   * 
   * @return if graphics are scaled proportionately
   */
  public boolean isScaleSymbols() {
    return mCoreGraphicsOverlay.isScaleSymbols();
  }

  /** Visibility of the graphics overlay.
   * 
   * @return true if the graphics are visible */
  public boolean isVisible() {
    return mCoreGraphicsOverlay.isVisible();
  }

  /** Sets specified graphics to selected state.
   * 
   * @param graphics list of graphics to be set to selected state.
   * @see #clearSelection()
   * @see #getSelectedGraphics() */
  public void selectGraphics(Iterable<Graphic> graphics) {
    ArgumentChecks.checkNotNull(graphics, "graphics");
    // Null elements are not checked here; all graphics are converted to their core objects before
    // one core call.
    mCoreGraphicsOverlay.selectGraphics(ElementFactory.toInternal(graphics, Graphic.class));
  }

  /** Controls whether labels are drawn for this overlay.
   * 
   * @see #getLabelDefinitions() */
  public void setLabelsEnabled(boolean isEnabled) {
    mCoreGraphicsOverlay.setLabelsEnabled(isEnabled);
  }

  /** Set a maximum scale at which this overlay is visible.
   * 
   * @param maxScale the maximum scale */
  public void setMaxScale(double maxScale) {
    mCoreGraphicsOverlay.setMaxScale(maxScale);
  }

  /** Set a minimum scale at which this overlay is visible.
   * 
   * @param minScale the minimum scale */
  public void setMinScale(double minScale) {
    mCoreGraphicsOverlay.setMinScale(minScale);
  }

  /** Opacity applied to the whole graphics overlay.
   * 
   * @param opacity normalized overall opacity of the graphics overlay, 0.0 (no opacity/transparent) to 1.0 (opaque)
   * @see #getOpacity()
   * @throws IllegalArgumentException if opacity is < 0 or > 1.0 */
  public void setOpacity(float opacity) {
    // Both ends are allowed: 0.0 and 1.0 pass, while -0.1 or 1.01 throw; NaN passes because both
    // comparisons are false.
    if (opacity < 0 || opacity > 1.0) {
      throw new IllegalArgumentException("Parameter " + "opacity" + " is out of range");
    }

    mCoreGraphicsOverlay.setOpacity(opacity);
  }

  /** Sets a PopupDefinition for displaying popups to a graphics overlay.
   *
   * @param popupDefinition definition of the popup
   * @see #getPopupDefinition() */
  @Override
  public void setPopupDefinition(PopupDefinition popupDefinition) {
    // Null clears the popup definition in the core; the cache is then set to null and is read from
    // the core again on the next get.
    mCoreGraphicsOverlay.setPopupDefinition(popupDefinition == null ? null : popupDefinition.getInternal());
    mPopupDefinition = popupDefinition;
  }

  /** Set to <code>true</code> to enable popups for the overlay, <code>false</code> to disable.
   *
   * @param isEnabled true to enable popups */
  @Override
  public void setPopupEnabled(boolean isEnabled) {
    mCoreGraphicsOverlay.setIsPopupEnabled(isEnabled);
  }

  /** The current renderer for this overlay.
   * 
   * @see #getRenderer() */
  public void setRenderer(Renderer renderer) {
    // The cache is set before the core call, so if the core call throws, the cached renderer no
    // longer matches the core one.
    mRenderer = renderer;
    mCoreGraphicsOverlay.setRenderer(renderer != null ? renderer.getInternal() : null);
  }

  /** Set to <code>true</code> to enable scaling of graphics, <code>false</code> otherwise.
   *
   * @param isEnabled true to enable scaling of graphics */
  public void setScaleSymbols(boolean isEnabled) {
    mCoreGraphicsOverlay.setScaleSymbols(isEnabled);
  }

  /** Set to <code>true</code> to control the visibility of a graphics overlay, <code>false</code> otherwise.
   *
   * @param visible if true then the graphics overlay will be visible
   * @see #isVisible() */
  public void setVisible(boolean visible) {
    mCoreGraphicsOverlay.setIsVisible(visible);
  }

  /** Sets the selection color of this overlay.
   * 
   * @param color selection color to apply to graphics overlay
   * @see #getSelectionColor()
   * @deprecated see {@link Graphic#setSelected(boolean)}.**/
  @Deprecated 
  public void setSelectionColor(int color) {
    mCoreGraphicsOverlay.setSelectionColor(CoreConverter.toCoreColor(color));
  }

  /** Unselects a set of graphics.
   *
   * @param graphics list of graphics to be unselected
   * @see #selectGraphics(Iterable)
   * @see #getSelectedGraphics() */
  public void unselectGraphics(Iterable<Graphic> graphics) {
    ArgumentChecks.checkNotNull(graphics, "graphics");
    // Same conversion as selectGraphics; graphics not in this overlay are passed to the core as
    // they are.
    mCoreGraphicsOverlay.unselectGraphics(ElementFactory.toInternal(graphics, Graphic.class));
  }

  /** The list of graphics for a graphics overlay. Every graphic in this list has its graphics overlay set to the
   * overlay that contains this list.
   * 
   */
  public final class GraphicList implements ListenableList<Graphic> {
    private final ObservableNativeList<Graphic> mListenableListImpl;

    public GraphicList(CoreVector coreVector) {
      
      // Keeps every graphic's overlay reference in step with membership: set on add, cleared on
      // remove, other actions ignored.
      mListenableListImpl = new ObservableNativeList<Graphic>(this, coreVector, new ListChangedListener<Graphic>() {

        @Override
        public void listChanged(ListChangedEvent<Graphic> event) {
          switch (event.getAction()) {
            case ADDED:
              for (Graphic graphic : event.getItems()) {
                graphic.setGraphicsOverlay(GraphicsOverlay.this);
              }
              break;
            case REMOVED:
              for (Graphic graphic : event.getItems()) {
                // Clears the reference even if the graphic is also in another overlay, so such a
                // graphic then reports no overlay.
                graphic.setGraphicsOverlay(null);
              }
              break;
            default:
              break;
          }
        }
      });

      // Graphics already in the core vector when the list is wrapped fire no add events, so their
      // overlay is set here.
      for (Graphic gr : mListenableListImpl) {
        gr.setGraphicsOverlay(GraphicsOverlay.this);
      }
    }

    @Override
    public void addListChangedListener(ListChangedListener<Graphic> listener) {
      mListenableListImpl.addListChangedListener(listener);
    }

    @Override
    public void add(int location, Graphic object) {
      // Null graphics are rejected only by the single-item add and set; addAll passes collections
      // through without this check.
      validateGraphic(object);
      mListenableListImpl.add(location, object);
    }

    @Override
    public boolean add(Graphic object) {
      validateGraphic(object);
      return mListenableListImpl.add(object);
    }

    @Override
    public boolean addAll(Collection<? extends Graphic> collection) {
      // Elements are not null-checked here, unlike add and set.
      return mListenableListImpl.addAll(collection);
    }

    @Override
    public boolean addAll(int location, Collection<? extends Graphic> collection) {
      return mListenableListImpl.addAll(location, collection);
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
    public Graphic get(int location) {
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
    public Iterator<Graphic> iterator() {
      return mListenableListImpl.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
      return mListenableListImpl.lastIndexOf(object);
    }

    @Override
    public ListIterator<Graphic> listIterator() {
      return mListenableListImpl.listIterator();
    }

    @Override
    public ListIterator<Graphic> listIterator(int location) {
      return mListenableListImpl.listIterator(location);
    }

    @Override
    public Graphic remove(int location) {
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
    public boolean removeListChangedListener(ListChangedListener<Graphic> listener) {
      return mListenableListImpl.removeListChangedListener(listener);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
      return mListenableListImpl.retainAll(collection);
    }

    @Override
    public Graphic set(int location, Graphic object) {
      validateGraphic(object);
      return mListenableListImpl.set(location, object);
    }

    @Override
    public int size() {
      return mListenableListImpl.size();
    }

    @Override
    public List<Graphic> subList(int start, int end) {
      // The returned sublist comes straight from the inner list; this wrapper adds nothing to it.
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
    
    private void validateGraphic(Graphic graphic) {
      if (graphic == null) {
        throw new IllegalArgumentException("Parameter " + "graphic" + " must not be null");
      }
    }
  }
}
