/*
 * Base binding for a layout with a separator view; it stores that view and reserves no observable
 * slots.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSeparatorBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final View separator;

  static {
    DEFAULT_VALUE = 0;
  }

  public TitleSeparatorBinding(Object component, View rootView, View separator) {
    super(component, rootView, 0);
    this.separator = separator;
  }
}
