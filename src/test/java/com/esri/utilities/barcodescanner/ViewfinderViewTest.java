/*
 * Checks the rectangle a ViewfinderView computes from its laid-out size.
 */
package com.esri.utilities.barcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewfinderViewTest {
    private final ViewfinderView view = new ViewfinderView(RuntimeEnvironment.getApplication(), null);

    @Test
    public void viewfinderIsACentredSquareOfTheShorterSide() {
        // No rectangle exists before the first layout, so the getter returns null.
        assertNull(view.getViewfinderRect());
        // Laid out 1000 wide and 2000 tall: the inset is (1000 - 830) / 2 = 85 at the sides and
        // (2000 - 830) / 2 = 585 above and below.
        view.layout(0, 0, 1000, 2000);
        // 0.83 of the shorter side (1000) is 830, centred on (500, 1000)
        assertEquals(new Rect(85, 585, 915, 1415), view.getViewfinderRect());
    }
}
