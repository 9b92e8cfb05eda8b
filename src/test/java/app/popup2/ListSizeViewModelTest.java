package app.popup2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tab strip's view model: its flag follows the live list it is given, true once the list holds
 * two or more items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListSizeViewModelTest {

    @Test
    public void flagTurnsTrueWhenTheListHoldsTwoItems() {
        ListSizeViewModel viewModel = new ListSizeViewModel();
        viewModel.multipleItemsFlag.observeForever(value -> { });

        viewModel.liveItems.setValue(List.of("first", "second"));

        assertEquals(Boolean.TRUE, viewModel.multipleItemsFlag.getValue());
    }
}
