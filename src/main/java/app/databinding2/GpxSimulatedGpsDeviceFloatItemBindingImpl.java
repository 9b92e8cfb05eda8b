/*
 * Binds one text field, a TextInputEditText inside a TextInputLayout, both ways to the
 * InputTextViewModel held in the inherited tag field. A change of the model's text LiveData, a
 * newly set model, or a full invalidate each sets its own bit in dirtyFlags. executeBindings takes
 * and clears those bits under the lock and pushes text, hint and input type into the views. The
 * inverse listener copies every edit back into the model's textLiveData.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.LayoutBinding;
import app.profile.InputTextViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GpxSimulatedGpsDeviceFloatItemBindingImpl extends LayoutBinding {
    /**
     * Pending-change bits: 1 means the observed text LiveData changed, 2 means a new model was
     * set, 4 means rebind everything.
     */
    public long dirtyFlags;
    /**
     * Inverse half of the two-way text binding; executeBindings attaches it to the edit text only
     * when bit 4 is pending.
     */
    public final InverseBindingListener textWatcher;

    public GpxSimulatedGpsDeviceFloatItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Two views, no included layouts and no id table: the root lands in slot 0 and the edit
        // text in slot 1, matching the casts below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
        super(bindingComponent, view, 1, (TextInputEditText) bindings[1], (TextInputLayout) bindings[0]);
        // Overwritten at the end of the constructor by invalidateAll, which leaves only bit 4.
        this.dirtyFlags = -1;
        this.textWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads the current edit text and stores it only when both the model and its
                // LiveData exist; with no model set the edit is dropped.
                String text = TextViewBindingAdapter.getTextString((TextInputEditText) GpxSimulatedGpsDeviceFloatItemBindingImpl.this.firstView);
                InputTextViewModel inputTextViewModel = (InputTextViewModel) GpxSimulatedGpsDeviceFloatItemBindingImpl.this.tag;
                if (inputTextViewModel != null) {
                    MutableLiveData<String> textLiveData = inputTextViewModel.textLiveData;
                    if (textLiveData != null) {
                        textLiveData.setValue(text);
                    }
                }
            }
        };
        ((TextInputEditText) this.firstView).setTag(null);
        ((TextInputLayout) this.secondView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags = 0;
        String text = null;
        String hint = null;
        int inputType = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InputTextViewModel inputTextViewModel = (InputTextViewModel) this.tag;
        // Mask 7 covers all three bits, since the text depends on both the LiveData and the model.
        // Example: after invalidateAll the flags are 4, so 4 & 7 and 4 & 6 are both nonzero and
        // text, hint and input type are all written.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 6) != 0 && inputTextViewModel != null) {
                hint = inputTextViewModel.hint;
                inputType = inputTextViewModel.inputType;
            }
            // Re-registers slot 0 on the current model's LiveData, so a replaced model stops
            // driving this view; with no model the slot gets null and the text is set to null.
            LiveData<String> liveData = inputTextViewModel != null ? inputTextViewModel.textLiveData : null;
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                text = liveData.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText((TextInputEditText) this.firstView, text);
        }
        // Hint and input type are plain fields, so only a new model or a full rebind (mask 6)
        // refreshes them, not a text LiveData change.
        if ((dirtyFlags & 6) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                ((TextInputEditText) this.firstView).setInputType(inputType);
            }
            ((TextInputLayout) this.secondView).setHint(hint);
        }
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher((TextInputEditText) this.firstView, null, null, null, this.textWatcher);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 4 alone already satisfies every mask in
            // executeBindings.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is the text LiveData registered in executeBindings and field id 0 is its
        // whole-value change; returning true lets the base class schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Only variable id 2 is accepted; any other id returns false, so the caller knows it was not
     * applied.
     */
    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (2 != i) {
            return false;
        }
        this.tag = (InputTextViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Bit 2 makes the next pass re-read hint, input type and text from the new model.
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }
}
