/*
 * Base wrapper for native symbol objects, reached through a long handle. fromHandle asks native
 * code for the object's type and builds the matching Java subclass, so clone and fromJson also
 * return wrappers of the right type. The swatch methods start asynchronous image creation and
 * return CoreTask wrappers, while toJson reads the symbol's serialized form. The instance id
 * behind getLongValue is fetched lazily and cached, and the native object is destroyed once when
 * the wrapper is finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbol implements LongProvider
{
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    
    protected long handle;
    /**
     * Cached native instance id, null until the first getLongValue call; volatile makes a stored
     * value visible to other threads.
     */
    private volatile Long mInstanceId;

    /**
     * Dispatches on the native object type so that callers get the concrete subclass; handle 0
     * yields null.
     */
    public static CoreSymbol fromHandle(long nativeHandle)
    {
        CoreSymbol returnValue = null;

        if (nativeHandle != 0)
        {
            // The type is read from the raw handle before any wrapper exists, because the choice
            // of class depends on it.
            SymbolType type = SymbolType.fromValue(nativeGetObjectType(nativeHandle));

            switch (type)
            {
                case COMPOSITESYMBOL:
                    returnValue = CoreCompositeSymbol.fromHandle(nativeHandle);
                    break;
                case DISTANCECOMPOSITESCENESYMBOL:
                    returnValue = CoreDistanceCompositeSceneSymbol.fromHandle(nativeHandle);
                    break;
                case MODELSCENESYMBOL:
                    returnValue = CoreModelSceneSymbol.fromHandle(nativeHandle);
                    break;
                case MULTILAYERPOINTSYMBOL:
                    returnValue = CoreMultilayerPointSymbol.fromHandle(nativeHandle);
                    break;
                case MULTILAYERPOLYGONSYMBOL:
                    returnValue = CoreMultilayerPolygonSymbol.fromHandle(nativeHandle);
                    break;
                case MULTILAYERPOLYLINESYMBOL:
                    returnValue = CoreMultilayerPolylineSymbol.fromHandle(nativeHandle);
                    break;
                case PICTUREFILLSYMBOL:
                    returnValue = CorePictureFillSymbol.fromHandle(nativeHandle);
                    break;
                case PICTUREMARKERSYMBOL:
                    returnValue = CorePictureMarkerSymbol.fromHandle(nativeHandle);
                    break;
                case SIMPLEFILLSYMBOL:
                    returnValue = CoreSimpleFillSymbol.fromHandle(nativeHandle);
                    break;
                case SIMPLELINESYMBOL:
                    returnValue = CoreSimpleLineSymbol.fromHandle(nativeHandle);
                    break;
                case SIMPLEMARKERSCENESYMBOL:
                    returnValue = CoreSimpleMarkerSceneSymbol.fromHandle(nativeHandle);
                    break;
                case SIMPLEMARKERSYMBOL:
                    returnValue = CoreSimpleMarkerSymbol.fromHandle(nativeHandle);
                    break;
                case TEXTSYMBOL:
                    returnValue = CoreTextSymbol.fromHandle(nativeHandle);
                    break;
                case UNSUPPORTEDSYMBOL:
                    // The UNSUPPORTEDSYMBOL type still gets a wrapper, through NativeSymbol.
                    returnValue = NativeSymbol.fromHandle(nativeHandle);
                    break;
                default:
                    // Any other type value that reaches this point throws, and the message names
                    // the type.
                    throw new UnsupportedOperationException(
                            "Unable to create Java wrapper for handle of type: " + type.toString());
            }
        }

        return returnValue;
    }

    @Override
    public CoreSymbol clone()
    {
        // The native clone is a new object with its own handle. Passing it through fromHandle
        // keeps the concrete subclass.
        return CoreSymbol.fromHandle(nativeClone(getHandle()));
    }

    public CoreTask createSwatchAsync(CoreColor backgroundColor, float screenScale)
    {
        // A null background color is sent as handle 0, and screenScale is passed through
        // unchanged.
        return CoreTask.fromHandle(nativeCreateSwatchAsync(getHandle(),
                backgroundColor != null ? backgroundColor.getHandle() : 0, screenScale));
    }

    public CoreTask createSwatchWithGeometryAsync(float width, float height, float screenScale,
            CoreColor backgroundColor, CoreGeometry geometry)
    {
        // width, height and screenScale go straight to native code, and a null color or geometry
        // becomes handle 0.
        return CoreTask.fromHandle(nativeCreateSwatchWithGeometryAsync(getHandle(), width, height, screenScale,
                backgroundColor != null ? backgroundColor.getHandle() : 0, geometry != null ? geometry.getHandle() : 0));
    }

    public CoreTask createSwatchWithImageSizeAsync(float width, float height, float screenScale,
            CoreColor backgroundColor)
    {
        return CoreTask.fromHandle(nativeCreateSwatchWithImageSizeAsync(getHandle(), width, height, screenScale,
                backgroundColor != null ? backgroundColor.getHandle() : 0));
    }

    public static CoreSymbol fromJson(String json)
    {
        // Parsing happens in native code, and the type of the resulting handle picks the wrapper
        // class.
        return CoreSymbol.fromHandle(nativeFromJSON(json));
    }

    private void dispose()
    {
        // Only the first caller passes the compareAndSet, so the native symbol is destroyed once
        // and the handle is then zeroed.
        if (mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
            {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    private static native long nativeClone(long handle);

    private static native long nativeCreateSwatchAsync(long handle, long colorHandle, float screenScale);

    private static native long nativeCreateSwatchWithGeometryAsync(long handle, float width, float height,
                                                                   float screenScale, long colorHandle,
                                                                   long geometryHandle);

    private static native long nativeCreateSwatchWithImageSizeAsync(long handle, float width, float height,
                                                                    float screenScale, long colorHandle);

    public static native void nativeDestroy(long handle);

    private static native long nativeFromJSON(String json);

    private static native long nativeGetInstanceId(long handle);

    private static native int nativeGetObjectType(long handle);

    private static native long nativeGetUnknownJSON(long handle);

    private static native long nativeGetUnsupportedJSON(long handle);

    private static native byte[] nativeToJSON(long handle);

    public long getHandle()
    {
        return handle;
    }

    @Override
    public Long getLongValue()
    {
        // The first call queries native code and caches the result, so later calls return the
        // cached Long without another native call.
        if (mInstanceId == null)
        {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }

        return mInstanceId;
    }

    @Override
    public void finalize() throws Throwable
    {
        // Exceptions from dispose are printed and swallowed, and super.finalize runs from the
        // finally block in every case.
        try
        {
            dispose();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreSymbol." + "\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    public SymbolType getObjectType()
    {
        // Queries native code on each call rather than inferring the type from the Java subclass.
        return SymbolType.fromValue(nativeGetObjectType(getHandle()));
    }

    public CoreDictionary getUnknownDictionary()
    {
        return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
    }

    public CoreDictionary getUnsupportedDictionary()
    {
        return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    public String toJson()
    {
        // The JSON text arrives as UTF-8 bytes. Null bytes give a null string, and an encoding
        // exception is rethrown unchecked.
        final byte[] bytes = nativeToJSON(getHandle());
        String jsonStr = null;
        if (bytes != null)
        {
            try
            {
                jsonStr = new String(bytes, "UTF-8");
            }
            catch (final UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return jsonStr;
    }
}
