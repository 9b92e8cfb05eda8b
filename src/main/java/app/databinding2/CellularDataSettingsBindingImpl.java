/*
 * Binds two setting switches and their rows to a UserSettingsViewModel, and turns clicks on them
 * into toggles of two cellular settings in the SettingsRepository. One dirty-flag word records
 * what changed: bit 0x1 is the model's firstSetting LiveData, 0x2 its secondSetting, 0x4 a new
 * model and 0x8 a full invalidate. Setters and LiveData callbacks set bits and request a rebind.
 * executeBindings takes and clears the word under the lock, then updates only the views whose mask
 * overlaps it. Four ClickAdapters route clicks back into onItemClick with ids 1 to 4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.callback.ClickAdapter;
import app.profile.UserSettingsViewModel;
import app.settings3.SettingsRepository;
import com.esri.fieldmaps.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import kotlin.reflect.KProperty;

public final class CellularDataSettingsBindingImpl extends AbstractSettingsBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps the layout ids of views without a binding tag to slots 5 to 9 of the bindings array;
     * slots 0 to 4 hold the tagged views handed to the superclass.
     */
    public static final SparseIntArray sViewIds;

    // listeners
    public final app.callback.ClickAdapter firstClickListener;

    public final app.callback.ClickAdapter secondClickListener;

    public final app.callback.ClickAdapter thirdClickListener;

    public final app.callback.ClickAdapter fourthClickListener;

    // dirty flags
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.appbar, 5);
        sViewIds.put(R.id.cellular_data_settings_toolbar, 6);
        sViewIds.put(R.id.toolbar_separator, 7);
        sViewIds.put(R.id.sync_and_update_title, 8);
        sViewIds.put(R.id.downloads_title, 9);
    }

    public CellularDataSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the five tagged views plus the five ids listed in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    private CellularDataSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialToolbar) bindings[6], (ConstraintLayout) bindings[3],
            (Switch) bindings[4], (ConstraintLayout) bindings[1], (Switch) bindings[2], (View) bindings[7],
            (ConstraintLayout) bindings[0]);

        final AppBarLayout appbar = (AppBarLayout) bindings[5];
        final MaterialTextView downloadsTitle = (MaterialTextView) bindings[9];
        final MaterialTextView syncAndUpdateTitle = (MaterialTextView) bindings[8];

        // Clearing the tags removes the binding markers from the captured views, and the root tag
        // lets this binding be found again from the root view.
        this.middleLayout.setTag(null);
        this.secondSwitch.setTag(null);
        this.rootLayout.setTag(null);
        this.firstSwitch.setTag(null);
        this.footerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The number given to each adapter is the itemId that onItemClick switches on. The root
        // row and the first switch use 3 and 4, and the middle row and the second switch use 1 and
        // 2.
        firstClickListener = new app.callback.ClickAdapter(this, 3);
        secondClickListener = new app.callback.ClickAdapter(this, 4);
        thirdClickListener = new app.callback.ClickAdapter(this, 1);
        fourthClickListener = new app.callback.ClickAdapter(this, 2);

        // Marks everything dirty, so the first executeBindings attaches the listeners and sets
        // both switch states.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone overlaps every mask used in
            // executeBindings (0xd, 0xe and 0x8), so every view is rebound.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from updateLiveDataRegistration in executeBindings: 0 is the
        // firstSetting LiveData and 1 is the secondSetting LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeFirstSetting((LiveData) object, fieldId);
            case 1:
                return onChangeSecondSetting((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstSetting(LiveData liveData, int fieldId) {
        // Only field id 0, a change of the whole value, marks the binding dirty; any other id is
        // ignored and reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeSecondSetting(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            // Variable id 4 is the only one accepted; any other id returns false, telling the
            // caller this binding has no such variable.
            case 4:
                updateModel((UserSettingsViewModel) value);
                return true;
        }
        return false;
    }

    @Override
    public final void updateModel(UserSettingsViewModel model) {
        // Setting 0x4 makes the next pass fetch both LiveData fields from the new model again and
        // register observers on them.
        this.settingsModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits and its own rebind request instead of being lost.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final UserSettingsViewModel model = settingsModel;

        LiveData<Boolean> liveData1 = null;
        boolean firstBoolean = false;

        LiveData<Boolean> liveData2 = null;
        boolean secondBoolean = false;

        // Mask 0xd covers firstSetting, a new model or a full invalidate, and 0xe covers the same
        // for secondSetting. For example, a secondSetting change leaves flags at 0x2, so only the
        // 0xe branch runs and only firstSwitch is updated.
        if ((flags & 0xfL) != 0) {
            if ((flags & 0xdL) != 0) {
                // With a null model the LiveData stays null and the registration for slot 0 is
                // cleared. safeUnbox of a null value yields false, so the switch shows unchecked.
                if (model != null) {
                    liveData1 = model.firstSetting;
                }
                updateLiveDataRegistration(0, liveData1);
                firstBoolean = ViewDataBinding.safeUnbox(liveData1 != null ? liveData1.getValue() : null);
            }
            if ((flags & 0xeL) != 0) {
                if (model != null) {
                    liveData2 = model.secondSetting;
                }
                updateLiveDataRegistration(1, liveData2);
                secondBoolean = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
            }
        }

        // The adapters never change after construction, so they are attached only on a full
        // invalidate.
        if ((flags & 0x8L) != 0) {
            rootLayout.setOnClickListener(firstClickListener);
            firstSwitch.setOnClickListener(secondClickListener);
            middleLayout.setOnClickListener(thirdClickListener);
            secondSwitch.setOnClickListener(fourthClickListener);
        }

        // The firstSetting value sets secondSwitch and the secondSetting value sets firstSwitch,
        // following the masks computed above.
        if ((flags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(secondSwitch, firstBoolean);
        }
        if ((flags & 0xeL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(firstSwitch, secondBoolean);
        }
    }

    // callback impls: ids 1 and 2 flip the delegated property at index 40, ids 3 and 4 the one at index 41
    @Override
    public final void onItemClick(View v, int itemId) {
        final UserSettingsViewModel model;
        boolean modelNotNull;
        // Each branch reads the current state, inverts it and writes it back through the delegated
        // property; a click with no model bound does nothing.
        switch (itemId) {
            case 1:
                model = settingsModel;
                modelNotNull = model != null;
                if (modelNotNull) {
                    SettingsRepository repository = model.settings;
                    boolean enabled = !(Boolean) repository.syncOnCellularState.getValue();
                    // The property entry is passed to the delegate's getValue, and setValue on the
                    // returned object stores the inverted flag.
                    KProperty<Object> property = SettingsRepository.PROPERTIES[40];
                    repository.syncOnCellular.getValue(repository, property).setValue(enabled);
                }
                break;
            case 2:
                model = settingsModel;
                modelNotNull = model != null;
                if (modelNotNull) {
                    SettingsRepository repository = model.settings;
                    boolean enabled = !(Boolean) repository.syncOnCellularState.getValue();
                    KProperty<Object> property = SettingsRepository.PROPERTIES[40];
                    repository.syncOnCellular.getValue(repository, property).setValue(enabled);
                }
                break;
            case 3:
                model = settingsModel;
                modelNotNull = model != null;
                if (modelNotNull) {
                    SettingsRepository repository = model.settings;
                    boolean enabled = !(Boolean) repository.downloadOnCellularState.getValue();
                    KProperty<Object> property = SettingsRepository.PROPERTIES[41];
                    repository.downloadOnCellular.getValue(repository, property).setValue(enabled);
                }
                break;
            case 4:
                model = settingsModel;
                modelNotNull = model != null;
                if (modelNotNull) {
                    SettingsRepository repository = model.settings;
                    boolean enabled = !(Boolean) repository.downloadOnCellularState.getValue();
                    KProperty<Object> property = SettingsRepository.PROPERTIES[41];
                    repository.downloadOnCellular.getValue(repository, property).setValue(enabled);
                }
                break;
        }
    }
}
