/*
 * Declares the abstract binding type for the profile screen. It keeps final references to the
 * divider, the root ConstraintLayout, the toolbar and the attributes RecyclerView, which the
 * constructor receives. It leaves updateView to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractProfileBinding extends ViewDataBinding {

  public static final int LAYOUT_ID = 0;

  public AbstractProfileBinding(Object viewDataBindingManager,
      View viewRoot, View divider, ConstraintLayout rootLayout,
      Toolbar profileToolbar, RecyclerView attributesRecyclerView) {
    // The last argument is ViewDataBinding's local field count, so zero means the superclass
    // tracks no observable fields for this layout.
    super(viewDataBindingManager, viewRoot, 0);
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.profileToolbar = profileToolbar;
    this.attributesRecyclerView = attributesRecyclerView;
  }

  public final View divider;

  public final ConstraintLayout rootLayout;

  public final Toolbar profileToolbar;

  public final RecyclerView attributesRecyclerView;

  /**
   * ProfileBinding implements this as an empty method.
   */
  public abstract void updateView();

}
