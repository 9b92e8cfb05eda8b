/*
 * Launches directions with one provider option from the list that DirectionsActionWithNavigator
 * hands to its callback. The point, context, app URL and name are read from that owner when the
 * click happens.
 */
package directions;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.esri.arcgisruntime.geometry.Point;

import app.settings3.DirectionProviderOption;
import app.settings3.DirectionsLauncher;

public final class NavigatorTargetClickHandler extends Lambda implements Function1 {
    public final DirectionProviderOption option;
    public final DirectionsActionWithNavigator owner;

    public NavigatorTargetClickHandler(DirectionProviderOption option, DirectionsActionWithNavigator owner) {
        // Arity 1 tells Kotlin's Lambda base that invoke takes one argument.
        super(1);
        this.option = option;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        View it = (View)value;
        if (this.option == DirectionProviderOption.Navigator) {
            // The point is projected to WGS84 on each click, so a failed projection throws
            // InvalidParameterException from here.
            Point point = (Point) this.owner.locationProvider.invoke();
            String appName = this.owner.appName;
            DirectionsLauncher.launchNavigation(
                this.owner.context,
                DirectionProviderOption.Navigator,
                point,
                this.owner.appUrl,
                appName);
        } else {
            DirectionsLauncher.launchNavigation(
                this.owner.context,
                this.option,
                (Point) this.owner.locationProvider.invoke(),
                this.owner.appUrl,
                this.owner.appName);
        }

        // Returning Unit satisfies the Kotlin Function1 contract this class implements.
        return Unit.INSTANCE;
    }
}
