/*
 * Binds a list row to a FeatureItemViewModel. Four of its LiveData (title, symbol, name and image)
 * and one plain getName() value fill the row's views, and a click on titleText invokes the model's
 * result callback. Observer callbacks and setVariable set bits in mDirtyFlags, and executeBindings
 * swaps them to zero and updates each view whose mask overlaps. Bits 0x1, 0x2, 0x4 and 0x8 are
 * LiveData slots 0 to 3, 0x10 is the view model variable and 0x20 a full invalidation, which also
 * attaches the click listener.
 */
package app.binding2;

import app.callback.ClickAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding2.ItemDetailBinding;
import app.ui.ViewBindingAdapters;
import popupui.soldania.FeatureItemViewModel;
import app.ui.TextFrameSequence;

import androidx.databinding.adapters.TextViewBindingAdapter;


import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

public final class PlaceListItemBinding extends ItemDetailBinding implements ClickAdapter.ClickCallback {

    // views
    public final ClickAdapter mCallback1;
    // one bit per observed LiveData and variable; -1 until the first rebind
    public long mDirtyFlags = -1L;

    /**
     * Collects five views by binding index. The layout has no id-only views, so no lookup table is
     * passed.
     */
    public PlaceListItemBinding(DataBindingComponent dataComponent, View view) {
        this(dataComponent, view, ViewDataBinding.mapBindings(dataComponent, view, 5, null, null));
    }

    // receives the layout's views mapped by index
    private PlaceListItemBinding(DataBindingComponent dataComponent, View view, Object[] bindings) {
        super(view, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[3], (MaterialTextView) bindings[4], dataComponent);
        leadingIcon.setTag(null);
        divider.setTag(null);
        trailingIcon.setTag(null);
        titleText.setTag(null);
        ((View) actionButton).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built with this binding as callback and id 1. executeBindings attaches it to titleText.
        mCallback1 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, included in every mask, so the next pass reads all values and
            // attaches the click listener.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The result callback is looked up at click time, so a model set later is used without
        // re-attaching the listener. With no model the click does nothing.
        final FeatureItemViewModel featureItemViewModel = (FeatureItemViewModel) viewModel;
        boolean viewModel1 = featureItemViewModel != null;
        if (viewModel1) {
            featureItemViewModel.getOnResult().invoke();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        TextFrameSequence mboundView3AndroidTextAttrCharSequence = null;
        CharSequence mboundView3 = null;
        Drawable titleDrawable = null;
        String string = null;
        String string2 = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeatureItemViewModel featureItemViewModel = (FeatureItemViewModel) viewModel;
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                // read viewModel.titleText
                LiveData titleTextLiveData = null;
                if (featureItemViewModel != null) {
                    titleTextLiveData = featureItemViewModel.getTitleLive();
                }
                updateLiveDataRegistration(0, titleTextLiveData);
                if (titleTextLiveData != null) {
                    // read viewModel.titleText.getValue()
                    mboundView3 = (CharSequence) titleTextLiveData.getValue();
                }
            }
            // Slot 1 carries a TextFrameSequence, which is applied to the same view as the title
            // LiveData.
            if ((dirtyFlags & 0x32L) != 0L) {
                // read viewModel.actionButtonText
                LiveData actionButtonText = null;
                if (featureItemViewModel != null) {
                    actionButtonText = featureItemViewModel.getSymbolLive();
                }
                updateLiveDataRegistration(1, actionButtonText);
                if (actionButtonText != null) {
                    // read viewModel.actionButtonText.getValue()
                    mboundView3AndroidTextAttrCharSequence = (TextFrameSequence) actionButtonText.getValue();
                }
            }
            // getName() returns a plain value, not a LiveData, so it is re-read only when the view
            // model is set or everything is invalidated (mask 0x30). A later change to the name
            // value does not reach the view on its own.
            if ((dirtyFlags & 0x30L) != 0L) {
                if (featureItemViewModel != null) {
                    // read viewModel.trailingText
                    string2 = featureItemViewModel.getName();
                }
            }
            // 0x34 is the name LiveData (0x4), the variable or invalidation. A null model or null
            // value clears the text.
            if ((dirtyFlags & 0x34L) != 0L) {
                // read viewModel.leadingText
                LiveData leadingTextLiveData = null;
                if (featureItemViewModel != null) {
                    leadingTextLiveData = featureItemViewModel.getNameLive();
                }
                updateLiveDataRegistration(2, leadingTextLiveData);
                if (leadingTextLiveData != null) {
                    // read viewModel.leadingText.getValue()
                    string = (String) leadingTextLiveData.getValue();
                }
            }
            // 0x38 is the image LiveData (0x8), the variable or invalidation. A null drawable
            // removes the image.
            if ((dirtyFlags & 0x38L) != 0L) {
                // read viewModel.titleIcon
                LiveData titleIconLiveData = null;
                if (featureItemViewModel != null) {
                    titleIconLiveData = featureItemViewModel.getImageLive();
                }
                updateLiveDataRegistration(3, titleIconLiveData);
                if (titleIconLiveData != null) {
                    // read viewModel.titleIcon.getValue()
                    titleDrawable = (Drawable) titleIconLiveData.getValue();
                }
            }
        }
        if ((0x34L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText((android.widget.TextView) leadingIcon, string);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            ((android.widget.ImageView) trailingIcon).setImageDrawable(titleDrawable);
        }
        if ((0x30L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText((android.widget.TextView) divider, string2);
        }
        if ((0x20L & dirtyFlags) != 0L) {
            titleText.setOnClickListener(mCallback1);
        }
        // The same view gets the title text here and the TextFrameSequence just after it. Example:
        // a new model sets 0x10, which matches both 0x31 and 0x32, so setText runs before
        // setCharSequenceAnimator. A lone symbol change (0x2) runs only the animator call.
        if ((0x31L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText((android.widget.TextView) actionButton, mboundView3);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            ViewBindingAdapters.setCharSequenceAnimator((android.widget.TextView) actionButton, mboundView3AndroidTextAttrCharSequence);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. Its bit 0x10 appears in every LiveData mask, so all four
        // observers move to the new model and the 0x30 mask re-reads getName().
        if (2 == variableId) {
            viewModel = (FeatureItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration calls: 0 title, 1 symbol, 2 name, 3
        // image. Each handler sets its bit only for fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitleText((LiveData<CharSequence>) object, fieldId);
            case 1:
                return onChangeViewModelActionButtonText((LiveData<TextFrameSequence>) object, fieldId);
            case 2:
                return onChangeViewModelLeadingText((LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelTitleIcon((LiveData<Drawable>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitleText(LiveData<CharSequence> viewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelActionButtonText(LiveData<TextFrameSequence> viewModelActionButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLeadingText(LiveData<String> viewModelLeadingText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleIcon(LiveData<Drawable> viewModelTitleIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
