package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLDataset;
import com.esri.arcgisruntime.internal.jni.CoreKMLNode;
import com.esri.arcgisruntime.internal.jni.CoreOnKMLNetworkLinkMessageReceivedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreOnKMLNodeBalloonVisibilityChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreOnKMLNodeRefreshStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A KML dataset. A KML dataset is made up of a hierarchy of KML nodes which are represented as a tree structure.
 * <p>
 * A {@code KmlDataset} can be constructed with a file {@link #KmlDataset(String) URI} or a
 * {@link #KmlDataset(KmlNode) KmlNode}.
 * <pre class="prettyprint">
 * KmlDataset kmlDataset = new KmlDataset(uri);
 *
 * kmlDataset.addDoneLoadingListener(() -> {
 *     if (kmlDataset.getLoadStatus() == LoadStatus.LOADED) {
 *       // use the dataset
 *     } else {
 *         // problem loading dataset
 *     }
 * });
 *
 * //load kml dataset
 * kmlDataset.loadAsync();
 * </pre>
 */
public final class KmlDataset implements Loadable, RemoteResource {

  /**
   * Wrappers made by the cache for core objects that arrive from native code are built with
   * shouldAddToCache false, so the cache stores them itself and the constructor does not put them
   * in a second time.
   */
  private static final WrapperCache.WrapperCallback<CoreKMLDataset, KmlDataset> WRAPPER_CALLBACK =
      coreKmlDataset -> new KmlDataset(coreKmlDataset, false);
  /**
   * One cache per wrapper type maps each CoreKMLDataset to one KmlDataset, so createFromInternal
   * returns the same Java object for the same core object.
   */
  private static final WrapperCache<CoreKMLDataset, KmlDataset> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  private final CoreKMLDataset mCoreKMLDataset;
  private final LoadableDelegate mLoadableInner;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Filled on the first call to getRootNodes and never refreshed afterwards, so later changes to
   * the core root nodes are not seen through this list.
   */
  private List<KmlNode> mKmlRootNodes;

  /**
   * Constructs a KML dataset with the given file {@code uri}.
   *
   * @param uri the file location
   */
  public KmlDataset(String uri) {
    // The URI is checked inside the static helper because a this(...) call must be the first
    // statement, so the check cannot come before it.
    this(createCoreDatasetFromUrl(uri), true);
  }

  /**
   * Constructs a KML dataset with the given {@code kmlNode}.
   *
   * @param kmlNode the KML node
   */
  public KmlDataset(KmlNode kmlNode) {
    this(createCoreDatasetFromNode(kmlNode), true);
  }

  // passes a request coming from the CoreKMLDataset on to the request handler
  private void dispatchRequest(CoreRequest coreRequest) {
    mRequestHandler.handleRequest(coreRequest, this);
  }

  /**
   * Listener fields are declared below this constructor, but Java runs field initializers before
   * the constructor body, so the callbacks passed to the core here are already assigned.
   */
  private KmlDataset(CoreKMLDataset coreKMLDataset, boolean shouldAddToCache) {
    mCoreKMLDataset = coreKMLDataset;
    // Requests that come up while loading go through handleRequest to the shared RequestHandler,
    // with this dataset as the remote resource whose credential and request configuration apply.
    mLoadableInner = new LoadableDelegate(this, coreKMLDataset, this::handleRequest);
    coreKMLDataset.setNetworkLinkMessageReceivedCallbackListener(mCoreOnKMLMessageEventCallbackListener);
    coreKMLDataset.setNodeRefreshStatusChangedCallbackListener(mCoreOnKMLRefreshStatusChangedEventCallbackListener);
    coreKMLDataset.setNodeBalloonVisibilityChangedCallbackListener(mKmlNodeBalloonVisibilityChangedCallbackListener);
    // Public constructors pass true so that a wrapper the user created is the one later handed
    // back for the same core object.
    if (shouldAddToCache) {
      WRAPPER_CACHE.put(this, coreKMLDataset);
    }

  }

  private void handleRequest(CoreRequest coreRequest) {
    dispatchRequest(coreRequest);
  }

  /**
   * CopyOnWriteArrayList lets native callbacks walk the listeners while other threads add or
   * remove them, without a ConcurrentModificationException; a listener removed during a walk may
   * still get the current event.
   */
  private final List<ListenerRunner<KmlNetworkLinkMessageReceivedListener, KmlNetworkLinkMessageReceivedEvent>>
      mKmlNetworkLinkMessageReceivedListenerRunners = new CopyOnWriteArrayList<>();
  private final CoreOnKMLNetworkLinkMessageReceivedCallbackListener mCoreOnKMLMessageEventCallbackListener =
      (coreKmlNetworkLink, s) -> {
        // No event or node wrapper is built when nobody is listening.
        if (!mKmlNetworkLinkMessageReceivedListenerRunners.isEmpty()) {
          KmlNetworkLinkMessageReceivedEvent kmlNetworkLinkMessageReceivedEvent =
              new KmlNetworkLinkMessageReceivedEvent(this, KmlNetworkLink.createFromInternal(coreKmlNetworkLink), s);
          // One event object is shared by every listener.
          for (ListenerRunner<KmlNetworkLinkMessageReceivedListener, KmlNetworkLinkMessageReceivedEvent> listenerRunner : mKmlNetworkLinkMessageReceivedListenerRunners) {
            listenerRunner.dispatch(kmlNetworkLinkMessageReceivedEvent);
          }
        }
      };

  private final List<ListenerRunner<KmlNodeRefreshStatusChangedListener, KmlNodeRefreshStatusChangedEvent>>
      mKmlNodeRefreshStatusChangedListenerRunners = new CopyOnWriteArrayList<>();
  private final CoreOnKMLNodeRefreshStatusChangedCallbackListener
      mCoreOnKMLRefreshStatusChangedEventCallbackListener = (coreKmlNode, kmlRefreshStatus) -> {
        // Changes in refresh status are dropped without refreshing the node when no listener is
        // registered; onRefresh runs only when there is someone to tell.
        if (!mKmlNodeRefreshStatusChangedListenerRunners.isEmpty()) {
          // KmlNode needs to be refreshed and its cache updated before it is dispatched to the event listener.
          KmlNode kmlNodeToRefresh = CoreConverter.toKmlNode(coreKmlNode);
          // This must run before the event is built, so listeners see the refreshed node state.
          kmlNodeToRefresh.onRefresh();
          KmlNodeRefreshStatusChangedEvent kmlNodeRefreshStatusChangedEvent =
              new KmlNodeRefreshStatusChangedEvent(this, kmlNodeToRefresh, CoreConverter.convertEnum(kmlRefreshStatus, com.esri.arcgisruntime.ogc.kml.KmlNode.RefreshStatus.class));
          for (ListenerRunner<KmlNodeRefreshStatusChangedListener, KmlNodeRefreshStatusChangedEvent> listenerRunner : mKmlNodeRefreshStatusChangedListenerRunners) {
            listenerRunner.dispatch(kmlNodeRefreshStatusChangedEvent);
          }
        }
      };

  private final List<ListenerRunner<KmlNodeBalloonVisibilityChangedListener, KmlNodeBalloonVisibilityChangedEvent>>
      mKmlNodeBalloonVisibilityChangedListenerRunners = new CopyOnWriteArrayList<>();
  private final CoreOnKMLNodeBalloonVisibilityChangedCallbackListener
      mKmlNodeBalloonVisibilityChangedCallbackListener = this::onNodeBalloonVisibilityChanged;

  /**
   * Balloon changes are posted the same way as the other two events: skipped when the list is
   * empty, otherwise one shared event goes to every listener.
   */
  private void onNodeBalloonVisibilityChanged(CoreKMLNode coreKmlNodeToShowBallon, boolean isVisible) {
    if (!mKmlNodeBalloonVisibilityChangedListenerRunners.isEmpty()) {
      KmlNode kmlNodeToShowBallon = CoreConverter.toKmlNode(coreKmlNodeToShowBallon);
      KmlNodeBalloonVisibilityChangedEvent kmlNodeBalloonVisibilityChangedEvent = new KmlNodeBalloonVisibilityChangedEvent(this,
          kmlNodeToShowBallon, isVisible);
      for (ListenerRunner<KmlNodeBalloonVisibilityChangedListener, KmlNodeBalloonVisibilityChangedEvent>
           listenerRunner : mKmlNodeBalloonVisibilityChangedListenerRunners) {
        listenerRunner.dispatch(kmlNodeBalloonVisibilityChangedEvent);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  /**
   * Adds a {@link KmlNetworkLinkMessageReceivedListener}. The listener is called when a network link message is
   * received.
   *
   * @param listener the {@link KmlNetworkLinkMessageReceivedListener}
   * @see KmlNetworkLinkMessageReceivedListener
   */
  public void addKmlNetworkLinkMessageReceivedListener(KmlNetworkLinkMessageReceivedListener listener) {
    // A null listener is rejected here, so the handlers never call a null reference when an event
    // is posted.
    ArgumentChecks.checkNotNull(listener, "listener");
    // Adding the same listener twice wraps it twice, so each event reaches it twice.
    mKmlNetworkLinkMessageReceivedListenerRunners.add(
        new ListenerRunner<KmlNetworkLinkMessageReceivedListener, KmlNetworkLinkMessageReceivedEvent>(listener) {
          @Override
          public void handle(KmlNetworkLinkMessageReceivedEvent event) {
            listener.onKmlNetworkLinkMessageReceived(event);
          }
        }
    );
  }

  /**
   * Adds a {@link KmlNodeBalloonVisibilityChangedListener}. The listener is called when the visibility of the balloon
   * for a given KML node changes.
   *
   * @param listener the {@link KmlNodeBalloonVisibilityChangedListener}
   * @see KmlNodeBalloonVisibilityChangedListener
   */
  public void addKmlNodeBalloonVisibilityChangedListener(KmlNodeBalloonVisibilityChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    mKmlNodeBalloonVisibilityChangedListenerRunners.add(
        new ListenerRunner<KmlNodeBalloonVisibilityChangedListener, KmlNodeBalloonVisibilityChangedEvent>(listener) {
          @Override
          public void handle(KmlNodeBalloonVisibilityChangedEvent event) {
            listener.kmlNodeBalloonVisibilityChanged(event);
          }
        }
    );
  }

  /**
   * Adds a {@link KmlNodeRefreshStatusChangedListener}. The listener is called when there is a status change in a
   * {@link KmlNode} that is being refreshed.
   *
   * @param listener the {@link KmlNodeRefreshStatusChangedListener}
   * @see KmlNodeRefreshStatusChangedListener
   */
  public void addKmlNodeRefreshStatusChangedListener(KmlNodeRefreshStatusChangedListener listener) {
    ArgumentChecks.checkNotNull(listener, "listener");
    mKmlNodeRefreshStatusChangedListenerRunners.add(
        new ListenerRunner<KmlNodeRefreshStatusChangedListener, KmlNodeRefreshStatusChangedEvent>(listener) {
          @Override
          public void handle(KmlNodeRefreshStatusChangedEvent event) {
            listener.onKmlNodeRefreshStatusChanged(event);
          }
        }
    );
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  /**
   * Cancels the current asynchronous {@link #loadAsync()} or {@link #retryLoadAsync()} operation.
   */
  @Override
  public void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  private static CoreKMLDataset createCoreDatasetFromUrl(String s) {
    // Null or empty URIs are rejected before any native object is made.
    ArgumentChecks.checkNotEmpty(s, "url");
    return new CoreKMLDataset(s);
  }

  private static CoreKMLDataset createCoreDatasetFromNode(KmlNode kmlNode) {
    ArgumentChecks.checkNotNull(kmlNode, "kmlNode");
    return new CoreKMLDataset(kmlNode.getInternal());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Returns the {@link KmlNode}(s) whose parent is this dataset.
   *
   * @return list of {@code KmlNode}(s) in this dataset
   */
  public List<KmlNode> getRootNodes() {
    // The lazy check is not synchronized, so two threads calling this at the same time may each
    // build their own list.
    if (mKmlRootNodes == null) {
      // convert all core nodes into kml nodes
      mKmlRootNodes = ListConverter.toKmlNodeList(mCoreKMLDataset.getRootNodes());
    }

    return mKmlRootNodes;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getUri() {
    return mCoreKMLDataset.getURI();
  }

  /**
   * Loads this dataset asynchronously.
   */
  @Override
  public void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  /**
   * Removes the specified listener.
   *
   * @param listener the {@link KmlNetworkLinkMessageReceivedListener} to remove.
   * @return true if the listener is removed, otherwise false
   */
  public boolean removeKmlNetworkLinkMessageReceivedListener(KmlNetworkLinkMessageReceivedListener listener) {
    // Returns false when the listener was never added; the match is made against the listener
    // wrapped in each ListenerRunner.
    return ListenerRunner.removeListener(mKmlNetworkLinkMessageReceivedListenerRunners, listener);
  }

  /**
   * Removes the specified listener.
   *
   * @param listener the {@link KmlNodeBalloonVisibilityChangedListener} to remove.
   * @return true if the listener is removed, otherwise false
   */
  public boolean removeKmlNodeBalloonVisibilityChangedListener(KmlNodeBalloonVisibilityChangedListener listener) {
    return ListenerRunner.removeListener(mKmlNodeBalloonVisibilityChangedListenerRunners, listener);
  }

  /**
   * Removes the specified listener.
   *
   * @param listener the {@link KmlNodeRefreshStatusChangedListener} to remove.
   * @return true if the listener is removed, otherwise false
   */
  public boolean removeKmlNodeRefreshStatusChangedListener(KmlNodeRefreshStatusChangedListener listener) {
    return ListenerRunner.removeListener(mKmlNodeRefreshStatusChangedListenerRunners, listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  // Gets the internal CoreKMLDataset object
  public CoreKMLDataset getInternal() {
    return mCoreKMLDataset;
  }

  // Creates a KmlDataset wrapper from an existing internal CoreKMLDataset object by looking up in the wrapper cache.
  public static KmlDataset createFromInternal(CoreKMLDataset coreKMLDataset) {
    // Null maps to null; any other core object gets the cached wrapper, or a new one that is then
    // cached.
    return coreKMLDataset == null ? null : WRAPPER_CACHE.get(coreKMLDataset);
  }
}
