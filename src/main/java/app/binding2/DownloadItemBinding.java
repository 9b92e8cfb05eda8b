/*
 * Binds an AttachmentItem to a download row. Five LiveData values drive the image, thumbnail,
 * title, progress bar and action icon: ready state, thumbnail, file name, progress visibility and
 * fallback icon. The file size text is read directly as a plain value. setVariable and
 * onFieldChange raise bits in dirtyFlags, and invalidateAll sets the full-rebind bit.
 * executeBindings takes and clears the mask under the lock, recomputes only the values whose masks
 * overlap it, and writes only the views those values feed. Clicks on the row and on the thumbnail
 * reach onItemClick through two ClickAdapter instances, which are told apart by source id.
 */
package app.binding2;

import app.callback.ClickAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import popup.attachments.AttachmentItem;
import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DownloadItemBinding extends ItemBaseBinding implements ClickAdapter.ClickCallback
{

    /**
     * Slots 7 and 8 hold views found by their id rather than by a binding tag.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding pass runs.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout mboundView0;

    public final ImageView thumbnailImage;

    public final MaterialTextView thumbnailText;

    public final ClickAdapter downloadClickListener;

    public final ClickAdapter thumbnailClickListener;

    static {
        viewIdIndex.put(R.id.linearLayout, 7);
        viewIdIndex.put(R.id.download_group, 8);
    }

    public DownloadItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Nine slots are used. Slot 0 is the root, 1 the action icon, 2 the thumbnail image, 3 the
        // title, 4 the thumbnail text, 5 the image and 6 the progress bar. Slots 7 and 8 are the
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndex));
    }

    private DownloadItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[5], (ProgressBar) bindings[6], (ImageView) bindings[1], (MaterialTextView) bindings[3]);
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.actionIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnailImage = (ImageView) bindings[2];
        this.thumbnailImage.setTag(null);
        this.thumbnailText = (MaterialTextView) bindings[4];
        this.thumbnailText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 are the values onItemClick switches on. The adapters are attached to
        // their views only during a full rebind.
        this.downloadClickListener = new ClickAdapter(this, 1);
        this.thumbnailClickListener = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(final View view, final int sourceId) {
        // Both source ids, 1 for the row and 2 for the thumbnail, call showQuickLook. If the view
        // model is null, the click does nothing.
        switch (sourceId) {
            case 2: {
                final AttachmentItem viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showQuickLook();
                    break;
                }
                break;
            }
            case 1: {
                final AttachmentItem viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.showQuickLook();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean res;
        // Variable id 2 takes the AttachmentItem. Bit 0x20 forces every value that depends on the
        // view model to be read again, and notifyPropertyChanged(2) informs observers of this
        // binding.
        if (2 == variableId) {
            this.viewModel = (AttachmentItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
            res = true;
        } else {
            res = false;
        }
        return res;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock. Any change that arrives during the pass
        // therefore sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bits 0-4 track the observed LiveData fields, bit 5 the view model and bit 6 a full rebind.
        final AttachmentItem viewModel = this.viewModel;
        int thumbnailVisibility;
        String titleTextGetTitle;
        String thumbnailTextString;
        Drawable actionIconGetDownload;
        Drawable thumbnailImageGetThumbnail;
        int progressBarVisibility;
        int imageVisibility;
        int actionIconVisibility;

        // The 0x7F mask covers the five LiveData bits, the view model bit and the full-rebind bit.
        // If none of them is set, every view write below is skipped.
        if ((dirtyFlags & 0x7FL) != 0L) {
            // The 0x61 mask is ready state (0x1), view model (0x20) or full rebind (0x40). A
            // change to any other LiveData leaves this section, and the image, untouched.
            long readyFlags = dirtyFlags & 0x61L;
            progressBarVisibility = 8;
            if (readyFlags != 0L) {
                LiveData readyLiveData;
                if (viewModel != null) {
                    readyLiveData = viewModel.getReadyState();
                } else {
                    readyLiveData = null;
                }
                // Registers slot 0 on the current LiveData, so a swapped or null view model moves
                // or drops the observer.
                this.updateLiveDataRegistration(0, readyLiveData);

                // A missing LiveData or a null value unboxes to false, which sets the image to 8
                // (View.GONE). True sets it to 0 (View.VISIBLE).
                boolean isReady = ViewDataBinding.safeUnbox(readyLiveData != null ? (Boolean) readyLiveData.getValue() : null);
                if (readyFlags != 0L) {
                    if (isReady) {
                        // Bits above 0x40 are set only on the local copy to record which branch
                        // was taken. The field itself was already cleared.
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if (!isReady) {
                    imageVisibility = 8;
                }
                else {
                    imageVisibility = 0;
                }
            } else {
                imageVisibility = 0;
            }

            // Example: a new thumbnail drawable sets only 0x2. The 0x62 mask matches, so the
            // drawable is read and both visibilities are recomputed. The 0x61, 0x64, 0x68 and 0x70
            // masks all miss, so those views keep their current state.
            long thumbnailFlags = dirtyFlags & 0x62L;
            if (thumbnailFlags != 0L) {
                LiveData thumbnailLiveData;
                if (viewModel != null) {
                    thumbnailLiveData = viewModel.getThumbnail();
                } else {
                    thumbnailLiveData = null;
                }
                this.updateLiveDataRegistration(1, thumbnailLiveData);

                if (thumbnailLiveData != null) {
                    thumbnailImageGetThumbnail = (Drawable) thumbnailLiveData.getValue();
                } else {
                    thumbnailImageGetThumbnail = null;
                }

                // A null thumbnail hides the thumbnail image and shows the action icon. A non-null
                // thumbnail does the reverse, so exactly one of the two is visible after the 0x62
                // write below.
                boolean isNull = thumbnailImageGetThumbnail == null;
                if (thumbnailFlags != 0L) {
                    if (isNull) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    }
                }
                if (isNull) {
                    thumbnailVisibility = 8;
                }
                else {
                    thumbnailVisibility = 0;
                }
                if (!isNull) {
                    actionIconVisibility = 8;
                }
                else {
                    actionIconVisibility = 0;
                }
            } else {
                // These defaults never reach a view, because the 0x62 block below runs only under
                // the same mask.
                thumbnailImageGetThumbnail = null;
                thumbnailVisibility = 0;
                actionIconVisibility = 0;
            }

            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData fileNameLiveData;
                if (viewModel != null) {
                    fileNameLiveData = viewModel.getFileName();
                }
                else {
                    fileNameLiveData = null;
                }
                this.updateLiveDataRegistration(2, fileNameLiveData);

                if (fileNameLiveData != null) {
                    titleTextGetTitle = (String) fileNameLiveData.getValue();
                } else {
                    titleTextGetTitle = null;
                }
            } else {
                titleTextGetTitle = null;
            }

            // The file size text is not observed. It is refreshed only when the view model changes
            // or on a full rebind.
            thumbnailTextString = (dirtyFlags & 0x60L) != 0L && viewModel != null ? viewModel.getFileSizeText() : null;

            // progressBarVisibility starts at 8 (GONE) and becomes 0 only when the progress
            // LiveData holds true. The 0 assigned in the else branch is never written, because the
            // progress bar update uses this same 0x68 mask.
            long progressFlags = dirtyFlags & 0x68L;
            if (progressFlags != 0L) {
                LiveData progressBarLiveData;
                if (viewModel != null) {
                    progressBarLiveData = viewModel.getProgressVisible();
                }
                else {
                    progressBarLiveData = null;
                }
                this.updateLiveDataRegistration(3, progressBarLiveData);

                boolean isProgressVisible = ViewDataBinding.safeUnbox(progressBarLiveData != null ? (Boolean) progressBarLiveData.getValue() : null);
                if (progressFlags != 0L) {
                    if (isProgressVisible) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                if (isProgressVisible) {
                    progressBarVisibility = 0;
                }
            } else {
                progressBarVisibility = 0;
            }

            // The 0x70 mask is the fallback icon LiveData (0x10) plus the view model and
            // full-rebind bits. Its drawable goes into the action icon even when it is null.
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData fallbackIconLiveData;
                if (viewModel != null) {
                    fallbackIconLiveData = viewModel.getFallbackIcon();
                } else {
                    fallbackIconLiveData = null;
                }
                this.updateLiveDataRegistration(4, fallbackIconLiveData);

                if (fallbackIconLiveData != null) {
                    actionIconGetDownload = (Drawable) fallbackIconLiveData.getValue();
                } else {
                    actionIconGetDownload = null;
                }
            } else {
                actionIconGetDownload = null;
            }
        } else {
            progressBarVisibility = 0;
            actionIconVisibility = 0;
            imageVisibility = 0;
            thumbnailVisibility = 0;
            actionIconGetDownload = null;
            thumbnailImageGetThumbnail = null;
            thumbnailTextString = null;
            titleTextGetTitle = null;
        }

        // Each view is written only under the same mask used to compute its value. Defaults from
        // skipped sections therefore never reach a view.
        if ((dirtyFlags & 0x61L) != 0L) {
            this.imageView.setVisibility(imageVisibility);
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }

        if ((dirtyFlags & 0x70L) != 0L) {
            this.actionIcon.setImageDrawable(actionIconGetDownload);
        }

        if ((dirtyFlags & 0x62L) != 0L) {
            this.actionIcon.setVisibility(actionIconVisibility);
            this.thumbnailImage.setImageDrawable(thumbnailImageGetThumbnail);
            this.thumbnailImage.setVisibility(thumbnailVisibility);
        }

        // Listeners and outline clipping are applied only on a full rebind (0x40), which the
        // constructor's invalidateAll raises. Clipping makes the thumbnail follow its view
        // outline.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.mboundView0.setOnClickListener(this.downloadClickListener);
            final View view = this.thumbnailImage;
            view.setClipToOutline(true);
            this.thumbnailImage.setOnClickListener(this.thumbnailClickListener);
        }

        if ((dirtyFlags & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(this.thumbnailText, thumbnailTextString);
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextGetTitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. It matches every mask in executeBindings, so all
            // values are read again and all views are written.
            dirtyFlags = 0x40L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean res = false;
        // Slots 0 to 4 map to bits 0x1 to 0x10 in this order: ready state, thumbnail, file name,
        // progress visibility, fallback icon. Any other slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }

                        final LiveData liveDataDrawableLiveData = (LiveData) object;

                        // Only fieldId 0 sets the bit and returns true. Returning true makes the
                        // base class schedule a rebind.
                        if (fieldId == 0) {
                            synchronized (this) {
                                dirtyFlags |= 0x10L;
                                res = true;
                            }
                        }
                        return res;
                    }
                    final LiveData liveDataBooleanLiveData2 = (LiveData) object;

                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x8L;
                            res = true;
                        }
                    }
                    return res;
                }
                final LiveData liveDataStringLiveData = (LiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                        res = true;
                    }
                }
                return res;
            }
            final LiveData liveDataDrawableLiveData2 = (LiveData) object;

            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                    res = true;
                }
            }
            return res;
        }
        final LiveData liveDataBooleanLiveData3 = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                res = true;
            }
        }
        return res;
    }
}
