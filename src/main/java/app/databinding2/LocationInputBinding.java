/*
 * Two-way binds a text input to a location-provider input view model. executeBindings pushes the
 * model's text, input type and hint into the views, and inputWatcher writes typed text back into
 * the model's textData. Bits in pendingFlags record what changed (1 textData, 2 view model, 4 full
 * rebind). onFieldChange, setVariable and invalidateAll set them, and executeBindings clears them.
 * textData is observed through local-field slot 0, so its changes arrive through onFieldChange.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.profile.LocationProviderInputViewModel;
import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LocationInputBinding extends TwoViewBinding {
    // Writes text typed into the input back to the view model.
    public final androidx.databinding.InverseBindingListener inputWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            final String a = TextViewBindingAdapter.getTextString((TextInputEditText) inputView);
            final LocationProviderInputViewModel locationProviderInputViewModel =
                    (LocationProviderInputViewModel) viewModel;
            // Without a view model or its textData, the typed text is dropped rather than stored.
            if (locationProviderInputViewModel != null) {
                final androidx.lifecycle.MutableLiveData<String> textData = locationProviderInputViewModel.textData;
                if (textData != null) {
                    textData.setValue(a);
                }
            }
        }
    };

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to bit 4.
     */
    public long pendingFlags = -1L;

    public LocationInputBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private LocationInputBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // One local field is declared for the textData observer; mapped index 1 is the edit text
        // and index 0 is its enclosing TextInputLayout.
        super(component, root, 1, (TextInputEditText) bindings[1], (TextInputLayout) bindings[0]);
        ((TextInputEditText) inputView).setTag(null);
        ((TextInputLayout) inputLayoutView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final LocationProviderInputViewModel locationProviderInputViewModel =
                (LocationProviderInputViewModel) viewModel;
        // Mask 7 covers every flag, so the text refreshes on any change. For example, flags of 1
        // (only textData changed) update the text but leave the hint and input type untouched.
        final long l = 7L & pendingFlags;
        int inputType = 0;
        String s2 = null;
        String inputHint;
        if (l != 0L) {
            // Hint and input type are recomputed only for a new view model or a full rebind; with
            // a null model they fall back to 0 and null.
            if ((pendingFlags & 0x6L) != 0L && locationProviderInputViewModel != null) {
                final int ordinal = locationProviderInputViewModel.sourceType.ordinal();
                final Context globalContext = locationProviderInputViewModel.context;
                // Only ordinals 3, 12, 13 and 15 of the source type map to a label string; any
                // other ordinal leaves the hint null.
                switch (ordinal) {
                    case 3:
                        inputHint = globalContext.getString(R.string.location_provider_detail_simulated_last_update_label);
                        break;
                    case 12:
                        inputHint = globalContext.getString(R.string.location_provider_detail_simulated_sats_in_use_label);
                        break;
                    case 13:
                        inputHint = globalContext.getString(R.string.location_provider_detail_simulated_sats_in_view_label);
                        break;
                    case 15:
                        inputHint = globalContext.getString(R.string.location_provider_detail_simulated_station_id_label);
                        break;
                    default:
                        inputHint = null;
                        break;
                }
                inputType = locationProviderInputViewModel.inputType;
            } else {
                inputType = 0;
                inputHint = null;
            }
            final LiveData textData;
            if (locationProviderInputViewModel != null) {
                textData = locationProviderInputViewModel.textData;
            } else {
                textData = null;
            }
            // Re-registering slot 0 points the observer at the current model's textData, or clears
            // it when there is none.
            updateLiveDataRegistration(0, textData);
            if (textData != null) {
                s2 = (String) textData.getValue();
            }
        } else {
            inputHint = null;
        }
        if (l != 0L) {
            TextViewBindingAdapter.setText((TextInputEditText) inputView, s2);
        }
        if ((pendingFlags & 0x6L) != 0L) {
            // The input type is applied only when the build SDK check passes, while the hint is
            // always set.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                ((TextInputEditText) inputView).setInputType(inputType);
            }
            ((TextInputLayout) inputLayoutView).setHint(inputHint);
        }
        // Only a full rebind (bit 4) installs the watcher. A new view model alone keeps the
        // existing one, which reads viewModel when the text changes.
        if ((pendingFlags & 0x4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher((TextInputEditText) inputView, null, null, null, inputWatcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int obj, final Object o, final int n) {
        boolean changed = false;
        // Slot 0, the textData observer, is the only slot; field id 0 sets flag 1 and returns
        // true, and anything else returns false.
        if (obj != 0) {
            return false;
        }
        final androidx.lifecycle.MutableLiveData textData = (androidx.lifecycle.MutableLiveData) o;
        if (n == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b;
        // Variable id 2 is the view model: it sets flag 2 and schedules a rebind, while other ids
        // return false.
        if (2 == n) {
            this.viewModel = (LocationProviderInputViewModel) o;
            synchronized (this) {
                this.pendingFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            this.requestRebind();
            b = true;
        } else {
            b = false;
        }
        return b;
    }
}
