/*
 * Holds the views of several layouts behind one type. Each of the four constructors stores its own
 * widgets in the same title, divider, subtitle and list fields. Each also passes to
 * ViewDataBinding the number of observable slots that its layout needs.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ListItemBinding2 extends ViewDataBinding {
	public final TextView titleView;
	public final View dividerView;
	public final View subtitleView;
	public final View listView;
	/**
	 * Set only by the last two constructors and null otherwise; itemData is never assigned in this
	 * class.
	 */
	public Object footerView;
	public Object itemData;

	/**
	 * Chart layout: the divider slot holds a horizontal bar chart, and four observable slots are
	 * reserved.
	 */
	public ListItemBinding2(Object identifier, View view, MaterialTextView titleView, HorizontalBarChart dividerView,
			RecyclerView listView, MaterialTextView subtitleView) {
		super(identifier, view, 4);

		this.titleView = titleView;
		this.dividerView = dividerView;
		this.listView = listView;
		this.subtitleView = subtitleView;
	}

	/** The line chart section: the same four views with a line chart. */
	public ListItemBinding2(Object identifier, View view, MaterialTextView titleView, LineChart dividerView,
			RecyclerView listView, MaterialTextView subtitleView) {
		super(identifier, view, 4);

		this.titleView = titleView;
		this.dividerView = dividerView;
		this.listView = listView;
		this.subtitleView = subtitleView;
	}

	/**
	 * Here the title slot holds a button, the divider slot a second button and the subtitle slot a
	 * constraint layout, with one observable slot.
	 */
	public ListItemBinding2(Object identifier, View view, MaterialButton titleView, ConstraintLayout subtitleView,
			RecyclerView listView, View footerView, MaterialButton dividerView) {
		super(identifier, view, 1);

		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.listView = listView;
		this.footerView = footerView;
		this.dividerView = dividerView;
	}

	/**
	 * Image layout: the divider and subtitle slots hold image views and the list slot a text view,
	 * with two observable slots.
	 */
	public ListItemBinding2(Object identifier, View view, MaterialButton titleView, AppCompatImageView dividerView,
			AppCompatImageView subtitleView, View footerView, MaterialTextView listView) {
		super(identifier, view, 2);

		this.titleView = titleView;
		this.dividerView = dividerView;
		this.subtitleView = subtitleView;
		this.footerView = footerView;
		this.listView = listView;
	}
}
