/*
 * Binds an AudioPlayerViewModel to the audio quick-look layout and taps the root row, checking
 * that isPlaying ends as false when a player was playing and when no player is set.
 */
package app.binding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.quicklook.AudioPlayerViewModel;

import com.esri.fieldmaps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The audio attachment player (quick look): a tap on the player row plays or pauses the recording. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeekPlayerBindingTest {
    private AudioPlayerViewModel viewModel;
    private SeekPlayerBinding binding;

    @Before
    public void bind() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.audio_player_fragment, null, false);
        binding = new SeekPlayerBinding(null, root);
        viewModel = new AudioPlayerViewModel(app);
        binding.setViewModel(viewModel);
        // Pending bindings run first so that the root's click handler is attached before the tests
        // tap it.
        binding.executePendingBindings();
    }

    @Test
    public void tapWhilePlayingPausesTheRecording() {
        // A real MediaPlayer is set and isPlaying is forced to true, so that the tap takes the
        // pause path.
        viewModel.mediaPlayer = new MediaPlayer();
        viewModel.mutableIsPlaying.setValue(true);

        binding.root.performClick();

        assertEquals(Boolean.FALSE, viewModel.isPlaying.getValue());
    }

    @Test
    public void tapBeforeTheRecordingIsLoadedDoesNothing() {
        // No mediaPlayer is assigned here, so the tap meets no player, and isPlaying must still
        // read FALSE.
        binding.root.performClick();

        assertEquals(Boolean.FALSE, viewModel.isPlaying.getValue());
    }
}
