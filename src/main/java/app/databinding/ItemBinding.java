/*
 * Binds one LevelOfDetailItem row. The level name goes into titleView, and the item's
 * selectedState LiveData shows or hides iconView. A click on the row passes the item's
 * descriptionState to CoroutineLauncher.trigger. setVariable stores the item in the inherited
 * boundView and sets bit 0x2, a selectedState change sets 0x1, and invalidateAll sets 0x4.
 * executeBindings consumes those bits and re-registers the selectedState observer in slot 0
 * whenever any of them is set.
 */
package app.databinding;

import app.editing.CoroutineLauncher;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

import app.listeners.ClickListener;
import app.levelofdetail.LevelOfDetailItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemBinding extends ProgressBinding implements ClickListener.ClickHandler {

    /**
     * Bits: 0x1 means the selectedState value changed, 0x2 the item was replaced, 0x4 a full
     * refresh. The initial -1 marks everything stale until the constructor's invalidateAll narrows
     * it to 0x4.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ClickListener callback;

    public ItemBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Three slots with no id map: the root layout, title and icon are located through their
        // binding markers.
        this(component, view, mapBindings(component, view, 3, null, null));
    }

    private ItemBinding(DataBindingComponent component, View view, Object[] objects) {
        // One local field is reserved for the selectedState observer registered in slot 0.
        super(1, view, component);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        titleView = (MaterialTextView) objects[1];
        titleView.setTag(null);
        iconView = (AppCompatImageView) objects[2];
        iconView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once with this binding as handler and id 1, so the same listener instance serves
        // every item bound later.
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String boundViewLevelName = null;
        boolean boundViewSelectedStateGetValue = false;
        // boundView is untyped in ProgressBinding, so this cast relies on setVariable having
        // stored a LevelOfDetailItem or null.
        LevelOfDetailItem boundView = (LevelOfDetailItem) this.boundView;
        int boundViewSelectedStateGetValueViewVISIBLEViewGONE = 0;
        MutableLiveData<java.lang.Boolean> boundViewSelectedState = null;
        Boolean boundViewSelectedStateValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // levelName is a plain field. It is re-read only when the item is replaced or
            // everything is invalidated, not when selectedState changes.
            if ((dirtyFlags & 0x6L) != 0) {

                if (boundView != null) {
                    // read boundView.levelName
                    boundViewLevelName = boundView.levelName;
                }
            }

                if (boundView != null) {
                    // read boundView.selectedState
                    boundViewSelectedState = boundView.selectedState;
                }
                // Any dirty bit re-registers slot 0. Replacing the item moves the observer to the
                // new item's selectedState, and a null item drops it.
                updateLiveDataRegistration(0, boundViewSelectedState);


                if (boundViewSelectedState != null) {
                    // read boundView.selectedState.getValue()
                    boundViewSelectedStateValue = boundViewSelectedState.getValue();
                }


                // read ViewDataBinding.safeUnbox(boundView.selectedState.getValue())
                boundViewSelectedStateGetValue = ViewDataBinding.safeUnbox(boundViewSelectedStateValue);
                // Example: a selectedState holding null unboxes to false and gives GONE, while
                // true gives VISIBLE. The 0x8 and 0x10 bits record the branch only on the local
                // copy.
                if ((dirtyFlags & 0x7L) != 0) {
                    if (boundViewSelectedStateGetValue) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // read (ViewDataBinding.safeUnbox(boundView.selectedState.getValue())) ? (View.VISIBLE) : (View.GONE)
                boundViewSelectedStateGetValueViewVISIBLEViewGONE = (boundViewSelectedStateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is final, so it is attached only on a full refresh (bit 0x4), not when
            // the item changes.
            this.rootLayout.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, boundViewLevelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The icon is refreshed on all three bits because its value depends on both the item
            // and its LiveData.
            this.iconView.setVisibility(boundViewSelectedStateGetValueViewVISIBLEViewGONE);
        }
    }

    /**
     * A click with no item bound does nothing. Otherwise the current item's descriptionState is
     * passed on, read at click time rather than at bind time.
     */
    @Override
    public final void handleClick(android.view.View view, int id) {
        // boundView != null
        boolean boundViewJavaLangObjectNull = false;
        // boundView
        LevelOfDetailItem boundView = (LevelOfDetailItem) this.boundView;



        boundViewJavaLangObjectNull = (boundView) != (null);
        if (boundViewJavaLangObjectNull) {



            CoroutineLauncher.trigger(boundView.descriptionState);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBoundViewSelectedState((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBoundViewSelectedState(MutableLiveData BoundViewSelectedState, int fieldId) {
        // Only a whole-value change (field id 0) marks the row dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the item, and other ids return false. The cast throws
        // ClassCastException for a non-null value of another type.
        if (2 == variableId) {
            this.boundView = (LevelOfDetailItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
