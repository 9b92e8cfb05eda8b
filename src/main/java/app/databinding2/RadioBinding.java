/*
 * Binds a TemplateSymbolLoader to a single radio button. The title becomes its text, the icon
 * LiveData supplies its start compound drawable, and the enabled LiveData sets its checked state.
 * Icon and enabled are observed in slots 0 and 1, the reverse order from CodedValueBinding, and
 * each change sets its own dirty bit. Clicking the button sets enabled to true and posts the
 * loader to its result event.
 */
package app.databinding2;

import app.callback.ClickAdapter;
import app.velmeza.TemplateSymbolLoader;

import app.editing.CoroutineLauncher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ProgressBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.esri.fieldmaps.R;

public final class RadioBinding extends ProgressBinding implements ClickAdapter.ClickCallback {
    /**
     * Bits: 0x1 means the icon changed, 0x2 enabled changed, 0x4 the loader was replaced, and 0x8
     * a full invalidation. Masks 0xd (icon), 0xe (checked state), 0xc (title) and 0x8 (click
     * listener) select the work.
     */
    public long mDirtyFlags = -1L;

    public final RadioButton mboundView1;

    public final ClickAdapter mCallback1;

    public RadioBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        // The layout has two tagged views, the root and the radio button. The base class gets the
        // slot count 2 along with the root.
        super(2, root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView1 = (RadioButton) bindings[1];
        mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0X0L;
        }
        TemplateSymbolLoader viewModel = (TemplateSymbolLoader) this.boundView;
        Drawable icon = null;
        String title = null;
        boolean enabled = false;
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // The title is a plain field, read only on 0x4 or 0x8.
                    title = viewModel.title;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData icon1 = null;
                if (viewModel != null) {
                    icon1 = viewModel.icon;
                }
                // Slot 0 follows the icon LiveData. A null loader drops the slot and leaves icon
                // null, which clears the start drawable.
                this.updateLiveDataRegistration(0, icon1);
                if (icon1 != null) {
                    icon = (Drawable) icon1.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData enabled1 = null;
                if (viewModel != null) {
                    enabled1 = viewModel.enabled;
                }
                this.updateLiveDataRegistration(1, enabled1);
                // A null LiveData or a null value unboxes to false, leaving the button unchecked.
                enabled = ViewDataBinding.safeUnbox(enabled1 != null ? (Boolean) enabled1.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Shows the icon as the start drawable, keeping the other compound drawables.
            TextView view = mboundView1;
            if (icon != null) {
                // setCompoundDrawablesRelative uses the drawable's existing bounds, so they are
                // set to its intrinsic size first.
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            }
            Drawable[] compoundDrawablesRelative = view.getCompoundDrawablesRelative();
            // getCompoundDrawablesRelative returns start, top, end and bottom; only the start
            // entry is replaced.
            view.setCompoundDrawablesRelative(icon, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached once on full invalidation; onItemClick reads the current loader each time.
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, enabled);
        }
    }

    @Override
    public final void onItemClick(View v, int t) {
        TemplateSymbolLoader viewModel = (TemplateSymbolLoader) this.boundView;
        if (viewModel != null) {
            // When the enabled LiveData is being observed, this change comes back as bit 0x2 and
            // checks the button on the next pass.
            viewModel.enabled.setValue(Boolean.TRUE);
            CoroutineLauncher.postEvent(viewModel.result, viewModel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only 0x8, which every mask contains.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    // Marks the bindings dirty when the observed icon or enabled state changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the icon and slot 1 the enabled state. Any other slot, or a nonzero fieldId,
        // reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData viewModelEnabled = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0X2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData viewModelIcon = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0X1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Id 2 stores the loader in boundView and marks 0x4; other ids return false.
            this.boundView = (TemplateSymbolLoader) variable;
            synchronized (this) {
                mDirtyFlags |= 0X4L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
