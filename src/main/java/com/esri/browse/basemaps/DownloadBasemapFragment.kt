package com.esri.browse.basemaps

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.basemap.DownloadBasemapSegue
import app.basemap.DownloadBasemapViewModel
import app.ui.observeEvent
import com.esri.arcgisruntime.internal.security.ViewClickDispatcher
import com.esri.fieldmaps.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView

/**
 * The reference basemap download dialog (main_navigation's downloadBasemapDialog). The screen that asks
 * for the download puts the basemap item and its callbacks in the activity's [DownloadBasemapSegue]
 * before it navigates here; the view model starts the download at once. The dialog shows the
 * download's progress, or what went wrong with the action the error allows (retry, or continue
 * without the basemap), and a cancel button; it closes when the download ends or is cancelled.
 */
class DownloadBasemapFragment : DialogFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val segue: DownloadBasemapSegue by activityViewModels()

    /** Built from the segue's inputs, which are taken once. */
    val viewModel: DownloadBasemapViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val viewModel = DownloadBasemapViewModel(
                    requireActivity().application,
                    checkNotNull(segue.portalItem),
                    checkNotNull(segue.isConnected),
                    checkNotNull(segue.onConnectionChanged),
                    segue.onFinished
                )
                segue.portalItem = null
                segue.isConnected = null
                segue.onConnectionChanged = null
                segue.onFinished = null
                return viewModel as T
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val padding = (24 * resources.displayMetrics.density).toInt()
        val message = MaterialTextView(context)
        val progress = LinearProgressIndicator(context).apply { max = 100 }
        val progressText = MaterialTextView(context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, 0)
            addView(message)
            addView(progress)
            addView(progressText)
        }
        val dialog = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogStyle)
            .setTitle(viewModel.messageText.value)
            .setView(content)
            .setPositiveButton(" ", null)
            .setNegativeButton(R.string.cancel) { _, _ -> viewModel.cancelDownload() }
            .create()
        // The action button keeps the dialog open (a retry shows the progress again); it is shown
        // only while the state offers an action.
        dialog.setOnShowListener {
            val action = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            action.setOnClickListener(ViewClickDispatcher(this, 1))
            viewModel.continueText.observe(this) { label ->
                action.text = label
                action.isVisible = label.isNotEmpty()
            }
        }
        viewModel.messageText.observe(this) { dialog.setTitle(it) }
        viewModel.actionText.observe(this) { message.text = it }
        viewModel.titleText.observe(this) { failed ->
            progress.isVisible = !failed
            progressText.isVisible = !failed
        }
        viewModel.progressPercent.observe(this) { progress.progress = it }
        viewModel.progressText.observe(this) { progressText.text = it }
        viewModel.progressEvents.observeEvent(this) { dismiss() }
        viewModel.errorEvents.observeEvent(this) { dismiss() }
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.cancelDownload()
    }
}
