/*
 * Holds the close button, root layout, layer list and divider views of a layers sheet, plus the
 * LayersViewModel that a subclass reads when it rebinds those views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layers.LayersViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class BaseLayersSheetBinding extends ViewDataBinding {
  public static final int includeIndex;

  public final MaterialButton closeButton;

  public final ConstraintLayout root;

  public final RecyclerView layersRecyclerView;

  public final View divider;

  public LayersViewModel viewState;
  static {
    includeIndex = 0;
  }

  public BaseLayersSheetBinding(View v, View divider, ConstraintLayout root, RecyclerView layersRecyclerView,
      MaterialButton closeButton, Object component) {
    // The zero count tells ViewDataBinding that this base registers no observable fields of its
    // own.
    super(component, v, 0);
    this.closeButton = closeButton;
    this.root = root;
    this.layersRecyclerView = layersRecyclerView;
    this.divider = divider;
  }

  /**
   * LayersSheetBinding implements this by storing the state, marking it dirty and scheduling a
   * rebind.
   */
  public abstract void setState(LayersViewModel state);
}
