/*
 * Checks that reading a markup file whose JSON is neither the current layout nor a version the
 * legacy reader accepts gives null rather than a layer or an exception.
 */
package com.esri.fieldmaps.markup.models.json;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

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

/** Opening a shared markup file: what reads as no layer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedMarkupLayerJsonTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the suspending companion reader to completion on the test thread: runBlocking supplies
     * the continuation the lambda passes on, and the untyped result is cast back to the layer
     * type.
     */
    private SharedMarkupLayerJson read(Uri uri) throws InterruptedException {
        return (SharedMarkupLayerJson) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> SharedMarkupLayerJson.Companion.read(app.getContentResolver(), uri, continuation));
    }

    @Test
    public void aLegacyFileOfAnotherVersionReadsAsNoLayer() throws Exception {
        // Not the current layout (no markup), and the legacy reader only takes version 1.0.
        File file = new File(app.getCacheDir(), "other.markup");
        // The JSON carries a version, a scale and a sharer but no markup field.
        Files.write(file.toPath(), "{\"version\":\"2.0\",\"scale\":5000.0,\"sharedBy\":\"Roads\"}".getBytes(StandardCharsets.UTF_8));
        assertNull(read(Uri.fromFile(file)));
    }
}
