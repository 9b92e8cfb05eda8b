/*
 * Abstract binding base for a dialog layout with two buttons, a title, a message and an icon. It
 * holds those views and the TracksUploadViewModel that the layout reads, and subclasses implement
 * setDialogViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.profile.TracksUploadViewModel;

public abstract class DialogBinding extends ViewDataBinding {

    public static final int NONE;
    public TracksUploadViewModel mViewModel;
    public final Button mPrimaryButton;
    public final Button mSecondaryButton;
    public final TextView mTitleView;
    public final TextView mMessageView;
    public final ImageView mIconView;

    static {
        NONE = 0;
    }

    public DialogBinding(Object _bindingComponent, View _root, Button primaryButton, Button secondaryButton,
        TextView titleView, TextView messageView, ImageView iconView) {
        // 3 is the number of local observable slots reserved for change tracking.
        super(_bindingComponent, _root, 3);
        this.mPrimaryButton = primaryButton;
        this.mSecondaryButton = secondaryButton;
        this.mTitleView = titleView;
        this.mMessageView = messageView;
        this.mIconView = iconView;
    }

    public abstract void setDialogViewModel(TracksUploadViewModel DialogViewModel);
}
