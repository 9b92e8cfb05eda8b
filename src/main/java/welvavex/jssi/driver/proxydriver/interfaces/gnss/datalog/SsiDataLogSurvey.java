/*
 * Adapts a proxied GNSS survey data-logging service to the public ISsiDataLogSurvey contract by
 * translating enums, parameter lists and session objects between the two sides. Three static
 * MappingTable instances convert between public and proxy enum types in both directions. The
 * concrete wrapper, mapping-table and worker-thread classes are obtained through ClassResolver and
 * built with reflective constructors. startSurvey records the settings, builds a LogSettingsProxy,
 * starts the survey on the proxy and caches the wrapped session; getRunningSurveyLogSession and
 * endSurvey later read or clear that cache. Failures, checked or not, reach callers unwrapped
 * through rethrow.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.datalog;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.LogParameterWrapper;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogParameterProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiDataLogSurveyProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISurveyLogSessionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogParameterTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogParameterTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyLogSessionTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyLogSessionTypeVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.SurveyMotionStateProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.gnss.datalog.ILogParameter;
import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.ISurveyLogSession;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterTypeGeneric;
import welvavex.jssi.interfaces.gnss.datalog.LogSettings;
import welvavex.jssi.interfaces.gnss.datalog.SurveyLogSessionType;
import welvavex.jssi.interfaces.gnss.datalog.SurveyMotionState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * Every survey call is forwarded to the inherited proxy field; this class adds only type
 * translation and a small amount of cached session state on top of it.
 */
public class SsiDataLogSurvey extends SsiInterfaceBase<ISsiDataLogSurveyProxy> implements ISsiDataLogSurvey {

    /**
     * Translates between public session types and proxy session types; mapKeyToValue goes public
     * to proxy, mapValueToKey goes back.
     */
    static final MappingTable<SurveyLogSessionType, SurveyLogSessionTypeProxy> sessionTypeMap;

    /**
     * Translates log parameter types; used when creating parameters and when listing supported
     * parameters for a session type.
     */
    static final MappingTable<LogParameterType, LogParameterTypeProxy> logParameterTypeMap;

    /**
     * Public so other classes can translate motion states the same way getCurrentSurveyMotionState
     * does.
     */
    public static final MappingTable<SurveyMotionState, SurveyMotionStateProxy> surveyMotionStateMap;
    /**
     * Wrapper for the session created by the last successful startSurvey; reset to null by
     * endSurvey, by the start of startSurvey and when the proxy reports no running session.
     */
    private ISurveyLogSession currentSession;
    /**
     * Proxy-side settings built by the last startSurvey; replaced on each call and not otherwise
     * read in this class.
     */
    private LogSettingsProxy logSettingsProxy;
    /**
     * Settings object handed to the last startSurvey, returned as given by getCurrentLogSettings.
     */
    private LogSettings currentLogSettings;

    // The mapping tables and helper classes are loaded reflectively by computed lookup keys.
    static {
        // Any failure while building a table propagates out of the initializer; the JVM then
        // reports it as ExceptionInInitializerError (or the Error itself) and later uses of the
        // class fail with NoClassDefFoundError.
        try {
            MappingTable sessionTable;
            try {
                int i = (android.os.Process.myTid() >> 22) + 74;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Each table class is created through its no-argument constructor, so the resolved
                // class must declare one.
                sessionTable = (MappingTable) ((Class<?>) ClassResolver.resolve(i, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7373), 670 - Color.alpha(0))).getDeclaredConstructor().newInstance();
            } catch (Throwable throwable) {
                // Reflective construction wraps exceptions from the constructor in
                // InvocationTargetException; unwrapping the cause lets the real failure propagate
                // instead of the reflection wrapper.
                Throwable throwable1 = throwable.getCause();
                if (throwable1 != null)
                    throw throwable1;
                // With no cause, the failure came from resolution or reflection itself, so it is
                // passed on unchanged.
                throw throwable;
            }
            // The final static field is assigned only after construction succeeded, which Java
            // requires for definite assignment in every successful path.
            sessionTypeMap = sessionTable;
            MappingTable parameterTable;
            try {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                parameterTable = (MappingTable) ((Class<?>) ClassResolver.resolve(75 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 12352), KeyEvent.keyCodeFromString("") + 744)).getDeclaredConstructor().newInstance();
            } catch (Throwable throwable) {
                Throwable throwable1 = throwable.getCause();
                if (throwable1 != null)
                    throw throwable1;
                throw throwable;
            }
            logParameterTypeMap = parameterTable;
            MappingTable motionStateTable;
            try {
                int i = AndroidCharacter.getMirror('0') + 26;
                long uptimeMillis = SystemClock.uptimeMillis();
                motionStateTable = (MappingTable) ((Class<?>) ClassResolver.resolve(i, (char) (42084 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), View.MeasureSpec.makeMeasureSpec(0, 0) + 818)).getDeclaredConstructor().newInstance();
            } catch (Throwable throwable) {
                Throwable throwable1 = throwable.getCause();
                if (throwable1 != null)
                    throw throwable1;
                throw throwable;
            }
            surveyMotionStateMap = motionStateTable;
        } catch (Throwable throwable) {
            // Rethrows unchecked so checked reflection exceptions can leave a static initializer,
            // which cannot declare them.
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean isSupported(SurveyLogSessionType sessionType) {
        // Fetches and converts the full session-type list from the proxy on every call; nothing is
        // cached. Membership uses List.contains, so equals on the enum decides the result.
        return (listSupportedSessionTypes().contains(sessionType));
    }


    @Override
    public boolean isSupported(SurveyLogSessionType sessionType, LogParameterType type) {
        // Asks the proxy for the parameters valid with this session type and checks whether the
        // given type is among them.
        return (listSupportedSurveyLogParameters(sessionType).contains(type));
    }

    /**
     * The sensor is handed to the base class, which supplies the proxy this class forwards to.
     */
    public SsiDataLogSurvey(ISensor surveyController) {
        super(surveyController);
    }


    /**
     * Converts proxy parameter types to public ones by index, keeping the vector's order and
     * duplicates; an empty vector yields an empty list.
     */
    public static List<LogParameterType> toLogParameterTypes(LogParameterTypeVector types) {
        List<LogParameterType> ltypes = new ArrayList<>();

        for (int i = 0; i < types.size(); i++) {
            // Whatever mapValueToKey returns for a proxy type with no public counterpart is added
            // as is.
            LogParameterType logParameterType = logParameterTypeMap.mapValueToKey(types.get(i));
            ltypes.add(logParameterType);
        }
        return ltypes;
    }

    @Override
    public void beginEndSurvey(AsyncCallback<Void> callback) {
        try {
            Thread thread;
            try {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The worker thread is resolved reflectively and receives this instance and the
                // callback; the trailing Void argument is passed as null because the operation
                // produces no result.
                thread = (Thread) ((Class<?>) ClassResolver.resolve(74 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), 966 + (KeyEvent.getMaxKeyCode() >> 16))).getDeclaredConstructor(SsiDataLogSurvey.class, AsyncCallback.class, Void.class).newInstance(this, callback, null);
            } catch (Throwable throwable) {
                Throwable throwable1 = throwable.getCause();
                if (throwable1 != null)
                    throw throwable1;
                throw throwable;
            }
            // The thread is started only after construction succeeds, so resolution or constructor
            // failures are thrown to the caller synchronously instead of arriving through the
            // callback; once started, this method returns without waiting.
            thread.start();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void beginStartSurvey(LogSettings settings, AsyncCallback<ISurveyLogSession> callback) {
        try {
            Thread thread;
            try {
                float complexToFloat = TypedValue.complexToFloat(0);
                // The same settings object is passed to both LogSettings parameters of the
                // resolved thread constructor; how each is used is decided by that class.
                thread = (Thread) ((Class<?>) ClassResolver.resolve(74 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), (char) (40372 - TextUtils.lastIndexOf("", '0', 0, 0)), 892 + ExpandableListView.getPackedPositionType(0L))).getDeclaredConstructor(SsiDataLogSurvey.class, AsyncCallback.class, LogSettings.class, LogSettings.class).newInstance(this, callback, settings, settings);
            } catch (Throwable throwable) {
                Throwable throwable1 = throwable.getCause();
                if (throwable1 != null)
                    throw throwable1;
                throw throwable;
            }
            thread.start();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Each branch first asks the proxy for a native parameter of the mapped type, then wraps it in
     * a class resolved for that type whose constructor takes an ILogParameterProxy. The native
     * object is created before resolution, so a resolution failure discards it.
     */
    @Override
    public <TLogParameter extends ILogParameter> TLogParameter createLogParameter(LogParameterTypeGeneric<TLogParameter> type) {
        try {
            // Types are compared by reference, so only the exact constants declared on
            // LogParameterType match a branch.
            if (type == LogParameterType.LogAntennaHeight) {
                ILogParameterProxy logParameterProxy = proxy.createLogParameter(logParameterTypeMap.mapKeyToValue((LogParameterType) type));
                Object internalLogAntennaHeight;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    internalLogAntennaHeight = ((Class<?>) ClassResolver.resolve(71 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), AndroidCharacter.getMirror('0') - 48)).getDeclaredConstructor(ILogParameterProxy.class).newInstance(logParameterProxy);
                } catch (Throwable throwable) {
                    Throwable throwable1 = throwable.getCause();
                    if (throwable1 != null)
                        throw throwable1;
                    throw throwable;
                }
                // The cast is unchecked because of erasure; a wrapper that does not fit
                // TLogParameter fails with ClassCastException only where the caller uses the
                // result.
                return (TLogParameter) internalLogAntennaHeight;
            } else if (type == LogParameterType.LogDuration) {
                ILogParameterProxy internalLogDuration = proxy.createLogParameter(logParameterTypeMap.mapKeyToValue((LogParameterType) type));
                Object logDuration;
                try {
                    logDuration = ((Class<?>) ClassResolver.resolve(64 + (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 143 + ExpandableListView.getPackedPositionChild(0L))).getDeclaredConstructor(ILogParameterProxy.class).newInstance(internalLogDuration);
                } catch (Throwable throwable) {
                    Throwable throwable1 = throwable.getCause();
                    if (throwable1 != null)
                        throw throwable1;
                    throw throwable;
                }
                return (TLogParameter) logDuration;
            } else if (type == LogParameterType.LogPointCode) {
                ILogParameterProxy internalLogPointCode = proxy.createLogParameter(logParameterTypeMap.mapKeyToValue((LogParameterType) type));
                Object logPointCode;
                try {
                    logPointCode = ((Class<?>) ClassResolver.resolve(84 + (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (View.combineMeasuredStates(0, 0)), 75 + (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getDeclaredConstructor(ILogParameterProxy.class).newInstance(internalLogPointCode);
                } catch (Throwable throwable) {
                    Throwable throwable1 = throwable.getCause();
                    if (throwable1 != null)
                        throw throwable1;
                    throw throwable;
                }
                return (TLogParameter) logPointCode;
            } else if (type == LogParameterType.LogPointName) {
                ILogParameterProxy internalLogPointName = proxy.createLogParameter(logParameterTypeMap.mapKeyToValue((LogParameterType) type));
                Object logPointName;
                try {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    logPointName = ((Class<?>) ClassResolver.resolve(158 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) (ViewConfiguration.getPressedStateDuration() >> 16), 76 - TextUtils.getCapsMode("", 0, 0))).getDeclaredConstructor(ILogParameterProxy.class).newInstance(internalLogPointName);
                } catch (Throwable throwable) {
                    Throwable throwable1 = throwable.getCause();
                    if (throwable1 != null)
                        throw throwable1;
                    throw throwable;
                }
                return (TLogParameter) logPointName;
            } else if (type == LogParameterType.LogInterval) {
                ILogParameterProxy internalLogInterval = proxy.createLogParameter(logParameterTypeMap.mapKeyToValue((LogParameterType) type));
                Object logInterval;
                try {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    logInterval = ((Class<?>) ClassResolver.resolve(ViewConfiguration.getPressedStateDuration() >> 16, (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1), 85 + android.os.Process.getGidForName(""))).getDeclaredConstructor(ILogParameterProxy.class).newInstance(internalLogInterval);
                } catch (Throwable throwable) {
                    Throwable throwable1 = throwable.getCause();
                    if (throwable1 != null)
                        throw throwable1;
                    throw throwable;
                }
                return (TLogParameter) logInterval;
            } else if (type == LogParameterType.LogStartTime) {
                ILogParameterProxy internalLogStartTime = proxy.createLogParameter(logParameterTypeMap.mapKeyToValue((LogParameterType) type));
                Object logStartTime;
                try {
                    logStartTime = ((Class<?>) ClassResolver.resolve(84 + (ExpandableListView.getPackedPositionChild(0L)), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 587 - (View.combineMeasuredStates(0, 0)))).getDeclaredConstructor(ILogParameterProxy.class).newInstance(internalLogStartTime);
                } catch (Throwable throwable) {
                    Throwable throwable1 = throwable.getCause();
                    if (throwable1 != null)
                        throw throwable1;
                    throw throwable;
                }
                return (TLogParameter) logStartTime;
            } else if (type == LogParameterType.LogFastStaticTime) {
                ILogParameterProxy internalLogFastStaticTime = proxy.createLogParameter(logParameterTypeMap.mapKeyToValue((LogParameterType) type));
                Object logFastStaticTime;
                try {
                    float minVolume = AudioTrack.getMinVolume();
                    logFastStaticTime = ((Class<?>) ClassResolver.resolve(110 - (KeyEvent.getMaxKeyCode() >> 16), (char) (54115 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), 206 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getDeclaredConstructor(ILogParameterProxy.class).newInstance(internalLogFastStaticTime);
                } catch (Throwable throwable) {
                    Throwable throwable1 = throwable.getCause();
                    if (throwable1 != null)
                        throw throwable1;
                    throw throwable;
                }
                return (TLogParameter) logFastStaticTime;
            } else if (type == LogParameterType.LogDiagnostic) {
                ILogParameterProxy internalLogDiagnostic = proxy.createLogParameter(logParameterTypeMap.mapKeyToValue((LogParameterType) type));
                Object logDiagnostic;
                try {
                    logDiagnostic = ((Class<?>) ClassResolver.resolve(72 + (android.os.Process.myPid() >> 22), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 70 + (Color.alpha(0)))).getDeclaredConstructor(ILogParameterProxy.class).newInstance(internalLogDiagnostic);
                } catch (Throwable throwable) {
                    Throwable throwable1 = throwable.getCause();
                    if (throwable1 != null)
                        throw throwable1;
                    throw throwable;
                }
                return (TLogParameter) logDiagnostic;
            } else if (type == LogParameterType.LogFile) {
                ILogParameterProxy internalLogDatalogFile = proxy.createLogParameter(logParameterTypeMap.mapKeyToValue((LogParameterType) type));
                Object logDatalogFile;
                try {
                    logDatalogFile = ((Class<?>) ClassResolver.resolve(73 + (TextUtils.indexOf("", '0')), (char) (21475 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), 316 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getDeclaredConstructor(ILogParameterProxy.class).newInstance(internalLogDatalogFile);
                } catch (Throwable throwable) {
                    Throwable throwable1 = throwable.getCause();
                    if (throwable1 != null)
                        throw throwable1;
                    throw throwable;
                }
                return (TLogParameter) logDatalogFile;
            } else if (type == LogParameterType.LogPPA) {
                ILogParameterProxy internalLogPPA = proxy.createLogParameter(logParameterTypeMap.mapKeyToValue((LogParameterType) type));
                Object logPPA;
                try {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    logPPA = ((Class<?>) ClassResolver.resolve(234 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (char) (KeyEvent.getMaxKeyCode() >> 16), 71 + (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))).getDeclaredConstructor(ILogParameterProxy.class).newInstance(internalLogPPA);
                } catch (Throwable throwable) {
                    Throwable throwable1 = throwable.getCause();
                    if (throwable1 != null)
                        throw throwable1;
                    throw throwable;
                }
                return (TLogParameter) logPPA;
            }
            // A type matching none of the branches returns null without calling the proxy.
            return null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void endSurvey() {
        // The proxy is told first; if it throws, the cached session is kept. currentLogSettings is
        // not cleared, so getCurrentLogSettings still returns the last settings after the survey
        // ends.
        proxy.endSurvey();
        currentSession = null;
    }

    @Override
    public LogSettings getCurrentLogSettings() {
        return currentLogSettings;
    }

    @Override
    public SurveyMotionState getCurrentSurveyMotionState() {
        // Reads the motion state from the proxy each time and converts it with the motion-state
        // table.
        return surveyMotionStateMap.mapValueToKey(proxy.getCurrentSurveyMotionState());
    }

    @Override
    public double getLogInterval() {
        // Passed through from the proxy without any conversion.
        return proxy.getLogInterval();
    }

    @Override
    public ISurveyLogSession getRunningSurveyLogSession() {
        // The proxy is consulted only while a session is cached; with nothing cached the method
        // returns null without a proxy call. A session started without this object's startSurvey
        // is never wrapped or returned here.
        if (currentSession != null) {
            ISurveyLogSessionProxy surveyLogSession = proxy.getRunningSurveyLogSession();
            // For example, after startSurvey returned session S, this returns S while the proxy
            // still reports a running session; once the proxy returns null, the cache is cleared,
            // this call returns null and later calls skip the proxy.
            if (surveyLogSession == null) {
                currentSession = null;
            }
        }
        return currentSession;
    }

    @Override
    public boolean isLoggingActive() {
        // Reported straight from the proxy and independent of the cached session.
        return proxy.isLoggingActive();
    }

    @Override
    public List<SurveyLogSessionType> listSupportedSessionTypes() {
        List<SurveyLogSessionType> stypes = new ArrayList<>();
        // Each proxy entry is converted with the session-type table, keeping the proxy's order.
        SurveyLogSessionTypeVector listProxy = proxy.listSupportedSessionTypes();
        for (int i = 0; i < listProxy.size(); i++) {
            SurveyLogSessionType surveyLogSessionType = sessionTypeMap.mapValueToKey(listProxy.get(i));
            stypes.add(surveyLogSessionType);
        }
        return stypes;
    }

    @Override
    public List<LogParameterType> listSupportedSurveyLogParameters(SurveyLogSessionType sessionType) {
        // The public session type is mapped to its proxy value before the query, and the answer is
        // mapped back by toLogParameterTypes.
        LogParameterTypeVector types = proxy.listSupportedSurveyLogParameters(sessionTypeMap.mapKeyToValue(sessionType));
        return toLogParameterTypes(types);
    }

    @Override
    public ISurveyLogSession startSurvey(LogSettings settings) {
        try {
            // Clearing the cache first means that if anything below throws,
            // getRunningSurveyLogSession reports no session instead of a stale one.
            currentSession = null;
            // Stored before the proxy call, so the settings remain recorded even when starting the
            // survey fails.
            currentLogSettings = settings;
            // A fresh proxy-side settings object is built for every start, initialised with the
            // mapped session type.
            logSettingsProxy = new LogSettingsProxy(sessionTypeMap.mapKeyToValue(settings.getLogSessionType()));

            for (ILogParameter iLogParameter : settings.getLogParameters()) {

                // Each parameter must be a LogParameterWrapper; any other ILogParameter causes a
                // ClassCastException, which is rethrown before the proxy survey is started.
                LogParameterWrapper tiLogParameter = (LogParameterWrapper) iLogParameter;
                // Only the underlying proxy object is added, in the order the settings list
                // supplies the parameters.
                logSettingsProxy.add((ILogParameterProxy) tiLogParameter.getProxy());
            }
            // The wrapper chosen below depends on the session type reported by the returned proxy
            // session, not on the type requested in the settings.
            ISurveyLogSessionProxy surveyLogSessionProxy = proxy.startSurvey(logSettingsProxy);
            SurveyLogSessionType surveyLogSessionType;
            // Only the Check branch passes an explicit public session type to its wrapper
            // constructor; the other wrappers take just this instance and the proxy session.
            if (surveyLogSessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_Check) {
                surveyLogSessionType = SurveyLogSessionType.Check;
                Object internalSurveyLogSessionCheck;
                try {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    internalSurveyLogSessionCheck = ((Class<?>) ClassResolver.resolve(1443 - (KeyEvent.normalizeMetaState(0)), 80 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) (Drawable.resolveOpacity(0, 0)))).getDeclaredConstructor(ISsiDataLogSurvey.class, ISurveyLogSessionProxy.class, SurveyLogSessionType.class).newInstance(this, surveyLogSessionProxy, surveyLogSessionType);
                } catch (Throwable throwable) {
                    Throwable throwable1 = throwable.getCause();
                    if (throwable1 != null)
                        throw throwable1;
                    throw throwable;
                }
                currentSession = (ISurveyLogSession) internalSurveyLogSessionCheck;
            } else if (surveyLogSessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_StaticSingle ||
                    surveyLogSessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_StaticSingleOnController) {
                Object internalStaticSurveyLogSession;
                try {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    internalStaticSurveyLogSession = ((Class<?>) ClassResolver.resolve(1369 - (Color.green(0)), 75 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (char) (KeyEvent.getDeadChar(0, 0)))).getDeclaredConstructor(ISsiDataLogSurvey.class, ISurveyLogSessionProxy.class).newInstance(this, surveyLogSessionProxy);
                } catch (Throwable throwable) {
                    Throwable throwable1 = throwable.getCause();
                    if (throwable1 != null)
                        throw throwable1;
                    throw throwable;
                }
                currentSession = (ISurveyLogSession) internalStaticSurveyLogSession;
            } else if (surveyLogSessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_ScheduledStaticSingle) {

                Object internalScheduledStaticSurveyLogSession;
                try {
                    internalScheduledStaticSurveyLogSession = ((Class<?>) ClassResolver.resolve(1300 + (TextUtils.getTrimmedLength("")), 69 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) (10303 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))).getDeclaredConstructor(ISsiDataLogSurvey.class, ISurveyLogSessionProxy.class).newInstance(this, surveyLogSessionProxy);
                } catch (Throwable throwable) {
                    Throwable throwable1 = throwable.getCause();
                    if (throwable1 != null)
                        throw throwable1;
                    throw throwable;
                }
                currentSession = (ISurveyLogSession) internalScheduledStaticSurveyLogSession;
            } else if (surveyLogSessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_FastStatic ||
                    surveyLogSessionProxy.getSurveyLogSessionType() == SurveyLogSessionTypeProxy.SurveyLogSessionType_FastStaticOnController) {

                Object internalFastStaticSurveyLogSession;
                try {
                    internalFastStaticSurveyLogSession = ((Class<?>) ClassResolver.resolve(651 + (View.MeasureSpec.getSize(0)), 69 + (Drawable.resolveOpacity(0, 0)), (char) (45670 + (Color.alpha(0))))).getDeclaredConstructor(ISsiDataLogSurvey.class, ISurveyLogSessionProxy.class).newInstance(this, surveyLogSessionProxy);
                } catch (Throwable throwable) {
                    Throwable throwable1 = throwable.getCause();
                    if (throwable1 != null)
                        throw throwable1;
                    throw throwable;
                }
                currentSession = (ISurveyLogSession) internalFastStaticSurveyLogSession;
            } else currentSession = null;
            return currentSession;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
