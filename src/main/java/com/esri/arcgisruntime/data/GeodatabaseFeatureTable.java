package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.Calendar;

/**
 * A feature table in a Geodatabase.
 */
public final class GeodatabaseFeatureTable extends ArcGISFeatureTable {

  /**
   * Holds the Geodatabase wrapper, not a core object; filled in by getGeodatabase on first use.
   */
  private Geodatabase mCoreGeodatabase;
  private final CoreGeodatabaseFeatureTable mCoreGeodatabaseFeatureTable;

  private static final WrapperCache.Callback<CoreGeodatabaseFeatureTable, GeodatabaseFeatureTable> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreGeodatabaseFeatureTable, GeodatabaseFeatureTable>() {
    @Override
    public GeodatabaseFeatureTable create(CoreGeodatabaseFeatureTable instanceToWrap) {
      // Built on a cache miss; false keeps the constructor from calling put.
      return new GeodatabaseFeatureTable(instanceToWrap, false);
    }
  };

  private static final WrapperCache<CoreGeodatabaseFeatureTable, GeodatabaseFeatureTable> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  private final RequestHandler mRequestHandler = new RequestHandler();

  // PRIVATE CONSTRUCTOR

  private GeodatabaseFeatureTable(CoreGeodatabaseFeatureTable coreArcGISFeatureTable, boolean mustCreateCachedWrapper) {
    super(coreArcGISFeatureTable);
    mCoreGeodatabaseFeatureTable = coreArcGISFeatureTable;
    // Only the relationship-table constructor passes true. It registers the new wrapper, so
    // createFromInternal on its core table returns this object.
    if (mustCreateCachedWrapper) {
      WRAPPER_CACHE.put(this, coreArcGISFeatureTable);
    }
  }

  /**
   * Creates a feature table for a relationship of the given feature table.
   *
   * @param geodatabaseFeatureTable the feature table
   * @param relationshipInfo        the relationship
   */
  public GeodatabaseFeatureTable(GeodatabaseFeatureTable geodatabaseFeatureTable, RelationshipInfo relationshipInfo) {
    // Arguments are checked inside the this(...) call, before the core relationship table is
    // created.
    this(createCoreRelationshipTable(geodatabaseFeatureTable, relationshipInfo), true);
  }

  // EXTERNAL METHOD

  @Override
  public CoreGeodatabaseFeatureTable getInternal() {
    return mCoreGeodatabaseFeatureTable;
  }

  // STATIC PRIVATE

  private static CoreGeodatabaseFeatureTable createCoreRelationshipTable(GeodatabaseFeatureTable geodatabaseFeatureTable, RelationshipInfo relationshipInfo) {
    ArgumentChecks.checkNotNull(geodatabaseFeatureTable, "table");
    ArgumentChecks.checkNotNull(relationshipInfo, "relationshipInfo");
    return new CoreGeodatabaseFeatureTable(geodatabaseFeatureTable.getInternal(), relationshipInfo.getInternal());
  }

  // STATIC EXTERNAL

  public static GeodatabaseFeatureTable createFromInternal(CoreGeodatabaseFeatureTable coreGeodatabaseFeatureTable) {
    return coreGeodatabaseFeatureTable != null ? WRAPPER_CACHE.get(coreGeodatabaseFeatureTable) : null;
  }

  // METHODS

  /**
   * Get the Geodatabase that contains this feature table.
   *
   * @return the Geodatabase that contains this feature table.
   */
  public Geodatabase getGeodatabase() {
    // Resolved once and kept. If the core table has no geodatabase, the field stays null and the
    // lookup repeats on the next call.
    if (mCoreGeodatabase == null) {
      mCoreGeodatabase = Geodatabase.createFromInternal(mCoreGeodatabaseFeatureTable.getGeodatabase());
    }
    return mCoreGeodatabase;
  }

  /**
   * Indicates whether the feature table has local edits since this time.
   *
   * @param since a datetime to check local edits against.
   * @return true if there are local edits since this time
   */
  public boolean hasLocalEditsSince(Calendar since) {
    // A null Calendar is rejected before conversion to a core date-time.
    ArgumentChecks.checkNotNull(since, "calendar");
    return mCoreGeodatabaseFeatureTable.hasLocalEditsSince(CoreConverter.toCoreDateTime(since));
  }

  @Override
  public void onRequestRequired(CoreRequest coreRequest) {
    // Core requests are queued on this table's own handler as remote resources for their URIs.
    mRequestHandler.enqueueRequest(coreRequest, new HttpRemoteResource(coreRequest.getURI(), null, null));
  }
}
