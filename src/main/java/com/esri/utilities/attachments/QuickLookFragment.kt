package com.esri.utilities.attachments

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.ToolbarPagerBinding
import app.quicklook.QuickLookActionsViewModel
import app.quicklook.QuickLookMediaFragment
import app.quicklook.QuickLookViewModel
import app.quicklook.ToolbarMenuClickListener
import app.quicklook.WindowInsetsPaddingListener
import app.ui.PermissionHelper
import app.ui.PermissionHelper.PermissionStatus
import app.util.MapUtils
import com.esri.fieldmaps.R
import com.google.android.material.appbar.MaterialToolbar

class QuickLookFragment : DialogFragment() {
    companion object {
        // Default page number
        const val DEFAULT_PAGE = 0
    }

    // Snackbar area and toolbar
    lateinit var snackbarViewArea: CoordinatorLayout
    lateinit var toolbar: MaterialToolbar

    val viewModel: QuickLookViewModel by viewModels()

    // Alert dialog dismissed when the view is destroyed
    @JvmField var dialog: AlertDialog? = null

    // definition of the pager adapter that manages the fragments (media)
    // that can be swiped from one to the other
    class PageAdapter(
        fragment: Fragment,
        private val items: List<QuickLookItem>
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = items.size
        override fun createFragment(position: Int) =
            QuickLookMediaFragment().apply { arguments = bundleOf("quick_look_item" to items[position]) }
    }

    // Checks the permission and requests it if it is not granted yet
    suspend fun requestPermissionIfNeeded(): Boolean {
        val status = PermissionHelper.checkStoragePermission()
        if (status == PermissionStatus.Granted) return true
        val result = PermissionHelper.requestStoragePermission()
        val grantResults = result.grantResults
        // No result means the request was cancelled
        if (grantResults.isEmpty()) return false
        // Only the first grant result is checked, since a single storage permission is requested.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // When the system would no longer show the prompt, the snackbar is the only way left
            // to explain the denial; if a rationale can still be shown, nothing is displayed here.
            if (PermissionHelper.checkStoragePermission() != PermissionStatus.DeniedShouldPrompt) {
                val snackbar = with(PermissionHelper) { snackbarViewArea.showStorageDeniedSnackbar() }
                val txtView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                // The denial text can be longer than the snackbar's default line limit, so it is
                // allowed up to three lines; the view lookup may return null, so this is skipped
                // then.
                txtView?.maxLines = 3
                snackbar.show()
            }
            return false
        }
        return true
    }

    /**
     * Creates a QuickLookFragment. Reads the Quick Look items passed in the arguments.
     * @param savedInstanceState: Saved bundle state from a prior instance of this fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.QuickLook)
        // A missing "quickLookItems" argument throws here, so this fragment must always be created
        // with that array in its arguments.
        val parcelItems = checkNotNull(
            if (Build.VERSION.SDK_INT < 33) {
                @Suppress("DEPRECATION")
                arguments?.getParcelableArray("quickLookItems")
            } else {
                arguments?.getParcelableArray("quickLookItems", QuickLookItem::class.java)
            }
        )
        // Each element is cast, so any entry that is not a QuickLookItem throws a
        // ClassCastException.
        viewModel.setItems(ArrayList(parcelItems.map { it as QuickLookItem }))
    }

    /**
     * Creates and returns the view hierarchy associated with the fragment.
     * Set up the view pager.
     * Set up the toolbar and corresponding menu item listener.
     * Listen for page change so we can update the toolbar title and menu visibility
     * for the current page.
     * @param inflater: LayoutInflater inflates any views in the fragment
     * @param container: ViewGroup container that the view is attached to
     * @param savedInstanceState: Saved bundle state
     * @return Returns the root view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<ToolbarPagerBinding>(inflater, R.layout.quick_look_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        snackbarViewArea = binding.coordinatorLayout

        // Shared with the host activity, so listener and toolbarHelper set by the caller are
        // visible here.
        val actionsViewModel: QuickLookActionsViewModel by activityViewModels()

        binding.setViewModel(viewModel)

        // Set the title to the first page's title on launch
        viewModel.updateTitle(DEFAULT_PAGE)

        // Set up the view pager
        val pagerAdapter = PageAdapter(this, viewModel.items)
        binding.viewPager.adapter = pagerAdapter

        // Set up the toolbar
        toolbar = binding.toolbar
        toolbar.inflateMenu(R.menu.quick_look_fragment)
        // The menu must be inflated before updateMenu, or every findItem returns null and no
        // visibility is applied.
        updateMenu(DEFAULT_PAGE)
        toolbar.setOnMenuItemClickListener(
            ToolbarMenuClickListener(
                binding,
                this,
                activityViewModels<QuickLookActionsViewModel>()
            )
        )

        // Get the nav controller from the host fragment
        (this.parentFragment as? NavHostFragment)?.let {
            val nav = it.navController
            // Set up the toolbar with the nav controller
            actionsViewModel.toolbarHelper?.let { helper ->
                MapUtils.setupToolbar(toolbar, nav, helper)
            }
        }

        // Prepare to receive notifications when a page changes.
        // This is also used to reset the media fragments when
        // a page is swiped past.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

                // We flag that a page change occurred so that when the
                // scroll state changes, we can reset the media fragments.
                // See below.
                var pendingReset = false

                override fun onPageSelected(position: Int) {
                    // Set the title to the current page's title
                    viewModel.updateTitle(position)
                    // Flag that a page change has occurred
                    pendingReset = true
                    // Update the toolbar menu options based on the current page
                    updateMenu(position)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Nothing to do here
                }
                // Resetting waits for a scroll state change after a selection, so media in pages
                // swiped past is reset once per page change rather than on every scroll frame.
                override fun onPageScrollStateChanged(state: Int) {
                    if (pendingReset) {
                        // If we flagged a page change has occurred,
                        // reset the media fragments of the pager
                        childFragmentManager.fragments.forEach {
                            (it as? QuickLookMediaFragment)?.resetMedia()
                        }
                        // Flag that we reset the pager
                        pendingReset = false
                    }
                }
            }
        )

        // Handler to apply window insets to the snackbar area
        snackbarViewArea.setOnApplyWindowInsetsListener (WindowInsetsPaddingListener())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed with the view so a shown alert does not outlive the window it was attached to.
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Calls when the fragment is destroyed. Clean up actions view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        val actionsViewModel: QuickLookActionsViewModel by activityViewModels()
        // The listener is cleared only when this fragment is destroyed, so a later Quick Look
        // starts without Rename and Remove until its caller sets one again.
        actionsViewModel.listener = null
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationUpDown
        return dialog
    }

    /**
     * Helper function to update the visibility of menu options
     */
    private fun updateMenu(position: Int) {
        // An out-of-range position gives null, which hides Save and leaves Rename and Remove
        // untouched.
        val quickLookItem = viewModel.items.getOrNull(position)
        // Save is only visible for image, audio and video
        toolbar.menu.findItem(R.id.ql_save)?.let { item ->
            item.isVisible = quickLookItem?.let {
                // Matching is a lowercase substring test, so "image/png" and "VIDEO/mp4" both show
                // Save.
                it.contentType.lowercase().contains("image") ||
                        it.contentType.lowercase().contains("video") ||
                        it.contentType.lowercase().contains("audio")
            } ?: false
        }
        // Rename and Remove are only visible when use case has set callbacks in actions view model
        val actionsViewModel: QuickLookActionsViewModel by activityViewModels()
        // Without a listener both actions are hidden on every page.
        if (actionsViewModel.listener == null) {
            toolbar.menu.findItem(R.id.ql_rename)?.isVisible = false
            toolbar.menu.findItem(R.id.ql_remove)?.isVisible = false
        } else {
            // Rename and Remove are visible only with valid quick item at the position
            quickLookItem?.let { item ->
                actionsViewModel.listener?.let { listener ->
                    toolbar.menu.findItem(R.id.ql_remove)?.let {
                        it.isVisible = true
                    }
                    toolbar.menu.findItem(R.id.ql_rename)?.let {
                        it.isVisible = true
                    }
                }
            }
        }
    }
}
