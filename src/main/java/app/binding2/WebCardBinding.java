/*
 * Shows a TextPopupItem's text in a WebView and hides the WebView whenever the item's expanded
 * LiveData is not true. The item arrives through setVariable with id 2, and the expanded LiveData
 * is observed in slot 0; both only set bits in dirtyFlags. executeBindings later reads the
 * snapshot, sets the WebView's visibility and, when the item itself changed, loads its text
 * through ViewBindingAdapters.loadWebContent.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding2.SimpleViewBinding;
import app.ui.ViewBindingAdapters;

import com.esri.fieldmaps.R;
import com.google.android.material.card.MaterialCardView;

import popup.elements.TextPopupItem;

/**
 * Dirty bits: 0x1 is the expanded LiveData, 0x2 the data variable and 0x4 a full rebind.
 */
public final class WebCardBinding extends SimpleViewBinding {

    public long dirtyFlags = -1L;

    public WebCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private WebCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single LiveData slot. bindings[0], the card, only has its tag cleared and
        // is not kept.
        super(bindingComponent, root, 1, (WebView)bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((WebView) this.anchorView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 alone selects both branches of executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataExpandedLive((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataExpandedLive(androidx.lifecycle.MutableLiveData DataExpandedLive, int fieldId) {
        // LiveData changes report fieldId 0, and only that value marks the expanded bit dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0 is View.VISIBLE, so the WebView stays visible unless expanded reads false below.
        int dataExpandedLiveVisibility = 0;
        String dataText = null;
        TextPopupItem data = (TextPopupItem) this.data;
        LiveData dataExpandedLive = null;

        // Any of the three bits reaches this block, so expanded is re-read and re-registered on
        // every pass.
        if ((dirtyFlags & 0x7L) != 0) {


            // The text is re-read only when data changes or on a full rebind.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (data != null) {
                        // read data.text
                        dataText = data.text;
                    }
            }
                    if (data != null) {
                        // read data.expanded
                        dataExpandedLive = data.expanded;
                    }
                updateLiveDataRegistration(0, dataExpandedLive);

                // read data.expanded.getValue()
                boolean dataExpanded = ViewDataBinding.safeUnbox(dataExpandedLive != null ? (Boolean) dataExpandedLive.getValue() : null);
                if((dirtyFlags & 0x7L) != 0) {
                    if(dataExpanded) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // A null item, a null LiveData or a null value unboxes to false and hides the
                // view.
                if (!dataExpanded) {
                    dataExpandedLiveVisibility = View.GONE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            ((WebView) this.anchorView).setVisibility(dataExpandedLiveVisibility);
        }
        // Example: if expanded alone fires, the snapshot is 0x1. 0x1 & 0x7 updates the visibility,
        // but 0x1 & 0x6 is zero, so the page is not reloaded on expand or collapse.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapters.loadWebContent((WebView) this.anchorView, data, dataText);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 2 is accepted. Bit 0x2 triggers both the visibility branch and the content
        // branch.
        if (2 == variableId) {
            this.data = (TextPopupItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
