/*
 * Binds a SoldaNiaAction to a clickable row that shows the action's icon, title and subtitle, and
 * forwards taps to the action's onItemClick. No LiveData is observed, so there are only two dirty
 * bits: 0x1 when the model variable is set and 0x2 for a full invalidation. Both bits run the same
 * single update block, and only 0x2 attaches the click listener. Changes to the model's fields
 * appear only after setVariable or invalidateAll.
 */
package app.binding2;

import app.callback.ClickAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ContentBinding2;
import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;
import popupui.soldania.SoldaNiaAction;

/**
 * A Binding class.
 */
public final class PopupDetailsUtilityNetworkActionItemBindingImpl extends ContentBinding2 implements ClickAdapter.ClickCallback {

    public final ConstraintLayout rootLayout;

    public final ClickAdapter clickListener;

    /**
     * Flag for invalidate needed.
     */
    public long mDirtyFlags = -1;

    public PopupDetailsUtilityNetworkActionItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, null));
    }

    private PopupDetailsUtilityNetworkActionItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 0 passed up means no observed slots, which matches onFieldChange returning false.
        super(_bindingComponent, _root, 0, (AppCompatImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        this.primaryView.setTag(null);
        this.secondaryView.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in the 0x3 mask and in the listener check, so it refreshes every view and
            // attaches the click listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the action, is accepted. Other ids return false.
        if (2 == variableId) {
            this.mModel = (SoldaNiaAction) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setVariable call that arrives
            // mid-bind is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelLabel = null;
        Drawable modelIcon = null;
        String modelSubtitle = null;
        boolean modelIconJavaLangObjectNull = false;
        boolean modelSubtitleJavaLangObjectNull = false;
        int modelIconNullViewGONEViewVISIBLE = 0;
        int modelSubtitleNullViewGONEViewVISIBLE = 0;
        SoldaNiaAction model = (SoldaNiaAction) this.mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three values null. That hides primaryView and
                // secondaryView and clears the text of the view named icon.
                if (model != null) {
                    // read model.title
                    modelLabel = model.title;
                    // read model.icon
                    modelIcon = model.icon;
                    // read model.subtitle
                    modelSubtitle = model.subtitle;
                }


                // read model.icon == null
                modelIconJavaLangObjectNull = (modelIcon) == (null);
                // read model.subtitle == null
                modelSubtitleJavaLangObjectNull = (modelSubtitle) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIconJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelSubtitleJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read model.icon == null ? View.GONE : View.VISIBLE
                    modelIconNullViewGONEViewVISIBLE = ((modelIconJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
                // read model.subtitle == null ? View.GONE : View.VISIBLE
                modelSubtitleNullViewGONEViewVISIBLE = ((modelSubtitleJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ((AppCompatImageView) this.primaryView).setImageDrawable(modelIcon);
            this.primaryView.setVisibility(modelIconNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((MaterialTextView) this.secondaryView, modelSubtitle);
            this.secondaryView.setVisibility(modelSubtitleNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((MaterialTextView) this.icon, modelLabel);
            // The title doubles as the content description of the view named icon.
            if(getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(modelLabel);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(View view0, int index) {
        // model
        SoldaNiaAction model = (SoldaNiaAction) this.mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        // With no model bound, the tap is dropped. Otherwise only the clicked view is passed on.
        if (modelJavaLangObjectNull) {




            model.onItemClick(view0);
        }
    }
}
