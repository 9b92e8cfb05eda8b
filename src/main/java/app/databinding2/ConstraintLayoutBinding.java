/*
 * Base binding that exposes the root ConstraintLayout as a final field; the 0 passed to the super
 * constructor means no observable local fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public ConstraintLayoutBinding(Object bindingComponent, View root, ConstraintLayout layout) {
        super(bindingComponent, root, 0);
        rootLayout = layout;
    }
}
