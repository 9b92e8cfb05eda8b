package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelAngle
{
	static {
		// Ensures the runtime is initialized before any native constructor call below.
		ArcGISRuntimeEnvironment.initialize();
	}

	// keep track of whether the native handle has been released
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long handle;

	/**
	 * Leaves handle at 0; such an instance has no native object until fromPointer assigns one.
	 */
	public CoreLabelAngle() {}

	// Factory method
	public static CoreLabelAngle fromHandle(long raw)
	{
		CoreLabelAngle inst = null;

		if (raw != 0) {
			inst = new CoreLabelAngle();
			// The public no-argument constructor allocates nothing, so this check never finds a
			// live handle today.
			if (inst.handle != 0)
				nativeDestroy(inst.handle);
			inst.handle = raw;
		}
		return inst;
	}

	/**
	 * Creates a new instance with an ArcadeExpression for the angle.
	 * @param expression The Arcade expression used to calculate the angle rotation of the labels.
	 */
	public CoreLabelAngle(CoreArcadeExpression expression) {
		// A null expression is passed as pointer 0 rather than rejected in Java.
		handle = nativeCreateWithArcadeExpression(expression != null ? expression.getHandle() : 0);
	}

	/**
	 * Creates a new instance with an ArcadeExpression for the angle and a rotation type.
	 * @param expression The Arcade expression used to calculate the angle rotation of the labels.
	 * @param rotationType The type of rotation to be used.
	 */
	public CoreLabelAngle(CoreArcadeExpression expression, LabelAngleRotationType rotationType) {
		// rotationType must not be null because getValue is called on it; the expression may be
		// null and becomes 0.
		handle = nativeCreateWithArcadeExpressionAndRotationType(expression != null ? expression.getHandle() : 0, rotationType.getValue());
	}


    public static native void nativeDestroy(long self);

    /**
     * Creates a new instance with an ArcadeExpression for the angle. The CoreArcadeExpression will be used to calculate
     * the angle for each label.
     * @param expression The Arcade expression used to calculate the angle rotation of the labels.
     */
    private static native long nativeCreateWithArcadeExpression(long pExpression);

    private static native long nativeGetAngleExpression(long self);

    /**
     * Creates a new instance with an ArcadeExpression for the angle. The CoreArcadeExpression will be used to calculate
     * the angle for each label.
     * @param expression The Arcade expression used to calculate the angle rotation of the labels.
     * @param rotationType The type of rotation to be used.
     */
    private static native long nativeCreateWithArcadeExpressionAndRotationType(long pExpression, int rotationType);

    private static native int nativeGetRotationType(long self);

    private static native long nativeFromJSON(String json);

    private static native byte[] nativeToJSON(long self);
    
    /**
     * Converts the object to a JSON representation.
     * @return A string containing the JSON representation of the label angle.
     */
    public String toJson() {
		// Native code returns UTF-8 bytes or null; null is passed on as a null string.
		byte[] bytes = nativeToJSON(getHandle());
		String str = null;
		if (bytes != null) {
			try	{
				str = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e) {
				// UTF-8 is always available on the JVM, so this wrap into ArcGISRuntimeException
				// is not expected to run.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return str;
    }    

	/**
	 * Creates a label angle from its JSON representation
	 */
	public static CoreLabelAngle fromJson(String json) {
		// Returns null when native parsing yields pointer 0.
		return CoreLabelAngle.fromHandle(nativeFromJSON(json));
	}

    private static native void nativeSetAngleExpression(long self, long pExpression);

    /**
     * The expression used to calculate the angle for each label. The Arcade expression must return a numeric value to indicate the angle rotation
     * of each label (based on the rotationType).
     * @param expression The Arcade expression used to calculate the angle rotation of the labels.
     */
    public void setAngleExpression(CoreArcadeExpression expression) {
        // A null expression is passed as pointer 0.
        nativeSetAngleExpression(getHandle(), expression != null ? expression.getHandle() : 0);
    }
    
    private static native long nativeGetUnknownJSON(long self);
  
    public CoreDictionary getUnknownJson() {
    	return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
    }    

    private static native long nativeGetUnsupportedJSON(long self);

    public CoreDictionary getUnsupportedJson() {
    	return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
    }   
    
    private static native void nativeSetRotationType(long self, int rotationType);

    /**
     * Controls the type of rotation to be applied to the labels.
     * @param rotationType The type of rotation to be used.
     */
    public void setRotationType(LabelAngleRotationType rotationType) {
        // A null rotationType throws NullPointerException before reaching native code.
        nativeSetRotationType(getHandle(), rotationType.getValue());
    }    

    public CoreArcadeExpression getAngleExpression() {
        return CoreArcadeExpression.fromHandle(nativeGetAngleExpression(getHandle()));
    }
    
	/**
	 * Gets the handle to pass back to native methods
	 * @return The handle as a long
	 */
	public long getHandle() {
		return handle;
	}

    public LabelAngleRotationType getRotationType() {
        return LabelAngleRotationType.fromValue(nativeGetRotationType(getHandle()));
    }

	/**
	 * Clean up native code and other resources owned.
	 */
	private void releaseHandle() {
		// Ensures native destruction happens at most once, even if the finalizer and another path
		// overlap.
		if (mDisposed.compareAndSet(false, true)) {

			// Destroy the native handle
			if (getHandle() != 0)
				nativeDestroy(getHandle());

			// Clear the handle
			handle = 0;
		}
	}

    /**
     * Finalize Java GC.
     */
    @Override public void finalize() throws Throwable
    {
            try
            {
                    // Errors are logged rather than propagated so that super.finalize still runs.
                    releaseHandle();
            }
            catch (Exception ex)
            {
                   System.err.println("Error - exception thrown in finalizer of CoreLabelAngle.\n" + ex.getMessage());
                   ex.printStackTrace ();
            }
            finally
            {
                    super.finalize();
            }
    }
}
