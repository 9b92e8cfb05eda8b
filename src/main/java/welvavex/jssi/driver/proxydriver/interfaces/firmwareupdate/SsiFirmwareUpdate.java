/*
 * Adapts a sensor's firmware-update proxy to the public ISsiFirmwareUpdate interface. The blocking
 * cancel and update calls go straight to the inherited proxy on the caller's thread. The begin
 * variants build a worker thread by reflection, hand it this object, the callback and the file
 * name, and start it. Progress listeners are kept in a registry that the constructor creates and
 * that add and remove delegate to. Reflection failures are unwrapped to their cause and rethrown
 * unchecked through sneakyThrow.
 */
package welvavex.jssi.driver.proxydriver.interfaces.firmwareupdate;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import welvavex.jssi.driver.proxydriver.interfaces.ListenerProxyRegistry;
import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.IFirmwareUpdateProgressListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiFirmwareUpdateProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.firmwareupdate.IProgressListener;
import welvavex.jssi.interfaces.firmwareupdate.ISsiFirmwareUpdate;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

public class SsiFirmwareUpdate extends SsiInterfaceBase<ISsiFirmwareUpdateProxy> implements ISsiFirmwareUpdate {

    /**
     * Built once in the constructor. If it cannot be created, the whole construction fails, so add
     * and remove can rely on it being set.
     */
    private ListenerProxyRegistry<IProgressListener, IFirmwareUpdateProgressListenerProxy> delegate;

    public SsiFirmwareUpdate(ISensor sensor) {
        super(sensor);
        try {
            ListenerProxyRegistry registry;
            try {
                // The listener registry implementation is loaded at runtime from an encoded class table.
                Object[] args = {this};
                int first = 76 - TextUtils.lastIndexOf("", '0', 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                registry = (ListenerProxyRegistry) ((Class) ClassResolver.resolve(first,
                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 540))
                        .getDeclaredConstructor(SsiFirmwareUpdate.class).newInstance(args);
            } catch (Throwable e) {
                // Reflective construction wraps an exception thrown inside the constructor in
                // InvocationTargetException, so its cause is rethrown to surface the real error. A
                // failure with no cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.delegate = registry;
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked Throwable leave this constructor without a throws clause.
            // It never returns, so the throw statement only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static accessor for the proxy field inherited from SsiInterfaceBase; getProxyFor below
     * returns the same field.
     */
    public static ISsiInterfaceProxy getProxy(SsiFirmwareUpdate ssiFirmwareUpdate) {
        return ssiFirmwareUpdate.proxy;
    }

    public static ISsiInterfaceProxy getProxyFor(SsiFirmwareUpdate ssiFirmwareUpdate) {
        return ssiFirmwareUpdate.proxy;
    }

    @Override
    public void addProgressListener(IProgressListener iProgressListener)
    {
        this.delegate.register(iProgressListener);
    }

    @Override
    public void beginCancelFirmwareUpdate(AsyncCallback<Void> asyncCallback)
    {
        try {
            Thread thread;
            try {
                // The worker thread class is loaded at runtime from an encoded class table.
                Object[] args = new Object[3];
                args[2] = null;
                args[1] = asyncCallback;
                args[0] = this;
                thread = (Thread) ((Class) ClassResolver.resolve(77 - View.getDefaultSize(0, 0),
                        (char) (37904 - (KeyEvent.getMaxKeyCode() >> 16)),
                        77 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                        .getDeclaredConstructor(SsiFirmwareUpdate.class, AsyncCallback.class, Void.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Starting the thread returns control at once, so the outcome can reach the caller
            // only through the callback given to the thread.
            thread.start();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void beginFirmwareUpdate(String pszFileName, AsyncCallback<Void> asyncCallback)
    {
        try {
            Thread thread;
            try {
                Object[] args = new Object[3];
                // The file name fills the String slot that takes the place of Void in the cancel
                // variant; the same array-order rule applies.
                args[2] = pszFileName;
                args[1] = asyncCallback;
                args[0] = this;
                thread = (Thread) ((Class) ClassResolver.resolve(77
                        - ExpandableListView.getPackedPositionGroup(0L),
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        -1 - TextUtils.lastIndexOf("", '0', 0, 0)))
                        .getDeclaredConstructor(SsiFirmwareUpdate.class, AsyncCallback.class, String.class)
                        .newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            thread.start();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void cancelFirmwareUpdate()
    {
        // Runs on the caller's thread and returns only when the proxy call does, unlike
        // beginCancelFirmwareUpdate.
        this.proxy.cancelFirmwareUpdate();
    }

    @Override
    public void firmwareUpdate(String pszFileName)
    {
        this.proxy.firmwareUpdate(pszFileName);
    }

    @Override
    public void removeProgressListener(IProgressListener iProgressListener)
    {
        this.delegate.unregister(iProgressListener);
    }

    /**
     * The cast to T is unchecked and erased, and T is inferred as RuntimeException at each call
     * site, so any Throwable, checked or not, is rethrown as the same object.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
