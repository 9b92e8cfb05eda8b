package app.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.extensions.getAppName
import com.esri.fieldmaps.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CompletableDeferred
import java.util.ArrayList

/**
 * Computes and requests permissions required by the app.
 */
internal object PermissionHelper {

    /**
     * Enumerates the possible permission states.
     */
    enum class PermissionStatus {
        /** Permission has been granted. */
        Granted,
        /** Permission not granted, but should prompt the user for permission. */
        DeniedShouldPrompt,
        /** Permission is denied and should not prompt the user for permission. */
        Denied
    }

    /**
     * Supplies the current [Activity]. Must be set before any permission is checked or requested.
     */
    lateinit var requireActivity: () -> Activity

    /**
     * The [Activity] recognition permission. Newer devices split the Activity into their own permission.
     */
    private val activityRecognitionPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        /**
         * From API 29 the platform permission is used; older devices request the Play services
         * permission string instead, so checks and requests stay consistent across versions.
         */
        Manifest.permission.ACTIVITY_RECOGNITION
    else
        "com.google.android.gms.permission.ACTIVITY_RECOGNITION"

    /**
     * A map of pending [CompletableDeferred]s that are completed when permissions are granted or denied.
     * The key is the request code passed into the [requestPermission] and [requestPermissions]
     * functions.
     */
    val pendingRequests = mutableMapOf<Int, CompletableDeferred<PermissionResult>>()

    /**
     * Creates a [Snackbar] on the view with an [ActionClickListener] action.
     */
    fun View.makeSnackbarWithSettings(message: String): Snackbar {
        return Snackbar.make(this, message, Snackbar.LENGTH_LONG).setAction(
            R.string.settings, ActionClickListener()
        )
    }

    /**
     * Returns true when any permission should show rationale.
     */
    private fun List<String>.anyShouldShowRationale(): Boolean {
        return any { it.shouldShowRationale() }
    }

    /**
     * Returns true when all permission should have been granted.
     */
    private fun List<String>.areAllGranted(): Boolean {
        return all { it.isPermissionGranted }
    }

    /**
     * Creates a [Snackbar] with a message describing why the Activity recognition
     * permission is needed and an action to start the app settings activity.
     */
    fun View.showActivityRecognitionDeniedSnackbar(): Snackbar {
        val appName = requireActivity().getAppName()
        val format = requireActivity().getString(
            R.string.tracking_activity_recognition_permission_denied_message_format
        )
        // The format string is expected to take the app name as its single argument.
        val message = String.format(format, appName)
        return makeSnackbarWithSettings(message)
    }

    /**
     * Creates a [Snackbar] with a message describing why the Location permission is needed and
     * an action to start the app settings activity.
     */
    fun View.showLocationDeniedSnackbar(): Snackbar {
        val appName = requireActivity().getAppName()
        val format = requireActivity().getString(
            R.string.tracking_location_permission_denied_message_format
        )
        val message = String.format(format, appName)
        return makeSnackbarWithSettings(message)
    }

    /**
     * Creates a [Snackbar] with a message describing why the storage permission is needed and
     * an action to start the app settings activity.
     */
    fun View.showStorageDeniedSnackbar(): Snackbar {
        val appName = requireActivity().getAppName()
        val format = requireActivity().getString(
            R.string.write_external_storage_access_denied_message_format
        )
        val message = String.format(format, appName)
        return makeSnackbarWithSettings(message)
    }

    /**
     * Starts the [Activity] associated with the `ACTION_APPLICATION_DETAILS_SETTINGS`.
     */
    fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI selects this app's details page in system settings.
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            data = uri
            // Needed when the context starting the intent is not in an existing task; here it also
            // opens settings as a separate task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        requireActivity().startActivity(intent)
    }

    /**
     * Creates a [Snackbar] with a message describing why the camera permission is needed and
     * an action to start the app settings activity.
     */
    fun View.showCameraDeniedSnackbar(): Snackbar {
        val appName = requireActivity().getAppName()
        val format = requireActivity().getString(
            R.string.camera_access_denied_message_format
        )
        val message = String.format(format, appName)
        return makeSnackbarWithSettings(message)
    }

    /**
     * Creates a [Snackbar] with a message describing why the record audio (microphone) permission
     * is needed and an action to start the app settings activity.
     */
    fun View.showRecordAudioDeniedSnackbar(): Snackbar {
        val appName = requireActivity().getAppName()
        val format = requireActivity().getString(
            R.string.record_audio_access_denied_message_format
        )
        val message = String.format(format, appName)
        return makeSnackbarWithSettings(message)
    }

    /**
     * Checks the fine location permission and returns the availability of the permission
     * as a [PermissionStatus].
     */
    fun checkLocationPermission() = when {
        Manifest.permission.ACCESS_FINE_LOCATION.isPermissionGranted -> {
            PermissionStatus.Granted
        }
        // Rationale is false both before the first request and after a permanent denial, so Denied
        // covers both cases and does not by itself mean the user refused.
        Manifest.permission.ACCESS_FINE_LOCATION.shouldShowRationale() -> {
            PermissionStatus.DeniedShouldPrompt
        }
        else -> PermissionStatus.Denied
    }

    /**
     * Checks the background location permission (granted with fine location before API 29) and
     * returns its availability as a [PermissionStatus].
     */
    fun checkBackgroundLocationPermission() = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> checkLocationPermission()
        Manifest.permission.ACCESS_BACKGROUND_LOCATION.isPermissionGranted -> PermissionStatus.Granted
        Manifest.permission.ACCESS_BACKGROUND_LOCATION.shouldShowRationale() -> PermissionStatus.DeniedShouldPrompt
        else -> PermissionStatus.Denied
    }

    /**
     * Checks the record audio permission and returns the availability of the permission
     * as a [PermissionStatus].
     */
    fun checkRecordAudioPermission() = when {
        Manifest.permission.RECORD_AUDIO.isPermissionGranted -> {
            PermissionStatus.Granted
        }
        Manifest.permission.RECORD_AUDIO.shouldShowRationale() -> {
            PermissionStatus.DeniedShouldPrompt
        }
        else -> PermissionStatus.Denied
    }

    /**
     * Checks the camera permission and returns the availability of the permission
     * as a [PermissionStatus].
     */
    fun checkCameraPermission() = when {
        Manifest.permission.CAMERA.isPermissionGranted -> PermissionStatus.Granted
        Manifest.permission.CAMERA.shouldShowRationale() -> PermissionStatus.DeniedShouldPrompt
        else -> PermissionStatus.Denied
    }

    /**
     * Checks the storage permissions and returns the availability of the permission
     * as a [PermissionStatus].
     */
    fun checkStoragePermission() = when {
        // From API 30 this check always reports Granted without asking the system, so write
        // storage is never requested or prompted on those devices.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            PermissionStatus.Granted
        }
        Manifest.permission.WRITE_EXTERNAL_STORAGE.isPermissionGranted -> {
            PermissionStatus.Granted
        }
        Manifest.permission.WRITE_EXTERNAL_STORAGE.shouldShowRationale() -> {
            PermissionStatus.DeniedShouldPrompt
        }
        else -> PermissionStatus.Denied
    }

    /**
     * Checks the Bluetooth connect permissions and returns the availability of the permissions
     * as a [PermissionStatus].
     */
    fun checkBluetoothPermission(): PermissionStatus {
        // From API 31 the connect permission is required in addition to the legacy one; both must
        // be granted for Granted, and a rationale on either gives DeniedShouldPrompt.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            listOf(
                Manifest.permission.BLUETOOTH
            )
        }
        return when {
            permissions.areAllGranted() -> PermissionStatus.Granted
            permissions.anyShouldShowRationale() -> PermissionStatus.DeniedShouldPrompt
            else -> PermissionStatus.Denied
        }
    }

    /**
     * Checks if the Activity recognition permission has been granted, returning a
     * [PermissionStatus] with the status of the permission.
     */
    fun checkActivityRecognitionPermission(): PermissionStatus {
        return when {
            activityRecognitionPermission.isPermissionGranted -> PermissionStatus.Granted
            activityRecognitionPermission.shouldShowRationale() -> PermissionStatus.DeniedShouldPrompt
            else -> PermissionStatus.Denied
        }
    }

    /**
     * Returns the Bluetooth scan permission status using a [PermissionStatus].
     */
    fun checkBluetoothScanPermission(): PermissionStatus {
        // Before API 31 there is no separate scan permission, so the status is always Granted
        // there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permissions = listOf(Manifest.permission.BLUETOOTH_SCAN)
            when {
                permissions.areAllGranted() -> PermissionStatus.Granted
                permissions.anyShouldShowRationale() -> PermissionStatus.DeniedShouldPrompt
                else -> PermissionStatus.Denied
            }
        } else {
            PermissionStatus.Granted
        }
    }

    /**
     * Checks if the given permission has been granted, returning a
     * `true` if the permission has been granted.
     */
    private val String.isPermissionGranted: Boolean
        get() {
            // requireActivity must already be set, otherwise the lateinit access throws.
            return (ContextCompat.checkSelfPermission(requireActivity(), this)
                    == PackageManager.PERMISSION_GRANTED)
        }

    /**
     * Checks if the system requires that an additional rationale should be provided to the user
     * for why a particular permission is needed, returning a `true` if the additional rationale
     * should be provided.
     */
    private fun String.shouldShowRationale(): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            requireActivity(), this
        )
    }

    /**
     * Requests the fine location permission, plus background location where supported,
     * and waits until the pending request is completed.
     */
    suspend fun requestLocationWithBackgroundPermissions(): PermissionResult {
        val deferred = CompletableDeferred<PermissionResult>()
        // The map holds one deferred per request code, so a second call with code 34 before the
        // first result arrives replaces the earlier entry; the deferred must be stored before the
        // request is issued so a fast result can find it.
        pendingRequests[34] = deferred
        val permissions = arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // Background location exists only from API 29 and is requested together with fine location
        // in the same call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        requestPermissions(34, permissions.toTypedArray())
        // Suspends until whoever handles the activity's permission result completes the deferred
        // stored under code 34; if nothing completes it, this call never returns.
        return deferred.await()
    }

    /**
     * Requests the [requiredPermissions] and waits until the pending request is completed.
     */
    suspend fun requestRequiredPermissions(): PermissionResult {
        val deferred = CompletableDeferred<PermissionResult>()
        // Code 40 is used only by this request; requestBluetoothScanPermissions uses its own code.
        pendingRequests[40] = deferred
        requestPermissions(
            40,
            requiredPermissions.toTypedArray()
        )
        return deferred.await()
    }

    /**
     * The list of permissions required at runtime.
     */
    val requiredPermissions: ArrayList<String>
        get() {
            val permissions = arrayListOf(
                activityRecognitionPermission,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // Notification permission is requested on Android 13 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
            return permissions
        }

    /**
     * Requests the activity recognition permissions and waits until the pending request
     * is completed.
     */
    suspend fun requestActivityRecognitionPermissions(): PermissionResult {
        val deferred = CompletableDeferred<PermissionResult>()
        pendingRequests[38] = deferred
        val permissions = activityRecognitionPermissions
        requestPermissions(38, permissions.toTypedArray())
        return deferred.await()
    }

    /**
     * The list of permissions requested together with activity recognition.
     */
    val activityRecognitionPermissions: ArrayList<String>
        get() {
            val permissions = arrayListOf(
                activityRecognitionPermission,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            // Notification permission is requested on Android 13 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
            return permissions
        }

    /**
     * Requests the storage permission and waits until the pending request is completed.
     */
    suspend fun requestStoragePermission(): PermissionResult {
        val deferred = CompletableDeferred<PermissionResult>()
        pendingRequests[37] = deferred
        requestPermission(37, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return deferred.await()
    }

    /**
     * Requests the camera permission and waits until the pending request is completed.
     */
    suspend fun requestCameraPermission(): PermissionResult {
        val deferred = CompletableDeferred<PermissionResult>()
        pendingRequests[35] = deferred
        requestPermission(35, Manifest.permission.CAMERA)
        return deferred.await()
    }

    /**
     * Requests the record audio permission and waits until the pending request is completed.
     */
    suspend fun requestRecordAudioPermission(): PermissionResult {
        val deferred = CompletableDeferred<PermissionResult>()
        pendingRequests[36] = deferred
        requestPermission(36, Manifest.permission.RECORD_AUDIO)
        return deferred.await()
    }

    /**
     * Requests the Bluetooth connect permission and waits until the pending request is completed.
     */
    suspend fun requestBluetoothConnectPermissions(): PermissionResult {
        val deferred = CompletableDeferred<PermissionResult>()
        pendingRequests[39] = deferred
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayOf(
                Manifest.permission.BLUETOOTH
            )
        }
        requestPermissions(39, permissions)
        return deferred.await()
    }

    /**
     * Requests the Bluetooth scan permission.
     */
    suspend fun requestBluetoothScanPermissions(): PermissionResult {
        val deferred = CompletableDeferred<PermissionResult>()
        // Uses its own code so it does not share an entry with requestRequiredPermissions.
        pendingRequests[41] = deferred
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_SCAN
            )
        } else {
            arrayOf(
                Manifest.permission.BLUETOOTH
            )
        }
        requestPermissions(41, permissions)
        return deferred.await()
    }

    /**
     * Asks the activity to request a permission.
     *
     * @param requestCode The request code passed to the activity.
     * @param permission The permission needed.
     */
    fun requestPermission(
        requestCode: Int,
        permission: String,
    ) = ActivityCompat.requestPermissions(requireActivity(), arrayOf(permission), requestCode)

    /**
     * Asks the activity to request a set of permissions.
     *
     * @param requestCode The request code passed to the activity.
     * @param permissions The permissions needed.
     */
    fun requestPermissions(
        requestCode: Int,
        permissions: Array<String>
    ) = ActivityCompat.requestPermissions(requireActivity(), permissions, requestCode)

}
