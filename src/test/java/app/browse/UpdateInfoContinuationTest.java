/*
 * Checks that a map area update started from the map areas list keeps running after the list's
 * view model scope is cancelled. WaitingUpdate parks the update's coroutine in refresh and keeps
 * its continuation, so the test can read that coroutine's Job: it must still be active after the
 * list closes and have the signed-in user's scope Job as its parent. The user is published and
 * Wi-Fi connected before confirmMapUpdate is called; tearDown clears the published user and the
 * active network and cancels the test scope, so later tests start without them.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import app.account.UserService;
import app.browse2.DataSource;
import app.offline2.ItemUpdateState;
import app.offline2.PortalItemOfflineItem;
import app.ui.NetworkMonitor;

import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePortalItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.TestNetwork;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Updating a downloaded map area: the row's "Update" entry (BrowseListViewModel.confirmMapUpdate) downloads the
 * update in the signed-in user's scope (the first commit's UpdateInfoContinuation), so closing the list doesn't stop it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCorePortalItem.class, ShadowCoreItem.class, ShadowCoreVector.class})
public class UpdateInfoContinuationTest {
    // Runs on the default dispatcher, is handed to signedInUser and is cancelled in tearDown.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
        NetworkMonitor.activeNetwork = null;
    }

    /** A map area whose update download waits until the test lets it end; it keeps the download's coroutine. */
    private static final class WaitingUpdate implements DataSource<ItemUpdateState> {
        /**
         * Stays null until refresh runs; the polling loop reads that change as the sign that the
         * download has started.
         */
        final AtomicReference<Continuation<? super Object>> download = new AtomicReference<>();

        @Override
        public Object loadItems(Continuation continuation) {
            // Throws, so any call to it fails the test.
            throw new UnsupportedOperationException();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object refresh(Continuation continuation) {
            // The continuation is stored before COROUTINE_SUSPENDED is returned, so the coroutine
            // stays parked until the test resumes it.
            download.set(continuation);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }

        @Override
        public ItemUpdateState getItem() {
            return null;
        }
    }

    @Test
    public void anAreasUpdateGoesOnAfterTheListCloses() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        User user = MapScreenSetup.signedInUser(application, "update-info-test", scope);
        UserService.publishUser(user);
        TestNetwork.connectWifi(application);

        PortalItemOfflineItem parks = new PortalItemOfflineItem(new PortalItem(new Portal("https://portal.example.test/portal", false), "parks"), null);
        MapAreasViewModel list = new MapAreasViewModel(application, parks, new BrowseViewModel(application));
        WaitingUpdate area = new WaitingUpdate();

        list.confirmMapUpdate(area);
        // Polls at most 200 times, idling the main looper and sleeping 5 ms each pass, because the
        // launch may hop threads before refresh is reached.
        for (int i = 0; i < 200 && area.download.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("the update downloads", area.download.get());

        // the list closes (its view model's scope ends)
        CoroutineScopeKt.cancel(ViewModelKt.getViewModelScope(list), null);
        shadowOf(Looper.getMainLooper()).idle();

        // The Job in the continuation's context belongs to the update's own coroutine.
        Job download = area.download.get().getContext().get(Job.Key);
        assertTrue("the update's download is not cancelled", download.isActive());
        // Equal parents show that the update was launched in the user's scope, not in the view
        // model's.
        assertEquals(user.scope.getCoroutineContext().get(Job.Key), download.getParent());
        // Resumes the parked coroutine so it runs to its end rather than waiting for tearDown to
        // cancel it.
        area.download.get().resumeWith(new app.ui.Result.Success<>(Unit.INSTANCE));
    }
}
