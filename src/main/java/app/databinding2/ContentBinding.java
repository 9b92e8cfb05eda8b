/*
 * Abstract binding base with a nullable TitledToggleItem slot and room for one observed field, the
 * 1 passed to ViewDataBinding.
 */
package app.databinding2;

public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.Nullable
    public app.ui.TitledToggleItem toolbarView;

public ContentBinding(android.view.View _root, java.lang.Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
}
}
