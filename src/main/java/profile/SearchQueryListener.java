package profile;

import androidx.appcompat.widget.SearchView;

import com.esri.fieldmaps.profile.LogsFragment;

/**
 * The logs screen's search field: each change of the text filters the log list (the view model's
 * filterText); submitting only closes the keyboard.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
  public final LogsFragment fragment;
  public final SearchView searchView;

  public SearchQueryListener(LogsFragment fragment, SearchView searchView) {
    this.fragment = fragment;
    this.searchView = searchView;
  }

  @Override
  public final boolean onQueryTextChange(String newText) {
    fragment.getViewModel().filterText.setValue(newText == null ? "" : newText);
    return true;
  }

  @Override
  public final boolean onQueryTextSubmit(String query) {
    searchView.clearFocus();
    return true;
  }
}
