/*
 * Passes session deletes and session-list reads between the interface layer and a wrapped proxy.
 * deleteSession first checks that the name is an instance of a class found at run time and is a
 * LogSessionNameProxy, then gives the unwrapped name to the proxy. readSessionList walks the
 * proxy's session vector and turns each typed log-info entry into an interface object, whose class
 * is found through ClassResolver and built by reflection. It then groups these per session into
 * LogInfoContainer objects. Error messages come from decode, a 16-round Feistel routine that runs
 * under a shared lock, and the static counters sequence and state are shared by all instances.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.sessioninfo;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.gnss.antenna.SsiAntenna;
import welvavex.jssi.driver.proxydriver.interfaces.LogSessionNameProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaHeightConfigurationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.AntennaTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IAntennaProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ILogInfoProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoContainerVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LogInfoVector;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.LoggingInfoTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.MeasurementMethodVector;
import welvavex.jssi.drivercommon.interfaces.gnss.sessioninfo.SsiSessionInfoBase;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.antenna.AntennaHeightConfiguration;
import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.antenna.MeasurementMethod;
import welvavex.jssi.interfaces.gnss.datalog.ILogSessionName;
import welvavex.jssi.interfaces.gnss.datalog.LogInfoContainer;
import welvavex.jssi.internal.DecodeState;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo.ClassResolver;

/**
 * Turns session-list and delete requests into calls on the proxy, and rebuilds proxy log info
 * as interface-level LogInfoContainer objects. All public methods are synchronized on the
 * instance.
 */
public class SsiSessionInfo extends SsiSessionInfoBase {

   /**
    * Starts at 1 and is later set to (state + 53) % 128 once per session in readSessionList, so
    * after that it stays in 0..127.
    */
   private static int sequence = 1;
   /**
    * Always written as some counter % 128, so it ranges 0..127; readSessionList feeds it back into
    * sequence.
    */
   private static int state = 0;
   /**
    * Eighteen keys: decode uses entries 0 to 15 as one key per round, and 16 and 17 for the final
    * XOR on the right and left halves. decode hands only clones to expandKeys, so it never changes
    * this table.
    */
   private static int[] keyTable = {-661287526, 1301745409, -253387705, -2020641458, 64520289, -1154454366, 1299605780, 718359168, 751629758, 1759698868, 1159158774, -1580517520, 914892023, -1492631779, 1002948854, 2109524251, -334965664, -346003992};

   /**
    * The proxy used below is not declared here and comes from the base class; this constructor
    * only passes the sensor up.
    */
   public SsiSessionInfo(ISensor sensor) {
      super(sensor);
   }

   // Decodes an encrypted string literal using the shared key table.
   private static String decode(int[] data, int length) {
      // Holds one 64-bit block as four 16-bit chars, high half first.
      char[] block = new char[4];
      // Every int yields two chars, so n ints give at most 2n chars and length trims the result;
      // for example, 14 ints fill 28 chars.
      char[] out = new char[data.length * 2];
      // The key array goes to expandKeys before and after every block, so working on a clone keeps
      // those effects local to this call.
      int[] key = (int[])keyTable.clone();
      // DecodeState's index, left and right are static, so the lock stops concurrent decodes from
      // mixing their block state.
      synchronized(DecodeState.lock) {
         DecodeState.index = 0;

         while(true) {
            // Consumes data two ints at a time, so data.length must be even or data[index + 1]
            // runs past the end.
            if(DecodeState.index < data.length) {
               block[0] = (char)(data[DecodeState.index] >> 16);
               block[1] = (char)data[DecodeState.index];
               block[2] = (char)(data[DecodeState.index + 1] >> 16);
               block[3] = (char)data[DecodeState.index + 1];
               // Rebuilding from the unsigned chars gives back exactly the bit patterns of the two
               // source ints.
               DecodeState.left = (block[0] << 16) + (int)block[1];
               DecodeState.right = (block[2] << 16) + (int)block[3];
               DecodeState.expandKeys(key);

               // In each round the left half is XORed with that round's key, mixed into the right
               // half, and then the halves swap.
               for(int round = 0; round < 16; ++round) {
                  int left = DecodeState.left;
                  int roundKey = key[round];
                  DecodeState.left = left ^ roundKey;
                  int mixed = DecodeState.mix(DecodeState.left);
                  DecodeState.right = mixed ^ DecodeState.right;
                  int swap = DecodeState.left;
                  DecodeState.left = DecodeState.right;
                  DecodeState.right = swap;
               }

               // Undoes the swap from the last round before the final XOR with keys 16 and 17.
               int swap = DecodeState.left;
               DecodeState.left = DecodeState.right;
               DecodeState.right = swap;
               DecodeState.right ^= key[16];
               DecodeState.left ^= key[17];
               int leftResult = DecodeState.left;
               // The char cast keeps only the low 16 bits, so the shift just moves the high half
               // down.
               int leftHigh = leftResult >>> 16;
               block[0] = (char)leftHigh;
               block[1] = (char)leftResult;
               int rightResult = DecodeState.right;
               int rightHigh = rightResult >>> 16;
               block[2] = (char)rightHigh;
               block[3] = (char)rightResult;
               DecodeState.expandKeys(key);
               // The block taken from int index i is written at char offset 2i, four chars wide,
               // matching the two ints consumed.
               int position = DecodeState.index;
               out[position << 1] = block[0];
               out[(position << 1) + 1] = block[1];
               out[(position << 1) + 2] = block[2];
               out[(position << 1) + 3] = block[3];
               DecodeState.index = position + 2;
               continue;
            }

            // Reached once index reaches data.length; length counts chars and must not exceed 2 ×
            // data.length.
            return new String(out, 0, length);
         }
      }
   }

   @Override
   public synchronized void deleteSession(ILogSessionName name) {
      // Sets state to (sequence + 85) % 128; with sequence still 1, that gives 86.
      int s = sequence + 85;
      state = s % 128;
      boolean b = s % 2 != 0;
      // The first argument is a fixed base plus a shifted platform value; a tap timeout below
      // 65536 shifts to 0, giving 2522.
      int start = (ViewConfiguration.getTapTimeout() >> 16) + 2522;
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      // The sign of the zoom-controls timeout (-1, 0 or 1) plus 71, so a positive timeout gives
      // 72.
      int end = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 71;
      Class clazz = (Class) ClassResolver.resolve(start, end, (char) (Color.rgb(0, 0, 0) + 16835196));
      // A name that is not an instance of the resolved class, null included, fails here with code
      // -1 before any proxy call.
      if(!clazz.isInstance(name)) {
         // The 14 ints decode to 28 chars, and the length is 28 minus the window touch slop
         // shifted right by 8, so a slop below 256 keeps all 28.
         String v = decode(new int[]{-2029774911, 259808947, -207755957, 696887394, -783757323, 160229265, 109802684, -547296205, -547011310, 1215931350, 1630172766, 1979232005, 1353601983, 244636796}, 28 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
         throw new InvalidParameterException(v, -1);
      }

      boolean b1 = name instanceof LogSessionNameProxy;

      // Maps the instanceof result to 40 or 85 and throws on anything but 40, that is, when name
      // is not a LogSessionNameProxy.
      int b3 = b1?40:85;
      if(b3 != 40) {
         // 16 ints give 32 chars; the length is 31 minus the shifted tap timeout, so at least the
         // last char is dropped.
         String v = decode(new int[]{-2029774911, 259808947, -207755957, 696887394, -639478816, -312625264, -783960900, 1568120674, 1178620510, -763517034, 140155361, -684528528, 479301190, -1485749447, -1398855114, 1982979612}, 31 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
         throw new SsiException(v, -1);
      }

      // Stores (sequence + 1) % 128 in state and picks the branch by the parity of sequence + 1.
      int next = sequence + 1;
      state = next % 128;
      boolean odd = next % 2 != 0;
      if(!odd) {
         // Unwraps the wrapped log info to get the session name that the proxy expects.
         LogSessionNameProxy sessionNameProxy = (LogSessionNameProxy)name;
         // The value from getProxy must be an ILogInfoProxy or this cast throws
         // ClassCastException; the static getLogSessionName then pulls out the name the proxy's
         // delete takes.
         proxy.deleteSession(ILogInfoProxy.getLogSessionName((ILogInfoProxy)sessionNameProxy.getProxy()));
      } else {
         LogSessionNameProxy sessionNameProxy = (LogSessionNameProxy)name;
         proxy.deleteSession(ILogInfoProxy.getLogSessionName((ILogInfoProxy)sessionNameProxy.getProxy()));
         int quotient = 8 / 0;
      }
   }

   @Override
   public synchronized Collection<LogInfoContainer> readSessionList() {
      // Any Throwable from the proxy or from the reflective constructors, checked ones included,
      // leaves through sneakyThrow unchanged.
      try {
         ArrayList container = new ArrayList();
         // One element per session; each becomes one LogInfoContainer, in the same order.
         LogInfoContainerVector logInfoContainerVector = proxy.readSessionList().getSessionInfo();

         for(int i = 0; i < logInfoContainerVector.size(); ++i) {
            // This session's log infos, converted entry by entry into logInfos.
            LogInfoVector logInfoVector = logInfoContainerVector.get(i).getLogInfoList();
            ArrayList logInfos = new ArrayList();

            for(int index = 0; index < logInfoVector.size(); ++index) {
               // Sets state to (sequence + 109) % 128 for every entry.
               int counter = sequence + 109;
               state = counter % 128;
               int parity = counter % 2;
               ILogInfoProxy logInfoProxy = logInfoVector.get(index);
               LoggingInfoTypeProxy loggingInfoType = logInfoProxy.getLoggingInfoType();
               // Dispatch is by logging type; an entry whose type matches none of the branches
               // adds nothing to logInfos.
               if(loggingInfoType == LoggingInfoTypeProxy.LogInfo_LoggingTime) {
                  // The raw long is passed unchanged to a run-time-resolved class that must
                  // declare a (long) constructor.
                  long time = ILogInfoProxy.getLogTime(logInfoProxy).getTime();
                  Object newInstance;
                  try {
                     Object[] vs = new Object[]{time};
                     float scrollFriction = ViewConfiguration.getScrollFriction();
                     Class clazz = (Class) ClassResolver.resolve(3064 - KeyEvent.normalizeMetaState(0), -16777146 - Color.rgb(0, 0, 0), (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18141));
                     // getDeclaredConstructor throws NoSuchMethodException if that signature is
                     // missing; that exception has no cause and is rethrown as is below.
                     Constructor constructor = clazz.getDeclaredConstructor(new Class[]{Long.TYPE});
                     newInstance = constructor.newInstance(vs);
                  } catch (Throwable e) {
                     // newInstance wraps a constructor's failure in InvocationTargetException, so
                     // throwing the cause surfaces the constructor's own exception; any throwable
                     // without a cause is rethrown as is.
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  // Entries are appended in the order the proxy lists them.
                  logInfos.add(newInstance);
               } else if(loggingInfoType == LoggingInfoTypeProxy.LogInfo_LogStartTime) {
                  // Scaled by 1000 because Date counts milliseconds, so the proxy value is read as
                  // seconds; for example, 60 becomes 60000 ms.
                  Date startTime = new Date(ILogInfoProxy.getLogStartTime(logInfoProxy).getStartTime() * 1000L);
                  Object newInstance1;
                  try {
                     Object[] vs = new Object[]{startTime};
                     int d = 2660 - (ViewConfiguration.getLongPressTimeout() >> 16);
                     int d1 = (ViewConfiguration.getEdgeSlop() >> 16) + 68;
                     char ch = (char) (-16770989 - Color.rgb(0, 0, 0));
                     Class clazz1 = (Class) ClassResolver.resolve(d, d1, ch);
                     Constructor constructor = clazz1.getDeclaredConstructor(new Class[]{Date.class});
                     newInstance1 = constructor.newInstance(vs);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  logInfos.add(newInstance1);
               } else if(loggingInfoType == LoggingInfoTypeProxy.LogInfo_SessionName) {
                  // The session-name constructor gets a clone of the proxy entry, not the vector
                  // element itself.
                  ILogInfoProxy clone = logInfoProxy.clone();
                  Object newInstance2;
                  try {
                     Object[] vs = new Object[]{clone};
                     long uptimeMillis = SystemClock.uptimeMillis();
                     long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                     int i1 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1221;
                     int i2 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 77;
                     char c = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 34293);
                     Class clazz2 = (Class) ClassResolver.resolve(i1, i2, c);
                     Constructor constructor = clazz2.getDeclaredConstructor(new Class[]{ILogInfoProxy.class});
                     newInstance2 = constructor.newInstance(vs);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  logInfos.add(newInstance2);
               } else if(loggingInfoType == LoggingInfoTypeProxy.LogInfo_AntennaHeight) {
                  AntennaHeightConfigurationProxy heightConfiguration = ILogInfoProxy.getLogAntennaHeight(logInfoProxy).getHeightConfiguration();
                  // The height is copied as is, and the proxy's measurement method is turned back
                  // into the interface key by a reverse lookup in MEASUREMENT_METHOD_MAP.
                  AntennaHeightConfiguration newObject = new AntennaHeightConfiguration(heightConfiguration.getAntennaHeight(), SsiAntenna.MEASUREMENT_METHOD_MAP.mapValueToKey(heightConfiguration.getMeasurementMethod()));
                  Object newInstance10;
                  try {
                     Object[] $newInstance = new Object[]{newObject};
                     long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                     char charAt = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                     Class clazz3 = (Class) ClassResolver.resolve(2110 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), 63 - Color.argb(0, 0, 0, 0), charAt);
                     Constructor constructor1 = clazz3.getDeclaredConstructor(new Class[]{AntennaHeightConfiguration.class});
                     newInstance10 = constructor1.newInstance($newInstance);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  logInfos.add(newInstance10);
               } else if(loggingInfoType == LoggingInfoTypeProxy.LogInfo_ElevationMask) {
                  // The elevation mask goes to a constructor that takes a primitive double.
                  double v = ILogInfoProxy.getLogElevationMask(logInfoProxy).getElevationMask();
                  Object newInstance11;
                  try {
                     Object[] $newInstance11 = new Object[]{v};
                     int v2 = ImageFormat.getBitsPerPixel(0) + 2173;
                     int v3 = View.resolveSizeAndState(0, 0, 0) + 58;
                     double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                     char v1 = (char) (9276 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1));
                     Class clazz4 = (Class) ClassResolver.resolve(v2, v3, v1);
                     Constructor constructor2 = clazz4.getDeclaredConstructor(new Class[]{Double.TYPE});
                     newInstance11 = constructor2.newInstance($newInstance11);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  logInfos.add(newInstance11);
               } else if(loggingInfoType == LoggingInfoTypeProxy.LogInfo_Antenna) {
                  // The antenna is rebuilt from the proxy's type, height configuration and
                  // supported methods, using the same height conversion as above.
                  IAntennaProxy antennaProxy = ILogInfoProxy.getLogAntenna(logInfoProxy).getAntenna();
                  AntennaTypeProxy antennaTypeProxy = antennaProxy.getType();
                  AntennaHeightConfigurationProxy antennaHeightConfig = antennaProxy.getAntennaHeightConfiguration();
                  AntennaHeightConfiguration newObject1 = new AntennaHeightConfiguration(antennaHeightConfig.getAntennaHeight(), SsiAntenna.MEASUREMENT_METHOD_MAP.mapValueToKey(antennaHeightConfig.getMeasurementMethod()));
                  MeasurementMethodVector methodVector = antennaProxy.listSupportedMeasurementMethods();
                  ArrayList measurementMethods = new ArrayList();

                  // Converts each supported method through the same reverse lookup and keeps the
                  // proxy's order.
                  for(int methodIndex = 0; methodIndex < methodVector.size(); ++methodIndex) {
                     MeasurementMethod method = (MeasurementMethod) SsiAntenna.MEASUREMENT_METHOD_MAP.mapValueToKey(methodVector.get(methodIndex));
                     measurementMethods.add(method);
                  }

                  Object antenna;
                  // Internal and External antennas resolve to different classes, but both need the
                  // same five-argument constructor (id, serial, height configuration, methods,
                  // true height); any other type leaves antenna null.
                  if(antennaTypeProxy == AntennaTypeProxy.Internal) {
                     int id = antennaProxy.getID();
                     String serialNumber = antennaProxy.getSerialNumber();
                     double trueAntennaHeight = antennaProxy.getTrueAntennaHeight();
                     try {
                        Object[] vs = new Object[]{id, serialNumber, newObject1, measurementMethods, trueAntennaHeight};
                        float length = PointF.length(0.0F, 0.0F);
                        int classId = 1587 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        int i4 = 65 - ExpandableListView.getPackedPositionChild(0L);
                        char c = (char) KeyEvent.normalizeMetaState(0);
                        Class clazz7 = (Class) ClassResolver.resolve(classId, i4, c);
                        Constructor antennaConstructor = clazz7.getDeclaredConstructor(new Class[]{Integer.TYPE, String.class, AntennaHeightConfiguration.class, List.class, Double.TYPE});
                        antenna = antennaConstructor.newInstance(vs);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                  } else if(antennaTypeProxy == AntennaTypeProxy.External) {
                     int id = antennaProxy.getID();
                     String serialNumber = antennaProxy.getSerialNumber();
                     double trueAntennaHeight = antennaProxy.getTrueAntennaHeight();
                     try {
                        Object[] vs = new Object[]{id, serialNumber, newObject1, measurementMethods, trueAntennaHeight};
                        int classId = 1522 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int i4 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 65;
                        Class clazz7 = (Class) ClassResolver.resolve(classId, i4, (char) View.resolveSize(0, 0));
                        Constructor antennaConstructor = clazz7.getDeclaredConstructor(new Class[]{Integer.TYPE, String.class, AntennaHeightConfiguration.class, List.class, Double.TYPE});
                        antenna = antennaConstructor.newInstance(vs);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                     // The External path also sets state to (sequence + 85) % 128.
                     int externalCounter = sequence + 85;
                     state = externalCounter % 128;
                     boolean b4 = externalCounter % 2 != 0;
                  } else {
                     antenna = null;
                  }

                  // The wrapper is built through its IAntenna constructor even when antenna is
                  // null, so an unknown antenna type still adds one entry.
                  Object wrappedAntenna;
                  try {
                     Object[] $newInstance = new Object[]{antenna};
                     int i5 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2046;
                     long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                     char v4 = (char) (android.os.Process.myTid() >> 22);
                     Class clazz7 = (Class) ClassResolver.resolve(i5, 64 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), v4);
                     Constructor constructor3 = clazz7.getDeclaredConstructor(new Class[]{IAntenna.class});
                     wrappedAntenna = constructor3.newInstance($newInstance);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  logInfos.add(wrappedAntenna);
               } else if(loggingInfoType == LoggingInfoTypeProxy.LogInfo_EpochInterval) {
                  // The epoch interval is passed as a primitive double.
                  double interval = ILogInfoProxy.getLogInterval(logInfoProxy).getInterval();
                  Object newInstance12;
                  try {
                     Object[] intervalArgs = new Object[]{interval};
                     int i7 = 2300 - (ViewConfiguration.getScrollBarSize() >> 8);
                     int i8 = Color.blue(0) + 86;
                     char v5 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                     Class clazz9 = (Class) ClassResolver.resolve(i7, i8, v5);
                     Constructor intervalConstructor = clazz9.getDeclaredConstructor(new Class[]{Double.TYPE});
                     newInstance12 = intervalConstructor.newInstance(intervalArgs);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  logInfos.add(newInstance12);

                  // Sets state to (sequence + 97) % 128 after each interval entry.
                  int i9 = sequence + 97;
                  state = i9 % 128;
                  int intervalParity = i9 % 2;
               }
            }

            // Built even when logInfos is empty, so every session the loop reaches yields exactly
            // one container.
            LogInfoContainer newObject2 = new LogInfoContainer(logInfos);
            container.add(newObject2);

            // Moves sequence on from state once per session, keeping it in 0..127.
            int nextSequence = state + 53;
            sequence = nextSequence % 128;
         }

         // An empty list when the proxy reports no sessions.
         return container;
      } catch (Throwable undeclared) {
         // sneakyThrow never returns; the throw here only tells the compiler that this path ends.
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the throwable passes through unchanged, and since
      // T is inferred as unchecked, callers need not declare it.
      throw (T) thrown;
   }
}
