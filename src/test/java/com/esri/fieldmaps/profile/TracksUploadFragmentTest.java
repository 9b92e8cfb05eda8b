/*
 * Exercises the tracks upload screen as the waiting end of a sign-out. The test signs a user in
 * and sets the activity-scoped SharedUploadViewModel's result channel to a fresh
 * CompletableDeferred, the handoff a sign-out prompt would make. It then attaches
 * TracksUploadFragment. The test expects the fragment to complete that deferred with CONTINUE and
 * the user to end up signed out.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserService;
import app.maphost.HandlerResult;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.fieldmaps.R;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import profile.SharedUploadViewModel;

/**
 * The tracks upload screen that a sign-out with tracks still to upload opens: with nothing it can
 * upload (the user shares no tracks), the waiting sign-out continues and the user is signed out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class TracksUploadFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Coroutines in this unconfined scope start at once on the calling thread; tearDown cancels
     * the scope.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void anUploadThatCantRunLetsTheSignOutContinue() throws InterruptedException {
        ProfileScreens.signIn(app, scope);
        // Points UserService at the scope that tearDown cancels.
        UserService.INSTANCE.setScope(scope);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // what the sign-out prompt's continue hands the screen (SignOutPromptCoroutine$SignOutContinueAction)
        SharedUploadViewModel shared = new ViewModelProvider(activity).get(SharedUploadViewModel.class);
        // Passing null as the parent job leaves the deferred standalone, so only the fragment can
        // complete it.
        CompletableDeferred<HandlerResult> result = CompletableDeferredKt.CompletableDeferred(null);
        // The channel has to be in place before the fragment is added, since commitNow runs the
        // fragment's lifecycle at once.
        shared.resultChannel = result;

        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TracksUploadFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // isCompleted is checked first because getCompleted throws IllegalStateException on a
        // deferred that hasn't completed.
        assertTrue(result.isCompleted());
        assertEquals(HandlerResult.CONTINUE, result.getCompleted());
        // Polls for up to about two seconds, 200 times 10 ms, for the sign-out to clear the
        // current user before asserting.
        for (int i = 0; i < 200 && UserService.getCurrentUser() != null; i++) {
            Thread.sleep(10);
        }
        assertNull(UserService.getCurrentUser());
    }
}
