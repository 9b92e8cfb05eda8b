/*
 * Checks the add-GNSS-receiver screen. Setup signs in, turns on the TCP/IP receiver setting,
 * grants the Bluetooth permissions and hands PermissionHelper the activity, then attaches the
 * fragment and records navigation. The test waits for the adapter to list a TCP/IP row and selects
 * it, which enables the toolbar's Next. Pressing Next must open the TCP/IP details screen, with
 * the device view model's listener in its empty state.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import app.account.UserService;
import app.profile.ProfileItemAction;
import app.profile.ResultState;
import app.profile.TcpIpLocationProviderItem;
import app.settings3.SettingsRepository;
import app.ui.PermissionHelper;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.fieldmaps.R;

import java.time.Duration;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Adding a GNSS receiver: the TCP/IP receiver picked in the list opens its details screen as a new device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class AddGpsDeviceFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    /**
     * Both fields are set in show before each test and read by the helpers and the test.
     */
    private AddGpsDeviceFragment fragment;
    private ProfileScreens.Recorder navigation;

    @Before
    public void show() {
        SettingsRepository settings = ProfileScreens.signIn(app, scope);
        // Turned on before the screen is built, so the list the screen builds includes the TCP/IP
        // receiver.
        settings.isTcpIpGpsEnabled.setValue(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // Gives PermissionHelper the test's activity to work against.
        PermissionHelper.INSTANCE.setRequireActivity(() -> activity);
        fragment = new AddGpsDeviceFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        navigation = ProfileScreens.navigation(activity, fragment.requireView());
        idle();
    }

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    /**
     * A single idle can post more main-thread work, so the looper is drained twenty times in a
     * row.
     */
    private void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The adapter's list fills asynchronously, so this polls up to 100 times, sleeping 20 ms and
     * draining the looper between tries, which is roughly two seconds plus idling. It returns the
     * first TCP/IP row, or fails with the list as last seen.
     */
    private TcpIpLocationProviderItem tcpIpRow() {
        for (int i = 0; i < 100; i++) {
            for (Object item : fragment.adapter.getCurrentList()) {
                if (item instanceof TcpIpLocationProviderItem) {
                    return (TcpIpLocationProviderItem) item;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        throw new AssertionError("no TCP/IP row in " + fragment.adapter.getCurrentList());
    }

    @Test
    public void pickedTcpIpReceiverOpensItsDetailsAsANewDevice() {
        MenuItem next = fragment.toolbar.getMenu().findItem(R.id.next);
        TcpIpLocationProviderItem row = tcpIpRow();
        // Nothing is picked yet, so Next starts disabled.
        assertFalse(next.isEnabled());
        // A receiver is listed: the empty state's message is not shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(fragment.requireView().findViewById(R.id.emptyStateMessage).isShown());

        row.perform();
        idle();
        assertTrue(row.getEnabledState().getValue());
        assertTrue(next.isEnabled());

        // Triggers Next through the menu, just as tapping the item would.
        fragment.toolbar.getMenu().performIdentifierAction(R.id.next, 0);
        idle();
        // The last entry of the recorder's opened list is the destination reached by Next.
        assertEquals(R.id.tcpIpLocationProviderDetailFragment, (int) navigation.opened.get(navigation.opened.size() - 1));
        assertTrue(fragment.getDeviceViewModel().listener instanceof ResultState.EmptyState);
    }
}
