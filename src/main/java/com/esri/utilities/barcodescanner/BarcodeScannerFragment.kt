package com.esri.utilities.barcodescanner

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.CameraBinding
import app.browse3.ObserverCallback
import com.esri.fieldmaps.R
import app.scanner.viewmodel.BarcodeFilter
import app.scanner.viewmodel.BarcodeResult
import app.scanner.viewmodel.BarcodeResultViewModel
import app.scanner.viewmodel.BarcodeScanViewModel
import app.ui.observeEvent

/** Dialog that shows the camera preview and scans barcodes.
 */
class BarcodeScannerFragment : DialogFragment() {

    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private lateinit var previewView: PreviewView
    private lateinit var viewfinderView: ViewfinderView
    private var imageAnalysis: ImageAnalysis? = null

    private var resumed = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.QuickLook)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        val binding = DataBindingUtil.inflate<CameraBinding>(inflater, R.layout.barcode_scanner, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Clears any earlier value so a dismiss before a new scan reports Empty.
        viewModel.lastBarcodeValue = null
        // bind previewView and the viewfinder to this fragment
        previewView = binding.previewView
        viewfinderView = binding.viewfinderView
        viewfinderView.setRecognized(false)
        // observe changes in torch
        viewModel.mutableBarcodeDetected.observeEvent(viewLifecycleOwner) {
            // The camera is null until binding finishes, so a torch change before then has no
            // effect.
            camera?.cameraControl?.enableTorch(it)
        }
        // dismiss the dialog when the scan is finished
        viewModel.mutableAnalysisEvent.observeEvent(viewLifecycleOwner) {
            dismiss()
        }
        // observe success of the scan
        viewModel.mutableBarcodeFound.observeEvent(viewLifecycleOwner) {
            viewfinderView.setRecognized(it)
        }
        // Unregistered in onDestroyView, so display changes are seen only while a view exists.
        displayManager.registerDisplayListener(displayListener, null)
        // The preview needs a display and a measured size before binding, because the rotation and
        // the aspect ratio are read from it.
        if (!previewView.isLaidOut || previewView.isLayoutRequested) {
            // wait for the layout to finish before binding camera
            previewView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    // The listener is removed first so the camera is bound only once, on the first
                    // completed layout, even though the view may lay out again.
                    v.removeOnLayoutChangeListener(this)
                    displayId = previewView.display.displayId
                    bindCamera(this@BarcodeScannerFragment)
                }
            })

            return binding.root
        }
        displayId = previewView.display.displayId
        bindCamera(this)
        return binding.root
    }

    override fun onDestroyView() {
        displayManager.unregisterDisplayListener(displayListener)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Marks that state is being saved so onDismiss skips delivering a result.
        resumed = true
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        resumed = false
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        resumed = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.attributes?.windowAnimations = R.style.DialogAnimationUpDown
        }


    // register display listener to handle the orientation changes
    private val displayManager by lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }
    private var displayId = -1
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}
        override fun onDisplayChanged(displayId: Int) {
            val view = view ?: return
            val analysis = imageAnalysis ?: return
            // Only changes on the preview's display update the analysis rotation; the view or
            // analysis may already be gone, in which case nothing happens.
            if (displayId == this@BarcodeScannerFragment.displayId) {
                analysis.targetRotation = view.display.rotation
            }
        }
    }

    val viewModel: BarcodeScanViewModel by viewModels()

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismiss()
        }
    }

    /** Gets the camera provider and binds the use cases once it is available.
     */
    fun bindCamera(viewFragment: BarcodeScannerFragment) {
        // The listener runs on the main thread, so binding uses the view on the thread that owns
        // it.
        val provider = ProcessCameraProvider.getInstance(viewFragment.requireContext())
        provider.addListener({
            viewFragment.cameraProvider = provider.get()
            viewFragment.bindUseCases()
        }, ContextCompat.getMainExecutor(viewFragment.requireContext()))
    }

    /**
     *  Declare and bind preview and imageAnalysis use cases
     */
    fun bindUseCases()  {
        // Returns without binding when the view is gone, which can happen when the provider
        // becomes ready after the view is destroyed.
        val viewFragment = view ?: return
        val rotation = previewView.display.rotation
        val provider = cameraProvider ?: return
        val selector2 = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        // Preview
        val previewBuilder = Preview.Builder().setTargetAspectRatio(viewModel.pickAspectRatio(viewFragment.width, viewFragment.height))
        previewBuilder.setTargetRotation(rotation)
        val preview = previewBuilder.build()
        // The visible preview area and the viewfinder rectangle are captured now, so the filter
        // keeps these values until the next rebind.
        val previewRectRaw = Rect().also { previewView.getLocalVisibleRect(it) }
        // Without a measured viewfinder rectangle an empty Rect is passed to the filter.
        val viewfinderRect = viewfinderView.viewfinderRect ?: Rect()
        val analysisBuilder = ImageAnalysis.Builder()
            .setTargetAspectRatio(viewModel.pickAspectRatio(viewFragment.width, viewFragment.height))
        analysisBuilder.setTargetRotation(rotation)
        val analysis = analysisBuilder.build()
        val executor = viewModel.analysisExecutor
        analysis.setAnalyzer(executor, BarcodeScanViewModel.BarcodeAnalyzer(BarcodeFilter(viewModel,
            viewfinderRect, previewRectRaw)))
        // Kept so display rotation changes can update the target rotation of the active analysis.
        imageAnalysis = analysis


        // Must unbind the use-cases before rebinding them
        provider.unbindAll()
        // Binding failures are ignored, which leaves the camera as it was before this call.
        try {
            // bind the use cases to lifecycle and return the camera
            cameraProvider?.let { provider ->
                camera = provider.bindToLifecycle(this, selector2, preview, analysis)
                // connect the preview use case to the previewView
                preview.setSurfaceProvider(previewView.surfaceProvider)
                camera?.let { camera ->
                    viewModel.mutableFlashEnabled.setValue(camera.cameraInfo.hasFlashUnit() ?: false)
                    camera.cameraInfo.torchState.observe(viewLifecycleOwner, ObserverCallback(this, 12))
                }
            }

        } catch (exc: Exception) {
        }
    }

    /**
     * Rebind the use cases according to the new configuration
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinding picks up the new view size and display rotation for both use cases.
        bindUseCases()
    }
    override fun onDismiss(dialog: DialogInterface) {
        // The flag is set when the instance state is saved and cleared when view state is
        // restored or the fragment resumes, so a dismiss that happens during a save delivers no
        // result; otherwise the activity's callback runs with the scanned value or Empty when none
        // was read.
        if (!resumed) { // no result is delivered while the instance state is being saved
            val result = viewModel.lastBarcodeValue?.let {
                BarcodeResult.BarcodeData(it)
            } ?: BarcodeResult.Empty.instance
            activityViewModels<BarcodeResultViewModel>().value.onResult?.invoke(result)
        }
        super.onDismiss(dialog)
    }
}
