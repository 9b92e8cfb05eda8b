/*
 * Binds a row to a TitledToggleItem: the item's title fills primaryText, and its selected LiveData
 * decides whether secondaryText is visible or invisible. Dirty bits are 1 for a selected change, 2
 * for a new item and 4 for the full pass from invalidateAll; executeBindings takes and clears them
 * under the lock. The title is a plain field, so only bits 2 and 4 refresh it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.InfoBaseBinding;
import app.ui.TitledToggleItem;
import com.esri.fieldmaps.R;

public final class VisibilityBinding extends InfoBaseBinding {
    public long dirtyFlags = -1L;
    public VisibilityBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }
    private VisibilityBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (View) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryText.setTag(null);
        this.primaryText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        int visibility;
        String title;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TitledToggleItem titledToggleItem = this.item;
        if ((7 & dirtyFlags) != 0) {
            if (((dirtyFlags & 6) != 0) && (titledToggleItem != null)) {
                title = titledToggleItem.title;
            } else {
                title = null;
            }
            // Slot 0 follows selected and moves to the new item's LiveData whenever the item
            // changes.
            LiveData selectedData = titledToggleItem != null ? titledToggleItem.selected : null;
            updateLiveDataRegistration(0, selectedData);
            // safeUnbox turns a null value into false, so a missing item, missing LiveData or
            // unset value hides the secondary text.
            boolean selected = ViewDataBinding.safeUnbox(selectedData != null ? (Boolean) selectedData.getValue() : null);
            if ((7 & dirtyFlags) != 0) {
                if (selected) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 and 4 are View.VISIBLE and View.INVISIBLE; INVISIBLE keeps the text's space in the
            // layout, so the row does not change size when toggled. For example, selected false
            // gives 4.
            if (selected) {
                visibility = 0;
            } else {
                visibility = 4;
            }
        } else {
            visibility = 0;
            title = null;
        }
        if ((7 & dirtyFlags) != 0) {
            this.secondaryText.setVisibility(visibility);
        }
        // Mask 6 skips the title on a bare selected change, since bit 1 alone does not alter it.
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, title);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        this.item = (TitledToggleItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(2);
        requestRebind();
        return true;
    }
}
