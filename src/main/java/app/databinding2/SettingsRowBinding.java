/*
 * Holds a settings row's ConstraintLayout and its three text views together with the FavoriteItem
 * bound to them; as an abstract class it leaves setState and the binding work to a concrete
 * subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.favorites2.FavoriteItem;

import com.google.android.material.textview.MaterialTextView;

public abstract class SettingsRowBinding extends ViewDataBinding {

    public final MaterialTextView titleView;

    public final MaterialTextView firstTextView;

    public final MaterialTextView secondTextView;

    public final ConstraintLayout rootLayout;

    public FavoriteItem state;

    public SettingsRowBinding(View root, ConstraintLayout rootLayout, MaterialTextView firstTextView, MaterialTextView secondTextView, MaterialTextView titleView, Object bindingComponent) {
        // The 3 is the number of observable slots a subclass may register; the constructor takes
        // rootLayout first and titleView fifth, unlike the field order.
        super(bindingComponent, root, 3);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setState(FavoriteItem favoriteItem);
}
