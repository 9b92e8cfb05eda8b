/*
 * Adapts a GNSS radio-configuration interface onto a wrapped proxy object. Public enum values are
 * translated to proxy enum values through a static two-way mapping table, and calls are forwarded
 * to the inherited proxy. Proxy results are wrapped in configuration objects whose classes are
 * located at runtime through ClassResolver and built by reflection. The mapping table and the
 * decoder fields are static and set once in the static initializer, which must finish before any
 * instance method runs; the asynchronous variants start a reflectively resolved Thread built
 * around this instance and a callback, and reflection failures go through rethrowCause.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.radioconfigurationgnss;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IRadioConfigurationGnssProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiRadioConfigurationGnssProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RadioProtocolTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.RadioProtocolTypeVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.IRadioConfigurationGnss;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.ISsiRadioConfigurationGnss;
import welvavex.jssi.interfaces.gnss.radioconfigurationgnss.RadioProtocolType;
import welvavex.jssi.internal.DecoderState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * RadioConfigurationGnss implementation for the ProxyDriver.
 */
public class SsiRadioConfigurationGnss extends SsiInterfaceBase<ISsiRadioConfigurationGnssProxy> implements ISsiRadioConfigurationGnss {

    /**
     * XOR key mixed with each character position in decodeString; it is assigned only by
     * initDecoderTable.
     */
    private static long decodeKey;

    /**
     * Source table that decodeString reads from, starting at the caller's offset; initDecoderTable
     * replaces it as a whole.
     */
    private static char[] encodedChars;

    /**
     * Two-way translation between the public and proxy protocol enums, shared by every instance.
     * mapKeyToValue is used on the way to the proxy and mapValueToKey on the way back; the table
     * is built reflectively in the static initializer.
     */
    private static MappingTable<RadioProtocolType, RadioProtocolTypeProxy> radioProtocolMapping;

    /**
     * Holds the last proxy extracted by setRadioConfiguration. It is assigned before the proxy
     * call, so it keeps the new value even if that call throws.
     */
    private IRadioConfigurationGnssProxy radioConfigurationProxy;



    /**
     * Hands the sensor to SsiInterfaceBase; the this.proxy field used by the methods below is
     * inherited rather than declared here.
     */
    public SsiRadioConfigurationGnss(ISensor sensor) {
        super(sensor);
    }

    /**
     * Chooses the wrapper class from the protocol the proxy reports about itself, then passes the
     * proxy and the matching public enum to newRadioConfiguration. A null proxy fails with
     * NullPointerException at getRadioProtocol, and a protocol with no branch ends in
     * InvalidParameterException with code -1 and a message built by decodeString.
     */
    private static IRadioConfigurationGnss wrapProxy(IRadioConfigurationGnssProxy radioConfigurationProxy) {
        RadioProtocolTypeProxy radioProtocolTypeProxy = radioConfigurationProxy.getRadioProtocol();
        RadioProtocolType radioProtocolType;
        // Each branch pairs one proxy constant with its public counterpart, and == is exact for
        // enum constants. The three computed arguments go unchanged to ClassResolver.resolve,
        // which picks the class to build.
        if (RadioProtocolTypeProxy.RP_Satel == radioProtocolTypeProxy) {
            radioProtocolType = RadioProtocolType.RP_Satel;
            return newRadioConfiguration(View.resolveSize(0, 0) + 586, TextUtils.indexOf("", '0', 0) + 88,
                    (char) TextUtils.getTrimmedLength(""), radioConfigurationProxy, radioProtocolType);
        } else if (RadioProtocolTypeProxy.RP_Transparent == radioProtocolTypeProxy) {
            radioProtocolType = RadioProtocolType.RP_Transparent;
            return newRadioConfiguration((ViewConfiguration.getFadingEdgeLength() >> 16) + 758,
                    124 - ExpandableListView.getPackedPositionChild(0L),
                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 21035), radioConfigurationProxy, radioProtocolType);
        } else if (RadioProtocolTypeProxy.RP_TransparentFST == radioProtocolTypeProxy) {
            radioProtocolType = RadioProtocolType.RP_TransparentFST;
            return newRadioConfiguration(TextUtils.indexOf("", "", 0) + 883, 87 - TextUtils.getTrimmedLength(""),
                    (char) TextUtils.indexOf("", "", 0), radioConfigurationProxy, radioProtocolType);
        } else if (RadioProtocolTypeProxy.RP_TrimMark2 == radioProtocolTypeProxy) {
            radioProtocolType = RadioProtocolType.RP_TrimMark2;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            // The nested conditional reduces a long to -1, 0 or 1 by its sign; the same shape
            // recurs in the resolver arguments throughout this class.
            return newRadioConfiguration(1049 - View.resolveSize(0, 0), TextUtils.indexOf("", "") + 97,
                    (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                    radioConfigurationProxy, radioProtocolType);
        } else if (RadioProtocolTypeProxy.RP_TrimMark3 == radioProtocolTypeProxy) {
            radioProtocolType = RadioProtocolType.RP_TrimMark3;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            return newRadioConfiguration(TextUtils.indexOf("", "", 0) + 1146,
                    100 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    (char) (20441 - (android.os.Process.myPid() >> 22)), radioConfigurationProxy, radioProtocolType);
        } else if (RadioProtocolTypeProxy.RP_TrimTalk450S == radioProtocolTypeProxy) {
            radioProtocolType = RadioProtocolType.RP_TrimTalk450S;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            return newRadioConfiguration(1245 - ExpandableListView.getPackedPositionType(0L),
                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 90,
                    (char) (KeyEvent.getMaxKeyCode() >> 16), radioConfigurationProxy, radioProtocolType);
        } else if (RadioProtocolTypeProxy.RP_TT450S_HW == radioProtocolTypeProxy) {
            radioProtocolType = RadioProtocolType.RP_TT450S_HW;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            return newRadioConfiguration(View.getDefaultSize(0, 0) + 673,
                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 84,
                    (char) Gravity.getAbsoluteGravity(0, 0), radioConfigurationProxy, radioProtocolType);
        } else if (RadioProtocolTypeProxy.RP_TrimComm900 == radioProtocolTypeProxy) {
            radioProtocolType = RadioProtocolType.RP_TrimComm900;
            return newRadioConfiguration(970 - TextUtils.getTrimmedLength(""), View.resolveSizeAndState(0, 0, 0) + 79,
                    (char) (Color.green(0) + 45626), radioConfigurationProxy, radioProtocolType);
        } else {
            // Reached for any proxy protocol not matched above; intern returns the pooled copy of
            // the message.
            throw new InvalidParameterException(decodeString(39 - (ViewConfiguration.getTouchSlop() >> 8),
                    Color.green(0), (char) (View.MeasureSpec.getSize(0) + 33502)).intern(), -1);
        }
    }

    static {
        // Must run first, because the decoder fields have to be set before anything in the class
        // can call decodeString.
        initDecoderTable();
        float complexToFloat = TypedValue.complexToFloat(0);
        try {
            // The resolved class is instantiated through its no-argument constructor; the null
            // arrays stand for an empty parameter list and no arguments.
            radioProtocolMapping = (MappingTable<RadioProtocolType, RadioProtocolTypeProxy>) ((Class<?>) ClassResolver.resolve(
                    739 - KeyEvent.getDeadChar(0, 0),
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 98,
                    (char) (ViewConfiguration.getTouchSlop() >> 8)))
                    .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
        } catch (Throwable e) {
            // A throwable that is not an Error and leaves a static initializer reaches callers as
            // ExceptionInInitializerError, and later uses of the class then fail with
            // NoClassDefFoundError.
            throw rethrowCause(e);
        }
    }

    /**
     * Public and static, so calling it again resets both fields to the same values.
     */
    public static void initDecoderTable() {
        encodedChars = new char[]{};
        decodeKey = 4621164274544408086L;
    }

    // Decodes a string from the character table, guarded by the shared decoder state.
    private static String decodeString(int length, int offset, char key) {
        // The lock is needed because the loop counter lives in the shared static
        // DecoderState.index rather than in a local, so concurrent decodes would otherwise
        // overwrite each other's position.
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                int index = DecoderState.index;
                // Each output character is the table character at offset plus position, XORed with
                // position times decodeKey and with key. The long result is narrowed by the char
                // cast, which keeps the low 16 bits; at position 0 the product term is zero, so
                // only key is applied.
                chars[index] = (char) (encodedChars[offset + index] ^ index * decodeKey ^ key);
                DecoderState.index = index + 1;
            }
            return new String(chars);
        }
    }

    // Instantiates the configuration class that the type table resolves for the given protocol.
    private static IRadioConfigurationGnss newRadioConfiguration(int length, int offset, char key,
            IRadioConfigurationGnssProxy proxy, RadioProtocolType protocolType) {
        try {
            // The resolved class must declare a constructor taking exactly an
            // IRadioConfigurationGnssProxy and a RadioProtocolType, in that order, because
            // getDeclaredConstructor matches parameter types exactly. A result that is not an
            // IRadioConfigurationGnss fails the cast inside the try.
            return (IRadioConfigurationGnss) ((Class<?>) ClassResolver.resolve(length, offset, key))
                    .getDeclaredConstructor(IRadioConfigurationGnssProxy.class, RadioProtocolType.class)
                    .newInstance(proxy, protocolType);
        } catch (Throwable e) {
            // newInstance wraps constructor exceptions in InvocationTargetException, so
            // rethrowCause surfaces the constructor's own exception instead.
            throw rethrowCause(e);
        }
    }

    @Override
    public IRadioConfigurationGnss createRadioConfiguration(RadioProtocolType protocolType) {
        // The public enum is translated through radioProtocolMapping, the proxy creates its
        // configuration, and the result is wrapped together with the caller's enum value.
        // Switching on a null protocolType throws NullPointerException, and a value with no case
        // falls to default without contacting the proxy.
        switch (protocolType) {
            case RP_Satel:
                // Proxy-side creation happens before the wrapper class is resolved, so a resolver
                // failure leaves the proxy object created but unwrapped.
                IRadioConfigurationGnssProxy satelConfigurationProxy = this.proxy.createRadioConfiguration(radioProtocolMapping.mapKeyToValue(protocolType));
                float satelMaxVolume = AudioTrack.getMaxVolume();
                return newRadioConfiguration(587 - (satelMaxVolume > 0.0F ? 1 : satelMaxVolume == 0.0F ? 0 : -1),
                        TextUtils.indexOf("", "", 0, 0) + 87, (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                        satelConfigurationProxy, protocolType);
            case RP_Transparent:
                IRadioConfigurationGnssProxy transparentConfigurationProxy = this.proxy.createRadioConfiguration(radioProtocolMapping.mapKeyToValue(protocolType));
                int transparentLength = KeyEvent.normalizeMetaState(0) + 758;
                int transparentOffset = 124 - android.os.Process.getGidForName("");
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                return newRadioConfiguration(transparentLength, transparentOffset,
                        (char) (21036 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                        transparentConfigurationProxy, protocolType);
            case RP_TransparentFST:
                IRadioConfigurationGnssProxy serviceTransparentProxy = this.proxy.createRadioConfiguration(radioProtocolMapping.mapKeyToValue(protocolType));
                return newRadioConfiguration(View.MeasureSpec.makeMeasureSpec(0, 0) + 883,
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 87,
                        (char) (ViewConfiguration.getPressedStateDuration() >> 16), serviceTransparentProxy, protocolType);
            case RP_TrimMark2:
                IRadioConfigurationGnssProxy trimMark2ConfigurationProxy = this.proxy.createRadioConfiguration(radioProtocolMapping.mapKeyToValue(protocolType));
                float trimMark2MaxVolume = AudioTrack.getMaxVolume();
                return newRadioConfiguration((trimMark2MaxVolume > 0.0F ? 1 : trimMark2MaxVolume == 0.0F ? 0 : -1) + 1048,
                        97 - Color.alpha(0), (char) TextUtils.indexOf("", "", 0), trimMark2ConfigurationProxy, protocolType);
            case RP_TrimMark3:
                IRadioConfigurationGnssProxy trimMark3ConfigurationProxy = this.proxy.createRadioConfiguration(radioProtocolMapping.mapKeyToValue(protocolType));
                float length = PointF.length(0.0F, 0.0F);
                return newRadioConfiguration(1146 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        99 - ExpandableListView.getPackedPositionType(0L), (char) (Color.red(0) + 20441),
                        trimMark3ConfigurationProxy, protocolType);
            case RP_TrimTalk450S:
                IRadioConfigurationGnssProxy trimTalk450SConfigurationProxy = this.proxy.createRadioConfiguration(radioProtocolMapping.mapKeyToValue(protocolType));
                return newRadioConfiguration(AndroidCharacter.getMirror('0') + 1197, TextUtils.indexOf("", "", 0, 0) + 91,
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), trimTalk450SConfigurationProxy, protocolType);
            case RP_TT450S_HW:
                IRadioConfigurationGnssProxy tt450SHWConfiguratioProxy = this.proxy.createRadioConfiguration(radioProtocolMapping.mapKeyToValue(protocolType));
                return newRadioConfiguration(673 - TextUtils.getOffsetBefore("", 0), 84 - TextUtils.indexOf("", '0', 0, 0),
                        (char) (-1 - TextUtils.lastIndexOf("", '0')), tt450SHWConfiguratioProxy, protocolType);
            case RP_TrimComm900:
                IRadioConfigurationGnssProxy trimComm900ConfigurationProxy = this.proxy.createRadioConfiguration(radioProtocolMapping.mapKeyToValue(protocolType));
                int trimComm900Length = 970 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                return newRadioConfiguration(trimComm900Length,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 79,
                        (char) (45625 - TextUtils.indexOf("", '0', 0, 0)), trimComm900ConfigurationProxy, protocolType);
            default:
                break;
        }

        // Reached only from the default branch.
        return null;
    }

    @Override
    public Collection<RadioProtocolType> listSupportedRadioProtocols() {
        // The vector is read by index and each proxy constant is mapped back with mapValueToKey.
        // The list therefore keeps the proxy's order and repeats any duplicates it reports, and an
        // empty vector gives an empty list.
        RadioProtocolTypeVector values = this.proxy.listSupportedRadioProtocols();
        ArrayList<RadioProtocolType> mappedList = new ArrayList<RadioProtocolType>();
        for (int i = 0; i < values.size(); i += 1) {
            // This local shadows the inherited proxy field inside the loop; write this.proxy
            // explicitly if the field is needed here.
            RadioProtocolTypeProxy proxy = values.get(i);
            mappedList.add(radioProtocolMapping.mapValueToKey(proxy));
        }
        return mappedList;
    }

    @Override
    public boolean isSupported(RadioProtocolType radioProtocolType) {
        // The proxy decides support; this side only translates the enum.
        return this.proxy.isSupported(radioProtocolMapping.mapKeyToValue(radioProtocolType));
    }

    @Override
    public IRadioConfigurationGnss getRadioConfiguration() {
        // The returned proxy's own protocol, not any value held here, decides which wrapper
        // wrapProxy builds.
        IRadioConfigurationGnssProxy radioConfigurationProxy = this.proxy.getRadioConfiguration();
        return wrapProxy(radioConfigurationProxy);
    }

    @Override
    public void setRadioConfiguration(IRadioConfigurationGnss radioConfiguration) {
        // The argument is first checked against a class resolved at runtime. A null argument fails
        // isInstance and so also ends in SsiException with code -1.
        int typeLength = Drawable.resolveOpacity(0, 0) + 246;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Class<?> configurationType = (Class<?>) ClassResolver.resolve(typeLength,
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 85,
                (char) (31052 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
        if (!configurationType.isInstance(radioConfiguration)) {
            throw new SsiException(decodeString(AndroidCharacter.getMirror('0') - 8,
                    39 - (ViewConfiguration.getTouchSlop() >> 8), (char) TextUtils.indexOf("", "", 0)).intern(), -1);
        }

        // The underlying proxy is read through an accessor looked up by name.
        IRadioConfigurationGnssProxy proxy;
        try {
            // Looks up a parameterless method on a second resolved class and invokes it on the
            // argument, casting the result to the proxy type. Any failure here, including a
            // ClassCastException from that cast, passes through rethrowCause.
            proxy = (IRadioConfigurationGnssProxy) ((Class<?>) ClassResolver.resolve((ViewConfiguration.getDoubleTapTimeout() >> 16) + 246,
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 86,
                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 31051)))
                    .getDeclaredMethod("writeToParcel", (Class<?>[]) null).invoke(radioConfiguration, (Object[]) null);
        } catch (Throwable e) {
            throw rethrowCause(e);
        }
        radioConfigurationProxy = proxy;

        // Forwards the extracted proxy, read back from the field just set.
        this.proxy.setRadioConfiguration(this.radioConfigurationProxy);
    }


    @Override
    public void beginGetRadioConfiguration(AsyncCallback<IRadioConfigurationGnss> callback) {
        Thread thread;
        try {
            // Each call builds and starts a new thread, and nothing here waits for it or limits
            // how many run at once. The resolved Thread subclass must declare a constructor taking
            // this class, AsyncCallback and Void, and it receives this instance, the callback and
            // a null in the Void slot.
            int threadLength = 935 - View.MeasureSpec.makeMeasureSpec(0, 0);
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            thread = (Thread) ((Class<?>) ClassResolver.resolve(threadLength,
                    (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 98,
                    (char) (-1 - android.os.Process.getGidForName(""))))
                    .getDeclaredConstructor(SsiRadioConfigurationGnss.class, AsyncCallback.class, Void.class)
                    .newInstance(new Object[]{this, callback, null});
        } catch (Throwable e) {
            throw rethrowCause(e);
        }
        // start is called only after construction succeeded, so resolver or constructor failures
        // are thrown on the calling thread.
        thread.start();
    }

    @Override
    public void beginSetRadioConfiguration(final IRadioConfigurationGnss radioConfiguration, AsyncCallback<Void> callback) {
        Thread thread;
        try {
            // Same pattern as beginGetRadioConfiguration, with a fourth constructor parameter
            // carrying the configuration; the configuration is not checked before it is handed
            // over.
            thread = (Thread) ((Class<?>) ClassResolver.resolve((android.os.Process.myPid() >> 22) + 837,
                    98 - View.getDefaultSize(0, 0), (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 22977)))
                    .getDeclaredConstructor(SsiRadioConfigurationGnss.class, AsyncCallback.class, Void.class,
                            IRadioConfigurationGnss.class)
                    .newInstance(new Object[]{this, callback, null, radioConfiguration});
        } catch (Throwable e) {
            throw rethrowCause(e);
        }
        thread.start();
    }

    // Reflection wraps failures; the wrapped cause is thrown where there is one.
    private static RuntimeException rethrowCause(Throwable thrown) {
        // Only one level is unwrapped: for an InvocationTargetException the target exception is
        // thrown, and a throwable without a cause is thrown as is. The RuntimeException return
        // type lets callers write throw rethrowCause(e) to satisfy the compiler's flow checks; the
        // method never returns normally.
        Throwable cause = thrown.getCause();
        if (cause != null) {
            throw rethrowUnchecked(cause);
        }
        throw rethrowUnchecked(thrown);
    }

    /**
     * Suppresses the warning for the unchecked cast to T below.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and under erasure the cast is not
        // checked, so a checked exception is thrown without being declared or wrapped.
        throw (T) thrown;
    }
}
