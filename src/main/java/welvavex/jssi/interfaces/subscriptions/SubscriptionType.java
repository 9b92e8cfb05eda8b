package welvavex.jssi.interfaces.subscriptions;

/**
 * Type of a service subscription. The types' names stand only in the hidden strings of the driver's mapping table, so no constants are declared here.
 */
public enum SubscriptionType
{
}
