/*
 * Opens an external navigation app toward a point. The point is projected to WGS84 so latitude and
 * longitude can be written into the URI. The URI is built per DirectionProviderOption and the
 * choice is tracked through DirectionsApp. When the activity query returns a list, the intent is
 * pinned to the matching app's activity before it is started.
 */
package app.settings3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import app.extensions.ContextUtilsKt;
import app.route.RouteStop;
import app.route.RouteUriBuilder;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import directions.analytics.DirectionsApp;

import java.util.List;

public final class DirectionsLauncher {
    public static final void launchNavigation(Context context, DirectionProviderOption option, Point point, String callback, String callbackPrompt) {
        // If the projection does not yield a Point, the method returns without launching or
        // tracking.
        Geometry projected = GeometryEngine.project(point, SpatialReferences.getWgs84());
        Point toWgs84 = projected instanceof Point ? (Point) projected : null;
        if (toWgs84 == null) {
            return;
        }

        Uri uri;
        switch (option) {
            case Google:
                // In WGS84, Y is latitude and X is longitude, so a point with x = -117.19 and y =
                // 34.05 gives q=34.05,-117.19.
                uri = Uri.parse("google.navigation:q=" + toWgs84.getY() + "," + toWgs84.getX());
                DirectionsApp.GoogleMaps.track();
                break;
            case Navigator:
                RouteUriBuilder routeUriBuilder = new RouteUriBuilder();
                routeUriBuilder.addStop(new RouteStop(toWgs84.getY(), toWgs84.getX()));
                // callback and callbackPrompt are passed unchanged to the route builder.
                routeUriBuilder.setCallback(callback);
                routeUriBuilder.setCallbackPrompt(callbackPrompt);
                uri = routeUriBuilder.build();
                DirectionsApp.Navigator.track();
                break;
            case Waze:
                uri = Uri.parse("https://waze.com/ul?q=" + toWgs84.getY() + "," + toWgs84.getX() + "&navigate=yes");
                DirectionsApp.Waze.track();
                break;
            // AlwaysAsk, or any other unhandled option, launches nothing.
            default:
                return;
        }

        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> list;
        // API 33 added the ResolveInfoFlags overload, so older versions use the int form. 65536 is
        // the value of PackageManager.MATCH_DEFAULT_ONLY, which limits results to activities that
        // accept the default category.
        if (Build.VERSION.SDK_INT < 33) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                list = packageManager.queryIntentActivities(intent, 65536);
            } else {
                list = null;
            }
        } else {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                list = packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(65536L));
            } else {
                list = null;
            }
        }
        if (list != null) {
            ResolveInfo match = null;
            // pick the activity that belongs to the chosen navigation app
            for (ResolveInfo resolveInfo : list) {
                boolean matches;
                switch (option) {
                    case Google:
                        matches = kotlin.text.StringsKt.contains(resolveInfo.activityInfo.name, "com.google", false);
                        break;
                    case Navigator:
                        matches = kotlin.text.StringsKt.contains(resolveInfo.activityInfo.processName, "com.esri.navigator", false);
                        break;
                    case Waze:
                        matches = kotlin.text.StringsKt.contains(resolveInfo.activityInfo.name, "waze", false);
                        break;
                    default:
                        matches = false;
                        break;
                }
                if (matches) {
                    match = resolveInfo;
                    break;
                }
            }
            // When the list exists but no entry matches, no activity is started.
            if (match != null) {
                ActivityInfo activityInfo = match.activityInfo;
                intent.setClassName(activityInfo.packageName, activityInfo.name);
                ContextUtilsKt.startActivitySafely(context, intent);
            }
            return;
        }
        // Reached only when there is no PackageManager; the intent is then sent without a target
        // class.
        ContextUtilsKt.startActivitySafely(context, intent);
    }
}
