/*
 * Checks sign-in's portal probe, the token request and SignInViewModel against one loopback
 * HttpServer that picks its reply by the first path segment. slow waits a second and then answers
 * a version; up answers version, access and full version; refused answers an error body with
 * status 200. Every other segment gets a 502 HTML page. The handler records each request's query
 * string. probe calls FetchPortalVersionCoroutine.invokeSuspend directly, with Unit as the resume
 * value, and casts what it returns to Result.
 */
package app.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Looper;

import app.ui.Result;

import auth.PortalTarget;
import auth.SignInViewModel;

import com.esri.agsextensions.FetchedPortalVersion;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.request.TokenRequest;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.UserCredential;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FetchPortalVersionCoroutineTest {
    private HttpServer portal;
    /**
     * Filled by the server thread in request order; getQuery gives null for a request without a
     * query.
     */
    private final List<String> queries = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // a portal on this machine: its status, content type and body are named by the first path segment
        portal = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        portal.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            // The leading slash makes the first split element empty, so index 1 is the first
            // segment: a path starting with /up selects up.
            String[] reply = switch (exchange.getRequestURI().getPath().split("/")[1]) {
                case "slow" -> {
                    try {
                        // Sleeps on the server's handler thread, delaying only this reply.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // The handler cannot throw the checked InterruptedException, so it is
                        // wrapped in an unchecked error.
                        throw new AssertionError(e);
                    }
                    yield new String[]{"200", "application/json", "{\"currentVersion\":\"2024.1\"}"};
                }
                case "up" -> new String[]{"200", "application/json", "{\"currentVersion\":\"2024.1\",\"access\":\"private\",\"fullVersion\":\"11.3\"}"};
                case "refused" -> new String[]{"200", "application/json", "{\"error\":{\"code\":400,\"message\":\"Invalid URL\",\"details\":[]}}"};
                default -> new String[]{"502", "text/html", "<html><head><title>Bad Gateway</title></head></html>"};
            };
            // The length is taken from the UTF-8 bytes, so the declared length matches what is
            // written.
            byte[] body = reply[2].getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", reply[1]);
            // The first reply element is the HTTP status, parsed to an int.
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), body.length);
            exchange.getResponseBody().write(body);
            // Closing ends the exchange so the client receives the complete reply.
            exchange.close();
        });
        portal.start();
    }

    @After
    public void tearDown() {
        portal.stop(0);
    }

    private Result<?, ?> probe(String path) {
        // as sign-in probes a portal before it loads it
        return (Result<?, ?>) new FetchPortalVersionCoroutine("http://localhost:" + portal.getAddress().getPort() + path, null).invokeSuspend(Unit.INSTANCE);
    }

    @Test
    public void signInProbeReadsThePortalsVersionAndAccess() {
        // A Success is expected; any failure would fail the cast.
        FetchedPortalVersion version = (FetchedPortalVersion) ((Result.Success<?, ?>) probe("/up/sharing/rest/portals/self")).value;
        assertEquals("2024.1", version.currentVersion);
        assertEquals("private", version.access);
        // The probe made exactly one request, and its only query was f=json.
        assertEquals(List.of("f=json"), queries);
    }

    @Test
    public void errorRepliesFailTheProbeWithTheirCode() {
        // the error json comes with status 200: it must not pass as a portal without a version
        JsonEmbeddedException refused = (JsonEmbeddedException) ((Result.Failure<?, ?>) probe("/refused/sharing/rest")).exception;
        // A 200 reply with an error body becomes a JsonEmbeddedException carrying the body's code,
        // 400.
        assertEquals(400, refused.getCode());
        // The 502 page becomes an HttpResponseException with status 502 and reason Bad Gateway.
        HttpResponseException gateway = (HttpResponseException) ((Result.Failure<?, ?>) probe("/gateway/sharing/rest")).exception;
        assertEquals(502, gateway.getStatusCode());
        assertEquals("Bad Gateway", gateway.getReasonPhrase());
    }

    @Test
    public void aFailingTokenServiceFailsTheSignInWithItsCode() throws Exception {
        // signing in with a user name and password asks the portal's token service, which answers 502 here
        String tokens = "http://localhost:" + portal.getAddress().getPort() + "/gateway/sharing/rest/generateToken";
        TokenRequest request = new TokenRequest(new HttpRemoteResource(tokens, new UserCredential("fielduser", "hydrant-42"),
                new RequestConfiguration()), null, tokens, null, false);
        // getResult runs on its own thread so the wait is bounded by the 20-second timeout below.
        ExecutorService signIn = Executors.newSingleThreadExecutor();
        try {
            ExecutionException failed = assertThrows(ExecutionException.class,
                    () -> signIn.submit(request::getResult).get(20, TimeUnit.SECONDS));
            // The executor wraps the thrown exception, so the status is read from its cause.
            assertEquals(502, ((HttpResponseException) failed.getCause()).getStatusCode());
        } finally {
            // Shut down in finally so the thread does not outlive a failed assertion.
            signIn.shutdownNow();
        }
    }

    @Test
    public void aSecondSignInBeforeTheFirstProbeAnswersLoadsOnlyTheSecondPortal() throws Exception {
        List<String> loaded = new ArrayList<>();
        // The override records each portal the model decides to load and returns false, so no load
        // follows.
        SignInViewModel signIn = new SignInViewModel(RuntimeEnvironment.getApplication()) {
            @Override
            protected boolean canLoad(PortalTarget target) {
                loaded.add(target.portalDescriptor.url);
                return false;
            }
        };
        String slow = "http://localhost:" + portal.getAddress().getPort() + "/slow";
        String up = "http://localhost:" + portal.getAddress().getPort() + "/up";
        // the user picks one portal, then another while the first one's probe is still out
        signIn.connect(slow, false, false);
        signIn.connect(up, false, false);
        // About three seconds of idling and sleeping runs past the slow reply's one-second delay,
        // so both probes have answered.
        for (int i = 0; i < 60; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Only the later portal is loaded; the earlier probe's late answer leads to no load.
        assertEquals(List.of(up), loaded);
    }
}
