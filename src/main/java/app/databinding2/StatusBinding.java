/*
 * Binds a favorites header row from a FavoritesHeaderItem. It shows the title, an icon that is
 * visible only when the item has favorites and invokes the item's onClick when tapped, and a
 * subtitle view shown or made invisible by the item's selected LiveData. setVariable,
 * invalidateAll and LiveData changes each set their own bit in pendingFlags. executeBindings takes
 * and clears the bits under the lock and updates only the views those bits concern. The LiveData
 * is re-registered in observer slot 0 on each pass, so its changes come back through
 * onFieldChange.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.callback.ClickAdapter;
import app.search2.FavoritesHeaderItem;

import com.esri.fieldmaps.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StatusBinding extends FavoritesListHeaderBinding implements ClickAdapter.ClickCallback {
   /**
    * Routes icon clicks to onItemClick with id 1. It is attached only on full rebinds.
    */
   public final ClickAdapter clickCallback;
   public long pendingFlags;

   public StatusBinding(DataBindingComponent bindingComponent, View view) {
      // Four slots; slot 0 is the root ConstraintLayout.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, null));
   }

   private StatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (TextView)bindings[3], (View)bindings[1], (TextView)bindings[2]);
      this.pendingFlags = -1L;
      this.iconView.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.subtitleView.setTag(null);
      this.titleView.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Created before invalidateAll so it exists when the first executeBindings attaches it.
      this.clickCallback = new ClickAdapter(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.pendingFlags;
         this.pendingFlags = 0L;
      }

      // The model is read once per pass. A null item gives a null title, a hidden icon and no
      // registered LiveData.
      FavoritesHeaderItem item = (FavoritesHeaderItem)super.viewModel;
      // Fallback when there is no LiveData. safeUnbox turns null into false, which leaves the
      // subtitle invisible.
      Boolean defaultValue = null;
      String title = null;
      int iconVisibility = 0;
      int subtitleVisibility;
      // Bit 0 marks a live data change, bit 1 a view model change, bit 2 a full rebind.
      if ((flags & 7L) != 0L) {
         long itemFlags = flags & 6L;
         // Icon and title inputs are read only for bit 1 or bit 2. For a bare LiveData change they
         // keep their defaults and are not applied below.
         if (itemFlags != 0L) {
            boolean iconVisible;
            if (item != null) {
               iconVisible = item.hasFavorites;
               title = item.title;
            } else {
               title = null;
               iconVisible = false;
            }

            if (itemFlags != 0L) {
               flags |= iconVisible ? 64L : 32L;
            }

            // No favorites hides the icon with GONE (8), so it takes no space; with favorites it
            // is VISIBLE (0).
            if (!iconVisible) {
               iconVisibility = 8;
            } else {
               iconVisibility = 0;
            }
         } else {
            title = null;
            iconVisibility = 0;
         }

         LiveData subtitleLiveData;
         if (item != null) {
            subtitleLiveData = item.selected;
         } else {
            subtitleLiveData = null;
         }

         // Re-registering on each pass moves the observer to the current item's LiveData, or drops
         // it when there is none, so changes from a previous item stop arriving.
         this.updateLiveDataRegistration(0, subtitleLiveData);
         // A null LiveData or a null value gives false. For example, a selected value of true
         // gives a visibility of 0, and null gives 4.
         boolean subtitleVisible = ViewDataBinding.safeUnbox(subtitleLiveData != null ? (Boolean)subtitleLiveData.getValue() : defaultValue);
         if ((flags & 7L) != 0L) {
            flags |= subtitleVisible ? 16L : 8L;
         }

         // INVISIBLE (4) rather than GONE keeps the subtitle's space in the layout.
         if (!subtitleVisible) {
            subtitleVisibility = 4;
         } else {
            subtitleVisibility = 0;
         }
      } else {
         subtitleVisibility = 0;
      }

      // Only invalidateAll sets bit 2, so the listener is attached once per full rebind.
      if ((4L & flags) != 0L) {
         this.iconView.setOnClickListener(this.clickCallback);
      }

      // For bit 1 or bit 2, the icon visibility and title are applied. Flags 1 from a LiveData
      // change skip this block.
      if ((flags & 6L) != 0L) {
         this.iconView.setVisibility(iconVisibility);
         TextViewBindingAdapter.setText((TextView)this.titleView, title);
      }

      // Any bit refreshes the subtitle, since its visibility depends on both the item and the
      // LiveData value.
      if ((flags & 7L) != 0L) {
         this.subtitleView.setVisibility(subtitleVisibility);
      }

   }

   @Override
   public final void onItemClick(View view, int id) {
      FavoritesHeaderItem item = (FavoritesHeaderItem)super.viewModel;
      // The model is read at click time; with no item the click does nothing.
      if (item != null) {
         item.onClick.invoke();
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.pendingFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigned rather than ORed. Bit 2 alone reaches every branch above, because each test
         // includes it.
         this.pendingFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0, the registered selected LiveData, with field id 0 sets bit 0.
      // Returning true lets ViewDataBinding request a rebind; any other change returns false.
      if (localFieldId != 0) {
         return false;
      } else {
         androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.pendingFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Id 2 is the only variable accepted. It sets bit 1, so the next pass re-reads the item,
      // re-registers its LiveData and updates every view except the click listener.
      if (2 == variableId) {
         this.viewModel = (FavoritesHeaderItem)value;
         synchronized(this) {
            this.pendingFlags |= 2L;
         }

         this.notifyPropertyChanged(2);
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }
}
