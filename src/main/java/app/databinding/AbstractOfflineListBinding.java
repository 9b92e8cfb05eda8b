/*
 * Abstract data-binding base for an offline list screen. It holds final references to the layout's
 * toolbar, root layout, two chips, chip group, list, three text views, divider and swipe-refresh
 * container, plus the BrowseListViewModel variable. A concrete subclass supplies the views through
 * this constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.browse.BrowseListViewModel;

@SuppressWarnings("unchecked")
public abstract class AbstractOfflineListBinding extends ViewDataBinding {

  public final MaterialToolbar toolbar;

  public final ConstraintLayout rootLayout;

  public final Chip chip;

  public final Chip filterChip;

  public final RecyclerView recyclerView;


  public final TextView primaryText;


  public final static int DEFAULT_VALUE = 0;


  public final ChipGroup chipGroup;


  public final SwipeRefreshLayout swipeRefresh;

  public final View divider;

  public final TextView subtitleText;

  public final TextView secondaryText;

  // variables
  public BrowseListViewModel viewModel;

  /**
   * The views arrive in an order that differs from the field declarations and are matched by
   * position: layoutOne goes to rootLayout, chipOne to chip, chipTwo to filterChip, textViewOne to
   * primaryText, textViewTwo to secondaryText and textViewFive to subtitleText. The 7 passed to
   * ViewDataBinding is the number of local observable fields the base reserves for change
   * tracking.
   */
  public AbstractOfflineListBinding(Object bindingComponent, View root, ConstraintLayout layoutOne, RecyclerView list, ChipGroup chipGroup, Chip chipOne, TextView textViewOne, TextView textViewTwo, MaterialToolbar toolbar, TextView textViewFive, Chip chipTwo, View divider, SwipeRefreshLayout swipeRefreshLayout) {
      super(bindingComponent, root, 7
        );
        this.rootLayout = (ConstraintLayout) layoutOne;
        this.recyclerView = (RecyclerView) list;
        this.chipGroup = (ChipGroup) chipGroup;
        this.chip = (Chip) chipOne;
        this.primaryText = (TextView) textViewOne;
        this.secondaryText = (TextView) textViewTwo;
        this.toolbar = (MaterialToolbar) toolbar;
        this.subtitleText = (TextView) textViewFive;
        this.filterChip = (Chip) chipTwo;
        this.divider = (View) divider;
        this.swipeRefresh = (SwipeRefreshLayout) swipeRefreshLayout;
    }


  /**
   * Abstract, so the concrete binding decides how a new model is stored and applied to the views.
   */
  public abstract void setViewModel(BrowseListViewModel viewModel);
}
