package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabase;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.BooleanCallback;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.util.ListenableList;
import com.esri.arcgisruntime.utilitynetworks.SoldaNia;

import java.util.EventListener;
import java.util.EventObject;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A connection to a geodatabase file. A Geodatabase holds a collection of {@link GeodatabaseFeatureTable} tables,
 * domains and utility networks.
 */
public final class Geodatabase implements Loadable {

	private final CoreGeodatabase mCoreGeodatabase;
	private final LoadableDelegate mLoadableInner;
	private Envelope mEnvelope;
	private ListenableList<Domain> mDomains;
	private List<GeodatabaseFeatureTable> mDimensionTables;
	private List<GeodatabaseFeatureTable> mAnnotationTables;
	private Geometry mGeometry;

	private final RequestHandler mRequestHandler = new RequestHandler();
	/**
	 * Copy-on-write, so the core callback can loop over the runners while listeners are added or
	 * removed. Each loop sees the list as it was when the loop began.
	 */
	private final List<ListenerRunner<TransactionStatusChangedListener, TransactionStatusChangedEvent<Geodatabase>>> mTransactionStatusChangedRunners = new CopyOnWriteArrayList<>();
	private BooleanCallback mCoreTransactionStatusChangedCallbackListener = new BooleanCallback() {
		@Override
		public void onChanged(boolean inTransaction) {
			// No event object is built when nobody listens.
			if (!mTransactionStatusChangedRunners.isEmpty()) {
				// One event instance is shared by every runner for this change.
				TransactionStatusChangedEvent<Geodatabase> tabse = new TransactionStatusChangedEvent<>(Geodatabase.this, inTransaction);
				for (ListenerRunner<TransactionStatusChangedListener, TransactionStatusChangedEvent<Geodatabase>> runner : mTransactionStatusChangedRunners) {
					runner.dispatch(tabse);
				}
			}
		}
	};

	private static final WrapperCache.Callback<CoreGeodatabase, Geodatabase> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreGeodatabase, Geodatabase>() {
		@Override
		public Geodatabase create(CoreGeodatabase instanceToWrap) {
			return new Geodatabase(instanceToWrap, false);
		}
	};

	private static final WrapperCache<CoreGeodatabase, Geodatabase> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

	/**
	 * mustCreateCachedWrapper is true only for the path constructor; wrappers the cache builds
	 * pass false.
	 */
	private Geodatabase(CoreGeodatabase geodatabase, boolean mustCreateCachedWrapper) {
		mCoreGeodatabase = geodatabase;
		// Requests the core raises while loading go to dispatchRequest, which queues them on this
		// geodatabase's handler.
		mLoadableInner = new LoadableDelegate(this, mCoreGeodatabase, request -> dispatchRequest(request));
		// The callback field is set by its initializer before this constructor body runs, so the
		// listener passed here is never null.
		mCoreGeodatabase.setTransactionStatusChangedListener(mCoreTransactionStatusChangedCallbackListener);
		if (mustCreateCachedWrapper) {
			// Registered here so createFromInternal on the same core object returns this instance.
			WRAPPER_CACHE.put(this, geodatabase);
		}
	}

	/**
	 * Creates a Geodatabase from a local file.
	 *
	 * @param geodatabasePath the path of the geodatabase file
	 */
	public Geodatabase(String geodatabasePath) {
		// The path check runs in the this(...) argument, before the core geodatabase is created.
		this(createCoreGeodatabase(geodatabasePath), true);
	}

	// PRIVATE METHOD

	private static CoreGeodatabase createCoreGeodatabase(String geodatabasePath) {
		ArgumentChecks.checkNotEmpty(geodatabasePath, "geodatabasePath");
		return new CoreGeodatabase(geodatabasePath);
	}

	/**
	 * Asynchronously creates a Geodatabase at the given path.
	 *
	 * @param geodatabasePath the path of the geodatabase file
	 * @return a future for a Geodatabase
	 */
	public static ListenableFuture<Geodatabase> createAsync(String geodatabasePath) {
		// Only null is rejected here. The constructor also rejects an empty path, but here an
		// empty string goes on to the core call.
		ArgumentChecks.checkNotNull(geodatabasePath, "path");
		return new ConvertingFuture<Geodatabase>(CoreGeodatabase.createAsync(geodatabasePath)) {
			@Override
			public Geodatabase convert(CoreElement element) {
				// The finished element is wrapped by ElementFactory and cast; an element of
				// another type would throw ClassCastException here.
				return (Geodatabase) ElementFactory.create(element);
			}
		};
	}

	// EXTERNAL METHOD

	public static Geodatabase createFromInternal(CoreGeodatabase geodatabase) {
		return geodatabase != null ? WRAPPER_CACHE.get(geodatabase) : null;
	}

	// METHODS

	@Override
	public void addDoneLoadingListener(Runnable runnable) {
		mLoadableInner.addDoneLoadingListener(runnable);
	}

	@Override
	public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
	}

	/**
	 * Adds a listener for transaction status changed events.
	 *
	 * @param transactionStatusChangedListener the listener to add
	 */
	public void addTransactionStatusChangedListener(TransactionStatusChangedListener transactionStatusChangedListener) {
		ArgumentChecks.checkNotNull(transactionStatusChangedListener, "listener");
		// Each call adds a new runner, so a listener added twice is called twice per change.
		mTransactionStatusChangedRunners.add(new ListenerRunner<TransactionStatusChangedListener, TransactionStatusChangedEvent<Geodatabase>>(transactionStatusChangedListener) {
			@Override
			public void handle(TransactionStatusChangedEvent<Geodatabase> event) {
				transactionStatusChangedListener.transactionStatusChanged(event);
			}
		});
	}

	/**
	 * Begins a transaction.
	 */
	public void beginTransaction() {
		mCoreGeodatabase.beginTransaction();
	}

	@Override
	public void cancelLoad() {
		mLoadableInner.cancelLoad();
	}

	/**
	 * Closes the Geodatabase.
	 */
	public void close() {
		mCoreGeodatabase.close();
	}

	/**
	 * Ends a transaction and commits the changes to the geodatabase.
	 */
	public void commitTransaction() {
		mCoreGeodatabase.commitTransaction();
	}

	/**
	 * Creates a domain in the Geodatabase.
	 *
	 * @param domainDescription a description to be used for creating the domain
	 * @return a future for the newly created domain
	 */
	public ListenableFuture<Domain> createDomainAsync(DomainDescription domainDescription) {
		// Checked before getInternal is called on it, so null fails in the check rather than at
		// getInternal.
		ArgumentChecks.checkNotNull(domainDescription, "domainDescription");
		return new ConvertingFuture<Domain>(mCoreGeodatabase.createDomainAsync(domainDescription.getInternal())) {
			@Override
			public Domain convert(CoreElement element) {
				return (Domain) ElementFactory.create(element);
			}
		};
	}

	/**
	 * Creates a table in the Geodatabase.
	 *
	 * @param tableDescription a description to be used for creating the table
	 * @return a future containing the newly created table
	 */
	public ListenableFuture<GeodatabaseFeatureTable> createTableAsync(TableDescription tableDescription) {
		ArgumentChecks.checkNotNull(tableDescription, "tableDescription");
		return new ConvertingFuture<GeodatabaseFeatureTable>(mCoreGeodatabase.createTableAsync(tableDescription.getInternal())) {
			@Override
			public GeodatabaseFeatureTable convert(CoreElement element) {
				return (GeodatabaseFeatureTable) ElementFactory.create(element);
			}
		};
	}

	/**
	 * Deletes a domain from the Geodatabase.
	 *
	 * @param domainName the domain name
	 * @return a future that waits until the operation is complete
	 */
	public ListenableFuture<Void> deleteDomainAsync(String domainName) {
		ArgumentChecks.checkNotNull(domainName, "domainName");
		return new ConvertingFuture<Void>(mCoreGeodatabase.deleteDomainAsync(domainName)) {
			@Override
			public Void convert(CoreElement element) {
				// Deletion has no result; the future completes with null.
				return null;
			}
		};
	}

	/**
	 * Deletes a table from the Geodatabase.
	 *
	 * @param tableName The table name
	 * @return a future that waits until the operation is complete
	 */
	public ListenableFuture<Void> deleteTableAsync(String tableName) {
		ArgumentChecks.checkNotNull(tableName, "tableName");
		return new ConvertingFuture<Void>(mCoreGeodatabase.deleteTableAsync(tableName)) {
			@Override
			public Void convert(CoreElement element) {
				return null;
			}
		};
	}

	/**
	 * Get the domains of the Geodatabase.
	 *
	 * @return a list of Geodatabase domains
	 */
	public ListenableList<Domain> getDomains() {
		// Built once from the core domains and reused on later calls.
		if (mDomains == null) {
			mDomains = new ObservableNativeList<>(null, mCoreGeodatabase.getDomains());
		}

		return mDomains;
	}

	/**
	 * @return the extent of the geodatabase.
	 */
	@Deprecated
	public Envelope getGenerateGeodatabaseExtent() {
		// Cached on the first call; later calls return the same Envelope.
		if (mEnvelope == null) {
			mEnvelope = Envelope.createFromInternal(mCoreGeodatabase.getGenerateGeodatabaseExtent());
		}
		return mEnvelope;
	}

	/**
	 * The extent geometry of the geodatabase.
	 *
	 * @return the geometry of the geodatabase
	 */
	public Geometry getGenerateGeodatabaseGeometry() {
		// Same caching as the envelope; if the conversion gives null, the field stays null and is
		// fetched again next call.
		if (mGeometry == null) {
			mGeometry = CoreConverter.toGeometry(mCoreGeodatabase.getGenerateGeodatabaseGeometry());
		}
		return mGeometry;
	}

	/**
	 * Get an annotation feature table from the geodatabase by name.
	 *
	 * @param tableName The name of the feature table to find.
	 * @return the annotation feature table
	 */
	public GeodatabaseFeatureTable getGeodatabaseAnnotationTable(String tableName) {
		return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getAnnotationTable(tableName));
	}

	/**
	 * Get an annotation feature table from the geodatabase by feature service layer ID.
	 *
	 * @param serviceLayerId the feature service layer ID
	 * @return the annotation feature table
	 */
	public GeodatabaseFeatureTable getGeodatabaseAnnotationTableByServiceLayerId(int serviceLayerId) {
		return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getAnnotationTableByServiceLayerId(serviceLayerId));
	}

	/**
	 * Get the collection of geodatabase {@link GeodatabaseFeatureTable annotation} feature tables.
	 *
	 * @return the annotation feature tables.
	 */
	public List<GeodatabaseFeatureTable> getGeodatabaseAnnotationTables() {
		// Fetched again while the cached list is empty as well as when it is null. A geodatabase
		// with no annotation tables therefore converts a new list on every call. Dimension tables,
		// below, are handled the same way.
		if (mAnnotationTables == null || mAnnotationTables.isEmpty()) {
			mAnnotationTables = ListConverter.convert(mCoreGeodatabase.getAnnotationTables());
		}
		return mAnnotationTables;
	}

	/**
	 * Get a dimension feature table from the geodatabase by its ID.
	 *
	 * @param id the ID of the dimension table
	 * @return the dimension feature table
	 */
	public GeodatabaseFeatureTable getGeodatabaseDimensionTable(long id) {
		return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getDimensionTableByServiceLayerId(id));
	}

	/**
	 * Get a dimension feature table from the geodatabase by name.
	 *
	 * @param tableName the name of the dimension table to find
	 * @return the dimension feature table
	 */
	public GeodatabaseFeatureTable getGeodatabaseDimensionTable(String tableName) {
		// Only this lookup rejects an empty name. The annotation and feature table lookups by name
		// pass the name on unchecked.
		ArgumentChecks.checkNotEmpty(tableName, "tableName");
		return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getDimensionTable(tableName));
	}

	/**
	 * Get the collection geodatabase {@link GeodatabaseFeatureTable dimension} feature tables.
	 *
	 * @return the dimension feature tables.
	 */
	public List<GeodatabaseFeatureTable> getGeodatabaseDimensionTables() {
		// Fetched again while the cached list is empty as well as when it is null.
		if (mDimensionTables == null || mDimensionTables.isEmpty()) {
			mDimensionTables = ListConverter.convert(mCoreGeodatabase.getDimensionTables());
		}
		return mDimensionTables;
	}

	/**
	 * Get a feature table from the geodatabase by name.
	 *
	 * @param tableName the name of the feature table to find.
	 * @return the feature table or null if one is not found.
	 */
	public GeodatabaseFeatureTable getGeodatabaseFeatureTable(String tableName) {
		return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getFeatureTable(tableName));
	}

	/**
	 * Get a feature table from the geodatabase by feature service layer ID.
	 *
	 * @param serviceLayerId the feature service layer ID
	 * @return the feature table
	 */
	public GeodatabaseFeatureTable getGeodatabaseFeatureTableByServiceLayerId(int serviceLayerId) {
		return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getFeatureTableByServiceLayerId(serviceLayerId));
	}

	/**
	 * The feature tables in the geodatabase.
	 *
	 * @return a list of {@link GeodatabaseFeatureTable feature tables}
	 */
	public List<GeodatabaseFeatureTable> getGeodatabaseFeatureTables() {
		// Not cached: each call converts a new list from the core tables.
		return ListConverter.convert(mCoreGeodatabase.getFeatureTables());
	}

	// EXTERNAL METHOD

	public CoreGeodatabase getInternal() {
		return mCoreGeodatabase;
	}

	@Override
	public ArcGISRuntimeException getLoadError() {
		return mLoadableInner.getLoadError();
	}

	@Override
	public LoadStatus getLoadStatus() {
		return mLoadableInner.getLoadStatus();
	}

	/**
	 * The minimum server generation of the geodatabase.
	 *
	 * @return the server generation in long
	 */
	public long getMinServerGeneration() {
		return mCoreGeodatabase.getMinServerGeneration();
	}

	/**
	 * The file path of the geodatabase.
	 *
	 * @return the geodatabase path
	 */
	public String getPath() {
		return mCoreGeodatabase.getPath();
	}

	/**
	 * Gets the service URL of the {@code Geodatabase}.
	 *
	 * @return the service URL of the {@code Geodatabase}
	 */
	public String getServiceUrl() {
		return mCoreGeodatabase.getServiceURL();
	}

	/**
	 * Gets the sync ID of the geodatabase.
	 *
	 * @return a {@code UUID} representing the sync ID value
	 */
	public UUID getSyncId() {
		return CoreConverter.convert(mCoreGeodatabase.getSyncId());
	}

	/**
	 * Gets the sync model of the geodatabase.
	 *
	 * @return {@link SyncModel SyncModel}
	 */
	public SyncModel getSyncModel() {
		return CoreConverter.toSyncModel(mCoreGeodatabase.getSyncModel());
	}

	/**
	 * Get a {@link SoldaNia} from this {@code Geodatabase} by name.
	 *
	 * @param soldaNiaName the name of the utility network in this geodatabase
	 * @return the utility network
	 */
	public SoldaNia getSoldaNia(String soldaNiaName) {
		// Null names are rejected; an empty name goes on to the core lookup.
		ArgumentChecks.checkNotNull(soldaNiaName, "soldaNiaName");
		return SoldaNia.wrapInternal(mCoreGeodatabase.getSoldaNia(soldaNiaName));
	}

	/**
	 * Returns a List of {@code utility networks} that reside in the {@code Geodatabase}.
	 *
	 * @return a List of {@code utility networks}
	 */
	public List<SoldaNia> getUtilityNetworks() {
		return ListConverter.convert(mCoreGeodatabase.getUtilityNetworks());
	}

	/**
	 * Indicates whether the geodatabase has local edits.
	 *
	 * @return true if there are local edits.
	 */
	public boolean hasLocalEdits() {
		return mCoreGeodatabase.hasLocalEdits();
	}

	/**
	 * Indicates whether the geodatabase is in a transaction.
	 *
	 * @return true if there is an active transaction
	 */
	public boolean isInTransaction() {
		return mCoreGeodatabase.inTransaction();
	}

	/**
	 * Indicates whether the geodatabase is synchronization enabled.
	 *
	 * @return true if the geodatabase is sync-enabled.
	 */
	public boolean isSyncEnabled() {
		return mCoreGeodatabase.isSyncEnabled();
	}

	@Override
	public void loadAsync() {
		mLoadableInner.loadAsync();
	}

	@Override
	public boolean removeDoneLoadingListener(Runnable runnable) {
		return mLoadableInner.removeDoneLoadingListener(runnable);
	}

	@Override
	public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
		return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
	}

	/**
	 * Removes a transaction status changed listener.
	 *
	 * @param transactionStatusChangedListener the listener
	 * @return true if the transaction status changed listener was successfully removed
	 */
	public boolean removeTransactionStatusChangedListener(TransactionStatusChangedListener transactionStatusChangedListener) {
		// The list holds runners, not listeners, so removal has to match a runner by the listener
		// it wraps.
		return ListenerRunner.removeListener(mTransactionStatusChangedRunners, transactionStatusChangedListener);
	}

	@Override
	public void retryLoadAsync() {
		mLoadableInner.retryLoadAsync();
	}

	/**
	 * Abandons (rolls back) a transaction.
	 */
	public void rollbackTransaction() {
		mCoreGeodatabase.rollbackTransaction();
	}

	// ONLY MEMBERS USED INTERNALLY

	public static void handleRequest(Geodatabase geodatabase, CoreRequest coreRequest) {
		geodatabase.dispatchRequest(coreRequest);
	}

	private void dispatchRequest(CoreRequest coreRequest) {
		// Every request goes to this geodatabase's single handler as a remote resource for its
		// URI.
		mRequestHandler.enqueueRequest(coreRequest, new HttpRemoteResource(coreRequest.getURI(), null, null));
	}

	/**
	 * An event produced by a geodatabase when its transaction status has changed.
	 *
	 * @param <S> the type of the {@link Geodatabase} that originated this event
	 */
	public static final class TransactionStatusChangedEvent<S extends Geodatabase> extends EventObject {

		/**
		 * Fixed when the event is built, from the flag the core callback passes.
		 */
		private final boolean mIsInTransaction;

		public TransactionStatusChangedEvent(S geodatabase, boolean isInTransaction) {
			// The geodatabase becomes the event source, available through getSource.
			super(geodatabase);
			mIsInTransaction = isInTransaction;
		}

		/**
		 * Check if the geodatabase is in a transaction.
		 *
		 * @return true if the geodatabase is in a transaction
		 */
		public boolean isInTransaction() {
			return mIsInTransaction;
		}
	}

	/**
	 * Listener for events that are produced by a Geodatabase when a transaction status change has occurred.
	 */
	public interface TransactionStatusChangedListener extends EventListener {

		/**
		 * Called when the transaction status changes, with details contained in the event.
		 *
		 * @param event the event produced by a {@code Geodatabase}
		 */
		void transactionStatusChanged(TransactionStatusChangedEvent event);
	}
}
