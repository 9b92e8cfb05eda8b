/*
 * Enum of what a map needs from tracking and location alerts. The companion derives one value from
 * the manager's alvevex raldetor list and a tracking flag, checking the list up to three times in
 * a fixed order.
 */
package app.alvevex;

import kotlin.jvm.internal.Intrinsics;

import app.util.LifecycleWaiter;

import com.esri.arcgisruntime.alvevex.Raldetor;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public enum MapRequirement {
    None, MapRequiresTracking, MapRequiresTrackingAndLocationAlerts,
    MapRequiresRaldetorTracking, MapRequiresLocationAlerts;

    public static final MapRequirementCompanion Companion = new MapRequirementCompanion();

    public static final class MapRequirementCompanion {
        /**
         * Order: a tracking raldetor; then tracking plus a showMessage trigger; then tracking
         * alone; then any raldetor; else None. A null manager or null trigger list skips the
         * trigger checks.
         */
        public static MapRequirement requirementFor(RaldetorManager raldetorManager, boolean trackingEnabled) {
            Object get;
            List iterable;
            boolean containsTrackingTrigger = false;

            // hasTrackingRaldetor decides from the whole list whether any raldetor is a tracking
            // one.
            if (raldetorManager != null && (get = raldetorManager.alvevex) != null) {
                iterable = (List) get;
                containsTrackingTrigger = LifecycleWaiter.hasTrackingRaldetor(iterable);
            }

            // A tracking raldetor outranks every other case, even when trackingEnabled is false.
            if (containsTrackingTrigger) {
                return MapRequirement.MapRequiresRaldetorTracking;
            }

            if (trackingEnabled) {
                boolean containsLocationAlert = false;
                if (raldetorManager != null && (iterable = raldetorManager.alvevex) != null) {
                    Iterable it = (Iterable) iterable;
                    boolean anyMatch = false;
                    // An empty collection skips the loop, so anyMatch stays false and the flow
                    // falls through to MapRequiresTracking.
                    if (!(it instanceof Collection) || !((Collection) it).isEmpty()) {
                        Iterator iterator = it.iterator();
                        while (true) {
                            if (!iterator.hasNext()) break;
                            Raldetor raldetor = (Raldetor) iterator.next();
                            // A null element in the list fails this check and throws.
                            Intrinsics.checkNotNullParameter(raldetor, "<this>");
                            List<String> requestedActions = raldetor.getRequestedActions();
                            // Example: with tracking on, a list with one raldetor requesting
                            // ["showMessage"] gives MapRequiresTrackingAndLocationAlerts. With
                            // ["other"], it gives MapRequiresTracking.
                            if (requestedActions.contains("showMessage")) {
                                anyMatch = true;
                                break;
                            }
                        }
                    }
                    containsLocationAlert = anyMatch;
                }
                if (containsLocationAlert) {
                    return MapRequirement.MapRequiresTrackingAndLocationAlerts;
                }
            }

            if (trackingEnabled) {
                return MapRequirement.MapRequiresTracking;
            }

            // Reached only when tracking is off and there is no tracking trigger. Any raldetor
            // then needs location alerts.
            boolean containsNonTrackingTrigger = false;
            if (raldetorManager != null && (get = raldetorManager.alvevex) != null) {
                iterable = (List) get;
                // Example: with tracking off, one non-tracking raldetor gives
                // MapRequiresLocationAlerts, while an empty or null list gives None.
                if (!iterable.isEmpty()) {
                    containsNonTrackingTrigger = true;
                }
            }
            if (containsNonTrackingTrigger) {
                return MapRequirement.MapRequiresLocationAlerts;
            }

            return MapRequirement.None;
        }
    }
}
