/*
 * Bit 1 of dirtyFlags marks a new view model from setVariable and bit 2 a full invalidation from
 * invalidateAll; executeBindings takes and clears both under the object lock and touches only what
 * they cover. No LiveData is registered, so the title refreshes only when the view model is set
 * again or everything is invalidated.
 */
package app.ui.binding;

import app.editing.CoroutineLauncher;
import app.layers.LayerInfo;
import app.layers.LayerListItemViewModel;
import app.databinding.ProgressBinding;
import app.callback.ClickAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.R;

/**
 * Binds a header row to the layer's name. A click on the container forwards the row view to the
 * view model's viewData.
 */
public final class LayerHeaderBinding extends ProgressBinding implements ClickAdapter.ClickCallback {
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final TextView titleText;
    public final ClickAdapter rowClickListener;

    public LayerHeaderBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private LayerHeaderBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(0, view, component);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleText = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built once with this binding as its callback and id 1; onItemClick does not read the id,
        // so every click takes the same path.
        this.rowClickListener = new ClickAdapter((ClickAdapter.ClickCallback) this, 1);
        invalidateAll();
    }

    @Override
    public void onItemClick(View view, int sourceId) {
        // The view model is read at click time, so a click before setVariable, or after it was set
        // to null, does nothing.
        LayerListItemViewModel viewModel = (LayerListItemViewModel) this.boundView;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            CoroutineLauncher.postEvent(viewModel.viewData, view);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LayerListItemViewModel viewModel = (LayerListItemViewModel) this.boundView;
        long changed = 3 & flags;
        String name = null;
        if (changed != 0) {
            // A null view model or a null layerInfo leaves name null, which clears the title text.
            LayerInfo layerInfo = viewModel != null ? viewModel.layerInfo : null;
            if (layerInfo != null) {
                name = layerInfo.getDisplayName();
            }
        }
        // The listener goes on only during a full invalidation; because the view model is looked
        // up when clicked, a new view model needs no new listener.
        if ((flags & 2) != 0) {
            this.container.setOnClickListener(this.rowClickListener);
        }
        if (changed != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field since this binding registers no observables.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        this.boundView = (LayerListItemViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }
}
