package com.esri.arcgisruntime.navigation;

import android.content.Context;
import android.os.Handler;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementReference;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreRouteTracker;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.jni.CoreTrackingStatus;
import com.esri.arcgisruntime.internal.jni.CoreVoiceGuidance;
import com.esri.arcgisruntime.internal.jni.ElementReferenceListener;
import com.esri.arcgisruntime.internal.jni.VoiceGuidanceListener;
import com.esri.arcgisruntime.internal.jni.TrackingStatusListener;
import com.esri.arcgisruntime.internal.jni.TrackingListener;
import com.esri.arcgisruntime.internal.jni.Completion;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ResourceManager;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteResult;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteTask;

import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.esri.arcgisruntime.internal.util.ArgumentChecks.checkNotNull;
import static com.esri.arcgisruntime.internal.util.CoreConverter.toUnitSystem;
import static com.esri.arcgisruntime.internal.util.CoreConverter.toCoreUnitSystem;

/**
 * The route tracker handles keeping track of location as it changes and matching them to a given route.
 * <p/>
 * It reports the tracking status, can generate voice guidance, and can optionally reroute automatically when a
 * deviation from the route occurs. It can also be told to switch to the next destination.
 */
public final class RouteTracker {


  /**
   * Interface for a listener to receive the new voice guidance notifications.
   */
  public interface NewVoiceGuidanceListener {

    /**
     * Called when a new voice guidance is generated.
     *
     * @param event event which has happened
     */
    void onNewVoiceGuidance(NewVoiceGuidanceEvent event);
  }


  /**
   * The strategy to follow when rerouting happens.
   */
  public enum ReroutingStrategy {
    /**
     * Reroute to the next waypoint on the route.
     */
    TO_NEXT_WAYPOINT,
    /**
     * Reroute to the next stop on the route.
     */
    TO_NEXT_STOP,
    /**
     * Only resequence the remaining stops.
     */
    RESEQUENCE_STOPS_ONLY
  }


  // Container for the listeners for the new voice guidance event type.
  private final List<NewVoiceGuidanceRunner> mNewVoiceGuidanceRunners;

  private final CoreRouteTracker mCoreRouteTracker;

  /**
   * Built in a field initializer, so it exists before either constructor runs. It calls
   * notifyNewVoiceGuidance, which reads mNewVoiceGuidanceRunners, so it may only be handed to the
   * core tracker after the constructor has created that list.
   */
  private final VoiceGuidanceListener mNewVoiceGuidanceListener =
      voiceGuidance -> notifyNewVoiceGuidance(voiceGuidance);

  /**
   * Constructs a route tracker for the given route.
   *
   * @param context                the application's context
   * @param routeResult            the route result for the given route
   * @param routeResultIndex       the index within the route result
   * @param skipCoincidentStops    a flag indicating whether or not to treat coincident stops as a single stop - if
   *                               true, coincident stops are treated as one stop which is visited once (therefore
   *                               should be tracked once); if false, coincident stops are treated as separate stops
   *                               which are visited multiple times.
   */
  public RouteTracker(Context context, RouteResult routeResult, int routeResultIndex, boolean skipCoincidentStops) {
    //Ensure all arguments were provided
    checkNotNull(context,"context");
    // Both null checks come before any list or core object is created, so a null argument fails
    // before anything is allocated or registered.
    checkNotNull(routeResult,"routeResult");

    // Initialize container for TrackingStatusChangedListener
    mTrackingStatusChangedRunners = new CopyOnWriteArrayList<>();

    // Initialize container for NewVoiceGuidanceListener
    mNewVoiceGuidanceRunners = new CopyOnWriteArrayList<>();

    // Initialize container for RerouteStartedListener
    mRerouteStartedRunners = new CopyOnWriteArrayList<>();

    // Initialize container for RerouteCompletedListener
    mRerouteCompletedRunners = new CopyOnWriteArrayList<>();

    // Initialize container for SpeechEngineReadyListener
    mSpeechEngineReadyListenerList = new CopyOnWriteArrayList<>();

    //Create the CoreArcGISRuntime equivalent of the route tracker
    mCoreRouteTracker = new CoreRouteTracker(routeResult.getInternal(), routeResultIndex, skipCoincidentStops);

    // The core tracker is created only after all five listener lists exist, and the listeners are
    // registered after that. A callback that arrives during registration therefore finds an empty
    // list rather than a null field.
    mCoreRouteTracker.setResourceProvider(ResourceManager.getInstance(context).getCoreResourceProvider());

    //register for the tracking status changed events
    mCoreRouteTracker.setTrackingStatusChangedListener(mTrackingStatusChangedListener);

    //register for the new voice guidance events
    mCoreRouteTracker.setNewVoiceGuidanceListener(mNewVoiceGuidanceListener);

    //register for the reroute started events
    mCoreRouteTracker.setRerouteStartedListener(mRerouteStartedListener);

    //register for the reroute completed events
    mCoreRouteTracker.setRerouteCompletedListener(mRerouteCompletedListener);

    // register for speech engine ready event
    mCoreRouteTracker.setSpeechEngineReadyListener(mSpeechEngineReadyListener);
  }

  /**
   * Constructs a route tracker for the given route.
   *
   * @param context          the application's context
   * @param routeResult      the route result for the given route
   * @param routeResultIndex the index within the route result for the given route
   * @deprecated Use {@link #RouteTracker(Context, RouteResult, int, boolean)} instead.
   */
  @Deprecated
  public RouteTracker(Context context, RouteResult routeResult, int routeResultIndex) {
    //Ensure all arguments were provided
    checkNotNull(context,"context");
    // Same order as the other constructor: check the arguments, create the lists, create the core
    // tracker, then register the listeners.
    checkNotNull(routeResult,"routeResult");

    // Initialize container for TrackingStatusChangedListener
    mTrackingStatusChangedRunners = new CopyOnWriteArrayList<>();

    // Initialize container for NewVoiceGuidanceListener
    mNewVoiceGuidanceRunners = new CopyOnWriteArrayList<>();

    // Initialize container for RerouteStartedListener
    mRerouteStartedRunners = new CopyOnWriteArrayList<>();

    // Initialize container for RerouteCompletedListener
    mRerouteCompletedRunners = new CopyOnWriteArrayList<>();

    // Initialize container for SpeechEngineReadyListener
    mSpeechEngineReadyListenerList = new CopyOnWriteArrayList<>();

    // This runs before the core tracker is built, so the context setup is in place when the
    // tracker and its resource provider are created.
    ResourceManager.getInstance(context);

    //Create the CoreArcGISRuntime equivalent of the route tracker
    mCoreRouteTracker = new CoreRouteTracker(routeResult.getInternal(), routeResultIndex);

    // The resource provider comes from the context passed in, so the tracker is bound to that
    // application's resources.
    mCoreRouteTracker.setResourceProvider(ResourceManager.getInstance(context).getCoreResourceProvider());

    //register for the tracking status changed events
    mCoreRouteTracker.setTrackingStatusChangedListener(mTrackingStatusChangedListener);

    //register for the new voice guidance events
    mCoreRouteTracker.setNewVoiceGuidanceListener(mNewVoiceGuidanceListener);

    //register for the reroute started events
    mCoreRouteTracker.setRerouteStartedListener(mRerouteStartedListener);

    //register for the reroute completed events
    mCoreRouteTracker.setRerouteCompletedListener(mRerouteCompletedListener);

    // register for speech engine ready event
    mCoreRouteTracker.setSpeechEngineReadyListener(mSpeechEngineReadyListener);
  }

  /**
   * A handler that delivers tracking status changed events to a listener. If the runner was created on the main
   * thread, events raised on other threads are posted back to it.
   */
  public static class TrackingStatusChangedRunner {
    private final TrackingStatusChangedListener mListener;

    // retrieve a reference to the Handler for the receiver thread
    private Handler mHandler;

    /**
     * Constructor
     *
     * @param listener the {@code TrackingStatusChangedListener}
     */
    public TrackingStatusChangedRunner(TrackingStatusChangedListener listener) {
      mListener = listener;
      // create a handler if on UI thread
      if (ThreadChecker.isMainThread()) {
        // new Handler() binds to the looper of the current thread, which is why it is only created
        // on the main thread. Runners built on other threads keep a null handler and always
        // deliver directly.
        mHandler = new Handler();
      }
    }

    /**
     * Returns the TrackingStatusChangedListener
     *
     * @return the {@code TrackingStatusChangedListener}
     */
    public TrackingStatusChangedListener getListener() {
      return mListener;
    }

    /**
     * Executes the callback
     *
     * @param event the {@code TrackingStatusChangedEvent}
     */
    public void dispatch(final TrackingStatusChangedEvent event) {

      // post to handler if available and not already in same thread
      if (mHandler != null && !ThreadChecker.isMainThread()) {
        // Posting returns at once and the listener runs later on the main thread. A listener
        // removed after the post but before the message runs still receives this event.
        mHandler.post(() -> TrackingStatusChangedRunner.this.deliverTrackingStatusChanged(event));
      }

      // deliver event directly if no handler or receiving thread is same as listener thread
      else {
        // This delivers on the calling thread. For a runner built off the main thread, that is the
        // thread that raised the event, so the listener must be thread-safe.
        deliverTrackingStatusChanged(event);
      }
    }

    /*
     * Called on the receiver thread which can be the UI thread
     */
    private void deliverTrackingStatusChanged(TrackingStatusChangedEvent event) {
      mListener.onTrackingStatusChanged(event);
    }
  }

  /**
   * Interface definition for a callback to be invoked when the tracking status changed.
   */
  public interface TrackingStatusChangedListener {

    /**
     * Called when tracking status has changed.
     *
     * @param event event which has happened
     */
    void onTrackingStatusChanged(TrackingStatusChangedEvent event);
  }

  /**
   * The event that's fired when the tracking status of the RouteTracker changes.
   */
  public static final class TrackingStatusChangedEvent extends EventObject {


    private static final long serialVersionUID = 1L;

    private final RouteTracker mRouteTracker;
    private final TrackingStatus mTrackingStatus;

    /**
     * TrackingStatusChangedEvent constructor. Initializes instance variables.
     */
    public TrackingStatusChangedEvent(RouteTracker source, TrackingStatus trackingStatus) {
      super(source);
      mRouteTracker = source;
      mTrackingStatus = trackingStatus;
    }

    /**
     * @return the route tracker that fired this event
     */
    @Override
    public RouteTracker getSource() {
      return mRouteTracker;
    }

    /**
     * Gets the tracking status object of the route tracker.
     *
     * @return the TrackingStatus object
     */
    public TrackingStatus getTrackingStatus() {
      return mTrackingStatus;
    }
  }


  /**
   * A handler that delivers new voice guidance events to a listener. If the runner was created on the main thread,
   * events raised on other threads are posted back to it.
   */
  public static class NewVoiceGuidanceRunner {
    private final NewVoiceGuidanceListener mListener;

    // retrieve a reference to the Handler for the receiver thread
    private Handler mHandler;

    /**
     * Constructor.
     *
     * @param listener the {@code NewVoiceGuidanceListener}
     */
    public NewVoiceGuidanceRunner(NewVoiceGuidanceListener listener) {
      mListener = listener;
      // create a handler if on UI thread
      if (ThreadChecker.isMainThread()) {
        mHandler = new Handler();
      }
    }

    /**
     * Returns the NewVoiceGuidanceListener.
     *
     * @return the {@code NewVoiceGuidanceListener}
     */
    public NewVoiceGuidanceListener getListener() {
      return mListener;
    }

    /**
     * Executes the callback
     *
     * @param event the {@code NewVoiceGuidanceEvent}
     */
    public void dispatch(final NewVoiceGuidanceEvent event) {
      // post to handler if available and not already in same thread
      if (mHandler != null && !ThreadChecker.isMainThread()) {
        // Same posting rule as the tracking status runner: delivery is asynchronous and lands on
        // the main thread.
        mHandler.post(() -> NewVoiceGuidanceRunner.this.deliverNewVoiceGuidance(event));
      }
      // deliver event directly if no handler or receiving thread is same as listener thread
      else {
        // Direct delivery happens on the raising thread when there is no handler or when the event
        // is already on the main thread.
        deliverNewVoiceGuidance(event);
      }
    }

    /*
     * Called on the receiver thread which can be the UI thread
     */
    private void deliverNewVoiceGuidance(NewVoiceGuidanceEvent event) {
      mListener.onNewVoiceGuidance(event);
    }
  }


  /**
   * The event that's fired when the route tracker generates new voice guidance.
   */
  public static final class NewVoiceGuidanceEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final VoiceGuidance mVoiceGuidance;
    private final RouteTracker mSource;

    /**
     * NewVoiceGuidanceEvent constructor. Initializes instance variables.
     */
    public NewVoiceGuidanceEvent(RouteTracker source, VoiceGuidance voiceGuidance) {
      super(source);
      mSource = source;
      mVoiceGuidance = voiceGuidance;
    }


    /**
     * Gets the voice guidance object of the route tracker.
     *
     * @return the VoiceGuidance object
     */
    public VoiceGuidance getVoiceGuidance() {
      return mVoiceGuidance;
    }

    /**
     * @return the route tracker that fired this event
     */
    @Override
    public RouteTracker getSource() {
      return mSource;
    }
  }

  /**
   * Registers a "new voice guidance" listener to receive notifications of new voice guidance.
   *
   * @param listener the listener instance
   */
  public void addNewVoiceGuidanceListener(NewVoiceGuidanceListener listener) {
    //Ensure all arguments were provided
    checkNotNull(listener, "listener");

    // Each add creates a new runner, so adding the same listener twice gives two deliveries per
    // event.
    mNewVoiceGuidanceRunners.add(new NewVoiceGuidanceRunner(listener));
  }


  private void notifyNewVoiceGuidance(CoreVoiceGuidance coreVoiceGuidance) {
    // only notify (and create VoiceGuidance object from the voiceGuidance object) if size > 0
    if(mNewVoiceGuidanceRunners.size() > 0) {
      // The VoiceGuidance wrapper is built once and the same event object is shared by every
      // runner. When no runners are registered, no conversion is done at all.
      NewVoiceGuidanceEvent event = new NewVoiceGuidanceEvent(this, VoiceGuidance.createFromInternal(coreVoiceGuidance));
      //Dispatch event to each of the runners
      for (NewVoiceGuidanceRunner dispatch : mNewVoiceGuidanceRunners) {
        dispatch.dispatch(event);
      }
    }
  }

  /**
   * Removes the "new voice guidance" listener. The listener will no longer be invoked when an new voice guidance is
   * generated.
   *
   * @param listener the listener instance
   * @return if the listener was found and removed
   */
  public boolean removeNewVoiceGuidanceListener(NewVoiceGuidanceListener listener) {
    //Ensure all arguments were provided
    checkNotNull(listener, "listener");

    // Listeners are matched by identity, not equals. Only the first matching runner is removed, so
    // a listener that was added twice needs two removals.
    for (NewVoiceGuidanceRunner runner : mNewVoiceGuidanceRunners) {
      if (runner.getListener() == listener) {
        // The list is a CopyOnWriteArrayList, so removing an item while iterating it cannot throw.
        // The loop returns straight after the first removal.
        return mNewVoiceGuidanceRunners.remove(runner);
      }
    }
    // Returns false for a listener that was never added, or one that has already been removed.
    return false;
  }

  /**
   * Registers a callback in order to receive the tracking status change.
   *
   * @param listener the listener instance
   */
  public void addTrackingStatusChangedListener(TrackingStatusChangedListener listener) {
    //Ensure all arguments were provided
    checkNotNull(listener, "listener");

    // Add listener to container.
    mTrackingStatusChangedRunners.add(new TrackingStatusChangedRunner(listener));
  }

  private void notifyTrackingStatusChanged(CoreTrackingStatus coreTrackingStatus) {
    // only notify (and create TrackingStatus instance from the coreTrackingStatus) if size > 0
    if(mTrackingStatusChangedRunners.size() > 0) {
      // The TrackingStatus wrapper is created once per change and shared by all runners. When the
      // list is empty, the conversion is skipped.
      TrackingStatusChangedEvent event = new TrackingStatusChangedEvent(this, TrackingStatus.createFromInternal(coreTrackingStatus));
      //Dispatch event to each of the runners
      for (TrackingStatusChangedRunner dispatch : mTrackingStatusChangedRunners) {
        // Iteration works on a snapshot of the list, so listeners added or removed during dispatch
        // take effect from the next event.
        dispatch.dispatch(event);
      }
    }
  }

  private void notifySpeechEngineReady(CoreElementReference readyStatusReference) {
    // Speech engine listeners have no runner or handler. They are always called synchronously on
    // the raising thread, so any value they set through the event is stored before this method
    // returns.
    if (!mSpeechEngineReadyListenerList.isEmpty()) {
      // create a SpeechEngineReadyEvent object
      SpeechEngineReadyEvent readyEvent = new SpeechEngineReadyEvent(this, readyStatusReference);
      // dispatch event to each of the listeners
      for (SpeechEngineReadyListener readyListener : mSpeechEngineReadyListenerList) {
        // Every listener gets the same reference, so each one sees the ready status as left by the
        // listeners called before it, in registration order.
        readyListener.onSpeechEngineReady(readyEvent);
      }
    }
  }

  /**
   * A handler that delivers rerouting started events to a listener. If the runner was created on the main thread,
   * events raised on other threads are posted back to it.
   */
  public static class RerouteStartedRunner {
    private final RerouteStartedListener mListener;

    // retrieve a reference to the Handler for the receiver thread
    private Handler mHandler;

    /**
     * Constructor
     *
     * @param listener the {@code RerouteStartedListener}
     */
    public RerouteStartedRunner(RerouteStartedListener listener) {
      mListener = listener;
      // create a handler if on UI thread
      if (ThreadChecker.isMainThread()) {
        mHandler = new Handler();
      }
    }

    /**
     * Returns the RerouteStartedListener
     *
     * @return the {@code RerouteStartedListener}
     */
    public RerouteStartedListener getListener() {
      return mListener;
    }

    /**
     * Executes the callback
     *
     * @param event the {@code RerouteStartedEvent}
     */
    public void dispatch(final RerouteStartedEvent event) {

      // post to handler if available and not already in same thread
      if (mHandler != null && !ThreadChecker.isMainThread()) {
        // Asynchronous delivery to the main thread, as in the other runners.
        mHandler.post(() -> RerouteStartedRunner.this.deliverRerouteStarted(event));
      }

      // deliver event directly if no handler or receiving thread is same as listener thread
      else {
        deliverRerouteStarted(event);
      }
    }

    /*
     * Called on the receiver thread which can be the UI thread
     */
    private void deliverRerouteStarted(RerouteStartedEvent event) {
      mListener.onRerouteStarted(event);
    }
  }

  // Container for the listeners for the reroute started event type.
  private final List<RerouteStartedRunner> mRerouteStartedRunners;

  // set up listener for rerouting started events from the base layer
  private final Completion mRerouteStartedListener = () -> notifyRerouteStarted();

  private void notifyRerouteStarted() {
    // only create event if size > 0
    if(mRerouteStartedRunners.size() > 0) {
      // The started event carries only its source, so one instance is shared by all runners.
      RerouteStartedEvent event = new RerouteStartedEvent(this);
      //Dispatch event to each of the runners
      for (RerouteStartedRunner dispatch : mRerouteStartedRunners) {
        dispatch.dispatch(event);
      }
    }
  }

  /**
   * Interface for a listener to receive the rerouting started notifications.
   */
  public interface RerouteStartedListener {

    /**
     * Called when rerouting has started.
     *
     * @param event event which has happened
     */
    void onRerouteStarted(RerouteStartedEvent event);
  }

  /**
   * The event that is fired when rerouting is started.
   */
  public static final class RerouteStartedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final RouteTracker mRouteTracker;

    /**
     * RerouteStartedEvent constructor. Initializes instance variables.
     */
    public RerouteStartedEvent(RouteTracker source) {
      super(source);
      mRouteTracker = source;
    }

    /**
     * @return the route tracker that fired this event
     */
    @Override
    public RouteTracker getSource() {
      return mRouteTracker;
    }
  }

  /**
   * Registers the "reroute started" listener to receive notification when rerouting starts.
   *
   * @param listener the listener instance
   */
  public void addRerouteStartedListener(RerouteStartedListener listener) {
    //Ensure all arguments were provided
    checkNotNull(listener,"listener");

    // Add listener to container.
    mRerouteStartedRunners.add(new RerouteStartedRunner(listener));
  }

  /**
   * Removes the "reroute started" listener.
   *
   * @param listener the listener instance
   * @return if the listener was found and removed
   */
  public boolean removeRerouteStartedListener(RerouteStartedListener listener) {
    checkNotNull(listener,"listener");

    // Go through the runners, check their listeners and remove
    for (RerouteStartedRunner runner : mRerouteStartedRunners) {
      if (runner.getListener() == listener) {
        // Identity match; only the first matching runner is removed.
        return mRerouteStartedRunners.remove(runner);
      }
    }
    return false;
  }

  /**
   * A handler that delivers rerouting completed events to a listener. If the runner was created on the main thread,
   * events raised on other threads are posted back to it.
   */
  public static class RerouteCompletedRunner {
    private final RerouteCompletedListener mListener;

    // retrieve a reference to the Handler for the receiver thread
    private Handler mHandler;

    /**
     * Constructor
     *
     * @param listener the {@code RerouteCompletedListener}
     */
    public RerouteCompletedRunner(RerouteCompletedListener listener) {
      mListener = listener;
      // create a handler if on UI thread
      if (ThreadChecker.isMainThread()) {
        mHandler = new Handler();
      }
    }

    /**
     * Returns the RerouteCompletedListener
     *
     * @return the {@code RerouteCompletedListener}
     */
    public RerouteCompletedListener getListener() {
      return mListener;
    }

    /**
     * Executes the callback
     *
     * @param event the {@code RerouteCompletedEvent}
     */
    public void dispatch(final RerouteCompletedEvent event) {

      // post to handler if available and not already in same thread
      if (mHandler != null && !ThreadChecker.isMainThread()) {
        mHandler.post(() -> RerouteCompletedRunner.this.deliverRerouteCompleted(event));
      }

      // deliver event directly if no handler or receiving thread is same as listener thread
      else {
        deliverRerouteCompleted(event);
      }
    }

    /*
     * Called on the receiver thread which can be the UI thread
     */
    private void deliverRerouteCompleted(RerouteCompletedEvent event) {
      mListener.onRerouteCompleted(event);
    }
  }

  // Container for the listeners for the reroute completed event type.
  private final List<RerouteCompletedRunner> mRerouteCompletedRunners;

  // set up listener for rerouting completed events from the base layer
  private final TrackingListener mRerouteCompletedListener = (coreTrackingStatus, coreError) -> notifyRerouteCompleted(coreTrackingStatus, coreError);

  private void notifyRerouteCompleted(CoreTrackingStatus coreTrackingStatus, CoreError coreError) {
    // only create event if size > 0
    if(mRerouteCompletedRunners.size() > 0){
      // The status and the error are each converted once per reroute and shared by all runners.
      // getError on the event returns whatever this conversion yields for the core error.
      RerouteCompletedEvent event = new RerouteCompletedEvent(this, TrackingStatus.createFromInternal(coreTrackingStatus), ArcGISRuntimeException.createFromInternal(coreError));
      //Dispatch event to each of the runners
      for (RerouteCompletedRunner dispatch : mRerouteCompletedRunners) {
        // Runners created on the main thread receive the event later through their handler. The
        // others receive it on the thread that completed the reroute.
        dispatch.dispatch(event);
      }
    }
  }

  /**
   * Interface for a listener to receive the rerouting completed notifications.
   */
  public interface RerouteCompletedListener {

    /**
     * Called when rerouting has completed.
     *
     * @param event event which has happened
     */
    void onRerouteCompleted(RerouteCompletedEvent event);
  }

  /**
   * The event that is fired when rerouting is completed.
   */
  public static final class RerouteCompletedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final RouteTracker mRouteTracker;
    private final TrackingStatus mTrackingStatus;
    private final ArcGISRuntimeException mError;

    /**
     * RerouteCompletedEvent constructor. Initializes instance variables.
     */
    public RerouteCompletedEvent(RouteTracker source, TrackingStatus trackingStatus, ArcGISRuntimeException error) {
      super(source);
      mRouteTracker = source;
      mTrackingStatus = trackingStatus;
      mError = error;
    }

    /**
     * @return the route tracker that fired this event
     */
    @Override
    public RouteTracker getSource() {
      return mRouteTracker;
    }

    /**
     * An {@link ArcGISRuntimeException} that may have occurred.
     * @return the error that occurred while rerouting
     */
    public ArcGISRuntimeException getError() {
      return mError;
    }

    /**
     * Returns the current tracking status.
     * @return the tracking status
     */
    public TrackingStatus getTrackingStatus() {
      return mTrackingStatus;
    }
  }

  /**
   * Registers the "reroute completed" listener to receive notification when rerouting completes.
   *
   * @param listener the listener instance
   */
  public void addRerouteCompletedListener(RerouteCompletedListener listener) {
    //Ensure all arguments were provided
    checkNotNull(listener,"listener");

    // Add listener to container.
    mRerouteCompletedRunners.add(new RerouteCompletedRunner(listener));
  }

  /**
   * Removes the "reroute completed" listener.
   *
   * @param listener the listener instance
   * @return if the listener was found and removed
   */
  public boolean removeRerouteCompletedListener(RerouteCompletedListener listener) {
    checkNotNull(listener,"listener");

    // Go through the runners, check their listeners and remove
    for (RerouteCompletedRunner runner : mRerouteCompletedRunners) {
      if (runner.getListener() == listener) {
        // Identity match; only the first matching runner is removed.
        return mRerouteCompletedRunners.remove(runner);
      }
    }
    return false;
  }

  /**
   * Cancels rerouting if it is currently in progress.
   */
  public void cancelRerouting() {
    mCoreRouteTracker.cancelRerouting();
  }

  /**
   * Disables automatically requesting a new route when a deviation from the route occurs.
   */
  public void disableRerouting() {
    mCoreRouteTracker.disableRerouting();
  }

  /**
   * Enables automatically requesting a new route when a deviation from the route occurs.
   *
   * @param parameters parameters to be used when requesting a new route
   * @return a new ListenableFuture which wraps a CoreTask. When done this future's "get" method will return null
   */
  public ListenableFuture<Void> enableReroutingAsync(ReroutingParameters parameters) {
    checkNotNull(parameters,"parameters");

    // The core task's result is discarded. get() returns null once the task is done, so the future
    // only signals completion or failure.
    return new ConvertingFuture<Void>(mCoreRouteTracker.enableRerouting(parameters.getInternal())) {
      @Override
      public Void convert(CoreElement e) {
        return null;
      }
    };
  }

  /**
   * Enables automatically requesting a new route when a deviation from the route occurs.
   * <p/>
   * Provide route task and parameters that will be used to request a new route.
   *
   * @param routeTask task to be used when requesting a new route
   * @param parameters parameters to be used when requesting a new route
   * @param reroutingStrategy strategy to follow when rerouting happens
   * @param preserveFirstStop whether to preserve the first stop when rerouting
   * @return a new ListenableFuture which wraps a CoreTask. When done this future's "get" method will return null
   *
   * @deprecated Use new overload of this method with the same name, which takes a
   * {@link ReroutingParameters} object.
   */
  @Deprecated
  public ListenableFuture<Void> enableReroutingAsync(
    RouteTask routeTask,
    RouteParameters parameters,
    ReroutingStrategy reroutingStrategy,
    boolean preserveFirstStop) {
    checkNotNull(routeTask,"routeTask");
    // The message names "routeParameters" although the parameter is called parameters.
    checkNotNull(parameters,"routeParameters");
    checkNotNull(reroutingStrategy,"reroutingStrategy");

    // The strategy is converted to its core form before the call, and preserveFirstStop is passed
    // through unchanged.
    CoreTask coreTask = mCoreRouteTracker.enableReroutingDeprecated(
      routeTask.getInternal(),
      parameters.getInternal(),
      CoreConverter.convertEnum(reroutingStrategy, com.esri.arcgisruntime.internal.jni.ReroutingStrategy.class),
      preserveFirstStop
    );
    // As with the other overload, the future yields null and only reports completion or failure.
    return new ConvertingFuture<Void>(coreTask) {
      @Override
      public Void convert(CoreElement e) {
        return null;
      }
    };
  }

  /**
   * Generates new voice guidance for the user.
   *
   * @return a VoiceGuidance object that allows you to retrieve information from and listen for events originating from the new voice guidance.
   */
  public VoiceGuidance generateVoiceGuidance() {
    // This returns the guidance to the caller. Nothing in this method passes it to the new voice
    // guidance listeners.
    return VoiceGuidance.createFromInternal(mCoreRouteTracker.getVoiceGuidance());
  }

  /**
   * Provides access to the underlying core layer tracker.
   *
   * @return internal core layer tracker
   */
  public CoreRouteTracker getInternal() {
    return mCoreRouteTracker;
  }

  /**
   * Gets a flag indicating whether or not to skip coincident stops - if true, coincident stops are treated as one stop
   * which is visited once; if false, coincident stops are treated as separate stops which are visited multiple times.
   *
   * @return the flag indicating whether or not to skip coincident stops
   */
  public boolean getSkipCoincidentStops() {
    return mCoreRouteTracker.getSkipCoincidentStops();
  }

  /**
   * Returns the current {@code TrackingStatus}.
   *
   * @return the {@code TrackingStatus} object
   */
  public TrackingStatus getTrackingStatus() {
    // Each call builds a new TrackingStatus wrapper from the core's current status.
    return TrackingStatus.createFromInternal(mCoreRouteTracker.getTrackingStatus());
  }

  /**
   * Gets the unit system used when generating voice guidance.
   *
   * @return the current voice guidance unit system
   */
  public UnitSystem getVoiceGuidanceUnitSystem() {
    return toUnitSystem(mCoreRouteTracker.getVoiceGuidanceUnitSystem());
  }

  /**
   * Gets a flag indicating whether or not rerouting is enabled on the {@code RouteTracker}.
   *
   * @return true if automatic rerouting is enabled, false if not
   */
  public boolean isReroutingEnabled() {
    return mCoreRouteTracker.isReroutingEnabled();
  }

  /**
   * Updates the progress based on a new location received.
   *
   * @param location the new location to consider
   * @return a {@code ListenableFuture} object that indicates when the algorithm finishes its calculations
   */
  public ListenableFuture<Void> trackLocationAsync(LocationDataSource.Location location) {
    //Ensure all arguments were provided
    checkNotNull(location, "location");

    // The location is converted to its core form, and the returned future yields null when
    // tracking of this update finishes.
    com.esri.arcgisruntime.internal.jni.CoreTask coreTask = mCoreRouteTracker.trackLocation(location.getInternal());
    return new ConvertingFuture<Void>(coreTask) {
      @Override
      public Void convert(CoreElement e) {
        return null;
      }
    };
  }

  /**
   * Removes the "tracking status changed" listener. The listener will no longer be invoked when the tracking status
   * changed.
   *
   * @param listener the listener instance
   * @return {@code true} if the listener is found and removed; otherwise {@code false}
   */
  public boolean removeTrackingStatusChangedListener(TrackingStatusChangedListener listener) {
    checkNotNull(listener,"listener");

    // Go through the runners, check their listeners and remove
    for (TrackingStatusChangedRunner runner : mTrackingStatusChangedRunners) {
      if (runner.getListener() == listener) {
        // Identity match; removing while iterating is allowed by the copy-on-write list.
        return mTrackingStatusChangedRunners.remove(runner);
      }
    }
    return false;
  }

  /**
   * Sets the unit system to use for voice guidance.
   *
   * @param unitSystem the new unit system
   */
  public void setVoiceGuidanceUnitSystem(UnitSystem unitSystem) {
    // The unit system is converted to its core value before it is stored on the core tracker.
    mCoreRouteTracker.setVoiceGuidanceUnitSystem(toCoreUnitSystem(unitSystem));
  }

  /**
   * Switches to the next destination.
   *
   * @return a {@code ListenableFuture} object that indicates when the algorithm finishes its calculations
   */
  public ListenableFuture<Void> switchToNextDestinationAsync() {
    // The future yields null and only tells the caller when the switch has finished.
    return new ConvertingFuture<Void>(mCoreRouteTracker.switchToNextDestination()) {
      @Override
      public Void convert(CoreElement e) {
        return null;
      }
    };
  }

  // Shared container for the listeners for the tracking status changed event type.
  private final List<TrackingStatusChangedRunner> mTrackingStatusChangedRunners;

  // Shared listener for tracking status changed events from the base layer.
  private final TrackingStatusListener mTrackingStatusChangedListener = this::notifyTrackingStatusChanged;


  /**
   * Forwards a "new voice guidance" event to the given tracker.
   *
   * @param routeTracker  internal tracker reference
   * @param voiceGuidance internal voice guidance generated by the route tracker
   */
  public static void forwardNewVoiceGuidance(RouteTracker routeTracker, CoreVoiceGuidance voiceGuidance) {
    // Runs the same path as the registered core callback, with the same empty-list short cut and
    // the same dispatch rules.
    routeTracker.notifyNewVoiceGuidance(voiceGuidance);
  }

  /**
   * Forwards a "tracking status changed" event to the given tracker.
   *
   * @param routeTracker   internal tracker reference
   * @param trackingStatus internal tracking status of the route tracker
   */
  public static void forwardTrackingStatusChanged(RouteTracker routeTracker, CoreTrackingStatus trackingStatus) {
    // Same delivery path as the core tracking status callback.
    routeTracker.notifyTrackingStatusChanged(trackingStatus);
  }

  /**
   * Forwards a "speech engine ready" event to the given tracker.
   *
   * @param routeTracker  internal tracker reference
   * @param readyStatusReference internal boolean status reference, which listeners can read and update
   */
  public static void forwardSpeechEngineReady(RouteTracker routeTracker, CoreElementReference readyStatusReference) {
    // Same synchronous delivery path as the core speech engine ready callback.
    routeTracker.notifySpeechEngineReady(readyStatusReference);
  }

  /**
   * Forwards a "reroute started" event to the given tracker.
   *
   * @param routeTracker  internal tracker reference
   */
  public static void forwardRerouteStarted(RouteTracker routeTracker) {
    // Same delivery path as the core reroute started callback.
    routeTracker.notifyRerouteStarted();
  }

  /**
   * Forwards a "reroute completed" event to the given tracker.
   *
   * @param routeTracker   internal tracker reference
   * @param trackingStatus internal tracking status of the route tracker
   * @param coreError      internal error of the rerouting, if any
   */
  public static void forwardRerouteCompleted(RouteTracker routeTracker, CoreTrackingStatus trackingStatus, CoreError coreError) {
    // Same delivery path as the core reroute completed callback.
    routeTracker.notifyRerouteCompleted(trackingStatus, coreError);
  }

  /**
   * Registers a listener for the "speech engine ready" event. The {@code CoreElementReference} holding the ready status
   * is passed to the listener as part of the SpeechEngineReadyEvent object.
   *
   * @param listener the listener instance
   */
  public void addSpeechEngineReadyListener(SpeechEngineReadyListener listener){
    //Ensure all arguments were provided
    checkNotNull(listener, "listener");
    // Listeners are stored directly, with no runner, so they are called on whatever thread raises
    // the event.
    mSpeechEngineReadyListenerList.add(listener);
  }

  /**
   * Removes the "speech engine ready" listener.
   *
   * @param listener the listener instance
   * @return if the listener was found and removed
   */
  public boolean removeSpeechEngineReadyListener(SpeechEngineReadyListener listener) {
    checkNotNull(listener, "listener");

    for (SpeechEngineReadyListener registeredListener : mSpeechEngineReadyListenerList) {
      if (registeredListener == listener) {
        // Identity match; only the first occurrence is removed.
        return mSpeechEngineReadyListenerList.remove(registeredListener);
      }
    }
    return false;
  }

  // List of SpeechEngineReadyListener
  private final List<SpeechEngineReadyListener> mSpeechEngineReadyListenerList;

  // set up listener for speech engine ready events from the base layer
  private final ElementReferenceListener mSpeechEngineReadyListener = readyStatusReference -> notifySpeechEngineReady(readyStatusReference);


  /**
   * Interface for a listener to receive the speech engine ready notifications.
   */
  public interface SpeechEngineReadyListener {

    /**
     * Called when the speech engine ready event is fired.
     *
     * @param readyEvent SpeechEngineReadyEvent which has occurred
     */
    void onSpeechEngineReady(SpeechEngineReadyEvent readyEvent);
  }


  /**
   * The event that's fired to query and set the readiness of the speech engine.
   */
  public static final class SpeechEngineReadyEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final RouteTracker mRouteTracker;
    private final CoreElementReference mReadyStatusReference;

    /**
     * SpeechEngineReadyEvent constructor. Initializes instance variables.
     * @param routeTracker routeTracker source
     * @param readyStatusReference the core element reference which holds the boolean status of the speech engine's readiness
     */
    public SpeechEngineReadyEvent(RouteTracker routeTracker, CoreElementReference readyStatusReference) {
      super(routeTracker);
      mRouteTracker = routeTracker;
      mReadyStatusReference = readyStatusReference;
    }

    /**
     * @return the RouteTracker instance
     */
    @Override
    public RouteTracker getSource() {
      return mRouteTracker;
    }

    /**
     * @return the boolean status of the core element reference
     */
    public boolean getReadyStatus(){
      // Reads the current value held by the shared reference. That value may already have been
      // changed by an earlier listener.
      return mReadyStatusReference.getValue().getBool();
    }

    /**
     * Sets the boolean status of speech engine.
     */
    public void setReadyStatus(boolean status){
      // Writes through to the shared reference, so later listeners and the code that raised the
      // event see this value.
      mReadyStatusReference.setValue(CoreElement.fromBool(status));
    }
  }
}
