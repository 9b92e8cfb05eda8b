/*
 * Binds a searchable list screen: a header, toolbar, search view, separator and recycler view
 * under a constraint-layout root, found through viewIds. No expression updates a view, so the flag
 * cycle is only bookkeeping. The constructor and invalidateAll set pendingFlags to 2 and request a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.locationprofile.SpatialReferencePickerViewModel;

import com.esri.fieldmaps.R;

public final class SearchListBinding extends NewLocationProfileSpatialReferencePickerFragmentBinding {
   /**
    * Maps ids to slots 1 to 5. Slot 0 is not listed and is read as the root ConstraintLayout.
    */
   public static final SparseIntArray viewIds;
   public long pendingFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIds = ids;
      ids.put(R.id.header, 1);
      viewIds.put(R.id.profileToolbar, 2);
      viewIds.put(R.id.searchView, 3);
      viewIds.put(R.id.separator, 4);
      viewIds.put(R.id.spatial_reference_list_recyclerview, 5);
   }

   public SearchListBinding(DataBindingComponent bindingComponent, View view) {
      // Six slots: the root plus five mapped views.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIds));
   }

   private SearchListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Slots 2 to 5 go to the superclass in its parameter order: toolbar, search view, separator,
      // recycler view.
      super(bindingComponent, view, (Toolbar)bindings[2], (SearchView)bindings[3], (View)bindings[4], (RecyclerView)bindings[5]);
      ConstraintLayout header = (ConstraintLayout)bindings[1];
      // All bits start set until invalidateAll below replaces them with bit 1.
      this.pendingFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      // Tagging the root lets DataBindingUtil find this binding again from the view.
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.pendingFlags = 0L;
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
         this.pendingFlags = 2L;
      }

      // The flag is written under the lock before the request, so the scheduled executeBindings
      // sees pending work.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Id 4 is accepted and its value cast to SpatialReferencePickerViewModel. A value of another
      // non-null type throws ClassCastException. The value is not kept, and every other id returns
      // false.
      if (4 == variableId) {
         SpatialReferencePickerViewModel viewModel = (SpatialReferencePickerViewModel)value;
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setSearchHandler() {
   }
}
