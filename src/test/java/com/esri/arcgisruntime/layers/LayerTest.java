/*
 * Checks that a visibility listener removed from a feature layer hears no later visibility
 * changes, though it heard the one made while it was registered.
 */
package com.esri.arcgisruntime.layers;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.esri.arcgisruntime.data.ServiceFeatureTable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A layer's visibility listeners, on a feature layer of a service table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayerTest {

    @Test
    public void aRemovedVisibilityListenerIsNoLongerCalled() {
        FeatureLayer layer = new FeatureLayer(new ServiceFeatureTable("https://services.example.test/Hydrants/FeatureServer/0"));
        List<VisibilityChangedEvent> heard = new ArrayList<>();
        VisibilityChangedListener listener = heard::add;
        layer.addVisibilityChangedListener(listener);
        layer.setVisible(false);
        layer.removeVisibilityChangedListener(listener);
        layer.setVisible(true);

        // One event means the hide at setVisible(false) was heard and the show after removal was
        // not. Two would mean the removal had no effect.
        assertEquals(1, heard.size());
    }
}
