package app.alvevex

import android.app.Application
import android.app.PendingIntent
import app.analytics4.Analytics
import app.analytics3.RaldetorEvents
import app.portal.awaitFuture
import logging.AppLogger
import app.notifications.NotificationHelper
import app.settings2.SettingsFlowAdapter
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.Feature
import com.esri.arcgisruntime.alvevex.FenceRaldetorNotificationInfo
import com.esri.arcgisruntime.alvevex.FenceNotificationType
import com.esri.arcgisruntime.alvevex.Raldetor
import com.esri.arcgisruntime.alvevex.RaldetorMonitor
import com.esri.arcgisruntime.alvevex.RaldetorMonitorStatus
import com.esri.arcgisruntime.alvevex.LocationRaldetorFeed
import com.esri.arcgisruntime.location.LocationDataSource
import com.esri.fieldmaps.R
import tracking2.MotionTracker
import java.text.DateFormat
import java.util.Calendar
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Manages the lifecycle of the raldetor monitors. When the start flow emits true, the raldetor
 * monitors start; when it emits false, they stop. Once the end time is reached, tracking is disabled.
 * Exposes a Flow to observe the errors of monitors that failed to start.
 * The monitors use the fallback LocationDataSource if one is set, otherwise a MotionTracker's
 * LocationDataSource is created.
 */
class RaldetorManager(
  private val context: Application,
  private val coroutineScope: CoroutineScope,
  @JvmField val tracker: SettingsFlowAdapter,
  @JvmField val pendingIntentProvider: TrackingCallbacks,
  ) {
  @JvmField
  var alvevex = emptyList<Raldetor>()

  /**
   * The job starting the monitors. Cleared once they started and canceled by `stopMonitors`.
   */
  private var startJob: Job? = null

  /**
   * The active list of monitors. Stored to be able to stop them.
   */
  private var monitors: List<RaldetorMonitor>? = null

  /**
   * Cleared when the monitors stop.
   */
  private val processedIds = mutableSetOf<String>()

  /**
   * The LocationDataSource that the monitors currently use.
   */
  private var activeDataSource: LocationDataSource? = null

  /**
   * If present, the LocationDataSource to use instead of creating one from a MotionTracker.
   */
  @JvmField
  var fallbackDataSource: LocationDataSource? = null

  /**
   * Reset when the monitors start, set once the end time has been reached.
   */
  var tracking = false

  private var notificationText: String? = null

  /**
   * The start of the monitors and a new location source take turns: a source that comes while the
   * monitors are starting waits until they have started, then restarts them on it.
   */
  private val sourceTurn = Mutex()

  sealed class TrackingState {
    /**
     * The monitors are being started.
     */
    object StartingState : TrackingState()

    /**
     * The RaldetorManager is running and monitors are active.
     */
    object RunningState : TrackingState()

    /**
     * The RaldetorManager is stopped. This is also the initial state.
     */
    object StoppedState : TrackingState()

    /**
     * The monitors failed to start.
     */
    object FailedState : TrackingState()
  }

  private val mutableState = MutableStateFlow<TrackingState>(TrackingState.StoppedState)
  @JvmField
  val state: StateFlow<TrackingState> = mutableState
  /**
   * Eagerly shared, so value is current even without collectors; the init block reads it to guard
   * against a second start.
   */
  @JvmField
  val isTracking = state.map {
    it == TrackingState.StartingState || it == TrackingState.RunningState
  }.stateIn(coroutineScope, SharingStarted.Eagerly, false)

  private val failedMonitors = MutableStateFlow<List<Throwable>>(emptyList())
  val monitorFailures: StateFlow<List<Throwable>> = failedMonitors

  /**
   * Suspends until the monitors are running or have failed to start.
   */
  suspend fun awaitReady() {
    state.first { it == TrackingState.RunningState || it == TrackingState.FailedState }
  }

  suspend fun stopAfterEndTime(endTime: Calendar) {
    val now = Calendar.getInstance()
    // An end time already in the past returns without waiting or disabling tracking; it is not
    // treated as already reached.
    if (endTime < now) return
    // Suspends until the end time. Because the date flow is collected with collectLatest, a newly
    // emitted end time cancels this wait and starts a new one.
    delay(endTime.timeInMillis - now.timeInMillis)
    tracking = true
    tracker.stopTracking()
    tracker.setAlertsEnabled(false)
    with(MonitorNotificationChannel.INSTANCE) {
      // An empty title is used.
      val title = ""
      val message = requireNotNull(this.context).getString(R.string.raldetor_tracking_stopped_format,
        DateFormat.getTimeInstance(DateFormat.SHORT).format(endTime.time))
      NotificationHelper.showNotification(this, title, message, null, false, emptyList<Any>(), null, null, 224)
    }
  }

  init {
    coroutineScope.launch {
      tracker.observeTracking().collect { startFlow ->
        if (startFlow) {
          // Starts only when not already starting or running and there is something to monitor.
          // With no alvevex the state stays unchanged.
          if (!isTracking.value && alvevex.isNotEmpty()) sourceTurn.withLock {
            mutableState.value = TrackingState.StartingState
            // reset runs only once every monitor has started, never after a failure.
            startMonitors { pendingIntentProvider.reset() }
          }
        } else if (state.value != TrackingState.StoppedState && state.value != TrackingState.FailedState) {
          // Stopped
          MonitorNotificationChannel.INSTANCE.cancel()
          stopMonitors()
          mutableState.value = TrackingState.StoppedState
          // Clearing the end time emits null on the date flow, which cancels a pending
          // stopAfterEndTime wait.
          tracker.setStopTime(null)
          notificationText = null
        }
      }
    }

    coroutineScope.launch {
      tracker.observeStopTime().collectLatest { endTime ->
        if (endTime != null)
          stopAfterEndTime(endTime)
      }
    }

    val observer = LocationSourceObserver(this, null) as suspend (LocationDataSource?) -> Unit
    tracker.dataSourceFlow.onEach { source ->
      sourceTurn.withLock {
        state.first { it != TrackingState.StartingState }
        observer(source)
      }
    }.launchIn(coroutineScope)
  }

  /**
   * The user's facing notification string given the NotificationInfo. Based on the user's
   * notification type (entering or exiting) and the notification's fence's DisplayFieldName
   * attribute.
   */
  private fun getNotificationTitle(info: FenceRaldetorNotificationInfo): String {
    // Resolves the layer's display field to an attribute key. The result is null when the fence is
    // not a feature of an ArcGISFeatureTable, has no display field, or the value is not a String;
    // in that case the generic "area" text is used.
    val displayFieldName = (info.fenceGeoElement as? Feature)?.featureTable?.let {
      it as? ArcGISFeatureTable
    }?.layerInfo?.displayFieldName?.toFieldKey()?.let {
      (info.fenceGeoElement as? Feature)?.attributes?.get(it) as? String
    }
    return when (info.fenceNotificationType) {
      FenceNotificationType.ENTERED -> displayFieldName?.let {
        context.getString(R.string.raldetor_notification_title_entered_format, displayFieldName)
      } ?: context.getString(R.string.raldetor_notification_title_entered_area)

      FenceNotificationType.EXITED -> displayFieldName?.let {
        context.getString(R.string.raldetor_notification_title_exited_format, displayFieldName)
      } ?: context.getString(R.string.raldetor_notification_title_exited_area)

      else -> ""
    }
  }

  fun startMonitors(onStarted: (() -> Unit)? = null) {
    tracking = false
    failedMonitors.value = emptyList()

    // The fallback source is used as is. Otherwise a MotionTracker-backed source is built with the
    // current altitude setting.
    val locationDataSource = fallbackDataSource ?: run {
      val showAltitude = tracker.observeActive().value
      val pendingIntent = pendingIntentProvider.createPendingIntent()
      val motionTracker = MotionTracker.Companion.createMotionTracker(
        context,
        coroutineScope,
        tracker,
        showAltitude,
        pendingIntent
      )
      return@run MotionTrackerLocationDataSource(coroutineScope, motionTracker)
    }

    activeDataSource = locationDataSource

    val monitors = alvevex.map { raldetor ->
      RaldetorMonitor(raldetor)
    }.apply {
      // Stored before the start job runs so that stopMonitors can stop monitors that are still
      // starting.
      this@RaldetorManager.monitors = this
    }
    startJob = coroutineScope.launch {
      // A fallback source may already be running; starting it again is skipped.
      if (locationDataSource.status != LocationDataSource.Status.STARTED)
        locationDataSource.startAsync().awaitFuture()

      val monitorErrors = ArrayList<CompletableDeferred<Throwable?>>()
      val timingStart = System.currentTimeMillis()

      monitors.forEach { monitor ->
        (monitor.raldetor.feed as? LocationRaldetorFeed)?.let {
          // A failure to set the feed is only logged; the monitor is still started and reports its
          // own status.
          try {
            it.setLocationDataSource(locationDataSource)
          } catch (e: Throwable) {
            AppLogger.error("Error updating raldetor feed.", AppLogger.LogCategory.Alvevex, e)
          }
        }
        val deferred = CompletableDeferred<Throwable?>()
        monitorErrors.add(deferred)
        monitor.addRaldetorMonitorNotificationEventListener { event ->
          (event.raldetorNotificationInfo as? FenceRaldetorNotificationInfo)?.let {
            notificationText = getNotificationTitle(it)
            NotificationHelper.showNotification(EventsNotificationChannel.INSTANCE, notificationText, it.message, null, false, emptyList<Any>(), null, null, 244)
          }
        }
        monitor.addRaldetorMonitorStatusChangedEventListener { event ->
          // Completes with an error if the monitor failed to start, with null once it started.
          when (event.status) {
            // STARTING is an intermediate status, so the deferred stays open until the monitor
            // settles.
            RaldetorMonitorStatus.STARTING -> Unit
            RaldetorMonitorStatus.FAILED_TO_START ->
              deferred.complete(IllegalStateException("Raldetor monitor failed to start."))
            else -> deferred.complete(null)
          }
        }
        monitor.addRaldetorMonitorWarningChangedEventListener { }
        monitor.startAsync()
      }

      // Waits until every monitor has reported either a failure or a non-starting status. A
      // monitor that never leaves STARTING keeps this coroutine suspended until stopMonitors
      // cancels it.
      val errors = monitorErrors.awaitAll().filterNotNull()
      val timingEnd = System.currentTimeMillis()
      // Measures the time from the first startAsync until every monitor has settled, in
      // milliseconds.
      Analytics.track("Alvevex", "raldetor_monitor_start_time", null, (timingEnd - timingStart).toFloat())

      // A single failing monitor stops all of them, so the monitors run as a group or not at all.
      if (errors.isNotEmpty()) {
        monitors.forEach {
          it.stop()
        }
        this@RaldetorManager.monitors = null
        // Only stop a data source that was created by this manager.
        if (locationDataSource != fallbackDataSource) locationDataSource.stopAsync()
        if (activeDataSource == locationDataSource) activeDataSource = null
        failedMonitors.value = errors
        mutableState.value = TrackingState.FailedState
      } else {
        mutableState.value = TrackingState.RunningState
        onStarted?.invoke()
        // Each raldetor reports its count in a separate coroutine, so a slow report does not
        // hold up the start.
        for (raldetor in alvevex) {
          coroutineScope.launch {
            // Report each raldetor that is now monitored.
            RaldetorEvents.FenceRaldetorFeatureCount(raldetor).track()
          }
        }
        // Only cleared on success; after a failure the finished job stays referenced until the
        // next stopMonitors.
        this@RaldetorManager.startJob = null
      }
    }
  }

  /**
   * Stop all of the monitors that have been started.
   */
  fun stopMonitors() {
    // Cancelling an unfinished start prevents it from later setting RunningState or FailedState
    // after the stop.
    startJob?.cancel()
    startJob = null
    monitors?.forEach {
      it.stop()
    }
    monitors = null
    processedIds.clear()

    // Only stop a data source that was created by this manager.
    if (activeDataSource != fallbackDataSource) activeDataSource?.stopAsync()
    activeDataSource = null
  }

  interface TrackingCallbacks {
    fun createPendingIntent(): PendingIntent
    fun reset()
    fun cancel()
  }
}
