/*
 * Holds the views of the settings layout and the bound view model for a generated binding
 * subclass. A subclass constructor finds each view and passes them in, and this constructor keeps
 * them as public final fields that the subclass's binding code reads. The view model sits in a
 * mutable field that stays null until a subclass's setViewModel stores one.
 */
package app.databinding2;

import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.LocationDetailsViewModel;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base binding for the collection settings layout; SettingsActivityBinding holds the binding logic
 * for a LocationDetailsViewModel. Field names are the ones the subclass reads (mboundViewN is the
 * view at mapped index N).
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    /**
     * Each view field is assigned exactly once, in the constructor, from the argument of the same
     * name, so a swapped argument order would bind the wrong view without any error.
     */
    public final ConstraintLayout mboundView4;
    public final ConstraintLayout mboundView7;
    public final Switch mboundView8;
    public final ConstraintLayout mboundView25;
    public final ConstraintLayout mboundView14;
    public final Switch mboundView15;
    public final ConstraintLayout mboundView17;
    public final Switch mboundView20;
    public final Switch mboundView22;
    public final ConstraintLayout mboundView11;
    public final MaterialToolbar toolbar;
    public final View toolbarSeparator;
    public final ConstraintLayout topRow;
    public final View mboundView3;
    public final Switch mboundView2;
    /**
     * This is the one non-final field; the constructor never assigns it, so it stays null until
     * setViewModel stores a model.
     */
    public LocationDetailsViewModel mViewModel;

    public ViewDataBindingBase(Object _bindingComponent, View _root, ConstraintLayout mboundView4, ConstraintLayout mboundView7,
            Switch mboundView8, ConstraintLayout mboundView25, ConstraintLayout mboundView14, Switch mboundView15,
            ConstraintLayout mboundView17, Switch mboundView20, Switch mboundView22, ConstraintLayout mboundView11,
            MaterialToolbar toolbar, View toolbarSeparator, ConstraintLayout topRow, View mboundView3, Switch mboundView2) {
        // Nine observed fields: the view model's LiveData at local fields 0-8.
        super(_bindingComponent, _root, 9);
        this.mboundView4 = mboundView4;
        this.mboundView7 = mboundView7;
        this.mboundView8 = mboundView8;
        this.mboundView25 = mboundView25;
        this.mboundView14 = mboundView14;
        this.mboundView15 = mboundView15;
        this.mboundView17 = mboundView17;
        this.mboundView20 = mboundView20;
        this.mboundView22 = mboundView22;
        this.mboundView11 = mboundView11;
        this.toolbar = toolbar;
        this.toolbarSeparator = toolbarSeparator;
        this.topRow = topRow;
        this.mboundView3 = mboundView3;
        this.mboundView2 = mboundView2;
    }

    /**
     * Subclasses implement this to store the model in mViewModel and refresh the bound views from
     * it.
     */
    public abstract void setViewModel(LocationDetailsViewModel viewModel);
}
