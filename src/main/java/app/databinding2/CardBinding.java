/*
 * Holds the views of a card with an icon and three labels, the last two in their own containers,
 * plus a public UserProfileItem field for subclasses to bind from.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.UserProfileItem;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardBinding extends ViewDataBinding {
    /**
     * No setter is declared here, so the model is assigned directly or by a subclass.
     */
    public UserProfileItem viewModel;
    public final ConstraintLayout container;
    public final MaterialTextView firstLabel;
    public final ImageView icon;
    public final MaterialTextView secondLabel;
    public final ConstraintLayout secondContainer;
    public final ConstraintLayout thirdContainer;
    public final MaterialTextView thirdLabel;
    public CardBinding(Object component, View view, ConstraintLayout container, MaterialTextView firstLabel, ImageView icon, MaterialTextView secondLabel, ConstraintLayout secondContainer, ConstraintLayout thirdContainer, MaterialTextView thirdLabel) {
        // One local field slot is reserved, so a subclass can register a single observable through
        // it.
        super(component, view, 1);
        this.container = container;
        this.firstLabel = firstLabel;
        this.icon = icon;
        this.secondLabel = secondLabel;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.thirdLabel = thirdLabel;
    }
}
