/*
 * A plain three-value status with no strings, category or tracking attached.
 */
package app.analytics;

public enum LookupStatus {
    Missing, Duplicate, Inconsistent
}
