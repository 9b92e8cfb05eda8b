/*
 * Binds a row with a divider and a description text to a TitledToggleItem. The title fills the
 * description, which is hidden when the title is empty, and the divider shows only while the
 * selected LiveData holds true. Setting the item sets bit 0x2, a change to selected sets 0x1
 * through onFieldChange, and invalidateAll sets 0x4; executeBindings then refreshes only the views
 * those bits cover.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ContentBinding;
import app.ui.TitledToggleItem;

import com.esri.fieldmaps.R;

public final class StatusTextBinding extends ContentBinding {
  public long dirtyFlags = -1L;

  public final View dividerView;

  public final TextView descriptionText;

  public StatusTextBinding(DataBindingComponent component, View view) {
    // mapBindings fills three slots: the root layout, the divider and the description text, in
    // that order.
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
  }

  private StatusTextBinding(DataBindingComponent component, View view, Object[] bindings) {
    super(view, component);
    ((ConstraintLayout) bindings[0]).setTag(null);
    dividerView = (View) bindings[1];
    dividerView.setTag(null);
    descriptionText = (TextView) bindings[2];
    descriptionText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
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
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String descriptionTextText = null;
    int selectedTogetherView = 0;
    int descriptionTextVisibility = 0;
    // toolbarView is the item that setVariable stores for id 2.
    TitledToggleItem toolbarViewTitledToggleItem = toolbarView;
    androidx.lifecycle.LiveData<Boolean> toolbarViewSelected = null;
    boolean toolbarViewSelectedJavaLangBooleanFalse = false;
    if (((dirtyFlags & 0x7L) != 0)) {
      // The title depends only on the item, so a selected-only change (0x1) leaves the description
      // as it was; a null item or a null or empty title hides it.
      if ((dirtyFlags & 0x6L) != 0) {
        if (toolbarViewTitledToggleItem != null) {
          descriptionTextText = toolbarViewTitledToggleItem.title;
        }
        boolean descriptionTextEmpty = TextUtils.isEmpty(descriptionTextText);
        dirtyFlags |= descriptionTextEmpty ? 0x40L : 0x20L;
        descriptionTextVisibility = descriptionTextEmpty ? View.GONE : View.VISIBLE;
      }
      if ((toolbarViewTitledToggleItem) != null) {
        toolbarViewSelected = toolbarViewTitledToggleItem.selected;
      }
        // Re-registering slot 0 on any of the three bits makes the binding follow the selected
        // LiveData of the current item; with no item it observes nothing.
        updateLiveDataRegistration(0, toolbarViewSelected);
        // A missing LiveData or a null value unboxes to false, so the divider is hidden.
        toolbarViewSelectedJavaLangBooleanFalse = ViewDataBinding.safeUnbox(toolbarViewSelected != null ? (Boolean) toolbarViewSelected.getValue() : null);
        if ((dirtyFlags & 0x7L) != 0) {
          dirtyFlags |= toolbarViewSelectedJavaLangBooleanFalse ? 0x10L : 0x8L;
        }
        selectedTogetherView = toolbarViewSelectedJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      dividerView.setVisibility(selectedTogetherView);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(descriptionText, descriptionTextText);
      descriptionText.setVisibility(descriptionTextVisibility);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Assigning drops any pending bits, but 0x4 lies inside both the 0x7 and 0x6 masks, so
        // every view is refreshed.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 2:
      {
        toolbarView = (TitledToggleItem) variable;
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    MutableLiveData selectedLiveData = (MutableLiveData) object;
    // Only fieldId 0 from the LiveData in slot 0 sets 0x1; returning true leads to a rebind of the
    // divider.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
