/*
 * Offers directions to a point. It prefers Navigator when Navigator is installed and is either
 * chosen in the current user's settings or is the only available provider. Otherwise a fixed
 * provider setting launches at once. AlwaysAsk launches the single available option, or hands the
 * callback one ActionItem per option to present. Each launch projects the point to WGS84 on demand
 * and passes the default app URL and name. A current user must exist at construction and at
 * selection, or IllegalArgumentException is thrown.
 */
package directions;

import android.content.Context;

import app.account.UserService;
import app.analytics.FeatureActionEvent;
import app.extensions.ContextUtilsKt;
import app.settings3.DirectionProviderOption;
import app.settings3.DirectionsLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

import app.actions.ActionItem;
import app.actions.ActionVisibility;

/**
 * A directions action that launches Navigator when it is available.
 */
public final class DirectionsActionWithNavigator extends DirectionsAction {
    public static final Companion Companion = new Companion();
    /**
     * These defaults are copied into appUrl and appName and passed to every launch made here and
     * in NavigatorTargetClickHandler.
     */
    public static final String DEFAULT_TARGET_APP_URL = "https://mobile-app.example";
    public static final String DEFAULT_TARGET_APP_NAME = "Survey App";

    public final String appUrl;
    public final String appName;

    public final Wgs84PointProvider locationProvider;
    public final Context context;
    public final Function1<List<? extends ActionItem>, Unit> callback;
    /**
     * Computed once in the constructor, so a provider installed or a setting changed later is seen
     * only by a newly built action.
     */
    public final boolean navigatorAvailable;

    public DirectionsActionWithNavigator(
        Context context,
        Point point,
        Function1<? super List<? extends ActionItem>, Unit> callback
    ) {
        // The title and icon must be known before super runs, so they come from Companion helpers;
        // the icon uses the same availability test as navigatorAvailable.
        super(
            DirectionsActionWithNavigator.Companion.directionsTitle(context),
            ContextUtilsKt.getTintedDrawable(
                context,
                DirectionsActionWithNavigator.Companion.isNavigatorIcon(context)
                    ? R.drawable.ic_integration_navigator
                    : R.drawable.ic_directions_black_24dp
            ),
            ActionVisibility.IfPresent
        );

        Intrinsics.checkNotNullParameter(point, "location");

        this.appUrl = DirectionsActionWithNavigator.DEFAULT_TARGET_APP_URL;
        this.appName = DirectionsActionWithNavigator.DEFAULT_TARGET_APP_NAME;

        // With no current user this throws IllegalArgumentException, and the icon lookup in the
        // super call already throws the same way.
        User user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        this.navigatorAvailable = DirectionsActionWithNavigator.Companion
            .isNavigatorAvailable(context, user.getUserSettings().getDirectionsProviderOption2());

        // Projection is deferred until a launch asks for the point, so a point that cannot be
        // projected throws only on selection.
        this.locationProvider = new Wgs84PointProvider(point);

        this.context = context;
        this.callback = (Function1<List<? extends ActionItem>, Unit>) (Function1) callback;
    }

    @Override
    public void onSelected(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        FeatureActionEvent.Directions.track();
        // Navigator is launched whenever it was available at construction, whatever the setting
        // says now.
        if (this.navigatorAvailable) {
            DirectionsLauncher.launchNavigation(
                this.context,
                DirectionProviderOption.Navigator,
                (Point) this.locationProvider.invoke(),
                this.appUrl,
                this.appName
            );
        } else {
            User user = UserService.getCurrentUser();
            if (user == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }

            // AlwaysAsk defers the choice to the user, and any other setting launches that
            // provider directly.
            if (user.getUserSettings().getDirectionsProviderOption2() == DirectionProviderOption.AlwaysAsk) {
                user = UserService.getCurrentUser();
                if (user == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }

                user.getUserSettings().loadLocationProvider(this.context);
                List<DirectionProviderOption> options = DirectionProviderOption.Companion.listAvailableOptions(this.context);
                // With zero or one option no choice is offered: one option launches directly, and
                // an empty list does nothing.
                if (options.size() <= 1) {
                    DirectionProviderOption option = CollectionUtils.firstOrNull(options);
                    if (option != null) {
                        DirectionsLauncher.launchNavigation(
                            this.context,
                            option,
                            (Point) this.locationProvider.invoke(),
                            this.appUrl,
                            this.appName
                        );
                    }
                } else {
                    // The list is presized to the option count. Each item has only a title and a
                    // NavigatorTargetClickHandler bound to its option.
                    ArrayList<ActionItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                    Iterator<DirectionProviderOption> iterator = options.iterator();

                    while(iterator.hasNext()) {
                        DirectionProviderOption option = iterator.next();
                        items.add(new ActionItem(
                            option.getTitle(this.context),
                            null,
                            null,
                            null,
                            null,
                            (Function1)(new NavigatorTargetClickHandler(option, this))));
                    }

                    // This method does not show the items. The caller's callback presents them,
                    // and a later tap launches through NavigatorTargetClickHandler.
                    this.callback.invoke(items);
                }
            } else {
                user = UserService.getCurrentUser();
                if (user == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }

                DirectionsLauncher.launchNavigation(
                    context,
                    user.getUserSettings().getDirectionsProviderOption2(),
                    (Point) this.locationProvider.invoke(),
                    this.appUrl,
                    this.appName
                );
            }
        }
    }

    /**
     * These helpers run from the constructor's super call, before any instance field is set.
     */
    public static final class Companion {

        private String directionsTitle(Context context) {
            String title = context.getString(R.string.directions);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.directions)");
            return title;
        }

        private boolean isNavigatorIcon(Context context) {
            User user = UserService.getCurrentUser();
            if (user == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            } else {
                return this.isNavigatorAvailable(context, user.getUserSettings().getDirectionsProviderOption2());
            }
        }

        /**
         * Example: Navigator is installed, the setting is another provider, and the options are
         * exactly [Navigator], which gives true. With two options the result is false, and with
         * Navigator not installed it is always false.
         */
        private boolean isNavigatorAvailable(Context context, DirectionProviderOption option) {
            if (!DirectionProviderOption.Companion.isNavigatorInstalled(context)) {
                return false;
            }

            if (option == DirectionProviderOption.Navigator) {
                return true;
            }

            // Otherwise Navigator must be the only available option.
            List<DirectionProviderOption> options = DirectionProviderOption.Companion.listAvailableOptions(context);
            return options.size() == 1 && options.get(0) == DirectionProviderOption.Navigator;
        }
    }
}
