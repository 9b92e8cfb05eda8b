package com.esri.browse

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.browse.BrowseFragment
import app.browse.BrowseViewModel
import app.browse.GroupBrowseViewModel
import app.browse.GroupViewModelFactory
import app.browse.SelectedGroupViewModel

/**
 * The maps of one portal group, opened from the maps list, which puts the group in the
 * activity's [SelectedGroupViewModel].
 */
class GroupFragment : BrowseFragment<GroupBrowseViewModel>() {

    private val groupViewModel: SelectedGroupViewModel by activityViewModels()

    private val browseSegue: BrowseViewModel by activityViewModels()

    override val browseViewModel: GroupBrowseViewModel by viewModels {
        GroupViewModelFactory(requireActivity().application, requireNotNull(groupViewModel.groupLiveData.value), browseSegue)
    }
}
