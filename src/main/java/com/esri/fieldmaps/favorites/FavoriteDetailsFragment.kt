/*
 * Shows a bottom sheet listing the actions for one favorite. The sheet uses a fragment-scoped
 * details view model, built from favorite item state shared with the activity, and a compass view
 * model also shared with the activity. onCreate creates the sheet helper that onCreateView and the
 * secondary button later collapse. onCreateView binds the layout, starts the address lookup and
 * label formatting, builds the action list, and keeps the item's notes in step with the compass
 * distance through observers. onDestroyView clears the item's selected flag and, if the compass is
 * enabled, its nearest point.
 */
package com.esri.fieldmaps.favorites

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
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
import app.ui.observeEvent
import app.extensions.FragmentNavigationKt
import app.favorites.CopyFavoriteCoordinatesHandler
import app.favorites.DirectionsOptionsHandler
import app.favorites.FavoriteDetailsViewModel
import app.favorites.FavoriteItemState
import app.favorites.SelectFavoriteItemContinuation
import app.favorites.RemoveFavoriteHandler
import app.favorites.ToolbarAction
import app.ui.DataBindingListAdapter
import app.map.MeasureFormatter
import app.basemaps.SegueViewModelFactory
import com.esri.arcgisruntime.geometry.Point
import com.esri.fieldmaps.R
import com.esri.utilities.bottomsheet.BottomSheetHelper
import kotlinx.coroutines.launch

class FavoriteDetailsFragment : Fragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var bottomSheetHelper: BottomSheetHelper? = null
    /**
     * Evaluated when the fragment is constructed, so requireNotNull throws if there is no current
     * user at that moment.
     */
    val userProfile = requireNotNull(UserService.currentUser).userSettings
    val favoriteViewModel: CompassViewModel by activityViewModels()
    /**
     * The factory lambda runs only on first access, and it hands the activity-shared item state to
     * the view model.
     */
    val itemViewModel: FavoriteDetailsViewModel by viewModels {
        val favoriteItemState: FavoriteItemState by activityViewModels()
        SegueViewModelFactory(requireActivity().application, favoriteItemState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The peek height is the dimension resource in pixels, truncated to Int by toInt.
        bottomSheetHelper = BottomSheetHelper(
            lifecycle,
            FragmentNavigationKt.findBottomSheetNavController(this),
            resources.getDimension(R.dimen.favorites_details_fragment_peek_height).toInt(), null, null, null, null, 248
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<BaseListBinding>(
            inflater, R.layout.favorites_details_fragment,
            container,
            false
        ).apply {
            // Binding to the view lifecycle stops LiveData updates to the layout once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            setModel(itemViewModel)
            actionButton.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
            secondaryButton.setOnClickListener {
                bottomSheetHelper?.sheetController?.collapseSheet()
            }
        }
        val context = requireContext()
        bottomSheetHelper?.sheetController?.collapseSheet()
        // Runs in the view model's scope, so the address lookup continues across view recreation
        // until the view model is cleared.
        itemViewModel.viewModelScope.launch {
            itemViewModel.favoriteItem.updateAddress(itemViewModel.mapController.getLocator())
        }
        // The formatter lambda captures the context obtained above and describes the point in the
        // map's spatial reference.
        itemViewModel.favoriteItem.updateLabel { point ->
            MeasureFormatter.describeGeometry(point, itemViewModel.mapController.mapView?.spatialReference, userProfile, context)
        }
        binding.list.adapter = ActionsAdapter().apply {
            val actions = mutableListOf<ActionItem>()
            // A null or false GPS state adds no collect action.
            itemViewModel.mapController.gpsEnabled.value?.let {
                if (it) {
                    // Collection is allowed unless the map's collection settings turn it off
                    if (itemViewModel.mapController.collectionSettings.mapSettings?.collection?.isCollectHereEnabled ?: true) {
                        actions.add(CollectHereAction(itemViewModel.favoriteItem.graphic, itemViewModel.mapController, context).toAction(context))
                    }
                }
            }
            // The !! throws if the favorite's location has not been set yet.
            actions.add(DirectionsActionWithNavigator(context, itemViewModel.favoriteItem.location.value!!, (DirectionsOptionsHandler(this@FavoriteDetailsFragment) as (List<ActionItem>) -> Unit)).toAction(context))
            actions.add(ToolbarAction(favoriteViewModel, itemViewModel.favoriteItem.graphic.geometry, context).toAction(context))
            actions.add(ToolbarAction(itemViewModel.favoriteItem, RemoveFavoriteHandler(this@FavoriteDetailsFragment), context).toAction(context))
            // Resulting order: the optional collect action, then directions, the compass toolbar
            // action, and removal.
            submitList(actions)
        }
        favoriteViewModel.nearestPoint.observe(viewLifecycleOwner, object : Observer<Point?> {
            override fun onChanged(newLocation: Point?) {
                refreshFavoriteTitle(context)
            }
        })
        // Refreshes the distance text on every enabled change.
        favoriteViewModel.enabled.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(newPoint: Boolean) {
                refreshFavoriteTitle(context)
            }
        })
        // Refreshes only when the compass becomes disabled.
        favoriteViewModel.enabled.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(newBoolean: Boolean) {
                if (!newBoolean) {
                    refreshFavoriteTitle(context)
                }
            }
        })
        // Uses the view lifecycle scope, so the selection work is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            SelectFavoriteItemContinuation(this@FavoriteDetailsFragment)()
        }
        // Each copy request event is handled once by a new handler bound to this fragment.
        itemViewModel.copyDataRequestData.observeEvent(viewLifecycleOwner) { CopyFavoriteCoordinatesHandler(this).invoke(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting the attribute to 0 clears the graphic's selected flag when the details view goes
        // away.
        itemViewModel.favoriteItem.graphic.attributes["IsSelected"] = 0
        // Comparing with true treats a null enabled value as disabled.
        if (favoriteViewModel.enabled.value == true) {
            favoriteViewModel.nearestPoint.value = null
        }
    }

    fun refreshFavoriteTitle(context: Context) {
        // Writes the compass-formatted distance to the item's geometry into the notes field.
        itemViewModel.favoriteItem.notes.value = favoriteViewModel.formatDistance(context, itemViewModel.favoriteItem.graphic.geometry)
    }

    /**
     * Being an inner class lets the adapter use the fragment's view lifecycle owner; every row
     * shares one layout, so the layout id serves as the view type.
     */
    inner class ActionsAdapter : DataBindingListAdapter<ActionItem>(viewLifecycleOwner, 4) {
        override fun getItemViewType(position: Int): Int {
            return R.layout.app_integration_list_item
        }
    }

}
