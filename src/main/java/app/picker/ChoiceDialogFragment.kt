package app.picker

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.velmeza.ViewModelFactory
import com.esri.fieldmaps.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

class ChoiceDialogFragment(item: SingleChoiceItemPromptInfo? = null) : DialogFragment() {

    companion object

    /**
     * The view model is built from the constructor item only the first time; later instances reuse
     * the stored view model, so item may be null after recreation.
     */
    val viewModel: SingleChoiceViewModel by viewModels {
        ViewModelFactory(item, 1)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling hands ChoiceCancelled to the prompt's callback.
        viewModel.config.callback(DialogChoice.ChoiceCancelled.INSTANCE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // create new dialog builder
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle)

        // create custom title
        viewModel.config.message?.also {
            // The custom title view is used only when a message exists, because the plain title
            // has no room for the message text.
            val titleTV = layoutInflater.inflate(R.layout.custom_title_view_alert_dialog, null).apply {
                findViewById<MaterialTextView>(R.id.alert_dialog_title)?.text = viewModel.config.title
                findViewById<MaterialTextView>(R.id.alert_dialog_message)?.text = viewModel.config.message
            }
            builder.setCustomTitle(titleTV)

        } ?: builder.setTitle(viewModel.config.title)

        // add list of choices
        builder.setSingleChoiceItems(
            viewModel.config.dialogItems.toTypedArray(),
            viewModel.config.checkedItem
        ) { dialogInterface, which ->
            viewModel.config.callback(DialogChoice.ChoiceMade(dialogInterface, which))
            // A selection sends its index and closes the dialog, so at most one ChoiceMade
            // follows each click.
            dismiss()
        }

        // Apply new dialog builder configuration to a dialog, change its background and show
        val dialog = builder.create().apply {
            val backgroundDrawable = ResourcesCompat.getDrawable(resources, R.drawable.dialog_background, null)
            window?.setBackgroundDrawable(backgroundDrawable)
            // The dialog is shown here before being returned, as well as by the fragment.
            show()
        }

        return dialog
    }

}
