/*
 * Shows a full-screen dialog with a live back-camera preview, tap-to-focus and pinch-to-zoom, and
 * captures a photo to the file that the shared PhotoPreviewViewModel names. onCreateView inflates
 * the layout and turns four CameraViewModel events into a flash change, a capture, a dismiss and a
 * move to the photo preview. It then calls bindCamera once the preview is laid out. bindCamera
 * fetches the camera provider asynchronously and hands off to startCamera, which binds a Preview
 * and an ImageCapture to this fragment's lifecycle. The camera, imageCapture and flashMode fields
 * are shared by those listeners, the gesture coroutines and configuration changes, and stay null
 * or default until startCamera has run.
 */
package com.esri.utilities.camera;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;

import app.binding.CameraFragmentBinding;
import androidx.lifecycle.Observer;
import app.camera3.CameraViewModel;
import app.camera3.PhotoPreviewViewModel;
import app.camera3.PictureCaptureListener;
import app.camera3.ScaleTouchListener;
import app.editing.CoroutineLauncher;
import app.encoding.ViewModelScopeKt;
import app.extensions.FragmentNavigationKt;

import androidx.core.net.UriKt;
import com.google.common.util.concurrent.ListenableFuture;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.concurrent.ExecutionException;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import androidx.core.content.ContextCompat;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;

import androidx.camera.view.LifecycleCameraController;

import java.io.File;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

/**
 * A fragment that displays a camera view and allows the user to take a picture and save it to a file.
 */
public final class CameraFragment extends DialogFragment {
	public static final Companion Companion = new Companion();
	
	/**
	 * Read through getSettingsViewModel(), which creates the view model on first access and
	 * returns the same instance afterwards.
	 */
	public final ViewModelLazy settingsViewModel;
	
	/**
	 * Store, creation extras and factory all come from the hosting activity, so this
	 * PhotoPreviewViewModel is the instance other fragments of that activity see. It supplies the
	 * imageUri and the optional locationProvider read at capture time. First access needs the
	 * fragment to be attached, since every getter calls requireActivity().
	 */
	public final ViewModelLazy sharedViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PhotoPreviewViewModel.class), new ViewModelStoreGetter(this), new FragmentViewModelStoreGetter(this), new DefaultFactoryGetter(this));
	
	public final CameraViewModel getSettingsViewModel() {
		return (CameraViewModel) this.settingsViewModel.getValue();
	}
	
	public final OnBackPressedCallback backPressedCallback;
	
	/**
	 * Null until the future started in bindCamera completes; startCamera returns early while it is
	 * null.
	 */
	public ProcessCameraProvider cameraProvider;
	
	/**
	 * Set by a successful bind in startCamera. Until then a tap is reported as unhandled and a
	 * zoom step does nothing.
	 */
	public Camera camera;
	
	/**
	 * Set from the binding in onCreateView. Each reader in this class throws an
	 * uninitialized-property exception if it is still null.
	 */
	public PreviewView previewView;
	
	public View focusPointView;
	
	/**
	 * Replaced on every startCamera call. The flash listener and the capture listener both do
	 * nothing while it is null.
	 */
	public ImageCapture imageCapture;
	
	/**
	 * Starts at 0, CameraX's FLASH_MODE_AUTO. It is reapplied before each capture because
	 * startCamera builds a fresh ImageCapture on every call, which would otherwise carry only the
	 * builder's setting.
	 */
	public int flashMode;
	
	/**
	 * Lazy because requireContext() cannot be used while the constructor runs; the helper is first
	 * created when onCreateView enables it.
	 */
	public final Lazy orientationHelper;
	
	
	public CameraFragment() {
		
		final class CameraHelperFactory extends Lambda implements Function0 {
			public CameraHelperFactory() {
				super(0);
			}
			
			
			@Override
			public final Object invoke() {
				CameraFragment fragment = CameraFragment.this;
				Context context = fragment.requireContext();
				return new OrientationHelper(fragment, context);
			}
		}
		
		CameraHelperFactory helperFactory = new CameraHelperFactory();
		orientationHelper = kotlin.LazyKt.lazy(helperFactory);
		FragmentOwnerGetter ownerGetter = new FragmentOwnerGetter(this);
		// An unsynchronized lazy that yields this fragment as the ViewModelStoreOwner; the store,
		// extras and factory getters below all read it.
		Lazy ownerLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerStoreOwnerGetter(ownerGetter));
		// Because ownerLazy yields this fragment, the CameraViewModel is kept in this fragment's
		// own ViewModelStore and not shared with the activity.
		settingsViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class), new OwnerViewModelStoreGetter(ownerLazy), new OwnerCreationExtrasGetter(ownerLazy), new OwnerViewModelFactoryGetter(this, ownerLazy));
		// Enabled from the start, so back presses go to dismiss(), the same call the close
		// observer makes.
		backPressedCallback = new OnBackPressedCallback(true) {
			@Override
			public final void handleOnBackPressed() {
				CameraFragment.this.dismiss();
			}
		};
	}
	
	@Override
	public final void onCreate(Bundle bundle) {
		Lifecycle lifecycle = getLifecycle();
		Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
		BottomSheetFragment.SheetController sheetController = FragmentNavigationKt.findBottomSheetNavController(this);
		// The helper is built on this fragment's lifecycle and the bottom-sheet controller found
		// from it; no reference to it is kept here.
		new BottomSheetHelper(lifecycle, sheetController, null, null, null, null, null, 252);
		super.onCreate(bundle);
		// setStyle must run before onCreateDialog builds the dialog. Style 0 is STYLE_NORMAL,
		// themed with CameraStyle.
		setStyle(0, R.style.CameraStyle);
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		ComponentActivity activity = requireActivity();
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		OnBackPressedCallback backPressedCallback = this.backPressedCallback;
		// Registered against the view lifecycle owner, so the callback is removed with the view
		// and a re-created view does not leave an extra registration.
		activity.getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, backPressedCallback);
		int includeId = CameraFragmentBinding.INCLUDE_ID;
		androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
		// attachToRoot is false because the fragment adds the returned root to its container
		// itself.
		CameraFragmentBinding binding = (CameraFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.camera, group, false, null);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
		// Without a lifecycle owner, LiveData expressions in the layout would not update.
		binding.setLifecycleOwner(getViewLifecycleOwner());
		binding.setViewModel(getSettingsViewModel());
		// On a retake the destination listener is added again. Otherwise it is only added just
		// before navigating to the preview, and onDestroyView() removes it.
		if (getSettingsViewModel().awaitingRetake) {
			androidx.navigation.fragment.NavHostFragment.findNavController(this).addOnDestinationChangedListener((NavController.OnDestinationChangedListener) getSettingsViewModel().lazyViewModel.getValue());
		}
		PreviewView view = binding.cameraPreview;
		Intrinsics.checkNotNullExpressionValue(view, "binding.cameraView");
		this.previewView = view;
		View focusPoint = binding.focusPoint;
		Intrinsics.checkNotNullExpressionValue(focusPoint, "binding.focusPoint");
		this.focusPointView = focusPoint;
		
		final class FlashModeListener extends Lambda implements Function1 {
			public FlashModeListener() {
				super(1);
			}
			
			
			@Override
			public final Object invoke(Object value) {
				boolean booleanValue = (Boolean) value;
				ImageCapture imageCapture = CameraFragment.this.imageCapture;
				// The event carries a Boolean: true maps to mode 1 (FLASH_MODE_ON) and false to 2
				// (FLASH_MODE_OFF). The mode is applied now and kept in flashMode for later
				// captures. With no ImageCapture yet, the event is dropped and flashMode keeps its
				// old value.
				if (imageCapture != null) {
					int mode;
					if (booleanValue) {
						mode = 1;
					}else {
						mode = 2;
					}
					if (mode == 0 || mode == 1 || mode == 2) {
						imageCapture.setFlashMode(CameraFragment.this.flashMode = mode);
					} else {
						throw new IllegalArgumentException("Invalid flash mode: " + mode);
					}
				}
				return Unit.INSTANCE;
			}
		}
		
		CoroutineLauncher.observeEvent(getSettingsViewModel().permissionResult, getViewLifecycleOwner(), new FlashModeListener());
		
		final class SaveImageListener extends Lambda implements Function1 {
			public SaveImageListener() {
				super(1);
			}
			
			
			@Override
			public final Object invoke(Object value) {
				Intrinsics.checkNotNullParameter((Unit) value, "it");
				Companion companion = CameraFragment.Companion;
				CameraFragment fragment = CameraFragment.this;
				Uri uri = ((PhotoPreviewViewModel) fragment.sharedViewModel.getValue()).imageUri;
				// With no target URI nothing is captured and no callback fires.
				if (uri != null) {
					// UriKt.toFile accepts only file-scheme URIs and throws
					// IllegalArgumentException for any other scheme, so imageUri must name a local
					// file.
					File file = UriKt.toFile(uri);
					// The provider is invoked at capture time, so the image gets the location
					// current when the picture is taken. Without a provider, empty metadata is
					// written.
					Function0 locationProvider = ((PhotoPreviewViewModel) fragment.sharedViewModel.getValue()).locationProvider;
					ImageCapture.Metadata location;
					if (locationProvider != null) {
						location = new ImageCapture.Metadata();
						location.setLocation((Location) locationProvider.invoke());
					}else {
						location = null;
					}
					ImageCapture imageCapture = fragment.imageCapture;
					if (imageCapture != null) {
						// Re-applied because startCamera may have replaced imageCapture since the
						// flash event arrived.
						imageCapture.setFlashMode(fragment.flashMode);
					}
					ImageCapture capture = fragment.imageCapture;
					if (capture != null) {
						// Writes straight to the file and reports the outcome to
						// PictureCaptureListener on the view model's executor.
						capture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).setMetadata(location != null ? location : new ImageCapture.Metadata()).build(), fragment.getSettingsViewModel().executor, new PictureCaptureListener(fragment));
					}
				}
				return Unit.INSTANCE;
			}
		}
		
		CoroutineLauncher.observeEvent(getSettingsViewModel().previewResult, getViewLifecycleOwner(), new SaveImageListener());
		
		final class CloseListener extends Lambda implements Function1 {
			public CloseListener() {
				super(1);
			}
			
			
			@Override
			public final Object invoke(Object value) {
				Intrinsics.checkNotNullParameter((Unit) value, "it");
				CameraFragment.this.dismiss();
				return Unit.INSTANCE;
			}
		}
		
		CoroutineLauncher.observeEvent(getSettingsViewModel().captureResult, getViewLifecycleOwner(), new CloseListener());
		
		final class PreviewNavigationListener extends Lambda implements Function1 {
			public PreviewNavigationListener() {
				super(1);
			}
			
			
			@Override
			public final Object invoke(Object value) {
				Intrinsics.checkNotNullParameter((Unit) value, "it");
				CameraFragment fragment = CameraFragment.this;
				NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
				// The destination listener is added before navigate() so that it sees the move to
				// the photo preview; onDestroyView removes it again.
				navController.addOnDestinationChangedListener((NavController.OnDestinationChangedListener) fragment.getSettingsViewModel().lazyViewModel.getValue());
				navController.navigate(R.id.action_cameraFragment_to_photoPreviewFragment, null);
				return Unit.INSTANCE;
			}
		}
		
		CoroutineLauncher.observeEvent(getSettingsViewModel().pictureTaken, getViewLifecycleOwner(), new PreviewNavigationListener());
		
		GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
			@Override
			public final boolean onDoubleTap(MotionEvent e) {
				Intrinsics.checkNotNullParameter(e, "e");
				return true;
			}
			
			
			@Override
			public final boolean onDown(MotionEvent e) {
				Intrinsics.checkNotNullParameter(e, "e");
				return true;
			}
			
			
			@Override
			public final boolean onSingleTapUp(MotionEvent e) {
				Intrinsics.checkNotNullParameter(e, "e");
				super.onSingleTapUp(e);
				CameraFragment fragment = CameraFragment.this;
				Camera camera = fragment.camera;
				if (camera == null) {
					return false;
				}
				// Focus runs in a coroutine on lifecycleScope, which is cancelled when the
				// fragment is destroyed. It is handed the camera bound at tap time.
				CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new TapFocusCoroutine(fragment, e, camera, null), 3);
				return true;
			}
		};
		GestureDetectorCompat gestureHolder = new GestureDetectorCompat(requireContext(), gestureListener);
		
		ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public final boolean onScale(ScaleGestureDetector detector) {
				Intrinsics.checkNotNullParameter(detector, "detector");
				CameraFragment fragment = CameraFragment.this;
				// Returning true makes the detector measure the next scale factor from this event.
				// ZoomCoroutine can then apply each factor as a step on the current zoom, not as
				// the total since the pinch began.
				CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new ZoomCoroutine(fragment, detector, null), 3);
				return true;
			}
		};
		ScaleGestureDetector detector = new ScaleGestureDetector(requireContext(), scaleListener);
		
		View previewView = this.previewView;
		if (previewView != null) {
			// Touches on the preview go to a ScaleTouchListener built from both detectors.
			previewView.setOnTouchListener(new ScaleTouchListener(detector, gestureHolder));
			((OrientationHelper)this.orientationHelper.getValue()).enable();
			View previewView2 = this.previewView;
			if (previewView2 != null) {
				// startCamera reads the view's size and the display rotation, which need the
				// preview laid out and attached. Until that has happened, binding waits for the
				// first layout pass.
				if (ViewCompat.isLaidOut(previewView2) && !previewView2.isLayoutRequested()) {
					View previewView3 = this.previewView;
					if (previewView3 != null) {
						previewView3.getDisplay().getDisplayId();
						bindCamera(this);
					}else {
						Intrinsics.throwUninitializedPropertyAccessException("previewView");
						throw null;
					}
				}else {
					previewView2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
						
						@Override
						public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
							Intrinsics.checkNotNullParameter(view, "view");
							// The listener removes itself first, so later layout changes do not
							// build another controller and bind again.
							view.removeOnLayoutChangeListener(this);
							CameraFragment fragment = CameraFragment.this;
							View previewView = fragment.previewView;
							if (previewView != null) {
								previewView.getDisplay().getDisplayId();
								fragment.getClass();
								bindCamera(fragment);
							}else {
								Intrinsics.throwUninitializedPropertyAccessException("previewView");
								throw null;
							}
						}
					});
				}
				View root = binding.getRoot();
				Intrinsics.checkNotNullExpressionValue(root, "binding.root");
				return root;
			}
			Intrinsics.throwUninitializedPropertyAccessException("previewView");
			throw null;
		}
		Intrinsics.throwUninitializedPropertyAccessException("previewView");
		throw null;
	}
	
	/**
	 * Must run on the main thread. The controller is tied to the fragment and attached to the
	 * preview first. The camera provider arrives asynchronously, and the rest of the setup runs in
	 * the future's listener once it completes.
	 */
	public static final void bindCamera(CameraFragment fragment) {
		LifecycleCameraController controller = new LifecycleCameraController(fragment.requireContext());
		// The controller follows this fragment's lifecycle and drives the preview, while
		// startCamera binds its own use cases through the provider.
		controller.bindToLifecycle(fragment);
		PreviewView previewView = fragment.previewView;
		if (previewView != null) {
			previewView.setController(controller);
			ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(fragment.requireContext());
			// The listener runs on the main executor after the future completes, so get() returns
			// without blocking. A failed future becomes an IllegalStateException on the main
			// thread, and startCamera is then skipped.
			cameraProviderFuture.addListener(() -> { try { fragment.cameraProvider = cameraProviderFuture.get(); } catch (ExecutionException | InterruptedException e) { throw new IllegalStateException(e); } fragment.startCamera(); }, ContextCompat.getMainExecutor(fragment.requireContext()));
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("previewView");
		throw null;
	}
	
	@Override
	public final void onDestroyView() {
		// Pairs with the two places that add the destination listener, so a destroyed view leaves
		// none behind on the NavController.
		androidx.navigation.fragment.NavHostFragment.findNavController(this).removeOnDestinationChangedListener((NavController.OnDestinationChangedListener) getSettingsViewModel().lazyViewModel.getValue());
		((OrientationHelper)this.orientationHelper.getValue()).disable();
		super.onDestroyView();
	}
	
	@Override
	public final Dialog onCreateDialog(Bundle bundle) {
		Dialog dialog = super.onCreateDialog(bundle);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams attributes;
		// The window can be null, and then the default animation stays; otherwise the dialog
		// slides with the up/down animation style.
		if (window != null) {
			attributes = window.getAttributes();
		}else {
			attributes = null;
		}
		if (attributes != null) {
			attributes.windowAnimations = R.style.DialogAnimationUpDown;
		}
		return dialog;
	}
	
	public final void startCamera() {
		View view = getView();
		// Called from the provider listener and from configuration changes, either of which can
		// come when no view exists; nothing is bound then.
		if (view == null) {
			return;
		}
		View previewView = this.previewView;
		if (previewView != null) {
			int rotation = previewView.getDisplay().getRotation();
			ProcessCameraProvider provider = this.cameraProvider;
			// Null when this runs before bindCamera's future completes, for example on an early
			// configuration change.
			if (provider == null) {
				return;
			}
			// Lens facing 1 is CameraSelector.LENS_FACING_BACK.
			CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(1).build();
			CameraViewModel viewModel = getSettingsViewModel();
			int width = view.getWidth();
			int height = view.getHeight();
			viewModel.getClass();
			Preview.Builder builder = new Preview.Builder();
			// Preview and ImageCapture both get the aspect ratio the view model picks from the
			// view size, and the same display rotation.
			int aspectRatio = viewModel.chooseAspectRatio(width, height);
			builder.setTargetAspectRatio(aspectRatio);
			builder.setTargetRotation(rotation);
			Preview useCase = builder.build();
			CameraViewModel viewModel1 = getSettingsViewModel();
			int width2 = view.getWidth();
			int height2 = view.getHeight();
			viewModel1.getClass();
			ImageCapture.Builder sessionBuilder = new ImageCapture.Builder();
			sessionBuilder.setTargetAspectRatio(viewModel1.chooseAspectRatio(width2, height2));
			sessionBuilder.setTargetRotation(rotation);
			// The new ImageCapture replaces the field, so later flash changes and captures go to
			// it.
			ImageCapture session = imageCapture = sessionBuilder.build();
			// Unbinding first drops a previous call's use cases, so rebinding after a
			// configuration change does not stack a second Preview and ImageCapture.
			provider.unbindAll();
			try {
				camera = provider.bindToLifecycle(this, cameraSelector, session, useCase);
				PreviewView previewView1 = this.previewView;
				if (previewView1 != null) {
					// The preview surface is connected only after binding has succeeded.
					useCase.setSurfaceProvider(previewView1.getSurfaceProvider());
					Camera camera1 = camera;
					if (camera1 != null) {
						CameraViewModel viewModel3 = getSettingsViewModel();
						Boolean value = camera1.getCameraInfo().hasFlashUnit();
						// hasFlashUnit's answer, or false when it is null, is written to
						// mutableIsSaving.
						viewModel3.mutableIsSaving.setValue(value == null ? Boolean.FALSE : value);
						// Torch state 1 is TorchState.ON; isBusy mirrors it while the view
						// lifecycle is active.
						camera1.getCameraInfo().getTorchState().observe(getViewLifecycleOwner(), (Observer<Integer>) it -> getSettingsViewModel().isBusy.setValue(it != null && it.intValue() == 1));
					}
				}else {
					Intrinsics.throwUninitializedPropertyAccessException("previewView");
					throw null;
				}
			}catch (Exception e) {
			}
		}else {
			Intrinsics.throwUninitializedPropertyAccessException("previewView");
			throw null;
		}
	}
	
	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		Intrinsics.checkNotNullParameter(newConfig, "newConfig");
		super.onConfigurationChanged(newConfig);
		// Rebinding picks up the new display rotation and view size.
		startCamera();
	}
	
	public static final class Companion {
	
	}
}
