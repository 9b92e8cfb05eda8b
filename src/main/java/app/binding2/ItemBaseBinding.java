/*
 * Abstract base for an attachment item binding. It holds the shared item views and the
 * AttachmentItem view model, which subclasses such as DownloadItemBinding read in executeBindings.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import popup.attachments.AttachmentItem;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public AttachmentItem viewModel;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    public final ImageView actionIcon;

    public final MaterialTextView titleText;

    public ItemBaseBinding(final Object o, final View view, final ImageView imageView, final ProgressBar progressBar, final ImageView actionIcon, final MaterialTextView titleText) {
        // Reserves five observable slots, which match the LiveData slots 0 to 4 that
        // DownloadItemBinding registers.
        super(o, view, 5);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
    }
}
