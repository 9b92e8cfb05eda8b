/*
 * Starts the two session operations, reading the session list and deleting a session, each on its
 * own background thread bound to the sensor passed to the constructor. Both methods follow the
 * same path: ClassResolver returns a task class, its declared constructor is called by reflection
 * with this object, the callback and an operation-specific third argument, and the new Thread is
 * started. The method returns before the work is done, and any result is handed to the callback by
 * the started thread. Exceptions during lookup or construction are unwrapped to their cause and
 * rethrown unchecked through rethrow.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.sessioninfo;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiSessionInfoProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.datalog.ILogSessionName;
import welvavex.jssi.interfaces.gnss.datalog.LogInfoContainer;
import welvavex.jssi.interfaces.gnss.sessioninfo.ISsiSessionInfo;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public abstract class SsiSessionInfoBase extends SsiInterfaceBase<ISsiSessionInfoProxy> implements ISsiSessionInfo{
    public SsiSessionInfoBase(ISensor sensor){
        super(sensor);
    }

    @Override
    public void beginReadSessionList(final AsyncCallback<Collection<LogInfoContainer>> asyncCallback) {
        try {
            Thread thread;
            try {
                // The concrete task class is resolved at runtime and instantiated by reflection.
                Object[] constructorArgs = new Object[3];
                // Reading the list needs no input, so the third constructor slot, typed Void, gets
                // null.
                constructorArgs[2] = null;
                constructorArgs[1] = asyncCallback;
                constructorArgs[0] = this;
                // The three resolve arguments are computed here from platform calls; the float and
                // long are reduced to -1, 0 or 1 by sign before offsets are added.
                int i = Gravity.getAbsoluteGravity(0, 0) + 191;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                float maxVolume = AudioTrack.getMaxVolume();
                // The task class must be a Thread with a constructor of (SsiSessionInfoBase,
                // AsyncCallback, Void); constructorArgs supplies them in that order.
                thread = (Thread) ((Class) ClassResolver.resolve(i,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 73,
                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                        .getDeclaredConstructor(SsiSessionInfoBase.class, AsyncCallback.class, Void.class)
                        .newInstance(constructorArgs);
            } catch (Throwable e) {
                // The cause of a reflection wrapper is the constructor's own exception, so that is
                // what the caller sees; a throwable with no cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Started only after successful construction; if anything above threw, no thread
            // exists.
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void beginDeleteSession(final ILogSessionName logSessionName, final AsyncCallback<Void> asyncCallback) {
        try {
            Thread thread;
            try {
                // The concrete task class is resolved at runtime and instantiated by reflection.
                Object[] constructorArgs = new Object[3];
                // The session name goes to the task constructor unchanged; this method does not
                // check it, so a null name reaches the task as null.
                constructorArgs[2] = logSessionName;
                constructorArgs[1] = asyncCallback;
                constructorArgs[0] = this;
                // As in beginReadSessionList, the resolve arguments are derived at run time, here
                // from TextUtils, AudioTrack and KeyEvent calls.
                int i = 116 - TextUtils.lastIndexOf("", '0');
                float minVolume = AudioTrack.getMinVolume();
                // This lookup asks for a constructor whose third parameter is ILogSessionName
                // rather than Void, matching the session name held in constructorArgs[2].
                thread = (Thread) ((Class) ClassResolver.resolve(i,
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 74, (char) KeyEvent.normalizeMetaState(0)))
                        .getDeclaredConstructor(SsiSessionInfoBase.class, AsyncCallback.class, ILogSessionName.class)
                        .newInstance(constructorArgs);
            } catch (Throwable e) {
                // Same unwrapping as in beginReadSessionList: the constructor's own exception is
                // thrown in place of the reflection wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // No thread runs unless the lookup and construction above both succeeded.
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through unchanged without being
        // declared.
        throw (T) thrown;
    }
}
