package com.esri.fieldmaps;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.account.UserService;
import app.databinding2.StartScreenBinding;
import app.maphost.MapSession;
import app.portal.PortalKt;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;

import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing in to the stand-in portal (stubs/standinportal) as a user does: the start screen's portal
 * URL dialog, then the runtime's credential prompt on the activity (which ends at the app's licence
 * check, refused by the stand-in); or behind that check, where the tests of signed-in jobs begin.
 */
public final class StandInPortalSignIn {
    final MainActivity activity;
    final NavController navigation;
    final StartFragment start;

    /** The program started as the device starts it, on its start screen. */
    StandInPortalSignIn() {
        this(launch());
    }

    /** The activity, on its start screen (start) or past it. */
    public StandInPortalSignIn(MainActivity activity) {
        this.activity = activity;
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navigation = host.getNavController();
        start = host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof StartFragment
                ? (StartFragment) host.getChildFragmentManager().getPrimaryNavigationFragment() : null;
    }

    /** The device's process start (its startup provider initializes WorkManager) and the activity's launch. */
    static MainActivity launch() {
        TestWorkManager.start(org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Types the portal's URL in the start screen's URL dialog and presses OK. */
    void enterPortalUrl(String url) {
        StartScreenBinding screen = DataBindingUtil.getBinding(start.requireView());
        screen.secondaryButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.portalUrlInput)).setText(url);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Runs the main looper until the condition holds (the portal answers on other threads). */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    /** The credential prompt the portal's sign-in shows on the activity. */
    DialogFragment awaitCredentialPrompt() throws InterruptedException {
        DialogFragment[] prompt = new DialogFragment[1];
        await(() -> {
            prompt[0] = (DialogFragment) activity.getFragmentManager().findFragmentByTag("arcgis_auth_challenge_dialog_fragment");
            return prompt[0] != null && prompt[0].getDialog() != null && prompt[0].getDialog().isShowing();
        });
        assertNotNull("the portal asks for the user's name and password", prompt[0]);
        return prompt[0];
    }

    /** The prompt asked again once the refused one is gone, telling of the refused credential. */
    DialogFragment awaitPromptAfter(DialogFragment refused) throws InterruptedException {
        assertTrue(await(() -> activity.getFragmentManager().findFragmentByTag("arcgis_auth_challenge_dialog_fragment") != refused));
        DialogFragment prompt = awaitCredentialPrompt();
        org.junit.Assert.assertEquals(android.view.View.VISIBLE, prompt.getDialog().findViewById(com.esri.arcgisruntime.R.id.auth_error).getVisibility());
        return prompt;
    }

    /** Types the user's name and password in the prompt and presses its sign-in button. */
    static void answer(DialogFragment prompt, String username, String password) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) prompt.getDialog();
        ((EditText) dialog.findViewById(com.esri.arcgisruntime.R.id.auth_username)).setText(username);
        ((EditText) dialog.findViewById(com.esri.arcgisruntime.R.id.auth_password)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Runs the main looper's tasks one at a time until the screen is the destination; the tasks
     * after it (the next screen's first frames) stay queued.
     */
    boolean awaitDestination(int id) throws InterruptedException {
        for (int i = 0; i < 5000 && navigation.getCurrentDestination().getId() != id; i++) {
            if (Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        return navigation.getCurrentDestination().getId() == id;
    }

    /**
     * Signs the user in behind the app's licence check, which the stand-in portal refuses: the portal,
     * loaded with the user's credential, is handed to the step the check hands it to when it passes
     * (the start screen's onPortalLoaded, after verifyPortal). That step sets the user up and goes on to
     * the maps list; the user's licences are checked meanwhile (refused: none), then the user refreshed.
     * Waits for both: a test may then give its user a licence role itself (User.licenses).
     */
    public void signInBehindTheCheck(String url, String username, String password) throws InterruptedException {
        Portal portal = new Portal(url, true);
        portal.setCredential(new UserCredential(username, password));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> PortalKt.tryLoad(portal, continuation));
        // The refresh may come before onPortalLoaded returns (where the sign-in's steps on other threads end first, it
        // goes on without suspending): the user's refresh is watched from when the user is published, on a dispatcher
        // that runs each resume at once (Unconfined would queue it behind the sign-in's own steps).
        CoroutineDispatcher atOnce = ExecutorsKt.from((Executor) Runnable::run);
        User before = UserService.getCurrentUser();
        Job[] checked = new Job[1];
        Job watch = BuildersKt.launch(GlobalScope.INSTANCE, atOnce, CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> UserService.INSTANCE.currentUserFlow.collect((user, published) -> {
                    if (user != null && user != before && checked[0] == null) {
                        checked[0] = BuildersKt.launch(GlobalScope.INSTANCE, atOnce, CoroutineStart.UNDISPATCHED,
                                (refreshScope, refreshed) -> FlowKt.first(user.getRefreshChannel(), refreshed));
                    }
                    return Unit.INSTANCE;
                }, continuation));
        start.getViewModel().onPortalLoaded(portal, new MapSession(url, true, MapSession.LoginSource.Organization.INSTANCE, null));
        assertTrue(awaitDestination(R.id.mapListFragment));
        assertTrue(await(() -> checked[0] != null && checked[0].isCompleted()));
        watch.cancel(null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
