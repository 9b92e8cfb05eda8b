/*
 * Abstract binding base for a list screen layout. It holds the toolbar, the header and footer
 * layouts, a title, two dividers and a RecyclerView, plus the AddGpsDeviceViewModel that the
 * layout reads. Subclasses implement setListViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.AddGpsDeviceViewModel;

public abstract class ListBinding extends ViewDataBinding {

    public static final int NONE;
    public AddGpsDeviceViewModel mViewModel;
    public final View mTopDivider;
    public final View mBottomDivider;
    public final ConstraintLayout mHeaderLayout;
    public final TextView mTitleView;
    public final RecyclerView mRecyclerView;
    public final ConstraintLayout mFooterLayout;
    public final Toolbar mToolbar;

    static {
        NONE = 0;
    }

    /**
     * Each view is stored exactly as passed, with no checks or casts.
     */
    public ListBinding(Object _bindingComponent, View _root, View topDivider, View bottomDivider,
        ConstraintLayout headerLayout, TextView titleView, RecyclerView recyclerView,
        ConstraintLayout footerLayout, Toolbar toolbar) {
        // 3 is the number of local observable slots reserved for change tracking.
        super(_bindingComponent, _root, 3);
        this.mTopDivider = topDivider;
        this.mBottomDivider = bottomDivider;
        this.mHeaderLayout = headerLayout;
        this.mTitleView = titleView;
        this.mRecyclerView = recyclerView;
        this.mFooterLayout = footerLayout;
        this.mToolbar = toolbar;
    }

    public abstract void setListViewModel(AddGpsDeviceViewModel ListViewModel);
}
