/*
 * Binds the GNSS receiver built into the handheld running the app to the catalyst facade through
 * BaseBinding. DeviceDetector identifies the model from Build fields and a system property. The
 * static initializer runs detection once at class load to fix displayName, and each constructor
 * call runs it again to pick the model. The provider always starts Enabled and connects through
 * the facade without an address.
 */
package app.location2;

import android.annotation.SuppressLint;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import welvavex.jssi.android.catalystfacade.ReturnCode;

/** Provider for the GNSS receiver built into a Welvavex handheld. */
public final class WelvavexTdcProvider extends BaseBinding {

    // Display name by model
    public static final String displayName;

    public static final DeviceDetector Companion = new DeviceDetector();

    public WelvavexTdcProvider(WelvavexFacadeContainer welvavexFacadeContainer) {
        super(
                welvavexFacadeContainer,
                orDefault(DeviceDetector.detectModel()),
                displayName
        );
        Intrinsics.checkNotNullParameter(welvavexFacadeContainer, "welvavexFacadeContainer");
        // The state starts Enabled on every construction, with no availability check.
        mutableState.setValue(LocationProvider.ProviderState.Enabled);
    }

    // Falls back to the TDC650 when the model is not detected
    private static GnssReceiverModel orDefault(GnssReceiverModel model) {
        // An undetected device therefore gets model TDC650 but keeps the empty displayName set by
        // the static initializer.
        return model == null ? GnssReceiverModel.TDC650 : model;
    }

    // Connect using facade
    @Override
    public final ReturnCode connect() {
        ReturnCode connect = catalystFacade.connect();
        Intrinsics.checkNotNullExpressionValue(connect, "catalystFacade.connect()");
        return connect;
    }

    // ===== Device detection helper =====

    public static final class DeviceDetector {

        // Detect model based on manufacturer, device and system props
        public static GnssReceiverModel detectModel() {
            String manufacturer = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
            boolean isWelvavex = StringsKt.startsWith(manufacturer, "welvavex", true);
            String device = Build.DEVICE;
            Intrinsics.checkNotNullExpressionValue(device, "DEVICE");
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            // Locale.ROOT keeps lowercasing independent of the user's locale, so the
            // case-sensitive prefix checks below compare against a predictable string.
            String lowerCase = device.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            if (isWelvavex) {
                // For example, DEVICE "TDC600_2" lowers to "tdc600_2" and, with an mb2 property,
                // yields TDC650, while "mm60_2" likewise yields SP30. Without that property both
                // return null.
                if (StringsKt.startsWith(
                        lowerCase, "tdc600_2", false
                ) && hasMb2GnssModel()) {
                    return GnssReceiverModel.TDC650;
                }
                if (StringsKt.startsWith(
                        lowerCase, "mm60_2", false
                ) && hasMb2GnssModel()) {
                    return GnssReceiverModel.SP30;
                }
            }
            // Null means "not a recognized model". Non-Welvavex manufacturers always get null.
            return null;
        }

        // Read SystemProperties to verify mb2 model
        @SuppressLint({"PrivateApi"})
        public static boolean hasMb2GnssModel() {
            boolean z = false;
            try {
                // SystemProperties is hidden from the public SDK, so it is reached by reflection,
                // and any failure along the way leaves the result false.
                Class<?> cls = Class.forName("android.os.SystemProperties");
                Method method = cls.getMethod("get", String.class, String.class);
                Object[] objArr = new Object[2];
                objArr[0] = "persist.sys.gnss.model";
                // This default is returned when the property is unset, and it doesn't start with
                // mb2, so an unset property gives false.
                objArr[1] = "UNKNOWN";
                Object invoke = method.invoke(null, objArr);
                String str = invoke instanceof String ? (String) invoke : null;
                if (str != null) {
                    // The prefix match ignores case, so values starting with MB2 or mb2 both
                    // count.
                    z = StringsKt.startsWith(str, "mb2", true);
                }
            } catch (Exception unused) {
            }
            return z;
        }
    }

    // Build display name based on model
    static {
        GnssReceiverModel detectModel = DeviceDetector.detectModel();
        // Stays empty when detection returns null, which is the case for every device that doesn't
        // match.
        String str = "";
        if (detectModel != null) {
            switch (detectModel) {
                case TDC650:
                    str = "Welvavex TDC650";
                    break;
                case SP30:
                    str = "Spectra Geospatial SP30";
                    break;
            }
        }
        displayName = str;
    }
}
