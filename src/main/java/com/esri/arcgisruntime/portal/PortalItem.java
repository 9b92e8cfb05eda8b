package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.concurrent.ExceptionWrapper;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ConfigCollector;
import com.esri.arcgisruntime.internal.io.handler.request.portal.CommentsRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemBytesRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemDataRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemGroupsRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemSharingRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemSharingResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemThumbnailRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemUnsharingResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemUnshareRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemUpdateRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemCommentList;
import com.esri.arcgisruntime.internal.io.handler.request.portal.RelatedItemsRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.RelatedItemsResponse;
import com.esri.arcgisruntime.internal.jni.CoreFileRequest;
import com.esri.arcgisruntime.internal.jni.CoreLoadableImage;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.jni.ActionListener;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.jni.ErrorCode;
import com.esri.arcgisruntime.internal.jni.PortalAccess;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.portal.JavaCorePortalChild;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.requestable.RequestCompletionHandler;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.FileUtils;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.mapping.Item;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * An item in the portal.
 */
public final class PortalItem extends Item implements JsonSerializable {

  private static final String EXCEPTION_MSG_PORTAL_ITEM_MUST_HAVE_AN_ID = "PortalItem must have a portal item ID";
  private static final String ITEM_ID_PREFIX = "content/items/";
  private static final String INFO_FOLDER = "/info/";
  
    /**
     * Rebuilds a wrapper for a core item that has none yet. The portal is also obtained through
     * its own wrapper lookup, so two items of the same portal share one Portal object.
     */
    private static final WrapperCache.WrapperCallback<CorePortalItem, PortalItem> WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CorePortalItem, PortalItem>() {
        @Override
        public PortalItem create(CorePortalItem item) {
            Portal portal = Portal.createFromInternal(item.getPortal());
            PortalItem portalItem = new PortalItem(portal, item, false);
            return portalItem;    
        }
    };
  private static final WrapperCache<CorePortalItem, PortalItem> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
  private final List<CoreRequest> mPendingRequests;
  private final RequestHandler mRequestHandler;
  private final LoadableDelegate mCorePortalItemLoadableImpl;
  private final LoadableDelegate mJavaCorePortalChildLoadableImpl;
  private final CorePortalItem mCorePortalItem;
  private final Portal mPortal;
  private final JavaCorePortalChild mJavaCorePortalChild;
  /**
   * Volatile because it is written on the thread that delivers the core item's load request, and
   * read and cleared in done listeners on executor threads.
   */
  private volatile CoreRequest mLoadRequestFromCorePortalItem;
  /**
   * Transient, so thumbnail bytes are never serialized with the object. The value is only what
   * setThumbnailData last stored; fetching the thumbnail does not fill it in.
   */
  private transient byte[] mThumbnailData;
  private String mUploadedThumbnailFileName;

  private Map<String, Object> mUnsupportedJson;
  private Map<String, Object> mUnknownJson;

  /**
   * Bridges native cancellation of the stored load request to the child loadable. It is set on
   * each request that handleLoadRequest keeps.
   */
  private ActionListener mCoreCancelRequestCallbackListener = new ActionListener() {
    @Override public void run() {
      mJavaCorePortalChildLoadableImpl.cancelLoad();
    }
  };

  /**
   * Every constructor ends up here. The core item must not be null, and the portal is kept as the
   * parent of both the core item's wrapper and the Java portal child. The public load methods use
   * the core item's loadable delegate; the child delegate is used only internally to fetch the
   * item JSON.
   */
  private PortalItem(Portal portal, CorePortalItem corePortalItem, boolean newEntry) {
    mRequestHandler = new RequestHandler();
    mPendingRequests = new ArrayList<>();
    
    ArgumentChecks.checkNotNull(portal, "portal");
    ArgumentChecks.checkNotNull(corePortalItem, "corePortalItem");
    mPortal = portal;
    mCorePortalItem = corePortalItem;
    setCoreItem(corePortalItem);

    mJavaCorePortalChild = new JavaCorePortalChild();
    mJavaCorePortalChild.setPortal(mPortal.getJavaCorePortal());
    
    // The child loadable's load step fetches the item's raw bytes. It clears the done-loading
    // listener first because on this path fetchRawDataAsync completes and releases the stored core
    // request itself. Leaving the listener set would make it complete the same request a second
    // time.
    mJavaCorePortalChildLoadableImpl = new LoadableDelegate(this, mJavaCorePortalChild, new RequestListener() {
      @Override
      public void onRequest(CoreRequest request) {
        mJavaCorePortalChildLoadableImpl.setDoneLoadingListenerInternal((Runnable) null);
        ListenableFuture<byte[]> future = fetchRawDataAsync();
        if (future != null) {
          RequestCompletionHandler.completeWhenDone(request, future, mPendingRequests);
        }
      }
    });
    
    // This listener runs only when the child finishes without going through onRequest, which must
    // mean it failed to load. It forwards that failure to the waiting core request. Any other
    // state means the two loadables are out of step, so it throws.
    mJavaCorePortalChildLoadableImpl.setDoneLoadingListenerInternal(new Runnable() {
      @Override
        public void run() {
          if (mJavaCorePortalChildLoadableImpl.getLoadStatus() != LoadStatus.FAILED_TO_LOAD || mLoadRequestFromCorePortalItem == null) {
            throw new IllegalStateException("Unexpected state in JavaCorePortalChild internal done loading listener");
          }
          // The stored request is read and the field cleared before completion. This way a later
          // load request from the core item never sees an already-completed request.
          CoreRequest request = mLoadRequestFromCorePortalItem;
          mLoadRequestFromCorePortalItem = null;
          ArcGISRuntimeException loadError = mJavaCorePortalChildLoadableImpl.getLoadError();
          // A COMMONUSERDEFINEDFAILURE code marks an error raised on the Java side, so the
          // original cause is passed to the core request. Other errors are passed on as they are.
          RequestCompletionHandler.complete(request, null, loadError.getErrorCode() == ErrorCode.COMMONUSERDEFINEDFAILURE.getValue() ? loadError.getCause() : loadError);
          // Each request this class keeps is released exactly once, after it has been completed.
          request.release();
        }
    });      

    mCorePortalItemLoadableImpl = new LoadableDelegate(this, corePortalItem, new RequestListener() {
      @Override
      public void onRequest(CoreRequest request) {
        handleLoadRequest(request);
      }
    });
    
    // Only wrappers built for a new core item are registered. Wrappers made through
    // WRAPPER_CALLBACK come from WRAPPER_CACHE.getOrCreate, which records them itself, so
    // registering them here would add a second entry for the same core item.
    if (newEntry) {
      WRAPPER_CACHE.put(this, corePortalItem);
    }
  }

  /**
   * Creates a new portal item from the given Portal and item ID.
   *
   * @param portal a portal to which the item belongs
   * @param itemId item ID
   */
  public PortalItem(Portal portal, String itemId) {
    // The portal and item ID are checked in createCorePortalItemById before the core item is
    // built.
    this(portal, createCorePortalItemById(portal, itemId), true);
  }


  /**
   * Creates a new portal item from the associated JSON string and portal object.
   *
   * @param json the portal item formatted as a JSON string.
   * @param portal the portal associated with this portal item.
   * @return A PortalItem instance.
   */
  public static PortalItem fromJson(String json, Portal portal) {
    // Both arguments are checked before any native object is created from the JSON.
    ArgumentChecks.checkNotEmpty(json, "json");
    ArgumentChecks.checkNotNull(portal, "portal");
    return new PortalItem(portal, new CorePortalItem(json, portal.getInternal()), true);
  }

  /**
   * Obtains the portal item wrapping the given internal item.
   *
   * @param item the internal portal item
   * @return the wrapping PortalItem, or null if the internal item or its portal is null
   */
  public static PortalItem createFromInternal(CorePortalItem item) {
    // Returns null for a null item, and also for an item with no portal, because WRAPPER_CALLBACK
    // needs the portal to build a wrapper.
    return item != null && item.getPortal() != null ? WRAPPER_CACHE.get(item) : null;
  }
  
  /**
   * Creates a new portal item from a portal, type, title, description, thumbnail file name and tags of an item.
   *
   * @param portal a portal to which the item belongs
   * @param type item type, for example, web map
   * @param title item title in your portal
   * @param description item description 
   * @param thumbnailFileName item thumbnail file name
   * @param tags item tags
   */
  public PortalItem(Portal portal, Type type, String title, String description, String thumbnailFileName,
                    Iterable<String> tags) {
    // Create the internal portal item
    this(portal, createCorePortalItemByType(portal, type), true);
    
    // Set the given properties on the internal item
    ArgumentChecks.checkNotEmpty(title, "title");    
    mCorePortalItem.setTitle(title);

    if (description != null) {
        mCorePortalItem.setDescription(description);
    }
 
    if (thumbnailFileName != null) {
        mCorePortalItem.setThumbnailFileName(thumbnailFileName);
    }
    
    // The tag vector is a native object. It is released as soon as its contents have been passed
    // to the core item.
    if (tags != null) {
        CoreVector tagsCoreVector = ElementFactory.toCoreVector(tags, String.class);
        mCorePortalItem.setTags(tagsCoreVector);
        tagsCoreVector.dispose();
    }
  }

  private static CorePortalItem createCorePortalItemById(Portal portal, String itemId) {
    ArgumentChecks.checkNotNull(portal, "portal");
    ArgumentChecks.checkNotEmpty(itemId, "itemId");
    return new CorePortalItem(portal.getInternal(), itemId);
  }

  /**
   * Obtains the item thumbnail image.
   *
   * @return  The item thumbnail image as a byte array, or null if the item has no thumbnail file name.
   */
  private byte[] fetchThumbnailBytes() throws IOException {
    String thumbnailId;
    
    // With no known file name, the item must load before the name can be read from its thumbnail
    // URI. When a name is already known, only the portal needs to be loaded for the request.
    if (getThumbnailFileName() == null){
        // Without a thumbnail file name, wait for the item itself to load
        PortalItemUtils.waitForLoad(this);
    }else{
        // Otherwise waiting for the portal is enough
        PortalItemUtils.waitForLoad(mPortal);
    }
    
    thumbnailId = getThumbnailFileName();
  
    // Returns null when no file name is available even after loading, without sending any request.
    if (StringUtils.isNotEmpty(thumbnailId)) {
      return new ItemThumbnailRequest(mPortal, mCorePortalItem.getItemId(), thumbnailId).getResult();
    } else {
      return null;
    }
  }

  /**
   * Obtains a {@link ConfigCollector} containing information about sharing for the current portal
   * item.
   *
   * @return A {@link ConfigCollector} containing information about sharing for the current portal
   * item.
   */
  private ConfigCollector getConfigCollector() {
    ConfigCollector configCollector = new ItemRequest(mPortal, this).getResult();
    
    return configCollector;
  }

  /**
   * Removes sharing of the item; if it is shared with groups, it is unshared from those groups.
   *
   * @throws IOException if an error is encountered while contacting the server
   */
  private void unshareItem() throws IOException {
    // The item must be loaded before its sharing is changed. The call with both flags false clears
    // sharing with everyone and with the organization. Group sharing is then removed separately.
    PortalItemUtils.waitForLoad(this);
    ItemSharingRequest itemSharingRequest = new ItemSharingRequest(mPortal, this, false, false);
    itemSharingRequest.getResult();
    ConfigCollector.ItemInfo itemInfo = getConfigCollector().getItemInfo();
    if (itemInfo != null) {
      // If the item is still in any groups, unsharing from them also sends the data update. The
      // data update is sent directly only when no groups remain.
      if (itemInfo.getGroupIds().size() > 0) {
        unshareWithGroups(itemInfo.getGroupIds());
      } else {
       sendDataUpdate(itemInfo.getData());
      }
    }

  }
  
  /**
   * Update item properties with a null dataUpdate string.
   *
   * @throws IOException if an error is encountered while contacting the server
   */
  private void updateItemProperties() throws IOException {
    PortalItemUtils.waitForLoad(mPortal);
    // A null data string updates only the item's properties, leaving its data as it is.
    sendDataUpdate(null);
  }
  
  /**
   * Sets item description in HTML.
   *
   * @param s the html formated text    
   */
  public void setDescription2(String s) {
      mCorePortalItem.setDescriptionHtml(s);      
  }
  
  /**
   * Set thumbnail file name.
   *
   * @param fileName the thumbnail file name
   */
  public void setUploadedThumbnailFileName(String fileName) {
      mUploadedThumbnailFileName = fileName;
  }
  
  @Override
  public CorePortalItem getInternal(){
    return mCorePortalItem;
  }

  /**
   * Routes every request the internal item raises while loading. A plain GET whose URI ends in
   * "content/items/<id>" is the item's own JSON, which is fetched through the Java portal child so
   * that its load state and errors are tracked here. A plain GET ending in
   * "content/items/<id>/data" that is not a file request is answered by fetchDataForRequestAsync.
   * Anything else goes to the shared request handler.
   */
  private void handleLoadRequest(CoreRequest request) {
    ListenableFuture<byte[]> future = null;
    try {
      // URI and item ID are both lower-cased with a fixed locale so the suffix match ignores case.
      // For example, ".../CONTENT/ITEMS/AbC" matches item ID "abc". The fixed locale stops the
      // match from changing with the default locale.
      String requestUri = request.getURI().toLowerCase(Locale.ENGLISH);
      String myItemId = mCorePortalItem.getItemId().toLowerCase(Locale.ENGLISH);
      // A request with no body text counts as a GET. A request that carries text, such as an
      // update post, never takes either item-specific branch, even when its URI matches.
      boolean isGet = StringUtils.isEmpty(request.getText());
      if (isGet && requestUri.endsWith(ITEM_ID_PREFIX + myItemId)) {
        // While the child is LOADED, repeated item requests go straight to the handler instead of
        // reloading. Only NOT_LOADED and FAILED_TO_LOAD start a new child load. Any other status,
        // such as LOADING, throws, and the catch below turns that into a failed request.
        if (mJavaCorePortalChildLoadableImpl.getLoadStatus() != LoadStatus.LOADED) {
          switch (mJavaCorePortalChildLoadableImpl.getLoadStatus()) {
            case NOT_LOADED:
            case FAILED_TO_LOAD:

              // Only one core load request is held at a time. An older one that was never
              // completed is released before it is replaced, so its native handle does not stay
              // open.
              if (mLoadRequestFromCorePortalItem != null) {
                mLoadRequestFromCorePortalItem.release();
              }
              mLoadRequestFromCorePortalItem = request;
              // Cancelling the core request must cancel the child load as well. Otherwise the raw
              // fetch would go on and complete a request nobody is waiting for.
              mLoadRequestFromCorePortalItem.setCancelRequestCallback(mCoreCancelRequestCallbackListener);
              // A child that failed once must be retried, because calling loadAsync again on a
              // failed loadable does not start a new attempt.
              if (mJavaCorePortalChildLoadableImpl.getLoadStatus() == LoadStatus.NOT_LOADED) {
                mJavaCorePortalChildLoadableImpl.loadAsync();
              } else {
                mJavaCorePortalChildLoadableImpl.retryLoadAsync();
              }
              break;
            default:
              throw new IllegalStateException("Unexpected load request from CorePortalItem");
          }
        } else {
          mRequestHandler.handleRequest(request, mPortal);
        }
      } else if (!(request instanceof CoreFileRequest) && isGet && requestUri.endsWith(ITEM_ID_PREFIX + myItemId + "/data")) {
        future = fetchDataForRequestAsync(request);
      } else {
        mRequestHandler.handleRequest(request, mPortal);
      }
     } catch (Exception e) {
      RequestCompletionHandler.complete(request, null, e);
      return;
    }
    // The future is registered in the pending list only when a data fetch was started. The other
    // branches complete the request themselves or hand it to the request handler.
    if (future != null) {
      RequestCompletionHandler.completeWhenDone(request, future, mPendingRequests);
    }
  }


  private static CorePortalItem createCorePortalItemByType(Portal portal, Type type) {
    ArgumentChecks.checkNotNull(portal, "portal");
    ArgumentChecks.checkNotNull(type, "type");
    return new CorePortalItem(portal.getInternal(), CoreConverter.convert(type));
  }

  /**
   * Changes the ID of this portal item.
   *
   * @param newItemId ID of the new portal item
   */
  public void changeItemId(String newItemId) {
    setItemId(newItemId);
  }

  /**
   * Fetches the data of this portal item asynchronously to answer the given request.
   *
   * @param request a request
   * @return A future that encapsulates the asynchronous computation and returns a byte array containing all the data retrieved from the server.
   */
  private ListenableFuture<byte[]> fetchDataForRequestAsync(final CoreRequest request) {
    // Only plain GET requests are answered here. A file request would need its result written to a
    // file, so it is refused.
    if (request instanceof CoreFileRequest) {
      throw new IllegalArgumentException("Unexpected file request");
    }

    CancelableCallableTask<byte[]> task = new CancelableCallableTask<byte[]>(new Callable<byte[]>() {
      @Override
      public byte[] call() throws IOException {
        // The whole data stream is read into memory so that the native request can be completed
        // with one byte array.
        InputStream itemStream = fetchData();
        byte[] data = FileUtils.readBytes(itemStream);
        return data;
      }
    });
    // The request is completed from the task's done listener, so it is completed whether the task
    // succeeds, fails or is cancelled. unwrap gives the underlying error rather than the
    // executor's wrapper.
    task.addDoneListener(new Runnable() {
      public void run() {
        byte[] result = null;
        Throwable error = null;
        try {
          result = task.get();
        } catch (Exception e) {
          error = ExceptionWrapper.unwrap(e);
        }
        RequestCompletionHandler.complete(request, result, error);
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  /**
   * Unshares the item from the specified groups.
   *
   * @param groupIds IDs of groups from which the item will be unshared
   * @return IDs of the groups the item was not unshared from
   * @throws IOException if an error is encountered while contacting the server
   */
  private List<String> unshareWithGroups(Iterable<String> groupIds) throws IOException {
        PortalItemUtils.waitForLoad(this);
        ItemUnshareRequest itemUnshareRequest = new ItemUnshareRequest(mPortal, this, groupIds);
        ItemUnsharingResult itemUnsharingResult = itemUnshareRequest.getResult();
        // The current item data is fetched again and sent back after the share change. This also
        // picks up the uploaded thumbnail file name that sendDataUpdate stores.
        sendDataUpdate(getConfigCollector().getItemInfo().getData());      
    
    // The result lists the groups whose unsharing did not succeed. An empty list means the item
    // left every requested group.
    return itemUnsharingResult.getNotUnsharedFrom();
  }

  /**
   * Fetches comments for this portal item.
   *
   * @return A future that encapsulates the asynchronous computation and when done will return the {@link
   * PortalItemComment} for this Item
   */
  public ListenableFuture<List<PortalItemComment>> fetchCommentsAsync() {
    checkItemId();
    CancelableCallableTask<List<PortalItemComment>> task = new CancelableCallableTask<>(
        new Callable<List<PortalItemComment>>() {
          @Override
          public List<PortalItemComment> call() throws IOException {
            List<PortalItemComment> list = fetchComments();
            return list;
          }
        });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  /**
   * Sets the snippet of this portal item in plain text.
   *
   * @param s the snippet of this portal item in plain text
   */
  public void setSnippet2(String s) {
      mCorePortalItem.setSnippet(s);      
  }
  
  /**
   * Sends data update to the portal.
   *
   * @param jsonUpdateString json string that represents updated data that needs to be sent to the portal.
   * @throws IOException if the portal does not accept the update
   */
  private void sendDataUpdate(String jsonUpdateString) throws IOException {
        ItemUpdateRequest request = new ItemUpdateRequest(mPortal, this, jsonUpdateString);
        // A response the portal rejects becomes an IOException, which the async callers report
        // through their futures. The uploaded thumbnail name changes only after a successful
        // update, so a failed update leaves the previous name in place.
        if (!request.getResult().isSuccess()) {
          throw new IOException("Bad response to portal item update request");
        } else {
          mUploadedThumbnailFileName = request.getUploadedThumbnailFileName();
        }
  }

  /**
   * Shares this portal item with everyone and/or the owner's organization.
   *
   * @param shareEveryone whether the item is shared with everyone
   * @param shareOrg whether the item is shared with the owner's organization
   * @throws IOException if an error is encountered while contacting the server
   */
  private void shareItem(boolean shareEveryone, boolean shareOrg) throws IOException {
      PortalItemUtils.waitForLoad(this);
      ItemSharingRequest itemSharingRequest = new ItemSharingRequest(mPortal, this, shareEveryone, shareOrg);
      itemSharingRequest.getResult();
      // Same order as in the group path: change the sharing, then send the refreshed data so the
      // server and the cached thumbnail name stay in step.
      sendDataUpdate(getConfigCollector().getItemInfo().getData());
  }

  /**
   * Shares this portal item with the specified groups.
   *
   * @param groupIds IDs of groups with which the item will be shared
   * @return IDs of the groups the item was not shared with
   */
  private List<String> shareWithGroups(final Iterable<String> groupIds) throws IOException {
    PortalItemUtils.waitForLoad(this);
    ItemSharingRequest itemSharingRequest = new ItemSharingRequest(mPortal, this, groupIds);
    ItemSharingResult itemSharingResult = itemSharingRequest.getResult();
    sendDataUpdate(getConfigCollector().getItemInfo().getData());
    // The result lists the groups the item could not be shared with.
    return itemSharingResult.getNotSharedWith();
  }

  /**
   * Obtains the access type of this portal item.
   *
   * @return Access type of this portal item.
   */
  public Access getAccess() {
    return CoreConverter.convert(mCorePortalItem.getAccess());
  }

  /**
   * Obtains the access and use constraints of the item.
   *
   * @return An html formatted text with the access and use constraints
   * @deprecated
   */
  @Deprecated
  public String getAccessAndUseConstraintsHtml() {      
      return mCorePortalItem.getAccessAndUseConstraintsHTML();
  }
  
  /**
   * Obtains the current portal item's average rating in the portal.
   *
   * @return the current portal item's average rating in the portal
   */
  public float getAverageRating() {
      return mCorePortalItem.getAverageRating();      
  }

  /**
   * Returns the comment count of this portal item.
   * <p>
   * The comment count is the number of comments on this portal item.
   *
   * @return comment count
   */
  public int getCommentCount() {
      return mCorePortalItem.getCommentCount();
  }

  /**
   * Obtains the culture of the item.
   *
   * @return culture
   */
  public String getCulture() {
      return mCorePortalItem.getCulture();      
  }

  /**
   * Obtains the folder ID that is used in the portal.
   *
   * @return folder ID
   */
  public String getFolderId() {
    return mCorePortalItem.getFolderId();  
  }

  /**
   * Obtains the string globally unique ID for this Item.
   *
   * @return guid ID
   * @deprecated
   */
  @Deprecated
  public String getGuid() {
    return mCorePortalItem.getGUID();
  }

  @Override
  public ArcGISRuntimeException getLoadError() {
    return mCorePortalItemLoadableImpl.getLoadError();
  }

  @Override
  public LoadStatus getLoadStatus() {
    return mCorePortalItemLoadableImpl.getLoadStatus();
  }

  /**
   * Obtains the owner of the item.
   *
   * @return owner of the item
   */
  public String getOwner() {      
      return mCorePortalItem.getOwner();
  }

  /**
   * Obtains the portal from which the item was loaded.
   *
   * @return the portal from which the item was loaded
   */
  public Portal getPortal() {
    return mPortal;
  }

  /**
   * Obtains the number of portal item ratings associated with this portal item.
   *
   * @return the number of portal item ratings associated with this portal item
   */
  public int getRatingCount() {
      return mCorePortalItem.getRatingCount();
  }

  /**
   * Obtains the URL service of the portal item.
   *
   * @return The URL service of the portal item
   */
  public String getServiceUrl() {
      return mCorePortalItem.getServiceURL();
  }

  /**
   * Obtains the size of the item.
   *
   * @return size of the item
   */
  public long getSize() {
    return mCorePortalItem.getSize();
  }

  /**
   * Obtains the item thumbnail image.
   *
   * @return the item thumbnail image
   */
  @Override
  public byte[] getThumbnailData() {
    return mThumbnailData;
  }
  
  /**
   * Obtains the item thumbnail file name.
   *
   * @return String file name
   */
  public String getThumbnailFileName() {
      // A file name set by the last successful update, or by setUploadedThumbnailFileName, takes
      // priority over the name derived from the thumbnail URL.
      if (mUploadedThumbnailFileName != null) {
          return mUploadedThumbnailFileName;
      }
      String thumbnailFileName = null;      

      // The item may have no loadable image
      CoreLoadableImage loadableImage = mCorePortalItem.getThumbnail();
      if (loadableImage != null) {
          String imageURL = loadableImage.getURI();

          if (imageURL != null) {
              // The name is whatever follows the last "/info/" in the thumbnail URI. For example,
              // ".../items/abc/info/thumbnail/ago.png" gives "thumbnail/ago.png". A URI without
              // "/info/", or one that ends in "/info/", gives null.
              int idx = imageURL.lastIndexOf(INFO_FOLDER);

              // Keep only the part after the last /info/ in the thumbnail URL
              if (idx >= 0) {
                  imageURL = imageURL.substring(idx + INFO_FOLDER.length());
                  thumbnailFileName = imageURL;
              }
          }
      }

      if (!StringUtils.isEmpty(thumbnailFileName)) {
          return thumbnailFileName;
      }

      return null;
  }
  

  /**
   * Obtains the type of the portal item.
   *
   * @return type of the portal item
   */
  public Type getType() {
    return CoreConverter.convert(mCorePortalItem.getType());
  }

  /**
   * Obtains the name of the type of the portal item, for example "Web Map" or "Image Service".
   *
   * @return name of the item's type
   */
  public String getTypeName() {
      return mCorePortalItem.getTypeName();
  }

  /**
   * Obtains JSON properties returned by the portal server that are not already handled in the portal Item object.
   *
   * @return read-only Map containing the JSON properties returned by the portal server but not part of the official JSON definition. The map contents may 
   * reflect either JsonObject, JsonArray, or JSON primitive Elements. 
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    // The unknown-JSON view is built once and cached. It is read-only, and the wrapper gives
    // access to the native map.
    if (mUnknownJson == null){
      mUnknownJson = Collections.unmodifiableMap(new NativeMapWrapper<String, Object>(mCorePortalItem.getUnknownJSON()));
    }
    
    return mUnknownJson;
  }
  
  /**
   * Obtains JSON properties of the portal item that are not supported by the portal Item object.
   *
   * @return read-only Map containing the unsupported JSON properties. The map contents may 
   * reflect either JsonObject, JsonArray, or JSON primitive Elements. 
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
     return Collections.unmodifiableMap(new NativeMapWrapper<String, Object>(mCorePortalItem.getUnsupportedJSON()));
  }
  
  /**
   * Obtains the view count of the item.
   *
   * @return number of views of the item
   */
  public int getViewCount() {
      return mCorePortalItem.getViewCount();
  }

  /**
   * Obtains whether the portal item allows for user comments.
   *
   * @return <code>true</code> if the portal item allows for user comments.
   */
  public boolean isCommentsEnabled() {      
      return mCorePortalItem.isCommentsEnabled();
  }

  @Override
  public void loadAsync() {
    mCorePortalItemLoadableImpl.loadAsync();    
  }

  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mCorePortalItemLoadableImpl.addDoneLoadingListener(listener);
  }

  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mCorePortalItemLoadableImpl.removeDoneLoadingListener(listener);
  }

  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mCorePortalItemLoadableImpl.addLoadStatusChangedListener(listener);
  }

  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mCorePortalItemLoadableImpl.removeLoadStatusChangedListener(listener);
  }

  @Override
  public void retryLoadAsync() {
    mCorePortalItemLoadableImpl.retryLoadAsync();
  }

  @Override
  public void cancelLoad() {
    mCorePortalItemLoadableImpl.cancelLoad();
  }
  
  /**
   * Sets the access and use constraints of the item.
   *
   * @param s the html-formatted access and use constraints
   * @deprecated
   */
  @Deprecated
  public void setAccessAndUseConstraintsHtml(String s) {
      mCorePortalItem.setAccessAndUseConstraintsHTML(s);    
  }
  
  /**
   * Sets the access type of this PortalItem.
   *
   * @param accessType Access for the PortalItem
   */
  public void setAccess(Access accessType) {
        // A null conversion result leaves the access as it was.
        PortalAccess template = CoreConverter.convert(accessType);
        if (template != null) {
          mCorePortalItem.setAccess(template);
        }
      
  }
  
  /**
   * Sets thumbnail data.
   *
   * @param data thumbnail data
   */
    @Override
  public void setThumbnailData(byte[] data) {
    mThumbnailData = data;
  }

  /**
   * Shares this item with everyone and/or the owner's organization.
   *
   * @param shareEveryone whether the item is shared with everyone
   * @param shareOrg whether the item is shared with the owner's organization
   * @return A future that encapsulates the asynchronous computation
   */
  public ListenableFuture<Void> shareWithAsync(final boolean shareEveryone, final boolean shareOrg) {
    checkItemId();
    // Sharing and updates are checked against the license in the calling thread, so a refusal is
    // thrown to the caller instead of being wrapped in the future.
    PortalItemUtils.ensureNotLiteLicense();
    CancelableCallableTask<Void> task = new CancelableCallableTask<>(new Callable<Void>() {
      @Override
      public Void call() throws IOException {
        shareItem(shareEveryone, shareOrg);
        return null;
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  /**
   * Shares this item with the specified groups.
   *
   * @param groups groups to share this item with.
   * @return a future that encapsulates the asynchronous computation and when done will return the groups
   * the item was not shared with.
   */
  public ListenableFuture<List<PortalGroup>> shareWithGroupsAsync(final Iterable<PortalGroup> groups) {
    // An empty group collection is rejected up front, before any background work is queued.
    ArgumentChecks.checkNotEmpty(groups, "groups");
    checkItemId();
    PortalItemUtils.ensureNotLiteLicense();
    CancelableCallableTask<List<PortalGroup>> task = new CancelableCallableTask<>(
        new Callable<List<PortalGroup>>() {
          @Override
          public List<PortalGroup> call() throws IOException {
            // The server works with group IDs. Its list of failed IDs is mapped back to the
            // caller's own PortalGroup objects.
            List<String> groupIds = extractGroupIds(groups);
            groupIds = shareWithGroups(groupIds);
            return filterGroupsById(groups, groupIds);
          }
        });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  /**
   * Unshares this item.
   *
   * @return A future that encapsulates the asynchronous computation
   */
  public ListenableFuture<Void> unshareAsync() {
    checkItemId();
    PortalItemUtils.ensureNotLiteLicense();
    CancelableCallableTask<Void> task = new CancelableCallableTask<>(new Callable<Void>() {
      @Override
      public Void call() throws IOException {
        unshareItem();
        return null;
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  /**
   * Unshares this item from the specified groups.
   *
   * @param groups groups to unshare this item from.
   * @return a future that encapsulates the asynchronous computation and when done will return the groups
   * the item was not unshared from.
   */
  public ListenableFuture<List<PortalGroup>> unshareGroupsAsync(final Iterable<PortalGroup> groups) {
    ArgumentChecks.checkNotEmpty(groups, "groups");
    checkItemId();
    PortalItemUtils.ensureNotLiteLicense();
    CancelableCallableTask<List<PortalGroup>> task = new CancelableCallableTask<>(
        new Callable<List<PortalGroup>>() {
          @Override
          public List<PortalGroup> call() throws IOException {
            List<String> groupIds = extractGroupIds(groups);
            groupIds = unshareWithGroups(groupIds);
            return filterGroupsById(groups, groupIds);
          }
        });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  /**
   * Updates the data for this item given the string representation of its data.
   *
   * @param data representation of its data
   * @throws IOException if there is an error updating items data in the server
   */
  public void updateData(String data) throws IOException {
    PortalItemUtils.waitForLoad(mPortal);
    sendDataUpdate(data);
  }

  /**
   * Updates asynchronously the data for this item given the string representation of its data.
   *
   * @param data representation of its data
   * @return a future that encapsulates the asynchronous computation
   */
  public ListenableFuture<Void> updateDataAsync(final String data) {
    checkItemId();
    PortalItemUtils.ensureNotLiteLicense();
    CancelableCallableTask<Void> task = new CancelableCallableTask<>(new Callable<Void>() {
      @Override
      public Void call() throws IOException {
        updateData(data);
        return null;
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }
  
  /**
   * Updates this portal item's properties in the portal.
   *
   * @return a future that encapsulates the asynchronous computation
   */
  @Override
  public ListenableFuture<Void> updateItemPropertiesAsync() {
    checkItemId();
    PortalItemUtils.ensureNotLiteLicense();
    CancelableCallableTask<Void> task = new CancelableCallableTask<>(new Callable<Void>() {
      @Override
      public Void call() throws IOException {
        updateItemProperties();
        return null;
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  @Override
  public String toJson() {
    return mCorePortalItem.toJSON();
  }
  
  /**
   * Obtains the raw data of this portal item.
   *
   * @return byte array containing the data for the portal item represented as a byte array
   */
  private byte[] fetchRawData() {
    return new ItemBytesRequest(mPortal, mCorePortalItem.getItemId()).getResult();
  }

  /**
   * Obtains the raw data of this portal item asynchronously and completes the pending load request with it.
   *
   * @return a future that encapsulates the asynchronous computation and when done will return the output of this task
   * as byte[].
   */
  private ListenableFuture<byte[]> fetchRawDataAsync() {
    // The raw JSON bytes are fetched on the background executor. The future is returned so that
    // the load path can register it as pending against the core request.
    final CancelableCallableTask<byte[]> task = new CancelableCallableTask<>(new Callable<byte[]>() {
      @Override
      public byte[] call() {
        return fetchRawData();
      }
    });
    task.addDoneListener(new Runnable() {
      public void run() {
        byte[] result = null;
        Throwable error = null;
        try {
          result = task.get();
        } catch (Exception e) {
          error = ExceptionWrapper.unwrap(e);
        }
        // This consumes the request that handleLoadRequest stored for the current child load, so
        // the raw bytes become the answer to the core item's own load.
        CoreRequest request = mLoadRequestFromCorePortalItem;
        mLoadRequestFromCorePortalItem = null;

        // The error is recorded on the child before the request is completed, so the child's load
        // outcome matches the result the core item receives. A null error means success.
        mJavaCorePortalChild.setLoadError(error);
        RequestCompletionHandler.complete(request, result, error);
        request.release();
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  /**
   * Called before any server work is queued. Items created by type have no ID until they are added
   * to a portal, so fetches and updates on them fail at once instead of sending requests.
   */
  private void checkItemId() {
    if (StringUtils.isEmpty(mCorePortalItem.getItemId())) {
      throw new IllegalStateException(EXCEPTION_MSG_PORTAL_ITEM_MUST_HAVE_AN_ID);
    }
  }

    /**
     * Obtains a list of related items for this item in the portal.
     * 
     * @return a future that when done will return the list of related items
     */
    public ListenableFuture<List<PortalItem>> fetchRelatedItemsAsync(Iterable<PortalItemRelationship> portalItemRelationships,
        PortalItemRelationshipDirection portalItemRelationshipDirection) {
        ArgumentChecks.checkNotEmpty(portalItemRelationships, "relationships");
        ArgumentChecks.checkNotNull(portalItemRelationshipDirection, "direction");
        checkItemId();
        CancelableCallableTask<List<PortalItem>> task = new CancelableCallableTask<List<PortalItem>>(
            () -> {
                List<PortalItem> portalItems = fetchRelatedItems(portalItemRelationships, portalItemRelationshipDirection);
                return portalItems;
            }
        );
        BackgroundExecutor.getInstance().execute(task);
        return task;
    }

    /**
     * Obtains a list of related items for this item in the portal.
     * 
     * @return a future that when done will return the list of related items
     */
    public ListenableFuture<List<PortalItem>> fetchRelatedItemsAsync(PortalItemRelationship portalItemRelationship,
        PortalItemRelationshipDirection portalItemRelationshipDirection) {
        ArgumentChecks.checkNotNull(portalItemRelationship, "relationship");
        ArgumentChecks.checkNotNull(portalItemRelationshipDirection, "direction");
        checkItemId();
        CancelableCallableTask<List<PortalItem>> task = new CancelableCallableTask<List<PortalItem>>(
            () -> {
                List<PortalItem> portalItems = fetchRelatedItem(portalItemRelationship, portalItemRelationshipDirection);
                return portalItems;
            }
        );
        BackgroundExecutor.getInstance().execute(task);
        return task;
    }
    
  /**
   * Obtains the data for this portal item.
   *
   * @return the data of this portal item as an InputStream.
   */
  @Override
  public InputStream fetchData() throws IOException {
    // Only the portal needs to be loaded. The item's own ID is enough to build the data request.
    PortalItemUtils.waitForLoad(mPortal);
    return new ItemDataRequest(mPortal, mCorePortalItem.getItemId()).getResult();
  }

  /**
   * Obtains the data for this portal item.
   *
   * @return a future that encapsulates the asynchronous computation and when done will 
   * return the output of this asynchronous computation as an InputStream.
   */
  @Override
  public ListenableFuture<InputStream> fetchDataAsync() {
    checkItemId();
    CancelableCallableTask<InputStream> cancelableRequest = new CancelableCallableTask<>(new Callable<InputStream>() {
      @Override
      public InputStream call() throws IOException {
        return fetchData();
      }
    });
    BackgroundExecutor.getInstance().execute(cancelableRequest);
    return cancelableRequest;
  }
  
  /* Filter a list of PortalGroups based on a list of group IDs, keeping the order of the IDs.
   */
  private List<PortalGroup> filterGroupsById(Iterable<PortalGroup> groups, List<String> groupIds) {
    List<PortalGroup> portalGroups = new ArrayList<>();
    for (String id : groupIds) {
      for (PortalGroup pg : groups) {
        if (id.equals(pg.getGroupId())) {
          portalGroups.add(pg);
          break;
        }
      }
    }
    return Collections.unmodifiableList(portalGroups);
  }
  
  /**
   * Returns a list of portal groups with role details.
   *
   * @return A PortalItemGroups instance.
   */
  private PortalItemGroups fetchGroups() throws IOException {
    PortalItemUtils.waitForLoad(mPortal);
    PortalItemGroups groups = new ItemGroupsRequest(mPortal, mCorePortalItem.getItemId()).getResult();

    // Each returned group is attached to this item's portal so that it can be used for later
    // portal calls.
    for (PortalGroup pg : groups.getAdmins()) {
      pg.loadFromPortal(mPortal);
    }

    for (PortalGroup pg : groups.getMembers()) {
      pg.loadFromPortal(mPortal);
    }

    for (PortalGroup pg : groups.getOthers()) {
      pg.loadFromPortal(mPortal);
    }

    return groups;
  }
  
    /**
   * Returns a list of portal groups with role details.
   *
   * @return A Future whose type of get is {@link PortalItemGroups}.
   */
  public ListenableFuture<PortalItemGroups> fetchGroupsAsync() {
    checkItemId();
    CancelableCallableTask<PortalItemGroups> task = new CancelableCallableTask<PortalItemGroups>(new Callable<PortalItemGroups>() {
      @Override
      public PortalItemGroups call() throws IOException {
        return fetchGroups();
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }
  
  /**
   * Returns a list of related items for this item in the portal.
   */
  private List<PortalItem> queryRelatedItems(Iterable<PortalItemRelationship> portalItemRelationships, PortalItemRelationshipDirection portalItemRelationshipDirection) throws IOException {
      PortalItemUtils.waitForLoad(mPortal);
          RelatedItemsRequest request = new RelatedItemsRequest(mPortal, mCorePortalItem.getItemId(), portalItemRelationships, portalItemRelationshipDirection);
          RelatedItemsResponse result = request.getResult();
          return result.getItems();   
  }

  /**
   * Returns a list of related items for this item in the portal.
   */
  private List<PortalItem> queryRelatedItem(PortalItemRelationship portalItemRelationship, PortalItemRelationshipDirection portalItemRelationshipDirection) throws IOException {
      PortalItemUtils.waitForLoad(mPortal);
          RelatedItemsRequest request = new RelatedItemsRequest(mPortal, mCorePortalItem.getItemId(), portalItemRelationship, portalItemRelationshipDirection);
          RelatedItemsResponse result = request.getResult();
          return result.getItems();   
  }
  
  /**
   * Returns a list of related items for this item in the portal.
   *
   * @return list of related items
   */
  private List<PortalItem> fetchRelatedItems(Iterable<PortalItemRelationship> portalItemRelationships, PortalItemRelationshipDirection portalItemRelationshipDirection) throws IOException {
    return queryRelatedItems(portalItemRelationships, portalItemRelationshipDirection);
  }

  /**
   * Returns a list of related items for this item in the portal.
   *
   * @return list of related items
   */
  private List<PortalItem> fetchRelatedItem(PortalItemRelationship portalItemRelationship, PortalItemRelationshipDirection portalItemRelationshipDirection) throws IOException {
    return queryRelatedItem(portalItemRelationship, portalItemRelationshipDirection);
  }
    
  private List<PortalItemComment> fetchComments() throws IOException {
    PortalItemUtils.waitForLoad(mPortal);
    PortalItemCommentList portalItemCommentList = new CommentsRequest(mPortal, mCorePortalItem.getItemId()).getResult();
    // The list of comments is handed back read-only.
    return Collections.unmodifiableList(portalItemCommentList.getComments());
  }
  
  private List<String> extractGroupIds(Iterable<PortalGroup> groups) {
    List<String> groupIds = new ArrayList<>();
    for (PortalGroup pg : groups) {
      groupIds.add(pg.getGroupId());
    }
    return groupIds;
  }
  
  /**
   * Fetches a thumbnail image associated with this item asynchronously.
   *
   * @return a future that when done will return the thumbnail image as a byte array
   * @see #loadAsync()
   * @see #fetchData()
   */
  @Override
  public ListenableFuture<byte[]> fetchThumbnailAsync() {
    checkItemId();
    CancelableCallableTask<byte[]> task = new CancelableCallableTask<>(new Callable<byte[]>() {
      @Override
      public byte[] call() throws IOException {
        return fetchThumbnailBytes();
      }
    });
    // Thumbnails use their own executor, so image downloads do not queue behind data and sharing
    // tasks.
    BackgroundExecutor.getThumbnailExecutor().execute(task);
    return task;
  }

  /**
   * Specifies the type of PortalItem.
   */
  public enum Type {
    /**
     * Web Map.
     */
    WEBMAP("Web Map"),

    /**
     * CityEngine web scene.
     */
    CITY_ENGINE_WEB_SCENE("CityEngine Web Scene"),

    /**
     * Web scene.
     */
    WEB_SCENE("Web Scene"),

    /**
     * 360 VR Experience.
     */
    VR_360_EXPERIENCE("360 VR Experience"),

    /**
     * Pro Map.
     */
    PRO_MAP("Pro Map"),

    /**
     * Feature Service.
     */
    FEATURE_SERVICE("Feature Service"),

    /**
     * Map Service.
     */
    MAP_SERVICE("Map Service"),

    /**
     * Image Service.
     */
    IMAGE_SERVICE("Image Service"),

    /**
     * KML.
     */
    KML("KML"),

    /**
     * KML Collection.
     */
    KML_COLLECTION("KML Collection"),

    /**
     * WMS.
     */
    WMS("WMS"),

    /**
     * WFS.
     */
    WFS("WFS"),

    /**
     * WMTS.
     */
    WMTS("WMTS"),

    /**
     * Feature Collection.
     */
    FEATURE_COLLECTION("Feature Collection"),

    /**
     * Feature Collection Template.
     */
    FEATURE_COLLECTION_TEMPLATE("Feature Collection Template"),

    /**
     * Geodata Service.
     */
    GEODATA_SERVICE("Geodata Service"),

    /**
     * Globe Service.
     */
    GLOBE_SERVICE("Globe Service"),

    /**
     * Vector Tile Service.
     */
    VECTOR_TILE_SERVICE("Vector Tile Service"),

    /**
     * Scene Service.
     */
    SCENE_SERVICE("Scene Service"),

    /**
     * Relational Database Connection.
     */
    RELATIONAL_DATABASE_CONNECTION("Relational Database Connection"),

    /**
     * Geometry Service.
     */
    GEOMETRY_SERVICE("Geometry Service"),

    /**
     * Geocoding Service.
     */
    GEOCODING_SERVICE("Geocoding Service"),

    /**
     * Network Analysis Service.
     */
    NETWORK_ANALYSIS_SERVICE("Network Analysis Service"),

    /**
     * Geoprocessing Service.
     */
    GEOPROCESSING_SERVICE("Geoprocessing Service"),

    /**
     * Workflow Manager Service.
     */
    WORKFLOW_MANAGER_SERVICE("Workflow Manager Service"),

    /**
     * Web Mapping Application.
     */
    WEB_MAPPING_APPLICATION("Web Mapping Application"),

    /**
     * Mobile Application.
     */
    MOBILE_APPLICATION("Mobile Application"),

    /**
     * Code Attachment.
     */
    CODE_ATTACHMENT("Code Attachment"),

    /**
     * Operations Dashboard Add In.
     * @deprecated
     */
    @Deprecated
    OPERATIONS_DASHBOARD_ADDIN("Operations Dashboard Add In"),

    /**
     * Operation View.
     */
    OPERATION_VIEW("Operation View"),

    /**
     * Operations Dashboard Extension.
     * @deprecated
     */
    @Deprecated
    OPERATIONS_DASHBOARD_EXTENSION("Operations Dashboard Extension"),

    /**
     * Native Application.
     */
    NATIVE_APPLICATION("Native Application"),

    /**
     * Native Application Template.
     */
    NATIVE_APPLICATION_TEMPLATE("Native Application Template"),

    /**
     * Native Application Installer.
     */
    NATIVE_APPLICATION_INSTALLER("Native Application Installer"),

    /**
     * Workforce Project.
     */
    WORKFORCE_PROJECT("Workforce Project"),

    /**
     * Form.
     */
    FORM("Form"),

    /**
     * Insights Workbook.
     */
    INSIGHTS_WORKBOOK("Insights Workbook"),

    /**
     * Insights Model.
     */
    INSIGHTS_MODEL("Insights Model"),

    /**
     * Insights Page.
     */
    INSIGHTS_PAGE("Insights Page"),

    /**
     * Dashboard.
     */
    DASHBOARD("Dashboard"),

    /**
     * Hub Initiative.
     */
    HUB_INITIATIVE("Hub Initiative"),

    /**
     * Hub Site Application.
     */
    HUB_SITE_APPLICATION("Hub Site Application"),

    /**
     * Hub Page.
     */
    HUB_PAGE("Hub Page"),

    /**
     * AppBuilder Extension.
     */
    APP_BUILDER_EXTENSION("AppBuilder Extension"),

    /**
     * AppBuilder Widget Package.
     */
    APP_BUILDER_WIDGET_PACKAGE("AppBuilder Widget Package"),

    /**
     * Symbol Set.
     */
    SYMBOL_SET("Symbol Set"),

    /**
     * Color Set.
     */
    COLOR_SET("Color Set"),

    /**
     * Shapefile.
     */
    SHAPEFILE("Shapefile"),

    /**
     * File Geodatabase.
     */
    FILE_GEODATABASE("File Geodatabase"),

    /**
     * CSV.
     */
    CSV("CSV"),

    /**
     * CAD Drawing.
     */
    CAD_DRAWING("CAD Drawing"),

    /**
     * Service Definition.
     */
    SERVICE_DEFINITION("Service Definition"),

    /**
     * Document Link.
     */
    DOCUMENT_LINK("Document Link"),

    /**
     * Microsoft Word.
     */
    MICROSOFT_WORD("Microsoft Word"),

    /**
     * Microsoft Powerpoint.
     */
    MICROSOFT_POWERPOINT("Microsoft Powerpoint"),

    /**
     * Microsoft Excel.
     */
    MICROSOFT_EXCEL("Microsoft Excel"),

    /**
     * PDF.
     */
    PDF("PDF"),

    /**
     * Image.
     */
    IMAGE("Image"),

    /**
     * Visio Document.
     */
    VISIO_DOCUMENT("Visio Document"),

    /**
     * IWORK Keynote.
     */
    IWORK_KEYNOTE("iWork Keynote"),

    /**
     * IWORK Pages.
     */
    IWORK_PAGES("iWork Pages"),

    /**
     * IWORK Numbers.
     */
    IWORK_NUMBERS("iWork Numbers"),

    /**
     * Report Template.
     */
    REPORT_TEMPLATE("Report Template"),

    /**
     * Statistical Data Collection.
     */
    STATISTICAL_DATA_COLLECTION("Statistical Data Collection"),

    /**
     * NetCDF.
     */
    NET_CDF("netCDF"),

    /**
     * Map Document.
     */
    MAP_DOCUMENT("Map Document"),

    /**
     * Map Package.
     */
    MAP_PACKAGE("Map Package"),

    /**
     * Mobile Basemap Package.
     */
    MOBILE_BASEMAP_PACKAGE("Mobile Basemap Package"),

    /**
     * Mobile Map Package.
     */
    MOBILE_MAP_PACKAGE("Mobile Map Package"),

    /**
     * Tile Package.
     */
    TILE_PACKAGE("Tile Package"),

    /**
     * Vector Tile Package.
     */
    VECTOR_TILE_PACKAGE("Vector Tile Package"),

    /**
     * Project Package.
     */
    PROJECT_PACKAGE("Project Package"),

    /**
     * Task File.
     */
    TASK_FILE("Task File"),

    /**
     * ArcPad Package.
     */
    ARCPAD_PACKAGE("ArcPad Package"),

    /**
     * Explorer Map.
     */
    EXPLORER_MAP("Explorer Map"),

    /**
     * Globe Document.
     */
    GLOBE_DOCUMENT("Globe Document"),

    /**
     * Scene Document.
     */
    SCENE_DOCUMENT("Scene Document"),

    /**
     * Published Map.
     */
    PUBLISHED_MAP("Published Map"),

    /**
     * Map Template.
     */
    MAP_TEMPLATE("Map Template"),

    /**
     * Windows Mobile Package.
     */
    WINDOWS_MOBILE_PACKAGE("Windows Mobile Package"),

    /**
     * Layout.
     */
    LAYOUT("Layout"),

    /**
     * Project Template.
     */
    PROJECT_TEMPLATE("Project Template"),

    /**
     * Layer.
     */
    LAYER("Layer"),

    /**
     * Layer Package.
     */
    LAYER_PACKAGE("Layer Package"),

    /**
     * Explorer Layer.
     */
    EXPLORER_LAYER("Explorer Layer"),

    /**
     * Scene Package.
     */
    SCENE_PACKAGE("Scene Package"),

    /**
     * Image Collection.
     */
    IMAGE_COLLECTION("Image Collection"),

    /**
     * Desktop Style.
     */
    DESKTOP_STYLE("Desktop Style"),

    /**
     * Geoprocessing Package.
     */
    GEOPROCESSING_PACKAGE("Geoprocessing Package"),

    /**
     * Geoprocessing Package Pro Version.
     */
    GEOPROCESSING_PACKAGE_PRO_VERSION("Geoprocessing Package (Pro version)"),

    /**
     * Geoprocessing Sample.
     */
    GEOPROCESSING_SAMPLE("Geoprocessing Sample"),

    /**
     * Locator Package.
     */
    LOCATOR_PACKAGE("Locator Package"),

    /**
     * Rule Package.
     */
    RULE_PACKAGE("Rule Package"),

    /**
     * Raster function template.
     */
    RASTER_FUNCTION_TEMPLATE("Raster function template"),

    /**
     * ArcGIS Pro Configuration.
     */
    ARCGIS_PRO_CONFIGURATION("ArcGIS Pro Configuration"),

    /**
     * Workflow Manager Package.
     */
    WORKFLOW_MANAGER_PACKAGE("Workflow Manager Package"),

    /**
     * Desktop Application.
     */
    DESKTOP_APPLICATION("Desktop Application"),

    /**
     * Desktop Application Template
     */
    DESKTOP_APPLICATION_TEMPLATE("Desktop Application Template"),

    /**
     * Code Sample.
     */
    CODE_SAMPLE("Code Sample"),

    /**
     * Desktop Add In.
     */
    DESKTOP_ADD_IN("Desktop Add In"),

    /**
     * Explorer Add In.
     */
    EXPLORER_ADD_IN("Explorer Add In"),

    /**
     * ArcGIS Pro Add In.
     */
    ARCGIS_PRO_ADD_IN("ArcGIS Pro Add In"),

    /**
     * SQLite Geodatabase.
     */
    SQLITE_GEODATABASE("SQLite Geodatabase"),

    /**
     * Map Area.
     */
    MAP_AREA("Map Area"),

    /**
     * Content Category Set.
     */
    CONTENT_CATEGORY_SET("Content Category Set"),

    /**
     * Insights Theme.
     */
    INSIGHTS_THEME("Insights Theme"),

    /**
     * Mobile Scene Package.
     */
    MOBILE_SCENE_PACKAGE("Mobile Scene Package"),

    /**
     * Oriented Imagery Catalog.
     */
    ORIENTED_IMAGERY_CATALOG("Oriented Imagery Catalog"),

    /**
     * Ortho Mapping Project.
     */
    ORTHO_MAPPING_PROJECT("Ortho Mapping Project"),

    /**
     * Ortho Mapping Template.
     */
    ORTHO_MAPPING_TEMPLATE("Ortho Mapping Template"),

    /**
     * Solution.
     */
    SOLUTION("Solution"),

    /**
     * Building Scene Layer.
     */
    BUILDING_SCENE_LAYER("Building Scene Layer"),

    /**
     * Compact Tile Package.
     */
    COMPACT_TILE_PACKAGE("Compact Tile Package"),

    /**
     * Data Store.
     */
    DATA_STORE("Data Store"),

    /**
     * Deep Learning Package.
     */
    DEEP_LEARNING_PACKAGE("Deep Learning Package"),

    /**
     * Excalibur Imagery Project.
     */
    EXCALIBUR_IMAGERY_PROJECT("Excalibur Imagery Project"),

    /**
     * GeoPackage.
     */
    GEOPACKAGE("GeoPackage"),

    /**
     * Mission.
     */
    MISSION("Mission"),

    /**
     * Site Application.
     */
    SITE_APPLICATION("Site Application"),

    /**
     * Site Page.
     */
    SITE_PAGE("Site Page"),

    /**
     * Big Data Analytic.
     */
    BIG_DATA_ANALYTIC("Big Data Analytic"),

    /**
     * Feed.
     */
    FEED("Feed"),

    /**
     * Real Time Analytic.
     */
    REAL_TIME_ANALYTIC("Real Time Analytic"),

    /**
     * PRO Report.
     */
    PRO_REPORT("Pro Report"),

    /**
     * QuickCapture Project.
     */
    QUICK_CAPTURE_PROJECT("QuickCapture Project"),

    /**
     * Survey123 Add In.
     */
    SURVEY123_ADD_IN("Survey123 Add In"),

    /**
     * Urban Model.
     */
    URBAN_MODEL("Urban Model"),

    /**
     * Web Experience.
     */
        WEB_EXPERIENCE("Web Experience"),

    /**
     * Web Experience Template.
     */
    WEB_EXPERIENCE_TEMPLATE("Web Experience Template"),

    /**
     * StoryMap.
     */
    STORY_MAP("StoryMap"),

    /**
     * Workflow.
     */
    WORKFLOW("Workflow"),

    /**
     * Insights Script.
     */
    INSIGHTS_SCRIPT("Insights Script"),

    /**
     * Kernel Gateway Connection.
     */
    KERNEL_GATEWAY_CONNECTION("Kernel Gateway Connection"),

    /**
     * Knowledge Graph.
     */
    KNOWLEDGE_GRAPH("Knowledge Graph"),

    /**
     * Link Chart.
     */
    LINK_CHART("Link Chart"),
    
    /**
     * Style.
     */
    STYLE("Style"),

    /**
     * Administrative Report.
     */
    ADMINISTRATIVE_REPORT("Administrative Report"),

    /**
     * Export Package.
     */
    EXPORT_PACKAGE("Export Package"),

    /**
     * GeoJSON.
     */
    GEO_JSON("GeoJSON"),

    /**
     * GML.
     */
    GML("GML"),

    /**
     * Hub Event.
     */
    HUB_EVENT("Hub Event"),

    /**
     * Hub Initiative Template.
     */
    HUB_INITIATIVE_TEMPLATE("Hub Initiative Template"),

    /**
     * StoryMap Theme.
     */
    STORY_MAP_THEME("StoryMap Theme"),

    /**
     * Web AppBuilder Widget.
     */
    WEB_APP_BUILDER_WIDGET("Web AppBuilder Widget"),

    /**
     * Earth Configuration.
     */
    EARTH_CONFIGURATION("Earth Configuration"),

    /**
     * OGC Feature Server.
     */
    OGC_FEATURE_SERVER("OGCFeatureServer"),

    /**
     * Unknown Type.
     */
    UNKNOWN("unknown");

    private String mType;

    /**
     * The display string is the item type name as the portal writes it, such as "Web Map", and
     * toString returns it.
     */
    private Type(String s) {
        mType = s;
    }

    @Override
    public String toString(){
      return mType;
    }
  }

  /**
   * For each item access specifies to whom the item is shared.
   */
  public enum Access {

    /**
     * Private access.
     */
    PRIVATE("private"),

    /**
     * Access for members of the owner's organization.
     */
    ORGANIZATION("org"),

    /**
     * Public access.
     */
    PUBLIC("public"),
      
    /**
     * Shared access.
     */
    SHARED("shared"),

    /**
     * Unknown access.
     */
    UNKNOWN("unknown");

    private final String mStringValue;

    /**
     * The string is the access value as the portal writes it, such as "org", and toString returns
     * it.
     */
    Access(String s) {
      mStringValue = s;
    }

    @Override
    public String toString(){
      return mStringValue;
    }

  }
}
