/*
 * Runs SaveMarkupContinuation to completion with runBlocking over a new, empty MarkupLayerStore
 * and a folder that already holds a markup.json, passing null as the third argument. Afterwards
 * the file holds exactly the store's JSON, an empty array, so the earlier content is overwritten,
 * not merged or kept.
 */
package app.markup;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.markup2.MarkupLayerStore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Saving the markup layers (the map screen's saveMarkup): the store goes to markup.json in the folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaveMarkupContinuationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withNoUserSignedInTheStoreStillReplacesTheEarlierSave() throws Exception {
        File folder = new File(app.getCacheDir(), "markup-save");
        // mkdirs returns false when the folder is left from an earlier run; the result is not
        // needed.
        folder.mkdirs();
        File saved = new File(folder, "markup.json");
        Files.write(saved.toPath(), "[{\"old\":true}]".getBytes(StandardCharsets.UTF_8));
        MarkupLayerStore store = new MarkupLayerStore();

        // runBlocking runs the continuation on the test thread and returns only once it finishes,
        // so the file can be read right after.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SaveMarkupContinuation(store, folder, null));

        assertEquals(store.toJson(), new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals("[]", store.toJson());
    }
}
