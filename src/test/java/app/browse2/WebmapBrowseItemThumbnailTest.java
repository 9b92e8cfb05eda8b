package app.browse2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.UserService;
import app.browse.BrowseAdapter;
import app.browse.BrowseSection;
import app.browse.BrowseViewModel;
import app.browse.MapListViewModel;
import app.browse.MapListViewModelFactory;
import app.databinding.DialogItemBinding;
import app.ui.AdapterItemHolder;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import java.time.Duration;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import standinportal.StandInPortal;

/**
 * The maps list's row of a portal web map fetches its thumbnail on a background thread once the list binds it;
 * the stand-in portal serves no thumbnail (its items name none), so the row gets the default map drawable, and the
 * row's image shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.esri.fieldmaps.FieldMapsApplication.class)
public class WebmapBrowseItemThumbnailTest {

    @Test
    public void aWebMapRowWithoutAPortalThumbnailShowsTheDefaultMap() throws Exception {
        StandInPortal standIn = StandInPortal.start(StandInPortal.DATA, 0);
        ViewModelStore store = new ViewModelStore();
        try {
            Application app = RuntimeEnvironment.getApplication();
            MapScreenSetup.restoreTheUser(standIn.getUrl(), "jsmith", "hydrant-42");
            MapListViewModel viewModel = new ViewModelProvider(store, new MapListViewModelFactory(app, new BrowseViewModel(app), null)).get(MapListViewModel.class);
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

            // a shown list whose adapter binds the row (attaching it first)
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            activity.setTheme(R.style.Theme_FieldMaps);
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(new BrowseAdapter(activity, viewModel));
            activity.setContentView(list);
            ((BrowseAdapter) list.getAdapter()).submitList(Collections.singletonList(row));
            for (int i = 0; i < 1500 && row.thumbnail.getValue() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            Drawable thumbnail = row.thumbnail.getValue();
            assertNotNull(thumbnail);
            assertEquals(R.drawable.ic_default_map, shadowOf(thumbnail).getCreatedFromResId());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AdapterItemHolder<?> holder = (AdapterItemHolder<?>) list.findViewHolderForAdapterPosition(0);
            assertSame(thumbnail, ((ImageView) ((DialogItemBinding) holder.binding).avatarView).getDrawable());
        } finally {
            // (the list's scope ends with the test: a list left alive reloads its favourites when a later test stores
            // or resets a map on the device, a post that test's end drops, holding back every later one)
            store.clear();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
            standIn.stop();
        }
    }
}
