/*
 * Shows a SettingSectionItem's title in a single text view, which is the layout's root.
 * setVariable with id 2 stores the item, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings handles both bits under mask 0x3: it reads the item's
 * title as an int and sets or clears the text. No LiveData is observed, so the text changes only
 * when a new item is set or everything is invalidated.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.profile.SettingSectionItem;
import app.databinding.TextBinding;
import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

public final class CountTextBinding extends TextBinding {

    // views
    public final MaterialTextView countText;

    // dirty flags
    public long mDirtyFlags = -1L;

    public CountTextBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map are used, because the only bound view is the root itself at index
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CountTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);

        this.countText = ((MaterialTextView) bindings[0]);
        this.countText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit; together with the item bit 0x1 it makes up the mask
            // 0x3 checked in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is registered for change tracking in this binding.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 2:
                boundView = (SettingSectionItem) value;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(2);
                super.requestRebind();
                return true;
        }
        // Any variable id other than 2 is rejected with false and leaves the bound item unchanged.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final SettingSectionItem item = (SettingSectionItem) boundView;
        // Stays 0 when no item is bound, and the text is then cleared.
        int titleViewVisibleViewGone = 0;

        if ((flags & 0x3L) != 0) {
            if ((flags & 0x3L) != 0 && item != null) {
                titleViewVisibleViewGone = item.title;
            }
        }

        if ((flags & 0x3L) != 0) {
            if (titleViewVisibleViewGone != 0) {
                // The int overload of TextView.setText treats the title as a string resource id.
                countText.setText(titleViewVisibleViewGone);
            } else {
                countText.setText(null);
            }
        }
    }
}
