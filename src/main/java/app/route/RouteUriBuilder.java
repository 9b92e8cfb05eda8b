package app.route;

import android.net.Uri;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import app.exceptions.EmptyRouteException;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Constructs a URI capable of invoking the ArcGIS Navigator app to show a route described by the
 * caller.
 */
public final class RouteUriBuilder {

    /**
     * Stops and callbacks accumulate here and are never cleared, so every later build includes all
     * stops added so far.
     */
    public final Route route = new Route();

    /**
     * Creates a `arcgis-navigator://` URI.
     *
     * @throws EmptyRouteException if no stops have been {@linkplain #addStop(RouteStop) added}
     * @throws RuntimeException if a stop has no location
     */
    @NonNull
    public final Uri build() {
        final Uri.Builder builder = new Uri.Builder()
                .scheme("arcgis-navigator")
                .authority("");
        final ArrayList<RouteStop> stops = route.stops;
        // sneakyThrow lets the checked EmptyRouteException escape even though build declares no
        // checked exception. The throw keyword here only satisfies the compiler.
        if (stops.isEmpty()) throw sneakyThrow(new EmptyRouteException());
        for (final RouteStop stop : stops) {
            // Fixed to Stop, so every entry is written under the stop and stopname keys.
            final StopType stopType = StopType.Stop;
            if (stop.latitude == null || stop.longitude == null) {
                throw new RuntimeException("Route stop must either have latitude/longitude or address");
            }
            // Locale.US forces a '.' decimal separator and %f gives six decimals. For example,
            // 34.05 and -117.2 become "34.050000,-117.200000".
            final String latlon = String.format(
                    Locale.US,
                    "%f,%f",
                    stop.latitude == null ? 0.0 : stop.latitude,
                    stop.longitude == null ? 0.0 : stop.longitude
            );
            final String latlonKey, labelKey;
            if (stopType == StopType.Start) {
                latlonKey = "start";
                labelKey = "startname";
            } else {
                latlonKey = "stop";
                labelKey = "stopname";
            }
            builder.appendQueryParameter(latlonKey, latlon);
            // getLabel never returns an empty string, so each stop is followed by its own stopname
            // parameter.
            if (!TextUtils.isEmpty(stop.getLabel())) builder.appendQueryParameter(labelKey, stop.getLabel());
        }
        final String travelMode = null;
        if (!TextUtils.isEmpty(travelMode)) builder.appendQueryParameter("travelmode", travelMode);
        // callbacks stays null until a setter runs. Each parameter is appended only when its value
        // is non-empty.
        final Route.Callbacks callbacks = route.callbacks;
        if (!TextUtils.isEmpty(callbacks != null ? callbacks.callback : null))
            builder.appendQueryParameter("callback", callbacks != null ? callbacks.callback : null);
        final Route.Callbacks callbacks2 = route.callbacks;
        if (!TextUtils.isEmpty(callbacks2 != null ? callbacks2.callbackPrompt : null))
            builder.appendQueryParameter("callbackprompt", callbacks2 != null ? callbacks2.callbackPrompt : null);

        return builder.build();
    }

    /**
     * Sets the URI sent as the {@code callback} parameter of the built route.
     */
    public final void setCallback(String callback) {
        // Callbacks is an inner class, so it has to be created through its owning route.
        if (route.callbacks == null) route.callbacks = route.new Callbacks();
        route.callbacks.callback = callback;
    }

    /**
     * Sets the value sent as the {@code callbackprompt} parameter of the built route.
     */
    public final void setCallbackPrompt(String callbackPrompt) {
        if (route.callbacks == null) route.callbacks = route.new Callbacks();
        route.callbacks.callbackPrompt = callbackPrompt;
    }

    public final void addStop(@NonNull RouteStop stop) {
        route.stops.add(stop);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
