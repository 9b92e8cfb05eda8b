package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base of the pie chart popup element's binding: the subtitle, chart, legend list and title views,
 * the bound chart item and the legend adapter. Four LiveData fields of the item are observed.
 */
public abstract class PieChartDetailBinding extends ViewDataBinding {
    public final MaterialTextView secondView;
    public final PieChart trailingIcon;
    public final RecyclerView divider;
    public final MaterialTextView titleText;
    /** The pie chart popup element item. */
    public Object actionButton;
    /** The legend's adapter. */
    public Object viewModel;

    public PieChartDetailBinding(DataBindingComponent bindingComponent, View view, MaterialTextView secondView, PieChart trailingIcon,
            RecyclerView divider, MaterialTextView titleText) {
        super(bindingComponent, view, 4);
        this.secondView = secondView;
        this.trailingIcon = trailingIcon;
        this.divider = divider;
        this.titleText = titleText;
    }
}
