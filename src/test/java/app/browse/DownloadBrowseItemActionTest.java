/*
 * Checks the Download action on a mobile map package's row in the maps list: with Wi-Fi on,
 * tapping it moves the package to DOWNLOADING, caches it and records its work with WorkManager;
 * with no network it shows a prompt and starts nothing. The setup resets and initializes
 * WorkManager, shows the list, signs in a user with a map downloader and portal, and wraps the
 * portal item mmpk-1. tearDown cancels any work recorded for mmpk-1, resets the item, idles once,
 * then clears the user, the static network, the scope and WorkManager in that order.
 */
package app.browse;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.TestNetwork;
import com.esri.fieldmaps.TestWorkManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.account.UserService;
import app.browse2.BrowseItem;
import app.databinding.ListItemBinding;
import app.download.MapDownloader;
import app.offline.OfflineDataManager;
import app.offline.SyncGeodatabaseFinder;
import app.offline.work.OfflineSyncWorkManager;
import app.offline2.PortalItemWrapper;
import app.offline2.StatefulItemBase;
import app.picker.YesNoPromptDialogFragment;
import app.ui.NetworkMonitor;
import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePortalItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.browse.MapListFragment;
import com.esri.fieldmaps.R;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Downloading a mobile map package from the maps list: the row of a package not on the
 * device shows Download as its action button, and tapping it hands the package to the user's map
 * downloader (DownloadBrowseItemAction, BrowseListViewModel.download).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCorePortalItem.class,
        DownloadBrowseItemActionTest.ShadowDatedCoreItem.class, ShadowCoreVector.class})
public class DownloadBrowseItemActionTest {
    /** The portal items' stand-in, with no modified date (the package's date is not read by its download). */
    @Implements(value = CoreItem.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
    public static class ShadowDatedCoreItem extends ShadowCoreItem {
        /**
         * Answers the modified-date query with 0 for every item, while other native methods still
         * run by default.
         */
        @Implementation
        protected static long nativeGetModified(long handle) {
            return 0L;
        }
    }

    // A new folder per test for the user's data, deleted when the test ends.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private MapListFragment fragment;
    private User user;
    private PortalItemWrapper mapPackage;


    @Before
    public void openTheMapsListAndSignIn() throws Exception {
        UserService.publishUser(null);
        // WorkManager, as the app's startup initializes it
        TestWorkManager.reset();
        WorkManager.initialize(app, new Configuration.Builder().build());

        fragment = MapScreenSetup.showTheMapsList(MapScreenSetup.themedActivity());
        user = signIn(app, "download-row-test", scope, folder);
        // The id mmpk-1 is the key later read from the downloader's workIds and
        // OfflineDataManager.findItem.
        mapPackage = new PortalItemWrapper(new PortalItem(user.getPortal(), "mmpk-1"), "mmpk-1");
    }

    /** A signed-in user of a portal with the settings and the map downloader sign-in gives (initializeUser), its data in the folder. */
    static User signIn(Application app, String preferences, CoroutineScope scope, TemporaryFolder folder) throws Exception {
        User user = MapScreenSetup.signedInUser(app, preferences, scope);
        OfflineSyncWorkManager workManager = new OfflineSyncWorkManager(user);
        // The downloader's geodatabase finder and the downloader itself share one
        // OfflineSyncWorkManager built for this user.
        user.setMapDownloader(new MapDownloader(new SyncGeodatabaseFinder(workManager), workManager));
        // Set after signedInUser, so this is the portal the test's package item is built from.
        user.setPortal(new Portal("https://portal.example.test/portal", false));
        UserService.publishUser(user);
        // Offline data goes to the test's folder, so whatever the download writes is removed with
        // it.
        OfflineDataManager.INSTANCE.setDataDirectory(folder.newFolder("user"));
        return user;
    }

    @After
    public void tearDown() throws Exception {
        // Only the download test records work; otherwise get returns null and nothing is
        // cancelled.
        UUID work = user.getMapDownloader().workIds.get("mmpk-1");
        if (work != null) WorkManager.getInstance(app).cancelWorkById(work);
        OfflineDataManager.INSTANCE.resetItem(mapPackage, false);
        // (the reset posts on OfflineDataManager.itemUpdates: a post left pending by the test's end would hold back every later one)
        MapScreenSetup.idle(1);
        UserService.publishUser(null);
        // Static network state is cleared so a later test does not start with this one's network.
        NetworkMonitor.activeNetwork = null;
        CoroutineScopeKt.cancel(scope, null);
        TestWorkManager.reset();
    }

    /** The package's row as the list's adapter shows it (offline_browse_item), with its action button tapped. */
    private ListItemBinding tapTheRowsActionButton() {
        BrowseItem<?> row = fragment.getBrowseViewModel().getOrCreateBrowseItem(mapPackage, false);
        ListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.requireContext()), R.layout.offline_browse_item, null, false);
        binding.setVariable(2, row);
        // With a lifecycle owner the binding observes the row's LiveData, so the action button
        // follows the item's status.
        binding.setLifecycleOwner(fragment.getViewLifecycleOwner());
        // Applies the bindings now so the button has its description and click handling before it
        // is clicked.
        binding.executePendingBindings();
        shadowOf(Looper.getMainLooper()).idle();
        binding.actionView.performClick();
        // Runs what the click posted before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
        return binding;
    }

    @Test
    public void tappingDownloadOnAPackagesRowStartsItsDownload() throws InterruptedException {
        TestNetwork.connectWifi(app);

        ListItemBinding binding = tapTheRowsActionButton();
        // Confirms the button was the Download action before waiting on what it started.
        assertEquals(app.getString(R.string.map_download), binding.actionView.getContentDescription().toString());
        // The status changes asynchronously: up to 200 passes 10 ms apart, about 2 s, idling the
        // looper each time and stopping as soon as it reads DOWNLOADING.
        for (int i = 0; i < 200 && mapPackage.status.getValue() != StatefulItemBase.ItemStatus.DOWNLOADING; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(StatefulItemBase.ItemStatus.DOWNLOADING, mapPackage.status.getValue());
        assertEquals("the package is kept as an item on the device", mapPackage, OfflineDataManager.INSTANCE.findItem("mmpk-1"));
        assertNotNull("its download is given to WorkManager", user.getMapDownloader().workIds.get("mmpk-1"));
    }

    @Test
    public void withoutANetworkDownloadTellsTheUserAndStartsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the download is stopped by its connection check.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        tapTheRowsActionButton();

        YesNoPromptDialogFragment prompt = null;
        for (androidx.fragment.app.Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof YesNoPromptDialogFragment) prompt = (YesNoPromptDialogFragment) child;
        }
        assertNotNull(prompt);
        assertEquals(app.getString(R.string.download_check_error_title), prompt.promptInfo.title);
        // The package stays ONLINE and no work id is recorded for it.
        assertEquals(StatefulItemBase.ItemStatus.ONLINE, mapPackage.status.getValue());
        assertNull(user.getMapDownloader().workIds.get("mmpk-1"));
    }
}
