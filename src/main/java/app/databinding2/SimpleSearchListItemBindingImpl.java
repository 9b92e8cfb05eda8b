/*
 * Binds a SearchListItem to a row with an icon and a title, and sends row clicks back to the item.
 * setModel sets bit 1 and invalidateAll sets bit 2. executeBindings copies the title and icon when
 * either bit is set, and attaches the click listener only on a full refresh. Nothing is observed,
 * so the row changes only when a new item is set or the binding is invalidated.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.search2.SearchListItem;

import com.esri.fieldmaps.R;

public final class SimpleSearchListItemBindingImpl extends SimpleSearchListItemBinding implements ClickAdapter.ClickCallback {

  // listeners
  @NonNull
  public final ClickAdapter clickListener;

  // dirty flag
  public long dirtyFlags = -1L;

  public SimpleSearchListItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // use mapBindings
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private SimpleSearchListItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // mapBindings returns three slots: 0 is the container, 1 the title text and 2 the icon.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);
    // mapBindings found these views through their tags, and clearing the tags frees them. The root
    // tag set below lets DataBindingUtil.getBinding return this binding from the view.
    this.container.setTag(null);
    this.icon.setTag(null);
    this.text.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.clickListener = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SearchListItem model = this.mModel;
    String modelTitle = null;
    Drawable modelIcon = null;

    // With no item, the title and icon stay null, so the row is cleared rather than keeping the
    // previous values.
    if (((dirtyFlags & 3) != 0)) {
      if(model != null) {
        modelTitle = model.title;
        modelIcon = model.icon;
      }
    }
    if ((dirtyFlags & 2) != 0) {
      this.container.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 3) != 0) {
      this.icon.setImageDrawable(modelIcon);
      TextViewBindingAdapter.setText(this.text, modelTitle);
    }
  }

  @Override
  public final void onItemClick(View sourceView, final int position) {
    // model != null
    boolean modelNonNull = false;
    // model
    SearchListItem model = this.mModel;

    modelNonNull = (model) != (null);
    // Clicks that arrive before an item is bound are ignored.
    if (modelNonNull) {
      model.onClick();
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs. Bit 2 still passes mask 3, so a full refresh rewrites the
      // text and icon as well.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change can require a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setModel((SearchListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setModel(@Nullable SearchListItem model) {
    this.mModel = model;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }
}
