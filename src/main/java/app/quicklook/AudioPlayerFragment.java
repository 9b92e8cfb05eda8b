/*
 * Plays a local audio attachment in a fragment whose layout is bound to an AudioPlayerViewModel
 * scoped to the fragment. onCreate reads the item from the arguments. onCreateView builds and
 * synchronously prepares a MediaPlayer for the item's path, stores it on the view model, and links
 * the seek bar in both directions: user drags seek the player, and changes to the view model's
 * position move the bar. onPause only pauses playback. onDestroyView cancels the playback job,
 * pauses, then releases and clears the player, so each new view gets a fresh player.
 */
package app.quicklook;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.esri.fieldmaps.R;
import com.esri.utilities.attachments.QuickLookItem;

import app.binding.SeekBarBinding;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Job;

public final class AudioPlayerFragment extends Fragment {
    public static final Companion Companion = new Companion();
    /**
     * Null when the fragment has no arguments, in which case no player is created.
     */
    public QuickLookItem quickLookItem;
    public ObjectAnimator seekAnimator;
    /**
     * Resolves the view model from this fragment's own store on first access, so it lives as long
     * as the fragment rather than its view.
     */
    public final Lazy<AudioPlayerViewModel> viewModelDelegate;

    /**
     * Each producer resolves the owner through a lazy that is not thread safe, so the view model
     * must be requested from one thread.
     */
    public AudioPlayerFragment() {
        Function0<Fragment> ownerProvider = () -> {
            return this;
        };

        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, (() -> {
            return (ViewModelStoreOwner) ownerProvider.invoke();
        }));
        Function0<ViewModelStore> storeProducer = () -> {
            return owner.getValue().getViewModelStore();
        };
        Function0<CreationExtras> extrasProducer = () -> {
            ViewModelStoreOwner storeOwner = owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            // Falls back to empty extras when the owner offers no defaults.
            return extras == null ? CreationExtras.Empty.INSTANCE : extras;
        };
        Function0<ViewModelProvider.Factory> factoryProducer = () -> {
            ViewModelProvider.Factory factory;
            ViewModelStoreOwner storeOwner = owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            // Uses the fragment's own default factory when the owner supplies none.
            if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                factory = this.getDefaultViewModelProviderFactory();
            }
            return factory;
        };
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AudioPlayerViewModel.class), storeProducer, extrasProducer, factoryProducer);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The typed getParcelable overload exists only from API 33, so older versions use the
        // untyped call and a cast.
        if (Build.VERSION.SDK_INT < 33) {
            Bundle arguments = this.getArguments();
            this.quickLookItem = arguments != null ? (QuickLookItem) arguments.getParcelable("quick_look_item") : null;
        } else {
            Bundle arguments = this.getArguments();
            this.quickLookItem = arguments != null ? arguments.getParcelable("quick_look_item", QuickLookItem.class) : null;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        SeekBarBinding binding = (SeekBarBinding) DataBindingUtil.inflate(inflater, R.layout.audio_player_fragment, container, false);
        // Ties the binding's LiveData observation to the view lifecycle, so observers stop when
        // the view is destroyed even if the fragment survives.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding.setViewModel(this.getPlayerViewModel());
        QuickLookItem item = this.quickLookItem;
        if (item != null) {
            AudioPlayerViewModel viewModel = this.getPlayerViewModel();
            // For a plain file path, getPath on the parsed Uri returns the same path.
            Uri uri = Uri.parse(item.getFilePath());
            if (uri != null) {
                MediaPlayer player = new MediaPlayer();
                player.setOnPreparedListener(new PreparedListener(viewModel));
                player.setOnCompletionListener(new CompletionListener(viewModel));
                player.setOnErrorListener(new ErrorListener());
                try {
                    player.setDataSource(uri.getPath());
                    // prepare blocks until the file is ready, so duration and seeking are
                    // available once it returns.
                    player.prepare();
                } catch (IOException e) {
                    // Releases the native player before the IOException propagates unchanged out
                    // of onCreateView, so a bad file does not leave a player allocated.
                    player.release();
                    throw rethrow(e);
                }
                // Set only after prepare succeeds, so the view model never holds an unprepared
                // player.
                viewModel.mediaPlayer = player;
            }
        }

        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(@NonNull SeekBar seekBar, int position, boolean fromUser) {
                // setProgress from the position observer also triggers this callback with fromUser
                // false; ignoring those calls stops programmatic updates from seeking the player
                // again.
                if (fromUser) {
                    AudioPlayerViewModel viewModel = AudioPlayerFragment.this.getPlayerViewModel();
                    MediaPlayer player = viewModel.mediaPlayer;
                    if (player != null) {
                        // Pausing cancels the playback job and writes the current position; the
                        // following lines then overwrite that position with the drag target.
                        if (player.isPlaying()) {
                            viewModel.pausePlayback();
                        }

                        player.seekTo(position);
                        // Progress and position share the same unit as seekTo, milliseconds, so
                        // the value is stored as is.
                        viewModel.mutablePosition.setValue(position);
                        viewModel.updateTimeText();
                    }
                }
            }

            @Override
            public final void onStartTrackingTouch(@Nullable SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(@Nullable SeekBar seekBar) {
            }
        };

        binding.seekBar.setOnSeekBarChangeListener(listener);
        this.getPlayerViewModel().position.observe(this.getViewLifecycleOwner(), value -> {
            // The animate flag moves the bar smoothly between the quarter-second position updates.
            binding.seekBar.setProgress(value, true);
        });
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelling the job first keeps the job from reading the player after it is released.
        AudioPlayerViewModel viewModel = this.getPlayerViewModel();
        Job job = viewModel.playbackJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }

        viewModel.pausePlayback();
        MediaPlayer player = viewModel.mediaPlayer;
        if (player != null) {
            player.release();
        }

        // Cleared so later pausePlayback or tick calls see no player instead of a released one.
        viewModel.mediaPlayer = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The player is kept, so playback can continue from the same position when the fragment
        // returns.
        this.getPlayerViewModel().pausePlayback();
    }

    public final AudioPlayerViewModel getPlayerViewModel() {
        // Creates the view model on first call; the fragment must be attached for its store to be
        // available.
        return this.viewModelDelegate.getValue();
    }

    // Propagates a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception is thrown as is; declaring a
        // RuntimeException return lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    public static final class Companion {
    }
}
