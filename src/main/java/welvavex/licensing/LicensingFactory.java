package welvavex.licensing;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.util.concurrent.Semaphore;

import welvavex.licensing.internal.ClassResolver;
import welvavex.licensing.internal.Status;
import welvavex.licensing.v1.ILicensing;
import welvavex.licensing.v1.ITIMLicenseServiceConnector;

/**
 * Provides configured instances of the licensing implementation.
 */
public final class LicensingFactory {
    static private boolean nativeLoaded = false;
    static private Semaphore nativeLoadSemaphore = new Semaphore(1);
    /**
     * Creates the configured licensing instance implementing the {@link ILicensing} interface.
     *
     * @param context Specifies the android context; may be null.
     * @return the created licensing instance.
     */
    public static ILicensing createV1Licensing(Context context) {
        // Without a context an empty path is passed to the constructor.
        String rootedPath = "";
        if (context != null) {
            Context appContext = context.getApplicationContext();
            rootedPath = appContext.getExternalFilesDir(null).getAbsolutePath();
        }
        String abi = "";
        // Below API 29, or without a context, an empty string is passed instead of the android_id.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            abi = Settings.Secure.getString(context.getContentResolver(), "android_id");
        }
        try {
            Class<?> licensingFactoryClass = (Class<?>) Status.lookupClass(Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 34, 35 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), (char)(40779 - (ViewConfiguration.getLongPressTimeout() >> 16)));
            Object[] objectArray = new Object[] { rootedPath, abi };
            // The resolved class must declare a constructor taking two Strings in this order.
            Constructor<?> constructor = licensingFactoryClass.getDeclaredConstructor(String.class, String.class);
            return (ILicensing) constructor.newInstance(objectArray);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            // throwImpl never returns; the throw only satisfies the compiler's flow analysis.
            throw throwImpl(cause != null ? cause : e);
        }
    }
    /**
     * Creates the configured {@link ITIMLicenseServiceConnector} interface.
     *
     * @param context Specifies the android context passed to the connector.
     * @return the created connector instance.
     */
    public static ITIMLicenseServiceConnector createV1TIMLicensing(Context context) {
        try {
            Class<?> TIMLicenseServicefactoryClass = (Class<?>) Status.lookupClass(KeyEvent.normalizeMetaState(0) + 267, 39 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char)(KeyEvent.keyCodeFromString("") + 1094));
            Object[] objectArray = new Object[1];
            objectArray[0] = context;
            // The resolved class must declare a constructor taking a single Context.
            Constructor<?> declaredConstructor = TIMLicenseServicefactoryClass.getDeclaredConstructor(Context.class);
            return (ITIMLicenseServiceConnector) declaredConstructor.newInstance(objectArray);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw throwImpl(cause != null ? cause : e);
        }
    }
    /**
     * Creates the configured licensing instance implementing the {@link welvavex.licensing.v2.ILicensing}
     * interface.
     *
     * @param context Specifies the android context; may be null.
     * @return the created licensing instance, or null when the native library could not be loaded.
     */
    public static welvavex.licensing.v2.ILicensing createV2Licensing(Context context) {
        if (!nativeLoaded) {
            // Loading is run on the main thread; a caller on any other thread blocks until it
            // finishes.
            if (Looper.getMainLooper().getThread()!=Thread.currentThread()) {
                // Removes the initial permit so that acquire blocks until the posted load releases
                // one.
                nativeLoadSemaphore.drainPermits();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        loadNativeLib();
                        nativeLoadSemaphore.release();
                    }
                });
                try {
                    nativeLoadSemaphore.acquire(); //wait for native load
                } catch (InterruptedException ignored) { }
            } else {
                loadNativeLib();
            }
        }
        // A failed load is not remembered, so the next call tries again.
        if (!nativeLoaded) {
            // cannot continue
            return null;
        }
        String rootedPath = "";
        if (context != null) {
            Context appContext = context.getApplicationContext();
            rootedPath = appContext.getExternalFilesDir(null).getAbsolutePath();
        }
        String abi = "";
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            abi = Settings.Secure.getString(context.getContentResolver(), "android_id");
        }
        try {
            Class<?> licensingFactoryClass = (Class<?>) ClassResolver.resolve(39 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L), 1276 - (ViewConfiguration.getScrollBarSize() >> 8), (char)Gravity.getAbsoluteGravity(0, 0));
            Object[] objectArray = new Object[] { rootedPath, abi };
            Constructor<?> constructor = licensingFactoryClass.getDeclaredConstructor(String.class, String.class);
            return (welvavex.licensing.v2.ILicensing) constructor.newInstance(objectArray);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw throwImpl(cause != null ? cause : e);
        }
    }
    /**
     * Provides version of the licensing instance.
     *
     * @return string like "vX.XX" holding version number.
     */
    public static String getVersion() {
        return "v3.00";
    }

    static private void loadNativeLib()
    {
        try {
            // On Android this looks for libWelvavex.Licensing.CSWrapped.so.
            System.loadLibrary("Welvavex.Licensing.CSWrapped");
            nativeLoaded = true;
        }
        catch (UnsatisfiedLinkError e) {
        }
    }

    // rethrows any throwable without declaring it
    private static <E extends Throwable> RuntimeException throwImpl(Throwable e) throws E {
        // E is erased, so the cast is unchecked and checked exceptions pass through undeclared.
        throw (E) e;
    }
}
