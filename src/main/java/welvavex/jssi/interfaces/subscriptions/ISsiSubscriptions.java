/*
 * Looks up the instrument's service subscriptions by SubscriptionType, either blocking or through
 * an AsyncCallback, and lists which types the instrument supports.
 */
package welvavex.jssi.interfaces.subscriptions;

import java.util.Collection;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads the service subscriptions of the instrument.
 */
public interface ISsiSubscriptions extends ISsiInterface
{
	void beginGetSubscription(SubscriptionType subscriptionType, AsyncCallback<ISubscription> callback);

	ISubscription getSubscription(SubscriptionType subscriptionType);

	/**
	 * Answers with a boolean instead of returning the subscription itself.
	 */
	boolean hasSubscription(SubscriptionType subscriptionType);

	Collection<SubscriptionType> listSupportedSubscriptionTypes();
}
