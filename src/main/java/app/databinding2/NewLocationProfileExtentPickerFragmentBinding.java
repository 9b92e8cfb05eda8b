/*
 * Declares the abstract binding type for the extent-picker screen. It holds final references to
 * the content view, the floating action button, the content frame and the toolbar, plus a mutable
 * ExtentPickerViewModel slot. Subclasses implement updateViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.locationprofile.ExtentPickerViewModel;

public abstract class NewLocationProfileExtentPickerFragmentBinding extends ViewDataBinding {

  public static final int LAYOUT_ID = 0;

  public NewLocationProfileExtentPickerFragmentBinding(Object viewDataBindingManager, View viewRoot,
      View contentView, FloatingActionButton fab, FrameLayout contentFrame,
      Toolbar mainToolbar) {
    // A local field count of 3 reserves three observable-field slots in ViewDataBinding for
    // subclasses.
    super(viewDataBindingManager, viewRoot, 3);
    this.contentView = contentView;
    this.fab = fab;
    this.contentFrame = contentFrame;
    this.mainToolbar = mainToolbar;
  }

  public final View contentView;

  public final FloatingActionButton fab;

  public final FrameLayout contentFrame;

  public final Toolbar mainToolbar;

  /**
   * Public and not final. Nothing in this class assigns it.
   */
  public ExtentPickerViewModel viewModel;

  public abstract void updateViewModel(ExtentPickerViewModel viewModel);

}
