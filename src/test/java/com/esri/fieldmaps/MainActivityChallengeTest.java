package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import app.account.UserService;
import app.browse.MapListViewModel;

import auth.ChallengeHandler;
import auth.ChallengeHandlerRegistry;
import auth.ChallengeResponse;

import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.browse.MapListFragment;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.UserCredential;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import standinportal.StandInPortal;

/**
 * The activity's credential prompts: a login challenge that no screen's handler
 * answers is asked on the activity (the runtime's credential dialog), and an OAuth token that
 * expired during use is asked for again once the activity is in the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityChallengeTest {
    private final ExecutorService runtimeThread = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        runtimeThread.shutdownNow();
    }

    /** A secured service of the runtime, holding the credential it last used. */
    private static RemoteResource service(Credential credential) {
        return new RemoteResource() {
            private Credential current = credential;
            private RequestConfiguration configuration;

            public Credential getCredential() {
                return current;
            }

            public RequestConfiguration getRequestConfiguration() {
                return configuration;
            }

            public String getUri() {
                return "https://gis.example.invalid/server/rest/services/Hydrants/FeatureServer";
            }

            public void setCredential(Credential credential) {
                current = credential;
            }

            public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
                configuration = requestConfiguration;
            }
        };
    }

    /** Idles the main looper until the runtime thread's answer is in (the challenge blocks that thread). */
    private static <T> T await(Future<T> answer) throws Exception {
        for (int i = 0; i < 500 && !answer.isDone(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(answer.isDone());
        return answer.get();
    }

    /** The newest activity's expired-token handler (each activity adds its own last). */
    private static ChallengeHandler expiredTokenHandler() {
        ChallengeHandler found = null;
        for (ChallengeHandler handler : ChallengeHandlerRegistry.handlers) {
            if (handler instanceof MainActivity.ExpiredTokenAuthChallengeHandler) {
                found = handler;
            }
        }
        assertNotNull(found);
        return found;
    }

    /** An OAuth token whose access token expired (issued now, valid for no time). */
    private static OAuthTokenCredential expiredToken() {
        return new com.google.gson.Gson().fromJson("{\"access_token\":\"old\",\"expires_in\":0}", OAuthTokenCredential.class);
    }

    @Test
    public void aLoginChallengeNoScreenAnswersIsAskedOnTheActivity() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AuthenticationChallenge challenge = new AuthenticationChallenge(
                AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE, null, service(null), 0);

        // the runtime asks its installed handler on its own thread, which waits for the answer
        Future<AuthenticationChallengeResponse> answer = runtimeThread.submit((Callable<AuthenticationChallengeResponse>) () ->
                AuthenticationManager.getAuthenticationChallengeHandler().handleChallenge(challenge));
        DialogFragment prompt = null;
        for (int i = 0; i < 500 && prompt == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            prompt = (DialogFragment) activity.getFragmentManager().findFragmentByTag("arcgis_auth_challenge_dialog_fragment");
            Thread.sleep(10);
        }
        assertNotNull(prompt);
        Dialog dialog = prompt.getDialog();
        assertTrue(dialog.isShowing());
        // a first challenge (the service held no credential): the prompt tells of no refused credential
        assertEquals(android.view.View.GONE, dialog.findViewById(com.esri.arcgisruntime.R.id.auth_error).getVisibility());

        ((EditText) dialog.findViewById(com.esri.arcgisruntime.R.id.auth_username)).setText("fielduser");
        ((EditText) dialog.findViewById(com.esri.arcgisruntime.R.id.auth_password)).setText("secret");
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AuthenticationChallengeResponse response = await(answer);
        assertEquals(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, response.getAction());
        assertEquals("fielduser", ((UserCredential) response.getParam()).getUsername());
    }

    @Test
    public void anExpiredTokenIsHandedToTheSignInPageOnceTheActivityIsInTheForeground() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AuthenticationChallenge challenge = new AuthenticationChallenge(
                AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE, null, service(expiredToken()), 0);
        ChallengeHandler handler = expiredTokenHandler();

        // in the background, the challenge waits
        controller.pause().stop();
        Future<ChallengeResponse<?>> answer = runtimeThread.submit((Callable<ChallengeResponse<?>>) () -> handler.handleChallenge(challenge));
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(answer.isDone());

        // back in the foreground, it goes on to the default handler (the sign-in page)
        controller.start();
        assertSame(ChallengeResponse.RejectResponse.instance, await(answer));
    }

    @Test
    public void anExpiredTokensChallengeIsCancelledWhenTheActivityGoesAwayFirst() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AuthenticationChallenge challenge = new AuthenticationChallenge(
                AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE, null, service(expiredToken()), 0);
        ChallengeHandler handler = expiredTokenHandler();
        controller.pause().stop();
        Future<ChallengeResponse<?>> answer = runtimeThread.submit((Callable<ChallengeResponse<?>>) () -> handler.handleChallenge(challenge));
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        controller.destroy();
        assertSame(ChallengeResponse.CancelResponse.instance, await(answer));
        assertFalse(ChallengeHandlerRegistry.handlers.contains(handler));
    }

    /**
     * A token the portal no longer accepts (498) mid-use: the portal restarted with the user's password changed (its
     * tokens gone, the kept password refused); the maps list's search asks for the user's credential on the activity, and
     * the loaded portal takes the one answered (a wrong password asked again is SecuredLayerTest's).
     */
    @Test
    public void theMapsListsSearchAsksAndTheLoadedPortalTakesTheCredentialAnsweredWhenItRefusesItsToken() throws Exception {
        StandInPortal standIn = StandInPortal.start(StandInPortal.DATA, 0);
        try {
            HydrantsWebMap.signIn(standIn);
            MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
            Path data = Files.createTempDirectory("portal").resolve("data");
            Files.createDirectory(data);
            Files.copy(StandInPortal.DATA.resolve("portal.json"), data.resolve("portal.json"));
            Files.copy(StandInPortal.DATA.resolve("items.json"), data.resolve("items.json"));
            Files.writeString(data.resolve("users.json"), Files.readString(StandInPortal.DATA.resolve("users.json")).replace("hydrant-42", "hydrant-43"));
            int port = URI.create(standIn.getUrl()).getPort();
            standIn.stop();
            standIn = StandInPortal.start(data, port);

            MapListViewModel list = ((MapListFragment) setup.shown()).getBrowseViewModel();
            list.filterText.setValue("trail");
            StandInPortalSignIn signIn = new StandInPortalSignIn(setup.activity);
            StandInPortalSignIn.answer(signIn.awaitCredentialPrompt(), "jsmith", "hydrant-43");

            assertTrue(StandInPortalSignIn.await(() -> UserService.getCurrentUser().getPortal().getCredential() instanceof UserCredential
                && "hydrant-43".equals(((UserCredential) UserService.getCurrentUser().getPortal().getCredential()).getPassword())));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        } finally {
            standIn.stop();
        }
    }
}
