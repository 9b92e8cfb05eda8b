/*
 * Wires the photo review buttons to the review view model. The constructor maps six views and
 * creates three click adapters keyed by id, and the first full rebind installs them and adds the
 * navigation bar margin to the toolbar. Clicks then call onItemClick, which triggers a dismiss or
 * retake event on whatever view model is set at that moment.
 */
package app.binding;

import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.camera3.CameraEventViewModel;
import app.ui.ViewBindingAdapters;


import com.esri.fieldmaps.R;

public final class PhotoReviewBindingImpl extends PhotoReviewBinding implements ClickAdapter.ClickCallback {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 5 captures the preview image, which has an id but no binding expression.
    sViewsWithIds.put(R.id.photoPreview, 5);
  }

  public final ClickAdapter shareListener;

  public final ClickAdapter editListener;

  public final ClickAdapter rotateListener;

  public long mDirtyFlags = -1L;

  public PhotoReviewBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
  }

  // The views are mapped once and handed over to the real constructor.
  private PhotoReviewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 0 is the root bottom layout, 1 the toolbar, 2 rotate, 3 share, 4 edit and 5 the
    // preview.
    super(bindingComponent, view,
        (AppCompatImageButton) bindings[2],
        (AppCompatImageButton) bindings[4],
        (AppCompatImageButton) bindings[3],
        (ConstraintLayout) bindings[1],
        (ConstraintLayout) bindings[0],
        (AppCompatImageView) bindings[5]);
    this.rotateButton.setTag(null);
    this.editButton.setTag(null);
    this.shareButton.setTag(null);
    this.toolbarLayout.setTag(null);
    this.bottomLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Ids must match onItemClick: rotate 1, share 2, edit 3.
    this.shareListener = new ClickAdapter(this, 2);
    this.editListener = new ClickAdapter(this, 3);
    this.rotateListener = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only 0x2 from invalidateAll does anything here; 0x1 from setViewModel is cleared without
    // effect, since no binding reads the view model.
    if ((dirtyFlags & 0x2L) != 0) {
      this.rotateButton.setOnClickListener(this.rotateListener);
      this.editButton.setOnClickListener(this.editListener);
      this.shareButton.setOnClickListener(this.shareListener);
      ViewBindingAdapters.addNavigationBarMargin(this.toolbarLayout);
    }
  }
  @Override
  public void onItemClick(View view, int which) {
    CameraEventViewModel viewModel;
    boolean viewModelNull;
    // Ids 2 and 3, share and edit, run the same branch and emit the retake event; only id 1 emits
    // the dismiss event.
    switch (which) {
      case 3:
        viewModel = this.viewModel;
        // viewModelNull holds true when a view model is present, and only then is the event
        // triggered.
        viewModelNull = viewModel != null;
        if (viewModelNull) {
          CoroutineLauncher.trigger(viewModel.mutableRetake);
        }
        break;
      case 2:
        viewModel = this.viewModel;
        viewModelNull = viewModel != null;
        if (viewModelNull) {
          CoroutineLauncher.trigger(viewModel.mutableRetake);
        }
        break;
      case 1:
        viewModel = this.viewModel;
        viewModelNull = viewModel != null;
        if (viewModelNull) {
          CoroutineLauncher.trigger(viewModel.mutableDismiss);
        }
        break;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, dropping any pending 0x1, which has no effect on binding anyway.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change notification can mark anything dirty.
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 4, the view model, is accepted.
    if (4 == variableId) {
      setViewModel((CameraEventViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CameraEventViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property 4 and requests a rebind, even though that pass only clears the 0x1 bit.
    notifyPropertyChanged(4);
    requestRebind();
  }
}
