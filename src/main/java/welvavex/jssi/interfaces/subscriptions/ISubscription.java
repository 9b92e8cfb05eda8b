package welvavex.jssi.interfaces.subscriptions;

/**
 * A service subscription of the instrument, as ISsiSubscriptions reads it. No code in this tree calls a member of it.
 */
public interface ISubscription
{
}
