/*
 * Drives the barcode camera screen from a BarcodeScanViewModel: the flash button's icon follows
 * isScanning and its visibility follows flashEnabled. Two ClickAdapter instances route cancel and
 * flash taps back into onItemClick by source id. Setters and LiveData callbacks only set dirty
 * bits and request a rebind, and executeBindings later consumes the bits and refreshes only the
 * views whose inputs changed. Only a full rebind attaches the click listeners and adds navigation
 * bar margins to both buttons.
 */
package app.binding;

import app.callback.ClickAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.editing.CoroutineLauncher;
import app.ui.ViewBindingAdapters;
import app.scanner.viewmodel.BarcodeScanViewModel;


import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;
import com.esri.utilities.barcodescanner.ViewfinderView;

import androidx.core.content.ContextCompat;

public final class CameraViewBinding extends CameraBinding implements ClickAdapter.ClickCallback {
    /**
     * Bits: 1 means isScanning changed, 2 means flashEnabled changed, 4 means the view model was
     * replaced and 8 means a full rebind.
     */
    public long dirtyFlags = -1L;

    public final ClickAdapter cancelClickListener;
    public final ClickAdapter flashClickListener;

    public static final SparseIntArray viewIdMap;

    public CameraViewBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
    }

    private CameraViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (PreviewView) bindings[3]
                                , (AppCompatImageButton) bindings[1]
                                , (AppCompatImageButton) bindings[2]
                                , (ViewfinderView) bindings[4]
                                , (ConstraintLayout) bindings[0]);
        this.cancelButton.setTag(null);
        this.flashButton.setTag(null);
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the first bind can attach them; the ids 1 and 2 come
        // back as sourceId.
        this.cancelClickListener = new ClickAdapter(this, 1);
        this.flashClickListener = new ClickAdapter(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BarcodeScanViewModel viewModel = this.viewModel;
        int flashVisibility = 0;
        Drawable flashIcon = null;

        // 13 is 1|4|8, the inputs of the icon, and 14 is 2|4|8, the inputs of visibility. A new
        // view model (4) hits both, while an isScanning change alone (1) refreshes only the icon.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                LiveData scanning = null;
                if (viewModel != null) {
                    scanning = viewModel.isScanning;
                }

                this.updateLiveDataRegistration(0, scanning);
                // No view model or an unset value unboxes to false, which shows the flash-off
                // icon.
                boolean scanningFlash = ViewDataBinding.safeUnbox(scanning != null ? (Boolean) scanning.getValue() : null);
                if ((dirtyFlags & 13L) != 0) {
                    if (scanningFlash) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }

                flashIcon = ContextCompat.getDrawable(this.flashButton.getContext(),
                        scanningFlash ? R.drawable.ic_flash_on_white : R.drawable.ic_flash_off_white);
            }

            if ((dirtyFlags & 14L) != 0) {
                LiveData flashEnabled = null;
                if (viewModel != null) {
                    flashEnabled = viewModel.flashEnabled;
                }

                // Local field 1 is flashEnabled; its changes arrive as bit 2.
                this.updateLiveDataRegistration(1, flashEnabled);
                boolean hasFlash = ViewDataBinding.safeUnbox(flashEnabled != null ? (Boolean) flashEnabled.getValue() : null);
                if ((dirtyFlags & 14L) != 0) {
                    if (hasFlash) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                // The button is GONE (8) unless flashEnabled is true; null counts as false.
                if (!hasFlash) {
                    flashVisibility = 8;
                }
            }
        }

        // Listeners and margins are applied only on a full rebind, not on each data change.
        if ((dirtyFlags & 8L) != 0) {
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            ViewBindingAdapters.addNavigationBarMargin(this.cancelButton);
            this.flashButton.setOnClickListener(this.flashClickListener);
            ViewBindingAdapters.addNavigationBarMargin(this.flashButton);
        }

        if ((dirtyFlags & 14L) != 0) {
            this.flashButton.setVisibility(flashVisibility);
        }

        if ((dirtyFlags & 13L) != 0) {
            this.flashButton.setImageDrawable(flashIcon);
        }
    }

    // sourceId 1 is the cancel button, 2 the flash button
    @Override
    public final void onItemClick(View view, int sourceId) {
        BarcodeScanViewModel viewModel;
        boolean viewModelNotNull;

        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;

                // Clears lastBarcodeValue and then triggers mutableAnalysisEvent; with no view
                // model the tap does nothing.
                if (viewModelNotNull) {
                    viewModel.lastBarcodeValue = null;
                    CoroutineLauncher.trigger(viewModel.mutableAnalysisEvent);
                }
                break;
            case 2:
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;

                if (viewModelNotNull) {
                    Boolean flashState = (Boolean) viewModel.isScanning.getValue();
                    // Nothing is posted until isScanning has a value and flashEnabled is exactly
                    // TRUE, since areEqual treats null as unequal. When isScanning is true, false
                    // is posted to mutableBarcodeDetected, and when it is false, true is posted.
                    if (flashState != null) {
                        boolean disableFlash = !flashState;
                        if (Intrinsics.areEqual(viewModel.flashEnabled.getValue(), Boolean.TRUE)) {
                            CoroutineLauncher.postEvent(viewModel.mutableBarcodeDetected, disableFlash);
                        }
                    }
                }
                break;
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
            // Sets rather than ORs, so any pending bits are replaced by the full-rebind bit 8,
            // which both data masks include.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field ids match updateLiveDataRegistration in executeBindings: 0 is isScanning and
        // 1 is flashEnabled. Only fieldId 0 marks a bit, and unknown local ids return false.
        switch (localFieldId) {
            case 0:
                LiveData<Boolean> scanning = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                break;
            case 1:
                LiveData<Boolean> flashEnabled = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                break;
            default:
                return false;
        }

        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 4 is the view model variable id; any other id is refused with false.
        if (4 == variableId) {
            this.setViewModel((BarcodeScanViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(BarcodeScanViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    static {
        viewIdMap = new SparseIntArray();
        // The preview and the viewfinder are found by id into slots 3 and 4; slots 0 to 2 are the
        // tagged root and buttons.
        viewIdMap.put(R.id.barcode_camera_view, 3);
        viewIdMap.put(R.id.barcode_viewfinder_view, 4);
    }
}
