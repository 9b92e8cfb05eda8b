/*
 * The two license kinds that MobileApp.getLicenseType sorts each app into.
 */
package app.account;

public enum LicenseType {

    App, UserEntitlement
}
