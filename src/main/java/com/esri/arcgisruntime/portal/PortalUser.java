/*
 * Models a portal user. Its profile fields are filled from JSON or by populateProperties, and it
 * has blocking helpers and async wrappers for the user's folders, items and thumbnail, each sent
 * as a request to the attached portal. Async methods check their arguments on the calling thread,
 * then run a private blocking helper in a CancelableCallableTask on BackgroundExecutor. Loading
 * goes through LoadableDelegate, whose core requests reach executeRequest, which refreshes the
 * user and groups in the background and records the outcome as the load error. A portal must be
 * attached by the two-argument constructor, fromJson or attachPortal before any request, since
 * every request reads mPortal.
 */
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.io.handler.request.portal.CreateFolderRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.DeleteFolderRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.DeleteItemRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemResponse;
import com.esri.arcgisruntime.internal.io.handler.request.portal.MoveItemRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.MoveItemResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.MoveItemsRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.MoveItemsResponse;
import com.esri.arcgisruntime.internal.io.handler.request.portal.AddItemRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.UserContentRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.UserRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.UserThumbnailRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.FolderResponse;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.portal.JavaCorePortalChild;
import com.esri.arcgisruntime.internal.portal.PortalItemUtils;
import com.esri.arcgisruntime.internal.requestable.RequestCompletionHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import com.google.gson.Gson;

public final class PortalUser implements Loadable, JsonSerializable {

  private static final String EXCEPTION_MSG_ALL_PORTAL_ITEMS_MUST_HAVE_AN_ID = "All portalItems must have an ID";

  private static final String EXCEPTION_MSG_PORTAL_ITEM_TITLE_MUST_BE_SET = "portalItem insufficiently populated - must have a title";

  private Access mAccess;

  private String mDescription;

  private String mEmail;

  private String mFavGroupId;

  private String mFullName;

  /**
   * Built lazily by toJson and then reused. It is transient, so Gson does not try to serialize
   * itself.
   */
  private transient Gson mGson;

  private String mOrgId;

  /**
   * Transient, so it is neither written nor read as JSON. fromJson attaches it after parsing, and
   * every request reads it.
   */
  private transient Portal mPortal;

  private Role mRole;

  private String mThumbnail;

  private UnitSystem mUnits;

  /**
   * Set only by populateProperties. When it is still null, getUnknownJson fills it with an empty
   * unmodifiable map.
   */
  private transient Map<String, Object> mUnknownJson;

  private transient Map<String, Object> mUnsupportedJson;

  private String mUsername;

  private final List<PortalPrivilege> mPrivileges = new ArrayList<>();

  private final List<String> mTags = new ArrayList<>();

  /**
   * Long.MIN_VALUE marks a timestamp that was never set. getCreated passes the raw value to
   * PortalItemUtils.toCalendar.
   */
  private long mCreated = Long.MIN_VALUE;

  private long mModified = Long.MIN_VALUE;

  /**
   * Groups are added only by populateProperties or JSON. applyPortal and refreshGroups call
   * loadFromPortal on each one in place.
   */
  private final List<PortalGroup> mGroups = new ArrayList<>();

  /**
   * Passed to RequestCompletionHandler.trackRequest together with each core request that
   * executeRequest handles.
   */
  private final transient List<CoreRequest> mPendingRequests = new ArrayList<>();

  /**
   * Must stay declared above mLoadableInner. Field initializers run in textual order, and that
   * initializer reads this field, so moving it below would pass null.
   */
  private final transient JavaCorePortalChild mJavaCorePortalChild = new JavaCorePortalChild();

  /**
   * Loading is delegated; core requests go to runRequest with this user.
   */
  private final transient LoadableDelegate mLoadableInner = new LoadableDelegate(this, this.mJavaCorePortalChild,
      request -> runRequest(this, request));

  /**
   * Blocking. fetchThumbnailAsync's task calls this, and it forwards to the private
   * requestThumbnail.
   */
  public static byte[] fetchThumbnail(PortalUser user) throws IOException {
    return user.requestThumbnail();
  }

  public static PortalUserContent fetchContent(PortalUser user) throws IOException {
    return user.requestContent();
  }

  public static void refreshPortalGroups(PortalUser user) {
    user.refreshGroups();
  }

  /**
   * startAsyncRefresh's done listener uses this to store the refresh outcome as the load error.
   */
  public static JavaCorePortalChild getJavaCorePortalChild(PortalUser user) {
    return user.mJavaCorePortalChild;
  }

  public static List fetchFolderItems(PortalUser user, String folderId) throws IOException {
    return user.fetchItemsInFolder(folderId);
  }

  public static PortalFolder createFolder(PortalUser user, String title) throws IOException {
    return user.createFolderRequest(title);
  }

  /**
   * Wraps the fetched items in an unmodifiable list. An IOException from the request propagates
   * unchanged.
   */
  private List<PortalItem> fetchItemsInFolder(String folderId) throws IOException {
    return Collections.unmodifiableList(this.requestFolderContent(folderId).getItems());
  }

  private byte[] requestThumbnail() throws IOException {
    // Waits for this user, not only the portal, because mThumbnail is known only after the user
    // has loaded.
    PortalItemUtils.waitForLoad(this);
    // With no thumbnail file name it returns null and sends no request, so fetchThumbnailAsync can
    // complete with null.
    return StringUtils.isNotEmpty(this.mThumbnail) ? (new UserThumbnailRequest(this.mPortal, this.mUsername, this.mThumbnail)).getResult() : null;
  }

  public static void deletePortalItem(PortalUser user, PortalItem item) throws IOException {
    user.deleteItem(item);
  }

  /**
   * fromJson calls this after Gson builds the object without a portal. The core child is reset
   * after the new portal is applied.
   */
  public void attachPortal(Portal portal) {
    this.applyPortal(portal);
    this.mJavaCorePortalChild.reset();
  }

  public static void deleteFolder(PortalUser user, PortalFolder folder) throws IOException {
    user.removeFolder(folder);
  }

  /**
   * Refreshes the user and groups on BackgroundExecutor and returns the task as the future.
   */
  private ListenableFuture<Void> startAsyncRefresh() {
    CancelableCallableTask task = new CancelableCallableTask<>(new Callable<Void>() {
      public Void call() {
        PortalUser.refreshPortalGroups(PortalUser.this);
        return null;
      }
    });
    // The listener runs when the task finishes. task.get rethrows the failure, and an
    // ExecutionException is unwrapped to its cause.
    task.addDoneListener(new Runnable() {
      public void run() {
        Throwable error;
        try {
          task.get();
          error = null;
        } catch (Exception e) {
          error = e;
          if (e instanceof ExecutionException) {
            error = e.getCause();
          }
        }

        // A cancelled refresh leaves the load error untouched. A successful one passes null.
        if (!task.isCancelled()) {
          PortalUser.getJavaCorePortalChild(PortalUser.this).setLoadError(error);
        }

      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public static void movePortalItem(PortalUser user, PortalItem item, PortalFolder folder) throws IOException {
    user.moveItem(item, folder);
  }

  /**
   * Blocking. The UserRequest is given this user and its result is discarded, then each group is
   * loaded from the same portal.
   */
  private void refreshGroups() {
    (new UserRequest(this.mPortal, this.mUsername, this)).getResult();
    Iterator iterator = this.mGroups.iterator();

    while(iterator.hasNext()) {
      PortalGroup group = (PortalGroup)iterator.next();
      group.loadFromPortal(this.mPortal);
    }

  }

  public static List movePortalItems(PortalUser user, Iterable items, PortalFolder folder) throws IOException {
    return user.moveItems(items, folder);
  }

  /**
   * Each core request starts a new background refresh. The request is then tracked against that
   * refresh's future along with mPendingRequests.
   */
  private void executeRequest(CoreRequest request) {
    ListenableFuture future;
    try {
      future = this.startAsyncRefresh();
    } finally {
      ;
    }

    if (future != null) {
      RequestCompletionHandler.trackRequest(request, future, this.mPendingRequests);
    }

  }

  private PortalUserContent requestFolderContent(String folderId) throws IOException {
    // Waits for the portal to load, not for this user. The username must already be set.
    PortalItemUtils.waitForLoad(this.mPortal);
    // requestContent passes a null folderId. fetchContentInFolderAsync rejects null, so only that
    // path sends one.
    return (new UserContentRequest(this.mPortal, this.mUsername, folderId)).getResult();
  }

  public PortalUser() {
  }

  /**
   * The portal is checked for null and the username for emptiness before any state changes, so a
   * bad argument leaves the object untouched.
   */
  public PortalUser(Portal portal, String username) {
    this();
    ArgumentChecks.checkNotNull(portal, "portal");
    ArgumentChecks.checkNotEmpty(username, "username");
    this.applyPortal(portal);
    this.mUsername = username;
  }

  /**
   * The portal must not be null, because its core portal is read at once. The two-argument
   * constructor and fromJson check this before calling. Every existing group is reloaded, so
   * groups follow whichever portal is attached last.
   */
  private void applyPortal(Portal portal) {
    this.mPortal = portal;
    this.mJavaCorePortalChild.setPortal(portal.getJavaCorePortal());
    Iterator iterator = this.mGroups.iterator();

    while(iterator.hasNext()) {
      PortalGroup group = (PortalGroup)iterator.next();
      group.loadFromPortal(this.mPortal);
    }

  }

  private PortalUserContent requestContent() throws IOException {
    return this.requestFolderContent((String)null);
  }

  private void deleteItem(PortalItem item) throws IOException {
    // Both the portal and the item are awaited before the delete request is built from them.
    PortalItemUtils.waitForLoad(this.mPortal);
    PortalItemUtils.waitForLoad(item);
    // A response that does not report success becomes an IOException, so the caller's future fails
    // rather than completing quietly.
    if (!(new DeleteItemRequest(this.mPortal, this.mUsername, item)).getResult().isSuccess()) {
      throw new IOException("Bad response to portal item delete request");
    }
  }

  private PortalFolder createFolderRequest(String title) throws IOException {
    PortalItemUtils.waitForLoad(this.mPortal);
    // The new folder comes from the response. On failure an IOException is thrown and no folder is
    // returned.
    FolderResponse response = (new CreateFolderRequest(this.mPortal, this.mUsername, title)).getResult();
    if (!response.isSuccess()) {
      throw new IOException("Bad response to portal folder create request");
    } else {
      return response.getFolder();
    }
  }

  private void removeFolder(PortalFolder folder) throws IOException {
    PortalItemUtils.waitForLoad(this.mPortal);
    // Only the folder's ID is sent, so the folder object itself needs no loading.
    if (!(new DeleteFolderRequest(this.mPortal, this.mUsername, folder.getFolderId())).getResult().isSuccess()) {
      throw new IOException("Bad response to portal folder delete request");
    }
  }

  private void moveItem(PortalItem item, PortalFolder folder) throws IOException {
    PortalItemUtils.waitForLoad(this.mPortal);
    PortalItemUtils.waitForLoad(item);
    String folderId;
    // A null folder sends a null folderId. The destination for that case is left to
    // MoveItemRequest.
    if (folder == null) {
      folderId = null;
    } else {
      folderId = folder.getFolderId();
    }

    if (!(new MoveItemRequest(this.mPortal, this.mUsername, item, folderId)).getResult().isSuccess()) {
      throw new IOException("Bad response to portal item move request");
    }
  }

  /**
   * Unlike moveItem, this does not wait for each item to load. movePortalItemsAsync instead
   * requires every item to have an ID before the task starts.
   */
  private List<PortalItemMoveError> moveItems(Iterable<PortalItem> items, PortalFolder folder) throws IOException {
    PortalItemUtils.waitForLoad(this.mPortal);
    String folderId;
    if (folder == null) {
      folderId = null;
    } else {
      folderId = folder.getFolderId();
    }

    MoveItemsResponse response = (new MoveItemsRequest(this.mPortal, this.mUsername, items, folderId)).getResult();
    // A missing results list counts as a failed request. Partial failures come back as errors, not
    // as an exception.
    if (response.getResults() == null) {
      throw new IOException("Bad response to portal items move request");
    } else {
      ArrayList errors = new ArrayList();

      for(Iterator iterator = response.getResults().iterator(); iterator.hasNext(); ) {
        MoveItemResult result = (MoveItemResult)iterator.next();
        // only failed moves are reported
        if (!result.isSuccess()) {
          PortalItemMoveError error = result.getError();
          // The error is stamped with its item's ID so callers can match it. Example: moving three
          // items where the second fails returns a one-element list carrying that item's ID. If
          // every move succeeds, the list is empty.
          error.setItemId(result.getItemId());
          errors.add(error);
        }
      }

      return Collections.unmodifiableList(errors);
    }
  }

  /**
   * LoadableDelegate's request callback ends here, and the call forwards to executeRequest.
   */
  public static void runRequest(PortalUser user, CoreRequest request) {
    user.executeRequest(request);
  }

  /**
   * Public and blocking. Unlike addPortalItemAsync, it does not check the title or the license.
   */
  public String addPortalItem(PortalItem portalItem, PortalItemContentParameters contentParameters, PortalFolder folder) throws IOException {
    PortalItemUtils.waitForLoad(this.mPortal);
    String folderId;
    if (folder == null) {
      folderId = null;
    } else {
      folderId = folder.getFolderId();
    }

    AddItemRequest request = new AddItemRequest(this.mPortal, this.mUsername, folderId, portalItem, contentParameters);
    ItemResponse response = request.getResult();
    if (!response.isSuccess()) {
      throw new IOException("Bad response to portal item add request");
    } else {
      // The item is changed only after a successful response. It gets the new ID, the owner, the
      // folder ID (null with no folder), PRIVATE access and the uploaded thumbnail name.
      String itemId = response.getItemId();
      portalItem.changeItemId(itemId);
      portalItem.getInternal().setOwner(this.mUsername);
      portalItem.getInternal().setFolderId(folderId);
      portalItem.setAccess(PortalItem.Access.PRIVATE);
      portalItem.setUploadedThumbnailFileName(request.getUploadedThumbnailFileName());
      return itemId;
    }
  }

  public static PortalUser fromJson(String json, Portal portal) {
    ArgumentChecks.checkNotEmpty(json, "json");
    ArgumentChecks.checkNotNull(portal, "portal");
    // Gson uses the public no-argument constructor, so the final lists and the loadable delegate
    // are initialized. Transient fields such as the portal are skipped.
    PortalUser user = (PortalUser)PortalItemUtils.createDefaultGsonBuilder().create().fromJson(json, PortalUser.class);
    user.attachPortal(portal);
    return user;
  }

  public void addDoneLoadingListener(Runnable listener) {
    this.mLoadableInner.addDoneLoadingListener(listener);
  }

  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    this.mLoadableInner.addLoadStatusChangedListener(listener);
  }

  public ListenableFuture<String> addPortalItemAsync(PortalItem portalItem, PortalItemContentParameters contentParameters, PortalFolder folder) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    ArgumentChecks.checkNotNull(contentParameters, "contentParameters");
    // Validation throws on the caller's thread before anything is scheduled. folder may be null.
    if (StringUtils.isEmpty(portalItem.getTitle())) {
      throw new IllegalArgumentException("portalItem insufficiently populated - must have a title");
    } else {
      // The license check also runs on the caller's thread, before the task is created.
      PortalItemUtils.ensureNotLiteLicense();
      CancelableCallableTask task = new CancelableCallableTask<>(new Callable<String>() {
        public String call() throws IOException {
          return PortalUser.this.addPortalItem(portalItem, contentParameters, folder);
        }
      });
      BackgroundExecutor.getInstance().execute(task);
      return task;
    }
  }

  public void cancelLoad() {
    this.mLoadableInner.cancelLoad();
  }

  /**
   * The title must be non-empty. The folder is created by the background task, and failures
   * surface through the future as IOException.
   */
  public ListenableFuture<PortalFolder> createFolderAsync(String title) {
    ArgumentChecks.checkNotEmpty(title, "title");
    PortalItemUtils.ensureNotLiteLicense();
    CancelableCallableTask task = new CancelableCallableTask<>(new Callable<PortalFolder>() {
      public PortalFolder call() throws IOException {
        return PortalUser.createFolder(PortalUser.this, title);
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  /**
   * The folder must be non-null. Its ID is read only when the task runs.
   */
  public ListenableFuture<Void> deleteFolderAsync(PortalFolder portalFolder) {
    ArgumentChecks.checkNotNull(portalFolder, "portalFolder");
    PortalItemUtils.ensureNotLiteLicense();
    CancelableCallableTask task = new CancelableCallableTask<>(new Callable<Void>() {
      public Void call() throws IOException {
        PortalUser.deleteFolder(PortalUser.this, portalFolder);
        return null;
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public ListenableFuture<Void> deletePortalItemAsync(PortalItem portalItem) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    PortalItemUtils.ensureNotLiteLicense();
    CancelableCallableTask task = new CancelableCallableTask<>(new Callable<Void>() {
      public Void call() throws IOException {
        PortalUser.deletePortalItem(PortalUser.this, portalItem);
        return null;
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  /**
   * Read-only, so it skips the license check that the modifying async methods perform.
   */
  public ListenableFuture<PortalUserContent> fetchContentAsync() {
    CancelableCallableTask task = new CancelableCallableTask<>(new Callable<PortalUserContent>() {
      public PortalUserContent call() throws IOException {
        return PortalUser.fetchContent(PortalUser.this);
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public ListenableFuture<List<PortalItem>> fetchContentInFolderAsync(String folderId) {
    // Null is rejected here, so this path never asks for the folder-less listing that
    // fetchContentAsync returns.
    ArgumentChecks.checkNotNull(folderId, "folderId");
    CancelableCallableTask task = new CancelableCallableTask<>(new Callable<List<PortalItem>>() {
      public List<PortalItem> call() throws IOException {
        return PortalUser.fetchFolderItems(PortalUser.this, folderId);
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  /**
   * The future can complete with null when the user has no thumbnail file name.
   */
  public ListenableFuture<byte[]> fetchThumbnailAsync() {
    CancelableCallableTask task = new CancelableCallableTask<>(new Callable<byte[]>() {
      public byte[] call() throws IOException {
        return PortalUser.fetchThumbnail(PortalUser.this);
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public Access getAccess() {
    return this.mAccess;
  }

  public Calendar getCreated() {
    return PortalItemUtils.toCalendar(this.mCreated);
  }

  public String getEmail() {
    return this.mEmail;
  }

  public String getFavoritesGroupId() {
    return this.mFavGroupId;
  }

  public String getFullName() {
    return this.mFullName;
  }

  /**
   * An unmodifiable view of the live list, so groups added later by populateProperties show up in
   * it.
   */
  public List<PortalGroup> getGroups() {
    return Collections.unmodifiableList(this.mGroups);
  }

  public ArcGISRuntimeException getLoadError() {
    return this.mLoadableInner.getLoadError();
  }

  public LoadStatus getLoadStatus() {
    return this.mLoadableInner.getLoadStatus();
  }

  public Calendar getModified() {
    return PortalItemUtils.toCalendar(this.mModified);
  }

  public String getOrganizationId() {
    return this.mOrgId;
  }

  public Portal getPortal() {
    return this.mPortal;
  }

  public List<PortalPrivilege> getPrivileges() {
    return Collections.unmodifiableList(this.mPrivileges);
  }

  public Role getRole() {
    return this.mRole;
  }

  public List<String> getTags() {
    return Collections.unmodifiableList(this.mTags);
  }

  public String getThumbnailFileName() {
    return this.mThumbnail;
  }

  public UnitSystem getUnits() {
    return this.mUnits;
  }

  public Map<String, Object> getUnknownJson() {
    // The empty map is cached, so later calls return the same instance until populateProperties
    // replaces it.
    if (this.mUnknownJson == null) {
      this.mUnknownJson = Collections.unmodifiableMap(new HashMap(0));
    }

    return this.mUnknownJson;
  }

  public Map<String, Object> getUnsupportedJson() {
    if (this.mUnsupportedJson == null) {
      this.mUnsupportedJson = Collections.unmodifiableMap(new HashMap(0));
    }

    return this.mUnsupportedJson;
  }

  public String getUserDescription() {
    return this.mDescription;
  }

  public String getUsername() {
    return this.mUsername;
  }

  public void loadAsync() {
    this.mLoadableInner.loadAsync();
  }

  public ListenableFuture<Void> movePortalItemAsync(PortalItem portalItem, PortalFolder folder) {
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    PortalItemUtils.ensureNotLiteLicense();
    CancelableCallableTask task = new CancelableCallableTask<>(new Callable<Void>() {
      public Void call() throws IOException {
        PortalUser.movePortalItem(PortalUser.this, portalItem, folder);
        return null;
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  public ListenableFuture<List<PortalItemMoveError>> movePortalItemsAsync(Iterable<PortalItem> portalItems, PortalFolder folder) {
    // portalItems is iterated here and again by MoveItemsRequest, so it must be an Iterable that
    // can be traversed more than once.
    ArgumentChecks.checkNotEmpty(portalItems, "portalItems");

    for (PortalItem item : portalItems) {
      // One item without an ID rejects the whole call before any task is scheduled.
      if (StringUtils.isEmpty(item.getItemId())) {
        throw new IllegalArgumentException(EXCEPTION_MSG_ALL_PORTAL_ITEMS_MUST_HAVE_AN_ID);
      }
    }

    PortalItemUtils.ensureNotLiteLicense();

    CancelableCallableTask task = new CancelableCallableTask<>(new Callable<List<PortalItemMoveError>>() {
      public List<PortalItemMoveError> call() throws IOException {
        return PortalUser.movePortalItems(PortalUser.this, portalItems, folder);
      }
    });
    BackgroundExecutor.getInstance().execute(task);
    return task;
  }

  /**
   * Scalar fields are overwritten, but tags, groups and privileges are appended without clearing,
   * so a second call duplicates entries. Null lists are skipped. Both maps must be non-null,
   * because Collections.unmodifiableMap throws NullPointerException on null. Added groups are not
   * loaded against the portal here.
   */
  public void populateProperties(String username, String fullName, String description, String email, String favGroupId, String orgId, String thumbnail, Access access, Role role, UnitSystem units, List<PortalPrivilege> privileges, List<String> tags, long created, long modified, List<PortalGroup> groups, Map<String, Object> unsupportedJson, Map<String, Object> unknownJson) {
    this.mUsername = username;
    this.mFullName = fullName;
    this.mDescription = description;
    this.mEmail = email;
    this.mFavGroupId = favGroupId;
    this.mOrgId = orgId;
    this.mThumbnail = thumbnail;
    this.mAccess = access;
    this.mRole = role;
    this.mUnits = units;
    if (tags != null) {
      this.mTags.addAll(tags);
    }

    this.mCreated = created;
    this.mModified = modified;
    if (groups != null) {
      this.mGroups.addAll(groups);
    }

    if (privileges != null) {
      this.mPrivileges.addAll(privileges);
    }

    this.mUnsupportedJson = Collections.unmodifiableMap(unsupportedJson);
    this.mUnknownJson = Collections.unmodifiableMap(unknownJson);
  }

  public boolean removeDoneLoadingListener(Runnable listener) {
    return this.mLoadableInner.removeDoneLoadingListener(listener);
  }

  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return this.mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  public void retryLoadAsync() {
    this.mLoadableInner.retryLoadAsync();
  }

  public String toJson() {
    // Created on first use and kept. Transient fields (portal, JSON maps, pending requests, core
    // child) are left out of the output.
    if (this.mGson == null) {
      this.mGson = PortalItemUtils.createDefaultGsonBuilder().create();
    }

    return this.mGson.toJson(this);
  }

  /**
   * Each constant's SerializedName gives its JSON string. toString returns that same string, for
   * example "org" for ORGANIZATION, not the constant name.
   */
  public enum Access {
    @com.google.gson.annotations.SerializedName("private")
    PRIVATE("private"),

    @com.google.gson.annotations.SerializedName("org")
    ORGANIZATION("org"),

    @com.google.gson.annotations.SerializedName("public")
    PUBLIC("public"),

    @com.google.gson.annotations.SerializedName("unknown")
    UNKNOWN("unknown");

    private final String mStringValue;

    private Access(String stringValue) {
      this.mStringValue = stringValue;
    }

    public String toString() {
      return this.mStringValue;
    }

  }

  /**
   * JSON values carry an org_ prefix: ADMIN reads and writes "org_admin", and toString returns the
   * same string.
   */
  public enum Role {
    @com.google.gson.annotations.SerializedName("org_admin")
    ADMIN("org_admin"),

    @com.google.gson.annotations.SerializedName("org_publisher")
    PUBLISHER("org_publisher"),

    @com.google.gson.annotations.SerializedName("org_user")
    USER("org_user"),

    @com.google.gson.annotations.SerializedName("unknown")
    UNKNOWN("unknown");

    private String mStringValue;

    private Role(String stringValue) {
      this.mStringValue = stringValue;
    }

    public String toString() {
      return this.mStringValue;
    }

  }
}
