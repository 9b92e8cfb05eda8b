/*
 * Exposes a total station's tracking functions by forwarding each call to the wrapped proxy that
 * the base class holds in proxy. Tracking modes and states are converted between the public enums
 * and their proxy counterparts through two static mapping tables: forward with mapKeyToValue and
 * back with mapValueToKey. Each begin method builds a thread object from this instance, the
 * callback and a mode (null when none is given) and starts it at once. Listeners are added and
 * removed through two listener managers, each created per instance with this object as owner.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerManager;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiTrackingProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITargetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackingObservationsListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrackingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingModeVector;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.TrackingStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.observations.ISsiTracking;
import welvavex.jssi.interfaces.totalstation.observations.ITrackingObservationsListener;
import welvavex.jssi.interfaces.totalstation.observations.ITrackingStateChangedListener;
import welvavex.jssi.interfaces.totalstation.observations.TrackingMode;
import welvavex.jssi.interfaces.totalstation.observations.TrackingState;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;

public class SsiTracking extends SsiInterfaceBase<ISsiTrackingProxy> implements ISsiTracking{
    /**
     * Holds the tracking observation listeners; it is created in the constructor with this object,
     * so it exists before any add or remove call.
     */
    private ListenerManager<ITrackingObservationsListener,ITrackingObservationsListenerProxy>observationsListeners;
    /**
     * Holds the tracking state change listeners, kept apart from the observation listeners so each
     * kind is managed on its own.
     */
    private ListenerManager<ITrackingStateChangedListener,ITrackingStateChangedListenerProxy> stateListeners;

    public SsiTracking(ISensor sensor){
        super(sensor);
        observationsListeners = new ListenerManager<ITrackingObservationsListener,ITrackingObservationsListenerProxy>(this);
        stateListeners = new ListenerManager<ITrackingStateChangedListener,ITrackingStateChangedListenerProxy>(this);
    }

    /**
     * Pairs each public tracking state with its proxy state; only STOPPED and TRACKING are listed.
     */
    private static final MappingTable<TrackingState, TrackingStateProxy> trackingStateMapping;
    static {
        trackingStateMapping = new MappingTable<TrackingState, TrackingStateProxy>();
        trackingStateMapping
                .add(TrackingState.STOPPED,  TrackingStateProxy.STOPPED)
                .add(TrackingState.TRACKING, TrackingStateProxy.TRACKING);
    }


    /**
     * Has no work of its own here; the listener managers are left as they are.
     */
    @Override
    public  void cleanup(){
    }

    @Override
    public void addTrackingObservationsListener(ITrackingObservationsListener listener) {
        observationsListeners.add(listener);
    }

    @Override
    public void addTrackingStateChangedListener(ITrackingStateChangedListener listener) {
        stateListeners.add(listener);
    }

    @Override
    public void beginStartTracking(AsyncCallback<Void> callback) {
        (new BeginStartTrackingThread(this, callback, null)).start();
    }

    @Override
    public void beginStartTracking(TrackingMode trackingMode, AsyncCallback<Void> callback) {
        (new BeginStartTrackingWithModeThread(this, callback, trackingMode)).start();
    }

    @Override
    public void beginStopTracking(AsyncCallback<Void> callback) {
        (new BeginStopTrackingThread(this, callback, null)).start();
    }

    @Override
    public TrackingState getTrackingState() {
        // Looks up the proxy's state in reverse: a reported TrackingStateProxy.TRACKING comes back
        // as TrackingState.TRACKING.
        return trackingStateMapping.mapValueToKey(proxy.getTrackingState());
    }

    @Override
    public boolean isTargetSupported(ITarget target, TrackingMode trackingMode) {
        // The cast requires the target to also implement ITargetProxy, or a ClassCastException is
        // thrown before the proxy is called.
        return proxy.isTargetSupported((ITargetProxy) target, trackingModeMapping.mapKeyToValue(trackingMode));
    }

    @Override
    public boolean isTargetSupported(ITarget target) {
        return proxy.isTargetSupported((ITargetProxy) target);
    }

    @Override
    public boolean isTrackingModeSupported(TrackingMode trackingMode) {
        // The public mode is mapped forward first, e.g. TrackingMode.SLOW_PING is passed on as
        // TrackingModeProxy.SLOW_PING.
        return proxy.isTrackingModeSupported(trackingModeMapping.mapKeyToValue(trackingMode));
    }

    @Override
    public Collection<TrackingMode> listSupportedTrackingModes() {
        Collection<TrackingMode> trackingModes = new ArrayList<>();
        TrackingModeVector trackingModeVector = proxy.listSupportedTrackingModes();
        // The vector is read by index, so the list keeps the proxy's order; an empty vector gives
        // an empty list.
        for(int i=0; i < trackingModeVector.size(); i++)
        {
            TrackingModeProxy TMProxy = trackingModeVector.get(i);
            trackingModes.add(trackingModeMapping.mapValueToKey(TMProxy));
        }
        return trackingModes;
    }

    @Override
    public void removeTrackingObservationsListener(ITrackingObservationsListener listener) {
        observationsListeners.remove(listener);
    }

    @Override
    public void removeTrackingStateChangedListener(ITrackingStateChangedListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public void startTracking() {
        proxy.startTracking();
    }

    @Override
    public void startTracking(TrackingMode trackingMode) {
        // Uses the same forward mapping as the support checks, so a mode reported as supported is
        // passed on in the same form here.
        proxy.startTracking(trackingModeMapping.mapKeyToValue(trackingMode));
    }

    @Override
    public void stopTracking() {
        proxy.stopTracking();
    }


    /**
     * Holds the three tracking modes the driver can translate; static initializers run in textual
     * order when the class is initialized, so it is filled before any method can use it.
     */
    private static final MappingTable<TrackingMode, TrackingModeProxy> trackingModeMapping;

    static {
        trackingModeMapping = new MappingTable<TrackingMode, TrackingModeProxy>();
        trackingModeMapping
                .add(TrackingMode.FAST_PING, TrackingModeProxy.FAST_PING)
                .add(TrackingMode.SLOW_PING, TrackingModeProxy.SLOW_PING)
                .add(TrackingMode.DISTANCE_TO_AUTOLOCK_TARGET, TrackingModeProxy.DISTANCE_TO_AUTOLOCK_TARGET);
    }
}
