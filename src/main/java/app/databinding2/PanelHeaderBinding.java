/*
 * Binds a panel header to a VelteVioViewModel: the facilityName LiveData fills titleText, the
 * levelName LiveData fills subtitleText, and the close button collapses the picker and triggers
 * the model's mutableFacility. Dirty bits are 1 for a levelName change, 2 for a facilityName
 * change, 4 for a new model and 8 for the full pass from invalidateAll. Each text reads its
 * LiveData only when its own bit, the model bit or the full-pass bit is set, so a change to one
 * name never touches the other text.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import veltevio.VelteVioViewModel;
import app.melriria.PanelState;
import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PanelHeaderBinding extends ActionRowBinding implements ClickAdapter.ClickCallback {
    public long dirtyFlags = -1L;
    /**
     * Routes the close button's clicks to onItemClick with the id 1 given in the constructor.
     */
    public final ClickAdapter clickListener;
    public PanelHeaderBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }
    private PanelHeaderBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (MaterialTextView) bindings[2], (MaterialButton) bindings[3], (MaterialTextView) bindings[1]);
        this.subtitleText.setTag(null);
        this.closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String levelName;
        String facilityName;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VelteVioViewModel velteVioViewModel = this.viewModel;
        if ((15 & dirtyFlags) != 0) {
            // 13 is bits 1, 4 and 8: a levelName change, a new model or a full pass. For example,
            // a facilityName change alone sets 2, and 2 & 13 is 0, so the level name is neither
            // read again nor registered again.
            if ((13 & dirtyFlags) != 0) {
                LiveData levelData;
                if (velteVioViewModel != null) {
                    levelData = velteVioViewModel.levelName;
                } else {
                    levelData = null;
                }
                // Slot 0 follows levelName; registering it again after a model swap moves the
                // observer to the new model's LiveData.
                updateLiveDataRegistration(0, levelData);
                if (levelData != null) {
                    levelName = (String) levelData.getValue();
                } else {
                    levelName = null;
                }
            } else {
                levelName = null;
            }
            // 14 is bits 2, 4 and 8, so facilityName is refreshed on its own change, a new model
            // or a full pass.
            if ((14 & dirtyFlags) != 0) {
                LiveData facilityData;
                if (velteVioViewModel != null) {
                    facilityData = velteVioViewModel.facilityName;
                } else {
                    facilityData = null;
                }
                updateLiveDataRegistration(1, facilityData);
                if (facilityData != null) {
                    facilityName = (String) facilityData.getValue();
                } else {
                    facilityName = null;
                }
            } else {
                facilityName = null;
            }
        } else {
            facilityName = null;
            levelName = null;
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, levelName);
        }
        // The click listener depends on nothing in the model, so it is set only on the full pass.
        if ((8 & dirtyFlags) != 0) {
            this.closeButton.setOnClickListener(this.clickListener);
        }
        if ((14 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, facilityName);
        }
    }
    @Override
    public final void onItemClick(View view, int i) {
        // The model is read at click time, so a click before any model is set does nothing.
        VelteVioViewModel velteVioViewModel = this.viewModel;
        if (velteVioViewModel != null) {
            // Collapses the picker through the repository's LiveData before the facility trigger
            // fires.
            velteVioViewModel.repository.getPickerState().setValue(PanelState.Collapsed);
            CoroutineLauncher.trigger(velteVioViewModel.mutableFacility);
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                LiveData levelData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    changed = true;
                }
                return changed;
            case 1:
                LiveData facilityData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
                return changed;
            default:
                return false;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // ID 4 is the one setViewModel reports through notifyPropertyChanged.
        if (4 != variableId) {
            return false;
        }
        setViewModel((VelteVioViewModel) variable);
        return true;
    }
    @Override
    public final void setViewModel(VelteVioViewModel velteVioViewModel) {
        this.viewModel = velteVioViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
