/*
 * Abstract data-binding base that holds three views and an untyped model for subclasses to bind.
 * Its constructors differ in how many LiveData slots they declare (the given count, 0 or 1) and in
 * which argument lands in primaryView and which in secondaryView.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding2 extends ViewDataBinding {

    public Object mModel;

    public final View primaryView;

    public final View secondaryView;

    public final View icon;

    public ContentBinding2(
            final Object _bindingComponent, final View _root, final int _localFieldCount,
            final View date, final View divider,
            final View icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryView = date;
        this.secondaryView = divider;
        this.icon = icon;
    }

    /**
     * Declares no observed slots. The text view becomes primaryView and the divider becomes
     * secondaryView.
     */
    public ContentBinding2(final Object _bindingComponent, final View _root,
            final View divider, final ImageView icon,
            final TextView text) {
        super(_bindingComponent, _root, 0);
        this.secondaryView = divider;
        this.icon = icon;
        this.primaryView = text;
    }

    /**
     * Declares one observed slot. Here date is primaryView and text is secondaryView, the opposite
     * placement of text from the constructor above.
     */
    public ContentBinding2(final Object _bindingComponent, final View _root, final TextView date,
            final ImageView icon, final TextView text) {
        super(_bindingComponent, _root, 1);
        this.primaryView = date;
        this.icon = icon;
        this.secondaryView = text;
    }
}
