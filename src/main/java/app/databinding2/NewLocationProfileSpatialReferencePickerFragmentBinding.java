/*
 * Holds typed references to a spatial reference picker screen's toolbar, search view, separator
 * and recycler view. The 0 passed to ViewDataBinding reserves no observable slots, and subclasses
 * implement setSearchHandler, which takes no argument.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NewLocationProfileSpatialReferencePickerFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final Toolbar toolbar;
  public final SearchView searchView;
  public final View separator;
  public final RecyclerView recyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public NewLocationProfileSpatialReferencePickerFragmentBinding(Object component, View rootView, Toolbar toolbar, SearchView searchView, View separator, RecyclerView recyclerView) {
    super(component, rootView, 0);
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.separator = separator;
    this.recyclerView = recyclerView;
  }

  public abstract void setSearchHandler();
}
