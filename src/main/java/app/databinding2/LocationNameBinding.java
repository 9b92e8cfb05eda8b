/*
 * Two-way binds a name text field to the nameLiveData of a GpxSimulatedDeviceViewModel, and fills
 * the surrounding input layout's hint and helper text from the view model's string resources.
 * Model changes reach the field through executeBindings. Edits flow back through
 * nameChangeListener, which a text watcher installed on the first full pass calls. Dirty bits in
 * mDirtyFlags record what changed: 1 for the name LiveData, 2 for a new view model, 4 for a full
 * rebind.
 */
package app.databinding2;

import app.profile.GpxSimulatedDeviceViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LocationNameBinding extends TwoViewBinding {
  public long mDirtyFlags = -1L;
  // writes the edited text back into the view model
  public final InverseBindingListener nameChangeListener = new InverseBindingListener() {
    @Override
    public final void onChange() {
      TwoViewBinding binding = LocationNameBinding.this;
      String text = TextViewBindingAdapter.getTextString((TextInputEditText) binding.inputView);
      GpxSimulatedDeviceViewModel model = (GpxSimulatedDeviceViewModel) binding.viewModel;
      // The current field text is stored only when both the view model and its nameLiveData are
      // non-null; otherwise the edit is dropped.
      if(model != null) {
        androidx.lifecycle.MutableLiveData<String> name = model.nameLiveData;
        if(name != null) {
          // Setting the value marks bit 1 and rebinds, which writes the same text back to the
          // field; the library setText leaves the view alone when the text is unchanged, so the
          // cycle stops there.
          name.setValue(text);
        }
      }
    }
  };

  public LocationNameBinding(DataBindingComponent bindingComponent, View rootView) {
    Object[] views = ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null);
    // The 1 reserves a single observable slot, used for nameLiveData.
    super(bindingComponent, rootView, 1, (TextInputEditText) views[1], (TextInputLayout) views[0]);
    ((TextInputEditText) super.inputView).setTag(null);
    ((TextInputLayout) super.inputLayoutView).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    GpxSimulatedDeviceViewModel viewModel = (GpxSimulatedDeviceViewModel) this.viewModel;
    long nameFlags = 7L & dirtyFlags;
    String name = null;
    String hint;
    String helperText;
    if(nameFlags != 0L) {
      // The strings are looked up only when the view model was set or everything is invalidated,
      // since a name change alone cannot alter them.
      if((dirtyFlags & 6L) != 0L && viewModel != null) {
        hint = viewModel.context.getString(R.string.location_provider_detail_simulated_name_label);
        helperText = viewModel.context.getString(R.string.location_provider_detail_simulated_name_helper_text);
      } else {
        hint = null;
        helperText = null;
      }

      LiveData nameLiveData;
      if (viewModel != null) {
        nameLiveData = viewModel.nameLiveData;
      } else {
        nameLiveData = null;
      }

      updateLiveDataRegistration(0, nameLiveData);
      if(nameLiveData != null) {
        name = (String) nameLiveData.getValue();
      }
    } else {
      hint = null;
      helperText = null;
    }

    if(nameFlags != 0L) {
      TextViewBindingAdapter.setText((TextInputEditText) this.inputView, name);
    }

    if((4L & dirtyFlags) != 0L) {
      // The watcher is attached once, on a full rebind; later passes leave it in place.
      TextViewBindingAdapter.setTextWatcher((TextInputEditText) this.inputView, null, null, null, this.nameChangeListener);
    }

    // Example: a name change alone gives flags 1, so the text is updated, but 1 & 6 is 0 and the
    // hint and helper text stay as they were.
    if((dirtyFlags & 6L) != 0L) {
      ((TextInputLayout) this.inputLayoutView).setHint(hint);
      ((TextInputLayout) this.inputLayoutView).setHelperText(helperText);
    }

  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 4L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if(localFieldId != 0) {
      return false;
    }

    androidx.lifecycle.MutableLiveData nameLiveData = (androidx.lifecycle.MutableLiveData) object;
    if(fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 1L;
        changed = true;
      }
    }

    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean handled = false;
    if(2 == variableId) {
      this.viewModel = (GpxSimulatedDeviceViewModel) value;
      synchronized(this) {
        this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(2);
      this.requestRebind();
      handled = true;
    }

    return handled;
  }
}
