/*
 * Binds a switch setting item to a row with a switch, a subtitle text and a text view filled from
 * a string resource, and writes user toggles back. The item's isChecked LiveData is observed in
 * slot 0 and drives the switch. checkedCallback, attached on a full invalidation, copies each
 * toggle into that same LiveData, which then marks bit 1 and rebinds. Bit 2 marks a new item and
 * bit 4 a full invalidation.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.profile.SettingSwitchItem;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

public final class ToggleSettingBinding extends ContentBinding2 {

    // Writes the switch state back into the item's checked value.
    public final InverseBindingListener checkedCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // With no item, or a null isChecked, the new state is dropped and the switch stays as
            // the user left it; setValue on MutableLiveData requires the main thread.
            boolean checked = ((SwitchCompat) primaryView).isChecked();
            SettingSwitchItem viewModel = (SettingSwitchItem) mModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> isChecked = viewModel.isChecked;
                if (isChecked != null) {
                    isChecked.setValue(checked);
                }
            }
        }
    };

    /**
     * Reset to 4 by the constructor's invalidateAll, and guarded by synchronized (this).
     */
    public long dirtyFlags = -1L;

    public ToggleSettingBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots with no id map: every view, the root included, is found through its binding
        // tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private ToggleSettingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 becomes primaryView (the switch), slot 2 secondaryView and slot 1 icon, which
        // this binding uses as a text view.
        super(bindingComponent, view, 1, (SwitchCompat) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((SwitchCompat) primaryView).setTag(null);
        ((MaterialTextView) secondaryView).setTag(null);
        ((MaterialTextView) icon).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SettingSwitchItem model = (SettingSwitchItem) this.mModel;
        int subtitleRes;
        String subtitle;
        int subtitleVisibility;

        boolean viewModelIsChecked = false;

        // Mask 7 is bits 1 (isChecked), 2 (new item) and 4 (full rebind); mask 6 leaves out bit 1,
        // so a toggle alone does not touch the subtitle or resource text.
        if ((dirtyFlags & 7) != 0) {

            if ((dirtyFlags & 6) != 0) {

                // The value read as titleRes is later set as the icon view's text resource, and
                // subtitle goes to secondaryView.
                if (model != null) {
                    // read viewModel.titleRes
                    subtitleRes = model.titleRes;
                    // read viewModel.subtitle
                    subtitle = model.subtitle;
                } else {
                    subtitle = null;
                    subtitleRes = 0;
                }

                // Only null hides secondaryView with GONE; an empty string still leaves it
                // VISIBLE.
                boolean subtitleMissing = subtitle == null;
                if ((dirtyFlags & 6) != 0) {
                    if (subtitleMissing) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }

                subtitleVisibility = subtitleMissing ? View.GONE : View.VISIBLE;
            } else {
                subtitle = null;
                subtitleVisibility = 0;
                subtitleRes = 0;
            }
            LiveData isChecked = null;

            if (model != null) {
                // read viewModel.isChecked
                isChecked = model.isChecked;
            }
            // Runs on every pass that gets here, pointing slot 0 at the current item's isChecked.
            updateLiveDataRegistration(0, isChecked);

            // safeUnbox turns a null Boolean into false, so with no item, no LiveData or no value
            // the switch is unchecked.
            viewModelIsChecked = ViewDataBinding.safeUnbox(isChecked != null ? (Boolean) isChecked.getValue() : null);
        } else {
            subtitle = null;
            subtitleVisibility = 0;
            subtitleRes = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            // CompoundButtonBindingAdapter.setChecked only changes the switch when the value
            // differs, so the write-back from checkedCallback and the rebind it causes do not
            // loop.
            CompoundButtonBindingAdapter.setChecked((SwitchCompat) this.primaryView, viewModelIsChecked);
        }
        if ((dirtyFlags & 4) != 0) {
            // Bit 4 alone: the listener is installed on a full invalidation, and null as the
            // second argument means no extra OnCheckedChangeListener besides the inverse callback.
            CompoundButtonBindingAdapter.setListeners((SwitchCompat) this.primaryView, null, checkedCallback);
        }
        // setText(subtitleRes) resolves the item's titleRes as a string resource id.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText((MaterialTextView) this.secondaryView, subtitle);
            ((MaterialTextView) this.secondaryView).setVisibility(subtitleVisibility);
            ((MaterialTextView) this.icon).setText(subtitleRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // An assignment: bit 4 lies in both masks, so it covers every other pending bit.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsChecked((MutableLiveData<?>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsChecked(MutableLiveData<?> viewModelIsChecked, int fieldId) {
        // Only fieldId 0 marks bit 1, which reruns the checked state but not the texts.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            this.mModel = (SettingSwitchItem) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
