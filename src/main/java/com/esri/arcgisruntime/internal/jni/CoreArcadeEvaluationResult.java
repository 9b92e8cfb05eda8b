/*
 * Wraps a native expression evaluation result. fromHandle adopts a handle, getResult and castTo
 * return the value as a CoreElement, and isEqualTo compares two results in native code. The
 * finalizer disposes the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The result of an Arcade evaluation.
 */
public class CoreArcadeEvaluationResult {

    /**
     * Returns null for handle 0. The implicit constructor leaves handle at 0, so the destroy check
     * never fires for a new instance and the given handle is simply stored.
     */
    public static CoreArcadeEvaluationResult fromHandle(long handle) {
        CoreArcadeEvaluationResult aer = null;
        if (handle != 0) {
            aer = new CoreArcadeEvaluationResult();
            if (aer.handle != 0) {
                nativeDestroy(aer.handle);
            }
            aer.handle = handle;
        }
        return aer;
    }

	protected long handle;

	/**
	 * Guards dispose so that nativeDestroy runs at most once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

    private static native long nativeCastTo(long handle, int coreReturnType);
    public static native void nativeDestroy(long handle);
    private static native boolean nativeEquals(long handle,	long jCoreArcadeEvaluationResult);
    private static native long nativeGetResult(long handle);

    /**
     * Tries to coerce the result to the given return type.
     */
    public CoreElement castTo(ArcadeExpressionReturnType2 coreReturnType) {
        // The enum is passed to native code as its int value.
        return CoreElement.fromHandle(nativeCastTo(this.getHandle(), coreReturnType.getValue()));
    }

    /**
     * Returns true if this result equals the given one.
     */
    public boolean isEqualTo(CoreArcadeEvaluationResult coreArcadeEvaluationResult) {
        // A null argument is compared as handle 0.
        return nativeEquals(this.getHandle(), coreArcadeEvaluationResult != null ? coreArcadeEvaluationResult.getHandle() : 0);
    }

    private void dispose() {
		if( mDisposed.compareAndSet(false, true) ) {
			if(this.getHandle()!=0) {
				nativeDestroy( handle );
			}
			handle = 0;
		}
	}

    public long getHandle() {
		return handle;
	}

    /**
     * The evaluated result.
     */
    public CoreElement getResult() {
        return CoreElement.fromHandle(nativeGetResult(this.getHandle()));
    }

    @Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch(Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreArcadeEvaluationResult.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
    }
}
