package welvavex.licensing.v1;

/**
 * The version 1 licensing instance that {@link welvavex.licensing.LicensingFactory#createV1Licensing} creates
 * reflectively. No code in this tree calls a member of it.
 */
public interface ILicensing
{
}
