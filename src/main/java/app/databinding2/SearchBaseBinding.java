/*
 * Declares the abstract binding for a search screen with a text input, progress bar, RecyclerView,
 * toolbar and one further view, all set once in the constructor. It also holds a
 * SharePortalItemViewModel that subclasses receive through setViewModel. ViewDataBinding is told
 * the layout may observe two local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.markup.SharePortalItemViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextInputEditText searchInput;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final View rootView;
    public SharePortalItemViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public SearchBaseBinding(Object _bindingComponent, View _root, TextInputEditText searchInput, ProgressBar progressBar, RecyclerView recyclerView, MaterialToolbar toolbar, View rootView) {
        super(_bindingComponent, _root, 2);
        this.searchInput = searchInput;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.rootView = rootView;
    }

    public abstract void setViewModel(SharePortalItemViewModel portalItemViewModel);
}
