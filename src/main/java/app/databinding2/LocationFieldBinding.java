/*
 * Two-way binds a SimulatedGpsDeviceDomainItem's valueText to a text input and sets the input's
 * hint from the model's property. When the field is clicked or its end icon action runs, it posts
 * the model to the model's events. Dirty bit 1 is set by a valueText change, bit 2 by a new model
 * and bit 4 by invalidateAll. The click, text-watcher and end-icon hooks are attached only on a
 * full refresh, because each reads viewModel at the moment it fires.
 */
package app.databinding2;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ActionAdapter;
import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.profile.SimulatedGpsDeviceDomainItem;
import app.util.MapUtils;

import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LocationFieldBinding extends TwoViewBinding implements ActionAdapter.Action, ClickAdapter.ClickCallback {

    /**
     * Routes the text layout's end-icon action to run().
     */
    public final ActionAdapter attachCallbacks;
    /**
     * Routes clicks on the input to onItemClick, tagged with source id 2.
     */
    public final ClickAdapter clickListener;
    /**
     * All bits start set; the constructor's invalidateAll narrows this to bit 4.
     */
    public long mDirtyFlags = -1L;
    // Writes the edited text back into the view model's text value
    public final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString((TextInputEditText) LocationFieldBinding.this.inputView);
            SimulatedGpsDeviceDomainItem model = (SimulatedGpsDeviceDomainItem) LocationFieldBinding.this.viewModel;
            // With no model or no valueText, the typed text is dropped rather than stored.
            if ((model != null ? 1 : 0) != 0) {
                androidx.lifecycle.MutableLiveData<String> textData = model.valueText;
                if ((textData != null ? 1 : 0) != 0) {
                    textData.setValue(text);
                }
            }
        }
    };

    public LocationFieldBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private LocationFieldBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // Reserves one observable slot for valueText. The mapped array has the input layout at 0
        // and the edit text at 1.
        super(bindingComponent, view, 1, (TextInputEditText) os[1], (TextInputLayout) os[0]);
        ((TextInputEditText) this.inputView).setTag(null);
        ((TextInputLayout) this.inputLayoutView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Both adapters must exist before invalidateAll, since the first full pass hands them to
        // the views.
        this.attachCallbacks = new ActionAdapter(this);
        this.clickListener = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String hint = null;
        String text;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SimulatedGpsDeviceDomainItem model = (SimulatedGpsDeviceDomainItem) this.viewModel;
        // Mask 7 is bits 1, 2 and 4, so the text is rebound for a value change, a new model or a
        // full refresh.
        long textDirty = 7L & dirtyFlags;
        if (textDirty != 0L) {
            LiveData textData = model != null ? model.valueText : null;
            updateLiveDataRegistration(0, textData);
            text = textData != null ? (String) textData.getValue() : null;
            // The hint depends only on the model, so a plain text change (bit 1) leaves it alone.
            // Example: property ordinal 17 gives the fix-type label, 18 the accuracy-type label,
            // and any other ordinal no hint.
            if ((6L & dirtyFlags) != 0L && model != null) {
                int ordinal = model.property.ordinal();
                Context context = model.context;
                hint = ordinal != 17 ? ordinal != 18 ? null : context.getString(R.string.location_provider_detail_simulated_accuracy_type_label) : context.getString(R.string.location_provider_detail_simulated_fix_type_label);
            }
        } else {
            text = null;
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText((TextInputEditText) this.inputView, text);
        }
        // Hooks are attached once per full refresh; since they look up viewModel when fired,
        // replacing the model needs no rewiring.
        if ((dirtyFlags & 4L) != 0L) {
            ((TextInputEditText) this.inputView).setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher((TextInputEditText) this.inputView, null, null, null, this.textWatcher);
            MapUtils.setEndIconAction((TextInputLayout) this.inputLayoutView, this.attachCallbacks);
        }
        if ((dirtyFlags & 6L) != 0L) {
            ((TextInputLayout) this.inputLayoutView).setHint(hint);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only slot 0, the model's valueText, is observed; fieldId 0 means its value changed.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 2 is accepted; any other id returns false.
        if (2 != variableId) {
            return false;
        }
        this.viewModel = (SimulatedGpsDeviceDomainItem) obj;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override // app.callback.ClickAdapter.ClickCallback
    public final void onItemClick(View view, int sourceId) {
        SimulatedGpsDeviceDomainItem model = (SimulatedGpsDeviceDomainItem) this.viewModel;
        if ((model != null ? 1 : 0) != 0) {
            CoroutineLauncher.postEvent(model.events, model);
        }
    }

    @Override // app.callback.ActionAdapter.Action
    public final void run() {
        SimulatedGpsDeviceDomainItem model = (SimulatedGpsDeviceDomainItem) this.viewModel;
        if ((model != null ? 1 : 0) != 0) {
            CoroutineLauncher.postEvent(model.events, model);
        }
    }
}
