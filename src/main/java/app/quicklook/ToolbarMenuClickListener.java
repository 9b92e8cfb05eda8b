/*
 * Handles the quick look toolbar menu by acting on the item on the current pager page of a
 * QuickLookFragment. Rename and remove go to the listener held in QuickLookActionsViewModel. Save
 * launches SaveAttachmentCoroutine in the fragment's lifecycle scope, and share sends the file
 * through the system chooser as a content URI. Each of the four menu ids returns true; other ids,
 * or a page index with no item, return false.
 */
package app.quicklook;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.ToolbarPagerBinding;
import app.editing.CoroutineLauncher;


import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import com.esri.fieldmaps.R;
import com.esri.utilities.attachments.QuickLookFragment;
import com.esri.utilities.attachments.QuickLookItem;

import java.io.File;


/**
 * The three fields are stored untyped and cast where used: binding, fragment and view model lazy.
 */
public final class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final Object binding;
    public final Object fragment;
    public final Object viewModelDelegate;

    public ToolbarMenuClickListener(Object binding, Object fragment, Object viewModelDelegate) {
        this.binding = binding;
        this.fragment = fragment;
        this.viewModelDelegate = viewModelDelegate;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = false;
        ToolbarPagerBinding binding = (ToolbarPagerBinding) this.binding;
        QuickLookFragment fragment = (QuickLookFragment) this.fragment;
        Lazy viewModelDelegate = (Lazy) this.viewModelDelegate;
        // getOrNull returns null when the pager index is outside the item list, and then no action
        // runs.
        QuickLookItem file = CollectionsKt.getOrNull(fragment.getViewModel().items, binding.viewPager.getCurrentItem());
        if (file != null) {
            int itemId = item.getItemId();
            if (itemId == R.id.ql_rename) {
                QuickLookActionsViewModel.Listener listener = ((QuickLookActionsViewModel)viewModelDelegate.getValue()).listener;
                if (listener != null) {
                    listener.onRename(file, new QuickLookItemReplacer(fragment, binding.viewPager.getCurrentItem()));
                }

                handled = true;
            } else if (itemId == R.id.ql_remove) {
                QuickLookActionsViewModel.Listener listener = ((QuickLookActionsViewModel) viewModelDelegate.getValue()).listener;
                if (listener != null) {
                    listener.onRemove(file, fragment.snackbarViewArea);
                }

                // With one item left there would be nothing to show after removal, so the screen
                // navigates up and the list is not changed. The navigation happens only when the
                // parent is a NavHostFragment.
                if (fragment.getViewModel().items.size() == 1) {
                    Fragment parent = fragment.getParentFragment();
                    NavHostFragment navHostFragment = parent instanceof NavHostFragment ? (NavHostFragment)parent : null;
                    if (navHostFragment != null) {
                        navHostFragment.getNavController().navigateUp();
                    }
                } else {
                    // Removes the item by position from the fragment's list, installs a new
                    // adapter over the shortened list and refreshes the title for index 0.
                    fragment.getViewModel().items.remove(binding.viewPager.getCurrentItem());
                    ViewPager2 viewPager = binding.viewPager;
                    viewPager.setAdapter(new QuickLookFragment.PageAdapter(fragment, fragment.getViewModel().items));
                    fragment.getViewModel().updateTitle(0);
                }

                handled = true;
            } else if (itemId == R.id.ql_save) {
                // Saving runs as a coroutine in the fragment's lifecycle scope, so the menu click
                // does not wait for it.
                CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new SaveAttachmentCoroutine(fragment, file), 3);
                handled = true;
            } else if (itemId == R.id.ql_share) {
                QuickLookItem sharedItem = CollectionsKt.getOrNull(fragment.getViewModel().items, binding.viewPager.getCurrentItem());
                if (sharedItem != null) {
                    File fileItem = new File(sharedItem.getFilePath());
                    // A FileProvider content URI under the file_provider authority lets the
                    // receiving app open the file without a file path; the MIME type comes from
                    // the content resolver for that URI.
                    Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.getString(R.string.file_provider), fileItem);
                    String mimeType = fragment.requireContext().getContentResolver().getType(uri);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // Lets the receiving app read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, mimeType);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    Intent chooser = Intent.createChooser(intent, fragment.getString(R.string.share_sheet_title));
                    fragment.startActivity(chooser);
                }
                handled = true;
            } else {
                handled = false;
            }

        }
        return handled;
    }
}
