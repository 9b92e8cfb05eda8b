package app.auth;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;

import app.settings3.AppSettings;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import auth.LoginMode;

import kotlin.comparisons.ComparisonsKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Shared one-line helpers of the app: mapped LiveData, nullable serializers, comparator steps,
 * argument checks, coroutine scopes, text reads and writes, the start of the local day and the
 * sign-in flow forced in the settings.
 */
public final class AuthSettings {

    private AuthSettings() {
    }

    /** A LiveData holding mapper's value of each value of source. */
    public static <X, Y> MediatorLiveData<Y> map(LiveData<X> source, final Function<X, Y> mapper) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, value -> result.setValue(mapper.apply(value)));
        return result;
    }

    /** The sign-in flow forced in the settings (stored as its ordinal); UNSPECIFIED if none. */
    public static LoginMode getLoginMode() {
        return LoginMode.values()[AppSettings.getPreferences().getInt("setting_forced_auth_flow_key", LoginMode.UNSPECIFIED.ordinal())];
    }

    public static <T> KSerializer<T> nullable(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /** One step of a comparator by key; nulls first. */
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    public static <T> T checkNotNull(T argument) {
        if (argument == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return argument;
    }

    public static <T> T notNull(T argument, String name) {
        if (argument == null) {
            throw new IllegalArgumentException(name + " may not be null");
        }
        return argument;
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /** Today at 00:00:00.000 in the device's time zone. */
    public static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Whether a location meets the map's collection accuracy: an external receiver always does
     * (as the map's accuracy check counts it), any other within the required accuracy; no location
     * never does.
     */
    public static boolean isAccurate(app.location2.PositionFix location, app.map.MapSettingsResolver settings) {
        if (location == null) {
            return false;
        }
        return app.editing.LocationFixExtensionsKt.isExternalReceiver(location)
                || location.getVerticalAccuracy() <= ((Number) settings.getRequiredAccuracy().getValue()).doubleValue();
    }

    /**
     * Whether a location has a usable fix type: a GNSS fix whose NMEA fix type is anything but
     * INVALID, or any other kind of fix; no location never has.
     */
    public static boolean hasRequiredFixType(app.location2.PositionFix location, app.map.MapSettingsResolver settings) {
        if (location == null) {
            return false;
        }
        return !(location instanceof app.location2.GnssLocation)
                || ((app.location2.GnssLocation) location).fixType != NmeaFixType.INVALID;
    }

    /** Whether an NMEA fix is usable: its fix type is anything but INVALID. */
    public static boolean isValid(NmeaLocationDataSource.NmeaLocation location) {
        return location.getFixType() != NmeaFixType.INVALID;
    }

    /** The whole stream read as UTF-8 text; the stream is left open. */
    public static String readStreamToString(InputStream stream) {
        return TextStreamsKt.readText(new InputStreamReader(stream, Charsets.UTF_8));
    }

    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    public static boolean isStartTag(XmlPullParser parser) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG;
    }
}
