/*
 * Binds a feature-template list item to a row showing a swatch image, a pending name and a name,
 * and forwards row clicks to the item. setVariable stores the item and sets bit 2, a change in the
 * swatch LiveData sets bit 1 through onFieldChange, and invalidateAll sets bit 4; each of these
 * then asks for a rebind. executeBindings takes and clears the bits under the lock and refreshes
 * only the views whose bits are set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.editing.FeatureTemplateListItem;

import com.esri.fieldmaps.R;

public final class LabelBinding extends ContentBinding2 implements ClickAdapter.ClickCallback {

  // views
  @NonNull
  public final ConstraintLayout container;

  // listeners
  @NonNull
  public final ClickAdapter clickListener;

  // dirty flag
  public long dirtyFlags = -1L;

  public LabelBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // use mapBindings
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private LabelBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // mapBindings filled four slots: index 0 is the row container, 1 the secondary text, 2 the
    // primary text and 3 the icon.
    super(bindingComponent, root, (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
    ((TextView) this.primaryView).setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    ((ImageView) this.icon).setTag(null);
    ((TextView) this.secondaryView).setTag(null);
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
    FeatureTemplateListItem model = (FeatureTemplateListItem) this.mModel;
    LiveData<?> modelSwatch = null;
    String modelPendingName = null;
    String modelName = null;
    Drawable modelGetSwatchD = null;
    int pendingNameVisibility = 0;

    // Mask 7 matches any bit, while mask 6 means the item itself changed or everything is invalid.
    // Example: a swatch LiveData update sets only bit 1, so the names are skipped and only the
    // icon is redrawn from the new drawable.
    if (((dirtyFlags & 7) != 0)) {
      if((dirtyFlags & 6) != 0) {
        if(model != null) {
          modelName = model.getName();
          modelPendingName = model.getPendingName();
        }
        boolean pendingNameEmpty = TextUtils.isEmpty(modelPendingName);
        if((dirtyFlags & 6) != 0) {
          dirtyFlags |= pendingNameEmpty ? 16 : 8;
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so an empty or null pending name hides the primary
        // text.
        pendingNameVisibility = pendingNameEmpty ? 8 : 0;
      }
      if(model != null) {
        modelSwatch = model.getSwatchAlias();
      }
      // This re-registers the observer on the current swatch LiveData in slot 0, replacing any
      // earlier one. Later swatch changes then reach onFieldChange, and with no item the slot is
      // unregistered.
      updateLiveDataRegistration(0, modelSwatch);

      if(modelSwatch != null) {
        modelGetSwatchD = (Drawable) modelSwatch.getValue();
      }
    }
    if ((dirtyFlags & 6) != 0) {
      TextViewBindingAdapter.setText((TextView) this.primaryView, modelPendingName);
      ((TextView) this.primaryView).setVisibility(pendingNameVisibility);
      TextViewBindingAdapter.setText((TextView) this.secondaryView, modelName);
    }
    // The click listener does not depend on the item, so it only needs attaching on a full
    // invalidate.
    if ((dirtyFlags & 4) != 0) {
      this.container.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 7) != 0) {
      ((ImageView) this.icon).setImageDrawable(modelGetSwatchD);
    }
  }

  @Override
  public final void onItemClick(View sourceView, final int position) {
    // model != null
    boolean modelNonNull = false;
    // model
    FeatureTemplateListItem model = (FeatureTemplateListItem) this.mModel;

    modelNonNull = (model) != (null);
    // With no item bound, a click does nothing.
    if (modelNonNull) {
      CoroutineLauncher.postEvent(model.getResultState(), model);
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
      // This assigns rather than ORs, so 4 discards earlier bits. Bit 4 alone still satisfies
      // every mask in executeBindings, so the first pass after construction refreshes everything.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        LiveData<?> objectCast = (LiveData<?>) object;
        if (fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 2 is the item. Any other id returns false, so the caller knows the variable was
    // not consumed.
    if (2 == variableId) {
      this.mModel = (FeatureTemplateListItem) variable;
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(2);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
