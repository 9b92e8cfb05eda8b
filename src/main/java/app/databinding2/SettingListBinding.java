/*
 * Binds a screen with a toolbar over a RecyclerView list, so that clicks on the toolbar count down
 * a ProfileViewModel's counter and, on the click that brings it to zero, trigger the model's about
 * event. setViewModel stores the model, but no view reads it during executeBindings; onItemClick
 * reads it at click time instead. Bit 1 marks a new model and bit 2 the full pass that installs
 * the click listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.profile.ProfileViewModel;
import com.esri.fieldmaps.R;

public final class SettingListBinding extends ToolbarListBinding implements ClickAdapter.ClickCallback {
    /**
     * Gives the untagged divider slot 2 and the list slot 3 in the array mapBindings fills; the
     * toolbar is tagged and takes slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.divider, 2);
        sparseIntArray.put(R.id.setting_list, 3);
    }
    public long dirtyFlags = -1L;
    public final ClickAdapter clickListener;
    public SettingListBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }
    private SettingListBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(view, (View) bindings[2], (Toolbar) bindings[1], (RecyclerView) bindings[3], component);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0) {
            // Only the full pass sets the listener; a new model (bit 1) needs no view update,
            // because the click handler fetches the model itself.
            this.toolbar.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public final void onItemClick(View view, int i) {
        ProfileViewModel profileViewModel = this.viewModel;
        // Every click counts down; when the count reaches zero the event fires and the count restarts
        if ((profileViewModel != null) && --profileViewModel.counter == 0) {
            CoroutineLauncher.trigger(profileViewModel.getAboutEvent());
            profileViewModel.counter = 3;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change can require a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (5 != variableId) {
            return false;
        }
        setViewModel((ProfileViewModel) variable);
        return true;
    }
    @Override
    public final void setViewModel(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
