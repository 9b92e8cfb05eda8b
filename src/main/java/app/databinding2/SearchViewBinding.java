/*
 * Holds typed references to a search screen's recycler view, header text, toolbar, search view and
 * separator, and a slot for the TransformationPickerViewModel the layout reads. A concrete
 * subclass supplies the views and implements setSearchState.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.locationprofile.TransformationPickerViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class SearchViewBinding extends ViewDataBinding {
   public static final int LAYOUT_ID = 0;
   public final RecyclerView recyclerView;
   public final MaterialTextView headerText;
   public final Toolbar profileToolbar;
   /**
    * Not final and null until a subclass stores a model.
    */
   public TransformationPickerViewModel searchState;
   public final View separator;
   public final SearchView searchView;

   public SearchViewBinding(Object bindingComponent, View root, RecyclerView recyclerView, MaterialTextView headerText, Toolbar profileToolbar, SearchView searchView, View separator) {
      // The 1 is the local field count given to ViewDataBinding: a single observable slot for the
      // subclass.
      super(bindingComponent, root, 1);
      this.recyclerView = recyclerView;
      this.headerText = headerText;
      this.profileToolbar = profileToolbar;
      this.searchView = searchView;
      this.separator = separator;
   }

   public abstract void setSearchState(TransformationPickerViewModel searchState);
}
