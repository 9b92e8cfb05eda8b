package com.esri.fieldmaps.droppedpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import app.browse.ViewModelFactory
import app.compass.CompassViewModel
import app.databinding2.TabsBinding
import app.extensions.FragmentNavigationKt
import app.ui.observers.ObserverDispatcher
import com.esri.fieldmaps.R
import com.esri.utilities.bottomsheet.BottomSheetHelper
import fieldmaps.droppedpin.DroppedPinSegue
import fieldmaps.droppedpin.DroppedPinViewModel
import resultlist.IdentifySegue

/**
 * The dropped pin's sheet (drop_pin_navigation's start): the header with the distance to the pin and the
 * button that zooms the map to it, the pin's details below, and the close button that hides the sheet.
 */
class DroppedPinFragment : Fragment() {
    @JvmField var bottomSheetHelper: BottomSheetHelper? = null
    /** The pin's graphic last handed to the sheet (ObserverCallback case 2 keeps at most one on the map). */
    @JvmField var droppedPinGraphic: com.esri.arcgisruntime.mapping.view.Graphic? = null

    private val droppedPinSegue: DroppedPinSegue by activityViewModels()
    private val identifySegue: IdentifySegue by activityViewModels()
    private val compassNavigationViewModel: CompassViewModel by activityViewModels()

    val viewModel: DroppedPinViewModel by viewModels {
        ViewModelFactory(requireActivity().application, droppedPinSegue, identifySegue)
    }

    /** The activity's pin hand-over (ObserverDispatcher case 3 sets its selected pin). */
    val activityViewModel: DroppedPinSegue
        get() = droppedPinSegue

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomSheetHelper = BottomSheetHelper(lifecycle, FragmentNavigationKt.findBottomSheetNavController(this), null, null, null, null, null, 252)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: TabsBinding = DataBindingUtil.inflate(inflater, R.layout.dropped_pin_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.primaryButton.setOnClickListener { bottomSheetHelper?.sheetController?.hideSheet() }
        // Each new compass navigation line rewrites the distance in the header; the header is drawn in the
        // compass colour while the compass leads to the pin.
        val context = requireContext()
        compassNavigationViewModel.result.observe(viewLifecycleOwner) {
            viewModel.distanceText.value = compassNavigationViewModel.formatDistance(context, compassNavigationViewModel.geometry.value)
        }
        compassNavigationViewModel.geometry.map { geometry -> geometry != null && geometry == viewModel.location }.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
        // The pin's details show in the tab container.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.tabFragmentContainerView, DroppedPinDetailsFragment()).commit()
        }
        return binding.root
    }

    companion object
}
