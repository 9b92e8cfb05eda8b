package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.maphost.MapSession;

import auth.PortalTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start screen's sign-in checks that run before any portal is reached: a typed or scanned
 * address that isn't a web URL, and an Enterprise portal older than the app supports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartViewModelTest {
    private final StartViewModel viewModel = new StartViewModel(RuntimeEnvironment.getApplication());

    @Test
    public void addressThatIsNoWebUrlIsReportedByHowItCameIn() {
        viewModel.signInWithUrl("not a portal", true);
        // Whitespace is stripped before the check and from the reported text.
        assertEquals("notaportal", ((AuthException.ServerUrlException) viewModel.getSignInFailure().getValue().value.exception).url);

        viewModel.signInWithUrl("still not", false);
        assertTrue(viewModel.getSignInFailure().getValue().value.exception instanceof AuthException.InvalidUrlException);
        assertFalse(viewModel.mutableIsLoading.getValue());
    }

    @Test
    public void enterpriseOlderThanTheMinimumIsRejected() {
        MapSession session = new MapSession("https://gis.example.com/portal", true, MapSession.LoginSource.Organization.INSTANCE, null);

        assertFalse(viewModel.canLoad(new PortalTarget.UserPortalTarget(session, "5.3")));
        assertSame(AuthException.TimeoutException.instance, viewModel.getSignInFailure().getValue().value.exception);

        assertTrue(viewModel.canLoad(new PortalTarget.UserPortalTarget(session, "10.8")));
        // A missing or unreadable version is let through.
        assertTrue(viewModel.canLoad(new PortalTarget.UserPortalTarget(session, "unknown")));
    }
}
