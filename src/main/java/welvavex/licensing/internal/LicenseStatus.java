package welvavex.licensing.internal;

/**
 * Status of the licensing file as reported by the licence service.
 */
public enum LicenseStatus {
  S_LICENSINGXML_VALID,
  S_LICENSINGXML_DEMO_ONLY,
  E_LICENSINGXML_PENDING,
  E_LICENSINGXML_EXPIRED,
  E_LICENSINGXML_MISSING,
  S_LICENSINGXML_BADTIME
}
