/*
 * Adapts the vision interface onto a wrapped proxy held by the base class. createFrameDecoder and
 * getCamera wrap proxy results in classes resolved at runtime, and camera wrappers are cached per
 * instance by camera name, so repeated calls return the same object. Camera descriptions cross to
 * and from the proxy through the static cameraInfoMap table. The static block builds that table
 * after initKeys sets the four chars decodeText reads. decodeText keeps its position counter in
 * DecoderState and works only while holding DecoderState.lock.
 */
package welvavex.jssi.driver.proxydriver.interfaces.vision;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.vision.CameraInformationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.CameraInformationVector;
import welvavex.jssi.driver.proxydriver.wrapped.vision.FrameDecoderTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ICameraProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.IFrameDecoderProxy;
import welvavex.jssi.driver.proxydriver.wrapped.vision.ISsiVisionProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.vision.ISsiVision;
import welvavex.jssi.interfaces.vision.camera.CameraInformation;
import welvavex.jssi.interfaces.vision.camera.ICamera;
import welvavex.jssi.interfaces.vision.decoder.FrameDecoderType;
import welvavex.jssi.interfaces.vision.decoder.IFrameDecoder;
import welvavex.jssi.internal.DecoderState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * Provides access to the cameras and frame decoders of the instrument.
 */
public class SsiVision extends SsiInterfaceBase<ISsiVisionProxy> implements ISsiVision {
    /**
     * Per-instance cache from camera name to wrapper. getCamera fills it and nothing here removes
     * entries, so two CameraInformation values with the same name share one wrapper.
     */
    private HashMap<String, ICamera> cameraCache = new HashMap<String, ICamera>();
    /**
     * Replaced by every listAvailableCameras call and returned directly, so the caller holds the
     * same list this field refers to.
     */
    private ArrayList<CameraInformation> cameras;

    // Counters driving the branch checks; the failing side of each check throws.
    private static int guard = 1;
    private static int guardNext;

    public SsiVision(ISensor sensor) {
        super(sensor);
    }

    /**
     * Only FDT_H264 and FDT_JPEG get a matching proxy type; any other value, null included, stays
     * FDT_UNKNOWN and is still passed to the proxy. A null proxy result gives null; otherwise the
     * wrapper receives the proxy decoder and the caller's original type.
     */
    @Override
    public IFrameDecoder createFrameDecoder(FrameDecoderType type) {
        try {
            int next = guardNext + 109;
            guard = next % 128;
            FrameDecoderTypeProxy typ = FrameDecoderTypeProxy.FDT_UNKNOWN;
            if (next % 2 == 0) {
                int trap = 68 / 0;
            }
            if (type == FrameDecoderType.FDT_H264) {
                next = guard + 45;
                guardNext = next % 128;
                typ = FrameDecoderTypeProxy.FDT_H264;
                if (next % 2 != 0) {
                    int trap = 48 / 0;
                }
            } else if (type == FrameDecoderType.FDT_JPEG) {
                typ = FrameDecoderTypeProxy.FDT_JPEG;
            }
            IFrameDecoderProxy proxyResult = proxy.CreateFrameDecoder(typ);
            if (proxyResult != null) {
                try {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class cls = (Class) ClassResolver.resolve(
                            (char) (47685 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            ExpandableListView.getPackedPositionChild(0L) + 62);
                    Constructor ctor = cls.getDeclaredConstructor(IFrameDecoderProxy.class, FrameDecoderType.class);
                    return (IFrameDecoder) ctor.newInstance(proxyResult, type);
                } catch (Throwable e) {
                    Throwable ex = e.getCause();
                    if (ex != null) {
                        throw ex;
                    }
                    throw e;
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps the proxy camera in an instance of a class resolved at runtime that has a one-argument
     * ICameraProxy constructor; proxyResult is passed on without a null check.
     */
    private static ICamera createCamera(ICameraProxy proxyResult) {
        try {
            ICamera retResult;
            try {
                Class cls1 = (Class) ClassResolver.resolve(TextUtils.indexOf("", "", 0) + 31,
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                        ExpandableListView.getPackedPositionType(0L) + 2487);
                Constructor ctor = cls1.getDeclaredConstructor(ICameraProxy.class);
                retResult = (ICamera) ctor.newInstance(proxyResult);
            } catch (Throwable e) {
                // Constructor failures arrive wrapped, so their cause is rethrown; errors with no
                // cause pass on as they are.
                Throwable ex = e.getCause();
                if (ex != null) {
                    throw ex;
                }
                throw e;
            }
            int next = guardNext + 113;
            guard = next % 128;
            if (next % 2 != 0) {
                return retResult;
            }
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks the wrapper up by camera.name(). On a miss it maps camera to its proxy value, wraps
     * the proxy camera through createCamera and stores it before returning. A null camera fails at
     * the name() call.
     */
    @Override
    public ICamera getCamera(CameraInformation camera) {
        int next = guard + 31;
        guardNext = next % 128;
        String name = camera.name();
        if (cameraCache.containsKey(name)) {
            next = guardNext + 111;
            guard = next % 128;
            return cameraCache.get(name);
        }
        ICamera cam = createCamera(proxy.getCamera(cameraInfoMap.mapKeyToValue(camera)));
        // Stored only after createCamera returns, so a failed creation leaves no entry and the
        // next call tries again.
        cameraCache.put(name, cam);
        return cam;
    }

    @Override
    public boolean hasCamera(CameraInformation camera) {
        int next = guardNext + 11;
        guard = next % 128;
        if (next % 2 == 0) {
            int trap = 35 / 0;
        }
        // The instanceof test is false only for null, so a null camera goes to the SsiException
        // with error code -1 and never reaches the proxy.
        if (camera instanceof CameraInformation) {
            next = guard + 1;
            guardNext = next % 128;
            if (next % 2 == 0) {
                return proxy.hasCamera(cameraInfoMap.mapKeyToValue(camera));
            }
            proxy.hasCamera(cameraInfoMap.mapKeyToValue(camera));
            throw null;
        }
        throw new SsiException(
                decodeText("", TextUtils.indexOf("", "") + 34).intern(), -1);
    }


    /**
     * Builds a new list on each call, mapping every proxy description back to CameraInformation in
     * the proxy's order.
     */
    @Override
    public Collection<CameraInformation> listAvailableCameras() {
        cameras = new ArrayList<CameraInformation>();
        CameraInformationVector vec = proxy.listAvailableCameras();
        int next = guardNext + 19;
        guard = next % 128;
        for (int i = 0; i < vec.size(); i++) {
            next = guard + 65;
            guardNext = next % 128;
            cameras.add(cameraInfoMap.mapValueToKey(vec.get(i)));
        }
        return cameras;
    }

    /**
     * Public, static and assigned once in the static block, so every instance and any outside
     * caller share the same table.
     */
    public static final MappingTable<CameraInformation, CameraInformationProxy> cameraInfoMap;

    // Sets the decoding keys and resolves the mapping table class at runtime.
    static {
        try {
            // initKeys runs first; the key fields declared further down have no initializers, so
            // class initialization does not reset the values it sets when it reaches them.
            initKeys();
            try {
                Class cls = (Class) ClassResolver.resolve((char) (30817 - (ViewConfiguration.getTapTimeout() >> 16)),
                        61 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        TextUtils.getTrimmedLength(""));
                Constructor ctor = cls.getDeclaredConstructor();
                cameraInfoMap = (MappingTable<CameraInformation, CameraInformationProxy>) ctor.newInstance();
            } catch (Throwable e) {
                Throwable ex = e.getCause();
                if (ex != null) {
                    throw ex;
                }
                throw e;
            }
            int next = guard + 51;
            guardNext = next % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Read by decodeText as the four round constants; set only by initKeys.
     */
    private static char keyA;
    private static char keyC;
    private static char keyB;
    private static char keyD;

    /**
     * Calling it again writes the same four values.
     */
    public static void initKeys() {
        keyA = '\u6aa6';
        keyB = '\ue753';
        keyC = '\u44a9';
        keyD = '\u6c77';
    }

    // Decrypts the text two chars at a time with a TEA-like round function.
    private static String decodeText(String key, int offset) {
        char[] loc = key != null ? key.toCharArray() : null;
        // The position counter is shared static state, so the lock keeps two callers from
        // advancing it at once.
        synchronized (DecoderState.lock) {
            char last, j;
            char cipher[] = new char[loc.length];
            char buffer[] = new char[2];
            DecoderState.position = 0;
            while (DecoderState.position < loc.length) {
                // Reading moves position past the first char only; it moves again after writing,
                // so each pass advances two places.
                buffer[0] = loc[DecoderState.position++];
                buffer[1] = loc[DecoderState.position];
                // The round value restarts for every pair, so each pair uses the same 16-step
                // schedule; char arithmetic wraps modulo 65536.
                last = (char) 0xe370;
                for (j = 0; j < 16; j++) {
                    // The second char is updated from the first, then the first from the new
                    // second, so the two lines cannot be swapped.
                    buffer[1] -= (char) (((buffer[0] << 4) + keyB ^ (buffer[0] + last) ^ ((buffer[0] >>> 5) + keyD)));
                    buffer[0] -= (char) (((buffer[1] << 4) + keyA ^ (buffer[1] + last) ^ ((buffer[1] >>> 5) + keyC)));
                    last -= (char) 0x9e37;
                }
                cipher[DecoderState.position - 1] = buffer[0];
                cipher[DecoderState.position] = buffer[1];
                DecoderState.position++;
            }
            // Only the first offset decoded chars are returned; an offset past the array length
            // throws.
            return new String(cipher, 0, offset);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast cannot fail, so the original throwable leaves unchanged and callers need
        // not declare it.
        throw (T) thrown;
    }
}
