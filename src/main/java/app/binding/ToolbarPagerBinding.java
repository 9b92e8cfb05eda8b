/*
 * Holds the toolbar, coordinator layout and view pager handles plus a QuickLookViewModel slot for
 * a toolbar-with-pager layout. The super call reserves two observed fields, and the view model
 * setter is left to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.quicklook.QuickLookViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarPagerBinding extends ViewDataBinding {
  public static final int INCLUDE_ID = 0;

  public final CoordinatorLayout coordinatorLayout;

  public final MaterialToolbar toolbar;

  public final ViewPager2 viewPager;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  public QuickLookViewModel viewModel;

  public ToolbarPagerBinding(Object _bindingComponent, View _root, MaterialToolbar toolbar,
      CoordinatorLayout coordinatorLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 2);
    this.toolbar = toolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(QuickLookViewModel viewModel);
}
