package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout-w601dp/main_fragment. The wide variant has the same views and ids as
 * main_fragment; only its root tag differs.
 */
public final class MainFragmentW601dpBinding extends MainFragmentBinding {

    public MainFragmentW601dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
}
