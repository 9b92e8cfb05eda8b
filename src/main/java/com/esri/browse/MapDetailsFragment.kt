/*
 * Shows one map's details. A MapItem view model is built from the item that the activity-scoped
 * MapDetailsItemViewModel holds, then bound into the map_details_fragment layout, and the
 * toolbar's navigation icon goes back up.
 */
package com.esri.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.browse.MapItem
import app.browse.MapDetailsItemViewModel
import app.databinding.MapDetailsBaseBinding
import com.esri.fieldmaps.R

/**
 * The details of the map chosen in the maps list: its thumbnail, title, snippet, capabilities,
 * owner, date and description. The list hands the row over in the activity's [MapDetailsItemViewModel].
 */
class MapDetailsFragment : Fragment() {

    private val itemViewModel: MapDetailsItemViewModel by activityViewModels()

    /**
     * Scoped to this fragment and created on first access. requireNotNull throws if the shared
     * view model holds no item at that moment, so the item must be set before this screen opens.
     */
    private val viewModel: MapItem by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MapItem(requireActivity().application, requireNotNull(itemViewModel.item)) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = DataBindingUtil.inflate<MapDetailsBaseBinding>(inflater, R.layout.map_details_fragment, container, false)
        // Tying the binding to the view lifecycle makes its LiveData observers stop after
        // onDestroyView, while the view model outlives the view.
        binding.lifecycleOwner = viewLifecycleOwner
        // This is the first access to viewModel, so its creation and the null check on the item
        // happen here, during onCreateView.
        binding.setMapItem(viewModel)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        return binding.root
    }
}
