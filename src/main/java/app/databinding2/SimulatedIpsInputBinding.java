/*
 * Binds a text field inside a TextInputLayout to a SimulatedIpsInputItem kept in the inherited tag
 * field: the field shows and edits the item's valueData LiveData, takes its input type from the
 * item's updateFlags, and gets a hint chosen by the ordinal of the item's mode. Dirty bits are 1
 * for a valueData change, 2 for a new item and 4 for the full pass from invalidateAll.
 * executeBindings takes and clears them under the lock and redoes only the steps their masks
 * cover, while textWatcher carries edits the other way.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.LayoutBinding;
import app.profile.SimulatedIpsInputItem;
import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SimulatedIpsInputBinding extends LayoutBinding {
    /**
     * Writes each edit into valueData; with no item or no LiveData the text is kept only in the
     * view.
     */
    public final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString((TextInputEditText) firstView);
            SimulatedIpsInputItem simulatedIpsViewModel2 = (SimulatedIpsInputItem) tag;
            if ((simulatedIpsViewModel2 != null) && (simulatedIpsViewModel2.valueData != null)) {
                simulatedIpsViewModel2.valueData.setValue(text);
            }
        }
    };
    public long dirtyFlags = -1L;
    public SimulatedIpsInputBinding(DataBindingComponent component, View view) {
        // Two slots from the tagged layout views: the TextInputLayout at 0 and the edit text at 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }
    private SimulatedIpsInputBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (TextInputEditText) bindings[1], (TextInputLayout) bindings[0]);
        ((TextInputEditText) this.firstView).setTag(null);
        ((TextInputLayout) this.secondView).setTag(null);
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
        SimulatedIpsInputItem simulatedIpsViewModel2 = (SimulatedIpsInputItem) this.tag;
        if ((7 & dirtyFlags) != 0) {
            // Hint and input type come from fields read straight off the item, not from LiveData,
            // so they are recomputed only when bit 2 or 4 is set; a valueData change alone leaves
            // them at 0 and null, unused because the mask 6 test below fails.
            if (((dirtyFlags & 6) != 0) && (simulatedIpsViewModel2 != null)) {
                int modeIndex = simulatedIpsViewModel2.mode.ordinal();
                Context context = simulatedIpsViewModel2.context;
                // Only mode ordinals 2, 4 and 5 have a label, and every other ordinal clears the
                // hint to null; for example, ordinal 4 yields the floor label.
                switch (modeIndex) {
                    case 2:
                        hint = context.getString(R.string.location_provider_detail_simulated_ips_last_update_label);
                        break;
                    case 4:
                        hint = context.getString(R.string.location_provider_detail_simulated_ips_floor_label);
                        break;
                    case 5:
                        hint = context.getString(R.string.location_provider_detail_simulated_ips_transmitters_label);
                        break;
                    default:
                        hint = null;
                        break;
                }
                inputType = simulatedIpsViewModel2.updateFlags;
            } else {
                inputType = 0;
                hint = null;
            }
            MutableLiveData<String> valueData = simulatedIpsViewModel2 != null ? simulatedIpsViewModel2.valueData : null;
            // Slot 0 is registered again on each pass that has a set bit, so a new item moves the
            // observer to its valueData.
            updateLiveDataRegistration(0, valueData);
            if (valueData != null) {
                text = valueData.getValue();
            } else {
                text = null;
            }
        } else {
            text = null;
            inputType = 0;
            hint = null;
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText((TextInputEditText) this.firstView, text);
        }
        if ((dirtyFlags & 6) != 0) {
            // setInputType runs only when getBuildSdkInt reports level 3 or above.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                ((TextInputEditText) this.firstView).setInputType(inputType);
            }
            ((TextInputLayout) this.secondView).setHint(hint);
        }
        // The watcher is attached only on a full pass, not on each value change.
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher((TextInputEditText) this.firstView, null, null, null, this.textWatcher);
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
        // ID 2 stores the item in tag, marks bit 2 and asks for a rebind.
        if (2 != variableId) {
            return false;
        }
        this.tag = (SimulatedIpsInputItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(2);
        requestRebind();
        return true;
    }
}
