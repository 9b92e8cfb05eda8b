/*
 * Binds a list panel to a view model. The layer name and the title go to the two text views, a
 * LiveData flag controls the action button's visibility, and a click on the button is forwarded to
 * the model's loadFieldItems. In mDirtyFlags, bit 1 marks a change of the observed visibility
 * LiveData, bit 2 a new view model and bit 4 a full invalidation. setViewModel or a LiveData
 * change sets its bit and leads to a rebind, and executeBindings then updates only the views whose
 * bits are set.
 */
package app.databinding2;

import app.ui.ViewBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.editing.EditViewModel;
import app.editmultiple.MultiVelmeZaViewModel;
import app.insets.EdgeToEdgeHelp;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ListPanelBinding extends PanelBinding implements ClickAdapter.ClickCallback {

    public static final SparseIntArray sViewIds;
    public final ClickAdapter mCallback2;
    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        // Only the separator is found by id, in slot 6; slots 0 to 5 come from tagged views, so
        // seven slots are mapped.
        sViewIds.put(R.id.separator, 6);
    }

    public ListPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    // The layout's views are mapped once and handed on to the super constructor.
    private ListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root,
              (View) bindings[6],
              (ConstraintLayout) bindings[1],
              (RecyclerView) bindings[5],
              (MaterialButton) bindings[4],
              (MaterialTextView) bindings[3],
              (MaterialTextView) bindings[2],
              bindingComponent);
        mDirtyFlags = -1L;
        listView.setTag(null);
        titleText.setTag(null);
        container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        actionButton.setTag(null);
        subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The adapter reports source id 1 to onItemClick. It is created before invalidateAll so
        // the first pass has a listener to attach.
        mCallback2 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MultiVelmeZaViewModel model = mViewModel;
        // Mask 7 covers bits 1, 2 and 4, and any of them means the button visibility has to be
        // recomputed.
        long viewModelFlags = 7L & dirtyFlags;
        String title = null;
        String layerName = null;
        int actionVisibility = 0;
        if (viewModelFlags != 0) {
            // title and layerName are plain fields, read only for a new model (bit 2) or a full
            // invalidation (bit 4). With flags of 1 alone they stay null, but the text views are
            // then skipped because the writes use the same 6 mask.
            if ((dirtyFlags & 6L) != 0 && model != null)
            {
                title = model.title;
                layerName = model.layerName;
            }
            LiveData actionButtonVisibleLive;
            if (model != null)
                actionButtonVisibleLive = model.showDetails;
            else
                actionButtonVisibleLive = null;
            // Registers the LiveData in local slot 0, replacing any earlier source, so its later
            // changes reach onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, actionButtonVisibleLive);
            boolean actionVisible;
            // safeUnbox turns a null Boolean into false, so a missing model or an unset value
            // hides the button.
            if (ViewDataBinding.safeUnbox(actionButtonVisibleLive != null ? ((Boolean) (actionButtonVisibleLive.getValue())) : null))
                actionVisible = true;
            else
                actionVisible = false;
            // Bits 16 and 8 record which branch was taken, only in the local copy of the flags.
            if (viewModelFlags != 0)
                if (actionVisible)
                    dirtyFlags |= 16L;
                else
                    dirtyFlags |= 8L;
            // 0 is View.VISIBLE and 8 is View.GONE, so a false flag also removes the button from
            // the layout.
            if (actionVisible)
                actionVisibility = 0;
            else
                actionVisibility = 8;
        }
        // Bit 4 comes only from invalidateAll, so insets and the click listener are applied on the
        // first pass and after each full invalidation.
        if ((4L & dirtyFlags) != 0) {
            ViewBindingAdapters.applyWindowInsets(listView, false, true);
            EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(container, listView);
            actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 6L) != 0)
        {
            // The title view shows layerName and the subtitle view shows title.
            TextViewBindingAdapter.setText(titleText, layerName);
            TextViewBindingAdapter.setText(subtitleText, title);
        }
        if ((dirtyFlags & 7L) != 0)
            actionButton.setVisibility(actionVisibility);
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // A click with no model set does nothing; otherwise the clicked view is passed to
        // loadFieldItems, and sourceId is not checked.
        EditViewModel model = mViewModel;
        boolean hasModel = false;
        if (model != null)
            hasModel = true;
        if (hasModel)
            model.loadFieldItems(view);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the visibility LiveData, is the only observed source, so any other id
        // returns false.
        if (localFieldId != 0)
            return false;
        else
            return onChangeViewModelActionButtonVisible((MediatorLiveData) object, fieldId);
    }

    private boolean onChangeViewModelActionButtonVisible(MediatorLiveData actionButtonVisible, int fieldId) {
        // Only field id 0 marks bit 1; returning true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Variable id 4 is routed to setViewModel and any other id returns false; a non-null value
        // of the wrong type throws ClassCastException.
        if (4 != variableId)
            return false;
        else {
            setViewModel((MultiVelmeZaViewModel) value);
            return handled;
        }
    }

    @Override
    public final void setViewModel(MultiVelmeZaViewModel viewModel) {
        // The model is stored before bit 2 is set, so the pass started by requestRebind reads the
        // new model; notifyPropertyChanged(4) tells listeners on this binding that variable 4
        // changed.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
