/*
 * Binds a row to a TitledToggleItem: the status text shows the item's title, and the divider is
 * visible only while the item's selected LiveData holds true. setVariable and onFieldChange record
 * each change as a bit in dirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits under the object lock and updates only the views whose inputs changed. Bit 1 marks a
 * change in selected, bit 2 a new item and bit 4 a full invalidation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;

import app.ui.TitledToggleItem;

import app.databinding2.ContentBinding;

public final class ItemStatusBinding extends ContentBinding {
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 4
     * before any pass reads it.
     */
    public long dirtyFlags = -1L;
    public final View divider;
    public final TextView statusText;

    public ItemStatusBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private ItemStatusBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(view, component);
        ((ConstraintLayout) bindings[0]).setTag(null);
        View dividerView = (View) bindings[1];
        this.divider = dividerView;
        dividerView.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.statusText = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copying and clearing together means a change reported during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitledToggleItem titledToggleItem = this.toolbarView;
        long changed = flags & 7;
        int visibility = 0;
        Boolean noValue = null;
        String title = null;
        if (changed != 0) {
            // The title is read only for a new item or a full invalidation (bits 2 or 4), so a
            // change to selected alone leaves the text untouched.
            title = (flags & 6) != 0 && titledToggleItem != null ? titledToggleItem.title : null;
            LiveData selected;
            if (titledToggleItem != null) {
                selected = titledToggleItem.selected;
            } else {
                selected = null;
            }
            // Observing selected as local field 0 makes its later changes arrive through
            // onFieldChange as bit 1; with no item, null is registered.
            updateLiveDataRegistration(0, selected);
            // A missing item or a null value unboxes to false. Example: true gives visibility 0
            // (VISIBLE); false or null gives 8 (GONE).
            boolean isSelected = ViewDataBinding.safeUnbox(selected != null ? (Boolean) selected.getValue() : noValue);
            if (changed != 0) {
                if (isSelected) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
            if (!isSelected) {
                visibility = 8;
            }
        }
        if ((flags & 7) != 0) {
            this.divider.setVisibility(visibility);
        }
        if ((flags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 counts; any other pair returns false and no rebind is
        // requested.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData selected = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 2 returns false and leaves toolbarView unchanged.
        if (2 != variableId) {
            return false;
        }
        this.toolbarView = (TitledToggleItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }
}
