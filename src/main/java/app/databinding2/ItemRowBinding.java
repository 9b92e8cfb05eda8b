/*
 * Binds an EditedFeatureListItem to a row with text, status, symbol and enabled-looking state.
 * Five LiveData values from the item (isSyncing, title, status, subtitle and symbol) are observed
 * in slots 0 to 4. Each change sets its own bit in pendingFlags, replacing the model sets 0x20,
 * and invalidateAll sets 0x40. executeBindings takes and clears the bits under the object lock and
 * reads only the values whose bits are set. It then dims the row and changes its background when
 * the item is deleted or syncing. A row click reaches onItemClick through ClickAdapter, and only
 * an idle, non-deleted item is passed on to its selection callback.
 */
package app.databinding2;

import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;

import app.callback.ClickAdapter;
import app.ui.ViewBindingAdapters;
import app.sync2.EditedFeatureListItem;
import app.ui.TextFrameSequence;

public final class ItemRowBinding extends DetailBinding implements ClickAdapter.ClickCallback {
  public final ConstraintLayout rootLayout;

  /**
   * Routes root-layout clicks into onItemClick.
   */
  public final ClickAdapter mCallback5;

  /**
   * Dirty bits: 0x1 isSyncing, 0x2 title, 0x4 status, 0x8 subtitle, 0x10 symbol, 0x20 model
   * replaced, 0x40 full rebind. Bits from 0x80 upward are set only during executeBindings.
   */
  public long pendingFlags = -1L;

  public ItemRowBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null));
  }

  private ItemRowBinding(DataBindingComponent component, View root, Object[] bindings) {
    // The local field count of 5 gives the observable slots 0 to 4 used by onFieldChange. header
    // gets bindings[4], title gets bindings[3], footer (an ImageView) gets bindings[1] and body
    // gets bindings[2].
    super(component, root, 5, (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
    ((TextView) this.header).setTag(null);
    this.title.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    ((ImageView) this.footer).setTag(null);
    ((TextView) this.body).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.mCallback5 = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 64 is 0x40, a bit that lies inside every section mask below, so a full rebind recomputes
      // every view and also attaches the click listener.
      pendingFlags = 64;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      this.model = (EditedFeatureListItem) variable;
      synchronized (this) {
        // Bit 0x20 appears in every data mask, so a new model refreshes all bound values but does
        // not attach the listener again.
        pendingFlags |= 0x20L;
      }
      notifyPropertyChanged(2);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object _obj, int fieldId) {
    // The slot numbers match the updateLiveDataRegistration indices in executeBindings.
    switch (localFieldId) {
      case 0:
        return onChangeIsSyncing((LiveData) _obj, fieldId);
      case 1:
        return onChangeTitle((LiveData) _obj, fieldId);
      case 2:
        return onChangeStatus((LiveData) _obj, fieldId);
      case 3:
        return onChangeSubtitle((LiveData) _obj, fieldId);
      case 4:
        return onChangeSymbol((LiveData) _obj, fieldId);
    }
    return false;
  }

  /**
   * Like the other four handlers below, this one sets its own bit only for field id 0 and returns
   * false for any other id.
   */
  private boolean onChangeIsSyncing(LiveData isSyncing, int field) {
    switch (field) {
      case 0: {
        synchronized (this) {
          pendingFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeTitle(LiveData title, int field) {
    switch (field) {
      case 0: {
        synchronized (this) {
          pendingFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeStatus(LiveData status, int field) {
    switch (field) {
      case 0: {
        synchronized (this) {
          pendingFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeSubtitle(LiveData subtitle, int field) {
    switch (field) {
      case 0: {
        synchronized (this) {
          pendingFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeSymbol(LiveData symbol, int field) {
    switch (field) {
      case 0: {
        synchronized (this) {
          pendingFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    EditedFeatureListItem detail = (EditedFeatureListItem) this.model;
    int titleAlpha = 0;
    CharSequence badgeLiveResource;
    TextFrameSequence publisherHeader;
    boolean metadataDeleted;
    String detailFooter;
    int detailSelectableGoneShow;
    BitmapDrawable drawableBitmapCompatDrawable;

    // When no input bit is set, the else branch at the end gives every value its empty default.
    if ((dirtyFlags & 0x7fL) != 0) {
      if ((dirtyFlags & 0x62L) != 0) {
        LiveData itemBody;
        if (detail != null) {
          itemBody = detail.getTitle();
        } else {
          itemBody = null;
        }
        // Registers the title in slot 1 so that later changes arrive at onChangeTitle. A null
        // source drops the observation.
        updateLiveDataRegistration(1, itemBody);
        if (itemBody != null) {
          badgeLiveResource = (CharSequence) itemBody.getValue();
        } else {
          badgeLiveResource = null;
        }
      } else {
        badgeLiveResource = null;
      }
      if ((dirtyFlags & 0x64L) != 0) {
        LiveData metadataStatusAnimation;
        if (detail != null) {
          metadataStatusAnimation = detail.getStatus();
        } else {
          metadataStatusAnimation = null;
        }
        updateLiveDataRegistration(2, metadataStatusAnimation);
        if (metadataStatusAnimation != null) {
          publisherHeader = (TextFrameSequence) metadataStatusAnimation.getValue();
        } else {
          publisherHeader = null;
        }
      } else {
        publisherHeader = null;
      }
      // deleted is a plain property, not LiveData. The mask also contains the isSyncing bit
      // because the dimmed state depends on both.
      if ((dirtyFlags & 0x61L) != 0) {
        if (detail != null) {
          metadataDeleted = detail.getDeleted();
        } else {
          metadataDeleted = false;
        }
        if ((dirtyFlags & 0x61L) != 0) {
          // Bit 0x80 marks a non-deleted item and is the gate for reading isSyncing further down.
          // A deleted item sets 0x100 and skips that read.
          if (metadataDeleted) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }
      } else {
        metadataDeleted = false;
      }
      if ((dirtyFlags & 0x68L) != 0) {
        LiveData detailSubtitle;
        if (detail != null) {
          detailSubtitle = detail.getSubtitle();
        } else {
          detailSubtitle = null;
        }
        updateLiveDataRegistration(3, detailSubtitle);
        if (detailSubtitle != null) {
          detailFooter = (String) detailSubtitle.getValue();
        } else {
          detailFooter = null;
        }
      } else {
        detailFooter = null;
      }
      if ((dirtyFlags & 0x60L) != 0) {
        boolean detailIsSyncingBooleanVal;
        if (detail != null) {
          detailIsSyncingBooleanVal = detail.getSelectable();
        } else {
          detailIsSyncingBooleanVal = false;
        }
        if ((dirtyFlags & 0x60L) != 0) {
          if (detailIsSyncingBooleanVal) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }
        // Selectable items show the title view. Non-selectable items, and rows with no model, get
        // GONE.
        detailSelectableGoneShow = ((detailIsSyncingBooleanVal) ? (View.VISIBLE) : (View.GONE));
      } else {
        detailSelectableGoneShow = 0;
      }
      if ((dirtyFlags & 0x70L) != 0) {
        LiveData metadataSymbol;
        if (detail != null) {
          metadataSymbol = detail.getSymbol();
        } else {
          metadataSymbol = null;
        }
        updateLiveDataRegistration(4, metadataSymbol);
        if (metadataSymbol != null) {
          drawableBitmapCompatDrawable = (BitmapDrawable) metadataSymbol.getValue();
        } else {
          drawableBitmapCompatDrawable = null;
        }
      } else {
        drawableBitmapCompatDrawable = null;
      }
    } else {
      detailSelectableGoneShow = 0;
      metadataDeleted = false;
      badgeLiveResource = null;
      publisherHeader = null;
      detailFooter = null;
      drawableBitmapCompatDrawable = null;
    }
    boolean stateSyncButtonTransition;
    // The isSyncing LiveData is registered and read only when this pass found the item not
    // deleted.
    if ((dirtyFlags & 0x80L) != 0) {
      LiveData<Boolean> footerItemIsSyncing;
      if (detail != null) {
        footerItemIsSyncing = detail.isSyncing();
      } else {
        footerItemIsSyncing = null;
      }
      updateLiveDataRegistration(0, footerItemIsSyncing);
      // safeUnbox turns a null Boolean into false, so an unset syncing value counts as not
      // syncing.
      stateSyncButtonTransition = ViewDataBinding.safeUnbox(footerItemIsSyncing != null ? footerItemIsSyncing.getValue() : null);
    } else {
      stateSyncButtonTransition = false;
    }
    float stateFloatAlphaTransition;
    // Deleted forces the dimmed state whatever the syncing value is. Example: deleted=false and
    // syncing=true gives alpha 0.4 and android.R.attr.background. Deleted=false and syncing=false
    // gives alpha 1.0 and selectableItemBackground.
    if ((dirtyFlags & 0x61L) != 0) {
      if (metadataDeleted) {
        stateSyncButtonTransition = true;
      }
      if ((dirtyFlags & 0x61L) != 0) {
        if (stateSyncButtonTransition) {
          dirtyFlags |= 0x1000L | 0x4000L;
        } else {
          dirtyFlags |= 0x800L | 0x2000L;
        }
      }
      // titleAlpha holds a theme attribute id, not an alpha value. It is resolved against the
      // theme below.
      titleAlpha = ((stateSyncButtonTransition) ? (android.R.attr.background) : (android.R.attr.selectableItemBackground));
      stateFloatAlphaTransition = ((stateSyncButtonTransition) ? (0.4f) : (1.0f));
    } else {
      stateFloatAlphaTransition = 0.0f;
    }
    if ((dirtyFlags & 0x68L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.header, detailFooter);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      // View.setAlpha exists from API 11 on, so older builds keep full opacity.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        ((TextView) this.header).setAlpha(stateFloatAlphaTransition);
        ((ImageView) this.footer).setAlpha(stateFloatAlphaTransition);
        ((TextView) this.body).setAlpha(stateFloatAlphaTransition);
      }
      // Resolve the theme attribute and use it as the row background.
      View view = this.rootLayout;
      // Throws if the view reference is null.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
      TypedValue value = new TypedValue();
      // With resolveRefs set to true the attribute is followed to its final resource, whose id
      // then becomes the row background.
      view.getContext().getTheme().resolveAttribute(titleAlpha, value, true);
      view.setBackgroundResource(value.resourceId);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.title.setVisibility(detailSelectableGoneShow);
    }
    // The click listener is fixed, so it is attached only on a full rebind.
    if ((dirtyFlags & 0x40L) != 0) {
      this.rootLayout.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      ((ImageView) this.footer).setImageDrawable(drawableBitmapCompatDrawable);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      // body shows the title text. When status is also dirty, the status animator below is applied
      // after this text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.body, badgeLiveResource);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      ViewBindingAdapters.setCharSequenceAnimator((TextView) this.body, publisherHeader);
    }
  }

  @Override
  public final void onItemClick(View callbackArg_0, int callbackArg_1) {
    EditedFeatureListItem detail = (EditedFeatureListItem) this.model;
    boolean detailJavaLangObjectNull = (detail) != (null);
    // An item whose isSyncing value is TRUE, or which is deleted, ignores taps. A null syncing
    // value counts as idle, as does anything that is not equal to TRUE.
    if (detailJavaLangObjectNull && !kotlin.jvm.internal.Intrinsics.areEqual(detail.isSyncing().getValue(), Boolean.TRUE) && !detail.getDeleted()) {
      detail.getCallbacks().onSelected(detail);
    }
  }

}
