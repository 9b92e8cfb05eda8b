package com.esri.browse

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.browse.BrowseFragment
import app.browse.BrowseViewModel
import app.browse.MapListFragmentArgs
import app.browse.MapListViewModel
import app.browse.MapListViewModelFactory

/**
 * The maps list, the browse flow's first screen: the current map, the maps on the device, the
 * user's maps, favorites, groups and search results. A link can name a map to open
 * ([MapListFragmentArgs.openItemId]).
 */
class MapListFragment : BrowseFragment<MapListViewModel>() {

    private val args: MapListFragmentArgs by navArgs()

    private val browseSegue: BrowseViewModel by activityViewModels()

    override val browseViewModel: MapListViewModel by activityViewModels {
        MapListViewModelFactory(requireActivity().application, browseSegue, args.openItemId)
    }
}
