/*
 * Base binding for the barcode scanner camera screen, holding the preview, the viewfinder, the
 * cancel and flash buttons, the root layout and the BarcodeScanViewModel that a subclass binds to
 * them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.scanner.viewmodel.BarcodeScanViewModel;

import com.esri.utilities.barcodescanner.ViewfinderView;

public abstract class CameraBinding extends ViewDataBinding {
    public static final int VARIABLE_ID;

    public final PreviewView previewView;

    public final AppCompatImageButton cancelButton;
    public final AppCompatImageButton flashButton;

    public final ViewfinderView viewfinderView;

    public final ConstraintLayout root;

    public BarcodeScanViewModel viewModel;

    public CameraBinding(Object component, View root, PreviewView previewView
                        , AppCompatImageButton cancelButton, AppCompatImageButton flashButton
                        , ViewfinderView viewfinderView, ConstraintLayout container) {
        // Two observable local fields, which CameraViewBinding uses for the scanning and
        // flash-enabled LiveData.
        super(component, root, 2);
        this.previewView = previewView;
        this.cancelButton = cancelButton;
        this.flashButton = flashButton;
        this.viewfinderView = viewfinderView;
        // The constraint layout passed as container is stored in root.
        this.root = container;
    }

    public abstract void setViewModel(BarcodeScanViewModel pViewModel);

    static {
        VARIABLE_ID = 0;
    }
}
