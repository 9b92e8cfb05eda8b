/*
 * Holds the license entry registered for one application id, together with the host serial number.
 * The constructor looks the entry up once and throws LicenseException when none exists or when its
 * expiry date lies before the current time, so every constructed object had a current entry at
 * creation. isSensorDriverAllowed checks a driver id against the entry's allowed drivers.
 * Exception messages are produced by decodeString through the shared StringDecoder.
 */
package welvavex.jssi.internal;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Date;

import welvavex.jssi.interfaces.IApplicationLicense;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.LicenseException;

/**
 * License of an application, looked up in a license registry by application id.
 */
public final class BluebottleServiceFunction implements IApplicationLicense {
    private static int flowCounter;
    private static int flowState = 1;
    private final LicenseRegistry registry;
    private final LicenseEntry entry;
    private final String hostSerialNumber;
    /**
     * Key read by decodeString; initStringKey sets it in the static initializer.
     */
    private static long stringKey;

    static {
        // Must run first, because decodeString reads stringKey.
        initStringKey();
        decodeString("", TextUtils.getOffsetAfter("", 0)).intern();
        int i = flowCounter + 115;
        flowState = i % 128;
        int i2 = i % 2;
    }

    public BluebottleServiceFunction(LicenseRegistry registry, String appId, String serial) {
        this.registry = registry;
        this.hostSerialNumber = serial;
        this.entry = registry.find(appId);
        if (this.entry == null) {
            throw new LicenseException(decodeString("", ViewConfiguration.getWindowTouchSlop() >> 8).intern());
        }
        Date utcNow = new Date();
        // An expiry equal to the current instant is not before it, so that entry still passes.
        if (this.entry.getExpiryDate().before(utcNow)) {
            throw new LicenseException(decodeString("", Drawable.resolveOpacity(0, 0)).intern());
        }
    }

    // Decodes an obfuscated string constant
    private static String decodeString(String encoded, int seed) {
        char[] charArray = encoded == null ? null : encoded.toCharArray();
        // StringDecoder's index and offset are shared static fields, so the whole decode runs
        // under its lock.
        synchronized (StringDecoder.lock) {
            char[] ds = StringDecoder.decode(stringKey, charArray, seed);
            StringDecoder.index = 4;
            // The first four decoded chars act as a repeating mask: each later char is XORed with
            // the char at index mod 4 and with its offset times stringKey, and those four chars
            // are dropped from the result.
            while (StringDecoder.index < ds.length) {
                StringDecoder.offset = StringDecoder.index - 4;
                ds[StringDecoder.index] = (char) (ds[StringDecoder.index] ^ ds[StringDecoder.index % 4] ^ (StringDecoder.offset * stringKey));
                StringDecoder.index++;
            }
            return new String(ds, 4, ds.length - 4);
        }
    }

    public static void initStringKey() {
        stringKey = 4614787294032975554L;
    }

    @Override
    public final String getApplicationId() {
        int i = flowState + 103;
        flowCounter = i % 128;
        int i2 = i % 2;
        String applicationId = this.entry.getApplicationId();
        int i3 = flowCounter + 25;
        flowState = i3 % 128;
        if ((i3 % 2 == 0 ? 81 : 94) != 81) {
            return applicationId;
        }
        throw null;
    }

    @Override
    public final String getHostSerialNumber() {
        int i = flowCounter;
        int i2 = i + 107;
        flowState = i2 % 128;
        int i4 = i2 % 2;
        String str = this.hostSerialNumber;
        int i3 = i + 103;
        flowState = i3 % 128;
        if ((i3 % 2 == 0 ? 28 : 84) == 84) {
            return str;
        }
        throw null;
    }

    @Override
    public final boolean isSensorDriverAllowed(String driverId) {
        int i = flowState + 125;
        flowCounter = i % 128;
        int i2 = i % 2;
        // An empty id throws InvalidParameterException; a null id throws NullPointerException from
        // isEmpty.
        if (driverId.isEmpty()) {
            throw new InvalidParameterException(decodeString("", TextUtils.getOffsetAfter("", 0)).intern(), -1);
        }
        LicenseEntry.DriverSet allowedDrivers = this.entry.getAllowedDrivers();
        // An empty allow-list means no restriction, so any non-empty id is allowed.
        if ((allowedDrivers.size() == 0 ? 28 : 81) != 28) {
            boolean contains = allowedDrivers.contains(driverId);
            int i3 = flowState + 125;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return contains;
        }
        return true;
    }
}
