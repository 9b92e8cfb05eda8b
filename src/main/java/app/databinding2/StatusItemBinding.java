/*
 * Binds a LocationAlertsStatusItem to a status row by copying the item's title into the row's text
 * view. setVariable stores the item and sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings applies the title when either bit is pending. The status image and the separator
 * are collected but not bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.quavefen.LocationAlertsStatusItem;

import com.esri.fieldmaps.R;

public final class StatusItemBinding extends ContentBinding2 {

  /**
   * Gives the image slot 2 and the separator slot 3; slot 1 holds the title TextView and slot 0
   * the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    sViewsWithIds.put(R.id.status_image, 2);
    sViewsWithIds.put(R.id.bottom_separator, 3);
  }

  private StatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (View) bindings[3]
        ,(ImageView) bindings[2]
        ,(TextView) bindings[1]
    );
    dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((TextView) primaryView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  public StatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      // Variable id 2 is the item; any other id returns false.
      case 2:
        mModel = (LocationAlertsStatusItem) variable;
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LocationAlertsStatusItem model = (LocationAlertsStatusItem) mModel;
    long modelFlags = dirtyFlags & 0x3L;
    // Mask 0x3 covers both a new item and a full invalidation; a null item clears the text.
    String modelTitle = modelFlags != 0L && model != null ? model.title : null;
    if (modelFlags != 0L) {
      TextViewBindingAdapter.setText((TextView) primaryView, modelTitle);
    }
  }
}
