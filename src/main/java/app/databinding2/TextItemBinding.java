/*
 * Shows the name of a picker item in a single text view. Setting the item sets bit 0x1 and
 * requests a rebind, and executeBindings then writes the name, or null when no item is set. No
 * LiveData is observed, so onFieldChange always reports no change.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.locationprofile.PickerNamedItem;
import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextItemBinding extends SimpleViewBinding {
    // 0x1: item changed, 0x2: initial binding
    public long dirtyFlags = -1L;

    public TextItemBinding(DataBindingComponent component, View root) {
        // Two slots, the ConstraintLayout root and the text view, both found by binding tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private TextItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 means this binding observes no fields.
        super(component, root, 0, (MaterialTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((MaterialTextView) this.anchorView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PickerNamedItem item = (PickerNamedItem) this.data;
        long itemDirty = flags & 3L;
        // Mask 3 covers both bits, so the initial pass writes the text too, and a null item clears
        // it.
        String name = itemDirty != 0L && item != null ? item.name : null;
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText((MaterialTextView) this.anchorView, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to the initial-binding bit 0x2 alone.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Variable id 2 is the item, stored in data; other ids return false.
        if (2 == variableId) {
            this.data = (PickerNamedItem) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
