/*
 * Binds a FilterFieldItem result row. Its display name goes into one text view and its key into a
 * second view, which is hidden when the key is null. A tap on the row passes the item's
 * mutableValue to CoroutineLauncher.trigger. Bit 1 marks a new item from setVariable and bit 2 a
 * full invalidate; text and visibility follow either bit, but the click listener follows only bit
 * 2.
 */
package app.ui.binding;

import app.callback.ClickAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.TwoViewBinding;
import app.editing.CoroutineLauncher;
import app.filter.FilterFieldItem;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSearchResultBinding extends TwoViewBinding implements ClickAdapter.ClickCallback {

    // Properties
    public final ConstraintLayout rootLayout;
    // Listeners
    public final ClickAdapter clickCallback;
    // State
    public long mDirtyFlags;

    // Methods
    public ItemSearchResultBinding(DataBindingComponent bindingComponent, View rootView) {
        // Three slots, indices 0 to 2, mapped without an id table.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, null));
    }

    // Receives the views mapped from the layout so they can be handed to the superclass
    private ItemSearchResultBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        // The root layout at index 0 stays here, and the two text views go to the superclass.
        super(bindingComponent, rootView, 0, (MaterialTextView) views[1], (MaterialTextView) views[2]);
        this.mDirtyFlags = -1L;
        ((MaterialTextView) this.inputView).setTag(null);
        ((MaterialTextView) this.inputLayoutView).setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String displayName = null;
        long dirtyFlags = 0;
        int inputLayoutBooleanViewGONE = 0;
        String key = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Snapshot and clear under the lock happen before this read, so the pass works on one
        // consistent set of bits.
        FilterFieldItem viewModel = (FilterFieldItem) this.viewModel;
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                displayName = viewModel.displayName;
                key = viewModel.key;
            }
            // Only a null key hides the key view; any non-null key, even a zero-length one, keeps
            // it visible (0).
            boolean inputLayoutBoolean = key == null;
            if ((dirtyFlags & 3L) != 0L) {
                if (inputLayoutBoolean) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            inputLayoutBooleanViewGONE = inputLayoutBoolean ? 8 : 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // A null item sets both texts to null and hides the key view.
            TextViewBindingAdapter.setText((MaterialTextView) this.inputView, displayName);
            TextViewBindingAdapter.setText((MaterialTextView) this.inputLayoutView, key);
            ((MaterialTextView) this.inputLayoutView).setVisibility(inputLayoutBooleanViewGONE);
        }
        if ((dirtyFlags & 2L) != 0L) {
            // Attached only on a full invalidate, because setVariable sets bit 1 alone.
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onItemClick(View view, int index) {
        FilterFieldItem viewModel = (FilterFieldItem) this.viewModel;
        // Without an item the tap is ignored.
        if ((viewModel != null ? 1 : 0) != 0) {
            CoroutineLauncher.trigger(viewModel.mutableValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags, and both masks in executeBindings include bit 2, so everything
            // is rebound.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Only variable id 2 is accepted; it stores the item and sets bit 1.
        if (2 == variableId) {
            this.viewModel = (FilterFieldItem) object;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }
}
