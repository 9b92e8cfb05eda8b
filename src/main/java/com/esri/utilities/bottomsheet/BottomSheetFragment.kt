/*
 * Hosts a Material bottom sheet whose content is a navigation host, and keeps the sheet's wanted
 * state in a fragment-scoped view model so it survives view recreation. Callers drive it through
 * the inner SheetController, which writes peek state, hideability, dragging and peek height into
 * the view model's live data. Observers registered in onCreateView push those values into the
 * BottomSheetBehavior. Showing a destination inflates a navigation graph into the host and records
 * its id in stateLive, so a recreated view can inflate the same graph again; hiding resets that id
 * to INIT_FLAG.
 */
package com.esri.utilities.bottomsheet

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.binding.BottomSheetBinding
import bottomsheet.BottomSheetViewModel
import bottomsheet.DestinationChangedForwarder
import app.browse3.ObserverCallback
import bottomsheet.HideableObserver
import bottomsheet.NavDestinationRemover
import app.ui.observers.ObserverDispatcher
import com.esri.fieldmaps.CallbackObserver
import bottomsheet.SheetCallback
import bottomsheet.SheetDismissListener
import bottomsheet.SheetHideListener
import bottomsheet.StateObserver
import com.esri.fieldmaps.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class BottomSheetFragment : Fragment() {

    /**
     * Snapshot built by SheetController.insets from the container's current width, the behavior's
     * half-expanded ratio and the layout direction.
     */
    data class BottomSheetInsets(
        val width: Int,
        val halfExpandedRatio: Float,
        val isRTL: Boolean
    )

    /**
     * Scoped to this fragment, so its live data outlives each view and feeds both the restore path
     * in onCreateView and onActivityCreated.
     */
    val viewModel: BottomSheetViewModel by viewModels()

    /**
     * These three are assigned in onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehaviorLayout: ConstraintLayout
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    lateinit var bottomSheetContainerView: FragmentContainerView
    private lateinit var navHostFragment: NavHostFragment
    /**
     * Kept as one instance so the very object added in onCreateView can be removed in
     * onDestroyView.
     */
    private val behaviorCallback = SheetCallback(this)
    /**
     * Attached to whichever NavController is current; swapNavHostFragment moves it from the old
     * controller to the new one.
     */
    private val navControllerListener = DestinationChangedForwarder(this)

    @JvmField val shownListeners = mutableListOf<ShownListener>()
    @JvmField val hiddenListeners = mutableListOf<HiddenListener>()
    @JvmField val stateListeners = mutableListOf<StateChangedListener>()
    @JvmField val dismissListeners = mutableListOf<DismissListener>()
    @JvmField val expandedListeners = mutableListOf<ExpandedListener>()
    @JvmField val sheetSlideListeners = mutableListOf<SlideListener>()
    /**
     * Holds navigation destination-changed listeners; showDestination puts a NavDestinationRemover
     * at its front.
     */
    @JvmField val slideListeners = mutableListOf<NavController.OnDestinationChangedListener>()
    @JvmField val createdListeners = mutableListOf<CreatedListener>()
    @JvmField val backStackActions = mutableListOf<() -> Unit>()
    /**
     * Inner, so it reads and writes this fragment's view model, behavior and listener lists
     * directly.
     */
    val sheetController = SheetController()

    // Iterates over a copy so that listeners may unregister themselves.
    @Suppress("UNUSED_PARAMETER")
    fun notifyDismissListeners(userInitiated: Boolean) {
        dismissListeners.toList().forEach {
            it.onDismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned
        // view; the binding's lifecycle owner is the view's, so binding expressions follow
        // view-model live data only while this view exists.
        val binding = DataBindingUtil.inflate<BottomSheetBinding>(
            inflater, R.layout.bottom_sheet_fragment, container, false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@BottomSheetFragment.viewModel
        }
        bottomSheetBehaviorLayout = binding.root
        bottomSheetContainerView = binding.container

        // BottomSheetBehavior.from throws IllegalArgumentException unless the root's layout params
        // are CoordinatorLayout params carrying a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetBehaviorLayout).apply {
            addBottomSheetCallback(behaviorCallback)
        }

        // Get the NavHostFragment.
        navHostFragment =
            childFragmentManager.findFragmentById(R.id.bottom_sheet_container_view) as NavHostFragment

        // Listen for navigation changes.
        with(navHostFragment.navController) {
            // Added on every view creation and paired with the removal in onDestroyView.
            addOnDestinationChangedListener(navControllerListener)
        }

        // If state was saved, restore the last shown navigation graph directly.
        if (savedInstanceState != null) {
            // After recreation stateLive still holds the last graph resource id, so that graph is
            // inflated again with no start arguments; INIT_FLAG or null means no graph was showing
            // and nothing is inflated.
            viewModel.stateLive.value?.let { stateId ->
                if (stateId != INIT_FLAG) {
                    with(navHostFragment.navController) {
                        setGraph(navInflater.inflate(stateId), null)
                    }
                }
            }
        }

        // All observers are bound to the view lifecycle, so they detach in onDestroyView, are
        // re-added on the next creation and receive the current value once started.
        viewModel.run {
            hideableLive.observe(viewLifecycleOwner, HideableObserver(this@BottomSheetFragment))
            hiddenLive.observe(viewLifecycleOwner, ObserverCallback(this@BottomSheetFragment, 13))
            peekHeightLive.observe(viewLifecycleOwner, CallbackObserver(this@BottomSheetFragment, 16))
            expandedLive.observe(viewLifecycleOwner, ObserverDispatcher(this@BottomSheetFragment, 21))
            draggableLive.observe(viewLifecycleOwner, StateObserver(this@BottomSheetFragment, 0))
            fitToContentsLive.observe(viewLifecycleOwner) { bottomSheetBehavior.isFitToContents = it }
            peekStateLive.observe(viewLifecycleOwner, StateObserver(this@BottomSheetFragment, 1))
        }

        // Runs after the behavior callback and observers are in place; iterating a copy lets a
        // listener remove itself.
        createdListeners.toList().forEach {
            it.onCreated()
        }
        return binding.getRoot()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Lets onActivityCreated tell a recreated fragment from a first creation.
        viewModel.initialized = true
    }

    override fun onDestroyView() {
        with(bottomSheetBehavior) {
            removeBottomSheetCallback(behaviorCallback)
        }
        navHostFragment.navController.removeOnDestinationChangedListener(navControllerListener)
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // On first creation the behavior is seeded from the view model; the !! needs draggableLive
        // and peekStateLive to already hold values, otherwise a NullPointerException is thrown.
        if (!viewModel.initialized) {
            with(bottomSheetBehavior) {
                isDraggable = (viewModel.draggableLive.value!!)
                state = viewModel.peekStateLive.value!!
            }
        } else {
            if (isSheetShown()) {
                // A shown sheet restored in the full state of the other layout is remapped through
                // halfExpandIfAllowed, which skips the draggable check because explicit is true. A
                // phone sheet saved EXPANDED comes back HALF_EXPANDED, and a tablet sheet saved
                // HALF_EXPANDED comes back EXPANDED.
                if (viewModel.peekStateLive.value == STATE_EXPANDED && !isTabletLayout() || viewModel.peekStateLive.value == STATE_HALF_EXPANDED && isTabletLayout()) {
                    halfExpandIfAllowed(true)
                } else {
                    bottomSheetBehavior.state = viewModel.peekStateLive.value!!
                }
            } else {
                bottomSheetBehavior.state = viewModel.peekStateLive.value!!
            }
        }
    }

    /**
     * Replaces the host with a fresh NavHostFragment. commitNow attaches it at once, so its
     * navController can be read right after the transaction, and moving the forwarder means
     * destination events come only from the new controller.
     */
    fun swapNavHostFragment() {
        val oldNavController = navHostFragment.navController
        childFragmentManager.commitNow {
            val navHost = NavHostFragment()
            navHostFragment = navHost
            replace(R.id.bottom_sheet_container_view, navHost)
        }
        val newNavController = navHostFragment.navController
        oldNavController.removeOnDestinationChangedListener(navControllerListener)
        newNavController.addOnDestinationChangedListener(navControllerListener)
    }

    /**
     * With explicit false the change needs a shown sheet and draggableLive exactly true (null
     * counts as false). Only the view model is written; the peek-state observer moves the
     * behavior.
     */
    fun collapseIfAllowed(explicit: Boolean) {
        if (explicit || (isSheetShown() && viewModel.draggableLive.value == true)) {
            viewModel.peekStateLive.value = STATE_COLLAPSED
        }
    }

    fun halfExpandIfAllowed(explicit: Boolean) {
        if (explicit || (isSheetShown() && viewModel.draggableLive.value == true)) {
            // Tablets use no half-expanded state here, so EXPANDED stands in for it there.
            viewModel.peekStateLive.value = if (isTabletLayout()) STATE_EXPANDED else STATE_HALF_EXPANDED
        }
    }

    fun expandIfAllowed(explicit: Boolean) {
        if (explicit || (isSheetShown() && viewModel.draggableLive.value == true)) {
            viewModel.peekStateLive.value = STATE_EXPANDED
        }
    }

    fun isSheetShown(): Boolean {
        // A null peek state counts as shown.
        return viewModel.peekStateLive.value != BottomSheetBehavior.STATE_HIDDEN
    }

    fun isTabletLayout(): Boolean {
        // Read on each call from resources, so it follows the current configuration's qualified
        // value.
        return resources.getBoolean(R.bool.isTablet)
    }

    // On phones the expanded sheet covers the whole screen; on tablets it is a side panel.
    fun isFullScreen(): Boolean = !isTabletLayout()

    /**
     * Resets the sheet to its default look before navigation changes: the peek height is truncated
     * from the dimension, max height is set to 0, and hideable, draggable and expanded are set
     * true. popTo, showDestination, navigateTo (unless preventCollapse) and onBackPressed call it.
     */
    fun applyPeekHeight() {
        val peekHeight = resources.getDimension(R.dimen.bottom_sheet_peek_height_default).toInt()
        sheetController.setPeekHeight(peekHeight)
        viewModel.maxHeightLive.value = 0
        sheetController.setSheetVisible(true)
        sheetController.setDraggable(true)
        viewModel.expandedLive.value = true
    }

    interface ShownListener {
        fun onShown()
    }

    interface HiddenListener {
        fun onHidden()
    }

    interface StateChangedListener {
        fun onStateChanged(state: Int)
    }

    interface DismissListener {
        fun onDismiss()
    }

    interface ExpandedListener {
        fun onExpanded()
    }

    interface SlideListener {
        fun onSlide(view: View, offset: Float)
    }

    interface CreatedListener {
        fun onCreated()
    }

    inner class SheetController {

        /** The sheet this controller drives (its listener lists). */
        val bottomSheetFragment: BottomSheetFragment
            get() = this@BottomSheetFragment

        /**
         * The sheet is reset only when popBackStack actually popped something; the pop result is
         * returned unchanged.
         */
        fun popTo(destinationId: Int, inclusive: Boolean): Boolean {
            return navHostFragment.navController.popBackStack(destinationId, inclusive).also { success ->
                if (success) {
                    applyPeekHeight()
                }
            }
        }

        fun showDestination(destinationId: Int) {
            // Calls while the view is below STARTED are dropped; viewLifecycleOwner itself throws
            // IllegalStateException when there is no view.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // If the sheet is hidden and draggable, a SheetHideListener is put at the front of
                // stateListeners, ahead of the others.
                if (!isSheetShown() && viewModel.draggableLive.value == true) {
                    stateListeners.add(0, SheetHideListener(this@BottomSheetFragment))
                }
                slideListeners.add(0, NavDestinationRemover(this@BottomSheetFragment))
                applyPeekHeight()
                // Showing the graph that is already current first swaps in a fresh host, so
                // setGraph runs on a new controller.
                if (viewModel.stateLive.value == destinationId) {
                    swapNavHostFragment()
                }
                with(navHostFragment.navController) {
                    setGraph(navInflater.inflate(destinationId), null)
                }
                // Recorded only after setGraph; onCreateView restores from it and targetId reports
                // it.
                viewModel.stateLive.value = destinationId
            }
        }

        fun hideSheet() {
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Does nothing when the sheet is already hidden. A SheetDismissListener goes to
                // the front, and stateLive becomes INIT_FLAG so recreation inflates no graph.
                if (isSheetShown()) {
                    stateListeners.add(0, SheetDismissListener(this@BottomSheetFragment))
                    viewModel.peekStateLive.value = BottomSheetBehavior.STATE_HIDDEN
                    viewModel.stateLive.value = INIT_FLAG
                }
            }
        }

        fun expandSheet() {
            // These three pass explicit = false, so they respect draggableLive and do nothing on a
            // hidden sheet.
            expandIfAllowed(explicit = false)
        }

        fun collapseSheet() {
            collapseIfAllowed(explicit = false)
        }

        fun halfExpandSheet() {
            halfExpandIfAllowed(explicit = false)
        }

        fun setSheetVisible(visible: Boolean) {
            // Writes hideableLive, which HideableObserver applies to the behavior.
            viewModel.hideableLive.value = visible
        }

        fun setDraggable(draggable: Boolean) {
            viewModel.draggableLive.value = draggable
        }

        fun setFitToContents(fitToContents: Boolean) {
            viewModel.fitToContentsLive.value = fitToContents
        }

        fun setPeekHeight(peekHeight: Int) {
            viewModel.peekHeightLive.value = peekHeight
        }

        /** The sheet's offset from the top when expanded: the helper's fourth setting, which the editors' sheets give as their expanded offset. */
        fun setState(state: Int) {
            bottomSheetBehavior.expandedOffset = state
        }

        /**
         * Computed anew on each read from the current layout; the width is 0 before the container
         * has been laid out.
         */
        val insets: BottomSheetInsets
            get() {
                val isRtl = ViewCompat.getLayoutDirection(bottomSheetContainerView) == ViewCompat.LAYOUT_DIRECTION_RTL
                val width = bottomSheetContainerView.width
                val halfExpandedRatio = bottomSheetBehavior.halfExpandedRatio
                return BottomSheetInsets(width, halfExpandedRatio, isRtl)
            }

        val currentDestination: NavDestination?
            get() = navHostFragment.navController.currentDestination

        /**
         * Throws NullPointerException if peekStateLive has no value.
         */
        fun getState(): Int = viewModel.peekStateLive.value!!

        fun getSheetHeight(): Int {
            val view = bottomSheetBehaviorLayout
            // Layout height times the half-expanded ratio, truncated: a height of 1001 with ratio
            // 0.5 gives 500.
            return (view.height * bottomSheetBehavior.halfExpandedRatio).toInt()
        }

        fun getVisibleHeight(): Int {
            val view = bottomSheetBehaviorLayout
            val visibleFrame = Rect()
            // getGlobalVisibleRect returns false when no part of the view is visible on screen,
            // and then 0 is returned.
            return if (view.getGlobalVisibleRect(visibleFrame)) visibleFrame.height() else 0
        }

        val targetId: Int
            get() = viewModel.stateLive.value ?: INIT_FLAG

        /**
         * Resumes at once if the behavior is already in the settled state for this layout
         * (EXPANDED on tablets, HALF_EXPANDED on phones). Otherwise it waits for a state-changed
         * call reporting that state, and that listener removes itself before resuming. Cancelling
         * removes the listener, so it never resumes a cancelled continuation.
         */
        suspend fun awaitSheetSettled() {
            suspendCancellableCoroutine<Unit> { continuation ->
                if (bottomSheetBehavior.state == (if (isTabletLayout()) STATE_EXPANDED else STATE_HALF_EXPANDED)) {
                    continuation.resume(Unit)
                } else {
                    val callback = object : StateChangedListener {
                        override fun onStateChanged(state: Int) {
                            if (state == (if (isTabletLayout()) STATE_EXPANDED else STATE_HALF_EXPANDED)) {
                                stateListeners.remove(this)
                                continuation.resume(Unit)
                            }
                        }
                    }
                    addStateChangedListener(callback)
                    continuation.invokeOnCancellation {
                        stateListeners.remove(callback)
                    }
                }
            }
        }

        /**
         * The action is resolved from the current destination, or from the graph when there is
         * none. Unknown actions are ignored instead of reaching navigate, which would throw for
         * them.
         */
        fun navigateTo(direction: NavDirections, preventCollapse: Boolean) {
            if (navHostFragment.navController.let { (it.currentDestination ?: it.graph).getAction(direction.actionId) != null }) {
                if (!preventCollapse) {
                    applyPeekHeight()
                }
                navHostFragment.navController.navigate(direction)
            }
        }

        /**
         * Looks below the top back-stack entry for any non-graph destination. For a stack [graph,
         * A, B], reversing gives [B, A, graph]; dropping B finds A, so the stack is popped. For
         * [graph, A] only the graph remains, so handleBackPress decides.
         */
        fun onBackPressed(explicit: Boolean): Boolean {
            return navHostFragment.navController.currentBackStack.value
                .reversed().asSequence().drop(1).firstOrNull {
                    it.destination !is NavGraph
                }
                ?.let {
                    val success = navHostFragment.navController.popBackStack()
                    if (success) {
                        applyPeekHeight()
                        true
                    } else {
                        handleBackPress(explicit)
                    }
                } ?: handleBackPress(explicit)
        }

        /**
         * A shown sheet is hidden when the press is explicit, on a tablet, or when it is not
         * expanded; an expanded phone sheet drops to half-expanded instead. That case returns true
         * even if halfExpandSheet changed nothing because the sheet is not draggable. A hidden
         * sheet returns false so the caller can handle back itself.
         */
        private fun handleBackPress(explicit: Boolean): Boolean {
            if (isSheetShown()) {
                if (explicit || isTabletLayout() || viewModel.peekStateLive.value != STATE_EXPANDED) {
                    hideSheet()
                } else {
                    halfExpandSheet()
                }
                return true
            }
            return false
        }

        fun addStateChangedListener(listener: StateChangedListener) {
            // Duplicates, as judged by equals, are not added twice; the add methods below follow
            // the same rule.
            if (!stateListeners.contains(listener)) {
                stateListeners.add(listener)
            }
        }

        fun removeStateChangedListener(listener: StateChangedListener) {
            stateListeners.remove(listener)
        }

        fun addSlideListener(listener: SlideListener) {
            if (!sheetSlideListeners.contains(listener)) {
                sheetSlideListeners.add(listener)
            }
        }

        fun addHiddenListener(listener: HiddenListener) {
            if (!hiddenListeners.contains(listener)) {
                hiddenListeners.add(listener)
            }
        }

        fun addBottomSheetOpenedCallback(listener: ExpandedListener) {
            if (!expandedListeners.contains(listener)) {
                expandedListeners.add(listener)
            }
        }

        fun removeBottomSheetOpenedCallback(listener: ExpandedListener) {
            expandedListeners.remove(listener)
        }

        /**
         * Toggles between resting states only for a shown, draggable sheet. On tablets EXPANDED
         * and COLLAPSED alternate; on phones EXPANDED goes to HALF_EXPANDED and COLLAPSED to
         * HALF_EXPANDED. HALF_EXPANDED goes to EXPANDED on either layout. Any other state, or a
         * null one, returns false and changes nothing.
         */
        fun cycleSheetState(): Boolean {
            return if (isSheetShown() && viewModel.draggableLive.value == true) {
                if (viewModel.peekStateLive.value == STATE_EXPANDED && isTabletLayout()) {
                    viewModel.peekStateLive.value = STATE_COLLAPSED
                } else if (viewModel.peekStateLive.value == STATE_EXPANDED && !isTabletLayout()) {
                    viewModel.peekStateLive.value = STATE_HALF_EXPANDED
                } else if (viewModel.peekStateLive.value == STATE_HALF_EXPANDED) {
                    viewModel.peekStateLive.value = STATE_EXPANDED
                } else if (viewModel.peekStateLive.value == STATE_COLLAPSED && isTabletLayout()) {
                    viewModel.peekStateLive.value = STATE_EXPANDED
                } else if (viewModel.peekStateLive.value == STATE_COLLAPSED && !isTabletLayout()) {
                    viewModel.peekStateLive.value = STATE_HALF_EXPANDED
                } else {
                    return false
                }
                true
            } else {
                false
            }
        }
    }

    companion object {
        // Marks that no navigation graph is shown in the sheet.
        const val INIT_FLAG = -1
    }
}
