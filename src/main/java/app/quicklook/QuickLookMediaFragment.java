/*
 * Shows one quick look item as a playable video or as a zoomable, draggable image, taking the item
 * from the fragment arguments and its media from a MediaViewModel. onCreateView passes the item to
 * the view model and wires either the video controls or the image gestures. resetMedia reloads the
 * video at seekPosition or fits the image to the view. For video, onPause records the position and
 * sets needsReset, which onResume, the play tap handler and saved state use to restore playback.
 * For images, imageMatrix is the one transform that the scale and scroll listeners edit and copy
 * into the ImageView.
 */
package app.quicklook;

import app.binding.VideoPreviewBinding;
import app.editing.CoroutineLauncher;
import androidx.fragment.app.FragmentViewModelLazyKt;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.esri.utilities.attachments.QuickLookItem;

/**
 * A fragment that shows a quick look item either in a VideoView or in a zoomable ImageView, depending on the item's type.
 */
public final class QuickLookMediaFragment extends Fragment {
    public static final Companion Companion = new Companion();

    /**
     * Scale that a pinch must stay below; the constructor sets it to 10.
     */
    public final float maxScale;
    /**
     * Only translates, uniform scales and rect-to-rect fits are ever applied to this matrix, so
     * index 0 of its values holds the scale and indices 2 and 5 hold the x and y offsets.
     */
    public final Matrix imageMatrix;
    /**
     * Resolved on the first getViewModel call through the owner, store, extras and factory getters
     * built in the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * Both detectors are created on first use rather than at construction, when the fragment has
     * no context yet; the scale detector uses requireContext and the gesture detector uses
     * getContext.
     */
    public final Lazy scaleGestureDetector;
    public final Lazy gestureDetector;

    /**
     * The item from the arguments, kept only until onCreateView copies it into the view model; all
     * later code reads the view model's copy.
     */
    public QuickLookItem quickLookItem;

    public VideoView videoView;
    public ImageView playImage;
    public ImageView imageView;
    /**
     * Set by onPause for a video: playback was interrupted, so the next resume or play tap must
     * reload the URI and seek to seekPosition first.
     */
    public boolean needsReset;

    private static final String NEEDS_RESET = "NEEDS_RESET";
    private static final String CURRENT_POSITION = "CURRENT_POSITION";

    /**
     * Scale of the fitted image, read from the matrix after the first fit. Pinching to or below it
     * snaps back to the fit, and scrolling is refused while the scale equals it.
     */
    public float minScale;
    /**
     * Video position in milliseconds to seek to on the next reset; resetMedia sets it back to 1
     * after each use.
     */
    public int seekPosition;

    public QuickLookMediaFragment() {
        // The store owner is this fragment. All four getters share this one lazy, so the store,
        // extras and factory all come from the same owner.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new FragmentOwnerProvider(this)));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MediaViewModel.class), new ViewModelStoreGetter(owner), new CreationExtrasGetter(owner), new ViewModelFactoryGetter(this, owner));
        final class ScaleDetectorFactory extends Lambda implements Function0 {
            ScaleDetectorFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ScaleGestureDetector(QuickLookMediaFragment.this.requireContext(), new ScaleListener());
            }
        }
        this.scaleGestureDetector = LazyKt.lazy(new ScaleDetectorFactory());
        final class GestureDetectorFactory extends Lambda implements Function0 {
            GestureDetectorFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new GestureDetector(QuickLookMediaFragment.this.getContext(), new ScrollListener());
            }
        }
        this.gestureDetector = LazyKt.lazy(new GestureDetectorFactory());
        this.minScale = 1.0F;
        this.maxScale = 10.0F;
        this.imageMatrix = new Matrix();
        // Starts at 1, the same value resetMedia restores and that restored state defaults to.
        this.seekPosition = 1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The typed getParcelable overload exists from API 33; older versions use the untyped call
        // and a cast. A missing arguments bundle leaves quickLookItem null.
        if (Build.VERSION.SDK_INT < 33) {
            Bundle lastValue = this.getArguments();
            this.quickLookItem = lastValue != null ? (QuickLookItem)lastValue.getParcelable("quick_look_item") : null;
        } else {
            Bundle lastValue = this.getArguments();
            this.quickLookItem = lastValue != null ? lastValue.getParcelable("quick_look_item", QuickLookItem.class) : null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates the binding and caches its image, video and play icon views in fields. Every
        // other method reaches these views through null checks that throw if the view was never
        // created.
        VideoPreviewBinding binding = DataBindingUtil.inflate(inflater, com.esri.fieldmaps.R.layout.media_player_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        ImageView localImagePreview = binding.thumbnail;
        Intrinsics.checkNotNullExpressionValue(localImagePreview, "binding.imagePreview");
        this.imageView = localImagePreview;
        VideoView interstitialVideoView = binding.videoView;
        Intrinsics.checkNotNullExpressionValue(interstitialVideoView, "binding.videoPreview");
        this.videoView = interstitialVideoView;
        ImageView interstitialPlayImage = binding.playIcon;
        Intrinsics.checkNotNullExpressionValue(interstitialPlayImage, "binding.playImage");
        this.playImage = interstitialPlayImage;
        binding.setViewModel(this.getViewModel());
        QuickLookItem item = this.quickLookItem;
        // Setting the item fires the view model's loader synchronously, so drawableLiveData or
        // uriLiveData is filled before resetMedia reads it. If the view model already holds an
        // equal item, nothing is reloaded and the earlier values remain.
        if (item != null) {
            MediaViewModel viewModel = this.getViewModel();
            viewModel.quickLookItemProperty.setValue(viewModel, MediaViewModel.properties[0], item);
        }
        // The type is read back from the view model, so a null item takes the image branch.
        QuickLookItem quickLookItem2 = this.getViewModel().getQuickLookItem();
        MediaKind type = quickLookItem2 != null ? quickLookItem2.getType() : null;
        MediaKind video = MediaKind.Video;
        View root = binding.getRoot();
        if (type == video) {
            // Anchoring the controller to the video view places its playback controls over that
            // view.
            MediaController mediaController = new MediaController(getActivity());
            VideoView videoView = this.videoView;
            if (videoView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
                throw null;
            }
            videoView.setMediaController(mediaController);
            VideoView videoView2 = this.videoView;
            if (videoView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
                throw null;
            }
            mediaController.setAnchorView(videoView2);
            // Loads the URI and seeks to seekPosition so the video is ready to start on the first
            // tap, with the play icon shown over it.
            this.resetMedia();
            ImageView playImage = this.playImage;
            if (playImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playImage");
                throw null;
            }
            playImage.setVisibility(View.VISIBLE);
            // Toggles between playing and paused on each event
            final class PlayPauseListener extends Lambda implements Function1 {
                PlayPauseListener() {
                    super(1);
                }

                @Override
                public final Object invoke(Object event) {
                    Intrinsics.checkNotNullParameter((Unit) event, "it");
                    QuickLookMediaFragment fragment = QuickLookMediaFragment.this;
                    VideoView currentVideoView = fragment.videoView;
                    if (currentVideoView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoView");
                        throw null;
                    }
                    if (currentVideoView.isPlaying()) {
                        VideoView pausingVideoView = fragment.videoView;
                        if (pausingVideoView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("videoView");
                            throw null;
                        }
                        pausingVideoView.pause();
                        ImageView shownPlayImage = fragment.playImage;
                        if (shownPlayImage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playImage");
                            throw null;
                        }
                        shownPlayImage.setVisibility(View.VISIBLE);
                    } else {
                        // After onPause the video was stopped, so it must be reloaded at the saved
                        // position before start is called.
                        if (fragment.needsReset) {
                            fragment.resetMedia();
                        }
                        VideoView startingVideoView = fragment.videoView;
                        if (startingVideoView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("videoView");
                            throw null;
                        }
                        startingVideoView.start();
                        ImageView hiddenPlayImage = fragment.playImage;
                        if (hiddenPlayImage == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playImage");
                            throw null;
                        }
                        hiddenPlayImage.setVisibility(View.GONE);
                    }
                    return Unit.INSTANCE;
                }
            }
            // Events posted to urlLiveData drive the toggle above; the observer is tied to the
            // view lifecycle owner rather than to the fragment.
            CoroutineLauncher.observeEvent(this.getViewModel().urlLiveData, getViewLifecycleOwner(), new PlayPauseListener());
            VideoView videoView3 = this.videoView;
            if (videoView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
                throw null;
            }
            videoView3.setOnCompletionListener(new FragmentCompletionListener(this));
        } else {
            // This small translate applies only until resetMedia replaces it with the fitted
            // transform.
            this.imageMatrix.setTranslate(1.0F, 1.0F);
            ImageView imageViewThree = this.imageView;
            if (imageViewThree == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
                throw null;
            }
            imageViewThree.setImageMatrix(this.imageMatrix);
            ImageView matrixImageView = this.imageView;
            if (matrixImageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
                throw null;
            }
            // MATRIX scale type makes the ImageView draw through imageMatrix, which the gesture
            // listeners rely on.
            matrixImageView.setScaleType(ImageView.ScaleType.MATRIX);
            ImageView imageView = this.imageView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
                throw null;
            }

            // resetMedia needs the view's real width and height, so it runs now only if layout is
            // complete; otherwise it waits for the next layout pass.
            boolean result = ViewCompat.isLaidOut(imageView) && !imageView.isLayoutRequested();
            if (result) {
                this.resetMedia();
                float[] values = new float[9];
                this.imageMatrix.getValues(values);
                // Records the fitted scale as the minimum zoom. For example, a 2000x1500 drawable
                // in a 1000x1500 view fits at min(0.5, 1.0) = 0.5.
                this.minScale = values[0];
            } else {
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // The listener removes itself, so the fit and minScale are computed once
                        // and not again on later layouts.
                        view.removeOnLayoutChangeListener(this);
                        resetMedia();
                        float[] floatArray = new float[9];
                        QuickLookMediaFragment.this.imageMatrix.getValues(floatArray);
                        QuickLookMediaFragment.this.minScale = floatArray[0];
                    }
                });
            }

            root.setOnTouchListener(new FragmentTouchListener(this));
        }
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        QuickLookItem quickLookItem2 = this.getViewModel().getQuickLookItem();
        MediaKind type = quickLookItem2 != null ? quickLookItem2.getType() : null;
        MediaKind video = MediaKind.Video;
        if (type == video) {
            VideoView videoView = this.videoView;
            if (videoView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
                throw null;
            }
            // Captures where playback stood; needsReset makes onResume or the next play tap reload
            // the video and seek back here.
            this.seekPosition = videoView.getCurrentPosition();
            this.needsReset = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        QuickLookItem quickLookItem2 = this.getViewModel().getQuickLookItem();
        MediaKind type = quickLookItem2 != null ? quickLookItem2.getType() : null;
        MediaKind video = MediaKind.Video;
        // Reloads only when a reset is pending, from onPause or from restored state. The play icon
        // is shown because the reloaded video is not started.
        if (type == video && this.needsReset) {
            this.resetMedia();
            ImageView playImage = this.playImage;
            if (playImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playImage");
                throw null;
            }
            playImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the video flags are stored; the image matrix is not saved, so a recreated image
        // view starts again at the fitted scale.
        QuickLookItem quickLookItem2 = this.getViewModel().getQuickLookItem();
        MediaKind type = quickLookItem2 != null ? quickLookItem2.getType() : null;
        MediaKind video = MediaKind.Video;
        if (type == video) {
            outState.putBoolean(NEEDS_RESET, this.needsReset);
            outState.putInt(CURRENT_POSITION, this.seekPosition);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            QuickLookItem quickLookItem2 = this.getViewModel().getQuickLookItem();
            MediaKind type = quickLookItem2 != null ? quickLookItem2.getType() : null;
            MediaKind video = MediaKind.Video;
            if (type == video) {
                // The defaults match a fresh fragment: no reset pending and a position of 1.
                this.needsReset = savedInstanceState.getBoolean(NEEDS_RESET, false);
                this.seekPosition = savedInstanceState.getInt(CURRENT_POSITION, 1);
            }
        }
    }

    public final ScaleGestureDetector getScaleGestureDetector() {
        return (ScaleGestureDetector)scaleGestureDetector.getValue();
    }

    public final MediaViewModel getViewModel() {
        return (MediaViewModel)this.viewModel.getValue();
    }

    /**
     * Shared by view creation, resume, the play handler and the scale listener. For video it stops
     * playback, reloads the URI, seeks to seekPosition and clears the pending reset. For images it
     * fits the drawable into the view, centred with its aspect ratio kept.
     */
    public final void resetMedia() {
        QuickLookItem quickLookItem2 = this.getViewModel().getQuickLookItem();
        MediaKind type = quickLookItem2 != null ? quickLookItem2.getType() : null;
        if (type == MediaKind.Video) {
            VideoView videoView = this.videoView;
            if (videoView != null) {
                videoView.stopPlayback();
                // A null URI skips the reload, but the existing video is still sought to
                // seekPosition.
                Uri uri = this.getViewModel().uriLiveData.getValue();
                if (uri != null) {
                    VideoView videoView2 = this.videoView;
                    if (videoView2 != null) {
                        videoView2.setVideoURI(uri);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("videoView");
                        throw null;
                    }
                }

                videoView = this.videoView;
                if (videoView != null) {
                    videoView.seekTo(seekPosition);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("videoView");
                    throw null;
                }
                // Clears the reset state so that later plays continue from the current position
                // instead of jumping back.
                seekPosition = 1;
                needsReset = false;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
                throw null;
            }
        } else {
            Drawable drawable = getViewModel().drawableLiveData.getValue();
            // Without a drawable, a 100x100 rectangle is fitted instead, so the matrix still gets
            // a finite scale.
            int drawableWidth = drawable != null ? drawable.getIntrinsicWidth() : 100;
            Drawable drawable2 = getViewModel().drawableLiveData.getValue();
            int drawableHeight = drawable2 != null ? drawable2.getIntrinsicHeight() : 100;
            RectF drawableRect = new RectF(0.0F, 0.0F, drawableWidth, drawableHeight);
            ImageView view = this.imageView;
            if (view != null) {
                float viewWidth = (float)view.getWidth();
                view = this.imageView;
                if (view != null) {
                    RectF viewRect = new RectF(0.0F, 0.0F, viewWidth, (float)view.getHeight());
                    // CENTER scales uniformly by the smaller of the width and height ratios and
                    // centres the result. For example, a 400x200 drawable in an 800x800 view gets
                    // scale 2 and a vertical offset of 200.
                    this.imageMatrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
                    view = this.imageView;
                    if (view != null) {
                        view.setImageMatrix(this.imageMatrix);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imageView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
                throw null;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Applies pinch zoom to imageMatrix around the gesture focus, keeping the resulting scale
     * strictly between minScale and maxScale.
     */
    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            Intrinsics.checkNotNullParameter(detector, "detector");
            float[] values = new float[9];
            QuickLookMediaFragment.this.imageMatrix.getValues(values);
            boolean result;
            float currScale = values[0];
            float scaleAdjustment = QuickLookMediaFragment.this.getScaleGestureDetector().getScaleFactor();
            // With minScale 0.5 and a current scale of 1, a factor of 1.2 gives 1.2 and is
            // applied, while a factor of 0.4 gives 0.4 and resets to the fit. At scale 9, a factor
            // of 1.2 gives 10.8, which is not below maxScale, so the event returns false.
            if (scaleAdjustment * currScale > QuickLookMediaFragment.this.minScale && scaleAdjustment * currScale < QuickLookMediaFragment.this.maxScale) {
                QuickLookMediaFragment.this.imageMatrix.postScale(scaleAdjustment, scaleAdjustment, QuickLookMediaFragment.this.getScaleGestureDetector().getFocusX(), QuickLookMediaFragment.this.getScaleGestureDetector().getFocusY());
                ImageView imageView = QuickLookMediaFragment.this.imageView;
                if (imageView != null) {
                    imageView.setImageMatrix(QuickLookMediaFragment.this.imageMatrix);
                    result = true;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                    throw null;
                }
            } else if (scaleAdjustment * currScale <= QuickLookMediaFragment.this.minScale) {
                // Falling to or below the fitted scale snaps back to the fit instead of shrinking
                // the image further.
                QuickLookMediaFragment.this.resetMedia();
                result = true;
            } else {
                result = false;
            }
            return result;
        }
    }

    /**
     * Pans the zoomed image by the scroll distances and decides whether ancestor views may take
     * over the touch stream.
     */
    public final class ScrollListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Intrinsics.checkNotNullParameter(e2, "e2");
            boolean result;
            float[] matrixValues = new float[9];
            QuickLookMediaFragment.this.imageMatrix.getValues(matrixValues);
            float currScale = matrixValues[0];
            // At the fitted scale the image is not panned and ancestors may intercept the gesture;
            // at any other scale this view claims the touch stream for panning. The exact float
            // comparison matches only while the matrix still holds the scale that minScale was
            // read from.
            if (currScale == QuickLookMediaFragment.this.minScale) {
                ImageView imageView = QuickLookMediaFragment.this.imageView;
                if (imageView != null) {
                    imageView.getParent().requestDisallowInterceptTouchEvent(false);
                    result = false;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                    throw null;
                }
            } else {
                ImageView imageView = QuickLookMediaFragment.this.imageView;
                if (imageView != null) {
                    imageView.getParent().requestDisallowInterceptTouchEvent(true);
                    result = true;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                    throw null;
                }

                // Drops horizontal movement for this event when it would leave the left edge at a
                // positive offset. With an x offset of 10, a distanceX of 5 gives 5 > 0, so
                // nothing moves; a distanceX of 30 gives -20, so the image moves left by 30. The
                // top edge is handled the same way with distanceY.
                float xScrollLimit = matrixValues[2] - distanceX > 0.0F ? 0.0F : distanceX;
                float yScrollLimit = matrixValues[5] - distanceY > 0.0F ? 0.0F : distanceY;
                QuickLookMediaFragment.this.imageMatrix.postTranslate(-xScrollLimit, -yScrollLimit);
                ImageView anotherImageView = QuickLookMediaFragment.this.imageView;
                if (anotherImageView != null) {
                    anotherImageView.setImageMatrix(QuickLookMediaFragment.this.imageMatrix);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                    throw null;
                }
            }
            return result;
        }
    }
}
