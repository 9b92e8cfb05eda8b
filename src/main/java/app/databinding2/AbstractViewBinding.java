/*
 * Base data binding class whose constructor hands the component and root view to ViewDataBinding
 * with no observed local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractViewBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public AbstractViewBinding(Object component, View root) {
        super(component, root, 0);
    }

}
