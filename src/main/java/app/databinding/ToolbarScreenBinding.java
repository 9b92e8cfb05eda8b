/*
 * Holds the views of a screen layout made up of a title, subtitle, item list, empty view, toolbar
 * and divider, all supplied by a subclass constructor. It leaves setViewModel abstract for a
 * subclass to bind a SyncErrorViewModel.
 */
package app.databinding;

import app.syncerror.SyncErrorViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarScreenBinding extends ViewDataBinding {
	public final TextView titleView;
	public final TextView subtitleView;
	public final RecyclerView itemsList;
	public final View emptyView;
	public final MaterialToolbar toolbar;
	public final View dividerView;
	public SyncErrorViewModel viewModel;
	public static final int NO_ID = 0;

	public ToolbarScreenBinding(Object obj, View view, TextView textView, TextView textView2, RecyclerView recyclerView, View view2, MaterialToolbar materialToolbar, View view3) {
		// The 0 tells the base class that this layout observes no local fields.
		super(obj, view, 0);
		titleView = textView;
		subtitleView = textView2;
		itemsList = recyclerView;
		emptyView = view2;
		toolbar = materialToolbar;
		dividerView = view3;
	}

	public abstract void setViewModel(SyncErrorViewModel syncErrorViewModel);
}
