package app.editing

/*
 * Handlers of the attachments row's requests that the feature editor passes on to its screen
 * (EditFeatureViewModel observes the row's streams with them): each takes the request's value and
 * posts the editor event the screen acts on.
 */

/** Take a photo (the row's gallery request, raised by TakePhotoJob): the screen opens the camera. */
class OnCaptureRequest(private val viewModel: EditFeatureViewModel) : (Unit) -> Unit {
    override fun invoke(request: Unit) = CoroutineLauncher.trigger(viewModel.photoEvent)
}

/** Record a video (the row's file request, raised by RecordVideoCoroutine): the screen opens the video recorder. */
class OnFileRequest(private val viewModel: EditFeatureViewModel) : (Unit) -> Unit {
    override fun invoke(request: Unit) = CoroutineLauncher.trigger(viewModel.videoEvent)
}

/** Choose from the photo library (the row's photo request): the screen opens the picker. */
class OnScanRequest(private val viewModel: EditFeatureViewModel) : (Unit) -> Unit {
    override fun invoke(request: Unit) = CoroutineLauncher.trigger(viewModel.galleryEvent)
}

/** Attach a file (the row's attachment request): the screen opens the file chooser. */
class OnSketchRequest(private val viewModel: EditFeatureViewModel) : (Unit) -> Unit {
    override fun invoke(request: Unit) = CoroutineLauncher.trigger(viewModel.fileEvent)
}

/** Record audio (the row's storage permission request, raised by RecordAudioCoroutine): the screen opens the recorder. */
class OnRecordRequest(private val viewModel: EditFeatureViewModel) : (Unit) -> Unit {
    override fun invoke(request: Unit) = CoroutineLauncher.trigger(viewModel.toolbarEvent)
}

/** The camera permission was denied for good: the screen explains how to grant it. */
class OnDeleteRequest(private val viewModel: EditFeatureViewModel) : (Unit) -> Unit {
    override fun invoke(request: Unit) = CoroutineLauncher.trigger(viewModel.permission)
}

/** The video permission was denied for good: the same explanation as the camera's. */
typealias OnPreviewRequest = OnDeleteRequest

/** The storage permission was denied for good (the row's rename request): the same explanation as the camera's. */
typealias OnLoadingChanged = OnDeleteRequest
