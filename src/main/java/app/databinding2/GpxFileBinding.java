/*
 * Binds a GPX simulated GPS device view model to a text field and its input layout, and writes
 * edits back into uriPath. Dirty bits set by setVariable and by the uriPath observer decide what
 * executeBindings refreshes. The path text is refreshed on any change, but the hint and enabled
 * state only when the model is replaced or on the initial pass. Tapping the field and triggering
 * the layout's end icon both post the model as an event on its eventsLiveData.
 */
package app.databinding2;

import app.callback.ActionAdapter;
import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.profile.GpxSimulatedGpsDeviceViewModel;
import app.util.MapUtils;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class GpxFileBinding extends TwoViewBinding implements ActionAdapter.Action,
        ClickAdapter.ClickCallback {
    // Two-way binding: writes the edited text back into the view model's uriPath
    public final InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Stores the field's current text in uriPath, whose observer then sets bit 0x1 through
            // onFieldChange; nothing happens while no model is set.
            String text = TextViewBindingAdapter.getTextString((TextInputEditText) GpxFileBinding.this.inputView);
            GpxSimulatedGpsDeviceViewModel model = (GpxSimulatedGpsDeviceViewModel) GpxFileBinding.this.viewModel;
            if (model != null) {
                MutableLiveData<String> uriPath = model.uriPath;
                if (uriPath != null) {
                    uriPath.setValue(text);
                }
            }
        }
    };
    // 0x1: uriPath changed, 0x2: view model changed, 0x4: initial binding
    public long dirtyFlags = -1L;
    public final ActionAdapter layoutCallback;
    public final ClickAdapter clickCallback;

    public GpxFileBinding(DataBindingComponent component, View root) {
        // Two slots, the layout at 0 and the edit text at 1, both found by binding tags because no
        // id map is passed.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private GpxFileBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single uriPath registration under
        // local id 0.
        super(component, root, 1, (TextInputEditText) bindings[1], (TextInputLayout) bindings[0]);
        ((TextInputEditText) this.inputView).setTag(null);
        ((TextInputLayout) this.inputLayoutView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Both adapters call back into this binding: the end icon through run and field clicks
        // through onItemClick.
        this.layoutCallback = new ActionAdapter(this);
        this.clickCallback = new ClickAdapter(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GpxSimulatedGpsDeviceViewModel model = (GpxSimulatedGpsDeviceViewModel) this.viewModel;
        // Mask 7 spans every bit, so the path is reread on any change, while hint and editable
        // keep their null and false defaults unless bit 0x2 or 0x4 is set.
        long pathDirty = 7L & flags;
        boolean editable = false;
        String path = null;
        String hint;
        if (pathDirty != 0L) {
            if ((flags & 6L) != 0L && model != null) {
                // Hint and editable come from plain view model fields, not LiveData, so they are
                // read only when the model itself changes.
                hint = model.context.getString(R.string.select_gpx_file);
                Intrinsics.checkNotNullExpressionValue(hint, "context.getString(R.string.select_gpx_file)");
                editable = model.isEditable;
            } else {
                editable = false;
                hint = null;
            }

            LiveData uriPath;
            if (model != null) {
                uriPath = model.uriPath;
            } else {
                uriPath = null;
            }

            // Moves the observer onto the current model's uriPath, or removes it when the model is
            // null.
            this.updateLiveDataRegistration(0, uriPath);
            if (uriPath != null) {
                path = (String) uriPath.getValue();
            }
        } else {
            hint = null;
        }

        if (pathDirty != 0L) {
            TextViewBindingAdapter.setText((TextInputEditText) this.inputView, path);
        }

        // Listeners are wired once; the callbacks read viewModel when clicked, so a later model
        // change needs no rewiring.
        if ((flags & 4L) != 0L) {
            ((TextInputEditText) this.inputView).setOnClickListener(this.clickCallback);
            TextViewBindingAdapter.setTextWatcher((TextInputEditText) this.inputView, null, null, null, this.textListener);
            MapUtils.setEndIconAction((TextInputLayout) this.inputLayoutView, this.layoutCallback);
        }

        if ((flags & 6L) != 0L) {
            ((TextInputLayout) this.inputLayoutView).setHint(hint);
            ((TextInputLayout) this.inputLayoutView).setEnabled(editable);
        }
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        GpxSimulatedGpsDeviceViewModel model = (GpxSimulatedGpsDeviceViewModel) this.viewModel;
        if (model != null) {
            CoroutineLauncher.postEvent(model.eventsLiveData, model);
        }
    }

    @Override
    public final void run() {
        GpxSimulatedGpsDeviceViewModel model = (GpxSimulatedGpsDeviceViewModel) this.viewModel;
        if (model != null) {
            CoroutineLauncher.postEvent(model.eventsLiveData, model);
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
            // Resets to the initial-binding bit alone, which every mask in executeBindings
            // includes.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is uriPath; field id 0 is the whole-value change.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData uriPath = (MutableLiveData) object;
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
        // Variable id 2 is the only one accepted. Inline, it stores the model, sets bit 0x2,
        // notifies observers and requests a rebind.
        if (2 == variableId) {
            this.viewModel = (GpxSimulatedGpsDeviceViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
