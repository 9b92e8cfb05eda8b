/*
 * Wraps the sensor's subscriptions proxy as ISsiSubscriptions, converting SubscriptionType values
 * through a class-wide mapping table that the static initializer builds once. The synchronous
 * queries map the requested type to its proxy value, call the proxy, and map the results back.
 * getSubscription also turns the proxy's start and end seconds into Date objects and builds the
 * returned subscription from a class resolved at run time. beginGetSubscription passes this
 * instance, the callback and the type to a Thread subclass resolved at run time and starts it, so
 * the call returns without waiting.
 */
package welvavex.jssi.driver.proxydriver.interfaces.subscriptions;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiSubscriptionsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISubscriptionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SubscriptionTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.SubscriptionTypeVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.subscriptions.ISsiSubscriptions;
import welvavex.jssi.interfaces.subscriptions.ISubscription;
import welvavex.jssi.interfaces.subscriptions.SubscriptionType;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * Driver wrapper of ISsiSubscriptionsProxy
 */
public class SsiSubscriptions extends SsiInterfaceBase<ISsiSubscriptionsProxy> implements ISsiSubscriptions{

    /** Mapping table for subscription types */
    private static final MappingTable<SubscriptionType, SubscriptionTypeProxy> subscriptionTypes;

    static {
        try {
            MappingTable table;
            try {
                // the mapping table class is resolved at runtime
                table = (MappingTable) ((Class) ClassResolver.resolve((char) Color.blue(0),
                        Gravity.getAbsoluteGravity(0, 0) + 75, Drawable.resolveOpacity(0, 0)))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // A reflective constructor failure arrives wrapped in InvocationTargetException,
                // so its cause is rethrown in its place; a throwable without a cause is rethrown
                // as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            subscriptionTypes = table;
        } catch (Throwable e) {
            // If the table cannot be built, class initialization fails and the class cannot be
            // used afterwards.
            throw sneakyThrow(e);
        }
    }

    /**
     * Construct the interface by a given sensor
     * @param sensor - the sensor
     */
    public SsiSubscriptions(ISensor sensor) {
        super(sensor);
    }

    @Override
    public void beginGetSubscription(SubscriptionType subscriptionType, AsyncCallback<ISubscription> callback) {
        try {
            Thread t;
            try {
                // the worker thread class is resolved at runtime
                char idChar = (char) (TextUtils.indexOf("", "", 0, 0) + 21416);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The resolved Thread subclass must declare a constructor taking
                // (SsiSubscriptions, AsyncCallback, SubscriptionType); this instance, the callback
                // and the requested type are passed in that order.
                t = (Thread) ((Class) ClassResolver.resolve(idChar,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 74,
                        74 - TextUtils.indexOf("", '0', 0, 0)))
                        .getDeclaredConstructor(SsiSubscriptions.class, AsyncCallback.class, SubscriptionType.class)
                        .newInstance(this, callback, subscriptionType);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Starting the thread lets the method return at once. Throwables from resolving or
            // constructing the thread reach the caller unchecked, but failures inside the running
            // thread do not come back here.
            t.start();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public ISubscription getSubscription(SubscriptionType subscriptionType) {
	    ISubscriptionProxy subscriptionProxy;
	    subscriptionProxy = proxy.getSubscription(subscriptionTypes.mapKeyToValue(subscriptionType));
        // A null proxy result means the sensor reports no subscription for the type, and null is
        // passed straight on to the caller.
        if (null == subscriptionProxy) {
            return null;
        } else {
            // The parameter is overwritten with the type that the proxy's subscription reports, so
            // the returned object carries that type rather than the one requested.
            subscriptionType = subscriptionTypes.mapValueToKey(subscriptionProxy.getSubscriptionType());
            // The proxy supplies seconds while Date expects milliseconds; a start of 1,000
            // seconds, for example, becomes new Date(1,000,000). Multiplying by 1000L keeps the
            // product in long arithmetic.
            Date start = new Date(subscriptionProxy.getStart()*1000L);
            Date end = new Date(subscriptionProxy.getEnd()*1000L);
            String option = subscriptionProxy.getOption();
            try {
                try {
                    // the subscription class is resolved at runtime
                    return (ISubscription) ((Class) ClassResolver.resolve((char) (ViewConfiguration.getTapTimeout()
                            >> 16), (ViewConfiguration.getJumpTapTimeout() >> 16) + 331,
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 45))
                            .getDeclaredConstructor(SubscriptionType.class, Date.class, Date.class, String.class)
                            .newInstance(subscriptionType, start, end, option);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    public boolean hasSubscription(SubscriptionType subscriptionType) {
        return proxy.hasSubscription(subscriptionTypes.mapKeyToValue(subscriptionType));
    }

    @Override
    public Collection<SubscriptionType> listSupportedSubscriptionTypes() {
        Collection<SubscriptionType> result = new ArrayList<SubscriptionType>();

        SubscriptionTypeVector subscriptionTypeVector = proxy.listSupportedSubscriptionTypes();

        for(int i = 0; i < subscriptionTypeVector.size(); i++) {
            // Each proxy type is mapped back in vector order; an empty vector gives an empty list.
            result.add(subscriptionTypes.mapValueToKey(subscriptionTypeVector.get(i)));
        }

        return result;
    }

    /** Rethrows any throwable without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op, so the original throwable propagates unchanged
        // without a throws clause.
        throw (T) thrown;
    }

}
