package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the title and caption layout's binding: it holds the root layout and observes no
 * LiveData fields.
 */
public abstract class TitleCaptionBindingBase extends ViewDataBinding {
    public final ConstraintLayout root;

    public TitleCaptionBindingBase(DataBindingComponent bindingComponent, View view, ConstraintLayout root) {
        super(bindingComponent, view, 0);
        this.root = root;
    }
}
