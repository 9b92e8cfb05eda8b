package welvavex.licensing.v1;

/**
 * The connector to the device's licence service that
 * {@link welvavex.licensing.LicensingFactory#createV1TIMLicensing} creates reflectively. No code in this tree calls a
 * member of it.
 */
public interface ITIMLicenseServiceConnector
{
}
