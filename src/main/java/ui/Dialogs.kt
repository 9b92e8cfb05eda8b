package ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import app.alvevex.EventsNotificationChannel
import app.editing.CoroutineLauncher
import app.extensions.FragmentNavigationKt
import app.extensions.startActivitySafely
import app.picker.YesNoPromptInfo
import com.esri.fieldmaps.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The dialogs of a fragment (the map screen's): error and confirmation alerts built in the app's
 * alert style, the yes/no prompt, and the way to the system's notification settings.
 */
class DialogHelper(val fragment: Fragment)

fun Fragment.createDialogHelper(): DialogHelper = DialogHelper(this)

/** An error alert: the app's alert with an OK button running [onOk]; cancelling it runs [onDismiss]. */
fun Fragment.showErrorDialog(title: String, message: String, onOk: () -> Unit, onDismiss: () -> Unit): AlertDialog =
    FragmentNavigationKt.showAlertDialog(this, title, message, onOk, onDismiss)

/** A question with a yes and a no button; [onDismiss] runs however it closes. */
fun Fragment.showConfirmDialog(
    title: String,
    message: String,
    positiveText: String,
    negativeText: String,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    onDismiss: () -> Unit
): AlertDialog =
    MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> onPositive() }
        .setNegativeButton(negativeText) { _, _ -> onNegative() }
        .setOnDismissListener { onDismiss() }
        .show()

fun Fragment.showUserPrompt(info: YesNoPromptInfo) = CoroutineLauncher.showYesNoPrompt(this, info)

/** True once the app's location alert events channel has been created. */
fun Context.hasNotificationChannel(): Boolean =
    NotificationManagerCompat.from(this).getNotificationChannel(EventsNotificationChannel.INSTANCE.getChannelId(this)) != null

/** Opens [intent] (a channel's settings), or the app's notification settings when there is none. */
fun Fragment.showNotificationSettings(intent: Intent?) {
    val context = requireContext()
    val target = intent ?: Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    context.startActivitySafely(target)
}

/** The string as a URI, or null when it is null, blank or has no scheme. */
fun String?.toUriOrNull(): Uri? {
    if (this.isNullOrBlank()) return null
    val uri = Uri.parse(this.trim())
    return if (uri.scheme.isNullOrEmpty()) null else uri
}
