/*
 * Binds a GPS device detail view model to an antenna-height edit field and a helper-text label, in
 * both directions. Setters and the LiveData callback only OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes only the
 * affected values into the views. Edits typed into searchInput flow back through textListener into
 * the view model's antennaHeight, whose change then sets bit 0x1 and refreshes the field.
 */
package app.databinding2;

import app.editing.CoroutineLauncher;
import app.profile.GpsDeviceDetailViewModel;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AntennaHeightBinding extends SearchToolbarBinding {
    /**
     * Maps view ids that carry no binding expression to their slots in the array built by
     * mapBindings, so slots 3 to 5 are located by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Two-way binding: writes the edited text back into the view model's antennaHeight
    public final InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(AntennaHeightBinding.this.searchInput);
            GpsDeviceDetailViewModel model = AntennaHeightBinding.this.mViewModel;
            if (model != null) {
                MutableLiveData<String> antennaHeight = model.antennaHeight;
                if (antennaHeight != null) {
                    antennaHeight.setValue(text);
                }
            }
        }
    };
    // 0x1: antennaHeight changed, 0x2: view model changed, 0x4: initial binding
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.profileToolbar, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.antenna_height_label, 5);
    }

    public AntennaHeightBinding(DataBindingComponent component, View root) {
        // Six slots cover the root, the bound views and the three id-mapped views; the array index
        // decides which view each superclass field receives.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private AntennaHeightBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[2], (View) bindings[4], (ConstraintLayout) bindings[0],
                (Toolbar) bindings[3], (TextInputEditText) bindings[1]);
        TextView antennaHeightLabel = (TextView) bindings[5];
        // Clearing the tags drops the binding markers that mapBindings used to find these views.
        this.title.setTag(null);
        this.container.setTag(null);
        this.searchInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the initial-binding bit so the first executeBindings writes every value and
        // installs the text watcher.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the bits together means a change reported while the views are
            // updating sets fresh bits and causes another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GpsDeviceDetailViewModel model = this.mViewModel;
        // Mask 7 covers all three bits, so the height text is refreshed on any change; with flags
        // 0x1 alone only the field is rewritten and the helper label is left alone.
        long heightDirty = 7L & flags;
        String helperText = null;
        String heightText;
        if (heightDirty != 0L) {
            String text;
            // Helper text depends only on the model's device and resources, which are not
            // observed, so it is recomputed only when the model is replaced or on the initial pass
            // (mask 6).
            if ((flags & 6L) != 0L && model != null) {
                GpsDevice gpsDevice = model.gpsDevice;
                boolean isBluetooth = gpsDevice instanceof BluetoothGpsDevice;
                Resources resources = model.resources;
                // Bluetooth devices that are BLE get their own helper string; every other device,
                // including non-Bluetooth ones, gets the generic detail string.
                if (isBluetooth && app.editing.BluetoothGpsDeviceTypeKt.isBleDevice((BluetoothGpsDevice) gpsDevice)) {
                    text = resources.getString(R.string.location_provider_welvavex_antenna_height_helper_text);
                    Intrinsics.checkNotNullExpressionValue(text, "{\n            resources.\u2026ht_helper_text)\n        }");
                } else {
                    text = resources.getString(R.string.location_provider_detail_antenna_height_helper_text);
                    Intrinsics.checkNotNullExpressionValue(text, "{\n            resources.\u2026ht_helper_text)\n        }");
                }
            } else {
                text = null;
            }

            LiveData antennaHeight;
            if (model != null) {
                antennaHeight = model.antennaHeight;
            } else {
                antennaHeight = null;
            }

            // Re-registering on each pass moves the observer to the current model's LiveData under
            // local field id 0, or drops it when the model is null.
            this.updateLiveDataRegistration(0, antennaHeight);
            String height = null;
            if (antennaHeight != null) {
                height = (String) antennaHeight.getValue();
            }
            heightText = height;
            helperText = text;
        } else {
            heightText = null;
        }

        if ((6L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.title, helperText);
        }

        if (heightDirty != 0L) {
            // The library adapter skips the write when the text is unchanged, so the value echoed
            // back through textListener does not loop.
            TextViewBindingAdapter.setText(this.searchInput, heightText);
        }

        if ((flags & 4L) != 0L) {
            // The watcher is installed only on the initial pass.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.textListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment resets the flags to just the initial-binding bit, which every mask
            // in executeBindings includes.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the antennaHeight LiveData registered in executeBindings, is
        // observed; field id 0 is the whole-value change.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData antennaHeight = (MutableLiveData) object;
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
        boolean handled;
        // Variable id 4 is the only one accepted, and any other id returns false.
        if (4 == variableId) {
            this.setViewModel((GpsDeviceDetailViewModel) value);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(GpsDeviceDetailViewModel model) {
        this.mViewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }
}
