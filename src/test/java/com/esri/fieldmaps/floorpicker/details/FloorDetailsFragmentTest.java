package com.esri.fieldmaps.floorpicker.details;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static com.esri.fieldmaps.MapScreenSetup.find;
import com.esri.fieldmaps.MapScreenSetup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;


import app.melriria.PanelState;
import app.offline2.CachedItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The floor details sheet (job: the floor picker's details): the floor picker expanded on the map screen opens
 * the sheet with the map's floor picker handed over; its close button collapses the picker and the sheet closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class FloorDetailsFragmentTest {
    private final CachedItem map = new CachedItem(null, "Campus floors", "mmpk-floors-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        MapScreenSetup.closeAndSignOut(map);
    }

    @Test
    public void theExpandedFloorPickerOpensTheFloorDetailsAndItsCloseButtonClosesThem() throws Exception {
        MainFragment screen = MapScreenSetup.startAtTheMapsList().openOnTheMapScreen(map);
        idle(5);

        screen.getViewModel().getMelriRia().getPickerState().setValue(PanelState.Expanded);
        for (int i = 0; i < 100 && find(screen.requireActivity().getSupportFragmentManager(), FloorDetailsFragment.class) == null; i++) {
            idle(1);
        }
        // the sheet shows the floor details, made for the map's own floor picker
        assertEquals(R.navigation.floor_details_navigation, screen.bottomSheetNavController.getTargetId());
        FloorDetailsFragment details = find(screen.requireActivity().getSupportFragmentManager(), FloorDetailsFragment.class);
        assertNotNull(details);
        assertSame(screen.getViewModel().getMelriRia(), details.getViewModel().repository);

        // the close button collapses the picker, and the map screen closes the sheet
        View close = ((ViewGroup) details.requireView()).getChildAt(2); // binding_3, the close button
        close.performClick();
        idle(5);
        assertEquals(PanelState.Collapsed, screen.getViewModel().getMelriRia().getPickerState().getValue());
        assertNotEquals(R.navigation.floor_details_navigation, screen.bottomSheetNavController.getTargetId());
    }
}
