package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreEnvelope;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupSource;

import java.util.List;
import java.util.Map;

/**
 * A FeatureTable provides access to a typed collection of Features. The schema of a FeatureTable is represented by a
 * collection of Field objects. The FeatureTable class is the abstract base class for all feature tables.
 */
public abstract class FeatureTable implements Loadable, PopupSource {
  /**
   * Every public call delegates to this core table; the wrapper holds no feature data of its own.
   */
  private final CoreFeatureTable mCoreFeatureTable;
  /**
   * Owns load state and listeners; all Loadable methods below forward to it unchanged.
   */
  private final LoadableDelegate mLoadableInner;

  // cached details of the class
  private List<Field> mFields;
  /**
   * Cached on first read and overwritten by setPopupDefinition, so both paths must keep it in step
   * with the core table.
   */
  private PopupDefinition mPopupDefinition;
  /**
   * Cached on first read; later changes in the core table are not seen once this is set.
   */
  private SpatialReference mSpatialReference;

  /**
   * Runs as a completion callback; the isDone check means feature.resetCachedValues() is only invoked once the add
   * has finished, whether it succeeded or failed.
   */
  private static void completeFeatureIfDone(ConvertingFuture<Void> future, Feature parameter0) {
    if (future.isDone()) {
      parameter0.resetCachedValues();
    }
  }

  /**
   * Same as completeFeatureIfDone, but calls resetCachedValues() on every feature that was passed to the batch
   * add.
   */
  private static void completeFeaturesIfDone(ConvertingFuture<Void> future, Iterable<Feature> parameter0) {
    if (future.isDone()) {
      for (Feature feature : parameter0) {
        feature.resetCachedValues();
      }
    }
  }

  private static void dispatchRequest(FeatureTable receiver, CoreRequest request) {
    receiver.dispatchRequest(request);
  }

  /**
   * Identical in effect to completeFeatureIfDone; used by the update path so add and update
   * callbacks stay separate.
   */
  private static void finishFeatureIfDone(ConvertingFuture<Void> future, Feature parameter0) {
    if (future.isDone()) {
      parameter0.resetCachedValues();
    }
  }

  /**
   * Batch counterpart of finishFeatureIfDone, used after updateFeaturesAsync completes.
   */
  private static void finishFeaturesIfDone(ConvertingFuture<Void> future, Iterable<Feature> parameter0) {
    if (future.isDone()) {
      for (Feature feature : parameter0) {
        feature.resetCachedValues();
      }
    }
  }

  private static void notifyTableLoadDone(FeatureTable receiver) {
    receiver.notifyLoadDone();
  }

  /**
   * Subclasses must pass the core table they wrap; it is stored before the loadable helper is
   * built so callbacks can reach it.
   */
  public FeatureTable(CoreFeatureTable coreFeatureTable) {
    mCoreFeatureTable = coreFeatureTable;

    // Delegates loading to the core table; requests raised by the core are forwarded to onRequestRequired
    mLoadableInner = new LoadableDelegate(this, coreFeatureTable, request -> dispatchRequest(this, request));
    
    // Hooks onDoneLoadingInternal to the end of loading, so subclasses can react without
    // registering a public listener.
    mLoadableInner.setDoneLoadingListenerInternal(() -> notifyTableLoadDone(this));
  }

  private void notifyLoadDone() {
    onDoneLoadingInternal();
  }

  /**
   * Empty by default; subclasses override it to run work after loading completes.
   */
  public void onDoneLoadingInternal() {
  }

  /**
   * Adds a listener which will be executed after the table has finished loading.
   *
   * @param listener listener to be called after the table has loaded.
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  /**
   * Asynchronously adds a Feature to the table.
   *
   * @param feature the feature to add
   * @return a ListenableFuture to monitor the asynchronous task
   * @throws IllegalArgumentException if {@code feature} is null
   */
  public ListenableFuture<Void> addFeatureAsync(Feature feature) {
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }
    // The core result carries no value for an add, so the conversion step returns null and the
    // future yields Void.
    final ConvertingFuture<Void> future = new ConvertingFuture<Void>(mCoreFeatureTable.addFeature(feature.getInternal())) {
      @Override
      public Void convert(CoreElement value) {
        return null;
      }
    };
  
    // Registered after the future is built because the callback needs the future to check isDone.
    future.addDoneListener(() -> completeFeatureIfDone(future, feature));
    return future;
  }

  /**
   * Asynchronously adds one or more Features to the table.
   *
   * @param features the features to add
   * @return a ListenableFuture to monitor the asynchronous task
   * @throws IllegalArgumentException if {@code features} is null
   */
  public ListenableFuture<Void> addFeaturesAsync(Iterable<Feature> features) {
    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }
    // The features are copied into a core vector before the core call, so a null element or wrong
    // type fails here rather than in the core.
    CoreVector coreVector = com.esri.arcgisruntime.internal.util.ElementFactory.createArray(features, Feature.class);
    final ConvertingFuture<Void> future = new ConvertingFuture<Void>(mCoreFeatureTable.addFeatures(coreVector)) {
      @Override
      public Void convert(CoreElement value) {
        return null;
      }
    };
    // The callback keeps the caller's Iterable, so that Iterable is walked again on completion;
    // changing it in between changes which features receive resetCachedValues().
    future.addDoneListener(() -> completeFeaturesIfDone(future, features));
  
    // Called once the core request has been issued, so the vector is not needed to live as long as
    // the future.
    coreVector.dispose();
    return future;
  }

  /**
   * Adds a listener which will be executed when the load status of the table changes.
   *
   * @param listener listener to be called when the load status changes.
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   *
   * Indicates whether new features can be added to the table.
   *
   * @return true if new features can be added, otherwise false
   */
  public boolean canAdd() {
    return mCoreFeatureTable.canAdd();
  }

  /**
   *
   * Indicates whether the given feature can be deleted from the table.
   *
   * @param feature the given feature.
   * @return true if the given feature can be deleted from the table, otherwise false
   */
  public boolean canDelete(Feature feature) {
    // Rejects a null feature before it reaches the core table.
    ArgumentChecks.checkNotNull(feature, "feature");
    return mCoreFeatureTable.canDelete(feature.getInternal());
  }

  /**
   *
   * Indicates whether the geometry can be edited on a table.
   *
   * @return true if the geometry can be edited on a table, otherwise false
   * @see FeatureTable#loadAsync()
   */
  public boolean canEditGeometry() {
    return mCoreFeatureTable.canEditGeometry();
  }

  /**
   *
   * Indicates whether the given feature can be updated in the table.
   *
   * @param feature the given feature.
   * @return true if the given feature can be updated in the table, otherwise false
   */
  public boolean canUpdate(Feature feature) {
    ArgumentChecks.checkNotNull(feature, "feature");
    return mCoreFeatureTable.canUpdate(feature.getInternal());
  }

  /**
   * Cancels loading.
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Asynchronously deletes a Feature from the table.
   *
   * @param feature the feature to delete
   * @return a ListenableFuture to monitor the asynchronous task
   * @throws IllegalArgumentException if {@code feature} is null
   */
  public ListenableFuture<Void> deleteFeatureAsync(Feature feature) {
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }
    // Unlike add and update, delete registers no completion callback, so the features get no resetCachedValues()
    // call.
    return new ConvertingFuture<Void>(mCoreFeatureTable.deleteFeature(feature.getInternal())) {
      @Override
      public Void convert(CoreElement value) {
        return null;
      }
    };
  }

  /**
   * Asynchronously deletes one or more Features from the table.
   *
   * @param features the features to delete
   * @return a ListenableFuture to monitor the asynchronous task
   * @throws IllegalArgumentException if {@code features} is null
   */
  public ListenableFuture<Void> deleteFeaturesAsync(Iterable<Feature> features) {
    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }
    CoreVector coreVector = com.esri.arcgisruntime.internal.util.ElementFactory.createArray(features, Feature.class);
  
    final ConvertingFuture<Void> future = new ConvertingFuture<Void>(mCoreFeatureTable.deleteFeatures(coreVector)) {
      @Override
      public Void convert(CoreElement value) {
        return null;
      }
    };
    // Called once the core request has been issued, as in addFeaturesAsync.
    coreVector.dispose();
    return future;
  }

  /**
   *
   * Gets the display name of the table.
   *
   * @return table display name
   */
  public String getDisplayName() {
    return mCoreFeatureTable.getDisplayName();
  }

  /**
   *
   * Gets the extent of the table.
   *
   * @return extent
   */
  public Envelope getExtent() {
    // An absent core extent goes through createFromInternal, which decides what the caller gets
    // back.
    return Envelope.createFromInternal(mCoreFeatureTable.getExtent());
  }

  /**
   *
   * Gets the feature layer using the feature table.
   *
   * @return feature layer using the feature table.
   */
  @Deprecated
  public FeatureLayer getFeatureLayer() {
    return FeatureLayer.createFromInternal(mCoreFeatureTable.getFeatureLayer());
  }

  /**
   *
   * Gets the field with the provided name.
   *
   * @param fieldName the field name
   * @return the Field object for the provided field name
   */
  public Field getField(String fieldName) {
    // Validates the name before the lookup; an unknown name returns whatever createFromInternal
    // makes of the core result.
    ArgumentChecks.checkNotEmpty(fieldName, "fieldName");
    return Field.createFromInternal(mCoreFeatureTable.getField(fieldName));
  }

  /**
   *
   * Gets the collection of Field objects that describe the structure and schema.
   *
   * @return fields
   */
  public List<Field> getFields() {
    // Built once and reused; the list is not refreshed if the schema changes after the first call.
    if (mFields == null) {
      mFields = ListConverter.toList(mCoreFeatureTable.getFields());
    }
    return mFields;
  }

  /**
   *
   * Gets the geometry type of Feature objects in the table.
   *
   * @return the geometry type of Feature objects in the table
   */
  public GeometryType getGeometryType() {
    return CoreConverter.toGeometryType(mCoreFeatureTable.getGeometryType());
  }

  public CoreFeatureTable getInternal() {
    return mCoreFeatureTable;
  }

  /**
   *
   * Gets layer used by feature table.
   *
   * @return the layer used by feature table
   * @see FeatureLayer
   */
  public Layer getLayer() {
    return CoreConverter.toLayer(mCoreFeatureTable.getLayer());
  }

  /**
   * Returns the error if the FeatureTable LoadStatus is ERROR. Check this when the status is ERROR
   * to investigate why the FeatureTable was unable to load.
   * @return the error if the LoadStatus is ERROR, otherwise null.
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * Represents the current load status of the table.
   * @return the value representing the load status of the table
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Returns the popup definition for the table.
   * @return the popup definition for the table.
   */
  @Override
  public PopupDefinition getPopupDefinition() {
    // Cached on first read; a null from the core leaves the cache empty, so the core is asked
    // again next time.
    if (mPopupDefinition == null) {
      mPopupDefinition = PopupDefinition.createFromInternal(mCoreFeatureTable.getPopupDefinition());
    }
    return mPopupDefinition;
  }

  /**
   *
   * Gets the spatial reference of the table.
   *
   * @return the spatial reference of the table
   */
  public SpatialReference getSpatialReference() {
    // Cached on first read, as with the popup definition.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreFeatureTable.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   *
   * The (logical) table name.
   *
   * @return table name
   */
  public String getTableName() {
    return mCoreFeatureTable.getTableName();
  }

  /**
   *
   * Gets the total feature count.
   *
   * @return total feature count
   */
  public long getTotalFeatureCount() {
    return mCoreFeatureTable.getNumberOfFeatures();
  }

  /**
   *
   * Indicates whether the feature table has geometry.
   *
   * @return true if the feature table has geometry, otherwise false
   */
  public boolean hasGeometry() {
    return mCoreFeatureTable.hasGeometry();
  }

  /**
   *
   * Indicates whether the table has M values.
   *
   * @return true if the table has M values, otherwise false
   */
  public boolean hasM() {
    return mCoreFeatureTable.hasM();
  }

  /**
   *
   * Indicates whether the table has Z values.
   *
   * @return true if the table has Z values, otherwise false
   */
  public boolean hasZ() {
    return mCoreFeatureTable.hasZ();
  }

  /**
   *
   * Indicates whether the table is editable.
   *
   * @return true if the table is editable, otherwise false
   */
  public boolean isEditable() {
    return mCoreFeatureTable.isEditable();
  }

  /**
   * Returns whether popups are enabled for the table.
   * @return true if popups are enabled for the table, otherwise false.
   */
  @Override
  public boolean isPopupEnabled() {
    return mCoreFeatureTable.isPopupEnabled();
  }

  /**
   * Starts loading the table asynchronously.
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Subclasses handle requests the core raises during loading or queries; the constructor routes
   * them here.
   */
  public abstract void onRequestRequired(CoreRequest coreRequest);

  /**
   * Asynchronously queries the extent of the features matching the given query parameters.
   *
   * @param queryParameters the parameters to use for the query
   * @return a ListenableFuture to monitor the asynchronous task
   */
  public ListenableFuture<Envelope> queryExtentAsync(QueryParameters queryParameters) {
    // Every query rejects a null parameters object up front instead of passing null to the core.
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    return new ConvertingFuture<Envelope>(mCoreFeatureTable.queryExtent(queryParameters.getInternal())) {
      @Override
      public Envelope convert(CoreElement value) {
        // The core returns a wrapped geometry value; only its envelope form is exposed.
        return Envelope.createFromInternal((CoreEnvelope) value.getGeometry());
      }
    };
  }

  /**
   * Asynchronously queries the number of features matching the given query parameters.
   *
   * @param queryParameters the parameters to use for the query
   * @return a ListenableFuture to monitor the asynchronous task
   */
  public ListenableFuture<Long> queryFeatureCountAsync(QueryParameters queryParameters) {
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    return new ConvertingFuture<Long>(mCoreFeatureTable.queryFeatureCount(queryParameters.getInternal())) {
      @Override
      public Long convert(CoreElement value) {
        return value.getInt64();
      }
    };
  }

  /**
   * Asynchronously queries features using the given query parameters. The results are returned via a ListenableFuture
   *
   * @param queryParameters the parameters to use for the query
   * @return a ListenableFuture to monitor the asynchronous task
   */
  public ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters queryParameters) {
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    return new ConvertingFuture<FeatureQueryResult>(mCoreFeatureTable.queryFeatures(queryParameters.getInternal())) {
      @Override
      public FeatureQueryResult convert(CoreElement value) {
        return FeatureQueryResult.createFromInternal(value.getFeatureQueryResult());
      }
    };
  }

  /**
   * Asynchronously queries for statistics of the table using the given query parameters. The results are returned via a ListenableFuture.
   *
   * @param queryParameters the parameters to use for the query
   * @return a ListenableFuture to monitor the asynchronous task that will return a StatisticsQueryResult object
   */
  public ListenableFuture<StatisticsQueryResult> queryStatisticsAsync(
      StatisticsQueryParameters queryParameters) {
    // The error names "statisticsQueryParameters" although the parameter is called
    // queryParameters.
    ArgumentChecks.checkNotNull(queryParameters, "statisticsQueryParameters");
    return new ConvertingFuture<StatisticsQueryResult>(mCoreFeatureTable.queryStatistics(queryParameters.getInternal())) {
      @Override
      public StatisticsQueryResult convert(CoreElement value) {
        return StatisticsQueryResult.createFromInternal(value.getStatisticsQueryResult());
      }
    };
  }

  /**
   * Removes the done loading listener from the list of loadable listeners.
   *
   * @param listener to be removed.
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  /**
   * Removes the load status changed listener from the list of loadable listeners.
   *
   * @param listener to be removed.
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * Attempts to load the table again after a load error.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   *
   * Sets the display name of the table.
   * @param value for display name  
   */
  public void setDisplayName(String value) {
    mCoreFeatureTable.setDisplayName(value);
  }

  /**
   * Sets the popup definition for the table.
   * @param popupDefinition popup definition to be set.
   */
  @Override
  public void setPopupDefinition(PopupDefinition popupDefinition) {
    // The cache is set first so getPopupDefinition returns the same instance, including null,
    // without asking the core.
    mPopupDefinition = popupDefinition;
    // Null clears the core definition rather than being passed as a wrapper.
    mCoreFeatureTable.setPopupDefinition(popupDefinition == null ? null : popupDefinition.getInternal());
  }

  /**
   * Enables popups for the table.
   * @param enabled if true popups are enabled, else popups are disabled.
   */
  @Override
  public void setPopupEnabled(boolean enabled) {
    mCoreFeatureTable.setIsPopupEnabled(enabled);
  }

  /**
   * Asynchronously updates a Feature in the table.
   *
   * @param feature the feature to update
   * @return a ListenableFuture to monitor the asynchronous task
   * @throws IllegalArgumentException if {@code feature} is null
   */
  public ListenableFuture<Void> updateFeatureAsync(Feature feature) {
    if (feature == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "feature"));
    }
    final ConvertingFuture<Void> future = new ConvertingFuture<Void>(mCoreFeatureTable.updateFeature(feature.getInternal())) {
      @Override
      public Void convert(CoreElement value) {
        return null;
      }
    };
    // As with add, features receive resetCachedValues() only once the update has finished.
    future.addDoneListener(() -> finishFeatureIfDone(future, feature));
  
    return future;
  }

  /**
   * Asynchronously updates one or more Features in the table.
   *
   * @param features the features to update
   * @return a ListenableFuture to monitor the asynchronous task
   * @throws IllegalArgumentException if {@code features} is null
   */
  public ListenableFuture<Void> updateFeaturesAsync(Iterable<Feature> features) {
    if (features == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "features"));
    }
    CoreVector coreVector = com.esri.arcgisruntime.internal.util.ElementFactory.createArray(features, Feature.class);
  
    final ConvertingFuture<Void> future = new ConvertingFuture<Void>(mCoreFeatureTable.updateFeatures(coreVector)) {
      @Override
      public Void convert(CoreElement value) {
        return null;
      }
    };
    future.addDoneListener(() -> finishFeaturesIfDone(future, features));
  
    // Called once the core request has been issued, as in addFeaturesAsync.
    coreVector.dispose();
    return future;
  }

  public Feature createFeature() {
    return CoreConverter.convert(mCoreFeatureTable.createFeature());
  }

  /**
   * Attributes are copied into a core dictionary up front; a null geometry creates a feature with
   * no geometry.
   */
  public Feature createFeature(Map<String, Object> attributes, Geometry geometry) {
  
    final CoreDictionary coreAttributes = com.esri.arcgisruntime.internal.util.ElementFactory.createDictionary(attributes, String.class, Object.class);
    return CoreConverter.convert(mCoreFeatureTable.createFeatureWithAttributes(coreAttributes, geometry == null ? null : geometry.getInternal()));
  }

  /**
   * Instance bridge so the constructor's lambda reaches the abstract handler via the static
   * helper.
   */
  private void dispatchRequest(CoreRequest coreRequest) {
    onRequestRequired(coreRequest);
  }
}
