package com.esri.agsextensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.account.LicenseType;
import app.account.MobileApp;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class FetchedPortalValidateLicenseTest {
    private static FetchedPortalValidateLicense decode(String reply) {
        // the validateAppAccess reply, read with default Json settings as the licence task does
        return Json.Default.decodeFromString(FetchedPortalValidateLicense.Companion.serializer(), reply);
    }

    @Test
    public void portalWithoutAppAccessIsRefused() {
        assertEquals(Boolean.FALSE, decode("{\"valid\":false}").valid);
    }

    @Test
    public void missingValidStaysUnknownNotGranted() {
        // null makes the task answer InvalidResponse; the other flag must not land in valid
        FetchedPortalValidateLicense reply = decode("{\"viewOnlyUserTypeApp\":true}");
        assertNull(reply.valid);
        assertEquals(Boolean.TRUE, reply.viewOnlyUserTypeApp);
    }

    @Test
    public void appsAreLicensedPerAppOrPerUser() {
        assertEquals(LicenseType.App, MobileApp.Tracker.getLicenseType());
        assertEquals(LicenseType.App, MobileApp.Collector.getLicenseType());
        assertEquals(LicenseType.UserEntitlement, MobileApp.FieldMaps.getLicenseType());
        assertEquals(LicenseType.UserEntitlement, MobileApp.LocationSharing.getLicenseType());
    }
}
