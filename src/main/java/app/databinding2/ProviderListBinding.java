/*
 * Holds typed references to a list screen's views (add and action buttons, title and subtitle
 * texts, a recycler view, an empty-state text and divider, and two constraint layouts) and a slot
 * for the SyncViewModel the layout reads. A concrete subclass supplies the views and implements
 * setProviderState.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sync2.SyncViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProviderListBinding extends ViewDataBinding {
   public static final int LAYOUT_ID = 0;
   public final MaterialButton actionButton;
   public final MaterialButton addButton;
   public final TextView emptyText;
   public final ConstraintLayout listLayout;
   /**
    * Not final and null until a subclass stores a model.
    */
   public SyncViewModel providerState;
   public final RecyclerView providerRecycler;
   public final ConstraintLayout rootLayout;
   public final MaterialTextView subtitleText;
   public final View emptyDivider;
   public final MaterialTextView titleText;

   /**
    * Arguments map one-to-one onto the same-named fields. The two MaterialButtons and the two
    * ConstraintLayouts are told apart only by position.
    */
   public ProviderListBinding(Object bindingComponent, View root, MaterialButton addButton, MaterialTextView titleText, MaterialTextView subtitleText, MaterialButton actionButton, RecyclerView providerRecycler, ConstraintLayout listLayout, TextView emptyText, View emptyDivider, ConstraintLayout rootLayout) {
      // The 6 is the local field count given to ViewDataBinding, which sizes its observed-field
      // table.
      super(bindingComponent, root, 6);
      this.addButton = addButton;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionButton = actionButton;
      this.providerRecycler = providerRecycler;
      this.listLayout = listLayout;
      this.emptyText = emptyText;
      this.emptyDivider = emptyDivider;
      this.rootLayout = rootLayout;
   }

   public abstract void setProviderState(SyncViewModel providerState);
}
