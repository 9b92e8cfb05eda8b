package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CoreGraphic;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.KeyCheckedDictionary;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.symbology.Symbol;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Map;
import java.util.UUID;

/** A graphic with a geometry, a symbol and attributes. */
public final class Graphic implements GeoElement {
  /**
   * Every property read and write goes to this core graphic; the fields below only cache the
   * wrappers handed out for it.
   */
  private final CoreGraphic mCoreGraphic;
  private AttributeMap mAttributeMap;
  private Geometry mGeometry;
  private Symbol mSymbol;
  /**
   * Held weakly so a graphic never keeps its overlay alive; starts out holding null, so
   * getGraphicsOverlay returns null until the graphic is added to an overlay.
   */
  private WeakReference<GraphicsOverlay> mGraphicsOverlay = new WeakReference<GraphicsOverlay>(null);

  /** Creates a Graphic from a CoreGraphic.
   * 
   * @param coreGraphic CoreGraphic from which to create Graphic.
   * @param unused whether the new Graphic is added to the wrapper cache
   * @param internal unused token */
  public Graphic(CoreGraphic coreGraphic, boolean unused, GraphicConstructorToken internal) {
    // The token only tells this public constructor apart from the private one with the same first
    // two parameters; its value is never read.
    this(coreGraphic, unused);
  }
  
  /**
   * Used by the wrapper cache to wrap a core graphic that has no Java wrapper yet; it passes false
   * because the cache itself records the new wrapper.
   */
  private static WrapperCache.WrapperCallback<CoreGraphic, Graphic> WRAPPER_CALLBACK =
      new WrapperCache.WrapperCallback<CoreGraphic, Graphic>() {
        @Override
        public Graphic create(CoreGraphic input) {
          return new Graphic(input, false, null);
        }
      };

  /**
   * Maps each core graphic to one Java wrapper, so createFromInternal returns the same Graphic
   * object, with its cached geometry, symbol and attributes, for the same core graphic.
   */
  private static final WrapperCache<CoreGraphic, Graphic> WRAPPER_CACHE =
      new WrapperCache<CoreGraphic, Graphic>(WRAPPER_CALLBACK);

  private Graphic(CoreGraphic coreGraphic, boolean useCache) {
    mCoreGraphic = coreGraphic;

    // Add the newly created Graphic to the cache.
    if (useCache) {
      // Only wrappers built here from a new core graphic register themselves; wrappers built by
      // the cache callback pass false so they are not added twice.
      WRAPPER_CACHE.put(this, mCoreGraphic);
    }
  }

  /** Creates a Graphic from a Geometry.
   * 
   * @param geometry of the graphic */
  public Graphic(Geometry geometry) {
    // The argument is checked inside the this(...) call because nothing may run before it; a null
    // geometry throws IllegalArgumentException before any core graphic is made.
    this(new CoreGraphic(toCoreGeometry(geometry)), true);
    // Caches the caller's own geometry object, so getGeometry returns it without converting back
    // from the core.
    mGeometry = geometry;
  }

  private static CoreGeometry toCoreGeometry(Geometry geometry) {
    if (geometry == null) {
      throw new IllegalArgumentException("Parameter " + "geometry" + " must not be null");
    }

    return geometry.getInternal();
  }

  /** Creates a Graphic at a WGS84 point from latitude and longitude.
   * 
   * @param latitude latitude value
   * @param longitude longitude value */
  public Graphic(double latitude, double longitude) {
    // Point takes x then y, so longitude goes first; for example latitude 34, longitude -117
    // becomes x -117, y 34 in WGS84.
    this(new Point(longitude, latitude, SpatialReferences.getWgs84()));
  }

  /** Creates a Graphic from a Geometry and Symbol.
   * 
   * @param geometry of the graphic
   * @param symbol of the graphic */
  public Graphic(Geometry geometry, Symbol symbol) {
    // Geometry is checked before symbol, so when both are null the message names geometry.
    this(new CoreGraphic(toCoreGeometry(geometry), toCoreSymbol(symbol)), true);
    mGeometry = geometry;
    mSymbol = symbol;
  }

  private static CoreSymbol toCoreSymbol(Symbol symbol) {
    if (symbol == null) {
      throw new IllegalArgumentException("Parameter " + "symbol" + " must not be null");
    }

    return symbol.getInternal();
  }

  /** Creates a Graphic from a Geometry and Map.
   * 
   * @param geometry of the graphic
   * @param attributes attributes of the graphic */
  public Graphic(Geometry geometry, Map<String, Object> attributes) {
    // The geometry constructor runs first, so a null geometry is reported before a null attribute
    // map.
    this(geometry);
    ArgumentChecks.checkNotNull(attributes, "attributes");
    // Goes through AttributeMap.put for each entry, so an unsupported value type throws partway
    // through and leaves the entries copied so far.
    getAttributes().putAll(attributes);
  }

  /** Creates a Graphic from a Geometry, attributes and Symbol.
   * 
   * @param geometry of the graphic
   * @param attributes attributes of the graphic
   * @param symbol of the graphic */
  public Graphic(Geometry geometry, Map<String, Object> attributes, Symbol symbol) {
    this(geometry, symbol);
    ArgumentChecks.checkNotNull(attributes, "attributes");
    // As in the constructor above, each value is type-checked on the way into the core dictionary.
    getAttributes().putAll(attributes);
  }

  /** Constructs a graphic with no geometry or symbol.*/
  public Graphic() {
    // The core graphic starts with no geometry or symbol, so getGeometry and getSymbol return
    // whatever the converter makes of the empty core values.
    this(new CoreGraphic(), true);
  }

  /**
   * Returns null for null input; otherwise the cached wrapper for this core graphic, creating one
   * on first use.
   */
  public static Graphic createFromInternal(CoreGraphic coreGraphic) {
    if (coreGraphic != null) {
      return WRAPPER_CACHE.get(coreGraphic);
    } else {
      return null;
    }
  }

  /** Computes the location at which to show a callout for this graphic in a MapView.
   * 
   * @param offsetDirection offset direction, may be null
   * @param mapView for which to compute the location
   * @return point for callout location. */
  @Override
  public Point computeCalloutLocation(Point offsetDirection, MapView mapView) {
    // Both arguments may be null; null is passed on to the core, which then has no offset
    // direction or map view to use.
    CoreGeometry coreGeometry =
        mCoreGraphic.computeCalloutLocation(offsetDirection == null ? null : offsetDirection.getInternal(),
            mapView != null ? mapView.getInternal() : null);
    return (Point) CoreConverter.toGeometry(coreGeometry);
  }

  @Override
  public Map<String, Object> getAttributes() {
    // Created lazily and then reused, so every call returns the same map backed by the core
    // dictionary.
    if (mAttributeMap == null) {
      mAttributeMap = new AttributeMap(mCoreGraphic.getAttributes());
    }
    return mAttributeMap;
  }

  /** Gets the geometry of the graphic.
   * 
   * @return geometry that defines the geometry of the graphic. */
  @Override
  public Geometry getGeometry() {
    // A graphic built from a core graphic has no cached geometry, so it is converted on first
    // read; if the core has none, this is retried on every call.
    if (mGeometry == null) {
      mGeometry = CoreConverter.toGeometry(mCoreGraphic.getGeometry());
    }
    return mGeometry;
  }

  /** The GraphicsOverlay containing this Graphic.
   *
   * @return The GraphicsOverlay containing this Graphic, or {@code null} if this is not contained in a GraphicsOverlay. */
  public GraphicsOverlay getGraphicsOverlay() {
    return mGraphicsOverlay.get(); 
  }

  public CoreGraphic getInternal() {
    return mCoreGraphic;
  }

  /** Gets the symbol of the graphic.
   * 
   * @return symbol that defines the symbol of the graphic. */
  public Symbol getSymbol() {
    if (mSymbol == null) {
      // Lazy conversion as for the geometry; a cached symbol is not refreshed if the core symbol
      // is changed by other means.
      mSymbol = CoreConverter.toSymbol(mCoreGraphic.getSymbol());
    }
    return mSymbol;
  }

  /** Gets the z index of the graphic.
   * 
   * @return z index of the graphic. */
  public int getZIndex() {
    return mCoreGraphic.getZIndex();
  }

  /** Returns if a graphic is selected.
   * 
   * @return true if the graphic is selected */
  public boolean isSelected() {
    return mCoreGraphic.isSelected();
  }

  /** Returns the visibility of a graphic.
   * 
   * @return true if the graphic is visible. */
  public boolean isVisible() {
    return mCoreGraphic.isVisible();
  }

  @Override
  public void setGeometry(Geometry geometry) {
    // Points go through the coordinate setter with Z, M and their flags passed separately; a point
    // without a spatial reference passes null.
    if (geometry instanceof Point) {
      Point point = (Point) geometry;
      SpatialReference spatialReference = point.getSpatialReference();
      mCoreGraphic.setPointGeometry(point.getX(), point.getY(),
          point.getZ(), point.getM(),
          point.hasZ(), point.hasM(),
          spatialReference != null ? spatialReference.getInternal() : null);
    } else {
      // Null clears the core geometry; the cache below is then also set to null.
      mCoreGraphic.setGeometry(geometry != null ? geometry.getInternal() : null);
    }
    // Kept in step with the core value so getGeometry returns the same object that was set.
    mGeometry = geometry;
  }

  public void setGraphicsOverlay(GraphicsOverlay overlay) {
    // Called by the overlay's graphic list on add and remove; passing null marks the graphic as
    // not being in any overlay.
    mGraphicsOverlay = new WeakReference<GraphicsOverlay>(overlay);
  }

  /** Sets if a graphic is selected.
   * 
   * @param selected boolean value to be set for graphic selection */
  public void setSelected(boolean selected) {
    mCoreGraphic.setIsSelected(selected);
  }

  /** Sets the symbol of the graphic.
   * 
   * @param symbol new symbol for the graphic. */
  public void setSymbol(Symbol symbol) {
    // Null clears the core symbol.
    mCoreGraphic.setSymbol(symbol != null ? symbol.getInternal() : null);
    mSymbol = symbol;
  }

  /** Sets the visibility of a graphic.
   * 
   * @param visible boolean flag to set visibility of the graphic */
  public void setVisible(boolean visible) {
    mCoreGraphic.setIsVisible(visible);
  }

  /** Sets the z index of the Graphic.
   * 
   * @param zIndex an integer representing a z index. */
  public void setZIndex(int zIndex) {
    mCoreGraphic.setZIndex(zIndex);
  }

  /** A Map implementation for the Graphic attributes, backed by the CoreDictionary of the Graphic. */  
  public static final class AttributeMap extends KeyCheckedDictionary {
    
    /** Constructs new AttributeMap to wrap the underlying CoreDictionary
     * @param d the CoreDictionary of the attributes on the Graphic object*/
    public AttributeMap(CoreDictionary d) {
      super(d);
    }

    /**
     * Only null and the listed boxed, string, date and UUID types are allowed; any other type
     * throws IllegalArgumentException before the core dictionary is touched.
     */
    @Override
    public Object put(String key, Object object) {
      // Check our attribute values. Graphics only allow a limited set of value types.
      if (object != null && !(object instanceof Boolean)
          && !(object instanceof java.util.Calendar)
          && !(object instanceof Float)
          && !(object instanceof Double)
          && !(object instanceof Short)
          && !(object instanceof Integer)
          && !(object instanceof Long)
          && !(object instanceof String)
          && !(object instanceof UUID)) {
        throw new IllegalArgumentException("Values of type " + object.getClass()
            + " are not supported on Graphics.");
      }
      return super.put(key, object);
    }
    
  }
}
