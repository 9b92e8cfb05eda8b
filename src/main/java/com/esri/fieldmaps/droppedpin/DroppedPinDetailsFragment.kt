/*
 * Shows the dropped pin's details and copies a labelled value to the clipboard when the view model
 * emits it. The view model is made from the location, graphic and map view model held by the
 * parent DroppedPinFragment's view model. Each copy event puts its text on the clipboard under its
 * label and confirms with a short snackbar naming that label.
 */
package com.esri.fieldmaps.droppedpin

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding2.DroppedPinBinding
import app.editing.CoroutineLauncher
import com.esri.fieldmaps.R
import com.google.android.material.snackbar.Snackbar
import fieldmaps.droppedpin.DroppedPinDetailsViewModel

/**
 * The dropped pin's details tab (dropped_pin_details_fragment), shown in the pin sheet's tab container: the
 * pin's coordinates and address; a long press on either copies it, as the favourite's coordinates are copied.
 */
class DroppedPinDetailsFragment : Fragment() {

    /** Built from the pin the sheet's view model holds. */
    val viewModel: DroppedPinDetailsViewModel by viewModels {
        // Resolved when the view model is first built. The cast throws unless this fragment is a
        // child of DroppedPinFragment, as DroppedPinFragment's tab container makes it.
        val pin = (requireParentFragment() as DroppedPinFragment).viewModel
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DroppedPinDetailsViewModel(requireActivity().application, pin.location, pin.graphic, pin.mapViewModel) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DroppedPinBinding = DataBindingUtil.inflate(inflater, R.layout.dropped_pin_details_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        CoroutineLauncher.observeEvent(viewModel.labeledTextEvents, viewLifecycleOwner) { event ->
            val labeledText = event as DroppedPinDetailsViewModel.LabeledText
            val context = requireContext()
            // With no clipboard service nothing is copied, yet the snackbar below still shows when
            // a root view is found.
            context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(labeledText.label, labeledText.text))
            CoroutineLauncher.findRootView(requireActivity())?.let { view ->
                Snackbar.make(view, getString(R.string.copy_snackbar_message_format, labeledText.label), Snackbar.LENGTH_SHORT).show()
            }
            Unit
        }
        return binding.root
    }
}
