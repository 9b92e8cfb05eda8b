/*
 * Binds a text field inside a TextInputLayout to a SimulatedIpsDeviceViewModel: the field shows
 * and edits the model's valueString LiveData, takes its input type from the model, and gets a hint
 * chosen by the model's field. The model is kept in the Object viewModel of TwoViewBinding and
 * cast here on each use. Dirty bits are 1 for a new valueString value, 2 for a new model and 4 for
 * the full pass from invalidateAll; executeBindings reads and clears them under the lock and
 * redoes only the matching steps.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.profile.SimulatedIpsDeviceViewModel;
import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFieldBinding extends TwoViewBinding {
    /**
     * Copies each edit back into valueString; with no model or no LiveData the edit stays only in
     * the view.
     */
    public final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString((TextInputEditText) inputView);
            SimulatedIpsDeviceViewModel simulatedIpsDeviceViewModel = (SimulatedIpsDeviceViewModel) viewModel;
            if ((simulatedIpsDeviceViewModel != null) && (simulatedIpsDeviceViewModel.valueString != null)) {
                simulatedIpsDeviceViewModel.valueString.setValue(text);
            }
        }
    };
    public long dirtyFlags = -1L;
    public InputFieldBinding(DataBindingComponent component, View view) {
        // Two slots, both tagged in the layout: the TextInputLayout at 0 and its edit text at 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }
    private InputFieldBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (TextInputEditText) bindings[1], (TextInputLayout) bindings[0]);
        ((TextInputEditText) this.inputView).setTag(null);
        ((TextInputLayout) this.inputLayoutView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        String text;
        int inputType;
        String hint;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SimulatedIpsDeviceViewModel simulatedIpsDeviceViewModel = (SimulatedIpsDeviceViewModel) this.viewModel;
        if ((7 & dirtyFlags) != 0) {
            MutableLiveData<String> valueData = simulatedIpsDeviceViewModel != null ? simulatedIpsDeviceViewModel.valueString : null;
            updateLiveDataRegistration(0, valueData);
            text = valueData != null ? valueData.getValue() : null;
            // Input type and hint depend only on the model, so a bare value change (bit 1) leaves
            // them at 0 and null; they are not applied then, because the mask 6 test below fails.
            if (((dirtyFlags & 6) != 0) && (simulatedIpsDeviceViewModel != null)) {
                inputType = simulatedIpsDeviceViewModel.inputType;
                // Only HorizontalAccuracy has a hint; any other field gives null, which clears the
                // hint.
                switch (simulatedIpsDeviceViewModel.field) {
                    case HorizontalAccuracy:
                        hint = simulatedIpsDeviceViewModel.context.getString(R.string.location_provider_detail_simulated_ips_horizontal_accuracy_label);
                        break;
                    default:
                        hint = null;
                        break;
                }
            } else {
                inputType = 0;
                hint = null;
            }
        } else {
            text = null;
            inputType = 0;
            hint = null;
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText((TextInputEditText) this.inputView, text);
        }
        if ((dirtyFlags & 6) != 0) {
            // Skips setInputType when getBuildSdkInt reports an SDK level below 3.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                ((TextInputEditText) this.inputView).setInputType(inputType);
            }
            ((TextInputLayout) this.inputLayoutView).setHint(hint);
            ((TextInputLayout) this.inputLayoutView).setHelperText(null);
        }
        // Attaching the watcher only on a full pass keeps it to one attach per invalidation rather
        // than one per text change.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher((TextInputEditText) this.inputView, null, null, null, this.textWatcher);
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
        // ID 2 selects the model; unlike the bindings that have a setViewModel method, this one
        // stores it directly.
        if (2 != variableId) {
            return false;
        }
        this.viewModel = (SimulatedIpsDeviceViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(2);
        requestRebind();
        return true;
    }
}
