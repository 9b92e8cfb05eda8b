/*
 * Reports its interface type as SsiRTKInitialization and runs a reset in the background.
 * beginReset resolves a task class through ClassResolver, builds it by reflection from this
 * object, the callback and a null third argument, and starts it as a Thread. The call returns at
 * once, and the outcome is left to the started thread. If lookup or construction fails, the
 * failure is unwrapped to its cause and thrown unchecked, so the caller sees the real exception
 * rather than the reflection wrapper.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtkinitialization;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.rtkinitialization.ISsiRTKInitialization;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public abstract class SsiRTKInitializationBase implements ISsiRTKInitialization{
    @Override
    public SsiInterfaceType getInterfaceType(){
        return SsiInterfaceType.SsiRTKInitialization;
    }

    @Override
    public void beginReset(final AsyncCallback<Void> asyncCallback) {
        try {
            Thread thread;
            try {
                // The concrete task class is resolved at runtime and instantiated by reflection.
                Object[] constructorArgs = new Object[3];
                constructorArgs[2] = null;
                constructorArgs[1] = asyncCallback;
                constructorArgs[0] = this;
                // Each resolve argument is computed at run time from a platform call; the sign
                // comparisons reduce a long or float to -1, 0 or 1 before an offset is added.
                char key = (char) (32474 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The resolved class must be a Thread with a declared constructor taking
                // (SsiRTKInitializationBase, AsyncCallback, Void), and constructorArgs fills those
                // three slots in that order; otherwise the lookup or the cast throws.
                thread = (Thread) ((Class) ClassResolver.resolve(key,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 128,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 87))
                        .getDeclaredConstructor(SsiRTKInitializationBase.class, AsyncCallback.class, Void.class)
                        .newInstance(constructorArgs);
            } catch (Throwable e) {
                // Reflection wraps a constructor's exception in InvocationTargetException, so its
                // cause is thrown; a throwable without a cause is thrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // This is reached only if construction succeeded, so a failed lookup leaves no thread
            // running.
            thread.start();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing and any Throwable, checked or not, is thrown
        // unchanged; the RuntimeException return type only lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
