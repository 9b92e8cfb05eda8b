/*
 * Follows RecordAudioViewModel through a start and a discard, and through a discard with nothing
 * recorded. Running StartRecordingAction switches the title LiveData from the record text to the
 * recording text. In both cases the discard posts a ConsumableEvent holding an empty string, so
 * the looper is drained before the result is read.
 */
package app.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.ui.ConsumableEvent;

import com.esri.fieldmaps.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The record-audio screen's model: starting a recording, then discarding it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordAudioViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startThenDiscardDeletesTheRecordingAndPostsAnEmptyResult() throws Exception {
        RecordAudioViewModel model = new RecordAudioViewModel(app);
        assertEquals(app.getString(R.string.record_audio), model.title.getValue());

        // invoke runs the action directly, with no button or view.
        new StartRecordingAction(model).invoke();
        assertEquals(Boolean.TRUE, model.isRecording.getValue());
        assertEquals(app.getString(R.string.recording_title), model.title.getValue());
        String path = model.recorder.outputPath;
        // The path is passed as the assertion message so a failure shows the generated name.
        assertTrue(path, path.endsWith(".mp3"));
        // Stand for the recorder's output so the discard has a file to remove.
        File file = new File(path);
        file.getParentFile().mkdirs();
        // The parent folders are made first because createNewFile fails when they are missing.
        file.createNewFile();

        model.discardRecording();
        // After a recording, the path stays on the model even though its file is deleted.
        assertEquals(path, model.filePath);
        assertFalse(file.exists());
        assertNull(model.player);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((ConsumableEvent<?>) model.result.getValue()).getContentIfNotHandled());
    }

    @Test
    public void discardWithoutRecordingPostsAnEmptyResultAndKeepsNoPath() {
        RecordAudioViewModel model = new RecordAudioViewModel(app);
        model.discardRecording();
        // With nothing recorded the path is empty, not null.
        assertEquals("", model.filePath);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((ConsumableEvent<?>) model.result.getValue()).getContentIfNotHandled());
    }
}
