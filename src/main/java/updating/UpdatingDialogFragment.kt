package updating

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.esri.fieldmaps.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The state of the map update dialog: whether the update failed, and its message. */
class UpdatingViewModel : ViewModel() {
    val isError = MutableLiveData(false)
    val message = MutableLiveData<String?>()
}

/**
 * The progress dialog shown while the open map is updated. It can't be dismissed by the user while
 * the update runs; when the update fails it shows the error and can then be closed.
 */
class UpdatingDialogFragment : DialogFragment() {
    val viewModel: UpdatingViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)
            .setView(R.layout.progress_dialog)
            .create()
        dialog.setOnShowListener { bindDialog(dialog) }
        return dialog
    }

    /** Shows the view model's message in the dialog; a failed update gets a title, loses the spinner and can be closed. */
    fun bindDialog(dialog: Dialog) {
        dialog.findViewById<TextView>(R.id.body_message)?.text = viewModel.message.value
        if (viewModel.isError.value == true && dialog is AlertDialog) {
            dialog.setTitle(R.string.cannot_update_map_title)
            dialog.findViewById<android.view.View>(R.id.progressBar)?.visibility = android.view.View.GONE
            isCancelable = true
            dialog.setCanceledOnTouchOutside(true)
        }
    }
}
