/*
 * Wraps the sensor's face proxy as ISsiFace, translating InstrumentFace values through a
 * class-wide mapping table that the static initializer builds once. changeFace, getFace and the
 * support queries call the proxy directly on the caller's thread. Each of the two begin methods
 * constructs a Thread subclass resolved at run time from this instance, the callback and a null
 * Void argument, starts it, and returns at once.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ISsiFaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.InstrumentFaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.InstrumentFaceVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.totalstation.face.ISsiFace;
import welvavex.jssi.interfaces.totalstation.face.InstrumentFace;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * Driver wrapper of ISsiFaceProxy
 */
public class SsiFace extends SsiInterfaceBase<ISsiFaceProxy> implements ISsiFace {
	private static final MappingTable<InstrumentFace, InstrumentFaceProxy> faces;

	static {
		try {
			MappingTable table;
			try {
				// the mapping table class is resolved at runtime
				table = (MappingTable) ((Class) ClassResolver.resolve((char) ((android.os.Process.getThreadPriority(0)
						+ 20 >> 6) + 19282), 64 - TextUtils.lastIndexOf("", '0', 0),
						(ViewConfiguration.getScrollDefaultDelay() >> 16) + 150)).getDeclaredConstructor()
						.newInstance();
			} catch (Throwable e) {
				// The cause is rethrown so that an exception thrown inside the reflective
				// constructor surfaces as itself rather than wrapped.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			faces = table;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	
	/**
	 * Construct the interface by a given sensor
	 * @param sensor - the sensor
	 */
	public SsiFace(ISensor sensor) {
		super(sensor);
	}

	@Override
	public void beginChangeFace(AsyncCallback<Void> callback) {
		try {
			Thread t;
			try {
				// the worker thread class is resolved at runtime
				long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
				// The constructor must accept (SsiFace, AsyncCallback, Void). Null fills the Void
				// slot because Void has no instances.
				t = (Thread) ((Class) ClassResolver.resolve((char) (61145
						- (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
						TextUtils.indexOf("", "", 0, 0) + 65, (byte) KeyEvent.getModifierMetaStateMask() + 281))
						.getDeclaredConstructor(SsiFace.class, AsyncCallback.class, Void.class)
						.newInstance(this, callback, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// The thread is started and this method returns without waiting; only failures while
			// creating the thread reach the caller.
			t.start();
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public void beginGetFace(AsyncCallback<InstrumentFace> callback) {
		try {
			Thread t;
			try {
				// the worker thread class is resolved at runtime
				t = (Thread) ((Class) ClassResolver.resolve((char) View.resolveSizeAndState(0,
						0, 0), 65 - (ViewConfiguration.getWindowTouchSlop() >> 8), 214 - TextUtils.indexOf("", '0', 0)))
						.getDeclaredConstructor(SsiFace.class, AsyncCallback.class, Void.class)
						.newInstance(this, callback, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			t.start();
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public void changeFace() {
		proxy.changeFace();
		return;
	}

	@Override
	public InstrumentFace getFace() {
		InstrumentFaceProxy faceProxy;
		faceProxy = proxy.getFace();
		// The proxy's face value is translated back to the public InstrumentFace through the
		// shared table.
		return faces.mapValueToKey(faceProxy);
	}

	@Override
	public boolean isInstrumentFaceSupported(InstrumentFace instrumentFace) {
		return proxy.isInstrumentFaceSupported(faces.mapKeyToValue(instrumentFace));
	}

	@Override
	public Collection<InstrumentFace> listSupportedInstrumentFaces() {
		Collection<InstrumentFace> result = new ArrayList<InstrumentFace>();
		InstrumentFaceVector instrumentFaceVector = proxy.listSupportedInstrumentFaces();
		// Each supported face is mapped in vector order; an empty vector returns an empty list.
		for(int i = 0; i < instrumentFaceVector.size(); i++){
			result.add(faces.mapValueToKey(instrumentFaceVector.get(i)));
		}
		return result;
	}

	/** Rethrows any throwable without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The erased cast lets any throwable leave undeclared; nothing is ever returned.
		throw (T) thrown;
	}
}
