/*
 * Binds one selectable row to a SpatialReferenceItemViewModel: the code fills the title, the wkid
 * fills the subtitle, and the selected LiveData shows or hides the icon. The row's click listener
 * is a ClickAdapter whose callback is this binding; onItemClick fires the view model's pending
 * events. Dirty bits mean 1 for a selected change, 2 for a new view model and 4 for a full rebind.
 * executeBindings reads and clears them under the lock and applies only what they cover.
 */
package app.databinding2;

import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.locationprofile.SpatialReferenceItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

public final class ProviderItemBinding extends AbstractRowBinding implements ClickAdapter.ClickCallback {
  public long mDirtyFlags = -1L;
  public final ConstraintLayout root;
  public final ClickAdapter callback;

  public ProviderItemBinding(DataBindingComponent bindingComponent, View rootView) {
    final Object[] views = ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, null);
    // The 1 reserves one observable slot for the selected LiveData; index 0 is the row root and
    // indexes 1 to 3 are the title, subtitle and icon.
    super(bindingComponent, rootView, 1, (ImageView) views[3], (MaterialTextView) views[1], (MaterialTextView) views[2]);
    this.root = (ConstraintLayout) views[0];
    this.root.setTag(null);
    ((ImageView) super.iconView).setTag(null);
    ((MaterialTextView) super.titleView).setTag(null);
    ((MaterialTextView) super.subtitleView).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    this.callback = new ClickAdapter(this, 1);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    SpatialReferenceItemViewModel viewModel = (SpatialReferenceItemViewModel) this.viewModel;
    long selectionFlags = dirtyFlags & 7L;
    int iconVisibility = 0;
    String code = null;
    String wkid;
    if(selectionFlags != 0L) {
      // Code and wkid are plain fields, not observed, so they are read only when the view model
      // changed or everything is invalidated.
      if((dirtyFlags & 6L) != 0L && viewModel != null) {
        wkid = viewModel.wkid;
        code = viewModel.code;
      } else {
        wkid = null;
        code = null;
      }

      LiveData isSelected;
      if (viewModel != null) {
        isSelected = viewModel.selected;
      } else {
        isSelected = null;
      }
      updateLiveDataRegistration(0, isSelected);
      // A missing view model, LiveData or value unboxes to false.
      boolean selected = ViewDataBinding.safeUnbox(isSelected != null ? (Boolean) isSelected.getValue() : null);
      if(selectionFlags != 0L) {
        dirtyFlags |= selected ? 16L : 8L;
      }

      // the icon stays in the layout but is hidden when the item is not selected
      if(!selected) {
        // Example: selected false gives 4 (View.INVISIBLE); selected true leaves 0 (View.VISIBLE).
        iconVisibility = 4;
      }
    } else {
      wkid = null;
    }

    if((4L & dirtyFlags) != 0L) {
      // The row listener is set once, on a full rebind.
      this.root.setOnClickListener(this.callback);
    }

    if((7L & dirtyFlags) != 0L) {
      ((ImageView) super.iconView).setVisibility(iconVisibility);
    }

    // Example: a selected change alone gives flags 1, so the icon is updated, but 1 & 6 is 0 and
    // the texts keep their values even though code and wkid are null here.
    if((dirtyFlags & 6L) != 0L) {
      TextViewBindingAdapter.setText((MaterialTextView) super.titleView, code);
      TextViewBindingAdapter.setText((MaterialTextView) super.subtitleView, wkid);
    }

  }

  @Override
  public final void onItemClick(View view, int sourceId) {
    SpatialReferenceItemViewModel viewModel = (SpatialReferenceItemViewModel) this.viewModel;
    if(viewModel != null) {
      // Does nothing when no view model is set; view and sourceId are not used.
      CoroutineLauncher.trigger(viewModel.pendingEvents);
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

    androidx.lifecycle.MutableLiveData isSelected = (androidx.lifecycle.MutableLiveData) object;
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
    // Variable id 2 is the row view model; other ids are reported as not handled.
    if(2 == variableId) {
      this.viewModel = (SpatialReferenceItemViewModel) value;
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
