/*
 * Binds one GpsDeviceItem row. Two text views show the item's antenna height text and title. A
 * click on the row triggers the item's navigate event, and a click on the button posts the item's
 * view event with the clicked view. setVariable stores the item and sets bit 0. invalidateAll sets
 * bit 1. executeBindings takes and clears the bits under the lock and pushes values only to the
 * views those bits concern. The root uses one ClickAdapter that calls back into onItemClick. The
 * button uses a reusable ActionClickListener whose data field is repointed at the current item on
 * each bind.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.profile.GpsDeviceItem;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LocationProviderItemBindingImpl extends ContentBinding2 implements ClickAdapter.ClickCallback {
   /**
    * Forwards root clicks to onItemClick with id 1.
    */
   public final ClickAdapter clickCallback;
   /**
    * Created lazily on the first bind with a non-null item, then reused, so rebinding a recycled
    * row only swaps its data.
    */
   public ActionClickListener clickHandler;
   public long pendingFlags;
   public final ConstraintLayout root;

   public LocationProviderItemBindingImpl(DataBindingComponent bindingComponent, View view) {
      // Four slots: the root and three bound child views.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, null));
   }

   private LocationProviderItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, 0, (MaterialTextView)bindings[2], (MaterialTextView)bindings[1], (MaterialButton)bindings[3]);
      this.pendingFlags = -1L;
      ConstraintLayout layout = (ConstraintLayout)bindings[0];
      this.root = layout;
      layout.setTag(null);
      ((MaterialTextView)this.primaryView).setTag(null);
      ((MaterialTextView)this.secondaryView).setTag(null);
      ((MaterialButton)this.icon).setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Must exist before invalidateAll, because the first executeBindings installs it on the
      // root.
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

      GpsDeviceItem item = (GpsDeviceItem)super.mModel;
      // Bit 0 marks a model change, bit 1 a full rebind.
      long modelFlags = 3L & flags;
      ActionClickListener listener;
      String title;
      String antennaHeight;
      // Either bit enters this branch, so a full rebind also refreshes the texts. A null item
      // leaves the listener and both texts null, which clears the views below.
      if (modelFlags != 0L && item != null) {
         listener = this.clickHandler;
         if (listener == null) {
            listener = new ActionClickListener();
            this.clickHandler = listener;
         }

         // Repointing the shared listener makes a button click report the item from the latest
         // bind.
         listener.data = item;
         title = item.title;
         antennaHeight = item.antennaHeightText;
      } else {
         listener = null;
         antennaHeight = null;
         title = null;
      }

      // Only bit 1 re-sets the root listener. For example, flags 1 after setVariable skips this,
      // while flags 2 or 3 run it. The adapter itself never changes and reads the current model on
      // each click.
      if ((flags & 2L) != 0L) {
         this.root.setOnClickListener(this.clickCallback);
      }

      if (modelFlags != 0L) {
         // primaryView receives the antenna height text and secondaryView the title.
         TextViewBindingAdapter.setText((MaterialTextView)this.primaryView, antennaHeight);
         TextViewBindingAdapter.setText((MaterialTextView)this.secondaryView, title);
         ((MaterialButton)this.icon).setOnClickListener(listener);
      }

   }

   @Override
   public final void onItemClick(View view, int id) {
      GpsDeviceItem item = (GpsDeviceItem)super.mModel;
      // The model is read at click time, so a row whose item is null ignores the click.
      if (item != null) {
         CoroutineLauncher.trigger(item.navigateEvent);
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
         // Assigns rather than ORs, so a pending bit 0 is dropped. Nothing is lost, because bit 1
         // also drives the model branch.
         this.pendingFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Id 2 is the only variable accepted; any other id returns false to show it was not handled.
      if (2 == variableId) {
         this.mModel = (GpsDeviceItem)value;
         synchronized(this) {
            // Only bit 0 is set. The next pass updates the texts and the button listener but not
            // the root listener.
            this.pendingFlags |= 1L;
         }

         this.notifyPropertyChanged(2);
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }

   /**
    * Button listener that carries the item it was last bound to. The binding sets data before
    * attaching the listener to the button.
    */
   public static final class ActionClickListener implements View.OnClickListener {
      public GpsDeviceItem data;

      @Override
      public final void onClick(View view) {
         GpsDeviceItem item = this.data;
         // The item is used directly: the binding attaches this listener only after giving it a
         // non-null item, and passes null otherwise.
         CoroutineLauncher.postEvent(item.viewEvent, view);
      }
   }
}
