/*
 * Lists the offset-measurement app choices, each with a stored id, a display title and a URI
 * scheme used to probe whether the app is installed. The converter maps stored ids back to
 * constants. isAvailable resolves a VIEW intent on the constant's scheme through ActivityResolver.
 * None is the no-provider choice and never counts as available.
 */
package app.settings3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.extensions.ActivityResolver;
import app.ui.ConvertibleItem;
import app.ui.StringConverter;

import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;

public enum OffsetProvider implements ConvertibleItem<OffsetProvider> {
    None("offset_provider_option_none"),
    EosToolsPro("offset_provider_option_eos_tools_pro"),
    BadElfFlex("offset_provider_option_bad_elf_flex"),
    LaserTechConnect("offset_provider_option_laser_tech_connect");

    public static final OffsetProviderConverter Companion;
    /**
     * These scheme constants hold the same literals that isAvailable parses.
     */
    public static final String badElfFlexScheme = "flexoffset://";
    public static final String eosProToolsScheme = "eosgnss://";
    public static final String laserTechConnectScheme = "lticonnect://";
    private final String id;

    static {
        OffsetProviderConverter offsetProviderConverter = new OffsetProviderConverter();
        Companion = offsetProviderConverter;
    }

    OffsetProvider(String str) {
        this.id = str;
    }

    @Override // app.ui.ConvertibleItem
    public StringConverter<OffsetProvider> getConverter() {
        return Companion;
    }

    @Override // app.ui.ConvertibleItem
    public String getId() {
        return this.id;
    }

    public final String getTitle(Context context) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this) {
            case None:
                // Only None uses a localized resource; the other titles are fixed strings.
                string = context.getString(R.string.offset_none);
                break;
            case EosToolsPro:
                string = "Eos Tools Pro";
                break;
            case BadElfFlex:
                string = "Bad Elf Flex";
                break;
            case LaserTechConnect:
                string = "Laser Tech Connect";
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(string, "when (this) {\n        No…Laser Tech Connect\"\n    }");
        return string;
    }

    public static final class OffsetProviderConverter implements StringConverter<OffsetProvider> {
        @Override // app.ui.StringConverter
        public OffsetProvider convert(String str) {
            OffsetProvider[] offsetProviders = OffsetProvider.values();
            int length = offsetProviders.length;
            for (int i = 0; i < length; i++) {
                OffsetProvider offsetProvider = offsetProviders[i];
                if (Intrinsics.areEqual(offsetProvider.getId(), str)) {
                    return offsetProvider;
                }
            }
            return null;
        }
    }


    public final boolean isAvailable(Context context) {
        String str;
        Intrinsics.checkNotNullParameter(context, "context");
        // None returns here, before the switch; the default branch also returns false.
        if (this == None) {
            return false;
        }
        switch (this) {
            case EosToolsPro:
                str = "eosgnss://";
                break;
            case BadElfFlex:
                str = "flexoffset://";
                break;
            case LaserTechConnect:
                str = "lticonnect://";
                break;
            default:
                return false;
        }
        Uri uri = Uri.parse(str);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        PackageManager packageManager = context.getPackageManager();
        // Available only when a PackageManager exists and some activity resolves the scheme; a
        // null manager gives false.
        boolean z = (packageManager != null ? ActivityResolver.resolveActivity(packageManager, intent) : null) != null;

        return z;
    }
}
