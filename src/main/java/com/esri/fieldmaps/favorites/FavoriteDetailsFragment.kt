package com.esri.fieldmaps.favorites

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.actions.ActionItem
import app.compass.CompassViewModel
import app.databinding2.BaseListBinding
import directions.DirectionsActionWithNavigator
import app.editing.CollectHereAction
import app.editing.collectFlow
import app.extensions.sheetController
import app.favorites.CopyFavoriteCoordinatesHandler
import app.favorites.DirectionsOptionsHandler
import app.favorites.FavoriteDetailsViewModel
import app.favorites.FavoriteItemState
import app.favorites.RemoveFavoriteHandler
import app.favorites.ToolbarAction
import app.ui.DataBindingListAdapter
import app.util.MapUtils
import app.basemaps.SegueViewModelFactory
import com.esri.arcgisruntime.geometry.Point
import com.esri.fieldmaps.R
import com.esri.utilities.bottomsheet.BottomSheetHelper
import kotlinx.coroutines.launch

class FavoriteDetailsFragment : Fragment() {
    var bottomSheetHelper: BottomSheetHelper? = null
    /**
     * Evaluated when the fragment is constructed, so a signed-in user must already exist or
     * construction throws.
     */
    val userProfile = requireNotNull(UserService.currentUser).userSettings
    val favoriteViewModel: CompassViewModel by activityViewModels()
    /**
     * The factory reads the activity-scoped item state, so this view model is built around the
     * item the activity currently holds.
     */
    val itemViewModel: FavoriteDetailsViewModel by viewModels {
        val favoriteItemState: FavoriteItemState by activityViewModels()
        SegueViewModelFactory(requireActivity().application, favoriteItemState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomSheetHelper = BottomSheetHelper(
            lifecycle,
            sheetController(),
            resources.getDimension(R.dimen.favorites_details_fragment_peek_height).toInt()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = BaseListBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = itemViewModel
            closeButton.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
            secondaryButton.setOnClickListener {
                bottomSheetHelper?.sheetController?.collapseSheet()
            }
        }
        val context = requireContext()
        // The sheet starts collapsed each time the view is created, not only on a button tap.
        bottomSheetHelper?.sheetController?.collapseSheet()
        itemViewModel.viewModelScope.launch {
            itemViewModel.favoriteItem.updateAddress(itemViewModel.mainViewModel.locatorTask())
        }
        itemViewModel.favoriteItem.onMapTap { point ->
            MapUtils.getAddressFromPoint(point, itemViewModel.mainViewModel.mapView?.spatialReference, userProfile, context)
        }
        binding.actionsRecyclerView.adapter = ActionsAdapter().apply {
            val actions = mutableListOf<ActionItem>()
            // Collect Here is offered only when the GPS flag is set and true; a null value skips
            // it.
            itemViewModel.mainViewModel.gpsEnabled.value?.let {
                if (it) {
                    // Collection is allowed unless the map's collection settings turn it off
                    if (itemViewModel.mainViewModel.currentMap.mapSettings?.collectionSettings?.enabled ?: true) {
                        actions.add(CollectHereAction(itemViewModel.favoriteItem.graphic, itemViewModel.mainViewModel, context).toActionItem(context))
                    }
                }
            }
            // Assumes the favorite's location is already set; a null value throws here.
            actions.add(DirectionsActionWithNavigator(context, itemViewModel.favoriteItem.location.value!!, DirectionsOptionsHandler(this@FavoriteDetailsFragment)).toActionItem(context))
            actions.add(ToolbarAction(favoriteViewModel, itemViewModel.favoriteItem.graphic.geometry, context).toActionItem(context))
            actions.add(ToolbarAction(itemViewModel.favoriteItem, RemoveFavoriteHandler(this@FavoriteDetailsFragment), context).toActionItem(context))
            submitList(actions)
        }
        // The distance title is refreshed whenever the live location or the nearest-point flag
        // changes.
        favoriteViewModel.locationLive.observe(viewLifecycleOwner, object : Observer<Point> {
            override fun onChanged(newLocation: Point?) {
                refreshFavoriteTitle(context)
            }
        })
        favoriteViewModel.nearestPoint.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(newPoint: Boolean) {
                refreshFavoriteTitle(context)
            }
        })
        favoriteViewModel.pending.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(newBoolean: Boolean) {
                // While a request is pending the title is left as is; it is refreshed only once
                // pending turns false.
                if (!newBoolean) {
                    refreshFavoriteTitle(context)
                }
            }
        })
        // Tied to the view lifecycle, so this wait is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            itemViewModel.favoriteItem.selectedItemContinuation()
        }
        itemViewModel.busy.collectFlow(viewLifecycleOwner, CopyFavoriteCoordinatesHandler(this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the selected flag on the graphic once this view goes away.
        itemViewModel.favoriteItem.graphic.attributes["IsSelected"] = 0
        // A location set for nearest-point mode is cleared on leaving; otherwise the current
        // location is kept.
        if (favoriteViewModel.nearestPoint.value == true) {
            favoriteViewModel.locationLive.value = null
        }
    }

    fun refreshFavoriteTitle(context: Context) {
        itemViewModel.favoriteItem.label.value = favoriteViewModel.formatDistance(context, itemViewModel.favoriteItem.graphic.geometry)
    }

    /**
     * Every row uses the same layout, so the view type is always that layout id.
     */
    inner class ActionsAdapter : DataBindingListAdapter<ActionItem>(viewLifecycleOwner, 4) {
        override fun getItemViewType(position: Int): Int {
            return R.layout.app_integration_list_item
        }
    }

}
