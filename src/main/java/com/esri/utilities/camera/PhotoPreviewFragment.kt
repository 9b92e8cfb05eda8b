package com.esri.utilities.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.binding.PhotoReviewBinding
import app.camera3.ActivityExtrasLambda
import app.camera3.CameraEventViewModel
import app.camera3.DefaultFactoryLambda
import app.camera3.PhotoPreviewViewModel
import app.camera3.RejectPictureContinuation
import app.camera3.ViewModelStoreLambda
import app.editing.CoroutineLauncher
import app.ui.observeEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.esri.fieldmaps.R

/**
 * The in-app camera's preview of the picture just taken (the camera navigates here once the picture
 * is saved). A retake deletes the picture and returns to the camera; accepting hands the picture to
 * the screen that asked for it (the shared view model's action) and closes the preview and the camera.
 * Written from its callers: the camera's navigation action, the photo_preview layout's binding and
 * the activity-scoped view model lookups and reject coroutine that name this fragment.
 */
@Suppress("UNCHECKED_CAST")
class PhotoPreviewFragment : DialogFragment() {

    private val viewModel: CameraEventViewModel by viewModels()

    /** The picture's file and the action that takes it, set by the screen that opened the camera. */
    private val sharedViewModel: PhotoPreviewViewModel by createViewModelLazy(
        PhotoPreviewViewModel::class,
        ViewModelStoreLambda(this) as () -> ViewModelStore,
        ActivityExtrasLambda(this) as () -> CreationExtras,
        DefaultFactoryLambda(this) as () -> ViewModelProvider.Factory
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CameraStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PhotoReviewBinding>(inflater, R.layout.photo_preview, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // A retake writes the same file again: the picture is read afresh each time, never from a cache.
        Glide.with(this).load(sharedViewModel.imageUri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.photoPreview)
        viewModel.mutableRetake.observeEvent(viewLifecycleOwner) {
            rejectPicture()
            // Back on the camera, its destination listener ends the capture so another can start.
            findNavController().popBackStack()
        }
        viewModel.mutableDismiss.observeEvent(viewLifecycleOwner) {
            sharedViewModel.retryAction?.invoke()
            findNavController().popBackStack(R.id.cameraFragment, true)
        }
        return binding.root
    }

    /** Deletes the rejected picture's file. */
    fun rejectPicture() {
        CoroutineLauncher.launch(lifecycleScope, null, null, RejectPictureContinuation(this, null), 3)
    }
}
