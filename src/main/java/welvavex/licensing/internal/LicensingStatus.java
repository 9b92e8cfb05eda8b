/*
 * Lists six licensing-check outcomes; the private STATES array holds every constant in declaration
 * order, so STATES[s.ordinal()] == s for each.
 */
package welvavex.licensing.internal;

public enum LicensingStatus
{
    S_LICENSINGXML_VALID,
    S_LICENSINGXML_DEMO_ONLY,
    E_LICENSINGXML_PENDING,
    E_LICENSINGXML_EXPIRED,
    E_LICENSINGXML_MISSING,
    S_LICENSINGXML_BADTIME;

    private static final LicensingStatus[] STATES = {LicensingStatus.S_LICENSINGXML_VALID, LicensingStatus.S_LICENSINGXML_DEMO_ONLY, LicensingStatus.E_LICENSINGXML_PENDING, LicensingStatus.E_LICENSINGXML_EXPIRED, LicensingStatus.E_LICENSINGXML_MISSING, LicensingStatus.S_LICENSINGXML_BADTIME};
}
