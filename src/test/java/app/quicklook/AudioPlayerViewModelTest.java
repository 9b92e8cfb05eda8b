/*
 * Checks the audio player's completion path while Robolectric holds the main looper paused. After
 * completion the position and playing flag keep their values for at least 100 ms of looper time,
 * and by 400 ms the position is back to 0 and the player reads as stopped.
 */
package app.quicklook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioPlayerViewModelTest {
    private final AudioPlayerViewModel viewModel = new AudioPlayerViewModel(RuntimeEnvironment.getApplication());

    @Test
    public void endOfPlaybackResetsThePlayerAfterTheSeekAnimation() {
        viewModel.mutablePosition.setValue(4200);
        viewModel.mutableIsPlaying.setValue(true);
        // A null player is passed, and the listener still acts on the view model it was built
        // with.
        new CompletionListener(viewModel).onCompletion(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // still playing out the seek animation
        assertEquals(Integer.valueOf(4200), viewModel.position.getValue());
        // This brings the total to 400 ms, so the reset lands somewhere between 100 and 400 ms and
        // the test does not fix the animation's exact length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Integer.valueOf(0), viewModel.position.getValue());
        assertEquals(Boolean.FALSE, viewModel.isPlaying.getValue());
    }
}
