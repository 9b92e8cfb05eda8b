/*
 * Keeps a five-view header layout in step with a GeoFeatureElementItem through androidx data
 * binding. setVariable stores the item and marks it dirty, and onFieldChange sets one bit for each
 * observed LiveData. executeBindings later takes a snapshot of those bits, re-reads only the
 * values they select and pushes them into the views. The bits live in dirtyFlags, which every
 * method reads or writes under a lock on this object. clickListener is attached to titleText, and
 * onItemClick, the ClickAdapter callback, invokes the item's listener.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ItemDetailBinding;
import app.ui.ViewBindingAdapters;
import app.relatedrecords.GeoFeatureElementItem;
import app.ui.TextFrameSequence;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Dirty bits: 0x1 is the title LiveData, 0x2 symbolView, 0x4 subtitleView, 0x8 iconView, 0x10 the
 * viewModel variable and 0x20 a full rebind. Each view update in executeBindings runs only when
 * its mask shares a bit with the snapshot.
 */
@SuppressWarnings("unchecked")
public final class HeaderBinding extends ItemDetailBinding implements ClickAdapter.ClickCallback {
    /**
     * Built once per binding with this object as its ClickCallback. It is attached to titleText
     * only on a full rebind.
     */
    public final ClickAdapter clickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll at once narrows it to 0x20,
     * which every mask in executeBindings includes.
     */
    public long dirtyFlags = -1L;

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the five tagged views into an array of five. The private
        // constructor then casts each index to the view type it expects, so a layout whose views
        // change type fails there with a ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Clearing each view's tag after the lookup removes the binding markers that mapBindings
        // relied on.
        super(root, (ImageView)bindings[1], (ConstraintLayout)bindings[0], (MaterialTextView)bindings[2], (MaterialTextView)bindings[3],
                (MaterialTextView)bindings[4], bindingComponent);
        ((MaterialTextView) this.divider).setTag(null);
        ((ImageView) this.trailingIcon).setTag(null);
        ((MaterialTextView) this.leadingIcon).setTag(null);
        ((ConstraintLayout) this.titleText).setTag(null);
        ((MaterialTextView) this.actionButton).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickAdapter(this, 1);
        // Schedules the first executeBindings with only the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the bits. 0x20 alone already selects every branch in
            // executeBindings, so earlier bits would add nothing.
            dirtyFlags = 32;
        }
        // Defers the work to a later pass instead of binding synchronously here.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // cases 0 to 3 must stay in step with those calls. Any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSymbolView((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitleView((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIconView((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData ViewModelTitle, int fieldId) {
        // LiveData observers report fieldId 0, so only a whole-value change sets the title bit.
        // Returning true asks the library to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSymbolView(LiveData ViewModelSymbolView, int fieldId) {
        // Same pattern as the title handler, but bit 0x2 refreshes only the symbol animator on
        // actionButton.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleView(LiveData ViewModelSubtitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconView(LiveData ViewModelIconView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the bits under the lock. A change that lands during this pass then
        // sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelSubtitleViewGet = null;
        String viewModelSubtitle = null;
        TextFrameSequence viewModelSymbolViewGet = null;
        CharSequence viewModelTitleGet = null;
        GeoFeatureElementItem viewModel = (GeoFeatureElementItem) this.viewModel;
        Drawable viewModelIconViewGet = null;
        LiveData viewModelSubtitleView = null;
        LiveData viewModelSymbolView = null;
        LiveData viewModelTitle = null;
        LiveData viewModelIconView = null;

        // 0x3f covers all six bits, so an empty snapshot skips every read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: if only the title LiveData fired, the snapshot is 0x1. 0x1 & 0x31 is
            // non-zero, so the title is re-read, while 0x1 & 0x32 is zero and the symbol branch is
            // skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                // Registration runs even when viewModelTitle is null, which drops the observer
                // left from a previous item. A different LiveData replaces the old one in slot 0.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleGet = (CharSequence) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSymbolView()
                        viewModelSymbolView = viewModel.getSymbolView();
                    }
                updateLiveDataRegistration(1, viewModelSymbolView);


                if (viewModelSymbolView != null) {
                    // read viewModel.getSymbolView().getValue()
                    viewModelSymbolViewGet = (TextFrameSequence) viewModelSymbolView.getValue();
                }
            }
            // getSubtitle is a plain value with no LiveData slot, so it is re-read only when the
            // viewModel changes or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getSubtitle()
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSubtitleView()
                        viewModelSubtitleView = viewModel.getSubtitleView();
                    }
                updateLiveDataRegistration(2, viewModelSubtitleView);


                if (viewModelSubtitleView != null) {
                    // read viewModel.getSubtitleView().getValue()
                    viewModelSubtitleViewGet = (String) viewModelSubtitleView.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getIconView()
                        viewModelIconView = viewModel.getIconView();
                    }
                updateLiveDataRegistration(3, viewModelIconView);


                if (viewModelIconView != null) {
                    // read viewModel.getIconView().getValue()
                    viewModelIconViewGet = (Drawable) viewModelIconView.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // divider receives the subtitleView text. A null viewModel or a null value passes
            // null.
            TextViewBindingAdapter.setText((MaterialTextView) this.divider, viewModelSubtitleViewGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ImageView view = (ImageView) this.trailingIcon;
            Drawable drawable = viewModelIconViewGet;
            view.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText((MaterialTextView) this.leadingIcon, viewModelSubtitle);
        }
        // The listener is attached only on a full rebind, because it does not depend on which
        // viewModel is set.
        if ((dirtyFlags & 0x20L) != 0) {

            ((ConstraintLayout) this.titleText).setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText((MaterialTextView) this.actionButton, viewModelTitleGet);
        }
        // actionButton takes both the title text and the symbolView animator. When both are dirty,
        // the text is set first and the animator call follows on the same view.
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingAdapters.setCharSequenceAnimator((MaterialTextView) this.actionButton, viewModelSymbolViewGet);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 2 is accepted. Bit 0x10 makes every viewModel-dependent branch run
        // again against the new item, but not the click-listener branch.
        if (2 == variableId) {
            this.viewModel = (GeoFeatureElementItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {

        GeoFeatureElementItem viewModel = (GeoFeatureElementItem) this.viewModel;
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        // A click before setVariable supplies a viewModel, or after it is set to null, is ignored.
        if (viewModelNotNull) {


            viewModel.getListener().invoke();
        }
    }
}
