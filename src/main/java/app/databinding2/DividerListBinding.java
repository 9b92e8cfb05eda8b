/*
 * Binds a list screen with no bound variables: a toolbar, a divider and a recycler view under a
 * constraint-layout root. The constructor finds the views through viewIds, tags the root with this
 * binding, then invalidates so that one rebind is requested. executeBindings only clears the dirty
 * flag, because no expression updates any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;

public final class DividerListBinding extends AbstractListScreenBinding {
   /**
    * Maps layout ids to slots in the array that mapBindings fills. Slot 0 is not listed and is
    * read as the root ConstraintLayout.
    */
   public static final SparseIntArray viewIds;
   public long pendingFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIds = ids;
      ids.put(R.id.profileToolbar, 1);
      viewIds.put(R.id.divider, 2);
      viewIds.put(R.id.simulated_provider_attributes_recyclerView, 3);
   }

   public DividerListBinding(DataBindingComponent bindingComponent, View view) {
      // Four slots: the root plus the three mapped views.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewIds));
   }

   private DividerListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Slots are reordered to match the superclass parameters: divider, root layout, toolbar,
      // recycler view.
      super(bindingComponent, view, (View)bindings[2], (ConstraintLayout)bindings[0], (Toolbar)bindings[1], (RecyclerView)bindings[3]);
      // All bits start set; invalidateAll below replaces them with the single bit 1.
      this.pendingFlags = -1L;
      this.contentLayout.setTag(null);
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
         this.pendingFlags = 1L;
      }

      // The flag is set under the lock before the rebind request, so the scheduled executeBindings
      // finds pending work.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Returns true for every id but stores no value, so setting a variable never changes a view.
      return true;
   }
}
