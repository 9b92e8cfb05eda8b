/*
 * Checks that PopupMenuViewModel.reset returns the menu to its starting loading state and detaches
 * the previous item. The list empties, the menu hides, and loading and refreshing turn on. The old
 * ActionItem also loses its click handler and enabled state, so it no longer holds them.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.actions.ActionItem;

import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shared menu of the popup and map action sheets: resetting it between pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupMenuViewModelTest {
    @Test
    public void resetEmptiesTheMenuAndDropsTheOldItemsActions() {
        PopupMenuViewModel menu = new PopupMenuViewModel();
        // The item is given both an enabled LiveData and a click handler, so the test can see
        // reset null out both.
        ActionItem item = new ActionItem("Directions", null, null, null, new MutableLiveData<>(true), view -> Unit.INSTANCE);
        menu.items.setValue(Collections.singletonList(item));
        menu.visible.setValue(true);
        menu.loading.setValue(false);

        menu.reset();

        assertTrue(menu.items.getValue().isEmpty());
        assertEquals(Boolean.FALSE, menu.visible.getValue());
        assertEquals(Boolean.TRUE, menu.loading.getValue());
        assertEquals(Boolean.TRUE, menu.refreshing.getValue());
        assertNull(item.onClick);
        assertNull(item.isEnabled);
    }
}
