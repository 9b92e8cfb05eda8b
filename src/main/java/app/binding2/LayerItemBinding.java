/*
 * Binds a LayerItemModel to a clickable row. The model's icon and title fields fill the icon and
 * subtitle views, its summaryText and summaryLabel LiveData drive the title view, and a tap is
 * forwarded to the model. LiveData changes and setVariable OR bits into mDirtyFlags: 0x1 for
 * summaryLabel, 0x2 for summaryText, 0x4 for the model and 0x8 for a full invalidation.
 * executeBindings consumes those bits and refreshes only the views whose masks overlap them. The
 * icon and title are plain fields, so they are re-read only when the model is replaced or
 * everything is invalidated.
 */
package app.binding2;

import app.callback.ClickAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding2.AbstractRowBinding;
import app.ui.ViewBindingAdapters;
import app.relatedrecords.LayerItemModel;
import app.ui.TextFrameSequence;
import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * A Binding class.
 */
public final class LayerItemBinding extends AbstractRowBinding implements ClickAdapter.ClickCallback {

    public final ConstraintLayout rootLayout;

    /**
     * Built with this binding as its callback and id 1. It is attached to rootLayout only on a
     * full invalidation, bit 0x8.
     */
    public final ClickAdapter clickListener;

    /**
     * Flag for invalidate needed.
     */
    public long mDirtyFlags = -1;

    public LayerItemBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, null));
    }

    private LayerItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 2 passed up matches the two LiveData slots that onFieldChange handles.
        super(_bindingComponent, _root, 2, (AppCompatImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        // Replaces the starting value of -1 with 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask executeBindings tests (0xc, 0xd, 0xe and the click-listener
            // check), so on its own it refreshes the whole row.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is summaryLabel and slot 1 is summaryText, matching the
        // updateLiveDataRegistration calls. A handler sets its bit and asks for a rebind only for
        // fieldId 0, the whole-value change that LiveData reports.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLiveTitleAnimator((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelLiveTitle((androidx.lifecycle.MediatorLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLiveTitleAnimator(LiveData ViewModelLiveTitleAnimator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLiveTitle(androidx.lifecycle.MediatorLiveData ViewModelLiveTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the model, belongs to this layout. Its bit 0x4 is in every read
        // mask, so all values are reloaded on the next bind.
        if (2 == variableId) {
            this.viewModel = (LayerItemModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-bind
            // leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LayerItemModel viewModel = (LayerItemModel) this.viewModel;
        String viewModelLabel = null;
        Drawable viewModelIcon = null;
        LiveData viewModelLiveTitleAnimator = null;
        TextFrameSequence viewModelLiveTitleAnimatorGetValue = null;
        LiveData viewModelLiveTitle = null;
        CharSequence viewModelLiveTitleGetValue = null;
        boolean viewModelIconNull = false;
        int viewModelIconNullViewGONEViewVISIBLE = 0;
        boolean viewModelLiveTitleGetValueNull = false;
        int viewModelLiveTitleGetValueNullViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xc (new model or full invalidation) gates the plain-field reads. A null model
            // leaves both the label and the icon null, which hides the icon view.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.title;
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }


                // read viewModel.icon == null
                viewModelIconNull = (viewModelIcon) == (null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIconNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.icon == null ? View.GONE : View.VISIBLE
                viewModelIconNullViewGONEViewVISIBLE = ((viewModelIconNull) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 0xd adds the summaryLabel slot. This group re-registers that LiveData, so
            // observation follows the current model, and reads its TextFrameSequence value.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.liveTitleAnimator
                    viewModelLiveTitleAnimator = viewModel.summaryLabel;
                }
                updateLiveDataRegistration(0, viewModelLiveTitleAnimator);


                if (viewModelLiveTitleAnimator != null) {
                    // read viewModel.liveTitleAnimator.getValue()
                    viewModelLiveTitleAnimatorGetValue = (TextFrameSequence) viewModelLiveTitleAnimator.getValue();
                }
            }
            // The summaryText value decides the title's visibility. For example, a null
            // CharSequence gives GONE, while any non-null value, even an empty one, gives VISIBLE.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.liveTitle
                    viewModelLiveTitle = viewModel.summaryText;
                }
                updateLiveDataRegistration(1, viewModelLiveTitle);


                if (viewModelLiveTitle != null) {
                    // read viewModel.liveTitle.getValue()
                    viewModelLiveTitleGetValue = (CharSequence) viewModelLiveTitle.getValue();
                }


                // read viewModel.liveTitle.getValue() == null
                viewModelLiveTitleGetValueNull = (viewModelLiveTitleGetValue) == (null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLiveTitleGetValueNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.liveTitle.getValue() == null ? View.GONE : View.VISIBLE
                viewModelLiveTitleGetValueNullViewGONEViewVISIBLE = ((viewModelLiveTitleGetValueNull) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // subtitleView shows the model's title field both as its text and, on platform level 4 and
        // above, as its content description.
        if ((dirtyFlags & 0xcL) != 0) {

            ((android.widget.ImageView) this.iconView).setImageDrawable(viewModelIcon);
            this.iconView.setVisibility(viewModelIconNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) this.subtitleView, viewModelLabel);
            if(getBuildSdkInt() >= 4) {
                this.subtitleView.setContentDescription(viewModelLabel);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) this.titleView, viewModelLiveTitleGetValue);
            this.titleView.setVisibility(viewModelLiveTitleGetValueNullViewGONEViewVISIBLE);
        }
        // The plain text is set before the animator. When both masks match, as on a full bind,
        // setCharSequenceAnimator is therefore the last call made on titleView.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapters.setCharSequenceAnimator((android.widget.TextView) this.titleView, viewModelLiveTitleAnimatorGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(View view0, int index) {
        // viewModel
        LayerItemModel viewModel = (LayerItemModel) this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model bound, the tap is dropped. Otherwise the clicked view is passed on and the
        // index is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(view0);
        }
    }
}
