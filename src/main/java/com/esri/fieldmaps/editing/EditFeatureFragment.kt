package com.esri.fieldmaps.editing

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.VibrationEffect
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.esri.arcgisruntime.data.ArcGISFeature
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CollectEvent
import app.camera3.PhotoPreviewViewModel
import app.collection.CollectionSettingsViewModel
import app.databinding2.BaseLocationBinding
import app.databinding2.MapPanelBindingImpl
import app.editing.AttachmentPickerCallback
import app.editing.RecordAudioViewModel
import app.editing.DestinationChangedListener
import app.editing.EditFeatureFragmentDirections
import app.editing.EditFeatureSheetController
import app.editing.EditFeatureViewModel
import app.editing.AppViewModelFactory
import app.editing.EditFeatureStateHolder
import app.editing.VelmeZaAdapter
import app.editing.FeatureSheetFragment
import app.editing.HighlightAnimatorListener
import app.editing.CoroutineLauncher.showPopupMenu
import app.editing.isLandscape
import app.editing.CoroutineLauncher.observeEvent
import app.extensions.findRootView
import app.editing.CoroutineLauncher.showSingleLineInputPrompt
import app.editing.removeAttachment
import app.editing.attachAudioFile
import app.extensions.findDescendant
import app.velmeza.AttributeListItem
import app.velmeza.VelmeZaGroupListItem
import app.velmeza.TextBoxListItem
import app.actions.ActionItem
import app.picker.SingleLineInputPromptInfo
import app.ui.PopupMenuDefinition
import app.quicklook.QuickLookActionsViewModel
import app.quicklook.QuickLookItemReplacer
import app.selection.SelectionPopupFragment
import app.selection.SelectionPopupViewModel
import app.ui.bringIntoView
import app.view.hideKeyboard
import app.extensions.vibrator
import app.ui.SelectionPopup
import app.ui.SelectableItem
import app.widget.createEditSnackbar
import app.widget.createFileSnackbar
import app.widget.createSaveErrorSnackbar
import com.esri.fieldmaps.R
import com.esri.utilities.attachments.QuickLookItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import popup.attachments.AttachmentItem
import java.io.File
import java.util.UUID

/**
 * Edit Feature Fragment Screen
 */
class EditFeatureFragment : FeatureSheetFragment<EditFeatureViewModel>(), QuickLookActionsViewModel.Listener {
  companion object {
    const val DEFAULT_INDEX = 0
  }

  @JvmField var popupMenu: PopupMenu? = null
  private lateinit var attributesRecyclerView: RecyclerView
  @JvmField var photoFileName: String? = null
  private var feedbackSuppressedOnPause = false
  private lateinit var takePhotoActivityLauncher: ActivityResultLauncher<Intent>
  private lateinit var takeVideoActivityLauncher: ActivityResultLauncher<Intent>
  private lateinit var pickFromPhotoGalleryActivityLauncher: ActivityResultLauncher<Intent>
  internal lateinit var pickFileActivityLauncher: ActivityResultLauncher<Intent>

  private val editFeatureViewModel: EditFeatureViewModel by viewModels {
    val editorViewModel: EditFeatureStateHolder by activityViewModels()
    AppViewModelFactory(editorViewModel, requireActivity().application)
  }

  override fun getViewModel(): EditFeatureViewModel = editFeatureViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    // peekHeight is set before super.onCreate so the base sheet has it when it sets itself up.
    setupBottomSheet(resources.getDimension(R.dimen.edit_feature_peek_height).toInt())

    // The title is only set on a first creation; after a restore the existing title is kept, and
    // an EditFeatureTitle that is already shown is not replaced.
    if (savedInstanceState == null) {
      val mainViewModel = viewModel.mainViewModel
      if (mainViewModel.modeLiveData.value !is EditFeatureSheetController) {
        mainViewModel.modeLiveData.value = EditFeatureSheetController(viewModel)
      }
    }

    takePhotoActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
      val fileName = photoFileName
      // A cancelled capture or a missing file name attaches nothing; the system camera wrote
      // straight into the file, so the result intent carries no data to read.
      if (result.resultCode == Activity.RESULT_OK && fileName != null) {
        // The path must match the one built when the capture started: the same applicationContext
        // filesDir and the same UUID name.
        val file = File(requireContext().applicationContext.filesDir, fileName)
        createPhotoGalleryAttachment(Uri.fromFile(file), "image/jpeg")
      }
    }

    takeVideoActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
      if (result.resultCode == Activity.RESULT_OK) {
        result.data?.data?.let { uri -> viewModel.attachmentController?.attachFile(uri) }
      }
    }

    pickFromPhotoGalleryActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
      val data = result.data
      if (result.resultCode == Activity.RESULT_OK && data != null) {
        val clipData = data.clipData
        if (clipData != null) {
          // With EXTRA_ALLOW_MULTIPLE the picker returns several picks in clipData and may leave
          // data empty, so clipData is checked first and data is only the single-pick fallback.
          for (index in 0 until clipData.itemCount) {
            val uri = clipData.getItemAt(index).uri
            // The MIME type comes from the content resolver and may be null; a null or non-image
            // type sends the uri to attachFile instead of the photo path.
            createPhotoGalleryAttachment(uri, requireContext().contentResolver.getType(uri))
          }
        } else {
          data.data?.let { uri ->
            createPhotoGalleryAttachment(uri, requireContext().contentResolver.getType(uri))
          }
        }
      }
    }

    pickFileActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AttachmentPickerCallback(this)
    )

    // The result launchers are registered before super.onCreate, since registerForActivityResult
    // has to run before the fragment is created.
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = DataBindingUtil.inflate<BaseLocationBinding>(inflater, R.layout.edit_feature_fragment, container, false)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setViewModel(viewModel)
    attributesRecyclerView = binding.mDeviceRecycler
    bottomSheetHelper?.recyclerView = attributesRecyclerView

    // Add the viewpoint changed listener to the geo view
    viewModel.mainViewModel.mapView?.addViewpointChangedListener(viewModel.viewpointChangedListener)

    // Create the popup menu the first time its content is received
    observeEvent(viewModel.navigationEvents, viewLifecycleOwner) { listItems: PopupMenuDefinition ->
      if (popupMenu == null) {
        // The menu is built only once per view; onStop dismisses it and sets it to null, so the
        // next event after a stop builds a new one.
        popupMenu = showPopupMenu(this, listItems).apply {
          setOnDismissListener(AttachmentPickerCallback(this@EditFeatureFragment))
        }
      }
    }

    // Observe the floor picker event and display floor picker popup
    observeEvent(viewModel.dialogLiveData, viewLifecycleOwner) { pair: Pair<View?, List<SelectableItem>> ->
      val anchorView = pair.first
      val floors = pair.second

      // Create popup with selectable list
      SelectionPopup(floors, true, requireContext()).apply {
        this.anchorView = anchorView
        width = resources.getDimension(R.dimen.floor_picker_popup_width).toInt()
        verticalOffset = resources.getDimension(R.dimen.floor_picker_popup_offset).toInt()
        // Five or more floors get a capped height; a shorter list keeps the popup's default
        // height.
        if (floors.size >= 5) {
          height = resources.getDimension(R.dimen.floor_picker_popup_max_height).toInt()
        }
        setOnDismissListener { }
        // show() runs before setSelection so the selection is applied to a popup that is already
        // on screen.
        show()

        // Select the floor that is currently selected, or none
        val selectedPosition = items.indexOfFirst { (it as? SelectableItem)?.selected?.value == true }
        setSelection(selectedPosition)
      }
    }

    // Observe snackbar messages
    observeEvent(viewModel.toastEvents, viewLifecycleOwner, ::showSnackbar)

    // Observe vibrate events
    observeEvent(viewModel.vibrateEvent, viewLifecycleOwner) {
      // Vibrate for 100 milliseconds using API level 26+
      val effect = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
      context?.vibrator?.run { if (hasVibrator()) vibrate(effect) }
    }

    // Observe requests to hide the keyboard and clear the focus
    observeEvent(viewModel.mainViewModel.hideKeyboardEvent, viewLifecycleOwner) {
      // Hide the keyboard
      attributesRecyclerView.hideKeyboard()
      // Clear any item's focus
      requireActivity().currentFocus?.clearFocus()
    }

    // Create a new adapter
    val formItemsAdapter = VelmeZaAdapter(viewLifecycleOwner)

    // Set the adapter to the recycler view
    attributesRecyclerView.adapter = formItemsAdapter

    // Submit the form items to the adapter
    viewModel.formItemsLiveData.observe(viewLifecycleOwner) { formItemsAdapter.submitList(it) }

    // Navigate to the collection settings screen
    observeEvent(viewModel.closeEvents, viewLifecycleOwner) {
      // Collection pauses (busy) before the navigation, while the collection settings show; the
      // DestinationChangedListener below clears it when they close.
      viewModel.isBusy.value = true

      // Pass the selected symbol to the collection settings
      val collectionSettingsViewModel: CollectionSettingsViewModel by activityViewModels()
      collectionSettingsViewModel.selectedSymbol = viewModel.selectedSymbol
      // The map's own collection settings, which CollectionSettingsFragment's factory takes
      val settingsViewModel: app.profile.MapSettingsViewModel by activityViewModels()
      settingsViewModel.settings = viewModel.mainViewModel.collectionSettings

      bottomSheetHelper?.sheetController?.let { controller ->
        controller.navigateTo(
            EditFeatureFragmentDirections.editFeatureFragmentToCollectionSettingsFragmentAction(),
            true
        )
        // Each dismiss event builds a new listener, so the contains check only prevents a
        // duplicate when DestinationChangedListener instances compare as equal.
        val listener = DestinationChangedListener(controller, this)
        if (!controller.bottomSheetFragment.slideListeners.contains(listener)) {
          controller.bottomSheetFragment.slideListeners.add(listener)
        }
      }
    }

    // An observer for when the user clicks the dismiss button
    observeEvent(viewModel.closeRequestEvents, viewLifecycleOwner) {
      // In landscape an expanded sheet navigates back; in portrait it is only hidden (the map screen's
      // hidden hook then ends the edit). Any other sheet state always navigates back.
      if (bottomSheetHelper?.sheetController?.getState() == BottomSheetBehavior.STATE_EXPANDED) {
        if (!resources.isLandscape) {
          bottomSheetHelper?.sheetController?.hideSheet()
        } else {
          viewModel.mainViewModel.modeLiveData.value?.onNavigationClick()
        }
      } else {
        viewModel.mainViewModel.modeLiveData.value?.onNavigationClick()
      }
    }

    // Show the quick look screen for the given items
    observeEvent(viewModel.quickLookEvents, viewLifecycleOwner) { quickLookItems: List<QuickLookItem> ->
      val quickLookActionsViewModel: QuickLookActionsViewModel by activityViewModels()
      // The fragment registers itself as the quick look listener, so onRename and onRemove below
      // receive the actions taken on that screen.
      quickLookActionsViewModel.listener = this
      bottomSheetHelper?.sheetController?.navigateTo(
          EditFeatureFragmentDirections.editFeatureToQuickLookAction(quickLookItems.toTypedArray()),
          true
      )
    }

    // An observer for when the user clicks the camera attribute chip
    observeEvent(viewModel.photoEvent, viewLifecycleOwner) {
      context?.let {
        // Each capture gets a new random file name in filesDir, so earlier photos are never
        // overwritten.
        val fileName = UUID.randomUUID().toString()
        photoFileName = fileName
        val file = File(it.applicationContext.filesDir, fileName)

        // Update the image uri
        val photoPreviewViewModel: PhotoPreviewViewModel by activityViewModels()
        // The in-app camera and the system camera write to the same file; only the way it is
        // handed over differs.
        photoPreviewViewModel.imageUri = Uri.fromFile(file)
        photoPreviewViewModel.locationProvider = CurrentLocationProvider(this)
        photoPreviewViewModel.retryAction = PendingFileLoader(this)

        if (viewModel.settingsRepository.isInAppCameraEnabled.value == true) {
          // Navigate to the in-app camera screen
          bottomSheetHelper?.sheetController?.navigateTo(
              EditFeatureFragmentDirections.actionEditFeatureFragmentToCameraFragment(),
              true
          )
        } else {
          // Get the photo file's uri
          val photoUri = FileProvider.getUriForFile(
              requireActivity(),
              resources.getString(R.string.file_provider),
              file
          )

          // Ask the system camera to write the picture to the photo file
          val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // "output" is the key MediaStore.EXTRA_OUTPUT stands for.
            putExtra("output", photoUri)
          }

          // launch throws when no activity can handle the intent, for example on a device with no
          // camera app; that is dropped and nothing is attached.
          try {
            takePhotoActivityLauncher.launch(takePictureIntent)
          } catch (e: Exception) {
            // Do nothing
          }
        }
      }
    }

    // An observer for when the user clicks the video attribute chip
    observeEvent(viewModel.videoEvent, viewLifecycleOwner) {
      val launcher = takeVideoActivityLauncher
      val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
      try {
        launcher.launch(intent)
      } catch (e: Exception) {
        // Do nothing
      }
    }

    // An observer for when the user clicks the gallery attribute chip
    observeEvent(viewModel.galleryEvent, viewLifecycleOwner) {
      val launcher = pickFromPhotoGalleryActivityLauncher
      val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        // The type is narrowed to images, then EXTRA_MIME_TYPES adds video, so the picker offers
        // both.
        setDataAndType(null, "image/*")
        putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                "image/*",
                "video/*"
            )
        )
        // Multiple picks come back in clipData, which the gallery result handler above walks.
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
      }
      try {
        launcher.launch(intent)
      } catch (e: Exception) {
        // Do nothing
      }
    }

    // An observer for when the user clicks the file attribute chip
    observeEvent(viewModel.attachErrorEvents, viewLifecycleOwner) {
      // android.R.id.content is the activity's content root, used as the snackbar's parent view.
      activity?.findViewById<View?>(android.R.id.content)?.let {
        createFileSnackbar(it).apply {
          view.findViewById<TextView>(R.id.snackbar_text)?.apply {
            maxLines = 3
          }
        }.show()
      }
    }

    // Show the selection popup for the received actions
    observeEvent(viewModel.actionItemEvents, viewLifecycleOwner) { values: List<ActionItem> ->
      if (values.isNotEmpty()) {
        activity?.let { activity ->
          val selectionPopupViewModel: SelectionPopupViewModel by activityViewModels()
          selectionPopupViewModel.title = getString(R.string.attach)
          selectionPopupViewModel.items = values
          // Show the popup picker dialog
          SelectionPopupFragment().show(activity.supportFragmentManager, "recentURI")
        }
      }
    }

    observeEvent(viewModel.fileEvent, viewLifecycleOwner) {
      val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "*/*"
        putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain", "text/csv"))
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
      }
      try {
        pickFileActivityLauncher.launch(intent)
      } catch (e: Exception) {
        // Do nothing
      }
    }
    observeEvent(viewModel.toolbarEvent, viewLifecycleOwner) {
      bottomSheetHelper?.sheetController?.navigateTo(EditFeatureFragmentDirections.editFeatureFragmentToRecordAudioFragmentAction(), true)
    }

    observeEvent(viewModel.editErrorEvents, viewLifecycleOwner) {
      activity?.findRootView()?.let {
        createEditSnackbar(it).apply {
          view.findViewById<TextView>(R.id.snackbar_text)?.apply {
            maxLines = 3
          }
        }.show()
      }
    }

    // Collapse the bottom sheet and show the given field
    observeEvent(viewModel.openField, viewLifecycleOwner) { it: String ->
      // Collapse the bottom sheet
      bottomSheetHelper?.sheetController?.collapseSheet()
      // Show the field
      showNamedFeature(it, true)
    }

    // Attach newly recorded audio files
    val audioRecorderViewModel: RecordAudioViewModel by activityViewModels()
    observeEvent(audioRecorderViewModel.result, viewLifecycleOwner) { filePath: String ->
      if (filePath.isNotEmpty()) {
        // Will add the newly recorded audio file to the attachment manager
        viewModel.attachmentController?.attachAudioFile(filePath)
      }
    }

    observeEvent(viewModel.saveErrorEvents, viewLifecycleOwner) {
      activity?.findRootView()?.let {
        createSaveErrorSnackbar(it).apply {
          view.findViewById<TextView>(R.id.snackbar_text)?.apply {
            maxLines = 3
          }
        }.show()
      }
    }

    // Observer for a message event to display a snackbar
    observeEvent(viewModel.messageEvents, viewLifecycleOwner) { it: String ->
      activity?.findRootView()?.let { view ->
        Snackbar.make(view, it, Snackbar.LENGTH_SHORT).show()
      }
    }

    // Observer for a prompt event to display a single line input prompt
    observeEvent(viewModel.textPromptLiveData, viewLifecycleOwner) { it: SingleLineInputPromptInfo ->
      showSingleLineInputPrompt(this, it)
    }

    // Scroll the nested list of the first item back to its start
    observeEvent(viewModel.resetEvents, viewLifecycleOwner) {
      // Get the item's view at position zero
      val canBeCategorized = attributesRecyclerView.layoutManager?.findViewByPosition(
          DEFAULT_INDEX
      )

      ((canBeCategorized as? ViewGroup)?.findDescendant { it is RecyclerView } as? RecyclerView)
          ?.scrollToPosition(DEFAULT_INDEX)
    }

    observeEvent(viewModel.navigateEvent, viewLifecycleOwner) {
      // navigate and showDetails suspend, so they run in the view lifecycle scope and are
      // cancelled when the view is destroyed.
      viewLifecycleOwner.lifecycleScope.launch { viewModel.navigate() }
    }

    observeEvent(viewModel.showDetailsEvent, viewLifecycleOwner) { it: ArcGISFeature ->
      viewLifecycleOwner.lifecycleScope.launch { viewModel.showDetails(it) }
    }

    // Flash the text inputs of the given attributes
    observeEvent(viewModel.attributeEvents, viewLifecycleOwner) { listItems: List<AttributeListItem> ->

      // Create a list of the attributes' field names
      val attributesArrayList = listItems.map {
        it.controller.fieldName()
      }

      // Create an arrayList to save the item views of the attributes
      val nestedScrollViews = arrayListOf<View>()

      (attributesRecyclerView.adapter as? VelmeZaAdapter)
          ?.currentList
          ?.forEachIndexed { index, listItem ->
            when (listItem) {
              is TextBoxListItem -> {
                // Only rows the layout manager has laid out give a view; rows off screen are
                // skipped and are not flashed.
                if (attributesArrayList.contains(listItem.controller.fieldName())) {
                  attributesRecyclerView.layoutManager?.findViewByPosition(
                      index
                  )?.let { nestedScrollViews.add(it) }
                }
              }
              is VelmeZaGroupListItem -> {
                // Fields inside a group sit in the group's nested RecyclerView and are looked up
                // there by their nested index.
                listItem.visibleItemList.value?.forEachIndexed { nestedIndex, inputItem ->
                  if (inputItem is AttributeListItem && attributesArrayList.contains(inputItem.controller.fieldName())) {
                    ((attributesRecyclerView.layoutManager?.findViewByPosition(index) as? ViewGroup)
                        ?.findDescendant { it is RecyclerView } as? RecyclerView)
                        ?.layoutManager
                        ?.findViewByPosition(nestedIndex)
                        ?.let { nestedScrollViews.add(it) }
                  }
                }
              }
            }
          }
      // Create a list of edit text views
      val editTextViews = ArrayList<TextInputEditText>()

      // Add all of the edit text from the views above
      nestedScrollViews.forEach { view ->
        ((view as? ViewGroup)?.findDescendant { it is TextInputEditText } as? TextInputEditText)
            ?.let { editTextViews.add(it) }
      }

      // Highlight the edit text inputs
      context?.let { ctx ->
        val color = Color.valueOf(
            ResourcesCompat.getColor(ctx.resources, R.color.background_flash, null)
        )
        // The alpha rises from 0 to 1, holds, then falls back to 0 over 1000 ms, so each step is
        // about 333 ms.
        ValueAnimator.ofFloat(0f, 1f, 1f, 0f).setDuration(1000).apply {
          addUpdateListener(
              HighlightAnimatorListener(
                  color,
                  this@EditFeatureFragment,
                  editTextViews
              )
          )
          start()
        }
      }
    }

    // Primary button click listener
    binding.mPrimaryButton.setOnClickListener {
      (binding as? MapPanelBindingImpl)?.mCallback2?.onClick(it.rootView)
    }

    attributesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Hide the keyboard when the user starts dragging the list while an item is focused
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING &&
            viewModel.focusedItem.value != null
        ) {
          // Hide the keyboard
          recyclerView.hideKeyboard()
          // Clear any item's focus
          requireActivity().currentFocus?.clearFocus()
        }
      }
    })

    observeViewModel()
    return binding.root
  }

  override fun onDestroyView() {
    // Remove view point changed listener
    viewModel.mainViewModel.mapView?.run {
      removeViewpointChangedListener(viewModel.viewpointChangedListener)
    }

    super.onDestroyView()
  }

  override fun onPause() {
    // A stream or average that keeps running in the background sets the busy flag, and onResume
    // clears it again.
    if (viewModel.isGpsEnabled.value == true) {
      // Set edit feature busy flag
      viewModel.isPointFeedbackSuppressed.value = true
      feedbackSuppressedOnPause = true
      CollectEvent.StreamingInBackground.track()
    }
    if (viewModel.isAveraging.value == true) {
      viewModel.isPointFeedbackSuppressed.value = true
      feedbackSuppressedOnPause = true
      CollectEvent.AveragingInBackground.track()
    }

    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    if (viewModel.isGpsEnabled.value == true || feedbackSuppressedOnPause) {
      // Clear edit feature busy flag
      viewModel.isPointFeedbackSuppressed.value = false
    }
    feedbackSuppressedOnPause = false

    if (viewModel.isAveraging.value == true) {
      viewModel.isPointFeedbackSuppressed.value = false
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Only the pending photo name is saved, and super is not called, so the base class stores
    // nothing here.
    photoFileName?.let { outState.putString("photo_file_name", it) }
  }

  override fun onStop() {
    // The menu is dropped on stop, so it is not kept past this point and is rebuilt on the next
    // form items event.
    popupMenu?.dismiss()
    popupMenu = null
    super.onStop()
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    // Update photo file name from saved instance state
    savedInstanceState?.let {
      // An absent key keeps the value already held; a stored key replaces it.
      if (it.containsKey("photo_file_name")) {
        photoFileName = it.getString("photo_file_name")
      }
    }

    super.onViewStateRestored(savedInstanceState)
  }

  private fun showSnackbar(message: String) {
    activity?.findRootView()?.let {
      Snackbar.make(it, message, Snackbar.LENGTH_LONG).apply {
        view.findViewById<TextView>(R.id.snackbar_text)?.apply {
          maxLines = 3
        }
      }.show()
    }
  }

  override fun onRename(item: QuickLookItem, companion: QuickLookItemReplacer) {
    findAttachment(item)?.let { attachmentItem ->
      viewModel.showRenameAttachmentPrompt(attachmentItem) { companion.invoke(it) }
    }
  }

  override fun onSave(item: QuickLookItem) {
  }

  override fun onShare(item: QuickLookItem) {
  }

  override fun onRemove(
      item: QuickLookItem,
      layout: CoordinatorLayout
  ) {
    findAttachment(item)?.let { attachmentItem ->
      // Removes the attachment from the attachment manager
      viewModel.attachmentController?.let { lifecycleScope.launch { it.removeAttachment(attachmentItem) } }
    }
  }

  override fun showNoteEditor() {
    // Navigate to the barcode scanner screen
    bottomSheetHelper?.sheetController?.navigateTo(
        EditFeatureFragmentDirections.editFeatureFragmentToBarcodeScannerAction(),
        true
    )
  }

  override fun showAttachmentEditor() {
    // Navigate to the date picker fragment
    bottomSheetHelper?.sheetController?.navigateTo(
        EditFeatureFragmentDirections.editFeatureFragmentToDatePickerFragmentAction(),
        true
    )
  }

  override fun showRelationshipEditor() {
    // Navigate to the popup value picker screen
    bottomSheetHelper?.sheetController?.navigateTo(
        EditFeatureFragmentDirections.editFeatureToPopupValuePickerAction(),
        true
    )
  }

  /**
   * A null field or a missing adapter does nothing. Only the first match is scrolled to and
   * focused, and then the method returns.
   */
  override fun showNamedFeature(field: String?, focus: Boolean) {
    // Ensure that there is a field name to find the attribute
    if (field == null) return
    val adapter = attributesRecyclerView.adapter as? VelmeZaAdapter ?: return
    // Find the attribute given the name of the field
    adapter.currentList
        .forEachIndexed { index, listItem ->
          when (listItem) {
            is TextBoxListItem -> {
              if (listItem.controller.fieldName() == field) {
                attributesRecyclerView.layoutManager?.scrollToPosition(index)
                // findViewByPosition is called just after scrollToPosition and can return null
                // until layout has run, so focus may be skipped for rows that were off screen.
                attributesRecyclerView.layoutManager?.findViewByPosition(index)?.let { view ->
                  view.bringIntoView()
                  if (focus) {
                    requestFocusOnFirstInput(view)
                  }
                }
                return
              }
            }
            is VelmeZaGroupListItem -> {
              val nestedIndex = listItem.visibleItemList.value?.indexOfFirst {
                it is AttributeListItem && it.controller.fieldName() == field
              }
              // A null list of items or no match (-1) moves on to the next group.
              if (nestedIndex != null && nestedIndex != -1) {
                attributesRecyclerView.layoutManager?.scrollToPosition(index)
                ((attributesRecyclerView.layoutManager?.findViewByPosition(index) as? ViewGroup)
                    ?.findDescendant { it is RecyclerView } as? RecyclerView)
                    ?.layoutManager
                    ?.findViewByPosition(nestedIndex)
                    ?.let { view ->
                      view.bringIntoView()
                      if (focus) {
                        requestFocusOnFirstInput(view)
                      }
                    }
                return
              }
            }
            else -> return@forEachIndexed
          }
        }
  }

  private fun requestFocusOnFirstInput(view: View) {
    // Select the view to request the focus on
    val focusTarget = if (view is TextInputEditText) {
      view
    } else {
      (view as? ViewGroup)?.findDescendant { it is TextInputEditText } ?: return
    }

    // Set focus on input
    focusTarget.requestFocus()
  }

  /** Function that will update a feature with the given file uri based on the mime type */
  fun createPhotoGalleryAttachment(uri: Uri, mimeType: String?) {
    // Only image types go through attachPhotoUri, in a coroutine; video and unknown types are
    // attached as plain files.
    if (mimeType != null && mimeType.startsWith("image")) {
      // The try only covers starting the coroutine; an exception thrown inside attachPhotoUri is
      // not caught here.
      try {
        lifecycleScope
            .launch {
              viewModel.attachmentController?.attachPhoto(uri)
            }
      } catch (e: Exception) {
        // Do nothing
      }
    } else {
      viewModel.attachmentController?.attachFile(uri)
    }
  }

  /** Function to find the attachment given by the quick look item */
  private fun findAttachment(item: QuickLookItem): AttachmentItem? {
    // Ensure that there is an attachment manager
    val attachmentManager = viewModel.attachmentController ?: return null

    // Find and return the clicked on attachment
    return attachmentManager.attachmentItems.value?.find {
      // Attachments are matched by file path, so the first item with the same path is the one
      // returned.
      it.attachment.filePath == item.filePath
    }
  }
}
