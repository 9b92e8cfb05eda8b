/*
 * Abstract data-binding holder whose only view is a ConstraintLayout root. It tells the base
 * binding to observe zero local fields and keeps the layout in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {

  public static final int NO_ID = 0;

  @NonNull
  public final ConstraintLayout root;

  public ConstraintBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      @NonNull final ConstraintLayout root) {
    super(_bindingComponent, _root, 0);
    this.root = root;
  }
}
