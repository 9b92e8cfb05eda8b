package app.markup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.esri.fieldmaps.MarkupViewModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The map screen's hand-over to the markup element sheet, read by the sheet's view model factory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarkupSelectionStateTest {
    @Test
    public void aHandOverWithoutALayerBuildsNoSheetAndIsKept() {
        MarkupSelectionState state = new MarkupSelectionState();
        state.hasSelection = true;
        MarkupViewModelFactory factory = new MarkupViewModelFactory(RuntimeEnvironment.getApplication(), state);

        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> factory.create(MarkupElementEditDetailsViewModel.class));

        assertEquals("No markup layer", error.getMessage());
        // Only a built view model finishes the hand-over.
        assertTrue(state.hasSelection);
    }
}
