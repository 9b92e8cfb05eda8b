/*
 * Base for row bindings that share a title and a subtitle text view plus one main view. Three
 * constructors serve three layouts: an image row, a horizontal bar chart row with an action view,
 * and an image row with a button. The chart constructor fixes three observed local fields and the
 * button constructor fixes none. The first constructor takes the count from its caller.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public abstract class ItemBinding2 extends ViewDataBinding {

    public Object data;
    public final View rootView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    /**
     * Left null by the first constructor; the other two set it to the action view or the button.
     */
    public Object actionView;

    public ItemBinding2(Object bindingComponent, View root, int localFieldCount, ImageView image, MaterialTextView title, MaterialTextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        // rootView holds the image or the chart, not the binding root that is passed to super.
        rootView = image;
        titleView = title;
        subtitleView = subtitle;
    }

    public ItemBinding2(Object bindingComponent, View root, HorizontalBarChart content, MaterialTextView title, View action, MaterialTextView subtitle) {
        super(bindingComponent, root, 3);
        rootView = content;
        titleView = title;
        actionView = action;
        subtitleView = subtitle;
    }

    public ItemBinding2(Object bindingComponent, View root, ImageView image, MaterialTextView title, MaterialTextView subtitle, MaterialButton button) {
        super(bindingComponent, root, 0);
        rootView = image;
        titleView = title;
        subtitleView = subtitle;
        actionView = button;
    }
}
