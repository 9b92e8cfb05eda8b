package com.esri.fieldmaps

import android.os.Bundle
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.account.UserService
import app.databinding2.StartScreenBinding
import app.editing.CoroutineLauncher
import app.scanner.viewmodel.BarcodeResult
import app.scanner.viewmodel.BarcodeResultViewModel
import app.ui.observers.ObserverDispatcher
import app.ui.observeEvent
import app.ui.setEvent
import kotlinx.coroutines.launch

/**
 * The start (sign-in) screen, layout start_fragment. Its view model is shared with the activity,
 * so a sign-in in progress outlives the screen. The dialogs it shows are kept here so that a
 * second request does not open a second copy.
 */
class StartFragment : Fragment() {
    val viewModel: StartViewModel by activityViewModels()

    /** The "specify new enterprise URL" dialog while it is showing; cleared by OK and by Cancel. */
    @JvmField
    var dialog: AlertDialog? = null

    /** The sign-in error dialog while it is showing. */
    @JvmField
    var errorDialog: AlertDialog? = null

    /** Dismissed when loading ends. */
    @JvmField
    var loadingDialog: AlertDialog? = null

    /** The chosen search result; cleared when a new search starts. */
    @JvmField
    var selectedItem: Any? = null

    private var binding: StartScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<StartScreenBinding>(inflater, R.layout.start_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout's buttons, progress bars and texts are driven by the view model.
        binding.setViewModel(viewModel)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading dialog is dismissed only when loading turns false.
        viewModel.combinedState.observe(viewLifecycleOwner, CallbackObserver(this, 0))
        // A portal URL to correct (from a server URL error) opens the URL dialog prefilled.
        viewModel.urlLiveData.observeEvent(viewLifecycleOwner, FragmentObserverDispatcher(this, 1)::onChanged)
        // A failed sign-in is explained in a dialog (the first commit's ObserverDispatcher case 2).
        viewModel.signInFailure.observeEvent(viewLifecycleOwner, ObserverDispatcher(this, 2)::onChanged)
        // Prompts and alerts the view model posts: cellular download, location-profile errors, markup.
        viewModel.onYesNoPrompt.observeEvent(viewLifecycleOwner) { CoroutineLauncher.showYesNoPrompt(this, it) }
        viewModel.onAlert.observeEvent(viewLifecycleOwner) { CoroutineLauncher.showAlert(this, it) }
        // The layout's buttons send these events: the enterprise sign-in opens the URL dialog empty
        // (the hint shows), the close button cancels a download in progress.
        viewModel.mutableNavigateEvent.observeEvent(viewLifecycleOwner) { viewModel.urlLiveData.setEvent("") }
        viewModel.mutableCancelEvent.observeEvent(viewLifecycleOwner) { viewModel.viewModelScope.launch { viewModel.cancelDownload() } }
        // The scan button asks for the camera, then opens the code scanner (as does "rescan" after
        // an unreadable code); the scanned code comes back through the activity's result model.
        view.findViewById<View>(R.id.startScanButton)!!.setOnClickListener { StartFragmentLocationClickHandler(this).invoke(it) }
        viewModel.showBarcodeScannerEvent.observeEvent(viewLifecycleOwner) {
            val barcodeViewModelLazy = activityViewModels<BarcodeResultViewModel>()
            barcodeViewModelLazy.value.onResult = CodeScanResultHandler(barcodeViewModelLazy as ViewModelLazy<*>, this) as (BarcodeResult) -> Unit
            findNavController().navigate(R.id.barcodeScannerFragment)
        }
        // The camera refused for good closes the start screen (ShowBarcodeScannerJob).
        viewModel.mutableFinishEvent.observeEvent(viewLifecycleOwner) { requireActivity().finish() }
        // Once the user's configuration has finished (completeUserConfiguration clears
        // mutableIsLoading) with a signed-in user, the start screen hands on to the map list.
        viewModel.mutableIsLoading.observe(viewLifecycleOwner) { isLoading ->
            if (!isLoading && UserService.currentUser != null && findNavController().currentDestination?.id == R.id.startFragment) {
                findNavController().navigate(StartNavigationDirections.ActionStartToBrowse(null))
            }
        }
    }

    /** The public portal, the one the start screen's own buttons sign in to. */
    internal fun isDefaultPortal(url: String): Boolean {
        val host = Uri.parse(url).host?.lowercase() ?: return false
        return host == "www.arcgis.com" || host == "arcgis.com"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val CLASS_ID = 0
        const val DEFAULT_INDEX = 0
        const val GROUP_ID = 0
        const val REQUEST_CODE = 0
        const val defaultValue = 0

        /** "Rescan" after an unreadable code: opens the code scanner again. */
        @JvmStatic
        fun onPromptConfirmed(fragment: StartFragment) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch { ShowBarcodeScannerJob(viewModel).run() }
        }
    }
}
