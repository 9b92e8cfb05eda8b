/*
 * Abstract binding base for a settings screen. It holds the root and content layouts, a switch, a
 * toolbar and a divider, plus the SignInSettingsViewModel that the layout reads, and subclasses
 * implement setSettingsViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.SignInSettingsViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsBinding extends ViewDataBinding {

    public static final int NONE;
    public SignInSettingsViewModel mViewModel;
    public final ConstraintLayout mRootLayout;
    public final ConstraintLayout mContentLayout;
    public final SwitchMaterial mSwitchView;
    public final MaterialToolbar mToolbar;
    public final View mDividerView;

    static {
        NONE = 0;
    }

    /**
     * Each view is stored exactly as passed, with no checks or casts.
     */
    public SettingsBinding(Object _bindingComponent, View _root, ConstraintLayout root,
        ConstraintLayout contentLayout, SwitchMaterial switchView, MaterialToolbar toolbar, View divider) {
        // 3 is the number of local observable slots reserved for change tracking.
        super(_bindingComponent, _root, 3);
        this.mRootLayout = root;
        this.mContentLayout = contentLayout;
        this.mSwitchView = switchView;
        this.mToolbar = toolbar;
        this.mDividerView = divider;
    }

    public abstract void setSettingsViewModel(SignInSettingsViewModel SettingsViewModel);
}
