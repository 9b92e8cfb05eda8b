/*
 * Binds an AttributePopupViewModel to a switch row with a title, footer, body view and
 * SwitchMaterial, observing five LiveData fields (ids 0 to 4, bits 0x1 to 0x10) plus the model bit
 * 0x20 and the full-invalidate bit 0x40. executeBindings snapshots and clears the bits, recomputes
 * the dirty groups and writes them to the views. Two-way binding closes a loop: switchChecked sets
 * the switch through setChecked, and user toggles flow back through checkedListener into
 * switchChecked, which triggers another pass that also updates the switch's end padding.
 */
package app.databinding2;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.binding.DimensionUtils;
import app.velmeza.AttributePopupViewModel;

/**
 * DetailBinding's title, footer, body and header fields hold the row's views; header is the
 * switch.
 */
public final class EditFeatureSwitchItemBindingImpl extends DetailBinding {
   // Writes the switch state back into the view model (two-way binding).
   public final InverseBindingListener checkedListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
         boolean checked = ((SwitchMaterial)EditFeatureSwitchItemBindingImpl.this.header).isChecked();
         AttributePopupViewModel viewModel = (AttributePopupViewModel)EditFeatureSwitchItemBindingImpl.this.model;
         // With no model or no switchChecked LiveData, the toggled state is dropped.
         if(viewModel != null) {
            androidx.lifecycle.MutableLiveData<Boolean> switchChecked = viewModel.switchChecked;
            if(switchChecked != null) {
               // This fires onFieldChange for id 2 and schedules a rebind;
               // CompoundButtonBindingAdapter.setChecked skips an unchanged state, so the
               // write-back does not loop.
               switchChecked.setValue(checked);
            }
         }

      }
   };
   public long dirtyFlags = -1L;
   public final ConstraintLayout rootLayout;

   public EditFeatureSwitchItemBindingImpl(DataBindingComponent bindingComponent, View view) {
      // mapBindings gathers the five tagged views into bindings[0] to bindings[4].
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
   }

   private EditFeatureSwitchItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (MaterialTextView)bindings[4], (MaterialTextView)bindings[1], (View)bindings[3], (SwitchMaterial)bindings[2]);
      ((MaterialTextView)this.title).setTag(null);
      ((MaterialTextView)this.footer).setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      ((View)this.body).setTag(null);
      ((SwitchMaterial)this.header).setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Bit 0x40 makes the first pass bind everything and attach the switch listener.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear under the lock, so changes that arrive mid-pass stay pending for the
      // next one.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      AttributePopupViewModel viewModel = (AttributePopupViewModel)this.model;
      String footerText;
      boolean checked;
      float paddingValue;
      String popupTitleText;
      String valueText;
      int bodyVisibility;
      int titleColor;
      int titleVisibility;
      // 0x7f covers the five LiveData bits plus 0x20 and 0x40; each group mask below is its own
      // bit plus 0x60.
      if ((dirtyFlags & 0x7fL) != 0L) {
         long titleDirty = dirtyFlags & 0x61L;
         if (titleDirty != 0L) {
            LiveData titleLive;
            if (viewModel != null) {
               titleLive = viewModel.title;
            } else {
               titleLive = null;
            }

            this.updateLiveDataRegistration(0, titleLive);
            // Any non-null title value, even an empty string, gives the title the error color, and
            // null gives the small-text color. The title's text itself comes from popupTitle.
            boolean hasError = (titleLive != null ? (String)titleLive.getValue() : null) != null;
            if (titleDirty != 0L) {
               dirtyFlags |= hasError ? 1024L : 512L;
            }

            titleColor = ViewDataBinding.getColorFromResource((MaterialTextView)this.title,
                    hasError ? R.color.color_error : R.color.color_small_text);
         } else {
            titleColor = 0;
         }

         if ((dirtyFlags & 0x62L) != 0L) {
            LiveData filteredItems;
            if (viewModel != null) {
               filteredItems = viewModel.filteredItems;
            } else {
               filteredItems = null;
            }

            this.updateLiveDataRegistration(1, filteredItems);
            if (filteredItems != null) {
               // This string becomes both the footer text and the root layout's content
               // description.
               footerText = (String)filteredItems.getValue();
            } else {
               footerText = null;
            }
         } else {
            footerText = null;
         }

         long checkedDirty = dirtyFlags & 0x64L;
         if (checkedDirty != 0L) {
            LiveData switchChecked;
            if (viewModel != null) {
               switchChecked = viewModel.switchChecked;
            } else {
               switchChecked = null;
            }

            this.updateLiveDataRegistration(2, switchChecked);
            checked = ViewDataBinding.safeUnbox(switchChecked != null ? (Boolean)switchChecked.getValue() : null);
            if (checkedDirty != 0L) {
               dirtyFlags |= checked ? 16384L : 8192L;
            }

            // The end padding follows the checked state: dp_12 when on and dp_6 when off, read as
            // a pixel value by getDimension.
            paddingValue = ((SwitchMaterial)this.header).getResources().getDimension(checked ? R.dimen.dp_12 : R.dimen.dp_6);
         } else {
            paddingValue = 0.0F;
            checked = false;
         }

         long popupTitleDirty = dirtyFlags & 0x68L;
         if (popupTitleDirty != 0L) {
            LiveData popupTitle;
            if (viewModel != null) {
               popupTitle = viewModel.popupTitle;
            } else {
               popupTitle = null;
            }

            this.updateLiveDataRegistration(3, popupTitle);
            if (popupTitle != null) {
               popupTitleText = (String)popupTitle.getValue();
            } else {
               popupTitleText = null;
            }

            // An empty or null popupTitle hides the title and shows body; otherwise the title
            // shows the text and body is hidden. Example: "" gives titleVisibility 8 (GONE) and
            // bodyVisibility 0 (VISIBLE).
            boolean empty = TextUtils.isEmpty(popupTitleText);
            if (popupTitleDirty != 0L) {
               if (empty) {
                  dirtyFlags |= 256L;
                  dirtyFlags |= 4096L;
               } else {
                  dirtyFlags |= 128L;
                  dirtyFlags |= 2048L;
               }
            }

            bodyVisibility = empty ? 0 : 8;
            titleVisibility = empty ? 8 : 0;
         } else {
            popupTitleText = null;
            bodyVisibility = 0;
            titleVisibility = 0;
         }

         if ((dirtyFlags & 0x70L) != 0L) {
            LiveData valueSource;
            if (viewModel != null) {
               valueSource = viewModel.valueSource;
            } else {
               valueSource = null;
            }

            this.updateLiveDataRegistration(4, valueSource);
            if (valueSource != null) {
               valueText = (String)valueSource.getValue();
            } else {
               valueText = null;
            }
         } else {
            valueText = null;
         }
      } else {
         // These defaults are never written, because every apply block below is guarded by a mask
         // that lies inside 0x7f.
         valueText = null;
         titleVisibility = 0;
         footerText = null;
         paddingValue = 0.0F;
         popupTitleText = null;
         bodyVisibility = 0;
         checked = false;
         titleColor = 0;
      }

      if ((dirtyFlags & 0x61L) != 0L) {
         ((MaterialTextView)this.title).setTextColor(titleColor);
      }

      if ((dirtyFlags & 0x68L) != 0L) {
         TextViewBindingAdapter.setText((MaterialTextView)this.title, popupTitleText);
         ((MaterialTextView)this.title).setVisibility(titleVisibility);
         ((View)this.body).setVisibility(bodyVisibility);
      }

      if ((dirtyFlags & 0x62L) != 0L) {
         TextViewBindingAdapter.setText((MaterialTextView)this.footer, footerText);
         // Sets the content description only on API level 4 and above.
         if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.rootLayout.setContentDescription(footerText);
         }
      }

      if ((dirtyFlags & 0x64L) != 0L) {
         // Only the end padding changes; start, top and bottom are read back from the switch, so
         // they are kept.
         View switchView = (SwitchMaterial)this.header;
         int paddingEnd = DimensionUtils.toPixelSize(paddingValue);
         switchView.setPaddingRelative(switchView.getPaddingStart(), switchView.getPaddingTop(), paddingEnd, switchView.getPaddingBottom());
         CompoundButtonBindingAdapter.setChecked((SwitchMaterial)this.header, checked);
      }

      if ((dirtyFlags & 0x70L) != 0L) {
         TextViewBindingAdapter.setText((SwitchMaterial)this.header, valueText);
      }

      // 0x40 comes only from invalidateAll, so the listener is attached once per full rebind; the
      // null first argument means each toggle runs only checkedListener.
      if ((dirtyFlags & 0x40L) != 0L) {
         CompoundButtonBindingAdapter.setListeners((SwitchMaterial)this.header, null, this.checkedListener);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assignment is enough, because 0x40 is part of every group mask.
         this.dirtyFlags = 64L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      long flag;
      switch(localFieldId) {
      case 0:
         flag = 1L;
         break;
      case 1:
         flag = 2L;
         break;
      case 2:
         flag = 4L;
         break;
      case 3:
         flag = 8L;
         break;
      case 4:
         flag = 0x10L;
         break;
      default:
         return false;
      }

      // Only a change of the whole observed value (field id 0) marks the binding dirty.
      if (fieldId != 0) {
         return false;
      }

      synchronized(this) {
         this.dirtyFlags |= flag;
      }

      return true;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only id 2, the model, is handled; bit 0x20 recomputes every group against the new model.
      if(2 == variableId) {
         this.model = (AttributePopupViewModel)variable;
         synchronized(this) {
            this.dirtyFlags |= 32L;
         }

         this.notifyPropertyChanged(2);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
