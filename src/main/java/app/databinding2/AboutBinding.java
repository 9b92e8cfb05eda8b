package app.databinding2;

import com.esri.fieldmaps.R;

public final class AboutBinding extends MainScreenBinding {
    /**
     * Pending-change bits: 0x1 means the view model was replaced and 0x2 means a full rebind. The
     * constructor's invalidateAll replaces the all-ones start value with 0x2.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps layout ids of views that take no bound values to bindings-array slots 4 through 16; the
     * lower slots are filled from views found through their binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    public final com.google.android.material.textview.MaterialTextView appVersionText;
    public final com.google.android.material.textview.MaterialTextView buildNumberText;
    public AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings walks the inflated tree once and fills a 17-slot array, indexes 0 to 16,
        // using sViewsWithIds for the lookups by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    /**
     * Passes the found views to the superclass, clears the tag of each bound view, then registers
     * this binding on the root under R.id.dataBinding so it can be retrieved from the view.
     */
    private AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.textview.MaterialTextView) bindings[12]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (android.view.View) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[13]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                );
        this.detailView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.appVersionText = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.appVersionText.setTag(null);
        this.buildNumberText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.buildNumberText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with a full rebind pending, so the first executeBindings writes all three texts
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; 0x2 alone still passes
                // the 0x3 test in executeBindings, so nothing is skipped.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports unwritten changes while any bit is set; the lock is the same one the writers
            // hold.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type fails the cast.
        if (4 == variableId) {
            setViewModel((app.profile.ProfileInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable app.profile.ProfileInfo ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The bit is set before the rebind request so that the next executeBindings sees the
            // new model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // This binding registers no observed fields, so no field change ever marks it dirty.
            return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock; a change that arrives during the rest of
            // this method sets fresh bits and leads to another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelBuildYearViewModelAppVersionViewModelBuildNumber = null;
        java.lang.String viewModelBuildYear = null;
        java.lang.String viewModelAppVersion = null;
        java.lang.String viewModelBuildNumber = null;
        app.profile.ProfileInfo viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buildYear
                    viewModelBuildYear = viewModel.buildYear;
                    // read viewModel.buildNumber
                    viewModelBuildNumber = viewModel.buildNumber;
                    // read viewModel.appVersion
                    viewModelAppVersion = viewModel.appVersion;
                }

                    // read String.format(@string/copyright_format, viewModel.buildYear)
                    viewModelBuildYearViewModelAppVersionViewModelBuildNumber = java.lang.String.format(this.detailView.getResources().getString(R.string.copyright_format), viewModelBuildYear);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, viewModelBuildYearViewModelAppVersionViewModelBuildNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionText, viewModelAppVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildNumberText, viewModelBuildNumber);
        }
    }

    static {
        // Filled once when the class loads, before any constructor passes it to mapBindings; each
        // id gets one slot from 4 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profileToolbar, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.user_info_group, 6);
        sViewsWithIds.put(R.id.app_version_row, 7);
        sViewsWithIds.put(R.id.app_version_title, 8);
        sViewsWithIds.put(R.id.build_row, 9);
        sViewsWithIds.put(R.id.licensing_row, 10);
        sViewsWithIds.put(R.id.contributors_row, 11);
        sViewsWithIds.put(R.id.acknowledgements_row, 12);
        sViewsWithIds.put(R.id.learn_more_row, 13);
        sViewsWithIds.put(R.id.powered_by_row, 14);
        sViewsWithIds.put(R.id.provide_feedback_row, 15);
        sViewsWithIds.put(R.id.welvavex_copyright, 16);
    }
}
