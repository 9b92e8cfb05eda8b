/*
 * Binds a row layout to a MarkupItemBase held in the inherited tag field: a text view shows the
 * item's title, and a switch follows its isVisible LiveData in both directions. setVariable and
 * onFieldChange mark what changed in pendingFlags, and executeBindings applies only those parts.
 * Tapping the row reaches onItemClick through the ClickAdapter and flips isVisible, while moving
 * the switch writes through checkedListener. Either way, the LiveData change comes back through
 * onFieldChange, and a rebind updates the switch.
 */
package app.databinding2;

import app.callback.ClickAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.markup.MarkupItemBase;

import com.esri.fieldmaps.R;

public final class SwitchItemBinding extends app.databinding.LayoutBinding implements app.callback.ClickAdapter.ClickCallback {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final app.callback.ClickAdapter clickListener;
    /**
     * Writes the switch state into the item's isVisible; nothing is written when no item or no
     * LiveData is set.
     */
    public final androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = ((com.google.android.material.switchmaterial.SwitchMaterial) SwitchItemBinding.this.secondView).isChecked();
            MarkupItemBase item = (MarkupItemBase) SwitchItemBinding.this.tag;
            boolean assign = false;
            if ((item != null ? true : assign)) {
                androidx.lifecycle.MutableLiveData<Boolean> liveData = item.isVisible;
                if ((liveData != null ? true : assign)) {
                    liveData.setValue(checked);
                }
            }
        }
    };
    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 4.
     */
    public long pendingFlags = -1L;

    public SwitchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root layout, the switch and the title text; no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }

    // The views are looked up once and handed to the base binding.
    private SwitchItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Object) (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1], (android.widget.TextView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        ((com.google.android.material.switchmaterial.SwitchMaterial) this.secondView).setTag(null);
        ((android.widget.TextView) this.firstView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once here and attached to the row layout on the first full pass.
        this.clickListener = new app.callback.ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        MarkupItemBase item = (MarkupItemBase) this.tag;
        java.lang.String textCurrent = null;
        boolean isVisible = false;
        // Bits: 1 means isVisible changed, 2 means the item was replaced, and 4 means a full
        // refresh; 7 is any of them. The title is read only under 6 (4|2) because it is a plain
        // field with no observer.
        if ((flags & 7L) != 0L) {
            androidx.lifecycle.MutableLiveData visible = item != null ? item.isVisible : null;
            // Re-registers field 0 so the observer follows the current item's isVisible.
            this.updateLiveDataRegistration(0, (androidx.lifecycle.LiveData) visible);
            isVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible != null ? (Boolean) visible.getValue() : null);
            if ((flags & 6L) != 0L) {
                if (item != null) {
                    textCurrent = item.title;
                }
            }
        }
        // The row click listener and the switch's inverse listener are attached only on a full
        // refresh. Both read this.tag when they fire, so a later item still gets them.
        if ((flags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners((com.google.android.material.switchmaterial.SwitchMaterial) this.secondView, null, this.checkedListener);
        }
        if ((flags & 7L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked((com.google.android.material.switchmaterial.SwitchMaterial) this.secondView, isVisible);
        }
        if ((flags & 6L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) this.firstView, textCurrent);
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Flips isVisible, treating a null value as false, and ignores the click when there is no
        // item. The new value reaches onFieldChange as field 0, and the next pass sets the switch.
        MarkupItemBase item = (MarkupItemBase) this.tag;
        boolean value = false;
        if ((item != null ? true : value)) {
            androidx.lifecycle.MutableLiveData<Boolean> liveData = item.isVisible;
            Boolean isVisible = liveData.getValue();
            if (isVisible == null) {
                isVisible = false;
            }
            liveData.setValue(!isVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int status) {
        androidx.lifecycle.MutableLiveData<Boolean> localData;
        switch (localFieldId) {
            case 0:
                localData = (androidx.lifecycle.MutableLiveData<Boolean>) data;
                // Only status 0 is treated as a change. It sets bit 1, so the next pass updates
                // the switch but skips the title, since 1 & 6 is 0.
                if (status == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                // Variable id 2 is the item. Bit 2 refreshes the switch and the title but not the
                // listeners.
                this.tag = (MarkupItemBase) variable;
                synchronized (this) {
                    this.pendingFlags |= 2L;
                }
                this.notifyPropertyChanged(2);
                this.requestRebind();
                return true;
        }
        return false;
    }

}
