/*
 * Base binding exposing a toolbar, a RecyclerView and a separator view as final fields. They are
 * set once in the constructor, with no observable local fields, and subclasses supply bindModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {

    /**
     * Nullable, unlike the other two, so a subclass may pass null for the separator.
     */
    @Nullable
    public final View separator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarBinding(@NonNull View _root, View separator, RecyclerView recyclerView, MaterialToolbar toolbar
        , @Nullable Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.separator = separator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void bindModel();

    public static final int DEFAULT_ID = 0;
}
