/*
 * Feeds location fixes, each tagged with the current activity, into eventChannel, and tunes how
 * far the device must move between fixes to the detected activity and a battery flag.
 * startTracking registers a one-shot fix request, a continuous request and activity transition
 * updates on the main dispatcher, then copies MotionTracker.activityState into currentActivity.
 * Each real change of currentActivity runs onActivityChanged. When stationary, it drops continuous
 * updates and arms the accelerometer; otherwise it re-requests updates with a displacement from
 * priorityFor. An accelerometer event restores continuous updates and disarms itself, and
 * stopTracking undoes every registration.
 */
package tracking2

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.hardware.SensorManager
import android.os.Looper
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * The same activityRecognitionIntent instance is used to register and to remove transition
 * updates.
 */
class MotionTrackerWithFusedClient(
    context: Context,
    private val coroutineScope: CoroutineScope,
    private val batteryConfiguration: ActiveStateProvider,
    private val activityRecognitionIntent: PendingIntent
) : MotionTracker() {

    /**
     * Becomes true only inside the main-thread coroutine after all three registrations, and false
     * only after all removals; it also gates the activity collector and the battery observer.
     */
    private var started = false
    /**
     * Holds the activityState collector so stopTracking can cancel it.
     */
    private var job: Job? = null

    /**
     * Assigning the value it already holds does nothing; a different value logs and calls
     * onActivityChanged on the assigning thread. The initial Unknown triggers no call.
     */
    private var currentActivity: ActivityType by ActivityObserver(ActivityType.Unknown) { value ->
        onActivityChanged(value)
    }

    private class ActivityObserver(
        initialValue: ActivityType,
        private val onChange: (newValue: ActivityType) -> Unit
    ) :
        ObservableProperty<ActivityType>(initialValue) {

        /**
         * Runs after the new value is stored, so onChange already sees currentActivity updated.
         */
        override fun afterChange(property: KProperty<*>, oldValue: ActivityType, newValue: ActivityType) {
            if(oldValue != newValue) {
                AppLogger.log("New activity detected - $newValue", AppLogger.LogCategory.Tracks, 4)
                onChange(newValue)
            }
        }
    }

    /**
     * Only ENTER transitions are requested for these six types; exits are not.
     */
    private val activityTransitions = arrayListOf(
        ActivityTransition.Builder()
            .setActivityType(DetectedActivity.IN_VEHICLE)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            .build(),
        ActivityTransition.Builder()
            .setActivityType(DetectedActivity.ON_BICYCLE)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            .build(),
        ActivityTransition.Builder()
            .setActivityType(DetectedActivity.WALKING)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            .build(),
        ActivityTransition.Builder()
            .setActivityType(DetectedActivity.RUNNING)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            .build(),
        ActivityTransition.Builder()
            .setActivityType(DetectedActivity.ON_FOOT)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            .build(),
        ActivityTransition.Builder()
            .setActivityType(DetectedActivity.STILL)
            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
            .build()
    )

    private val activityRequest = ActivityTransitionRequest(activityTransitions)

    /**
     * Location request
     */
    private val locationRequest: LocationRequest = LocationRequest.create()
        .setWaitForAccurateLocation(true)
        .setInterval(5000L)
        .setSmallestDisplacement(priorityFor(null))
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        .setMaxWaitTime(5000L)

    /**
     * Fused location client
     */
    private val locationClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Location callback
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        // Each fix in a batch gets its own launch, so the callback returns without waiting for
        // collectors, and the activity tag is read when the coroutine runs rather than when the
        // fix arrived.
        override fun onLocationResult(result: LocationResult) {
            for (location in result.locations) {
                coroutineScope.launch {
                    eventChannel.emit(
                        MotionTrackerLocation(location, currentActivity)             )
                }
            }
        }
    }

    /**
     * Location callback
     */
    private val firstLocationCallback: LocationCallback = object : LocationCallback() {
        // Registered in startTracking with setNumUpdates(1), so it receives at most one batch;
        // stopTracking removes it in case that batch never came.
        override fun onLocationResult(result: LocationResult) {
            for (location in result.locations) {
                coroutineScope.launch {
                    eventChannel.emit(
                        MotionTrackerLocation(location, currentActivity)             )
                }
            }
        }
    }

    /**
     * Activity recognition client
     */
    private val activityClient = ActivityRecognition.getClient(context)

    /**
     * Accelerometer listener
     */
    private val accelerometerListener: MotionSensorController = MotionSensorController(
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    ) {
        // Armed only by onActivityChanged when the activity is Stationary.
        AppLogger.log(
            "onAccelerateEvent occurred",
            AppLogger.LogCategory.Tracks,
            4
        )
        // Coming from Stationary, this change runs onActivityChanged, which with the flag on stops
        // the accelerometer and re-requests with 10 m (Unknown falls to else). If the value was
        // already Unknown, no change fires, and the next line alone restores updates.
        currentActivity = ActivityType.Unknown
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        // Disarms after one event, so no further events arrive until the activity becomes
        // Stationary again.
        accelerometerListener.stop()
    }

    /**
     * Start motion tracking
     */
    @SuppressLint("MissingPermission")
    override fun startTracking() {
        if (started) return
        // The started check runs on the caller's thread, but started is set only inside this
        // coroutine. Two quick calls can therefore both pass the check before either sets it, so
        // the coroutine checks it again and the second one does nothing.
        coroutineScope.launch(Dispatchers.Main) {
            if (started) return@launch
            // Same settings as locationRequest plus one update; with the flag on, null gives 5 m,
            // and with it off, 1 m.
            locationClient.requestLocationUpdates(
                LocationRequest.create()
                    .setWaitForAccurateLocation(true)
                    .setInterval(5000L)
                    .setSmallestDisplacement(priorityFor(null))
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setMaxWaitTime(5000L)
                    .setNumUpdates(1),
                firstLocationCallback,
                Looper.getMainLooper()
            )
            locationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
            // Transition results go to activityRecognitionIntent; this class reads activities from
            // MotionTracker.activityState instead.
            activityClient.requestActivityTransitionUpdates(
                activityRequest,
                activityRecognitionIntent
            )
            started = true
            // started is already true here, so the filter lets values through from the start.
            job = coroutineScope.launch(Dispatchers.Default) {
                // Detected activities only count while tracking is running
                MotionTracker.activityState
                    .filter {
                        // Checked on each value, so any activity emitted while started is false is
                        // dropped.
                        started
                    }
                    .collect {
                        // Runs on Dispatchers.Default, so onActivityChanged is called from that
                        // dispatcher too.
                        currentActivity = it
                    }
            }
        }
    }

    /**
     * Stop motion tracking
     */
    @SuppressLint("MissingPermission")
    override fun stopTracking() {
        if (!started) return
        coroutineScope.launch(Dispatchers.Main) {
            // Cancelled before updates are removed, so no later activity change can re-register
            // locationCallback after the removal below.
            job?.cancel()
            job = null
            locationClient.removeLocationUpdates(locationCallback)
            locationClient.removeLocationUpdates(firstLocationCallback)
            activityClient.removeActivityTransitionUpdates(activityRecognitionIntent)
            // Stops the accelerometer if a Stationary state armed it; otherwise its callback would
            // request location updates again after tracking stopped.
            accelerometerListener.stop()
            started = false
        }
    }

    /**
     * Runs after every property initializer above, so the client and listener exist. Each
     * activeState emission reapplies the current activity while started, switching displacement
     * without an activity change.
     */
    init {
        batteryConfiguration.activeState.onEach {
            if (started) {
                onActivityChanged(currentActivity)
            }
        }.launchIn(coroutineScope)
    }

    /**
     * Adjusts location updates and the accelerometer to the given activity
     */
    private fun onActivityChanged(value: ActivityType) {
        if (batteryConfiguration.activeState.value) {
            if (value == ActivityType.Stationary) {
                // Stationary: continuous fixes stop and the accelerometer waits for movement to
                // resume them.
                locationClient.removeLocationUpdates(locationCallback)
                AppLogger.log("Start listening to accelerometer", AppLogger.LogCategory.Tracks, 4)
                accelerometerListener.start()
            } else {
                AppLogger.log("Stop listening to accelerometer", AppLogger.LogCategory.Tracks, 4)
                accelerometerListener.stop()
                // Mutates the shared locationRequest, which the accelerometer callback also
                // reuses. Walking gives 5 m, Automotive 30 m and Running 10 m.
                locationRequest.setSmallestDisplacement(priorityFor(value))
                locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            }
        } else if (locationRequest.smallestDisplacement != 1.0f) {
            locationRequest.setSmallestDisplacement(1.0f)
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    /**
     * Smallest displacement in meters between location updates for the given activity
     */
    private fun priorityFor(activityType: ActivityType?) = if (batteryConfiguration.activeState.value) {
        when (activityType) {
            ActivityType.Automotive -> 30.0f
            // null covers requests built before any activity is known.
            null, ActivityType.Walking -> 5.0f
            else -> 10.0f
        }
    } else {
        // Whatever the activity, 1 m is used whenever the flag is false.
        1.0f
    }
}
