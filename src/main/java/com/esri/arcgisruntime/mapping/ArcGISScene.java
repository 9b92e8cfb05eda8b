package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreScene;
import com.esri.arcgisruntime.internal.mapping.SceneBasemapListenerHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A scene with a basemap and a base surface that can be created from JSON, a portal item or a web scene URL.
 */
public final class ArcGISScene extends GeoModel {

  private final List<SceneBasemapListenerHandler> mBasemapChangedRunners = new CopyOnWriteArrayList<>();
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  private final CoreScene mCoreScene;
  private Surface mBaseSurface;

  /**
   * The public constructors register this wrapper with its native scene; the cache factory creates
   * wrappers with caching off because the cache records them itself.
   */
  private ArcGISScene(CoreScene coreScene, boolean enableCaching) {
    super(coreScene);
    mCoreScene = coreScene;
    if (enableCaching) {
      WRAPPER_CACHE.put(this, coreScene);
    }
  }

  private static final WrapperCache.WrapperCallback<CoreScene, ArcGISScene> WRAPPER_CALLBACK =
      coreScene -> wrapUncached(coreScene);

  private static final WrapperCache<CoreScene, ArcGISScene> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Creates a wrapper without registering it, so two calls for one native scene give two distinct
   * objects.
   */
  private static ArcGISScene wrapUncached(CoreScene arg) {
    return new ArcGISScene(arg, false);
  }

  private static CoreScene coreSceneFromItem(PortalItem portalItem) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    return new CoreScene(portalItem.getInternal());
  }

  @Override
  public CoreScene getInternal() {
    return mCoreScene;
  }

  private static CoreScene coreSceneFromUrl(String webSceneUrl) {
    ArgumentChecks.checkNotEmpty(webSceneUrl, "webSceneUrl");
    return new CoreScene(webSceneUrl);
  }

  private static CoreScene coreSceneFromBasemap(Basemap basemap) {
    ArgumentChecks.checkNotNull(basemap, "basemap");
    return new CoreScene(basemap.getInternal());
  }

  private static CoreScene coreSceneFromStyle(BasemapStyle basemapStyle) {
    ArgumentChecks.checkNotNull(basemapStyle, "basemapStyle");
    return new CoreScene(CoreConverter.toCoreStyle(basemapStyle));
  }

  private static CoreScene coreSceneFromBasemapType(Basemap.Type basemapType) {
    ArgumentChecks.checkNotNull(basemapType, "basemapType");
    return new CoreScene(CoreConverter.convertEnum(basemapType, com.esri.arcgisruntime.internal.jni.BasemapType.class));
  }

  private static CoreScene coreSceneFromTilingScheme(SceneViewTilingScheme sceneViewTilingScheme) {
    ArgumentChecks.checkNotNull(sceneViewTilingScheme, "sceneViewTilingScheme");
    return new CoreScene(CoreConverter.convertEnum(sceneViewTilingScheme, com.esri.arcgisruntime.internal.jni.CoreSceneViewTilingScheme.class));
  }

  /**
   * Identifies the tiling scheme of the view previously used with the scene.
   */
  public enum SceneViewTilingScheme {
    /** Geographic tiling scheme. */
    GEOGRAPHIC,
    /** Web Mercator tiling scheme. */
    WEB_MERCATOR
  }

  /**
   * Creates an empty ArcGISScene.
   */
  public ArcGISScene() {
    this(new CoreScene(), true);
  }

  /**
   * Creates an ArcGISScene with a basemap.
   * @param basemap the basemap to apply to this ArcGISScene
   */
  public ArcGISScene(Basemap basemap) {
    this(coreSceneFromBasemap(basemap), true);
    setBasemap(basemap);
  }

  /**
   * Creates an ArcGISScene from a basemap, using the provided surface as the ArcGISScene's base surface.
   * @param basemap the basemap to apply to this ArcGISScene
   * @param surface the surface to apply to this ArcGISScene
   */
  public ArcGISScene(Basemap basemap, Surface surface) {
    this(coreSceneFromBasemap(basemap), true);
    // The surface is checked before the basemap is set, so a null surface fails before the scene
    // is changed.
    ArgumentChecks.checkNotNull(surface, "baseSurface");
    setBasemap(basemap);
    setBaseSurface(surface);
  }

  /**
   * Creates an ArcGISScene with a basemap style.
   * @param basemapStyle the basemap style to assign to this ArcGISScene
   */
  public ArcGISScene(BasemapStyle basemapStyle) {
    this(coreSceneFromStyle(basemapStyle), true);
  }

  /**
   * Creates an ArcGISScene with a basemap type.
   *
   * @param basemapType type of basemap to display in this ArcGISScene
   */
  @Deprecated
  public ArcGISScene(Basemap.Type basemapType) {
    this(coreSceneFromBasemapType(basemapType), true);
  }

  /**
   * Creates an ArcGISScene from a scene view tiling scheme.
   * @param sceneViewTilingScheme the scene view tiling scheme to apply to this ArcGISScene
   */
  public ArcGISScene(SceneViewTilingScheme sceneViewTilingScheme) {
    this(coreSceneFromTilingScheme(sceneViewTilingScheme), true);
  }

  /**
   * Creates an ArcGISScene from a web scene URL.
   * @param webSceneUrl URL of a web scene
   */
  public ArcGISScene(String webSceneUrl) {
    this(coreSceneFromUrl(webSceneUrl), true);

    CoreItem item = mCoreScene.getItem();
    // Only a native portal item is accepted; any other result throws after the native scene is
    // already created.
    if (item instanceof CorePortalItem) {
      setItem(PortalItem.createFromInternal((CorePortalItem) item));
    } else {
      throw new IllegalArgumentException("Unable to instantiate ArcGISScene from this webSceneUrl");
    }
  }

  /**
   * Creates an ArcGISScene from a portal item.
   * @param portalItem a Portal Item that represents a scene
   */
  public ArcGISScene(PortalItem portalItem) {
    this(coreSceneFromItem(portalItem), true);
    // The given item is set directly instead of re-wrapping the native one, so getItem returns the
    // caller's instance.
    setItem(portalItem);

    initializeRequestableWrappers();
  }

  @Override
  public void initializeChildRequestableWrapperCollections() {
  }

  @Override
  public void initializeChildRequestableWrappers() {
    // Wraps the native base surface lazily; a surface set earlier through setBaseSurface is kept.
    if (mBaseSurface == null) {
      mBaseSurface = Surface.createFromInternal(mCoreScene.getBaseSurface());
    }
  }

  /**
   * Skips the wrapper cache, unlike createFromInternal, which returns the cached wrapper for the
   * native scene.
   */
  public static ArcGISScene wrapCoreScene(CoreScene coreScene) { return wrapUncached(coreScene); }

  public static ArcGISScene createFromInternal(CoreScene coreScene) {
    return coreScene != null ? WRAPPER_CACHE.get(coreScene) : null;
  }

  /**
   * Deserializes an ArcGISScene from JSON string.
   *
   * @param json The JSON string to deserialize
   * @return a new ArcGISScene instance or null, if a ArcGISScene JSON is not found in the given string
   */
  public static ArcGISScene fromJson(String json) {
    ArgumentChecks.checkNotEmpty(json, "json");

    // A null result means the string held no scene, and null is returned rather than throwing.
    CoreScene coreScene = CoreScene.fromJSON(json);
    ArcGISScene arcGISScene = null;

    if (coreScene != null) {
      arcGISScene = new ArcGISScene(coreScene, true);
      arcGISScene.initializeRequestableWrappers();
    }
    return arcGISScene;
  }

  /**
   * Adds a listener for the BasemapChanged event.
   *
   * @param listener BasemapChanged listener to register.
   */
  public void addBasemapChangedListener(final BasemapChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    mBasemapChangedRunners.add(new SceneBasemapListenerHandler(listener) { @Override public void onBasemapChanged(BasemapChangedEvent e) { basemapChangedListener.basemapChanged(e); } });
  }

  /**
   * Creates a deep clone of this ArcGISScene.
   * 
   * @return a copy of this ArcGISScene
   */
  public ArcGISScene copy() {
    CoreScene copiedCoreScene = (CoreScene) mCoreScene.clone();
    // The clone goes through the general wrapper factory, giving a separate scene over a separate
    // native scene.
    return (ArcGISScene) CoreConverter.convertToGeoModel(copiedCoreScene);
  }

  /**
   * Gets the surface of the scene. The surface includes elevation information for the scene.
   *
   * @return the surface for the scene
   */
  public Surface getBaseSurface() {
    if (mBaseSurface == null) {
      mBaseSurface = Surface.createFromInternal(mCoreScene.getBaseSurface());
    }
    return mBaseSurface;
  }

  /**
   * Gets the {@link SceneViewTilingScheme} of this ArcGISScene.
   *
   * @return the scene view tiling scheme of this scene
   */
  public SceneViewTilingScheme getSceneViewTilingScheme() {
    return CoreConverter.convertEnum(mCoreScene.getSceneViewTilingScheme(), SceneViewTilingScheme.class);
  }

  /**
   * Gets an unknownJson field from an ArcGISScene.
   *
   * @return an unmodifiable key/value map of native JSON objects.
   */
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // Built once; later native changes are not visible through the cached view.
      mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreScene.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  /**
   * Gets items of the ArcGISScene object field that are not supported and therefore have to retain
   * their raw JSON data.
   *
   * @return an unmodifiable key/value map of native JSON objects.
   */
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson =
          Collections.unmodifiableMap(new NativeMapWrapper<>(mCoreScene.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Invokes the BasemapChanged listeners added to this scene.
   *
   *
   * @param oldBasemap the basemap of the scene before the change.
   */
  @Override
  public void invokeBasemapChangedListener(Basemap oldBasemap) {
    // Iterating the copy-on-write list lets a listener remove itself during dispatch without
    // disturbing the loop.
    if (!mBasemapChangedRunners.isEmpty()) {
      BasemapChangedEvent event = new BasemapChangedEvent(this, oldBasemap);
      for (SceneBasemapListenerHandler runner : mBasemapChangedRunners) {
        runner.onBasemapChanged(event);
      }
    }
  }

  /**
   * Removes the listener for the BasemapChanged event.
   *
   * @param listener BasemapChanged listener to remove.
   *
   * @return true if the listener has been successfully removed.
   */
  public boolean removeBasemapChangedListener(BasemapChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");

    // Find the matching handler
    for (SceneBasemapListenerHandler handler : mBasemapChangedRunners) {
      // Identity match on the wrapped listener; only the first matching registration is removed.
      if (handler.getBasemapChangedListener() == listener) {
        return mBasemapChangedRunners.remove(handler);
      }
    }
    return false;
  }

  /**
   * Sets the base surface for the scene.
   *
   * @param surface for the scene
   */
  public void setBaseSurface(Surface surface) {
    ArgumentChecks.checkNotNull(surface, "baseSurface");
    // The native scene is updated before the cached wrapper so both refer to the same surface.
    mCoreScene.setBaseSurface(surface.getInternal());
    mBaseSurface = surface;
  }

  /**
   * The definition for a BasemapChanged listener.
   */
  public interface BasemapChangedListener {
    /**
     * On a BasemapChanged event, handle the given event object.
     *
     * @param basemapChangedEvent event object to handle.
     */
    public void basemapChanged(BasemapChangedEvent basemapChangedEvent);
  }

  /**
   * An BasemapChanged event object.
   */
  public static final class BasemapChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final ArcGISScene mSource;
    private final Basemap mOldBasemap;

    @Override
    public ArcGISScene getSource() {
      return mSource;
    }

    /**
     * Gets the old basemap (which has just been changed to a new one) of the scene.
     *
     *
     * @return the old basemap
     */
    public Basemap getOldBasemap() {
      return mOldBasemap;
    }

    /**
     * Creates an {@code BasemapChanged} event object.
     *
     * @param source the scene from which the event originates
     * @param oldBasemap the basemap of the scene before the change
     */
    public BasemapChangedEvent(ArcGISScene source, Basemap oldBasemap) {
      super(source);
      mSource = source;
      mOldBasemap = oldBasemap;
    }

  }
}
