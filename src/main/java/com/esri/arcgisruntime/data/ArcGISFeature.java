package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeature;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a feature in an {@link ArcGISFeatureTable}.
 * <p>
 * ArcGIS features allow for additional information and operations, including:
 * <ul>
 * <li>Feature attachments</li>
 * <li>Relationships and related features</li>
 * <li>Feature subtypes</li>
 * </ul>
 */
public final class ArcGISFeature extends Feature implements Loadable, AutoCloseable {
  private ArcGISFeatureTable mArcGISFeatureTable;
  private FeatureSubtype mFeatureSubtype;

  private final LoadableDelegate mLoadableInner;

  private final CoreArcGISFeature mCoreArcGISFeature;
  /**
   * Once this is true, every member that calls checkIsDisposed() throws IllegalStateException.
   */
  private final AtomicBoolean mIsClosed = new AtomicBoolean(false);

  private final RequestListener mCoreRequestRequiredCallbackListener = new RequestListener() {
    @Override
    public void onRequest(CoreRequest request) {
      // The public static bridge below lets code outside this instance reach the private
      // handleRequest.
      forwardRequestRequired(ArcGISFeature.this, request);
    }
  };

  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Relates this ArcGISFeature to the specified feature.
   *
   * @param feature the ArcGISFeature to relate to
   */
  public void relateFeature(ArcGISFeature feature) {
    // Both arguments are checked before any core call. feature.getInternal() also runs the
    // argument's own disposed check, so a closed argument throws before anything is related.
    ArgumentChecks.checkNotNull(feature, "feature");
    checkIsDisposed();

    mCoreArcGISFeature.relateFeature(feature.getInternal());
    // The cached attribute maps of both features are cleared, not only this one's.
    clearAttributeMap();
    feature.clearAttributeMap();
  }

  public static void forwardRequestRequired(ArcGISFeature arcGISFeature, CoreRequest request) {
    arcGISFeature.handleRequest(request);
  }

  /**
   * Relates this ArcGISFeature to the specified feature using the given relationship information.
   *
   * @param feature the ArcGISFeature to relate to
   * @param relationshipInfo information specifying the type of relationship to apply, may be null
   */
  public void relateFeature(ArcGISFeature feature, RelationshipInfo relationshipInfo) {
    ArgumentChecks.checkNotNull(feature, "feature");
    checkIsDisposed();

    // A null relationshipInfo is passed to the core as null rather than rejected.
    mCoreArcGISFeature.relateFeature(feature.getInternal(),
        relationshipInfo != null ? relationshipInfo.getInternal() : null);
    clearAttributeMap();
    feature.clearAttributeMap();
  }

  private ArcGISFeature(CoreArcGISFeature coreArcGISFeature) {
    super(coreArcGISFeature);
    mCoreArcGISFeature = coreArcGISFeature;
    // mCoreRequestRequiredCallbackListener is a field initialiser, so it is already set once
    // super() returns, before this line. Any use of it during the super constructor would see
    // null.
    mLoadableInner = new LoadableDelegate(this, coreArcGISFeature, mCoreRequestRequiredCallbackListener);
  }

  /**
   * Create an ArcGISFeature from the CoreArcGISFeature supplied.
   *
   * @param coreArcGISFeature the {@link CoreArcGISFeature} to wrap
   * @return a new ArcGISFeature using the provided CoreArcGISFeature as its delegate, returns null if
   *     provided a null value
   */
  public static ArcGISFeature createFromInternal(CoreArcGISFeature coreArcGISFeature) {
    // A null core feature gives null rather than a wrapper.
    return coreArcGISFeature != null ? new ArcGISFeature(coreArcGISFeature) : null;
  }

  /**
   * Adds the supplied attachment data as an attachment to the feature, returning the added Attachment object.
   *
   * @param data byte[] representation of the data
   * @param contentType the MIME type for the content (e.g. "image/png")
   * @param name the name of the attachment (e.g. "ThaiPhoto.png")
   * @return a ListenableFuture providing the added attachment
   */
  public ListenableFuture<Attachment> addAttachmentAsync(byte[] data, String contentType, String name) {
    checkIsDisposed();

    // The core call takes name, contentType, data, the reverse of this method's parameter order.
    CoreTask coreTask = mCoreArcGISFeature.addAttachment(name, contentType, data);

    return new ConvertingFuture<Attachment>(coreTask) {
      @Override
      public Attachment convert(CoreElement coreValue) {
        return Attachment.createFromInternal(coreValue.getAttachment());
      }
    };
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    checkIsDisposed();
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    checkIsDisposed();
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * Checks whether attachments can be edited on the object.
   *
   * @return true when attachments can be modified
   */
  public boolean canEditAttachments() {
    checkIsDisposed();
    return mCoreArcGISFeature.canEditAttachments();
  }

  /**
   * Returns true if the object permits updates to its geometry.
   *
   * @return true if the geometry is updatable, otherwise false
   */
  public boolean canUpdateGeometry() {
    checkIsDisposed();
    return mCoreArcGISFeature.canUpdateGeometry();
  }

  @Override
  public void cancelLoad() {
    checkIsDisposed();
    mLoadableInner.cancelLoad();
  }

  /**
   * Disposes this ArcGISFeature.
   */
  @Override
  public void close() {
    // compareAndSet makes close idempotent. Even with concurrent calls, the core dispose() runs at most
    // once.
    if (mIsClosed.compareAndSet(false, true)) {
      mCoreArcGISFeature.dispose();
    }
  }

  /**
   * Deletes the attachment from the object.
   *
   * @param attachment attachment stored on feature service
   * @return a ListenableFuture to delete the specified attachment
   */
  public ListenableFuture<Void> deleteAttachmentAsync(Attachment attachment) {
    ArgumentChecks.checkNotNull(attachment, "attachment");
    checkIsDisposed();

    return new ConvertingFuture<Void>(mCoreArcGISFeature.deleteAttachment(attachment.getInternal())) {
      @Override
      public Void convert(CoreElement coreElement) {
        return null;
      }
    };
  }

  /**
   * Deletes the specified collection of Attachment objects, returns a ListenableFuture
   *
   * @param attachments attachments stored on feature service
   * @return a ListenableFuture to delete the specified attachments
   */
  public ListenableFuture<Void> deleteAttachmentsAsync(Iterable<Attachment> attachments) {
    ArgumentChecks.checkNotNull(attachments, "attachments");
    checkIsDisposed();

    // i_2.a turns the Iterable into a CoreVector of Attachment internals for the single core call.
    CoreVector coreAttachments = ElementFactory.createArray(attachments, Attachment.class);

    return new ConvertingFuture<Void>(mCoreArcGISFeature.deleteAttachments(coreAttachments)) {
      @Override
      public Void convert(CoreElement coreValue) {
        return null;
      }
    };
  }

  @Override
  public void checkIsDisposed() {
    if (mIsClosed.get()) {
      throw new IllegalStateException("This ArcGISFeature has been closed.");
    }
  }

  /**
   * Fetches the attachments of this feature, returns a List&lt;Attachment&gt;.
   *
   * @return a ListenableFuture to load the attachments
   */
  public ListenableFuture<List<Attachment>> fetchAttachmentsAsync() {
    checkIsDisposed();

    return new ConvertingFuture<List<Attachment>>(mCoreArcGISFeature.fetchAttachments()) {
      @Override
      public List<Attachment> convert(CoreElement coreValue) {
        return ListConverter.toList(coreValue.getArray());
      }
    };
  }

  /**
   * Returns the feature subtype assigned to the feature.
   *
   * @return the feature's subtype
   */
  public FeatureSubtype getFeatureSubtype() {
    checkIsDisposed();
    // Only a non-null subtype is cached; a null result is fetched again on the next call.
    // relateFeature and unrelateFeature clear the attribute map but not this cached value.
    if (mFeatureSubtype == null) {
      mFeatureSubtype = FeatureSubtype.createFromInternal(mCoreArcGISFeature.getFeatureSubtype());
    }
    return mFeatureSubtype;
  }

  @Override
  public ArcGISFeatureTable getFeatureTable() {
    checkIsDisposed();
    if (mArcGISFeatureTable == null) {
      // The result of j_2.a is cast, so a table of any other kind throws ClassCastException. Once
      // set, the table is never re-read.
      mArcGISFeatureTable = (ArcGISFeatureTable) CoreConverter.toFeatureTable(mCoreArcGISFeature.getFeatureTable());
    }
    return mArcGISFeatureTable;
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    checkIsDisposed();
    return mLoadableInner.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    checkIsDisposed();
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Gets the {@code CoreArcGISFeature} delegate associated with this ArcGISFeature.
   *
   * @return the CoreArcGISFeature delegate associated with this ArcGISFeature
   */
  @Override
  public CoreArcGISFeature getInternal() {
    checkIsDisposed();
    return mCoreArcGISFeature;
  }

  private void handleRequest(CoreRequest coreRequest) {
    final RemoteResource resource;

    // Use the feature table if it is a remote resource - otherwise create a resource for the request URI
    if (getFeatureTable() instanceof RemoteResource) {
      resource = (RemoteResource) getFeatureTable();
    } else {
      // A fallback resource for the request's URI, given null for both of its other arguments.
      resource = new com.esri.arcgisruntime.internal.io.HttpRemoteResource(coreRequest.getURI(), null, null);
    }
    mRequestHandler.handleRequest(coreRequest, resource);

  }

  @Override
  public void loadAsync() {
    checkIsDisposed();
    mLoadableInner.loadAsync();
  }

  /**
   * Refresh the object id.
   *
   * @return true if the refresh was successful
   * @deprecated
   */
  @Deprecated
  public boolean refreshObjectId() {
    checkIsDisposed();

    // Clear the cached attribute map
    clearAttributeMap();

    return mCoreArcGISFeature.refreshObjectId();
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    checkIsDisposed();
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    checkIsDisposed();
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  @Override
  public void retryLoadAsync() {
    checkIsDisposed();
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Removes the feature relationship to another feature.
   *
   * @param arcGISfeature the related feature to remove
   */
  public void unrelateFeature(ArcGISFeature arcGISfeature) {
    ArgumentChecks.checkNotNull(arcGISfeature, "feature");
    checkIsDisposed();

    mCoreArcGISFeature.unrelateFeature(arcGISfeature.getInternal());
    clearAttributeMap();
    arcGISfeature.clearAttributeMap();
  }

  /**
   * Updates the supplied attachment.
   *
   * @param attachment item on the server
   * @param data the new content for the attachment
   * @param contentType the MIME type for the content (e.g. "image/png")
   * @param name the name of the attachment e.g "ThaiPhoto.png"
   * @return a ListenableFuture update the specified attachment to the feature
   */
  public ListenableFuture<Void> updateAttachmentAsync(Attachment attachment, byte[] data, String contentType,
      String name) {
    ArgumentChecks.checkNotNull(attachment, "attachment");
    ArgumentChecks.checkNotNull(data, "data");
    checkIsDisposed();

    // The core call takes attachment, name, contentType, data. Only attachment and data are
    // null-checked here.
    CoreTask coreTask = mCoreArcGISFeature.updateAttachment(attachment.getInternal(), name, contentType, data);

    return new ConvertingFuture<Void>(coreTask) {
      @Override
      public Void convert(CoreElement coreValue) {
        return null;
      }
    };
  }

}
