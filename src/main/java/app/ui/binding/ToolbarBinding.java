/*
 * Base for bindings whose layout holds a MaterialToolbar, kept as a public field; the zero passed
 * to ViewDataBinding means no observable fields are tracked here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
  public static final int includeIndex;

  public final MaterialToolbar toolbar;

  static {
    includeIndex = 0;
  }

  public ToolbarBinding(Object preference, View root, MaterialToolbar materialToolbar) {
    super(preference, root, 0);
    this.toolbar = materialToolbar;
  }

}
