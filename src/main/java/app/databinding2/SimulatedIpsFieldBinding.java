/*
 * Two-way binds a simulated IPS device field to a text input. The edit text shows the item's value
 * LiveData, edits flow back into that LiveData, and the surrounding input layout gets a hint and
 * helper text chosen by the item's source kind. setVariable and changes to the observed value set
 * bits in dirtyFlags and request a rebind. executeBindings swaps the bits out under the lock and
 * updates only what they cover, attaching the text watcher once on the first pass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.profile.SimulatedIpsDeviceItem;

public final class SimulatedIpsFieldBinding extends TwoViewBinding {

    // Writes the edited text back into the view model
    public final androidx.databinding.InverseBindingListener textChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // This runs from the watcher attached in executeBindings. The write triggers
            // onFieldChange and a rebind, where TextViewBindingAdapter.setText finds the same text
            // and leaves the view unchanged, so the edit does not loop. With no item, or no value
            // LiveData, the edit is dropped.
            String text = TextViewBindingAdapter.getTextString((TextInputEditText) inputView);
            SimulatedIpsDeviceItem item = (SimulatedIpsDeviceItem) viewModel;
            if (item != null) {
                androidx.lifecycle.MutableLiveData<String> textData = item.value;
                if (textData != null) {
                    textData.setValue(text);
                }
            }
        }
    };

    // bit 0: text changed, bit 1: view model changed, bit 2: initial binding
    public long dirtyFlags = -1L;

    public SimulatedIpsFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SimulatedIpsFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; bindings[0] is the TextInputLayout root and bindings[1]
        // the edit text inside it.
        super(bindingComponent, root, 1
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[0]
            );
        ((TextInputEditText) inputView).setTag(null);
        ((TextInputLayout) inputLayoutView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone matches 0x4, 0x6 and 0x7, so the first pass sets the text, hint and
            // helper text and attaches the watcher.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 2, the device item, is accepted; any other id returns false.
        if (2 == variableId) {
            viewModel = (SimulatedIpsDeviceItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the item's value LiveData, is the only observed field; fieldId 0 marks bit 0.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
    }

    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<String> text, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SimulatedIpsDeviceItem item = (SimulatedIpsDeviceItem) viewModel;
        String text = null;
        String hint;
        String helperText;
        if ((dirtyFlags & 0x7L) != 0L) {
            // Hint and helper text depend only on the item, so a text-only change (bit 0) skips
            // this block. The nulls assigned in that case never reach the views, because the 0x6
            // check below fails as well.
            if ((dirtyFlags & 0x6L) != 0L && item != null) {
                switch (item.source) {
                    case Name:
                        hint = item.context.getString(R.string.location_provider_detail_simulated_ips_name_label);
                        break;
                    case Location:
                        hint = item.context.getString(R.string.location_provider_detail_simulated_ips_location_label);
                        break;
                    // A field type other than Name or Location clears both hint and helper text.
                    default:
                        hint = null;
                        break;
                }
                // Both switches key on the same source, so hint and helper text always come from
                // one kind: Name gives the name strings and Location the location strings.
                switch (item.source) {
                    case Name:
                        helperText = item.context.getString(R.string.location_provider_detail_simulated_ips_name_helper_text);
                        break;
                    case Location:
                        helperText = item.context.getString(R.string.location_provider_detail_simulated_ips_location_helper_text);
                        break;
                    default:
                        helperText = null;
                        break;
                }
            } else {
                helperText = null;
                hint = null;
            }
            LiveData<String> textData;
            if (item != null) {
                textData = item.value;
            } else {
                textData = null;
            }
            // Re-registering slot 0 follows the current item's value LiveData; with no item, text
            // stays null and the field is emptied.
            updateLiveDataRegistration(0, textData);
            if (textData != null) {
                text = textData.getValue();
            }
        } else {
            helperText = null;
            hint = null;
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText((TextInputEditText) inputView, text);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The watcher is attached only on the first pass; the three null arguments leave the
            // before, on and after change callbacks unset, so only the inverse listener fires.
            TextViewBindingAdapter.setTextWatcher((TextInputEditText) inputView, null, null, null, textChangedListener);
        }
        // Passing null to setHint and setHelperText clears them, which happens with no item or
        // with a source that is neither Name nor Location.
        if ((dirtyFlags & 0x6L) != 0L) {
            ((TextInputLayout) inputLayoutView).setHint(hint);
            ((TextInputLayout) inputLayoutView).setHelperText(helperText);
        }
    }
}
