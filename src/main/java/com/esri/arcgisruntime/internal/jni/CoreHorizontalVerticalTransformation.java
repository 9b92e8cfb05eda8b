/*
 * Wraps a native horizontal-vertical datum transformation built from a single step or an array of
 * steps, and returns the steps as a CoreArray. fromHandle adopts an existing handle through the
 * private constructor, first destroying any handle it holds with
 * CoreDatumTransformation.nativeDestroy.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreHorizontalVerticalTransformation
    extends CoreDatumTransformation
{

    /**
     * Makes no native call; only fromHandle uses it.
     */
    private CoreHorizontalVerticalTransformation() {
    }

    public CoreHorizontalVerticalTransformation(CoreHorizontalVerticalTransformationStep p0) {
        this.handle = nativeCreateWithStep(((p0 == null)?0 :p0 .getHandle()));
    }

    public CoreHorizontalVerticalTransformation(CoreArray p0) {
        // A null array is passed as handle 0.
        this.handle = nativeCreateWithSteps(((p0 == null)?0 :p0 .getHandle()));
    }

    // Wraps an existing native handle, releasing the one made by the default constructor.
    public static CoreHorizontalVerticalTransformation fromHandle(long p0) {
        CoreHorizontalVerticalTransformation v0;
        if (p0 == 0) {
            v0 = null;
        } else {
            v0 = new CoreHorizontalVerticalTransformation();
            if (v0 .handle!= 0) {
                CoreDatumTransformation.nativeDestroy(v0 .handle);
            }
            ;
            v0 .handle = p0;
        }
        return v0;
    }

    private static native long nativeCreateWithStep(long p0);

    private static native long nativeCreateWithSteps(long p0);

    private static native long nativeGetSteps(long p0);

    public CoreArray getSteps() {
        return CoreArray.fromHandle(nativeGetSteps(getHandle()));
    }

}
