/*
 * Binds a TitledToggleItem into a row. primaryText shows the item's title and is hidden only when
 * the title is an empty string. secondaryText is visible only while the item's selected LiveData
 * holds true. setVariable, invalidateAll and changes to the observed selected LiveData each set a
 * bit in mDirtyFlags and request a rebind. executeBindings takes the bits under the lock,
 * recomputes just the values those bits affect, and re-registers the observer on the current
 * item's selected LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.TitledToggleItem;

import com.esri.fieldmaps.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StatusTextBinding extends InfoBaseBinding {

    /**
     * Bits: 0x1 means the selected LiveData changed, 0x2 a new item was set, and 0x4 a full
     * invalidate; starting at -1 sets them all.
     */
    public long mDirtyFlags = -1L;

    public StatusTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private StatusTextBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryText.setTag(null);
        this.primaryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the selected LiveData registered through updateLiveDataRegistration(0, ...), so this
                // index must match that call.
                return onChangeItemSelected((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemSelected(MutableLiveData itemSelected, int fieldId) {
        // Only field id 0, the id a LiveData change reports, marks bit 0x1; returning true tells
        // the base class to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            item = (TitledToggleItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TitledToggleItem item = this.item;
        String itemTitle = null;
        int itemSelectedVisibility = 0;
        int itemTitleVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // The title depends only on the item itself, so a change to selected alone (0x1) skips
            // this block.
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemTitle = item.title;
                }
                // A null title counts as not empty: title "" gives visibility 8 (GONE), but a null
                // title keeps 0 (VISIBLE) with no text.
                boolean itemTitleEmpty = itemTitle != null && itemTitle.isEmpty();
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= itemTitleEmpty ? 0x10L : 0x8L;
                }
                itemTitleVisibility = itemTitleEmpty ? 8 : 0;
            }

            LiveData itemSelected = null;
            if (item != null) {
                itemSelected = item.selected;
            }
            // Registering at local id 0 on every pass moves the observer to the current item's
            // LiveData; a null item passes null and drops the registration.
            updateLiveDataRegistration(0, itemSelected);
            // safeUnbox turns a missing item or a null value into false, which hides
            // secondaryText.
            boolean itemSelectedValue =
                    ViewDataBinding.safeUnbox(itemSelected != null ? (Boolean) itemSelected.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= itemSelectedValue ? 0x40L : 0x20L;
            }
            if (!itemSelectedValue) {
                itemSelectedVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.secondaryText.setVisibility(itemSelectedVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.primaryText.setVisibility(itemTitleVisibility);
            TextViewBindingAdapter.setText(this.primaryText, itemTitle);
        }
    }
}
