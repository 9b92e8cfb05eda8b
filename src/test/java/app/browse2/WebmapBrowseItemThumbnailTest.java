package app.browse2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.UserService;
import app.browse.BrowseSection;
import app.browse.BrowseViewModel;
import app.browse.MapListViewModel;
import app.browse.MapListViewModelFactory;

import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.fieldmaps.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import standinportal.StandInPortal;

/**
 * The maps list's row of a portal web map (job 14) fetches its thumbnail on a background thread once the list binds it;
 * the stand-in portal serves no thumbnail (its items name none), so the row gets the default map drawable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.esri.fieldmaps.FieldMapsApplication.class)
public class WebmapBrowseItemThumbnailTest {

    @Test
    public void aWebMapRowWithoutAPortalThumbnailShowsTheDefaultMap() throws Exception {
        StandInPortal standIn = StandInPortal.start(StandInPortal.DATA, 0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Portal portal = new Portal(standIn.getUrl(), true);
            portal.setCredential(new UserCredential("jsmith", "hydrant-42"));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.loadAndInitUser(portal, app, continuation));
            MapListViewModel viewModel = new MapListViewModelFactory(app, new BrowseViewModel(app), null).create(MapListViewModel.class);
            WebmapBrowseItem row = null;
            for (int i = 0; i < 1500 && row == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (BrowseSection section : viewModel.browseSections.getValue()) {
                    for (BrowseItem<?> item : section.items) {
                        if (item instanceof WebmapBrowseItem && "Hydrant inspections".equals(item.dataItem.getTitleFlow().getValue())) row = (WebmapBrowseItem) item;
                    }
                }
                Thread.sleep(10);
            }
            assertNotNull(row);

            // the list's adapter attaches the row as it binds it
            row.onAttach();
            for (int i = 0; i < 1500 && row.thumbnail.getValue() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            Drawable thumbnail = row.thumbnail.getValue();
            assertNotNull(thumbnail);
            assertEquals(R.drawable.ic_default_map, shadowOf(thumbnail).getCreatedFromResId());
        } finally {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
            standIn.stop();
        }
    }
}
