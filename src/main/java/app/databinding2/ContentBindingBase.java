/*
 * Holds a nullable model slot and seven view references that concrete bindings fill through one of
 * two constructors; each constructor stores its widget arguments into the same fields in a
 * different arrangement and passes a different observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ContentBindingBase extends ViewDataBinding {

    /**
     * Neither constructor assigns this, so it starts null, and it is the only field that is not
     * final.
     */
    public Object mModel;
    public final ImageView mIcon;
    public final ImageView mThumbnail;
    /**
     * Declared as View rather than a widget type so both constructors can store different kinds of
     * widget here, a TextView in one and a ShapeableImageView in the other.
     */
    public final View mAvatar;
    public final View mAction;
    public final TextView mTitle;
    public final View mDescription;
    public final View mProgress;

    public ContentBindingBase(Object bindingComponent, View root,
             TextView container,
             ImageView detailsLayout,
             RecyclerView detailsEmptyText,
             ConstraintLayout detailsProgress,
             TextView detailsValue,
             TextView footerTitle,
             ImageView headerLayout
            ) {
        // The third argument is the ViewDataBinding local field count, the number of observable
        // slots; this constructor reserves 5.
        super(bindingComponent, root, 5);
        this.mTitle = container;
        this.mIcon = detailsLayout;
        this.mDescription = detailsEmptyText;
        this.mAction = detailsProgress;
        this.mProgress = detailsValue;
        this.mAvatar = footerTitle;
        this.mThumbnail = headerLayout;
    }
    public ContentBindingBase(Object bindingComponent, View root,
             ImageView container,
             MaterialTextView detailsLayout,
             MaterialTextView detailsEmptyText,
             ProgressBar detailsProgress,
             ImageView detailsValue,
             ShapeableImageView footerTitle,
             MaterialTextView headerLayout
            ) {
        // Reserves 8 observable slots, and gives mAction a MaterialTextView where the first
        // constructor gives it a ConstraintLayout.
        super(bindingComponent, root, 8);
        this.mIcon = container;
        this.mTitle = detailsLayout;
        this.mDescription = detailsEmptyText;
        this.mProgress = detailsProgress;
        this.mThumbnail = detailsValue;
        this.mAvatar = footerTitle;
        this.mAction = headerLayout;
    }
}
