/*
 * Binds a settings screen to a LocationDetailsViewModel and routes its clicks back to that model.
 * Nine LiveData values, observed in slots 0 to 8, set switch states, row visibility, clickability
 * and texts; slot n marks bit 1<<n in dirtyFlags, a new model marks 512 and a full invalidate
 * 1024. executeBindings takes and clears those bits under the lock and touches only the views
 * whose mask overlaps them. Nine ClickAdapters carry the numbers 1 to 9 into onItemClick, which
 * flips repository settings, triggers view-model events, sets a loading flag or records analytics.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import app.analytics.CollectionSettingsEvent;
import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.map.MapSettingsResolver;
import app.profile.LocationDetailsViewModel;
import app.settings3.SettingsRepository;
import analytics.SettingsAnalyticsAction;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class SettingsActivityBinding extends ViewDataBindingBase implements ClickAdapter.ClickCallback {

    /**
     * Maps the ids of views without binding expressions to slots 26 to 39, after the tagged views
     * in slots 0 to 25, so mapBindings fills one 40-slot array.
     */
    public static final SparseIntArray viewIdToIndex;
    /**
     * Bits 0 to 8 follow the LiveData slots (1 accuracyData, 2 averagingData, 4 unitData, 8
     * averagingEnabled, 16 streamingDetails, 32 confidenceData, 64 unitText, 128 streamingText,
     * 256 accuracyDetails), 512 a new view model, 1024 a full rebind; higher bits appear only in
     * executeBindings' local copy.
     */
    public long dirtyFlags;
    public final View collectionRow;
    /**
     * The number given to each adapter, not the field name, decides the action in onItemClick:
     * collectionSwitchListener carries 9, the snapping toggle, and collectionClickListener carries
     * 2, the accuracy events.
     */
    public final ClickAdapter collectionSwitchListener;
    public final ClickAdapter accuracySwitchListener;
    public final ClickAdapter averagingSwitchListener;
    public final ClickAdapter streamingSwitchListener;
    public final ClickAdapter infoClickListener;
    public final ClickAdapter cameraSwitchListener;
    public final ClickAdapter collectionClickListener;
    public final ClickAdapter snappingSwitchListener;
    public final ClickAdapter photoSizeClickListener;
    public final View accuracyRow;
    public final View averagingRow;
    public final View cameraRow;
    public final View photoSizeRow;
    public final View relatedTypesRow;
    public final View snappingRowView;
    public final MaterialTextView useMapSettingsValue;
    public final MaterialTextView snappingValue;
    public final View infoDivider;
    public final MaterialTextView streamingText;
    public final MaterialTextView streamingValue;


    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.appbar, 26);
        viewIdToIndex.put(R.id.toolbar, 27);
        viewIdToIndex.put(R.id.toolbar_separator, 28);
        viewIdToIndex.put(R.id.use_map_settings_title, 29);
        viewIdToIndex.put(R.id.accuracy_title, 30);
        viewIdToIndex.put(R.id.averaging_title, 31);
        viewIdToIndex.put(R.id.streaming_title, 32);
        viewIdToIndex.put(R.id.field_maps_camera_title, 33);
        viewIdToIndex.put(R.id.photo_upload_size_title, 34);
        viewIdToIndex.put(R.id.related_types_row, 35);
        viewIdToIndex.put(R.id.related_types_title, 36);
        viewIdToIndex.put(R.id.snapping_row, 37);
        viewIdToIndex.put(R.id.snapping_title, 38);
        viewIdToIndex.put(R.id.info_image, 39);
    }

    /**
     * Maps all views once, keeps the ones it updates itself, clears their layout tags, creates the
     * click adapters and then requests a full rebind.
     */
    public SettingsActivityBinding(DataBindingComponent bindingComponent, View view) {
        // 40 is the total slot count; the id table lets mapBindings place untagged views by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 40, null, viewIdToIndex);
        ConstraintLayout accuracyLayout = (ConstraintLayout) bindings[4];
        MaterialTextView accuracyTitle = (MaterialTextView) bindings[30];
        AppBarLayout appBar = (AppBarLayout) bindings[26];
        ConstraintLayout averagingLayout = (ConstraintLayout) bindings[7];
        Switch averagingSwitch = (Switch) bindings[8];
        MaterialTextView averagingTitle = (MaterialTextView) bindings[31];
        ConstraintLayout infoLayout = (ConstraintLayout) bindings[25];
        ConstraintLayout cameraLayout = (ConstraintLayout) bindings[14];
        Switch cameraSwitch = (Switch) bindings[15];
        MaterialTextView cameraTitle = (MaterialTextView) bindings[33];
        ImageView infoImage = (ImageView) bindings[39];
        ConstraintLayout photoUploadSizeLayout = (ConstraintLayout) bindings[17];
        MaterialTextView photoUploadSizeTitle = (MaterialTextView) bindings[34];
        ConstraintLayout relatedTypesLayout = (ConstraintLayout) bindings[35];
        MaterialTextView relatedTypesTitle = (MaterialTextView) bindings[36];
        Switch relatedTypesSwitch = (Switch) bindings[20];
        ConstraintLayout snappingLayout = (ConstraintLayout) bindings[37];
        Switch snappingSwitch = (Switch) bindings[22];
        MaterialTextView snappingTitle = (MaterialTextView) bindings[38];
        ConstraintLayout streamingLayout = (ConstraintLayout) bindings[11];
        MaterialTextView streamingTitle = (MaterialTextView) bindings[32];
        MaterialToolbar toolbar = (MaterialToolbar) bindings[27];
        View toolbarSeparator = (View) bindings[28];
        ConstraintLayout useMapSettingsLayout = (ConstraintLayout) bindings[1];
        View useMapSettingsDivider = (View) bindings[3];
        Switch useMapSettingsSwitch = (Switch) bindings[2];
        MaterialTextView useMapSettingsTitle = (MaterialTextView) bindings[29];
        // The superclass receives the views cast from the array above; the fields assigned below
        // are the extra views this class updates directly.
        super(bindingComponent, view, accuracyLayout, averagingLayout, averagingSwitch, infoLayout, cameraLayout,
                cameraSwitch, photoUploadSizeLayout, relatedTypesSwitch, snappingSwitch, streamingLayout, toolbar,
                toolbarSeparator, useMapSettingsLayout, useMapSettingsDivider, useMapSettingsSwitch);
        // Replaced by invalidateAll at the end of the constructor, which leaves only 1024.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[4]).setTag(null);
        ((ConstraintLayout) bindings[7]).setTag(null);
        ((Switch) bindings[8]).setTag(null);
        ((ConstraintLayout) bindings[25]).setTag(null);
        ((ConstraintLayout) bindings[14]).setTag(null);
        ((Switch) bindings[15]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each bound view's layout tag is cleared once mapping is done, since those tags only
        // serve to locate views for mapBindings.
        View view2 = (View) bindings[10];
        this.collectionRow = view2;
        view2.setTag(null);
        MaterialTextView materialTextView = (MaterialTextView) bindings[12];
        this.streamingText = materialTextView;
        materialTextView.setTag(null);
        View view3 = (View) bindings[13];
        this.accuracyRow = view3;
        view3.setTag(null);
        View view4 = (View) bindings[16];
        this.averagingRow = view4;
        view4.setTag(null);
        MaterialTextView materialTextView2 = (MaterialTextView) bindings[18];
        this.streamingValue = materialTextView2;
        materialTextView2.setTag(null);
        View view5 = (View) bindings[19];
        this.cameraRow = view5;
        view5.setTag(null);
        View view6 = (View) bindings[21];
        this.photoSizeRow = view6;
        view6.setTag(null);
        View view7 = (View) bindings[23];
        this.relatedTypesRow = view7;
        view7.setTag(null);
        View view8 = (View) bindings[24];
        this.snappingRowView = view8;
        view8.setTag(null);
        MaterialTextView materialTextView3 = (MaterialTextView) bindings[5];
        this.snappingValue = materialTextView3;
        materialTextView3.setTag(null);
        View view9 = (View) bindings[6];
        this.infoDivider = view9;
        view9.setTag(null);
        MaterialTextView materialTextView4 = (MaterialTextView) bindings[9];
        this.useMapSettingsValue = materialTextView4;
        materialTextView4.setTag(null);
        ((ConstraintLayout) bindings[17]).setTag(null);
        ((Switch) bindings[22]).setTag(null);
        ((Switch) bindings[20]).setTag(null);
        ((ConstraintLayout) bindings[11]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((Switch) bindings[2]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view, for example
        // by DataBindingUtil.getBinding.
        view.setTag(R.id.dataBinding, this);
        // The adapters exist before invalidateAll runs, because the first full pass attaches them
        // to views.
        this.collectionSwitchListener = new ClickAdapter(this, 9);
        this.accuracySwitchListener = new ClickAdapter(this, 4);
        this.averagingSwitchListener = new ClickAdapter(this, 6);
        this.streamingSwitchListener = new ClickAdapter(this, 5);
        this.infoClickListener = new ClickAdapter(this, 1);
        this.cameraSwitchListener = new ClickAdapter(this, 7);
        this.collectionClickListener = new ClickAdapter(this, 2);
        this.snappingSwitchListener = new ClickAdapter(this, 8);
        this.photoSizeClickListener = new ClickAdapter(this, 3);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes during the pass set new bits for another
        // pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once per pass; with no model every value falls back to false or null and null is
        // registered in each slot that runs.
        LocationDetailsViewModel viewModel = this.mViewModel;
        boolean accuracyDataValue;
        int accuracyOffVisibility;
        int gpsModeVisibility;
        boolean unitDataValue;
        boolean averagingEnabledValue;
        int hasSourceVisibility;
        boolean averagingDataValue;
        String unitTextValue;
        String streamingTextValue;
        String streamingDetailsValue;
        int accuracyOnVisibility;
        boolean rowsClickable;
        boolean confidenceDataValue;
        String accuracyDetailsValue;
        // 2047 covers bits 0 to 10, and every later view update is gated by a mask inside it, so
        // the defaults in the else branch only satisfy definite assignment.
        if ((2047 & dirtyFlags) != 0) {
            // 1537 = 1024 | 512 | 1: accuracyData, a new model or a full rebind.
            long accuracyFlags = dirtyFlags & 1537;
            if (accuracyFlags != 0) {
                LiveData accuracyData = viewModel != null ? viewModel.accuracyData : null;
                // Re-points slot 0 at the current model's accuracyData, so a replaced model's
                // LiveData no longer marks bit 1.
                updateLiveDataRegistration(0, accuracyData);
                // safeUnbox turns a null Boolean, including the case of a missing LiveData, into
                // false.
                accuracyDataValue = ViewDataBinding.safeUnbox(accuracyData != null ? (Boolean) accuracyData.getValue() : null);
                if (accuracyFlags != 0) {
                    // Records the chosen branch in the local copy only: true adds 4096 and 16384,
                    // false adds 2048 and 8192.
                    dirtyFlags = accuracyDataValue ? dirtyFlags | 4096 | 16384 : dirtyFlags | 2048 | 8192;
                }
                // Visibility values are View.VISIBLE (0) and View.GONE (8). Example: accuracyData
                // true gives accuracyOffVisibility 8, accuracyOnVisibility 0 and rowsClickable
                // false; false gives 0, 8 and true.
                if (accuracyDataValue) {
                    accuracyOffVisibility = 8;
                } else {
                    accuracyOffVisibility = 0;
                }
                accuracyOnVisibility = accuracyDataValue ? 0 : 8;
                rowsClickable = ViewDataBinding.safeUnbox(!accuracyDataValue);
            } else {
                accuracyOffVisibility = 0;
                accuracyDataValue = false;
                accuracyOnVisibility = 0;
                rowsClickable = false;
            }
            // hasSource and isGpsMode are plain fields, not LiveData, so only a new model or a
            // full rebind (mask 1536) re-reads them; changing them on the model alone leaves the
            // views as they are.
            long sourceFlags = dirtyFlags & 1536;
            if (sourceFlags != 0) {
                boolean hasSource;
                boolean isGpsMode;
                if (viewModel != null) {
                    hasSource = viewModel.hasSource;
                    isGpsMode = viewModel.isGpsMode;
                } else {
                    hasSource = false;
                    isGpsMode = false;
                }
                if (sourceFlags != 0) {
                    // Branch bits again, local copy only: 65536 or 32768 for hasSource, 262144 or
                    // 131072 for isGpsMode.
                    dirtyFlags |= hasSource ? 65536 : 32768;
                }
                if ((dirtyFlags & 1536) != 0) {
                    dirtyFlags |= isGpsMode ? 262144 : 131072;
                }
                // Example: hasSource false and isGpsMode true give hasSourceVisibility 8 and
                // gpsModeVisibility 8, hiding both groups of views.
                hasSourceVisibility = hasSource ? 0 : 8;
                if (isGpsMode) {
                    gpsModeVisibility = 8;
                } else {
                    gpsModeVisibility = 0;
                }
            } else {
                hasSourceVisibility = 0;
                gpsModeVisibility = 0;
            }
            // Each remaining block uses mask 1536 plus that slot's own bit, for example 1538 =
            // 1536 | 2 for averagingData; it re-registers the slot and reads its current value.
            if ((1538 & dirtyFlags) != 0) {
                LiveData averagingData = viewModel != null ? viewModel.averagingData : null;
                updateLiveDataRegistration(1, averagingData);
                averagingDataValue = ViewDataBinding.safeUnbox(averagingData != null ? (Boolean) averagingData.getValue() : null);
            } else {
                averagingDataValue = false;
            }
            if ((1540 & dirtyFlags) != 0) {
                LiveData unitData = viewModel != null ? viewModel.unitData : null;
                updateLiveDataRegistration(2, unitData);
                unitDataValue = ViewDataBinding.safeUnbox(unitData != null ? (Boolean) unitData.getValue() : null);
            } else {
                unitDataValue = false;
            }
            if ((1544 & dirtyFlags) != 0) {
                LiveData averagingEnabled = viewModel != null ? viewModel.averagingEnabled : null;
                updateLiveDataRegistration(3, averagingEnabled);
                averagingEnabledValue = ViewDataBinding.safeUnbox(averagingEnabled != null ? (Boolean) averagingEnabled.getValue() : null);
            } else {
                averagingEnabledValue = false;
            }
            if ((1552 & dirtyFlags) != 0) {
                LiveData streamingDetails = viewModel != null ? viewModel.streamingDetails : null;
                updateLiveDataRegistration(4, streamingDetails);
                // String values pass through unchanged, so a null value later clears the bound
                // text.
                streamingDetailsValue = streamingDetails != null ? (String) streamingDetails.getValue() : null;
            } else {
                streamingDetailsValue = null;
            }
            if ((1568 & dirtyFlags) != 0) {
                LiveData confidenceData = viewModel != null ? viewModel.confidenceData : null;
                updateLiveDataRegistration(5, confidenceData);
                confidenceDataValue = ViewDataBinding.safeUnbox(confidenceData != null ? (Boolean) confidenceData.getValue() : null);
            } else {
                confidenceDataValue = false;
            }
            if ((1600 & dirtyFlags) != 0) {
                LiveData unitText = viewModel != null ? viewModel.unitText : null;
                updateLiveDataRegistration(6, unitText);
                unitTextValue = unitText != null ? (String) unitText.getValue() : null;
            } else {
                unitTextValue = null;
            }
            if ((1664 & dirtyFlags) != 0) {
                LiveData streamingTextData = viewModel != null ? viewModel.streamingText : null;
                updateLiveDataRegistration(7, streamingTextData);
                streamingTextValue = streamingTextData != null ? (String) streamingTextData.getValue() : null;
            } else {
                streamingTextValue = null;
            }
            // 1792 = 1024 | 512 | 256, the accuracyDetails slot.
            if ((1792 & dirtyFlags) != 0) {
                LiveData accuracyDetails = viewModel != null ? viewModel.accuracyDetails : null;
                updateLiveDataRegistration(8, accuracyDetails);
                accuracyDetailsValue = accuracyDetails != null ? (String) accuracyDetails.getValue() : null;
            } else {
                accuracyDetailsValue = null;
            }
        } else {
            rowsClickable = false;
            accuracyOnVisibility = 0;
            hasSourceVisibility = 0;
            accuracyOffVisibility = 0;
            averagingEnabledValue = false;
            accuracyDetailsValue = null;
            confidenceDataValue = false;
            accuracyDataValue = false;
            streamingDetailsValue = null;
            unitDataValue = false;
            gpsModeVisibility = 0;
            streamingTextValue = null;
            unitTextValue = null;
            averagingDataValue = false;
        }
        // Eight views get their click adapter together with rowsClickable, so with accuracy on
        // they stay wired but stop accepting clicks. The accuracy-on rows show or hide together,
        // while mboundView25 and snappingRowView take the opposite visibility.
        if ((1537 & dirtyFlags) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView4, this.collectionClickListener, rowsClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView7, this.photoSizeClickListener, rowsClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView8, this.accuracySwitchListener, rowsClickable);
            this.mboundView25.setVisibility(accuracyOffVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView15, this.averagingSwitchListener, rowsClickable);
            this.collectionRow.setVisibility(accuracyOnVisibility);
            this.accuracyRow.setVisibility(accuracyOnVisibility);
            this.averagingRow.setVisibility(accuracyOnVisibility);
            this.cameraRow.setVisibility(accuracyOnVisibility);
            this.photoSizeRow.setVisibility(accuracyOnVisibility);
            this.relatedTypesRow.setVisibility(accuracyOnVisibility);
            this.snappingRowView.setVisibility(accuracyOffVisibility);
            this.infoDivider.setVisibility(accuracyOnVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView17, this.cameraSwitchListener, rowsClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView20, this.snappingSwitchListener, rowsClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView22, this.collectionSwitchListener, rowsClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView11, this.streamingSwitchListener, rowsClickable);
            // mboundView2's checked state follows accuracyData directly, under the same mask as
            // the rows.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, accuracyDataValue);
        }
        // mboundView8 is checked from averagingEnabled, slot 3, and is also one of the click
        // targets above.
        if ((1544 & dirtyFlags) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, averagingEnabledValue);
        }
        // These visibilities come from the plain model fields, so they refresh only for a new
        // model or a full rebind.
        if ((1536 & dirtyFlags) != 0) {
            this.mboundView14.setVisibility(gpsModeVisibility);
            this.topRow.setVisibility(hasSourceVisibility);
            this.mboundView3.setVisibility(hasSourceVisibility);
        }
        if ((1540 & dirtyFlags) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView15, unitDataValue);
        }
        // Each text view is written only when its own slot, the model or a full rebind is dirty.
        if ((1664 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.streamingText, streamingTextValue);
        }
        if ((1600 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.streamingValue, unitTextValue);
        }
        if ((1552 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.snappingValue, streamingDetailsValue);
        }
        if ((1792 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.useMapSettingsValue, accuracyDetailsValue);
        }
        if ((1568 & dirtyFlags) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView20, confidenceDataValue);
        }
        if ((1538 & dirtyFlags) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView22, averagingDataValue);
        }
        // The info listener does not depend on any data, so it is attached only on a full rebind,
        // not when the model is replaced.
        if ((dirtyFlags & 1024) != 0) {
            this.mboundView2.setOnClickListener(this.infoClickListener);
        }
    }

    /**
     * Dispatches on the number carried by the ClickAdapter. Every case does nothing when no view
     * model is set, and numbers outside 1 to 9 are ignored.
     */
    @Override  // app.callback.ClickAdapter.ClickCallback
    public final void onItemClick(View view, int i) {
        switch (i) {
            case 1: {
                LocationDetailsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    MapSettingsResolver mapSettingsResolver = viewModel.settings;
                    MutableStateFlow mapIdChanged = mapSettingsResolver.getMapIdChanged();
                    // Toggles mapIdChanged, then reads it back so the analytics event matches the
                    // new value: true tracks the map event, false the user event.
                    mapIdChanged.setValue(Boolean.valueOf(!((Boolean) mapIdChanged.getValue()).booleanValue()));
                    if (((Boolean) mapSettingsResolver.getMapIdChanged().getValue()).booleanValue()) {
                        CollectionSettingsEvent.CollectionSettingsMap.track();
                        return;
                    } else {
                        CollectionSettingsEvent.CollectionSettingsUser.track();
                        return;
                    }
                }
                return;
            }
            case 2: {
                LocationDetailsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Cases 2, 3 and 5 change no state here; they pass the model's accuracyEvents,
                    // streamingEvents or refreshEvents to CoroutineLauncher.trigger.
                    CoroutineLauncher.trigger(viewModel.accuracyEvents);
                    return;
                }
                return;
            }
            case 3: {
                LocationDetailsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    CoroutineLauncher.trigger(viewModel.streamingEvents);
                    return;
                }
                return;
            }
            case 4: {
                LocationDetailsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    SettingsRepository settingsRepository = viewModel.profile;
                    // Negates the current state from isAveragingEnabled and writes it through the
                    // object that averagingEnabled.getValue returns for PROPERTIES[27]. Cases 6
                    // and 8 follow the same read, negate, write shape with their own state and
                    // index.
                    boolean enabled = !((Boolean) settingsRepository.isAveragingEnabled.getValue()).booleanValue();
                    settingsRepository.averagingEnabled.getValue(settingsRepository, SettingsRepository.PROPERTIES[27]).setValue(Boolean.valueOf(enabled));
                    return;
                }
                return;
            }
            case 5: {
                LocationDetailsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    CoroutineLauncher.trigger(viewModel.refreshEvents);
                    return;
                }
                return;
            }
            case 6: {
                LocationDetailsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    SettingsRepository settingsRepository = viewModel.profile;
                    boolean enabled = !((Boolean) settingsRepository.isInAppCameraEnabled.getValue()).booleanValue();
                    settingsRepository.inAppCameraEnabled.getValue(settingsRepository, SettingsRepository.PROPERTIES[20]).setValue(Boolean.valueOf(enabled));
                    return;
                }
                return;
            }
            case 7: {
                LocationDetailsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Not a toggle: each click sets isLoading to true.
                    viewModel.isLoading.setValue(Boolean.TRUE);
                    return;
                }
                return;
            }
            case 8: {
                LocationDetailsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    SettingsRepository settingsRepository = viewModel.profile;
                    boolean enabled = !((Boolean) settingsRepository.showRelatedTypesState.getValue()).booleanValue();
                    settingsRepository.showRelatedTypes.getValue(settingsRepository, SettingsRepository.PROPERTIES[28]).setValue(Boolean.valueOf(enabled));
                    return;
                }
                return;
            }
            case 9: {
                LocationDetailsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    SettingsRepository settingsRepository = viewModel.profile;
                    // The new snapping state is written first, and the analytics event is then
                    // chosen from it, so turning snapping on tracks SnappingEnabled.
                    boolean snappingEnabled = !((Boolean) settingsRepository.snappingEnabledState.getValue()).booleanValue();
                    settingsRepository.snappingEnabled.getValue(settingsRepository, SettingsRepository.PROPERTIES[29]).setValue(Boolean.valueOf(snappingEnabled));
                    if (snappingEnabled) {
                        SettingsAnalyticsAction.SnappingEnabled.track();
                        return;
                    } else {
                        SettingsAnalyticsAction.SnappingDisabled.track();
                        return;
                    }
                }
                return;
            }
            default:
                return;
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
            // Assigns rather than ORs, leaving only 1024, which every mask in executeBindings
            // includes, so all values are recomputed and the info listener is reattached.
            this.dirtyFlags = 1024;
        }
        requestRebind();
    }

    /**
     * Maps observed slot n to dirty bit 1 << n, for example slot 4 to 16. Field id 0 is the
     * whole-value change; any other field id or unknown slot returns false, so no rebind is
     * requested.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                LiveData liveData = (LiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                LiveData liveData = (LiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                LiveData liveData = (LiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                LiveData liveData = (LiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                LiveData liveData = (LiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                LiveData liveData = (LiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 7: {
                androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    /**
     * Only variable id 4 is accepted; anything else returns false.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        if (4 != i) {
            return false;
        }
        setViewModel((LocationDetailsViewModel) obj);
        return true;
    }

    /**
     * Setting 512 makes the next pass re-read every LiveData from the new model and re-register
     * slots 0 to 8; notifyPropertyChanged(4) tells listeners on this binding that the variable
     * changed.
     */
    @Override
    public final void setViewModel(LocationDetailsViewModel locationDetailsViewModel) {
        this.mViewModel = locationDetailsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
