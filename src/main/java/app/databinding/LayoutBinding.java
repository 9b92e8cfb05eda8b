/*
 * Abstract data-binding base that keeps two child references beside the root view passed to
 * ViewDataBinding. One constructor takes two Views and stores them in order; the other takes an
 * Object and a TextView and stores them crosswise, the TextView into firstView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBinding extends ViewDataBinding {

  public final View firstView;
  public final Object secondView;

  public Object tag;

  public LayoutBinding(Object store, View view, int localFieldCount,
      View firstV, View secondV) {
    super(store, view, localFieldCount);

    this.firstView = firstV;
    this.secondView = secondV;
  }

  public LayoutBinding(Object store, View view, int localFieldCount,
      Object firstV, TextView secondV) {
    super(store, view, localFieldCount);

    this.secondView = firstV;
    this.firstView = secondV;
  }
}
