/*
 * Abstract binding base for a screen layout that holds non-null references to its toolbar, content
 * layout, divider and six text views, plus a ProfileInfo view model for a subclass to bind. The
 * constructor only stores the views and tells ViewDataBinding it tracks no observable local
 * fields. Pushing the view model's data into the views is left to the subclass's implementation of
 * setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileInfo;
import com.google.android.material.textview.MaterialTextView;

public abstract class MainScreenBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    @androidx.annotation.NonNull
    public final MaterialTextView actionView;
    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final MaterialTextView detailView;
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final MaterialTextView footerView;
    @androidx.annotation.NonNull
    public final MaterialTextView statusView;
    @androidx.annotation.NonNull
    public final MaterialTextView subtitleView;
    @androidx.annotation.NonNull
    public final MaterialTextView titleView;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    public ProfileInfo viewModel;

    static {
        DEFAULT_ID = 0;
    }

    public MainScreenBinding(Object _bindingComponent, View _root,
                             MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView detailView,
                             View divider, MaterialTextView statusView,
                             MaterialTextView actionView, LinearLayout contentLayout, Toolbar toolbar,
                             MaterialTextView footerView
    ) {
        // A local field count of 0 means this base reserves no slots for LiveData or other
        // observables, so nothing here is registered through updateLiveDataRegistration.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.divider = divider;
        this.statusView = statusView;
        this.actionView = actionView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.footerView = footerView;
    }

    /**
     * Declared abstract and nullable: a subclass stores the model and schedules its own rebind,
     * and callers may pass null.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable
                                              ProfileInfo viewModel);

}
