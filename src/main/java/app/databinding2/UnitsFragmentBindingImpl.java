/*
 * Binds a units settings screen to UnitsViewModel: six LiveData fields fill five labels and decide
 * whether one row is shown, and five clickable rows each call CoroutineLauncher.trigger on a
 * different view model field. Data changes follow the usual path: bits are OR-ed into mDirtyFlags,
 * a rebind is requested, and executeBindings refreshes the matching views. The click listeners are
 * attached on full invalidates only, and onItemClick reads viewModel each time it runs, so
 * replacing the view model redirects clicks without attaching the listeners again.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.profile.UnitsViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds the settings screen to UnitsViewModel. Dirty bits: 0x1 to 0x20 mark one LiveData each
 * (in onFieldChange order), 0x40 marks a new view model and 0x80 marks a full invalidate. Every view
 * update mask includes 0x40 and 0x80, so swapping the model or invalidating refreshes every view.
 */
public final class UnitsFragmentBindingImpl extends UnitsFragmentBinding implements ClickAdapter.ClickCallback {

    /**
     * Slots 11 to 17 of the binding array hold views found by id alone; slots 0 to 10 hold the
     * tagged views, with the root layout at 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profileToolbar, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.measurement_units_title, 13);
        sViewsWithIds.put(R.id.coordinate_settings_title, 14);
        sViewsWithIds.put(R.id.coordinate_precision_settings_title, 15);
        sViewsWithIds.put(R.id.distance_settings_title, 16);
        sViewsWithIds.put(R.id.area_settings_title, 17);
    }
    /**
     * Each adapter is built with a number from 1 to 5 that matches a case in onItemClick.
     */
    public final ClickAdapter mCallback4;
    public final ClickAdapter mCallback2;
    public final ClickAdapter mCallback5;
    public final ClickAdapter mCallback3;
    public final ClickAdapter mCallback1;
    public long mDirtyFlags = -1L;

    public UnitsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The binding array has 18 slots, indices 0 to 17, covering both the tagged and the
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private UnitsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[9]
                , (MaterialTextView) bindings[10]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[4]
                , (ConstraintLayout) bindings[7]
                , (MaterialTextView) bindings[8]
                , (View) bindings[12]
                , (ConstraintLayout) bindings[1]
                , (MaterialTextView) bindings[2]
                , (Toolbar) bindings[11]
                );
        // mapBindings has already collected these views, so their layout tags are cleared.
        this.container.setTag(null);
        this.labelText.setTag(null);
        this.detailsLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        this.headerLayout.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new ClickAdapter(this, 5);
        mCallback3 = new ClickAdapter(this, 3);
        mCallback1 = new ClickAdapter(this, 1);
        mCallback4 = new ClickAdapter(this, 4);
        mCallback2 = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set; it is the only bit that attaches click listeners, and it is
                // also part of every data mask.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, because the flags start
            // at -1 and invalidateAll then sets 0x80.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model; any other id returns false, and a value that is not a
        // UnitsViewModel throws ClassCastException.
        if (4 == variableId) {
            setViewModel((UnitsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(UnitsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 re-reads every LiveData from the new model but leaves the click listeners
            // alone, since onItemClick reads viewModel when a click arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateLiveDataRegistration slot: 0 decimalDegrees, 1
        // coordinateTitle, 2 typeTitle, 3 modeTitle, 4 formatTitle, 5 sourceTitle. A true result
        // lets the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDetailsVisibility((LiveData) object, fieldId);
            case 1 :
                return onChangeVmCoordinateTitle((LiveData) object, fieldId);
            case 2 :
                return onChangeVmCoordinateType((LiveData) object, fieldId);
            case 3 :
                return onChangeVmMeasurementTitle((LiveData) object, fieldId);
            case 4 :
                return onChangeVmFormatTitle((LiveData) object, fieldId);
            case 5 :
                return onChangeVmSubtitle((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDetailsVisibility(LiveData VmDetailsVisibility, int fieldId) {
        // Only fieldId 0 marks the slot dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCoordinateTitle(LiveData VmCoordinateTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCoordinateType(LiveData VmCoordinateType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMeasurementTitle(LiveData VmMeasurementTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFormatTitle(LiveData VmFormatTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubtitle(LiveData VmSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // during this pass sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UnitsViewModel vm = viewModel;
        // Starts at 0, which is the value of View.VISIBLE, and only becomes View.GONE below.
        int vmDetailsVisibilityViewVisibility = 0;
        String vmCoordinateTitleGetValue = null;
        String vmCoordinateTypeGetValue = null;
        String vmMeasurementTitleGetValue = null;
        String vmFormatTitleGetValue = null;
        String vmSubtitleGetValue = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is 0x80, 0x40 and the slot bit 0x1. A new model or an invalidate re-registers
            // the observer on the current model's decimalDegrees, or drops it when the model is
            // null.
            if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData vmDetailsVisibility = null;
                    if (vm != null) {
                        // read vm.decimalDegrees
                        vmDetailsVisibility = vm.decimalDegrees;
                    }
                    updateLiveDataRegistration(0, vmDetailsVisibility);

                    // safeUnbox maps a missing LiveData or a null value to false.
                    boolean vmDetailsVisibilityGetValue = ViewDataBinding.safeUnbox(
                            vmDetailsVisibility != null ? (Boolean) vmDetailsVisibility.getValue() : null);
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(vmDetailsVisibilityGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // For example, true keeps the details row visible, while false or null hides
                    // it with GONE, which also removes it from layout.
                    if (!vmDetailsVisibilityGetValue) {
                        vmDetailsVisibilityViewVisibility = View.GONE;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData vmCoordinateTitle = null;
                    if (vm != null) {
                        // read vm.coordinateTitle
                        vmCoordinateTitle = vm.coordinateTitle;
                    }
                    updateLiveDataRegistration(1, vmCoordinateTitle);

                    // The cast assumes a String; a null LiveData or a null value sets the label's
                    // text to null.
                    if (vmCoordinateTitle != null) {
                        // read vm.coordinateTitle.getValue()
                        vmCoordinateTitleGetValue = (String) vmCoordinateTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData vmCoordinateType = null;
                    if (vm != null) {
                        // read vm.typeTitle
                        vmCoordinateType = vm.typeTitle;
                    }
                    updateLiveDataRegistration(2, vmCoordinateType);

                    if (vmCoordinateType != null) {
                        // read vm.typeTitle.getValue()
                        vmCoordinateTypeGetValue = (String) vmCoordinateType.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData vmMeasurementTitle = null;
                    if (vm != null) {
                        // read vm.modeTitle
                        vmMeasurementTitle = vm.modeTitle;
                    }
                    updateLiveDataRegistration(3, vmMeasurementTitle);

                    if (vmMeasurementTitle != null) {
                        // read vm.modeTitle.getValue()
                        vmMeasurementTitleGetValue = (String) vmMeasurementTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData vmFormatTitle = null;
                    if (vm != null) {
                        // read vm.formatTitle
                        vmFormatTitle = vm.formatTitle;
                    }
                    updateLiveDataRegistration(4, vmFormatTitle);

                    if (vmFormatTitle != null) {
                        // read vm.formatTitle.getValue()
                        vmFormatTitleGetValue = (String) vmFormatTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData vmSubtitle = null;
                    if (vm != null) {
                        // read vm.sourceTitle
                        vmSubtitle = vm.sourceTitle;
                    }
                    updateLiveDataRegistration(5, vmSubtitle);

                    if (vmSubtitle != null) {
                        // read vm.sourceTitle.getValue()
                        vmSubtitleGetValue = (String) vmSubtitle.getValue();
                    }
            }
        }
        // Listeners are attached only on a full invalidate, once after construction and again on
        // each invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            // Each row is paired with a click source: statusLayout 1 navigations, footerLayout 2
            // dialogs, detailsLayout 3 toasts, headerLayout 4 snackbars, container 5 messages.
            this.container.setOnClickListener(mCallback5);
            this.detailsLayout.setOnClickListener(mCallback3);
            this.footerLayout.setOnClickListener(mCallback2);
            this.headerLayout.setOnClickListener(mCallback4);
            this.statusLayout.setOnClickListener(mCallback1);
        }
        // Each label updates only for its own slot bit plus 0x40 and 0x80. For example, a
        // modeTitle change sets 0x8, matches only 0xc8 and rewrites titleText alone.
        if ((dirtyFlags & 0xe0L) != 0) {
                TextViewBindingAdapter.setText(this.labelText, vmSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // detailsLayout receives both a click listener and this visibility, so hiding it also
            // removes a click target.
            this.detailsLayout.setVisibility(vmDetailsVisibilityViewVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                TextViewBindingAdapter.setText(this.valueText, vmCoordinateTitleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                TextViewBindingAdapter.setText(this.footerText, vmFormatTitleGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleText, vmCoordinateTypeGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, vmMeasurementTitleGetValue);
        }
    }

    @Override
    public final void onItemClick(View callbackArg_0, int sourceId) {
        // sourceId is the number each ClickAdapter was built with; an id outside 1 to 5 does
        // nothing.
        switch(sourceId)
        {
            case 1: {
                // The view model is read at click time; if none is set, the click is ignored.
                UnitsViewModel vm = viewModel;
                if (vm != null) {
                    CoroutineLauncher.trigger(vm.navigations);
                }
                break;
            }
            case 2: {
                UnitsViewModel vm = viewModel;
                if (vm != null) {
                    CoroutineLauncher.trigger(vm.dialogs);
                }
                break;
            }
            case 3: {
                UnitsViewModel vm = viewModel;
                if (vm != null) {
                    CoroutineLauncher.trigger(vm.toasts);
                }
                break;
            }
            case 4: {
                UnitsViewModel vm = viewModel;
                if (vm != null) {
                    CoroutineLauncher.trigger(vm.snackbars);
                }
                break;
            }
            case 5: {
                UnitsViewModel vm = viewModel;
                if (vm != null) {
                    CoroutineLauncher.trigger(vm.messages);
                }
                break;
            }
        }
    }
}
