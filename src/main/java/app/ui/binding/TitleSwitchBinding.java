/*
 * Binds a settings row whose switch mirrors a boolean LiveData from SettingsViewModel and writes
 * user toggles back through onItemChecked. Bit 1 marks a change of that LiveData, bit 2 a new view
 * model and bit 4 a full rebind. executeBindings reads the switch state again for any of these
 * bits but installs the check listener only on bit 4. The CheckedChangeAdapter created in the
 * constructor carries this binding as its callback, so it must exist before the first
 * executeBindings pass, which the closing invalidateAll requests.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding2.AbstractRowBinding;
import app.viewmodel.SettingsViewModel;
import app.callback.CheckedChangeAdapter;
import app.settings3.SettingsRepository;
import com.esri.fieldmaps.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class TitleSwitchBinding extends AbstractRowBinding implements CheckedChangeAdapter.CheckedChangeCallback {
    /**
     * Only the title view has an entry here, at slot 2; slot 1 holds the switch and slot 0 the
     * root layout.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Created with this binding and id 1, and installed on the switch by executeBindings during a
     * full rebind.
     */
    public final CheckedChangeAdapter callback;

    public long pendingFlags = -1L;

    public TitleSwitchBinding(final DataBindingComponent component, final View root) {
        this(component, root, mapBindings(component, root, 3, null, viewIdMap));
    }

    private TitleSwitchBinding(
            final DataBindingComponent component,
            final View root,
            final Object[] args) {
        // The switch (binding_1) goes in the subtitle view, which executeBindings checks and listens to.
        super(component, root, (ConstraintLayout) args[0], (TextView) args[2], (SwitchMaterial) args[1]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        callback = new CheckedChangeAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0L;
        }

        final SettingsViewModel viewModel = (SettingsViewModel) this.viewModel;
        long dirtyFlags = flags & 7L;
        boolean selected = false;

        // Any dirty bit reads the setting again; a null view model or an unset value yields false,
        // so the switch shows as unchecked.
        if (dirtyFlags != 0L) {
            LiveData boolData = null;

            if (viewModel != null) {
                boolData = viewModel.settingsLiveData;
            }

            // Registration as local field 0 ties the LiveData to onFieldChange, and registering
            // again follows a replaced view model.
            updateLiveDataRegistration(0, boolData);
            selected = ViewDataBinding.safeUnbox(boolData != null ? (Boolean) boolData.getValue() : null);
        }

        if (dirtyFlags != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked((SwitchMaterial) this.subtitleView, selected);
        }

        // The listener is set only for bit 4, which only invalidateAll sets, so a new view model
        // keeps the existing listener; onItemChecked reads the current viewModel field when the
        // switch fires.
        if ((flags & 4L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners((SwitchMaterial) this.subtitleView, callback, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData viewModelSettings = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only id 2 is accepted, and the cast fails for a non-null value that is not a
        // SettingsViewModel.
        if (2 == variableId) {
            viewModel = (SettingsViewModel) variable;

            synchronized (this) {
                pendingFlags |= 2L;
            }

            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }

        return false;
    }

    /** The switch writes the smart-rendering setting of the bound view model. */
    @Override
    public final void onItemChecked(final int position, final boolean isChecked) {
        final SettingsViewModel viewModel = (SettingsViewModel) this.viewModel;
        // Without a view model the toggle is dropped and nothing is written.
        if (viewModel != null) {
            viewModel.userSettings.useSmartRendering.getValue(viewModel.userSettings, SettingsRepository.PROPERTIES[19]).setValue(isChecked);
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 2);
    }

}
