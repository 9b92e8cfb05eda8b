package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollection;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalFolder;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemContentParameters;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * A FeatureCollection is a grouping of one or more tables.
 */
public final class FeatureCollection implements Loadable, JsonSerializable {

  /**
   * This message is used by saveAsync when no item is present.
   */
  private static final String EXCEPTION_MSG_FEATURECOLLECTION_ITEM_MUST_NOT_BE_NULL =
      "FeatureCollection must have an Item object before calling save()";
  private static final String EXCEPTION_MSG_FEATURECOLLECTION_MUST_BE_LOADED =
      "FeatureCollection must be loaded before calling this method";
  private final CoreFeatureCollection mCoreFeatureCollection;
  private final LoadableDelegate mLoadableImpl;
  private List<FeatureCollectionTable> mTables;
  private Item mItem;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * Create a new instance of an empty FeatureCollection
   */
  public FeatureCollection() {
    this(new CoreFeatureCollection());
  }

  public static PortalItem callCreatePortalItem(FeatureCollection featureCollection, Portal portal,
      PortalFolder portalFolder, String title, Iterable<String> tags, String description,
      byte[] defaultThumbnailBase64) throws IOException {
    return featureCollection.createPortalItem(portal, portalFolder, title, tags, description, defaultThumbnailBase64);
  }

  /**
   * Create a new FeatureCollection containing the given tables
   *
   * @param tables a list of tables that this FeatureCollection will contain
   */
  public FeatureCollection(Iterable<FeatureCollectionTable> tables) {
    this(toCoreCollection(tables));
  }

  public static PortalItem callUpdatePortalItem(FeatureCollection featureCollection) throws IOException {
    return featureCollection.updatePortalItem();
  }

  /**
   * Create a new FeatureCollection from the given PortalItem
   */
  public FeatureCollection(PortalItem portalItem) {
    // The item is set after the delegating constructor. That constructor's getItem prefetch has
    // already run, and this assignment overwrites whatever it returned.
    this(fromPortalItem(portalItem));
    mItem = portalItem;
  }

  /**
   * Converts a list of feature collection tables into a CoreFeatureCollection
   */
  private static CoreFeatureCollection toCoreCollection(Iterable<FeatureCollectionTable> tables) {
    // Tables are copied into a core vector and the collection is built from that vector.
    return new CoreFeatureCollection(ElementFactory.toCoreVector(tables, FeatureCollectionTable.class));
  }

  private FeatureCollection(CoreFeatureCollection coreFeatureCollection) {
    mCoreFeatureCollection = coreFeatureCollection;
    // The core is not expected to issue network requests for a feature collection. If it does,
    // loading fails with an exception.
    mLoadableImpl = new LoadableDelegate(this, coreFeatureCollection, new RequestListener() {
      @Override
      public void onRequest(CoreRequest request) {
        throw new UnsupportedOperationException("FeatureCollection requestRequired not implemented");
      }
    });

    // prefetch item if it's from a portal
    getItem();

  }

  /**
   * Convert a PortalItem into a CoreFeatureCollection.
   *
   * @param portalItem - item to convert
   * @return - the created feature collection
   */
  private static CoreFeatureCollection fromPortalItem(PortalItem portalItem) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");

    return new CoreFeatureCollection(portalItem.getInternal());
  }

  private PortalItem createPortalItem(Portal portal, PortalFolder portalFolder, String title,
      Iterable<String> tags, String description, byte[] defaultThumbnailBase64)
      throws IOException {

    // Block (and load the portal on a background thread if needed)
    if (portal.getLoadStatus() != LoadStatus.LOADED) {
      CountDownLatch latch = new CountDownLatch(1);
      BackgroundExecutor.getInstance().execute(new PortalLoadTask(this, portal, latch));

      try {
        // The latch is released on both success and failure. Failure is detected separately just
        // below.
        latch.await();
      } catch (InterruptedException e) {
        // An interrupt is turned into an IOException so the background task fails instead of
        // continuing with an unloaded portal.
        throw new IOException("Thread interrupted while waiting for Portal to load", e);
      }

      if (portal.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
        throw new IOException("Portal load failed",
            portal.getLoadError());
      }
    }

    // create portal item
    PortalItem portalItem = new PortalItem(portal, PortalItem.Type.FEATURE_COLLECTION, title, description, null, tags);
    if (defaultThumbnailBase64 != null) {
      portalItem.setThumbnailData(defaultThumbnailBase64);
    }

    // create feature collection content
    PortalItemContentParameters content = PortalItemContentParameters.createJsonContent(toJson());

    // The item is recorded locally and linked in the core only after the upload returns. If
    // addPortalItem throws, mItem stays unchanged.
    portal.getUser().addPortalItem(portalItem, content, portalFolder);
    mItem = portalItem;

    mCoreFeatureCollection.setPortalItem(portalItem.getInternal());

    return portalItem;
  }

  private PortalItem updatePortalItem() throws IOException {
    // check if the portal item exists
    if (!(mItem instanceof PortalItem)) {
      throw new UnsupportedOperationException("Saving a FeatureCollection only supported for PortalItem.");
    }

    PortalItem portalItem = (PortalItem) mItem;
    portalItem.updateData(toJson());

    return portalItem;
  }

  public static FeatureCollection createFromInternal(CoreFeatureCollection coreFeatureCollection) {
    return coreFeatureCollection == null ? null : new FeatureCollection(coreFeatureCollection);
  }

  /**
   * Creates a FeatureCollection from the JSON string representation.
   *
   * @param json A JSON String representing a feature collection
   * @return A new {@link FeatureCollection}
   */
  public static FeatureCollection fromJson(String json) {
    ArgumentChecks.checkNotEmpty(json, "json");
    CoreFeatureCollection coreFeatureCollection = CoreFeatureCollection.fromJSON(json);
    return createFromInternal(coreFeatureCollection);
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableImpl.addDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableImpl.addLoadStatusChangedListener(listener);
  }

  @Override
  public void cancelLoad() {
    mLoadableImpl.cancelLoad();
  }

  public CoreFeatureCollection getInternal() {
    return mCoreFeatureCollection;
  }

  /**
   * Gets the underlying item that this FeatureCollection is using.
   *
   * @return Item that this feature collection is contained in.
   */
  public Item getItem() {
    if (mItem == null) {
      mItem = CoreConverter.toItem(mCoreFeatureCollection.getItem());
    }
    return mItem;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableImpl.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableImpl.getLoadStatus();
  }

  /**
   * Gets the list of tables that make up this FeatureCollection
   *
   * @return list of tables in this collection.
   */
  public List<FeatureCollectionTable> getTables() {
    if (mTables == null) {
      mTables = new CacheFileResolver<>(mCoreFeatureCollection.getTables());
    }
    return mTables;
  }

  @Override
  public Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      mUnknownJson = Collections
          .unmodifiableMap(new NativeMapWrapper<String, Object>(mCoreFeatureCollection.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  @Override
  public Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections
          .unmodifiableMap(new NativeMapWrapper<String, Object>(mCoreFeatureCollection.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  @Override
  public void loadAsync() {
    mLoadableImpl.loadAsync();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableImpl.removeDoneLoadingListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableImpl.removeLoadStatusChangedListener(listener);
  }

  @Override
  public void retryLoadAsync() {
    mLoadableImpl.retryLoadAsync();
  }

  /**
   * Save this feature collection to a new portal item
   *
   * @param portal portal to save to
   * @return a future providing the created portal item
   */
  public ListenableFuture<PortalItem> saveAsAsync(Portal portal, PortalFolder folder, String title,
      Iterable<String> tags, String description, byte[] thumbnailData) {

    // The license, argument and load checks run on the caller's thread and throw immediately, not
    // through the returned future.
    PortalItemUtils.ensureNotLiteLicense();

    ArgumentChecks.checkNotNull(portal, "portal");
    ArgumentChecks.checkNotEmpty(title, "title");

    // The collection must already be loaded. The portal, by contrast, may be unloaded, because the
    // background task loads it.
    if (getLoadStatus() != LoadStatus.LOADED) {
      throw new IllegalStateException(EXCEPTION_MSG_FEATURECOLLECTION_MUST_BE_LOADED);
    }

    // Kick task into background
    CancelableCallableTask<PortalItem> task = new CancelableCallableTask<>(new Callable<PortalItem>() {

      @Override
      public PortalItem call() throws IOException {
        // The callback parameters must be effectively final, since the anonymous task captures
        // them.
        return callCreatePortalItem(FeatureCollection.this, portal, folder, title, tags, description, thumbnailData);
      }
    });
    BackgroundExecutor.getInstance().execute(task);

    // Return the future
    return task;
  }

  /**
   * Saves the FeatureCollection to its existing Portal item.
   */
  public ListenableFuture<PortalItem> saveAsync() {
    PortalItemUtils.ensureNotLiteLicense();

    // Both checks throw synchronously. A non-portal item passes this check and only fails later
    // inside the background task.
    if (getLoadStatus() != LoadStatus.LOADED) {
      throw new IllegalStateException(EXCEPTION_MSG_FEATURECOLLECTION_MUST_BE_LOADED);
    }

    if (mItem == null) {
      throw new IllegalStateException(EXCEPTION_MSG_FEATURECOLLECTION_ITEM_MUST_NOT_BE_NULL);
    }

    // Kick task into background
    CancelableCallableTask<PortalItem> task = new CancelableCallableTask<>(new Callable<PortalItem>() {

      @Override
      public PortalItem call() throws IOException {
        return callUpdatePortalItem(FeatureCollection.this);
      }
    });
    BackgroundExecutor.getInstance().execute(task);

    // Return the future
    return task;
  }

  /**
   * Creates a JSON String representation of this FeatureCollection.
   *
   * @return A JSON String representing the FeatureCollection.
   */
  @Override
  public String toJson() {
    return mCoreFeatureCollection.toJSON();
  }

}
