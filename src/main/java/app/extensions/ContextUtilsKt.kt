/*
 * Wraps Android system services and common context tasks as Context extensions. Most manager
 * getters look a service up by name and throw NullPointerException when none is returned;
 * restrictionsManager, and vibrator below Android S, yield null instead. getRestrictionFlag reads
 * a managed configuration value from restrictionsManager, and locationManager and
 * connectivityManager feed the location and network checks. The other helpers resolve the app
 * label, check notification and Play services state, tint a drawable, launch an activity without
 * letting exceptions escape, and build and show a styled dialog.
 */
@file:JvmName("ContextUtilsKt")

package app.extensions

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.NetworkMonitor
import com.esri.fieldmaps.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Each access calls getSystemService again; nothing is cached here.
 */
val Context.connectivityManager: ConnectivityManager
    get() {
        val value = getSystemService(Context.CONNECTIVITY_SERVICE)
        if (value != null) {
            return value as ConnectivityManager
        }
        throw NullPointerException("null cannot be cast to non-null type android.net.ConnectivityManager")
    }

/**
 * Because the getter is inline, the lookup and the throw are copied into each caller within the
 * module.
 */
internal val Context.inputMethodManager: InputMethodManager
    inline get() {
        val value = getSystemService(Context.INPUT_METHOD_SERVICE)
        if (value != null) {
            return value as InputMethodManager
        }
        throw NullPointerException("null cannot be cast to non-null type android.view.inputmethod.InputMethodManager")
    }

val Context.locationManager: LocationManager
    get() {
        val value = getSystemService(Context.LOCATION_SERVICE)
        if (value != null) {
            return value as LocationManager
        }
        throw NullPointerException("null cannot be cast to non-null type android.location.LocationManager")
    }

internal val Context.windowManager: WindowManager
    inline get() {
        val value = getSystemService(Context.WINDOW_SERVICE)
        if (value != null) {
            return value as WindowManager
        }
        throw NullPointerException("null cannot be cast to non-null type android.view.WindowManager")
    }

/**
 * The safe cast turns a missing service, or an object of another type, into null rather than an
 * exception.
 */
val Context.restrictionsManager: RestrictionsManager?
    get() = getSystemService(Context.RESTRICTIONS_SERVICE) as? RestrictionsManager

// Default of the string read, told apart from any configured value.
private const val MISSING_VALUE = "\u0000missing"

// A managed configuration value may be delivered as a string, an int or a boolean.
@SuppressLint("DefaultLocale")
fun getRestrictionFlag(manager: RestrictionsManager?, key: String): Boolean? {
    // Returns null when the manager is null or the key is absent. Otherwise it tries string, then
    // int, then boolean, using a sentinel default to detect each miss, since Bundle getters return
    // the default on a type mismatch. A string "true" gives true and any other string gives false.
    // An int 1 gives true and any other int gives false, except Int.MIN_VALUE, which falls through
    // to getBoolean and yields false.
    manager?.let {
        if (manager.applicationRestrictions?.containsKey(key) == true) {
            return manager.applicationRestrictions?.let { restrictions ->
                val defaultString = MISSING_VALUE
                val stringValue = restrictions.getString(key, defaultString)
                if (stringValue != defaultString) {
                    stringValue == "true"
                } else {
                    val defaultInt = Int.MIN_VALUE
                    val defaultBoolean = false
                    val intValue = restrictions.getInt(key, defaultInt)
                    if (intValue != defaultInt) {
                        intValue == 1
                    } else {
                        restrictions.getBoolean(key, defaultBoolean)
                    }
                }
            }
        }
    }
    return null
}

/**
 * labelRes is 0 when the label is not a resource, so the literal label is used in place of a
 * localized string.
 */
fun Context.getAppName(): String {
    val stringID = applicationInfo.labelRes
    return if (stringID == 0) {
        applicationInfo.nonLocalizedLabel.toString()
    } else {
        getString(stringID)
    }
}

fun Context.areNotificationsEnabled(): Boolean {
    return NotificationManagerCompat.from(this).areNotificationsEnabled()
}

internal val Context.vibrator: Vibrator?
    @Suppress("DEPRECATION", "MissingPermission")
    get() {
        @Suppress("DEPRECATION") val value: Vibrator
        // From Android S the vibrator comes from VibratorManager, and a missing manager throws;
        // older versions use the deprecated service and may return null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val manager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE)
            if (manager != null) {
                value = (manager as VibratorManager).defaultVibrator
                return value
            }
            throw NullPointerException("null cannot be cast to non-null type android.os.VibratorManager")
        }
        return getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

internal val Context.downloadManager: DownloadManager
    get() {
        val value = getSystemService(Context.DOWNLOAD_SERVICE)
        if (value != null) {
            return value as DownloadManager
        }
        throw NullPointerException("null cannot be cast to non-null type android.app.DownloadManager")
    }

internal fun Context.isLocationEnabled(): Boolean {
    // True if either the GPS or the network provider is on; no other provider is checked.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
           locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

val Context.isPlayServicesAvailable: Boolean
    get() {
        // Any result other than SUCCESS, such as an outdated or disabled service, gives false.
        val availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, 11600000)
        return availability == ConnectionResult.SUCCESS
    }

/**
 * False when NetworkMonitor has no active network or its capabilities are unavailable. Otherwise
 * it is true for Wi-Fi, Ethernet, cellular or VPN; only the transport is checked, not internet
 * access.
 */
val Context.isNetworkAvailable: Boolean
    get() = (NetworkMonitor.activeNetwork != null) &&
            connectivityManager.getNetworkCapabilities(NetworkMonitor.activeNetwork)?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            } ?: false

/**
 * Uses the deprecated NetworkInfo API. No active network gives false, and only the Wi-Fi type
 * counts, so Ethernet or VPN gives false.
 */
val Context.isWifiConnected: Boolean
    @Suppress("DEPRECATION")
    get() {
        return connectivityManager.activeNetworkInfo?.let {
            it.type == ConnectivityManager.TYPE_WIFI
        } ?: false
    }

/**
 * Returns null when the drawable cannot be loaded; otherwise it tints it with the medium-emphasis
 * icon colour from this context.
 */
fun Context.getTintedDrawable(@DrawableRes icon: Int) =
    ContextCompat.getDrawable(this, icon)?.apply {
        DrawableCompat.setTint(
            this,
            ContextCompat.getColor(this@getTintedDrawable, R.color.color_icon_medium_emphasis),
        )
    }

/**
 * Any exception from startActivity, such as no activity matching the intent, is caught and
 * dropped, so the caller gets no sign that the launch failed.
 */
fun Context.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: Exception) {
    }
}

/**
 * Returns the dialog already shown. Both buttons are always present, with the platform OK and
 * Cancel labels when no text is given; a null callback just dismisses.
 */
fun Context.showMaterialDialog(
    title: String? = null,
    message: String? = null,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    onPositiveClick: (() -> Unit)? = null,
    onNegativeClick: (() -> Unit)? = null,
    onCancelled: (() -> Unit)? = null,
): AlertDialog {
    return MaterialAlertDialogBuilder(
            this,
            R.style.MaterialAlertDialogStyle,
        ).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(
                positiveButtonText ?: resources.getString(android.R.string.ok),
            ) { _, _ -> onPositiveClick?.invoke() }
            setNegativeButton(
                negativeButtonText ?: resources.getString(android.R.string.cancel),
            ) { _, _ -> onNegativeClick?.invoke() }
            // Runs on cancel, such as a back press or a touch outside, not when either button is
            // pressed.
            setOnCancelListener { onCancelled?.invoke() }
        }
        .create()
        .apply {
            // Set on the created dialog's window before show, and skipped if the window is null.
            window?.setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.dialog_background,
                    null,
                ),
            )
        }
        .also { it.show() }
}
