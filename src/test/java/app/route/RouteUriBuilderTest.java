/*
 * Tests how RouteUriBuilder turns stops into a navigator deep link. A stop's coordinates go into
 * the stop parameter at six decimals, and the stop name comes from its address or else from the
 * coordinates as given. Callback values pass through unchanged, and building with no stops, or
 * with a stop whose latitude is null, throws.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import app.exceptions.EmptyRouteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteUriBuilderTest {
    @Test
    public void navigatorUriCarriesStopNameAndCallbacks() {
        // as the directions launcher builds it for one point
        RouteUriBuilder builder = new RouteUriBuilder();
        builder.addStop(new RouteStop(34.05, -117.2));
        builder.setCallback("arcgis-fieldmaps://");
        builder.setCallbackPrompt("Field data");
        Uri uri = builder.build();
        assertEquals("arcgis-navigator", uri.getScheme());
        // The coordinates are fixed at six decimals, so 34.05 becomes 34.050000 and -117.2 becomes
        // -117.200000, while stopname below keeps the shorter text of the doubles.
        assertEquals("34.050000,-117.200000", uri.getQueryParameter("stop"));
        assertEquals("34.05, -117.2", uri.getQueryParameter("stopname"));
        assertEquals("arcgis-fieldmaps://", uri.getQueryParameter("callback"));
        assertEquals("Field data", uri.getQueryParameter("callbackprompt"));
    }

    @Test
    public void addressNamesTheStop() {
        RouteUriBuilder builder = new RouteUriBuilder();
        RouteStop stop = new RouteStop(1.0, 2.0);
        stop.address = "380 New York St";
        builder.addStop(stop);
        // With an address set, the address replaces the coordinate text as the stop's name.
        assertEquals("380 New York St", builder.build().getQueryParameter("stopname"));
    }

    @Test
    public void routeWithoutStopsOrCoordinatesIsRefused() {
        // An empty builder has to fail with EmptyRouteException exactly, while the stop with a
        // null latitude below only has to fail with some runtime exception.
        Throwable empty = assertThrows(Throwable.class, () -> new RouteUriBuilder().build());
        assertTrue(empty instanceof EmptyRouteException);
        RouteUriBuilder builder = new RouteUriBuilder();
        RouteStop stop = new RouteStop(1.0, 2.0);
        stop.latitude = null;
        builder.addStop(stop);
        assertThrows(RuntimeException.class, builder::build);
    }
}
