package com.esri.fieldmaps

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.extensions.startActivitySafely
import app.maphost.AppException
import app.maphost.HandlerResult
import app.maphost.PortalCallbacks
import app.maphost.PortalResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/**
 * The app's side of a link (UrlSchemeManager.urlSchemeUIDelegate, which MainActivity sets): where the link's steps
 * ask the user (switching away from the signed-in user, a step's own prompt), show why a link can't be carried out,
 * open the calling app's callback, and look at which screen shows (the maps list).
 */
class UrlSchemeHost(private val activity: MainActivity) : PortalCallbacks {
    private var dialog: AlertDialog? = null

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else activity.runOnUiThread(block)
    }

    // No step of a link tells the host that it shows or hides.
    override fun onShown() = Unit

    override fun onHidden() = Unit

    override fun finish() = onMain { activity.finish() }

    override fun dismiss() = onMain {
        dialog?.dismiss()
        dialog = null
    }

    /** Whether the screen [destinationId] is the one the app's navigation shows. */
    override fun hasView(destinationId: Int): Boolean = activity.navController.currentDestination?.id == destinationId

    /** Any prompt of the link closes, then [action] runs (a map the link waited for opens). */
    override fun onDismiss(action: () -> Unit) = onMain {
        dismiss()
        action()
    }

    override fun showDialog(
        title: String,
        message: String,
        cancelable: Boolean,
        confirmText: String,
        onConfirm: ((Continuation<Unit>) -> Any?)?
    ) = onMain {
        dialog?.dismiss()
        val builder = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialogStyle)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(confirmText) { _, _ ->
                @Suppress("UNCHECKED_CAST")
                val action = onConfirm as (suspend () -> Unit)?
                if (action != null) activity.lifecycleScope.launch { action() }
            }
        if (cancelable) builder.setNegativeButton(R.string.cancel, null)
        dialog = builder.show()
    }

    /** Switching away from the signed-in user asks first (the sign-out prompt while tracks wait to upload). */
    override suspend fun awaitOutcome(): HandlerResult = activity.confirmSignOut()

    override suspend fun awaitResult(title: String): HandlerResult = activity.confirmSignOut()

    /** Opens the calling app's callback (or the app's own restart). */
    override fun handleIntent(intent: Intent) = onMain { activity.startActivitySafely(intent) }

    /** The link's map or portal can't be had. */
    override fun respond(error: AppException) {
        val message = (error as? AppException.Wrapped)?.exception?.localizedMessage
            ?: activity.getString(R.string.url_scheme_map_error_message)
        showAlert(message)
    }

    /** The link itself can't be carried out: it lacks parameters, or its command or parameters are unknown. */
    override fun onFailure(result: PortalResult) {
        val message = when (result) {
            is PortalResult.Candidates ->
                activity.getString(R.string.url_scheme_missing_parameters_format, result.candidates.joinToString { it.suggestedKey })
            else -> activity.getString(R.string.url_scheme_unsupported_message)
        }
        showAlert(message)
    }

    private fun showAlert(message: String) = onMain {
        dialog?.dismiss()
        dialog = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialogStyle)
            .setTitle(R.string.url_scheme_error_title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
