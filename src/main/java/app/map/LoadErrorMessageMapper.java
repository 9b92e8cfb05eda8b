/*
 * Turns a map load error into the message body shown to the user. Timeout, the three location
 * errors and null give null, and each fixed error type maps to one string resource. MessageError
 * fills its message into a format. WrappedError inspects the wrapped throwable. It tries special
 * cases for ArcGISRuntimeException, then the runtime additional message, then the localized
 * message of the cause or of the throwable. It ends with an empty string rather than null.
 */
package app.map;

import android.content.Context;
import android.content.res.Resources;

import androidx.arch.core.util.Function;

import app.editing.CoroutineLauncher;
import app.extensions.ContextUtilsKt;
import app.portal.AvailabilityState;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.fieldmaps.R;

import java.net.UnknownHostException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class LoadErrorMessageMapper<I, O> implements Function {
    public final MapViewModel viewModel;

    public LoadErrorMessageMapper(MapViewModel mapViewModel) {
        this.viewModel = mapViewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        String str = null;
        MapLoadError mapLoadError = (MapLoadError) obj;
        // These errors get no body here. LocationBlockedMapper and LocationSharingTitleMapper
        // handle the location ones with their own flag and title.
        if ((mapLoadError instanceof MapLoadError.Timeout) || (mapLoadError instanceof MapLoadError.LocationSharingRequired) || (mapLoadError instanceof MapLoadError.LocationSharingDenied) || (mapLoadError instanceof MapLoadError.AlvevexLocationRequired)) {
            return null;
        }
        if (mapLoadError == null) {
            return null;
        }
        Context appContext = this.viewModel.getAppContext();
        Resources resources = appContext.getResources();
        // Cancelled is the hard-expiry case, matching HardExpiredMapper and the expired title from
        // LoadErrorTitleMapper.
        if (mapLoadError instanceof MapLoadError.Cancelled) {
            String string = resources.getString(R.string.map_load_error_hard_expiry);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…p_load_error_hard_expiry)");
            return string;
        } else if (mapLoadError instanceof MapLoadError.Loading) {
            String string2 = resources.getString(R.string.map_load_errpr_map_package_no_maps);
            Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st…rrpr_map_package_no_maps)");
            return string2;
        } else if (mapLoadError instanceof MapLoadError.Offline) {
            String string3 = resources.getString(R.string.map_load_error_no_map_package);
            Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.st…oad_error_no_map_package)");
            return string3;
        } else if (mapLoadError instanceof MapLoadError.MessageError) {
            MapLoadError.MessageError messageError = (MapLoadError.MessageError) mapLoadError;
            Object[] objArr = new Object[1];
            String str2 = messageError.message;
            // A null message becomes an empty string so the format never receives null. For
            // example, a message of Streets is placed into the basemap-not-found format as
            // Streets.
            if (str2 == null) {
                str2 = "";
            }
            objArr[0] = str2;
            String string4 = resources.getString(R.string.map_load_error_basemap_not_found_format, objArr);
            Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(\n   …pName ?: \"\"\n            )");
            return string4;
        } else if (mapLoadError instanceof MapLoadError.Unauthorized) {
            String string5 = resources.getString(R.string.map_load_error_incompatible_with_location_profile);
            Intrinsics.checkNotNullExpressionValue(string5, "resources.getString(R.st…le_with_location_profile)");
            return string5;
        } else if (mapLoadError instanceof MapLoadError.NoData) {
            String string6 = resources.getString(R.string.map_load_error_missing_files_for_location_profile);
            Intrinsics.checkNotNullExpressionValue(string6, "resources.getString(R.st…les_for_location_profile)");
            return string6;
        } else if (mapLoadError instanceof MapLoadError.UnknownError) {
            // UnknownError pairs with the unsupported-Alvevex title chosen by
            // LoadErrorTitleMapper.
            String string7 = resources.getString(R.string.unsupported_alvevex_message);
            Intrinsics.checkNotNullExpressionValue(string7, "resources.getString(R.st…rted_alvevex_message)");
            return string7;
        } else if (mapLoadError instanceof MapLoadError.NotFound) {
            String string8 = resources.getString(R.string.online_map_restricted_message);
            Intrinsics.checkNotNullExpressionValue(string8, "resources.getString(R.st…e_map_restricted_message)");
            return string8;
        } else if (mapLoadError instanceof MapLoadError.WrappedError) {
            Throwable th = ((MapLoadError.WrappedError) mapLoadError).cause;
            // Only an ArcGISRuntimeException gets the special handling below. Any other throwable
            // goes straight to the fallback with message null.
            ArcGISRuntimeException runtimeException = th instanceof ArcGISRuntimeException ? (ArcGISRuntimeException) th : null;
            String message;
            if (runtimeException != null) {
                // Code 7009 is tested first, in any error domain, before the domain-specific check
                // that follows.
                if (runtimeException.getErrorCode() == 7009) {
                    message = resources.getString(R.string.map_load_error_webmap_not_supported_error);
                } else if (runtimeException.getErrorDomain() == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME && runtimeException.getErrorCode() == 22) {
                    // The connection prompt is only shown when offline and the host could not be resolved
                    if ((ContextUtilsKt.isNetworkAvailable(appContext) && (Boolean) AvailabilityState.availability.getValue())
                            || (!(((Object) runtimeException) instanceof UnknownHostException) && !(runtimeException.getCause() instanceof UnknownHostException))) {
                        // The cause's localized message is used, or an empty string when there is
                        // no cause or it has no message. That empty string is not null, so it
                        // skips the fallback below and the result can be empty.
                        String localizedMessage = runtimeException.getCause() != null ? runtimeException.getCause().getLocalizedMessage() : null;
                        if (localizedMessage == null) {
                            localizedMessage = "";
                        }
                        message = localizedMessage;
                    } else {
                        message = resources.getString(R.string.connection_error_prompt);
                    }
                } else {
                    // Other runtime errors use the additional message, null when blank, and then
                    // fall back below.
                    message = CoroutineLauncher.nullIfBlank(runtimeException.getAdditionalMessage());
                }
            } else {
                // Throwables that are not runtime exceptions leave the choice to the fallback
                // below.
                message = null;
            }
            // The fallback tries the cause's localized message first, then the wrapped throwable's
            // own. For example, with no cause and the throwable message timed out, the result is
            // timed out.
            if (message == null) {
                Throwable cause = th.getCause();
                String localizedMessage2 = cause != null ? cause.getLocalizedMessage() : null;
                if (localizedMessage2 == null) {
                    localizedMessage2 = th.getLocalizedMessage();
                }
                message = localizedMessage2;
            }
            if (message != null) {
                str = message;
            }
            // str only mirrors message, so the result is message, or an empty string when every
            // source was null.
            return str == null ? "" : str;
        } else {
            // Reached for any MapLoadError subtype with no branch above, so a new subtype must get
            // a branch or it fails here at runtime.
            throw new NoWhenBranchMatchedException();
        }
    }
}
