package com.esri.mapping.tools.compass;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The map screen's compass button: shown while the map is rotated, hidden when north is up or
 * when its hide callback asks for it; a click without a map view does nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapViewCompassButtonTest {
    private final MapViewCompassButton button = new MapViewCompassButton(RuntimeEnvironment.getApplication(), null);

    @Test
    public void showsOnlyWhileTheMapIsRotated() {
        button.applyRotation(30f);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.applyRotation(0f);
        assertEquals(View.GONE, button.getVisibility());

        // Without a map view the rotation counts as 0.
        button.applyRotation(45f);
        button.updateRotation();
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void hideCallbackHidesARotatedCompass() {
        button.setShouldHideCompass(() -> true);
        button.applyRotation(90f);
        assertEquals(View.GONE, button.getVisibility());

        button.setShouldHideCompass(() -> false);
        button.applyRotation(90f);
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void clickWithoutMapViewDoesNothing() {
        button.applyRotation(10f);
        button.performClick();
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
