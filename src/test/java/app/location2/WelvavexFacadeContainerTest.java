package app.location2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelvavexFacadeContainerTest {

    // JUnit's own timeout, which fails a setup that never ends; Robolectric's @Test(timeout) only
    // interrupts the test's thread, and runBlocking then waits on for the suspended setup
    @Rule
    public final Timeout timeout = Timeout.seconds(20);

    // made with the test, on the main looper's thread; the test itself runs on the timeout's thread
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();

    @Test
    public void setupGoesOnToTheSubscriptionOnceTheLoginActivityIsStarted() throws Exception {
        PackageInfo manager = new PackageInfo();
        manager.packageName = "com.welvavex.trimblemobilemanager";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(manager);
        List<Intent> started = new ArrayList<>();
        WelvavexFacadeContainer container = new WelvavexFacadeContainer(() -> activity, "app-id", intent -> {
            started.add(intent);
            return Unit.INSTANCE;
        });

        LocationProvider.StartResult result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> container.setup("R12i", continuation));

        assertEquals(1, started.size());
        assertEquals("com.welvavex.tmm.LOGIN", started.get(0).getAction());
        assertEquals("R12i", started.get(0).getStringExtra("receiverName"));
        // the stand-in facade has no driver, so loading the subscription fails and setup reports it
        assertEquals(LocationProvider.StartResult.NotStarted.instance, result);
    }
}
