package com.esri.fieldmaps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.databinding2.StartScreenBinding
import app.editing.CoroutineLauncher
import app.ui.observeEvent
import app.ui.observers.ObserverDispatcher
import kotlinx.coroutines.launch

/**
 * The start (sign-in) screen, layout start_fragment. Its view model is shared with the activity,
 * so a sign-in in progress outlives the screen. The dialogs it shows are kept here so that a
 * second request does not open a second copy.
 */
class StartFragment : Fragment() {
    val viewModel: StartViewModel by activityViewModels()

    /** The dialog opened for a view model dialog request; cleared when it is cancelled. */
    @JvmField
    var activeDialog: AlertDialog? = null

    /** The "specify new enterprise URL" dialog while it is showing. */
    @JvmField
    var dialog: AlertDialog? = null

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
        viewModel.combinedState.observe(viewLifecycleOwner, CallbackObserver(this, 0))
        // A portal URL to correct (from a server URL error) opens the URL dialog prefilled.
        viewModel.urlLiveData.observe(viewLifecycleOwner, FragmentObserverDispatcher(this, 1))
        // A failed sign-in is explained in a dialog (ObserverDispatcher case 2).
        viewModel.signInFailure.observe(viewLifecycleOwner, ObserverDispatcher(this, 2))
        // Prompts and alerts the view model posts: cellular download, location-profile errors, markup.
        viewModel.onYesNoPrompt.observeEvent(viewLifecycleOwner) { CoroutineLauncher.showYesNoPrompt(this, it) }
        viewModel.onAlert.observeEvent(viewLifecycleOwner) { CoroutineLauncher.showAlert(this, it) }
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
