/*
 * Binds a screen with a search text field, a progress bar and a toolbar to a
 * SharePortalItemViewModel, with the text bound both ways. Setting the view model, or a change in
 * either observed LiveData, sets a bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose inputs are marked.
 * Typing into the field flows back through NameTextListener into the view model's title LiveData,
 * and that change in turn marks the text for refresh. The constructor ends with invalidateAll so
 * the first pass installs the text watcher and fills every view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.markup.SharePortalItemViewModel;
import com.esri.fieldmaps.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class NameFieldBinding extends SearchBaseBinding {

    /**
     * Slots 4 to 8 of the nine-entry views array are filled from these layout ids; mapBindings
     * fills the lower slots without this table.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.appbar, 4);
        viewIdIndex.put(R.id.nested_scroll_view, 5);
        viewIdIndex.put(R.id.name_text_input_layout, 6);
        viewIdIndex.put(R.id.recycler_view, 7);
        viewIdIndex.put(R.id.toolbar_separator, 8);
    }


    public final NameFieldBinding.NameTextListener nameChangeListener = new NameFieldBinding.NameTextListener();
    /**
     * Bits: 1 title LiveData changed, 2 loading LiveData changed, 4 view model replaced, 8 full
     * refresh. The field starts at -1 and the constructor's invalidateAll sets it to 8.
     */
    public long dirtyFlags = -1L;

    public NameFieldBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndex));
    }

    // The views are mapped first so they can be handed to the superclass constructor.
    private NameFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Indices 2, 3, 7, 1 and 8 of the mapped array go to the base class as the search input,
        // progress bar, list, toolbar and separator; a view of another type at one of these
        // indices fails its cast here.
        super(bindingComponent, root, (TextInputEditText) views[2], (ProgressBar) views[3],
                (RecyclerView) views[7], (MaterialToolbar) views[1], (View) views[8]);
        ((ConstraintLayout) views[0]).setTag(null);
        this.searchInput.setTag(null);
        this.progressBar.setTag(null);
        this.toolbar.setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets the binding be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the lock, so a change flagged during this pass sets
        // fresh bits and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int progressBarVisibility = 0;
        String titleData = null;
        SharePortalItemViewModel itemViewModel = this.viewModel;
        String title = null;
        Boolean loading = null;
        LiveData<String> titleLiveData = null;
        LiveData<?> loadingLiveData;

        // 15 covers bits 1 to 8. Masks 12, 13 and 14 each add one LiveData bit to the view-model
        // and full-refresh bits. Example: loading posts true, so only bit 2 is set; 2 & 12 and 2 &
        // 13 are zero, 2 & 14 is not, and only the progress bar changes.
        if ((dirtyFlags & 15L) != 0) {

            if ((dirtyFlags & 12L) != 0) {
                if (itemViewModel != null) {
                    title = itemViewModel.getTitle();
                }
            }

            if ((dirtyFlags & 13L) != 0) {
                if (itemViewModel != null) {
                    titleLiveData = itemViewModel.getTitleData();
                }
                // Re-registering local field 0 moves the observer to the current LiveData, or
                // drops it when the view model is null, so later title changes arrive in
                // onFieldChange as field 0.
                updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    titleData = titleLiveData.getValue();
                }
            }

            if ((dirtyFlags & 14L) != 0) {
                loadingLiveData = null;
                if (itemViewModel != null) {
                    loadingLiveData = itemViewModel.getLoadingView();
                }
                updateLiveDataRegistration(1, loadingLiveData);
                if (loadingLiveData != null) {
                    loading = (Boolean) loadingLiveData.getValue();
                }
                // safeUnbox turns a null value into false, so with no view model or no loading
                // value the bar gets 8 (View.GONE); true gives 0 (View.VISIBLE).
                boolean progressBarVisible = ViewDataBinding.safeUnbox(loading);
                if ((dirtyFlags & 14L) != 0) {
                    // These bits go into the local copy only and are not read later in this
                    // method.
                    dirtyFlags |= progressBarVisible ? 32L : 16L;
                }
                progressBarVisibility = !progressBarVisible ? 8 : 0;
            }
        }

        if ((dirtyFlags & 13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(searchInput, titleData);
        }

        if ((dirtyFlags & 8L) != 0) {
            // Runs only on a full refresh, since the watcher stays attached to the field across
            // passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, nameChangeListener);
        }
        if ((dirtyFlags & 14L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }

        if ((dirtyFlags & 12L) != 0) {
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, leaving only bit 8; every section mask includes
            // 8, so the next pass refreshes all views.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingId) {
        // Field ids match the updateLiveDataRegistration slots: 0 is the title LiveData and 1 the
        // loading LiveData; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return this.onChangeTitleData(bindingId, (androidx.lifecycle.MutableLiveData<?>) object);
            case 1 :
                return this.onChangeLoading(bindingId, (LiveData<?>) object);
        }
        return false;
    }

    private boolean onChangeTitleData(int fieldId, androidx.lifecycle.MutableLiveData<?> liveData) {
        // Only property id 0 counts as a change; returning true tells the base class to schedule a
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLoading(int fieldId, LiveData<?> liveData) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the only one this layout accepts; any other id returns false so the
        // caller knows nothing was applied.
        if (4 == variableId) {
            setViewModel((SharePortalItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable SharePortalItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        // Property 4 is announced before the rebind that will pick up bit 4 is scheduled.
        notifyPropertyChanged(4);
        requestRebind();
    }


    private final class NameTextListener implements androidx.databinding.InverseBindingListener {

        @Override
        public final void onChange() {
            // Reads the field's current text and writes it into the title LiveData; with no view
            // model or no LiveData the edit is not stored.
            String titleOldValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            SharePortalItemViewModel itemViewModel = viewModel;
            if (itemViewModel != null) {
                androidx.lifecycle.MutableLiveData<String> titleData = itemViewModel.getTitleData();
                if (titleData == null) {
                    return;
                }
                titleData.setValue(titleOldValue);
            }
        }
    }

}
