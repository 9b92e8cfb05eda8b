/*
 * Feeds BarcodeFilter made-up ML Kit detections and checks which barcode it reports to
 * BarcodeScanViewModel. Boxes are given in the coordinates of a 640x480 image, and the filter maps
 * them onto the 800x600 viewfinder placed at 100,50. It prefers a code that lies inside the
 * viewfinder and falls back to the first detection when none does, while an empty frame reports
 * nothing found. Results reach the view model through the main looper, so every test idles it
 * before asserting.
 */
package app.scanner.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeFilterTest {
    private final BarcodeScanViewModel viewModel = new BarcodeScanViewModel(RuntimeEnvironment.getApplication());
    // the viewfinder (800x600 at 100,50) and the camera preview: 480x640 in portrait, so a 640x480 image
    private final BarcodeFilter filter = new BarcodeFilter(viewModel, new Rect(100, 50, 900, 650), new Rect(0, 0, 480, 640));

    /** A detection as the scanner delivers it, with its box in image coordinates. */
    private static Barcode barcode(String value, Rect box) {
        // The proxy answers getBoundingBox with the given box and getRawValue with the given
        // value; any other BarcodeSource method returns null.
        return new Barcode((BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(), new Class<?>[]{BarcodeSource.class},
                (proxy, method, args) -> method.getName().equals("getBoundingBox") ? box : method.getName().equals("getRawValue") ? value : null));
    }

    @Test
    public void barcodeInsideViewfinderIsReported() {
        // corner: x 0..0.1 of 640 -> 0..80, left of 100; centre-right: x 0.75..0.9375 -> 600..750, y 0.25..0.75 -> 150..450
        filter.invoke(Arrays.asList(barcode("corner", new Rect(0, 0, 64, 48)), barcode("asset-42", new Rect(480, 120, 600, 360))));
        shadowOf(Looper.getMainLooper()).idle();
        // The corner code comes first in the list but lies left of the viewfinder, so only
        // asset-42 sets the result.
        assertTrue(viewModel.hasResult);
        assertEquals("asset-42", viewModel.lastBarcodeValue);
        assertEquals(Boolean.TRUE, ((app.ui.ConsumableEvent<?>) viewModel.barcodeFound.getValue()).value);
        // The analysis event shows up only after more looper time has passed, so it is checked
        // after idling a further 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(viewModel.analysisEvent.getValue());
    }

    @Test
    public void withNothingInsideTheFirstDetectionIsUsed() {
        // y 0.5..1.25 of 480 -> 300..750, below the viewfinder's bottom 650
        filter.invoke(Arrays.asList(barcode("first", new Rect(0, 0, 64, 48)), barcode("second", new Rect(320, 240, 480, 600))));
        shadowOf(Looper.getMainLooper()).idle();
        // With neither code inside the viewfinder, the first one in the list is reported.
        assertEquals("first", viewModel.lastBarcodeValue);
    }

    @Test
    public void aFrameWithNoCodeReportsNothingFound() {
        filter.invoke(Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.hasResult);
        // barcodeFound still fires on an empty frame, carrying false, so observers get an explicit
        // no-result event.
        assertEquals(Boolean.FALSE, ((app.ui.ConsumableEvent<?>) viewModel.barcodeFound.getValue()).value);
    }
}
