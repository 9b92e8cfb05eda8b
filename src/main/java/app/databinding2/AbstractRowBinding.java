/*
 * Holds a row's icon, title and subtitle views plus a mutable viewModel slot. The four
 * constructors take these views in different orders and types, but each assigns them to the same
 * three fields. A subclass must call the constructor whose argument order matches its layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractRowBinding extends ViewDataBinding {
    public final View iconView;
    public final View subtitleView;
    public Object viewModel;
    public final View titleView;

    /**
     * The int passed to super is the count of observed field slots. It is chosen by the caller
     * here, 1 in the next two constructors and 0 in the last.
     */
    public AbstractRowBinding(Object obj, View view, int i, View view2, MaterialTextView materialTextView, View view3) {
        super((Object) obj, view, i);
        this.iconView = view2;
        this.titleView = materialTextView;
        this.subtitleView = view3;
    }

    public AbstractRowBinding(Object obj, View view, View view2, TextView textView, TextView textView2) {
        super((Object) obj, view, 1);
        this.titleView = view2;
        this.iconView = textView;
        this.subtitleView = textView2;
    }

    public AbstractRowBinding(Object obj, View view, TextView textView, View view2, TextView textView2) {
        super((Object) obj, view, 1);
        this.subtitleView = textView;
        this.iconView = view2;
        this.titleView = textView2;
    }

    public AbstractRowBinding(Object obj, View view, View view2, AppCompatImageView appCompatImageView, MaterialTextView materialTextView) {
        super((Object) obj, view, 0);
        this.iconView = view2;
        this.subtitleView = (View) appCompatImageView;
        this.titleView = materialTextView;
    }
}
