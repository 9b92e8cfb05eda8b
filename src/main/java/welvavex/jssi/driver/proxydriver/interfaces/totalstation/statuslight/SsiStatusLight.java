/*
 * Adapts the status light interface onto a wrapped proxy held by the base class. Two static
 * mapping tables, built once when the class loads, translate light types and light states between
 * the public enums and their proxy counterparts in both directions. Reads turn each proxy
 * configuration into a new IStatusLightConfiguration through toConfiguration.
 * setStatusLightConfiguration builds fresh proxy configurations from the caller's objects and
 * hands them over as one vector. The two begin methods only build and start a worker thread whose
 * class is resolved at runtime, and return without waiting for it.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.statuslight;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.statuslight.ISsiStatusLight;
import welvavex.jssi.interfaces.totalstation.statuslight.IStatusLightConfiguration;
import welvavex.jssi.interfaces.totalstation.statuslight.StatusLightState;
import welvavex.jssi.interfaces.totalstation.statuslight.StatusLightType;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * This class is used to access features of the status light group.
 */
public class SsiStatusLight extends SsiInterfaceBase<welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiStatusLightProxy> implements ISsiStatusLight {
    /**
     * Holds the proxy configurations built by the latest setStatusLightConfiguration call; that
     * call clears it first, so entries from earlier calls do not pile up.
     */
    private ArrayList<welvavex.jssi.driver.proxydriver.wrapped.totalstation.IStatusLightConfigurationProxy> proxies = new ArrayList<welvavex.jssi.driver.proxydriver.wrapped.totalstation.IStatusLightConfigurationProxy>(); 
    
    public SsiStatusLight(ISensor sensor) {
        super(sensor);
    }

    /**
     * Starts the read on a new thread and returns at once. The worker's constructor takes this
     * instance, the callback and a Void, so null fills the last slot, and the callback is passed
     * as given.
     */
    @Override
    public void beginGetStatusLightConfiguration(
            AsyncCallback<Collection<IStatusLightConfiguration>> resultCB) {
        try {
            Thread worker;
            // The worker thread class is resolved at runtime and gets this instance and the callback.
            try {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Class cls = (Class) ClassResolver.resolve((android.os.Process.myTid() >> 22) + 680,
                        84 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (158 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)));
                Constructor ctor = cls.getDeclaredConstructor(SsiStatusLight.class, AsyncCallback.class, Void.class);
                worker = (Thread) ctor.newInstance(this, resultCB, null);
            } catch (Throwable e) {
                // Failures thrown inside the worker's constructor arrive wrapped, so the cause is
                // rethrown to surface the constructor's own error; lookup failures with no cause
                // are rethrown as they are.
                Throwable ex = e.getCause();
                if (ex != null) {
                    throw ex;
                }
                throw e;
            }
            // Reached only once the worker exists; start() runs it on its own thread, so a later
            // failure there does not come back to this caller.
            worker.start();
        } catch (Throwable thrown) {
            // sneakyThrow throws inside itself, so this throw statement never completes; it only
            // lets the method compile without declaring Throwable.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same pattern as the read, except the worker's third constructor parameter is a Collection
     * and receives config itself, with no copy made here.
     */
    @Override
    public void beginSetStatusLightConfiguration(
            final Collection<IStatusLightConfiguration> config, AsyncCallback<Void> resultCB) {
        try {
            Thread worker;
            // The worker thread class is resolved at runtime and gets this instance, the callback and the configuration.
            try {
                Class cls = (Class) ClassResolver.resolve((ViewConfiguration.getLongPressTimeout() >> 16) + 764,
                        84 - KeyEvent.normalizeMetaState(0),
                        (char) (TextUtils.getOffsetBefore("", 0) + 53885));
                Constructor ctor = cls.getDeclaredConstructor(SsiStatusLight.class, AsyncCallback.class, Collection.class);
                worker = (Thread) ctor.newInstance(this, resultCB, config);
            } catch (Throwable e) {
                Throwable ex = e.getCause();
                if (ex != null) {
                    throw ex;
                }
                throw e;
            }
            worker.start();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps the public type to its proxy value, lets the proxy create the configuration and
     * converts it back through toConfiguration, so the caller gets a new object rather than the
     * proxy.
     */
    @Override
    public IStatusLightConfiguration createStatusLightConfiguration(StatusLightType type) {
        return toConfiguration(proxy.createStatusLightConfiguration(statusTypeMap
                .mapKeyToValue(type)));
    }

    @Override
    public Collection<IStatusLightConfiguration> getStatusLightConfiguration() {
        welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightConfigurationVector vec = proxy.getStatusLightConfiguration();
        Collection<IStatusLightConfiguration> result = new ArrayList<IStatusLightConfiguration>();
        // Converts each proxy configuration in index order; an empty vector yields an empty list.
        for(int i = 0; i < vec.size(); i++){
            result.add(toConfiguration(vec.get(i)));
        }
        return result;
    }

    @Override
    public boolean isSupported(StatusLightType type) {
        return proxy.isSupported(statusTypeMap.mapKeyToValue(type));
    }

    @Override
    public Collection<StatusLightType> listSupportedStatusLightTypes() {
        ArrayList<StatusLightType> result = new ArrayList<StatusLightType>();
        welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightTypeVector from = proxy.listSupportedStatusLightTypes();
        // Each proxy type is mapped back to the public enum, keeping the proxy's order.
        for(int i = 0; i < from.size(); i++){
            result.add(statusTypeMap.mapValueToKey(from.get(i)));
        }
        return result;
    }

    @Override
    public void setStatusLightConfiguration(Collection<IStatusLightConfiguration> config) {
        // Cleared first so the list matches only the vector sent below.
        proxies.clear();
        welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightConfigurationVector vec = new welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightConfigurationVector();
        for(IStatusLightConfiguration cfg : config){
            // The local variable shadows the field, so the field is reached through this.proxy
            // here; each configuration gets a fresh proxy object created for its mapped type.
            welvavex.jssi.driver.proxydriver.wrapped.totalstation.IStatusLightConfigurationProxy proxy = this.proxy.createStatusLightConfiguration(statusTypeMap.mapKeyToValue(cfg.getLightType()));
            // Only state and brightness are copied; the type was fixed when the proxy object was
            // created.
            proxy.setLightState(stateMap.mapKeyToValue(cfg.getLightState()));
            proxy.setBrightness(cfg.getBrightness());
            proxies.add(proxy);
            vec.add(proxy);
        }
        // The local variable is out of scope here, so this is the field again; an empty config
        // sends an empty vector.
        proxy.setStatusLightConfiguration(vec);
    }

    /**
     * Shared by every instance and used in both directions: mapKeyToValue toward the proxy,
     * mapValueToKey back to the public enums.
     */
    private static final MappingTable<StatusLightType,welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightTypeProxy > statusTypeMap  ; 
	private static final MappingTable<StatusLightState,welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightStateProxy > stateMap  ;
	
    // The mapping table classes are resolved at runtime.
    static{
        // Each table comes from the no-argument constructor of its class. statusTypeMap is built
        // before stateMap, so a failure in the first leaves the second unbuilt and the class fails
        // to initialize.
        try{
            try{
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long threadTime = SystemClock.currentThreadTimeMillis();
                Class mapping = (Class) ClassResolver.resolve(513+(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                	Color.argb(0, 0, 0, 0)+84,
                	(char) (3437-(threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)));
                Constructor ctor = mapping.getDeclaredConstructor();
                statusTypeMap = (MappingTable<StatusLightType,welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightTypeProxy>) ctor.newInstance();
            }catch(Throwable e){
                Throwable ex = e.getCause();
                if(ex != null)
                {
                    throw ex;
                } else {
                    throw e;
                }
            }
            try{
                Class mapping = (Class) ClassResolver.resolve((ViewConfiguration.getDoubleTapTimeout() >> 16)+596,
                	84-(ViewConfiguration.getKeyRepeatTimeout() >> 16),
                	(char) (TextUtils.lastIndexOf("", '0', 0)+1));
                Constructor ctor = mapping.getDeclaredConstructor();
                stateMap = (MappingTable<StatusLightState,welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightStateProxy>) ctor.newInstance();
            }catch(Throwable e){
                Throwable ex = e.getCause();
                if(ex != null)
                {
                    throw ex;
                } else {
                    throw e;
                }
            }
        }catch(Throwable thrown){
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Reads the supported states, type, current state and brightness from the proxy and maps the
     * enums back to public values. It passes them to a constructor taking (StatusLightType, List,
     * StatusLightState, int) on a class resolved at runtime, so the result is built from these
     * values and not from the proxy object itself.
     */
    private static IStatusLightConfiguration toConfiguration(welvavex.jssi.driver.proxydriver.wrapped.totalstation.IStatusLightConfigurationProxy from){
        try{
            ArrayList<StatusLightState> states = new ArrayList<StatusLightState>();
            welvavex.jssi.driver.proxydriver.wrapped.totalstation.StatusLightStateVector stateVec = from.listSupportedStatusLightStates();
            // Supported states keep the proxy's order; an empty vector gives an empty list.
            for(int i = 0; i < stateVec.size(); i++){
                states.add(stateMap.mapValueToKey(stateVec.get(i)));
            }
            StatusLightType type = statusTypeMap.mapValueToKey(from.getLightType());
            StatusLightState state = stateMap.mapValueToKey(from.getLightState());
            int brightness = from.getBrightness();
            try{
                Class cls = (Class) ClassResolver.resolve(TextUtils.lastIndexOf("", '0')+27,
                	(char) (44710-(KeyEvent.getMaxKeyCode() >> 16)),
                	(android.os.Process.myTid() >> 22)+566);
                Constructor ctor = cls.getDeclaredConstructor(StatusLightType.class, List.class, StatusLightState.class, int.class);
                return (IStatusLightConfiguration) ctor.newInstance(type, states, state, brightness);
            }catch(Throwable e){
                Throwable ex = e.getCause();
                if(ex != null)
                {
                    throw ex;
                } else {
                    throw e;
                }
            }
        }catch(Throwable thrown){
            // Unwrapped causes and lookup failures leave here unchecked, so
            // getStatusLightConfiguration stops at the first element that fails.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail and the original throwable leaves
        // unchanged; callers infer T as an unchecked type.
        throw (T) thrown;
    }
}
