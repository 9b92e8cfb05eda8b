/*
 * Abstract binding for a search result row made of a container layout, an icon and a text view,
 * with its SearchListItem model held in mModel. It declares no observed LiveData slots, and
 * subclasses bind the model through setModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.search2.SearchListItem;

public abstract class SimpleSearchListItemBinding extends ViewDataBinding {

    public SearchListItem mModel;

    public final ConstraintLayout container;

    public final ImageView icon;

    public final TextView text;

    public SimpleSearchListItemBinding(final Object _bindingComponent, final View _root, final ConstraintLayout container, final ImageView icon,
            final TextView text) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.icon = icon;
        this.text = text;
    }

    public abstract void setModel(SearchListItem model);
}
