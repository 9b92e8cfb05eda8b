package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.io.handler.request.portal.GetGroupRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.GroupThumbnailRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.GroupUsersRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemSearchRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalSearchResponse;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * A portal group that loads lazily through a core portal child. It can be built from a portal and
 * ID, from JSON, or filled through populateProperties.
 */
public final class PortalGroup implements Loadable, JsonSerializable {

	/**
	 * Public no-argument constructor, used for deserialization and by the two-argument
	 * constructor. The group has no portal until setPortal runs.
	 */
	@SuppressWarnings("unused") // uninitialized fields used by GSON
	public PortalGroup() {
	}

	/**
	 * @see #getAccess()
	 */
	private Access mAccess;

	/**
	 * @see #getGroupDescription()
	 */
	private String mDescription;

	/**
	 * Caches the JSON serializer.
	 */
	private transient Gson mGson;

	/**
	 * @see #getGroupId()
	 */
	private String mId;

	/**
	 * @see #isInvitationOnly()
	 */
	private boolean mIsInvitationOnly = false;

	/**
	 * @see #isViewOnly()
	 */
	private boolean mIsViewOnly = false;

	/**
	 * @see #getOwner()
	 */
	private String mOwner;


	/**
	 * @see #getPhone()
	 */
	private String mPhone;

	/**
	 * A reference to the parent portal.
	 */
	private transient Portal mPortal;


	/**
	 * @see #getSnippet()
	 */
	private String mSnippet;

	/**
	 * @see #getSortField()
	 */
	private SortField mSortField;

	
	/**
	 * @see #getSortOrder()
	 */
	private SortOrder mSortOrder;

	/**
	 * @see #getThumbnailFileName()
	 */
	private String mThumbnail;

	/**
	 * @see #getTags()
	 */
	private final List<String> mTags = new ArrayList<>();

	/**
	 * @see #getTitle()
	 */
	private String mTitle;

	/**
	 * @see #getUnknownJson()
	 */
	private transient Map<String, Object> mUnknownJson;

	/**
	 * @see #getUnsupportedJson()
	 */
	private transient Map<String, Object> mUnsupportedJson;

	/**
	 * The group's access level.
	 */
	public enum Access {
		/**
		 * Private access.
		 */
		@SerializedName("private")
		PRIVATE("private"),

		/**
		 * Access for members of the organization.
		 */
		@SerializedName("org")
		ORGANIZATION("org"),

		/**
		 * Public access.
		 */
		@SerializedName("public")
		PUBLIC("public"),
		
		/**
		 * Unknown or unsupported value.
		 */
		@SerializedName("unknown")
		UNKNOWN("unknown");

		/**
		 * Each constant's string equals its serialized-name annotation, so toString gives the same
		 * text that appears in JSON.
		 */
		private final String mStringValue;

		Access(String value) {
			mStringValue = value;
		}

		@Override
		public String toString() {
			return mStringValue;
		}
	}


	/**
	 * The property to use as the sort field for listing.
	 */
	public enum SortField {
		/**
		 * Title of the group.
		 */
		@SerializedName("title")
		TITLE("title"),

		/**
		 * Username that manages the group.
		 */
		@SerializedName("owner")
		OWNER("owner"),

		/**
		 * Date the group was created.
		 */
		@SerializedName("created")
		CREATED("created"),

		/**
		 * Date the group was last modified.
		 */
		@SerializedName("modified")
		MODIFIED("modified"),

		/**
		 * Average rating.
		 */
		@SerializedName("avgRating")
		AVERAGE_RATING("avgRating"),

		/**
		 * Number of views.
		 */
		@SerializedName("numViews")
		VIEW_COUNT("numViews"),
		
		/**
		 * Sort field is unknown or unsupported.
		 */
		@SerializedName("unknown")
		UNKNOWN("unknown"),;

		private final String mStringValue;


		SortField(String value) {
			mStringValue = value;
		}

		@Override
		public String toString() {
			return mStringValue;
		}
	}

	public enum SortOrder {
		/**
		 * Ascending sort order.
		 */
		@SerializedName("asc")
		ASCENDING("asc"),

		/**
		 * Descending sort order.
		 */
		@SerializedName("desc")
		DESCENDING("desc"),
		/**
		 * The semicolon on its own line ends the constant list before the enum's field.
		 */
		;
		private final String mStringValue;
		
		SortOrder(String value) {
			mStringValue = value;
		}
		
		@Override
		public String toString() {
			return mStringValue;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toJson() {
		if (mGson == null) {
			mGson = PortalItemUtils.createDefaultGsonBuilder().create();
		}

		return mGson.toJson(this);
	}

	/**
	 * Links this group to the parent portal's core portal for loading.
	 */
	private final transient JavaCorePortalChild mJavaCorePortalChild = new JavaCorePortalChild();

	/**
	 * Implements the Loadable behavior; core requests for this group are handled by dispatchRequest.
	 */
	private final transient LoadableDelegate mLoadableInner = new LoadableDelegate(this, mJavaCorePortalChild,
		this::dispatchRequest);


	/**
	 * Instantiates a group object with the provided portal and group ID.
	 * <p>
	 * @param portal  the portal instance from which the portal group will be loaded
	 * @param groupId the unique ID of the portal group
	 */
	public PortalGroup(Portal portal, String groupId) {
		this();
		ArgumentChecks.checkNotNull(portal, "portal");
		ArgumentChecks.checkNotEmpty(groupId, "groupId");

		// The portal must be set before any load or request, because every request reads mPortal.
		setPortal(portal);
		mId = groupId;
	}

	/**
	 * Sets the parent portal and starts loading this group.
	 */
	public void loadFromPortal(Portal portal) {
		// The portal and core portal are attached before the load starts, so the load has a portal
		// to run against.
		setPortal(portal);

		// Start the load operation after the portal is set.
		mJavaCorePortalChild.startLoad();
	}

	/**
	 * Helper method that does the processing for fetchGroupUsersAsync. Gets the group users from the portal.
	 * <p>
	 * @return portal group users
	 * @throws IOException thrown if group users cannot be retrieved
	 */
	private PortalGroupUsers queryUsers() throws IOException {
		// Blocks the background thread until the portal has loaded, so the request is built from a
		// loaded portal.
		PortalItemUtils.waitForLoad(mPortal);
		GroupUsersRequest request = new GroupUsersRequest(mPortal, mId);
		return request.getResult();
	}

	/**
	 * Helper method that does the processing for fetchThumbnailAsync. Gets the thumbnail image for the group.
	 * <p>
	 * @return an array of bytes representing the thumbnail image, or {@code null} if the group has no thumbnail
	 * @throws IOException thrown if the thumbnail image cannot be retrieved
	 */
	private byte[] requestThumbnail() throws IOException {
		byte[] thumbnailBytes = null;

		PortalItemUtils.waitForLoad(mPortal);
		// Waiting for this group to load ensures mThumbnail holds the loaded thumbnail name, not
		// the initial null.
		PortalItemUtils.waitForLoad((Loadable) this);

		// If the group has no thumbnail name, no request is sent and the future completes with
		// null.
		if (StringUtils.isNotEmpty(mThumbnail)) {
			thumbnailBytes = new GroupThumbnailRequest(mPortal, mId, mThumbnail).getResult();
		}

		return thumbnailBytes;
	}

	private Void sendGroupRequest() {
		// The request's result is discarded; the method returns null only to fit the
		// Callable<Void> signature.
		new GetGroupRequest(mPortal, mId, this).getResult();
		return null;
	}

	public static Void invokeGroupRequest(PortalGroup group) {
		return group.sendGroupRequest();
	}

	/**
	 * Handles a core request to load this group.
	 */
	public static void dispatchGroupRequest(PortalGroup group, CoreRequest request) {
		group.dispatchRequest(request);
	}

	private void dispatchRequest(CoreRequest request) {
		// Run the group request on a background thread.
		ListenableFuture<Void> requestFuture = submitTask();

		// A request is routed to the completion handler only if a future was created.
		// mPendingRequests is passed along so the handler can track it.
		if (requestFuture != null) {
			RequestCompletionHandler.handle(request, requestFuture, mPendingRequests);
		}
	}

	/**
	 * Helper method that does the processing for findItemsAsync().
	 * <p>
	 * @return the search result set
	 * @throws IOException thrown if the search cannot be completed
	 */
	private PortalGroupContentSearchResultSet queryContent(PortalGroupContentSearchParameters params)
		throws IOException {
		PortalItemUtils.waitForLoad(mPortal);

		List<Map.Entry<String, String>> searchParameters = buildSearchParams(params);
		ItemSearchRequest searchRequest = new ItemSearchRequest(mPortal, searchParameters, mId);
		PortalSearchResponse<PortalItem> response = searchRequest.getResult();
		// A null response yields an empty result set with a total of 0 and null next parameters,
		// signalling there are no further pages.
		if (response == null) {
			// Return an empty result of 0 items if there was no response.
			return new PortalGroupContentSearchResultSet(params, null, 0, new ArrayList<PortalItem>(0));
		} else {
			// Otherwise return the result of the query.
			PortalGroupContentSearchParameters nextParams = params.withStartIndex(response.getNextStart());

			return new PortalGroupContentSearchResultSet(params, nextParams, response.getTotal(),
				response.getResults());
		}
	}

	/**
	 * Builds the request parameters for a content search, restricted to the portal's organization unless the search
	 * is public.
	 */
	private List<Map.Entry<String, String>> buildSearchParams(PortalGroupContentSearchParameters params) {
		PortalInfo portalInfo = mPortal.getPortalInfo();
		String organizationId = portalInfo == null ? null : portalInfo.getOrganizationId();
		// Searches are restricted to the organization only when they are not public. If portal
		// info is missing, the organization ID is null and no restriction is applied.
		return params.buildQueryEntries(!params.isSearchPublic() ? organizationId : null);
	}

	/**
	 * Sets the parent portal and associated JavaCorePortal.
	 */
	private void setPortal(Portal portal) {
		mPortal = portal;
		// The core portal child is updated together with mPortal so that loading targets the same
		// portal.
		mJavaCorePortalChild.setPortal(portal.getJavaCorePortal());
	}

	/**
	 * Runs the content search for findItemsAsync().
	 * @return portal items for the group
	 * @throws IOException if the search cannot be completed
	 */
	private PortalGroupContentSearchResultSet searchContent(PortalGroupContentSearchParameters params) throws IOException {
		return queryContent(params);
	}

	/**
	 * Runs the group request on the background thread pool and reports its result when it is done.
	 */
	private ListenableFuture<Void> submitTask() {
		CancelableCallableTask<Void> cancelableCallableTask;

		// The task wraps sendGroupRequest; the listener is added before the task is executed, so
		// completion is always observed.
		cancelableCallableTask = new CancelableCallableTask<Void>(this::sendGroupRequest);
		// Call handleTaskResult when the request completes or is cancelled.
		cancelableCallableTask.addDoneListener(() -> handleTaskResult(cancelableCallableTask));

		// Run the callable on the background thread pool.
		BackgroundExecutor.getInstance().execute(cancelableCallableTask);

		return cancelableCallableTask;
	}

	/**
	 * Processes the result of the finished group request task and passes any error to the core portal child.
	 */
	private void handleTaskResult(CancelableCallableTask<Void> task) {
		Throwable error;

		// get() is called only from the done listener, so it does not block. It either returns or
		// throws the task's failure, including cancellation.
		try {
			task.get();  // Void
			error = null;
		} catch (Exception e) {
			error = e;
			if (error instanceof ExecutionException) {
				// Unwrapping ExecutionException reports the request's own exception as the load
				// error, rather than the wrapper.
				error = error.getCause();
			}
		}

		// If it wasn't cancelled, report the result.
		if (!task.isCancelled()) {
			// A null error reports a successful load.
			mJavaCorePortalChild.setLoadError(error);
		}
	}

	/**
	 * Creates a PortalGroup from its JSON representation.
	 * @param json   String representation of JSON containing the group structure.
	 * @param portal The portal instance from which the group will be loaded
	 * @return a <code>group</code> instance with the properties populated from the provided JSON String.
	 */
	public static PortalGroup fromJson(String json, Portal portal) {
		ArgumentChecks.checkNotEmpty(json, "json");
		ArgumentChecks.checkNotNull(portal, "portal");

		Gson gson = PortalItemUtils.createDefaultGsonBuilder().create();
		// The deserialized group has no portal yet; loadFromPortal attaches one and starts the
		// load.
		PortalGroup group = gson.fromJson(json, PortalGroup.class);
		group.loadFromPortal(portal);
		return group;
	}

	/**
	 * Returns a listenable future that can be used to get the group users for the PortalGroup. When running, the
	 * returned <code>ListenableFuture</code> can be cancelled by calling {@link ListenableFuture#cancel(boolean)}. In
	 * the case of an error, the exception will be returned when calling {@link ListenableFuture#get()}.
	 * <p>
	 * @return portal users in the group
	 */
	public ListenableFuture<PortalGroupUsers> fetchGroupUsersAsync() {
		ListenableFuture<PortalGroupUsers> future;


		future = new CancelableCallableTask<>(new Callable<PortalGroupUsers>() {
			@Override
			public PortalGroupUsers call() throws IOException {
				return queryUsers();
			}
		});


		// The cast is needed because execute takes the task type, while the variable is declared
		// as the future interface.
		BackgroundExecutor.getInstance().execute((CancelableCallableTask<?>) future);

		return future;
	}

	/**
	 * Returns a listenable future that can be used to get the thumbnail image associated with the PortalGroup. When
	 * running, the returned <code>ListenableFuture</code> can be cancelled by calling
	 * {@link ListenableFuture#cancel(boolean)}. In the case of an error, the exception will be returned when calling
	 * {@link ListenableFuture#get()}.
	 * <p>
	 * @return bytes representing the thumbnail image.
	 */
	public ListenableFuture<byte[]> fetchThumbnailAsync() {
		ListenableFuture<byte[]> future = new CancelableCallableTask<byte[]>(new Callable<byte[]>() {
			@Override
			public byte[] call() throws IOException {
				return requestThumbnail();
			}
		});
		// Thumbnail work runs off the calling thread; requestThumbnail blocks that background
		// thread on two loads.
		BackgroundExecutor.getInstance().execute((CancelableCallableTask<?>) future);
		return future;
	}

	/**
	 * @see Loadable#cancelLoad()
	 */
	@Override
	public void cancelLoad() {
		mLoadableInner.cancelLoad();
	}

	/**
	 * @see Loadable#retryLoadAsync()
	 */
	@Override
	public void retryLoadAsync() {
		mLoadableInner.retryLoadAsync();
	}

	/**
	 * Returns a listenable future that can be used to get the items for the PortalGroup. When running, the returned
	 * <code>ListenableFuture</code> can be cancelled by calling {@link ListenableFuture#cancel(boolean)}. In the case
	 * of an error, the exception will be returned when calling {@link ListenableFuture#get()}.
	 * <p>
	 * @param params a PortalGroupContentSearchParameters with all search parameters; must not be null
	 * @return PortalGroupContentSearchResultSet - an object which can be used to fetch items or update the search
	 *         parameters.
	 */
	public ListenableFuture<PortalGroupContentSearchResultSet> findItemsAsync(PortalGroupContentSearchParameters params) {
		// The error reports the argument as "searchParams", not the parameter's actual name.
		ArgumentChecks.checkNotNull(params, "searchParams");

		ListenableFuture<PortalGroupContentSearchResultSet> future = 
			new CancelableCallableTask<>(() -> searchContent(params));

		BackgroundExecutor.getInstance().execute((CancelableCallableTask<?>) future);

		return future;
	}

	/**
	 * The group's access level.
	 * @return the access level of the group
	 */
	public Access getAccess() {
		return mAccess;
	}

	/**
	 * Returns the date and time the group was created. Returns {@code null} if the creation date and time have not been
	 * set.
	 * @return the date and time the group was created or {@code null} if not set
	 */
	public Calendar getCreated() {
		return PortalItemUtils.toCalendar(mCreated);
	}

	/**
	 * A long form description of the group.
	 * @return String description.
	 */
	public String getGroupDescription() {
		return mDescription;
	}

	/**
	 * The ID of the group.
	 * @return String group ID.
	 */
	public String getGroupId() {
		return mId;
	}

	/**
	 * @see Loadable#getLoadError()
	 */
	@Override
	public ArcGISRuntimeException getLoadError() {
		return mLoadableInner.getLoadError();
	}

	/**
	 * @see Loadable#getLoadStatus()
	 */
	@Override
	public LoadStatus getLoadStatus() {
		return mLoadableInner.getLoadStatus();
	}

	/**
	 * Returns the date and time the group was last modified. Returns {@code null} if the last modified date and time
	 * have not been set.
	 * @return the date and time the group was last modified or {@code null} if not set
	 */
	public Calendar getModified() {
		return PortalItemUtils.toCalendar(mModified);
	}

	/**
	 * The username that manages the group.
	 * @return String owner ID.
	 */
	public String getOwner() {
		return mOwner;
	}

	/**
	 * @see #getCreated()
	 */
	private long mCreated = Long.MIN_VALUE;

	/**
	 * @see #getModified()
	 */
	private long mModified = Long.MIN_VALUE;

	/**
	 * Returns the phone number for group contact.
	 * @return String phone number.
	 */
	public String getPhone() {
		return mPhone;
	}

	/**
	 * Returns the parent portal that provides this group.
	 * @return the portal that provides the group.
	 */
	public Portal getPortal() {
		return mPortal;
	}

	/**
	 * A text summary of the group.
	 * @return String summary.
	 */
	public String getSnippet() {
		return mSnippet;
	}

	/**
	 * The property to use as the sort field for listing.
	 * @return the sort field
	 */
	public SortField getSortField() {
		return mSortField;
	}

	/**
	 * Returns the currently set sort order.
	 * <p>
	 * @return the sort order
	 */
	public SortOrder getSortOrder() {
		return mSortOrder;
	}

	/**
	 * A list of tags which describe the group.
	 * @return list of tags.
	 */
	public List<String> getTags() {
		return Collections.unmodifiableList(mTags);
	}

	/**
	 * The path to the file containing the group's thumbnail.
	 * @return a String with the path to the thumbnail.
	 */
	public String getThumbnailFileName() {
		return mThumbnail;
	}

	/**
	 * The name of the group.
	 * @return a String with the name of the group.
	 */
	public String getTitle() {
		return mTitle;
	}

	/**
	 * Returns an immutable map containing the property keys and values that are unknown to (and therefore ignored) by
	 * this object.
	 * <p>
	 * @return map of the unknown JSON property keys and values
	 */
	@Override
	public Map<String, Object> getUnknownJson() {
		// The map is created lazily, so a group that never received JSON maps returns an empty
		// read-only map instead of null.
		if (mUnknownJson == null) {
			mUnknownJson = Collections.unmodifiableMap(new HashMap<String, Object>(0));
		}
		return mUnknownJson;
	}

	/**
	 * Returns an immutable map containing the property keys and values that are unsupported in this version.
	 * <p>
	 * @return map of the unsupported but known JSON property keys and values
	 */
	@Override
	public Map<String, Object> getUnsupportedJson() {
		// Same lazy empty-map rule as getUnknownJson.
		if (mUnsupportedJson == null) {
			mUnsupportedJson = Collections.unmodifiableMap(new HashMap<String, Object>(0));
		}
		return mUnsupportedJson;
	}

	/**
	 * Whether the group is invitation only. Default is false.
	 * <p>
	 * @return true or false
	 */
	public boolean isInvitationOnly() {
		return mIsInvitationOnly;
	}

	/**
	 * Whether the group is view only. Default is false.
	 * <p>
	 * @return true or false
	 */
	public boolean isViewOnly() {
		return mIsViewOnly;
	}

	/**
	 * @see Loadable#loadAsync()
	 */
	@Override
	public void loadAsync() {
		mLoadableInner.loadAsync();
	}

	/**
	 * Sets the properties of this group.
	 */
	public void populateProperties(String id, String title, String owner, String description, String phone, String snippet,
		String thumbnail, SortField sortField, SortOrder sortOrder, List<String> tags, long createdTime,
		long modifiedTime, Access access, boolean isInvitationOnly, boolean isViewOnly,
		Map<String, Object> unsupportedJson, Map<String, Object> unknownJson) {
		mId = id;
		mTitle = title;
		mOwner = owner;
		mDescription = description;
		mPhone = phone;
		mSnippet = snippet;
		mThumbnail = thumbnail;
		mSortField = sortField;
		mSortOrder = sortOrder;

		// Tags are appended, not replaced: calling this twice keeps the earlier tags and can add
		// duplicates. Null tags are skipped.
		if (tags != null) {
			mTags.addAll(tags);
		}

		// Long.MIN_VALUE here marks the time as unset for the created and modified getters.
		mCreated = createdTime;
		mModified = modifiedTime;
		mAccess = access;
		mIsInvitationOnly = isInvitationOnly;
		mIsViewOnly = isViewOnly;
		// Unlike tags, these maps must be non-null, or Collections.unmodifiableMap throws
		// NullPointerException. They are wrapped, not copied.
		mUnsupportedJson = Collections.unmodifiableMap(unsupportedJson);
		mUnknownJson = Collections.unmodifiableMap(unknownJson);
	}

	/**
	 * Unregister a listener to stop it from getting notified when this object loads.
	 */
	@Override
	public boolean removeDoneLoadingListener(Runnable doneLoadingListener) {
		return mLoadableInner.removeDoneLoadingListener(doneLoadingListener);
	}

	/**
	 * Unregister a listener to stop it from getting notified when LoadStatus is changed.
	 */
	@Override
	public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
	}

	/**
	 * Register a listener to get notified when LoadStatus is changed.
	 */
	@Override
	public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
	}

	/**
	 * Register a listener to get notified when this object is done loading.
	 */
	@Override
	public void addDoneLoadingListener(Runnable doneLoadingListener) {
		mLoadableInner.addDoneLoadingListener(doneLoadingListener);
	}

	/**
	 * Caches the set of pending background requests.
	 */
	private final transient List<CoreRequest> mPendingRequests = new ArrayList<>();



}
