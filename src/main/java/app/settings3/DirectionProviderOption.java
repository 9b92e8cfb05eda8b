/*
 * Lists the choices for which app handles turn-by-turn directions, each with a stored string id
 * and a localized title. The converter maps stored ids back to constants. It also builds the list
 * of options whose apps can handle a VIEW intent on their URI schemes, probed through
 * ActivityResolver with the context's PackageManager. AlwaysAsk is never included by that probe.
 */
package app.settings3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.extensions.ActivityResolver;
import app.ui.ConvertibleItem;
import app.ui.StringConverter;

import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public enum DirectionProviderOption implements ConvertibleItem<DirectionProviderOption> {
    AlwaysAsk("direction_provider_option_always_ask"),
    Navigator("direction_provider_option_navigator"),
    Google("direction_provider_option_google"),
    Waze("direction_provider_option_waze");

    /**
     * Shared converter, which also holds the installed-app checks.
     */
    public static final DirectionProviderOptionConverter Companion = new DirectionProviderOptionConverter();
    private final String id;

    DirectionProviderOption(String str) {
        this.id = str;
    }

    @Override // app.ui.ConvertibleItem
    public StringConverter<DirectionProviderOption> getConverter() {
        return Companion;
    }

    @Override // app.ui.ConvertibleItem
    public String getId() {
        return this.id;
    }

    /**
     * Returns a localized title for each constant; the single null check after the switch covers
     * every branch.
     */
    public final String getTitle(Context context) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case AlwaysAsk:
                string = context.getString(R.string.always_ask);
                break;
            case Navigator:
                string = context.getString(R.string.navigator);
                break;
            case Google:
                string = context.getString(R.string.google_maps);
                break;
            case Waze:
                string = context.getString(R.string.waze);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(string, "when (this) {\n        Al…ring(R.string.waze)\n    }");
        return string;
    }

    public static final class DirectionProviderOptionConverter implements StringConverter<DirectionProviderOption> {
        /**
         * True only when a PackageManager exists and ActivityResolver finds an activity for the
         * navigator URI scheme. A null PackageManager counts as not installed.
         */
        public static boolean isNavigatorInstalled(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("arcgis-navigator://"));
            PackageManager packageManager = context.getPackageManager();
            return (packageManager != null ? ActivityResolver.resolveActivity(packageManager, intent) : null) != null;
        }

        @Override // app.ui.StringConverter
        public DirectionProviderOption convert(String str) {
            DirectionProviderOption[] directionProviderOptionArrValues = DirectionProviderOption.values();
            int length = directionProviderOptionArrValues.length;
            for (int i = 0; i < length; i++) {
                DirectionProviderOption directionProviderOption = directionProviderOptionArrValues[i];
                if (Intrinsics.areEqual(directionProviderOption.getId(), str)) {
                    return directionProviderOption;
                }
            }
            return null;
        }

        /**
         * The result order is fixed: Navigator, then Google, then Waze, each added only if its
         * scheme resolves. With none installed the list is empty; if only the Waze scheme
         * resolves, the result is [Waze].
         */
        public final List<DirectionProviderOption> listAvailableOptions(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<DirectionProviderOption> arrayList = new ArrayList<>();
            if (isNavigatorInstalled(context)) {
                arrayList.add(DirectionProviderOption.Navigator);
            }
            // The PackageManager is fetched again for each probe, and a null manager skips that
            // option.
            Uri googleUri = Uri.parse("google.navigation://");
            Intent intent = new Intent("android.intent.action.VIEW", googleUri);
            PackageManager packageManager = context.getPackageManager();
            ResolveInfo googleInfo = packageManager != null ? ActivityResolver.resolveActivity(packageManager, intent) : null;
            if (googleInfo != null) {
                arrayList.add(DirectionProviderOption.Google);
            }
            Uri wazeUri = Uri.parse("waze://");
            Intent intent2 = new Intent("android.intent.action.VIEW", wazeUri);
            PackageManager packageManager2 = context.getPackageManager();
            ResolveInfo wazeInfo = packageManager2 != null ? ActivityResolver.resolveActivity(packageManager2, intent2) : null;
            if (wazeInfo != null) {
                arrayList.add(DirectionProviderOption.Waze);
            }
            return arrayList;
        }
    }
}
