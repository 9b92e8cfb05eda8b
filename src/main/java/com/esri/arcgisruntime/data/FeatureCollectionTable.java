package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ElementIterator;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.Iterator;

/**
 * <p>
 * A FeatureTable that is also a FeatureSet. It can be created from fields, from GeoElements and fields, or from
 * another FeatureSet.
 *
 * @see com.esri.arcgisruntime.layers.FeatureLayer
 */
public final class FeatureCollectionTable extends FeatureTable implements FeatureSet {

  private final com.esri.arcgisruntime.internal.requestable.RequestHandler mRequestHandler;
  /**
   * Wrappers made by this callback are built with updateCache false, because the cache itself
   * stores the result of createWrapper and a second addWrapper from the constructor would register
   * the same core table twice.
   */
  private static final WrapperCache.WrapperCallback<CoreFeatureCollectionTable, FeatureCollectionTable> WRAPPER_CALLBACK =
      new WrapperCache.WrapperCallback<CoreFeatureCollectionTable, FeatureCollectionTable>() {

          @Override
          public FeatureCollectionTable create(CoreFeatureCollectionTable coreFeatureCollectionTable) {
              return new FeatureCollectionTable(coreFeatureCollectionTable, false);
          }
      };
  /**
   * Maps each core table to a single Java wrapper, so createFromInternal hands back the same
   * FeatureCollectionTable object that a public constructor registered rather than a new one.
   */
  private static final WrapperCache<CoreFeatureCollectionTable, FeatureCollectionTable> WRAPPER_CACHE
      = new WrapperCache<>(WRAPPER_CALLBACK);
  private final CoreFeatureCollectionTable mCoreFeatureCollectionTable;
  private ArcGISFeatureLayerInfo mLayerInfo;
  private Renderer mRenderer;
  /**
   * Only the latest iterator is kept; a new call to iterator() closes the previous one, so two
   * iterations of this table cannot run side by side.
   */
  private ElementIterator mFeatureIterator;

  /**
   * Creates a new instance of the FeatureCollectionTable class with the provided fields, geometry type and spatial
   * reference.
   *
   * @param fields           the fields of the table
   * @param geometryType     the geometry type of the table
   * @param spatialReference the spatial reference of the table; may be null only if geometryType is UNKNOWN
   */
  public FeatureCollectionTable(Iterable<Field> fields, GeometryType geometryType, SpatialReference spatialReference) {

    // The static helper validates the arguments and builds the core table before this() runs,
    // since nothing may precede the delegating constructor call.
    this(createCoreTable(fields, geometryType, spatialReference), true);
  }

  /**
   * Creates a new instance of the FeatureCollectionTable class using the provided fields, geometry type, spatial
   * reference and flags hasZ and hasM.
   *
   * @param fields           the fields to use when creating the FeatureCollectionTable
   * @param geometryType     an object of type GeometryType
   * @param spatialReference an object of type SpatialReference; may be null only if geometryType is UNKNOWN
   * @param hasZ             if true features in this table may include z values.
   * @param hasM             if true features in this table may include m values.
   */
  public FeatureCollectionTable(Iterable<Field> fields, GeometryType geometryType, SpatialReference spatialReference, boolean hasZ, boolean hasM) {

    this(createCoreTableWithOptions(fields, geometryType, spatialReference, hasZ, hasM), true);
  }

  /**
   * Creates a new instance of the FeatureCollectionTable class from the given GeoElements and fields.
   *
   * @param geoElements the GeoElements to be included in the table
   * @param fields      the fields of the table
   */
  public FeatureCollectionTable(Iterable<GeoElement> geoElements, Iterable<Field> fields) {

    this(createCoreTableFromElements(geoElements, fields), true);
  }

  /**
   * Creates a new instance of the FeatureCollectionTable class from the given FeatureSet.
   *
   * @param featureSet the feature set to create the table from
   */
  public FeatureCollectionTable(FeatureSet featureSet) {

    this(createCoreTableFromFeatureSet(featureSet), true);
  }

  /**
   * updateCache is true for the public constructors, which must register themselves in the cache,
   * and false when the cache is the caller and adds the wrapper on its own.
   */
  private FeatureCollectionTable(CoreFeatureCollectionTable coreFeatureCollectionTable, boolean updateCache) {
    super(coreFeatureCollectionTable);
    mCoreFeatureCollectionTable = coreFeatureCollectionTable;
    mRequestHandler = new com.esri.arcgisruntime.internal.requestable.RequestHandler();
    if (updateCache) {
      WRAPPER_CACHE.put(this, coreFeatureCollectionTable);
    }
  }

  private static CoreFeatureCollectionTable createCoreTable(Iterable<Field> fields, GeometryType geometryType, SpatialReference spatialReference) {

    ArgumentChecks.checkNotNull(fields, "fields");
    ArgumentChecks.checkNotNull(geometryType, "geometryType");
    // A spatial reference may be left out only for UNKNOWN geometry; any other geometry type
    // without one is rejected here, before any core object is made.
    if (spatialReference == null && geometryType != GeometryType.UNKNOWN) {
      throw new IllegalArgumentException("spatialReference must not be null if geometryType is not UNKNOWN.");
    }

    final CoreVector fieldsVector = ElementFactory.toCoreVector(fields, Field.class);
    // A null spatial reference is passed to the core as null instead of calling getInternal on it;
    // the check above allows this only for UNKNOWN geometry.
    return new CoreFeatureCollectionTable(fieldsVector, CoreConverter.toCoreGeometryType(geometryType), spatialReference != null
        ? spatialReference.getInternal() : null);
  }

  /**
   * Applies the same checks as createCoreTable and additionally passes the hasZ and hasM flags to
   * the core constructor.
   */
  private static CoreFeatureCollectionTable createCoreTableWithOptions(Iterable<Field> fieldCollection, GeometryType geometryType, SpatialReference spatialReference, boolean hasZ, boolean hasM) {
    CoreFeatureCollectionTable collectionTable = null;
    ArgumentChecks.checkNotNull(fieldCollection, "fields");
    ArgumentChecks.checkNotNull(geometryType, "geometryType");
    if ((spatialReference == null) && (geometryType != GeometryType.UNKNOWN)) {
      throw new IllegalArgumentException("The spatialReference parameter must not be null if geometryType is not " + GeometryType.UNKNOWN + ".");
    }

    final CoreVector fieldsCoreVector = ElementFactory.toCoreVector(fieldCollection, Field.class);

    collectionTable = new CoreFeatureCollectionTable(fieldsCoreVector,
        CoreConverter.toCoreGeometryType(geometryType), spatialReference != null ? spatialReference.getInternal() : null,
        hasZ, hasM);
    return collectionTable;
  }

  private static CoreFeatureCollectionTable createCoreTableFromElements(Iterable<GeoElement> geoElements, Iterable<Field> fields) {

    // Both iterables are checked before either conversion starts, so a bad fields argument fails
    // without the GeoElements having been converted first.
    ArgumentChecks.checkNotNull(geoElements, "geoElements");
    ArgumentChecks.checkNotNull(fields, "fields");

    final CoreVector coreGeoElements = ElementFactory.toCoreGeoElementVector(geoElements);
    final CoreVector coreFields = ElementFactory.toCoreVector(fields, Field.class);
    return new CoreFeatureCollectionTable(coreGeoElements, coreFields);
  }


  private static CoreFeatureCollectionTable createCoreTableFromFeatureSet(FeatureSet featureSet) {

    ArgumentChecks.checkNotNull(featureSet, "featureSet");
    // The cast to Object makes the call use the generic element conversion instead of an overload
    // tied to a particular type.
    return new CoreFeatureCollectionTable(ElementFactory.toElement((Object) featureSet));
  }

  /**
   * Gets the FeatureCollectionTable wrapping the provided internal implementation.
   *
   * @exclude
   * @param coreFeatureCollectionTable the internal implementation to wrap
   * @return the FeatureCollectionTable for the internal implementation, or null if it is null
   */
  public static FeatureCollectionTable createFromInternal(CoreFeatureCollectionTable coreFeatureCollectionTable) {
    // A null core table gives null rather than an exception; otherwise the cached wrapper is
    // returned, created on first use through WRAPPER_CALLBACK.
    return coreFeatureCollectionTable != null ? WRAPPER_CACHE.get(coreFeatureCollectionTable) : null;
  }

  /**
   * Gets the ArcGISFeatureLayerInfo associated with this table.
   *
   * @return the ArcGISFeatureLayerInfo for this table
   *
   * @see ArcGISFeatureLayerInfo
   */
  public ArcGISFeatureLayerInfo getLayerInfo() {

    // Converted once and then cached, so every later call returns the same object even if the core
    // layer info changes afterwards.
    if (mLayerInfo == null) {
      mLayerInfo = ArcGISFeatureLayerInfo.createFromInternal(mCoreFeatureCollectionTable.getLayerInfo());
    }
    return mLayerInfo;
  }

  /**
   * Gets the renderer associated with this table
   *
   * @return the renderer associated with this table
   */
  public Renderer getRenderer() {

    // Read lazily from the core once; setRenderer replaces this cached value so that it keeps
    // matching what the core holds.
    if (mRenderer == null) {
      mRenderer = CoreConverter.toRenderer(mCoreFeatureCollectionTable.getRenderer());
    }
    return mRenderer;
  }

  /**
   * Gets the Symbol that overrides the normal symbology of the given feature.
   *
   * @param feature The feature for which the Symbol will override the default Symbol.
   * @return The symbol that overrides the normal symbology for the feature
   * @see #setSymbolOverride(Feature, Symbol)
   */
  public Symbol getSymbolOverride(Feature feature) {
    ArgumentChecks.checkNotNull(feature, "feature");
    return CoreConverter.toSymbol(mCoreFeatureCollectionTable.getSymbolOverride(feature.getInternal()));
  }

  /**
   * Gets the title for this table.
   *
   * @return the title for this table
   */
  public String getTitle() {

    return mCoreFeatureCollectionTable.getTitle();
  }

  @Override
  public Iterator<Feature> iterator() {

    // Closing the old iterator frees its core resources; any caller still using that iterator can
    // no longer use it.
    if (mFeatureIterator != null){
      mFeatureIterator.close();
    }

    mFeatureIterator = new ElementIterator<>(mCoreFeatureCollectionTable.getIterator());
    return mFeatureIterator;
  }

  /**
   * @exclude
   */
  @Override
  public void onRequestRequired(CoreRequest coreRequest) {

    mRequestHandler.handleRequest(coreRequest,
        new com.esri.arcgisruntime.internal.io.HttpRemoteResource(coreRequest.getURI(), null, null));
  }

  /**
   * Sets an instance of a Renderer on this table.
   *
   * @param renderer instance of a Renderer
   */
  public void setRenderer(Renderer renderer) {
    // A null renderer is rejected here, so the null branch of the conditional below can never run.
    ArgumentChecks.checkNotNull(renderer, "renderer");

    mCoreFeatureCollectionTable.setRenderer(renderer != null ? renderer.getInternal() : null);
    mRenderer = renderer;
  }

  /**
   * Overrides the symbology of a feature so that it is shown with its own symbol. A null symbol removes the
   * override.
   *
   * @param feature The feature for which the Symbol will override the default Symbol.
   * @param symbol  The Symbol on the feature which will override the default Symbol, or null
   * @see #getSymbolOverride(Feature)
   */
  public void setSymbolOverride(Feature feature, Symbol symbol) {

    ArgumentChecks.checkNotNull(feature, "feature");
    // A null symbol is passed to the core as null, which clears the override; only the feature is
    // required.
    mCoreFeatureCollectionTable.setSymbolOverride(feature.getInternal(), (symbol != null) ? symbol.getInternal() : null);
  }

  /**
   * Sets the title of this table.
   *
   * @param title the title of the table
   */
  public void setTitle(String title) {

    mCoreFeatureCollectionTable.setTitle(title);
  }

  /**
   * @exclude
   */
  @Override
  public CoreFeatureCollectionTable getInternal() {
    return mCoreFeatureCollectionTable;
  }
}
