package com.esri.mapping

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.arcgisruntime.mapping.view.MapView
import com.esri.fieldmaps.R
import com.esri.mapping.tools.compass.MapViewCompassButton
import com.esri.utilities.bottomsheet.BottomSheetFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

import app.actions.ActionItem
import app.ui.observeEvent
import app.editing.CoroutineLauncher.showYesNoPrompt
import app.location2.GnssServices
import app.map.AutoPanModeListener
import app.map.MapViewModel
import app.map.PromptOutsideExtentCoroutine
import app.picker.DialogButton
import app.picker.YesNoPromptInfo
import selection.SelectionHolder
import app.ui.PopupMenuViewModel
import app.ui.PermissionHelper
import app.extensions.getAppName

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base fragment for a map screen: it owns the MapView's lifecycle, turns view-model events into
 * prompts and zooms, and wires an activity-scoped popup-menu model to the bottom sheet and the
 * bottom actions bar. Subclasses supply the view model and react to sheet state changes and
 * dismissal. The lateinit views and bottomSheetNavController must be assigned before
 * onViewCreated's zoom events, observeViewModels or setActionsVisible use them.
 */
abstract class MapFragment<T : MapViewModel> : Fragment() {

  /**
   * Dropped in onDestroyView so it is not held past the view.
   */
  @JvmField var actionBarHelper: AlertDialog? = null
  /**
   * Dismissed in onStop, so a menu left open is closed when the fragment stops.
   */
  var appBarHelper: PopupMenu? = null
  lateinit var mainToolbar: Toolbar
  lateinit var actionsBottomNavigationView: BottomNavigationView
  var compassButton: MapViewCompassButton? = null
  lateinit var mapView: MapView
  lateinit var bottomSheetNavController: BottomSheetFragment.SheetController
  /**
   * The running show/hide animation of the actions bar, kept so a new call can cancel it.
   */
  private var actionsAnimator: ViewPropertyAnimator? = null
  /**
   * Target visibility of the animation in flight, VISIBLE or GONE; null when no animation is
   * pending.
   */
  private var actionsVisibility: Int? = null
  abstract val viewModel: T

  /**
   * Lazy, so the listener is built on first use with this fragment as its target.
   */
  val autoPanModeChangedListener: LocationDisplay.AutoPanModeChangedListener by lazy { AutoPanModeListener(this) }

  /**
   * The view model's hooks into the map are cut before the map is disposed, so it keeps no
   * reference to the disposed MapView.
   */
  override fun onDestroyView() {
    actionBarHelper = null
    viewModel.touchListener = null
    viewModel.mapView = null
    mapView.graphicsOverlays.clear()
    mapView.dispose()
    super.onDestroyView()
  }

  /**
   * The map is paused before the fragment's own pause; onResume resumes it after, in mirror order.
   */
  override fun onPause() {
    mapView.pause()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    mapView.resume()
  }

  final override fun onSaveInstanceState(savedInstanceState: Bundle) {
    // When no extent can be read, the elvis return skips the put and nothing is saved.
    savedInstanceState.putParcelable(SAVED_INSTANCE_STATE_KEY_MAP_EXTENT, currentExtent() ?: return)
  }

  @SuppressLint("RestrictedApi")
  override fun onStop() {
    super.onStop()
    appBarHelper?.dismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    viewModel.dialogEvent.observeEvent(viewLifecycleOwner) {
      // The negative button is enabled only when the event carries one.
      showYesNoPrompt(this, YesNoPromptInfo(it.title, it.message, it.positiveButton, it.negativeButton, it.negativeButton != null, true, it.onClick))
    }

    viewModel.locationOutOfExtent.observeEvent(viewLifecycleOwner) {
      // Runs in the fragment's lifecycleScope on the main dispatcher, not the view's scope.
      @Suppress("UNCHECKED_CAST")
      lifecycleScope.launch(Dispatchers.Main, block = PromptOutsideExtentCoroutine(this as MapFragment<MapViewModel>, null) as suspend CoroutineScope.() -> Unit)
    }

    viewModel.locationPermissionDeniedEvent.observeEvent(viewLifecycleOwner) {
      showLocationAccessDeniedDialog()
    }

    viewModel.zoomRequestEvent.observeEvent(viewLifecycleOwner) { args ->
      viewLifecycleOwner.lifecycleScope.launch {
        if (args.awaitDefaultExpandedState) {
          bottomSheetNavController.awaitSheetSettled()
        }
        viewModel.zoomToElement(args.element, args.zoomType)
      }
    }
  }

  abstract fun onBottomSheetStateChanged(newState: Int)

  /**
   * Returns early when the bar is already heading to, or resting at, the requested state. Example:
   * show while a hide runs: actionsVisibility is GONE, so it is cleared, the hide is cancelled and
   * a show starts.
   */
  fun setActionsVisible(visible: Boolean) {
    val currentVisibility = actionsVisibility // save locally
    if (currentVisibility != null) {
      if (visible && currentVisibility == View.VISIBLE) return
      if (!visible && currentVisibility == View.GONE) return
      actionsVisibility = null // clear (previous) set
    } else if (
      visible && actionsBottomNavigationView.visibility == View.VISIBLE && actionsBottomNavigationView.alpha == 1f ||
      !visible && actionsBottomNavigationView.visibility == View.GONE && actionsBottomNavigationView.alpha == 0f
    ) {
      return
    }
    actionsAnimator?.cancel() // cancel any previous animation
    actionsVisibility = if (visible) View.VISIBLE else View.GONE
    // Made visible first so the fade-in can be seen; hiding sets GONE only at the end.
    if (visible) {
      actionsBottomNavigationView.visibility = View.VISIBLE
    }
    // The bar slides down by its own height; with height 168 it ends at translationY 168 hidden
    // and 0 shown.
    val from = actionsBottomNavigationView.height.toFloat()
    actionsAnimator = actionsBottomNavigationView.animate()
      .alpha(if (visible) 1f else 0f)
      .translationY(if (visible) 0f else from)
      .setDuration(350L)
      .setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          // Only hides if no later call changed the target, so a show that took over is not
          // undone.
          if (!visible && actionsVisibility == View.GONE) {
            actionsBottomNavigationView.visibility = View.GONE
          }
          // clear current set
          actionsVisibility = null
        }
      })
  }

  @Keep
  data class MapExtent(val centerJson: String, val scale: Double, val rotation: Double) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(centerJson)
      parcel.writeDouble(scale)
      parcel.writeDouble(rotation)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MapExtent> {
      override fun createFromParcel(parcel: Parcel): MapExtent {
        // Fields are read in the order writeToParcel wrote them: center, scale, rotation.
        return MapExtent(parcel.readString()!!, parcel.readDouble(), parcel.readDouble())
      }

      override fun newArray(size: Int): Array<MapExtent?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Null when the view model has no map view or no visible extent.
   */
  fun currentExtent(): MapExtent? {
    val scale = viewModel.mapView?.mapScale ?: return null
    val center = viewModel.visibleExtent()?.center ?: return null
    val rotation = viewModel.mapView?.mapRotation ?: return null
    val centerJson = center.toJson()
    return MapExtent(centerJson, scale, rotation)
  }

  fun showBottomSheetPage(@IdRes pageId: Int) {
    // True when the requested page is already the sheet's target, so the call toggles: same page
    // hides the sheet, another page is shown.
    val currentDestinationId = bottomSheetNavController.targetId == pageId
    // clear map selection
    viewModel.clearSelection()
    viewModel.clearGraphics()
    viewModel.tracksOverlay.graphics.clear()

    if (currentDestinationId == false) {
      bottomSheetNavController.showDestination(pageId)
    } else {
      bottomSheetNavController.hideSheet()
    }
  }

  fun openMapPanel(@IdRes pageId: Int) {
    // Marks this map's view model as selected in the activity-wide holder before the page opens.
    val selectionHolder: SelectionHolder by activityViewModels()
    selectionHolder.setSelected(viewModel)

    showBottomSheetPage(pageId)
  }

  open fun onAutoPanModeChanged(autoPanModeChangedEvent: LocationDisplay.AutoPanModeChangedEvent) {
    val autoPanMode = autoPanModeChangedEvent.autoPanMode
    // The GNSS data source is told first, then the mode is published to observers.
    GnssServices.getDataSource().onAutoPanModeChanged(autoPanModeChangedEvent)
    viewModel.autoPanMode.value = autoPanMode
  }

  abstract fun onBottomSheetDismissed()

  @SuppressLint("RestrictedApi")
  fun observeViewModels() {
    val popupMenuViewModel: PopupMenuViewModel by activityViewModels()
    popupMenuViewModel.visible.observe(viewLifecycleOwner) { visible ->
      if (visible) {
        // Opening the popup menu half-expands the sheet.
        bottomSheetNavController.halfExpandSheet()
      }
    }
    popupMenuViewModel.loading.observe(viewLifecycleOwner) { loading ->
      bottomSheetNavController.setDraggable(!loading)
    }
    // A new observer for each view: a lambda that captures nothing is one object, which the
    // activity's view model would take as one observer of two fragments' views.
    popupMenuViewModel.items.observe(viewLifecycleOwner, object : Observer<List<ActionItem>> {
      override fun onChanged(items: List<ActionItem>) = Unit
    })
    bottomSheetNavController.addSlideListener(object : BottomSheetFragment.SlideListener {
      override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Acts only while the menu is visible and loading is true or unset.
        if (popupMenuViewModel.visible.value == true && popupMenuViewModel.loading.value != false) {
          // toggle the bottom actions with the sheet's slide offset
          val showActionBar = slideOffset > 0.2 || popupMenuViewModel.refreshing.value == false
          setActionsVisible(showActionBar)
        }
      }
    })
    bottomSheetNavController.addStateChangedListener(object : BottomSheetFragment.StateChangedListener {
      override fun onStateChanged(newState: Int) {
        // Sheet state changes and dismissal are passed to the subclass hooks.
        onBottomSheetStateChanged(newState)
      }
    })
    bottomSheetNavController.addHiddenListener(object : BottomSheetFragment.HiddenListener {
      override fun onHidden() {
        onBottomSheetDismissed()
      }
    })
    popupMenuViewModel.dismissEvent.observe(viewLifecycleOwner) {
      // A menu dismissal returns the sheet to half-expanded.
      bottomSheetNavController.halfExpandSheet()
    }
  }

  /**
   * Explains that location access was denied, naming the app; Settings opens the app's settings
   * page, cancel only closes.
   */
  fun showLocationAccessDeniedDialog() {
    val appName = requireActivity().getAppName()
    val positiveButtonText = resources.getString(R.string.settings)
    val negativeButtonText = resources.getString(R.string.cancel)
    val promptInfo = YesNoPromptInfo(
      resources.getString(R.string.location_access_denied_title),
      String.format(resources.getString(R.string.location_access_denied_message_format), appName),
      positiveButtonText,
      negativeButtonText, true, true,
    ) {
      if (it == DialogButton.Positive) {
        PermissionHelper.openAppSettings()
      }
    }
    showYesNoPrompt(this, promptInfo)
  }

  companion object {
    private const val SAVED_INSTANCE_STATE_KEY_MAP_EXTENT = "key.savedinstancestate.main.mapExtent"
  }
}
