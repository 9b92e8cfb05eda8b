/*
 * Binds one simulated GPS float item to a text input. The item's valueText LiveData fills the edit
 * text and receives typed text back. The item's property picks the layout hint and, for geoid
 * separation only, helper text. setVariable (item replaced) and onFieldChange (LiveData changed)
 * set bits in dirtyFlags and request a rebind, and executeBindings then snapshots those bits and
 * updates only the views they cover. invalidateAll must run once, as the constructor does, so that
 * the first pass also attaches the text watcher.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.databinding.StatusBaseBinding;
import app.profile.SimulatedGpsDeviceFloatItem;
import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LocationProviderDetailBinding extends StatusBaseBinding {

    /**
     * Bit 0x1 means valueText changed, 0x2 means the item was replaced and 0x4 means a full
     * rebind. All bits start set until the constructor's invalidateAll narrows them to 0x4.
     */
    public long dirtyFlags = -1L;

    public LocationProviderDetailBinding(DataBindingComponent component, View root) {
        // mapBindings collects the layout's two untagged views into the array, with the layout at
        // index 0 and the edit text at index 1, as the casts below expect.
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private LocationProviderDetailBinding(DataBindingComponent component, View root, Object[] objects) {
        // The 1 is the number of observed local fields; its only slot, 0, holds the valueText
        // LiveData registered in executeBindings.
        super(component, root, 1,
            // views without ids
            (TextInputEditText) objects[1],
            (TextInputLayout) objects[0]
        );

        ((TextInputEditText) editText).setTag(null);
        ((TextInputLayout) inputLayout).setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding from
        // the view later.
        root.setTag(R.id.dataBinding, this);

        // Marks a full rebind and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Inverse binding: when the user edits the text, the new string is pushed into the item's
     * valueText. If no item is bound or its valueText is null, the edit is dropped.
     */
    public final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString((TextInputEditText) editText);
            SimulatedGpsDeviceFloatItem $this0 = (SimulatedGpsDeviceFloatItem) tag;
            MutableLiveData<String> liveData = null;
            boolean cond1 = $this0 != null;

            boolean cond0 = false;
            if (cond1) {
                liveData = $this0.valueText;
                if (liveData != null) {
                    cond0 = true;
                }
            }
            if (cond0) {
                liveData.setValue(value);
            }
        }
    };

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are read and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SimulatedGpsDeviceFloatItem $this0 = (SimulatedGpsDeviceFloatItem) tag;

        int type = 0;
        String title = null;
        String helper = null;
        String content = null;

        // Any of the three bits means the text must be refreshed, because a new item or a full
        // rebind also brings a different LiveData.
        long flag = flags & 0x7L;
        if (flag != 0) {
            MutableLiveData<String> liveData = null;
            if ($this0 != null) {
                liveData = $this0.valueText;
            }
            // Re-registering slot 0 moves observation to the current item's LiveData, or stops it
            // when there is none. A later value change then comes back through onFieldChange field
            // 0.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                content = liveData.getValue();
            }
            // Hint, helper and input type depend only on the item, so a bare text change (flags
            // 0x1) skips this block.
            if ((flags & 0x6L) != 0) {
                if ($this0 != null) {
                    type = $this0.inputType;
                    Context context = $this0.context;
                    // Each listed property maps to its own label string; any other value leaves
                    // title null, which clears the hint.
                    switch($this0.property) {
                        case Altitude:
                            int t1_0 = R.string.location_provider_detail_simulated_altitude_label;
                            title = context.getString(t1_0);
                            break;
                        case HorizontalAccuracy:
                            int t1_1 = R.string.location_provider_detail_simulated_horizontal_accuracy_label;
                            title = context.getString(t1_1);
                            break;
                        case VerticalAccuracy:
                            int t1_2 = R.string.location_provider_detail_simulated_vertical_accuracy_label;
                            title = context.getString(t1_2);
                            break;
                        case Speed:
                            int t1_3 = R.string.location_provider_detail_simulated_speed_label;
                            title = context.getString(t1_3);
                            break;
                        case Course:
                            int t1_4 = R.string.location_provider_detail_simulated_course_label;
                            title = context.getString(t1_4);
                            break;
                        case AntennaHeight:
                            int t1_5 = R.string.location_provider_detail_antenna_height_label;
                            title = context.getString(t1_5);
                            break;
                        case PDOP:
                            int t1_6 = R.string.location_provider_detail_simulated_pdop_label;
                            title = context.getString(t1_6);
                            break;
                        case HDOP:
                            int t1_7 = R.string.location_provider_detail_simulated_hdop_label;
                            title = context.getString(t1_7);
                            break;
                        case VDOP:
                            int t1_8 = R.string.location_provider_detail_simulated_vdop_label;
                            title = context.getString(t1_8);
                            break;
                        case Age:
                            int t1_9 = R.string.location_provider_detail_simulated_dgps_age_label;
                            title = context.getString(t1_9);
                            break;
                        case GeoidSeparation:
                            int t1_10 = R.string.location_provider_detail_simulated_geoid_separation_label;
                            title = context.getString(t1_10);
                            break;
                        default:
                            break;
                    }

                    // Only geoid separation carries helper text. For every other property helper
                    // stays null, which clears helper text left from a previously bound item.
                    switch($this0.property) {
                        case GeoidSeparation:
                            Context context0 = $this0.context;
                            helper = context0.getString(R.string.location_provider_detail_simulated_geoid_helper_text);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        if (flag != 0) {
            TextViewBindingAdapter.setText((TextInputEditText) editText, content);
        }
        if ((flags & 0x6L) != 0) {
            // setInputType is only called when the build SDK level is at least 3.
            if (getBuildSdkInt() >= 3) {
                ((TextInputEditText) editText).setInputType(type);
            }
            ((TextInputLayout) inputLayout).setHint(title);
            ((TextInputLayout) inputLayout).setHelperText(helper);
        }
        // 0x4 is set only by invalidateAll, so the watcher is attached on the full pass and not on
        // each item change. Example: setVariable(2, item) leaves flags at 0x2, so text, hint and
        // helper refresh but this step is skipped.
        if ((flags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher((TextInputEditText) editText, null, null, null, textWatcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) { return true; } else { return false; }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int field, Object variable, int flags) {
        // A change on slot 0 with flags 0 marks the text bit and returns true so that a rebind is
        // scheduled; other fields or flags return false.
        switch(field) {
            case 0:
                MutableLiveData<String> mdnv0 = (MutableLiveData<String>) variable;
                if (flags == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        boolean dirty;
        switch(variableId) {
            // Variable id 2 is the item, and any other id returns false. Setting it marks 0x2,
            // notifies observers of property 2 and requests a rebind.
            case 2:
                this.tag = (SimulatedGpsDeviceFloatItem) value;
                dirty = true;
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(2);
                requestRebind();
                break;
            default:
                dirty = false;
        }

        return dirty;
    }

}
