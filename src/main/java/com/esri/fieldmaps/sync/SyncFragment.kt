package com.esri.fieldmaps.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.databinding2.EditedFeaturesBinding
import app.editing.AppViewModelFactory
import app.extensions.FragmentNavigationKt
import app.extensions.showMaterialDialog
import app.sync2.CellularSettingsNavigation
import app.sync2.ClearDialogReference
import app.sync2.ClearDialogReferenceAlt
import app.sync2.EditedFeatureListItem
import app.sync2.SyncViewModel
import app.ui.DataBindingListAdapter
import app.ui.observeEvent
import com.esri.fieldmaps.R
import com.esri.utilities.bottomsheet.BottomSheetHelper
import selection.SelectionHolder

/**
 * The sync panel of an offline map (R.navigation.sync_navigation, opened from the map's Sync menu
 * entry): the map area's local edits and its sync button. Its view model is made from the map view
 * model the map screen put in the activity's SelectionHolder.
 */
internal class SyncFragment : Fragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }


    @JvmField var bottomSheetHelper: BottomSheetHelper? = null

    /** The prompt shown, if any; cleared when it closes. */
    @JvmField var dialog: AlertDialog? = null

    private val selectionHolder: SelectionHolder by activityViewModels()

    val syncViewModel: SyncViewModel by viewModels {
        AppViewModelFactory(requireActivity().application, selectionHolder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomSheetHelper = BottomSheetHelper(lifecycle, FragmentNavigationKt.findBottomSheetNavController(this), null, null, null, null, null, 252)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<EditedFeaturesBinding>(inflater, R.layout.sync_fragment, container, false)
        binding.setProviderState(syncViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        val editedFeaturesAdapter = EditedFeaturesAdapter(viewLifecycleOwner)
        binding.providerRecycler.adapter = editedFeaturesAdapter
        bottomSheetHelper?.recyclerView = binding.providerRecycler

        // An item edited in several ways is listed once.
        syncViewModel.editedFeatures.observe(viewLifecycleOwner) { features ->
            editedFeaturesAdapter.submitList(features.union(syncViewModel.editedFeatures.value.orEmpty()).toList())
        }

        binding.actionButton.setOnClickListener { bottomSheetHelper?.sheetController?.onBackPressed(true) }

        syncViewModel.errorEventData.observeEvent(viewLifecycleOwner) {
            dialog = requireContext().showMaterialDialog(
                title = getString(R.string.sync_failed),
                message = getString(R.string.no_internet_connection),
                onPositiveClick = ClearDialogReference(this)::invoke,
                onNegativeClick = ClearDialogReferenceAlt(this)::invoke,
                onCancelled = ClearDialogReference(this)::invoke
            )
        }

        // Not on Wi-Fi and syncing over cellular data is off: offer the cellular data settings.
        syncViewModel.errorEventData2.observeEvent(viewLifecycleOwner) {
            dialog = requireContext().showMaterialDialog(
                title = getString(R.string.cant_sync_on_cellular_title),
                message = getString(R.string.cant_sync_or_update_on_cellular_message),
                positiveButtonText = getString(R.string.cant_sync_or_download_on_cellular_positive_button_title),
                negativeButtonText = getString(R.string.cancel),
                onPositiveClick = CellularSettingsNavigation(ClearDialogReference(this), this)::invoke,
                onNegativeClick = ClearDialogReferenceAlt(this)::invoke,
                onCancelled = ClearDialogReference(this)::invoke
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /** The edited features, one edited_feature_item row each (ItemRowBinding, variable 2). */
    class EditedFeaturesAdapter(owner: LifecycleOwner) : DataBindingListAdapter<EditedFeatureListItem>(owner, 2) {
        override fun getItemViewType(position: Int) = R.layout.edited_feature_item
    }
}
