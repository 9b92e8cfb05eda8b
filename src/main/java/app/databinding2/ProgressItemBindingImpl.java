/*
 * Binds a download row for a DatumTransformationViewModel, with an icon, a title showing the
 * progress text, a subtitle with the name and a progress bar. Five LiveData sources are observed
 * in local slots 0 to 4: isDownloading, progressText, progressPercent, iconRes and status. Their
 * dirty bits are 1, 2, 4, 8 and 0x10, while bit 0x20 marks a new view model and 0x40 a full
 * invalidation. executeBindings recomputes and writes each view only when one of its source bits,
 * the model bit or the invalidation bit is set. A click on the row triggers the model's
 * mutableError.
 */
package app.databinding2;

import app.ui.ViewBindingAdapters;

import app.editing.CoroutineLauncher;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.locationprofile.DatumTransformationViewModel;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

public final class ProgressItemBindingImpl extends AbstractRowBinding implements ClickAdapter.ClickCallback {

    /**
     * Bits 0x80 to 0x1000 are only ever set on the local copy during a pass, to record which
     * branch each computed value took.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mContentLayout;
    public final ProgressBar mProgressBar;
    public final ClickAdapter mCallback3;

    public ProgressItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all five views come from tagged slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // The layout's views are mapped once and handed on to the super constructor.
    private ProgressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5,
              (ImageView) bindings[4],
              (MaterialTextView) bindings[2],
              (MaterialTextView) bindings[1]);
        mDirtyFlags = -1L;
        ((ImageView) iconView).setTag(null);
        ((MaterialTextView) titleView).setTag(null);
        ((MaterialTextView) subtitleView).setTag(null);
        mContentLayout = (ConstraintLayout) bindings[0];
        mContentLayout.setTag(null);
        mProgressBar = (ProgressBar) bindings[3];
        mProgressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1; onItemClick ignores the id because this is the only adapter.
        mCallback3 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DatumTransformationViewModel model = (DatumTransformationViewModel) viewModel;
        int progressVisibility;
        int progress;
        String name;
        int iconRes;
        int iconTint;
        int iconVisibility;
        String progressText;
        // 0x7F is the union of bits 1 through 0x40; when none is set, every value keeps its
        // default and every write below is skipped too.
        if ((0x7FL & dirtyFlags) != 0) {
            // 0x61 combines the isDownloading bit 1 with the model and invalidation bits. For
            // example, flags of 0x04 give 0 here, so only the progress value is refreshed.
            long downloadingFlags = dirtyFlags & 0x61L;
            if (downloadingFlags != 0) {
                LiveData isDownloadingLive;
                if (model != null)
                    isDownloadingLive = model.isDownloading;
                else
                    isDownloadingLive = null;
                updateLiveDataRegistration(0, isDownloadingLive);
                // safeUnbox maps a null Boolean to false, so with no model or no value the row is
                // shown as not downloading.
                boolean downloading = ViewDataBinding.safeUnbox(isDownloadingLive != null ? ((Boolean) (isDownloadingLive.getValue())) : null);
                if (downloadingFlags != 0)
                    if (downloading)
                        dirtyFlags |= 0x1000L;
                    else
                        dirtyFlags |= 0x800L;
                // While downloading, the bar is VISIBLE (0) and the icon INVISIBLE (4); otherwise
                // the bar is GONE (8) and the icon VISIBLE. INVISIBLE keeps the icon's space in
                // the layout.
                if (downloading)
                    progressVisibility = 0;
                else
                    progressVisibility = 8;
                boolean notDownloading = !downloading;
                if ((0x61L & dirtyFlags) != 0)
                    if (notDownloading)
                        dirtyFlags |= 0x100L;
                    else
                        dirtyFlags |= 0x80L;
                if (notDownloading)
                    iconVisibility = 0;
                else
                    iconVisibility = 4;
            } else {
                // These defaults are never written, since the visibility writes use the same 0x61
                // mask.
                progressVisibility = 0;
                iconVisibility = 0;
            }
            // 0x62 is the progressText bit 2 plus the model and invalidation bits.
            if ((0x62L & dirtyFlags) != 0) {
                LiveData progressTextLive;
                if (model != null)
                    progressTextLive = model.progressText;
                else
                    progressTextLive = null;
                updateLiveDataRegistration(1, progressTextLive);
                if (progressTextLive != null)
                    progressText = (String) progressTextLive.getValue();
                else
                    progressText = null;
            } else {
                progressText = null;
            }
            if ((0x64L & dirtyFlags) != 0) {
                LiveData progressPercentLive;
                if (model != null)
                    progressPercentLive = model.progressPercent;
                else
                    progressPercentLive = null;
                updateLiveDataRegistration(2, progressPercentLive);
                // A null percent unboxes to 0, so the bar shows no progress.
                progress = ViewDataBinding.safeUnbox(progressPercentLive != null ? ((Integer) (progressPercentLive.getValue())) : null);
            } else {
                progress = 0;
            }
            // name is a plain field with no LiveData behind it, so it is refreshed only for a new
            // model or a full invalidation (0x60).
            if ((0x60L & dirtyFlags) != 0 && model != null)
                name = model.name;
            else
                name = null;
            if ((0x68L & dirtyFlags) != 0) {
                LiveData iconResLive;
                if (model != null)
                    iconResLive = model.iconRes;
                else
                    iconResLive = null;
                updateLiveDataRegistration(3, iconResLive);
                // A null resource id unboxes to 0.
                iconRes = ViewDataBinding.safeUnbox(iconResLive != null ? ((Integer) (iconResLive.getValue())) : null);
            } else {
                iconRes = 0;
            }
            // 0x70 is the status bit 0x10 plus the model and invalidation bits.
            long statusFlags = dirtyFlags & 0x70L;
            if (statusFlags != 0) {
                LiveData statusLive;
                if (model != null)
                    statusLive = model.status;
                else
                    statusLive = null;
                updateLiveDataRegistration(4, statusLive);
                boolean selected;
                // Only DatumTransformationStatus.Selected uses the primary color; any other status or null uses
                // the medium-emphasis icon color.
                if ((statusLive != null ? (DatumTransformationViewModel.DatumTransformationStatus) statusLive.getValue() : null)
                        == DatumTransformationViewModel.DatumTransformationStatus.Selected)
                    selected = true;
                else
                    selected = false;
                if (statusFlags != 0)
                    if (selected)
                        dirtyFlags |= 0x400L;
                    else
                        dirtyFlags |= 0x200L;
                // The color is resolved through the icon view's resources. For example, status
                // Selected yields color_primary, and Pending or null yields the medium-emphasis
                // color.
                iconTint = ViewDataBinding.getColorFromResource((ImageView) iconView,
                                             selected ? R.color.color_primary :
                                             R.color.color_icon_medium_emphasis);
            } else {
                iconTint = 0;
            }
        } else {
            progressText = null;
            name = null;
            iconTint = 0;
            progressVisibility = 0;
            progress = 0;
            iconRes = 0;
            iconVisibility = 0;
        }
        // Each view is written under the same mask that computed its value, so defaults from
        // skipped branches never reach the views.
        if ((0x61L & dirtyFlags) != 0) {
            ((ImageView) iconView).setVisibility(iconVisibility);
            mProgressBar.setVisibility(progressVisibility);
        }
        if ((0x68L & dirtyFlags) != 0)
            ((ImageView) iconView).setImageResource(iconRes);
        if ((0x70L & dirtyFlags) != 0)
            ViewBindingAdapters.tintImage((ImageView) iconView, iconTint);
        if ((0x62L & dirtyFlags) != 0)
            TextViewBindingAdapter.setText((MaterialTextView) titleView, progressText);
        if ((0x60L & dirtyFlags) != 0)
            TextViewBindingAdapter.setText((MaterialTextView) subtitleView, name);
        // The listener is set only on a full invalidation, since mCallback3 never changes after
        // construction.
        if ((dirtyFlags & 0x40L) != 0)
            mContentLayout.setOnClickListener(mCallback3);
        if ((dirtyFlags & 0x64L) != 0)
            mProgressBar.setProgress(progress);
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // A click with no model does nothing; otherwise the model's mutableError is passed to
        // CoroutineLauncher.trigger.
        DatumTransformationViewModel model = (DatumTransformationViewModel) viewModel;
        boolean hasModel = false;
        if (model != null)
            hasModel = true;
        if (hasModel)
            CoroutineLauncher.trigger(model.mutableError);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in every write mask, so a full invalidation rewrites all views even
            // though it discards pending LiveData bits.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id is the slot used when the source was registered in executeBindings; an
        // unknown id returns false.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onChangeViewModelIsDownloading((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelProgressText((MediatorLiveData) object, fieldId);
            case 2:
                return onChangeViewModelProgressPercent((MediatorLiveData) object, fieldId);
            case 3:
                return onChangeViewModelIconRes((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelStatus((MutableLiveData) object, fieldId);
        }
    }

    private boolean onChangeViewModelIsDownloading(LiveData isDownloading, int fieldId) {
        // Each change handler accepts only field id 0 and ORs in its own bit; returning true makes
        // the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelProgressText(MediatorLiveData progressText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelProgressPercent(MediatorLiveData progressPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIconRes(LiveData iconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelStatus(MutableLiveData status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only variable id 2 is handled, and any other id returns false without touching the
        // flags.
        if (2 == variableId) {
            viewModel = (DatumTransformationViewModel) value;
            synchronized (this) {
                // 0x20 is part of every value mask, so the next pass re-registers all five
                // LiveData sources against the new model and recomputes every value.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            handled = false;
        }
        return handled;
    }
}
