package app.selection

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A dialog listing the actions of the activity's SelectionPopupViewModel under its title; picking
 * one runs its click action (with the dialog's list as the view) and closes the dialog.
 */
class SelectionPopupFragment : DialogFragment() {
    private val viewModel: SelectionPopupViewModel by activityViewModels()

    /** Set once an item is picked (edit multiple clears its busy flag on it). */
    val selection = androidx.lifecycle.MutableLiveData<Unit>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = viewModel.items
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(viewModel.title)
            .setItems(items.map { it.title }.toTypedArray()) { dialog, which ->
                items[which].onClick?.invoke((dialog as AlertDialog).listView)
                selection.value = Unit
            }
            .create()
    }
}
