/*
 * Shows a popup's media items as full-screen pages in a ViewPager2 inside a dialog, with
 * open-link, save and share toolbar actions for image items. A fragment-scoped PopupRequest view
 * model, built from the activity-scoped MediaViewModel, holds the item list and currentPosition.
 * The page-change callback writes currentPosition and refreshes the title and menu, while the menu
 * actions and the list observer read it back. Image items have isExpanded set while the view
 * exists and cleared in onDestroyView. requestPermission resolves storage permission for callers
 * and explains a denial in snackbarViewArea.
 */
package com.esri.popupui.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.forEach
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.binding2.AbstractMediaPopupBinding
import app.ui.PermissionHelper
import com.esri.fieldmaps.R
import com.google.android.material.appbar.MaterialToolbar
import popupdetails.MediaViewModel
import popup.details.PopupRequest
import popupdetails.PopupViewModelFactory
import popup.elements.ImagePopupElementItem
import popup.elements.MediaPopupItem
import popup.elements.PopupElementListAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import popup.details.SaveImageCoroutine
import popup.details.ShareImageCoroutine

class PopupMediaFragment : DialogFragment() {
    companion object {
        const val DEFAULT_PAGE = 0

        /**
         * Returns true when permission is already granted or is granted now, and false when the
         * request is cancelled or denied.
         */
        suspend fun requestPermission(fragment: PopupMediaFragment): Boolean {
            if (PermissionHelper.checkStoragePermission() == PermissionHelper.PermissionStatus.Granted) {
                return true
            }
            // Request storage permission if not granted
            val grantResults = PermissionHelper.requestStoragePermission().grantResults

            // If request is cancelled, result arrays will be empty.
            if (grantResults.isEmpty()) {
                // Permission request was cancelled
                return false
            }

            // Only the first grant result is checked.
            return if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                true
            } else {
                // Only explain the denial when the user can no longer be prompted
                if (PermissionHelper.checkStoragePermission() != PermissionHelper.PermissionStatus.DeniedShouldPrompt) {
                    // The snackbar is attached to snackbarViewArea, so this needs onCreateView to
                    // have run first.
                    val snackbar =
                        with(PermissionHelper) { fragment.snackbarViewArea.showStorageDeniedSnackbar() }
                    // Allow a little more room for the text in this snack bar
                    snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 3
                    snackbar.show()
                }
                false
            }
        }
    }

    /**
     * The factory receives the activity's MediaViewModel, so media data is shared at activity
     * level while PopupRequest belongs to this fragment.
     */
    val viewModel: PopupRequest by viewModels {
        val mediaViewModel: MediaViewModel by activityViewModels()
        PopupViewModelFactory(requireActivity().application, mediaViewModel)
    }

    lateinit var snackbarViewArea: CoordinatorLayout
    private lateinit var toolbar: MaterialToolbar
    lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme applies before the dialog is built.
        setStyle(
            STYLE_NORMAL, R.style.DialogFragmentTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = AbstractMediaPopupBinding.inflate(inflater, container, false).apply {
            setVariable(4, this@PopupMediaFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        snackbarViewArea = binding.mLayout
        toolbar = binding.mToolbar
        toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        toolbar.inflateMenu(R.menu.popup_media_menu)
        // Each action reads the item at currentPosition; when the list isn't loaded or that item
        // isn't an image, it returns false so the click counts as not handled.
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.open_link_menu_item -> {
                    (viewModel.items.value?.get(viewModel.currentPosition) as? ImagePopupElementItem)
                        ?.linkUrl?.value?.let {
                            // A missing handler app is ignored and the click still counts as
                            // handled.
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                            } catch (e: ActivityNotFoundException) {
                                // No app can open this link
                            }
                            true
                        } ?: false
                }
                // save or share the shown image
                R.id.save_menu_item -> {
                    (viewModel.items.value?.get(viewModel.currentPosition) as? ImagePopupElementItem)
                        ?.let {
                            // Launched in the fragment's lifecycleScope, so the work stops when
                            // the fragment is destroyed.
                            lifecycleScope.launch { SaveImageCoroutine(this@PopupMediaFragment, it).run() }
                            true
                        } ?: false
                }
                R.id.share_menu_item -> {
                    (viewModel.items.value?.get(viewModel.currentPosition) as? ImagePopupElementItem)
                        ?.let {
                            lifecycleScope.launch { ShareImageCoroutine(this@PopupMediaFragment, it).run() }
                            true
                        } ?: false
                }
                else -> false
            }
        }

        val pageAdapter = PopupElementListAdapter(viewLifecycleOwner, false)
        viewPager = binding.mPager
        viewPager.adapter = pageAdapter
        viewModel.items.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The cast assumes every item in the list is a MediaPopupItem.
                @Suppress("UNCHECKED_CAST")
                pageAdapter.submitList(it as MutableList<MediaPopupItem>)
                // then back to the page kept in the view model, without animation
                viewPager.setCurrentItem(viewModel.currentPosition, false)
            }
        })

        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Skipped while the list is null or empty, so currentPosition and the title keep
                // their previous values.
                override fun onPageSelected(position: Int) {
                    viewModel.items.value?.takeIf { it.isNotEmpty() }?.let { popupItems ->
                        val popupItem = popupItems[position]
                        // position is 0-based so need to add 1 for 'page x of y' display
                        val current = position + 1
                        val total = popupItems.size
                        setMediaPlaybackEnabled(true)
                        // setup media toolbar title for paging
                        toolbar.title = if (total > 1) {
                            context?.getString(R.string.popup_media_current_page_and_count, "$current", "$total", popupItem.media.title)
                        } else {
                            popupItem.media.title
                        }

                        val imageElement = popupItem as? ImagePopupElementItem
                        // hide menu items when not an image element
                        toolbar.menu.forEach { it.isVisible = imageElement != null }

                        // disable open link if link text is null or empty
                        imageElement?.let {
                            toolbar.menu.findItem(R.id.open_link_menu_item).isEnabled = imageElement.linkUrl.value
                                .isNullOrEmpty()
                                .not()
                        }

                        // keep track of current page for the menu actions
                        viewModel.currentPosition = position
                    }
                }
            })

        // Nothing changes here when the list hasn't loaded yet.
        setMediaPlaybackEnabled(true)
        return binding.root
    }

    override fun onDestroyView() {
        // Stop all media from playing when leaving fragment
        setMediaPlaybackEnabled(false)
        // Playback is stopped before the view is torn down.
        super.onDestroyView()
    }

    /**
     * Sets isExpanded on every image item in the current list, not just the shown page; other item
     * types are left alone.
     */
    fun setMediaPlaybackEnabled(enabled: Boolean) {
        viewModel.items.value
            .orEmpty()
            .filterIsInstance<ImagePopupElementItem>()
            .forEach { it.isExpanded.value = enabled }
    }
}
