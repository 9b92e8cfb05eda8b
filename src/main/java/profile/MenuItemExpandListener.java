package profile;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import com.esri.fieldmaps.profile.LogsFragment;

/**
 * The logs screen's search item: closing the search clears its text, so the whole log list is
 * shown again.
 */
public final class MenuItemExpandListener implements MenuItem.OnActionExpandListener {
  public final LogsFragment fragment;
  public final MenuItem menuItem;

  public MenuItemExpandListener(LogsFragment fragment, MenuItem menuItem) {
    this.fragment = fragment;
    this.menuItem = menuItem;
  }

  @Override
  public final boolean onMenuItemActionExpand(MenuItem item) {
    return true;
  }

  @Override
  public final boolean onMenuItemActionCollapse(MenuItem item) {
    if (menuItem.getActionView() instanceof SearchView) {
      ((SearchView) menuItem.getActionView()).setQuery("", false);
    }
    fragment.getViewModel().filterText.setValue("");
    return true;
  }
}
