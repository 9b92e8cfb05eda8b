package com.esri.fieldmaps.renleno

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.browse.SegueViewModelFactory
import com.esri.fieldmaps.MainViewModel
import com.esri.fieldmaps.R
import com.esri.utilities.bottomsheet.BottomSheetHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import bindings.LineTraceBinding as LineTraceFragmentBinding
import app.editing.CoroutineLauncher.observeEvent
import app.extensions.FragmentNavigationKt.findBottomSheetNavController as bottomSheetController
import kotlinx.coroutines.launch
import renleno.RenleNoSegue as RenleNoActivityViewModel
import renleno.RenleNoMenuProvider
import renleno.RenleNoViewModel
import app.popup.PopupContainerFragmentDirections
import app.util.MapUtils
import popupui.soldania.PopupDetailsViewModel

class RenleNoFragment : Fragment() {

    // get handles to the activity view model and the fragment view model
    private val activityViewModel: RenleNoActivityViewModel by activityViewModels()
    /**
     * The factory hands the activity-scoped view model to the fragment's view model, so both share
     * the trace state held by the activity.
     */
    private val renleNoViewModel: RenleNoViewModel by viewModels {
        SegueViewModelFactory(
            requireActivity().application,
            activityViewModel
        )
    }

    private var bottomSheetHelper: BottomSheetHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set the line trace menu provider as the mode of the main view model
        renleNoViewModel.mapViewModel.let { mapViewModel ->
            val mainViewModel = mapViewModel as? MainViewModel
            // only if it is not already set
            if (mainViewModel?.modeLiveData?.value !is RenleNoMenuProvider) {
                // Skipped when a RenleNoMenuProvider is already the mode, so recreating the
                // fragment does not swap in a new provider.
                mainViewModel?.modeLiveData?.value =
                    RenleNoMenuProvider(renleNoViewModel, mapViewModel)
            }
        }
        // create a bottom sheet helper
        val peekHeight = resources.getDimension(R.dimen.line_trace_peek_height).toInt()
        // Built in onCreate rather than onCreateView so the helper exists before the view is
        // inflated and before the event observers below use it.
        bottomSheetHelper = BottomSheetHelper(lifecycle, bottomSheetController(this), peekHeight, null, null, null, null, 0).apply { fitToContents = false }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate the fragment's layout XML
        val binding = LineTraceFragmentBinding.inflate(inflater)
        // Data binding follows the view lifecycle, so bindings stop updating once the view is
        // destroyed even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // collapse the bottom sheet if allowed
        bottomSheetHelper?.sheetController?.bottomSheetFragment?.collapseIfAllowed(false)
        // reset the map state when an error message appears
        observeEvent(
            renleNoViewModel.errorMessageSource,
            viewLifecycleOwner
        ) {
            // resetMapState suspends, so the reset runs in a coroutine tied to this fragment's
            // lifecycle scope.
            MapUtils.getLifecycleScope(this).launch {
                resetMapState()
            }
        }
        observeEvent(
            renleNoViewModel.shareMessageSource,
            viewLifecycleOwner
        ) {
            // The map state is reset first, which clears the line trace mode and passes a back
            // press to the sheet, before the results are handed over and shown.
            MapUtils.getLifecycleScope(this).launch {
                resetMapState()

                // share the results from this fragment with the other fragment
                val utilityViewModel: PopupDetailsViewModel by activityViewModels()
                // These fields are copied one by one onto the activity-scoped
                // PopupDetailsViewModel so the results fragment reached below reads the same
                // popup, results and units as this trace.
                utilityViewModel.popup = activityViewModel.popup
                utilityViewModel.operation = activityViewModel.operation
                utilityViewModel.mapController = activityViewModel.mapController
                utilityViewModel.resultsLiveData = activityViewModel.resultsLiveData
                utilityViewModel.unitsLiveData = activityViewModel.unitsLiveData
                utilityViewModel.layerSelector = activityViewModel.layerSelector
                utilityViewModel.repository = activityViewModel.repository

                // navigate to the utility network results fragment
                bottomSheetHelper?.sheetController?.navigateTo(
                    PopupContainerFragmentDirections.actionPopupContainerFragmentToSoldaNiaResultsFragment(),
                    false
                )

                // if device is not a tablet and the sheet is not half expanded, cycle the sheet state
                if (!resources.getBoolean(R.bool.isTablet) && bottomSheetHelper?.sheetController
                        ?.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    // On phones, a sheet that is not half expanded has its state cycled so the
                    // results become visible; tablets leave the sheet as it is.
                    bottomSheetHelper?.sheetController?.cycleSheetState()
                }
            }
        }

        // show the location target on the map view (the centre the tracer snaps to)
        renleNoViewModel.mapViewModel.locationTargetVisible.value = true

        return binding.root
    }

    /**
     * Hides the location target, removes the line trace mode from the main view model and passes a back
     * press to the bottom sheet.
     */
    private suspend fun resetMapState() {
        // hide the location target on the map view
        renleNoViewModel.mapViewModel.hideLocationTarget()
        // remove the line trace mode from the main view model
        ((renleNoViewModel.mapViewModel as? MainViewModel)?.modeLiveData)?.value =
            null
        // The true argument is passed through to the sheet controller's back handling; this call
        // runs last, after the mode has been cleared.
        bottomSheetHelper?.sheetController?.onBackPressed(true)
    }
}
