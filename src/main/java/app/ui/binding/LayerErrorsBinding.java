/*
 * Binds a layout of a root constraint layout, an app bar, a toolbar and a navigation host, and
 * keeps only the toolbar as a field through ToolbarBinding. There are no bound variables or
 * observed fields, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.esri.fieldmaps.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class LayerErrorsBinding extends ToolbarBinding {
  public static final SparseIntArray viewIdMap;

  /**
   * Starts with all bits set, so hasPendingBindings reports true until a rebind; the constructor
   * then replaces it with 0x1.
   */
  public long dirtyFlags = -1L;

  public LayerErrorsBinding(DataBindingComponent component, View view) {
    // mapBindings fills four slots: slot 0 is the root view, and viewIdMap places the app bar,
    // toolbar and nav host at slots 1 to 3.
    this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap));
  }

  private LayerErrorsBinding(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, (MaterialToolbar) bindings[2]);
    // The app bar and nav host are mapped but not kept as fields
    AppBarLayout appBar = (AppBarLayout) bindings[1];
    FragmentContainerView navHost = (FragmentContainerView) bindings[3];
    ConstraintLayout rootView = (ConstraintLayout) bindings[0];
    rootView.setTag(null);
    // Tagging the view with this binding lets the binding be looked up from the view later.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and ignores the value, since this layout binds no variables.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
   return false;
  }
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.layer_errors_appbar, 1);
    viewIdMap.put(R.id.layer_errors_toolbar, 2);
    viewIdMap.put(R.id.nav_host_fragment, 3);
  }
}
