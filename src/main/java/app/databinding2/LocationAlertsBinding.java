/*
 * Binds a LocationSettingsViewModel to a location alerts row: the switch mirrors the isEnabled
 * LiveData, the footer shows alertsText, and isRequired decides which of the two is visible.
 * setVariable, onFieldChange and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock and refreshes only views whose
 * inputs changed. Switch toggles come back through the adapter to onItemChecked, which writes them
 * into the view model.
 */
package app.databinding2;

import app.callback.CheckedChangeAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.editing.CoroutineLauncher;
import app.quavefen.LocationSettingsViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class LocationAlertsBinding extends ItemDetailBinding implements CheckedChangeAdapter.CheckedChangeCallback {

    /**
     * Gives slots to views with no binding expression, so mapBindings places the image, title,
     * guide and separator at 3 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit set of the bindings that still have to be evaluated
    public long dirtyFlags;
    public final TextView footer;
    public final CheckedChangeAdapter callback;

    static {
        sViewsWithIds.put(R.id.location_alerts_image, 3);
        sViewsWithIds.put(R.id.location_alerts_title_text, 4);
        sViewsWithIds.put(R.id.location_alerts_guide, 5);
        sViewsWithIds.put(R.id.bottom_separator, 6);
    }

    public LocationAlertsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root layout, 1 the switch, 2 the footer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LocationAlertsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switch in slot 1 becomes the inherited titleText, hence the SwitchMaterial casts
        // later.
        super(bindingComponent, root, (View) bindings[6], (Guideline) bindings[5], (ImageView) bindings[3], (SwitchMaterial) bindings[1], (TextView) bindings[4]);
        // All bits stay set until invalidateAll below narrows them to 8, the full-refresh bit.
        this.dirtyFlags = -1L;
        ((SwitchMaterial) this.titleText).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.footer = (TextView) bindings[2];
        this.footer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.callback = new CheckedChangeAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits: 1 means alertsText changed, 2 isEnabled changed, 4 view model replaced, 8 full
            // refresh. Bits set after this copy stay for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LocationSettingsViewModel viewModel = (LocationSettingsViewModel) this.viewModel;
        String message;
        boolean isChecked;
        int switchVisibility;
        int footerVisibility;
        // Each output tests the bits of its inputs, e.g. 0xD (1, 4, 8) for the footer text and 0xE
        // (2, 4, 8) for the checked state.
        if ((dirtyFlags & 0xFL) != 0L) {
            if ((dirtyFlags & 0xDL) != 0L) {
                LiveData flow;
                if (viewModel != null) {
                    flow = viewModel.alertsText;
                } else {
                    flow = null;
                }
                // Slot 0 observes alertsText, or drops the old observer when there is no view
                // model; its changes arrive in onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, flow);
                if (flow != null) {
                    message = (String) flow.getValue();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
            if ((dirtyFlags & 0xEL) != 0L) {
                LiveData enabledFlow;
                if (viewModel != null) {
                    enabledFlow = viewModel.isEnabled;
                } else {
                    enabledFlow = null;
                }
                updateLiveDataRegistration(1, enabledFlow);
                // safeUnbox turns null into false, so the switch is unchecked when there is no
                // view model or no value.
                isChecked = ViewDataBinding.safeUnbox(enabledFlow != null ? (Boolean) enabledFlow.getValue() : null);
            } else {
                isChecked = false;
            }
            // isRequired is a plain field and is not observed, so visibility is recomputed only on
            // bits 4 and 8.
            long gpsFlags = dirtyFlags & 0xCL;
            if (gpsFlags != 0L) {
                boolean hasGpsFields;
                if (viewModel != null) {
                    hasGpsFields = viewModel.isRequired;
                } else {
                    hasGpsFields = false;
                }
                if (gpsFlags != 0L) {
                    long switchFlags;
                    long footerFlag;
                    if (hasGpsFields) {
                        switchFlags = dirtyFlags | 0x20L;
                        footerFlag = 128L;
                    } else {
                        switchFlags = dirtyFlags | 0x10L;
                        footerFlag = 64L;
                    }
                    dirtyFlags = switchFlags | footerFlag;
                }
                // With GPS fields the switch is hidden and the footer shown, otherwise the other way round
                footerVisibility = 8;
                // 8 is View.GONE and 0 is View.VISIBLE; e.g. isRequired false gives the switch 0
                // and the footer 8.
                switchVisibility = hasGpsFields ? 8 : 0;
                if (hasGpsFields) {
                    footerVisibility = 0;
                }
            } else {
                switchVisibility = 0;
                footerVisibility = 0;
            }
        } else {
            message = null;
            isChecked = false;
            switchVisibility = 0;
            footerVisibility = 0;
        }
        if ((dirtyFlags & 0xEL) != 0L) {
            CompoundButtonBindingAdapter.setChecked((SwitchMaterial) this.titleText, isChecked);
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            ((SwitchMaterial) this.titleText).setVisibility(switchVisibility);
            this.footer.setVisibility(footerVisibility);
        }
        // The listener is attached only on a full refresh, so it is not reset on each value
        // change.
        if ((dirtyFlags & 8L) != 0L) {
            CompoundButtonBindingAdapter.setListeners((SwitchMaterial) this.titleText, this.callback, null);
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            TextViewBindingAdapter.setText(this.footer, message);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long pendingHasGpsShowMessage = this.dirtyFlags;
            return pendingHasGpsShowMessage != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 (alertsText) sets bit 1 and slot 1 (isEnabled) sets bit 2, in both cases only for
     * fieldId 0. Returning true asks for a rebind; other slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isChecked = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData enabledData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    isChecked = true;
                }
            }
            return isChecked;
        }
        LiveData statusData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                isChecked = true;
            }
        }
        return isChecked;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean isChecked;
        // Id 2 is the view model, and bit 4 recomputes text, checked state and visibility; other
        // ids return false.
        if (2 == variableId) {
            this.viewModel = (LocationSettingsViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            isChecked = true;
        } else {
            isChecked = false;
        }
        return isChecked;
    }

    @Override
    public final void onItemChecked(int position, boolean checked) {
        LocationSettingsViewModel viewModel = (LocationSettingsViewModel) this.viewModel;
        // position is overwritten and only records whether a view model exists; without one the
        // toggle is dropped.
        if (viewModel == null) {
            position = 0;
        } else {
            position = 1;
        }
        if (position != 0) {
            // Setting isEnabled fires slot 1 and rebinds the switch to the same value; the checked
            // value is also passed with dialogEvent to CoroutineLauncher.postEvent.
            viewModel.isEnabled.setValue(Boolean.valueOf(checked));
            CoroutineLauncher.postEvent(viewModel.dialogEvent, checked);
        }
    }
}
