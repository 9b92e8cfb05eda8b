/*
 * Two-way binds a ProviderViewModel, held in the inherited tag field, to a TextInputLayout and its
 * TextInputEditText. executeBindings copies the inputText LiveData into the edit text and picks
 * hint and helper strings from selectedField. inputListener writes user edits back into inputText.
 * setVariable, onFieldChange and invalidateAll mark bits in dirtyFlags and request a rebind;
 * executeBindings clears them and refreshes only the affected views.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.StatusBaseBinding;
import app.profile.ProviderViewModel;

import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LocationProviderFormBinding extends StatusBaseBinding {

    public final InverseBindingListener inputListener;
    // Bit set of the bindings that still have to be evaluated
    public long dirtyFlags;

    public LocationProviderFormBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots with no id map: 0 is the root TextInputLayout, 1 the edit text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LocationProviderFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the inputText LiveData.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[1], (TextInputLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // Runs when the edit text changes; with no view model or no inputText LiveData the edit is
        // not stored.
        this.inputListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                StatusBaseBinding binding = LocationProviderFormBinding.this;
                String textValue = TextViewBindingAdapter.getTextString((TextInputEditText) binding.editText);
                ProviderViewModel viewModel = (ProviderViewModel) binding.tag;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> inputText = viewModel.inputText;
                    if (inputText != null) {
                        inputText.setValue(textValue);
                    }
                }
            }
        };
        ((TextInputEditText) this.editText).setTag(null);
        ((TextInputLayout) this.inputLayout).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits: 1 means inputText changed, 2 view model replaced, 4 full refresh.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProviderViewModel viewModel = (ProviderViewModel) this.tag;
        long textFlags = 7L & dirtyFlags;
        String inputText = null;
        String providerHint;
        String helperText;
        if (textFlags != 0L) {
            // Hint and helper depend on selectedField, which is not observed, so they are
            // recomputed only on bits 2 or 4.
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                Context context = viewModel.context;
                // Example: selectedField Name yields the simulated name label and helper text. Any
                // value other than Name or Location yields null, which clears both on the layout.
                switch (viewModel.selectedField) {
                    case Name:
                        providerHint = context.getString(R.string.location_provider_detail_simulated_name_label);
                        break;
                    case Location:
                        providerHint = context.getString(R.string.location_provider_detail_simulated_location_label);
                        break;
                    default:
                        providerHint = null;
                        break;
                }
                Context helperContext = viewModel.context;
                switch (viewModel.selectedField) {
                    case Name:
                        helperText = helperContext.getString(R.string.location_provider_detail_simulated_name_helper_text);
                        break;
                    case Location:
                        helperText = helperContext.getString(R.string.location_provider_detail_simulated_location_helper_text);
                        break;
                    default:
                        helperText = null;
                        break;
                }
            } else {
                helperText = null;
                providerHint = null;
            }
            LiveData flow;
            if (viewModel != null) {
                flow = viewModel.inputText;
            } else {
                flow = null;
            }
            // Registers slot 0 on inputText, or drops the observer when there is no view model, so
            // later value changes reach onFieldChange.
            updateLiveDataRegistration(0, flow);
            if (flow != null) {
                inputText = (String) flow.getValue();
            }
        } else {
            helperText = null;
            providerHint = null;
        }
        if (textFlags != 0L) {
            // Writing back the text the user just typed does not loop, because
            // TextViewBindingAdapter.setText skips text equal to the current content.
            TextViewBindingAdapter.setText((TextInputEditText) this.editText, inputText);
        }
        if ((4L & dirtyFlags) != 0L) {
            // The watcher is attached only on a full refresh, which invalidateAll triggers after
            // construction.
            TextViewBindingAdapter.setTextWatcher((TextInputEditText) this.editText, null, null, null, this.inputListener);
        }
        if ((dirtyFlags & 6L) != 0L) {
            ((TextInputLayout) this.inputLayout).setHint(providerHint);
            ((TextInputLayout) this.inputLayout).setHelperText(helperText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long pendingHandlerStatusText = this.dirtyFlags;
            if (pendingHandlerStatusText != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in every mask executeBindings tests, so this recomputes text, watcher, hint
            // and helper.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only slot 0, the inputText LiveData, is observed; a whole-value change (fieldId 0) sets bit
     * 1, which refreshes only the edit text.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData inputData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 2 is the view model; other ids return false.
        if (2 != variableId) {
            return false;
        }
        this.tag = (ProviderViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }
}
