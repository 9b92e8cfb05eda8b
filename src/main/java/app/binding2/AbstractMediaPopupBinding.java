/*
 * Declares the views that a media popup layout binding exposes: a toolbar, a ViewPager2 pager, a
 * CoordinatorLayout and a snackbar area view. Concrete subclasses supply the views and implement
 * bindViewModel, and the static inflate method builds whichever binding class the data-binding
 * runtime has registered for the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class AbstractMediaPopupBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    // views
    @NonNull
    public final MaterialToolbar mToolbar;
    @NonNull
    public final ViewPager2 mPager;
    @NonNull
    public final CoordinatorLayout mLayout;
    @NonNull
    public final View mSnackbarArea;

    public AbstractMediaPopupBinding(Object _bindingComponent, View _root, MaterialToolbar mToolbar, ViewPager2 mPager, CoordinatorLayout mParent, View mSnackbarArea) {
        // The 0 is the number of local observable slots, so this base class registers no LiveData
        // or observable fields of its own.
        super(_bindingComponent, _root, 0);
        this.mToolbar = mToolbar;
        this.mPager = mPager;
        // The constructor parameter named mParent is stored under the field name mLayout.
        this.mLayout = mParent;
        this.mSnackbarArea = mSnackbarArea;
    }

    public abstract void bindViewModel();

    @NonNull
    public static AbstractMediaPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No binding component is passed. The returned object is whatever binding the data-binding
        // runtime creates for this layout, cast to this base type.
        return ViewDataBinding.inflateInternal(inflater, com.esri.fieldmaps.R.layout.popup_media_fragment, root, attachToRoot, null);
    }
}
