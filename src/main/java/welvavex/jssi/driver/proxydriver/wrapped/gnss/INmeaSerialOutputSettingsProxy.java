/*
 * Wraps a native NMEA serial-output settings object so Java code can read and change its baud rate
 * and parity. Each instance keeps the native address in swigCPtr and passes it, along with itself,
 * to the JNI bridge on every call, while the base class is built from the upcast address of the
 * same object. delete frees the native object only when this wrapper owns it and then continues
 * into the base class's delete; finalize does the same on garbage collection. Parity crosses the
 * bridge as an int, and swigToEnum maps it back to one of the fixed ParityProxy constants.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;


import welvavex.jssi.internal.StringDecoderState;

public class INmeaSerialOutputSettingsProxy
  extends INmeaOutputSettingsProxy
{
  /**
   * Address of the native object as this derived type; it becomes 0 after delete, so later calls
   * hand 0 to native code.
   */
  private long swigCPtr;
  
  public INmeaSerialOutputSettingsProxy(long cPtr, boolean cMemoryOwn)
  {
    // The base class gets the upcast address, so each level of the hierarchy keeps the address for
    // the native type it calls into.
    super(WelvavexSsiGnssJNI.INmeaSerialOutputSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(INmeaSerialOutputSettingsProxy obj)
  {
    // A null wrapper maps to address 0, so callers can pass null straight through to native code.
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  public static INmeaSerialOutputSettingsProxy getNmeaSerialOutputSettings(INmeaOutputSettingsProxy sensor)
  {
    long _ret = WelvavexSsiGnssJNI.INmeaSerialOutputSettingsProxy_getNmeaSerialOutputSettings(INmeaOutputSettingsProxy.getCPtr(sensor), sensor);
    // A zero result becomes null; any other result is wrapped without ownership, so deleting the
    // returned wrapper never frees the native object.
    return _ret == 0L ? null : new INmeaSerialOutputSettingsProxy(_ret, false);
  }
  
  public synchronized void delete()
  {
    // Clearing the flag before the native delete and zeroing the address afterwards turn a second
    // call, e.g. an explicit delete followed by finalize, into a no-op at this level.
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_INmeaSerialOutputSettingsProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }
  
  public boolean equals(Object obj)
  {
    if ((obj instanceof INmeaSerialOutputSettingsProxy)) {
      // Equality is by native address only, so two separate wrappers of the same native object
      // compare equal.
      return ((INmeaSerialOutputSettingsProxy)obj).swigCPtr == this.swigCPtr;
    }
    return false;
  }
  
  public void finalize()
  {
    delete();
  }
  
  public int getBaudrate()
  {
    return WelvavexSsiGnssJNI.INmeaSerialOutputSettingsProxy_getBaudrate(this.swigCPtr, this);
  }
  
  public ParityProxy getParity()
  {
    return ParityProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaSerialOutputSettingsProxy_getParity(this.swigCPtr, this));
  }
  
  public int hashCode()
  {
    // Keeps only the low 32 bits of the address; equal addresses still give equal hashes, as
    // equals requires.
    return (int)this.swigCPtr;
  }
  
  public void setBaudrate(int baudrate)
  {
    WelvavexSsiGnssJNI.INmeaSerialOutputSettingsProxy_setBaudrate(this.swigCPtr, this, baudrate);
  }
  
  public void setParity(ParityProxy parity)
  {
    // A null parity throws NullPointerException before any native call is made.
    WelvavexSsiGnssJNI.INmeaSerialOutputSettingsProxy_setParity(this.swigCPtr, this, parity.swigValue());
  }
  
  public static final class ParityProxy
  {
    private static int seed = 1;
    private static int key;
    public static final ParityProxy None;
    public static final ParityProxy Even;
    public static final ParityProxy Odd;
    private static ParityProxy[] swigValues;
    private static int swigNext;
    private static int counter;
    private final String swigName;
    private final int swigValue;
    
    static
    {
      initKey();
      None = new ParityProxy(decode(true, 232 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 3 - View.resolveSize(0, 0), ExpandableListView.getPackedPositionChild(0L) + 5, "").intern());
      Even = new ParityProxy(decode(true, 231 - Gravity.getAbsoluteGravity(0, 0), 3 - TextUtils.indexOf("", "", 0, 0), 4 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern());
      Odd = new ParityProxy(decode(false, 273 - AndroidCharacter.getMirror('0'), 2 - TextUtils.getOffsetBefore("", 0), 3 - ExpandableListView.getPackedPositionType(0L), "").intern());
      // The one-argument constructor numbered the constants None 0, Even 1, Odd 2, so
      // swigValues[i] holds the constant whose value is i.
      swigValues = new ParityProxy[] { None, Even, Odd };
      swigNext = 0;
      int mixed = seed + 85;
      counter = mixed % 128;
      int parity = mixed % 2;
    }
    
    private ParityProxy(String swigEnumName)
    {
      this.swigName = swigEnumName;
      // Post-increment gives the first constant 0 and each later one the next value.
      this.swigValue = (swigNext++);
    }
    
    private ParityProxy(String swigEnumName, int swigEnumValue)
    {
      this.swigName = swigEnumName;
      this.swigValue = swigEnumValue;
      // An explicit value moves the counter past it, so a following implicit constant continues at
      // value + 1.
      swigNext = swigEnumValue + 1;
    }
    
    private ParityProxy(String swigEnumName, ParityProxy swigEnum)
    {
      this.swigName = swigEnumName;
      this.swigValue = swigEnum.swigValue;
      // Reuses another constant's value; as with the explicit form, the next implicit value
      // follows it.
      swigNext = this.swigValue + 1;
    }
    
    // Shifts each char by n minus the key, rotates the result and optionally reverses it.
    private static String decode(boolean run, int n, int rotation, int length, String s)
    {
      char[] chars = s != null ? s.toCharArray() : null;
      // The loop index and working char live in shared static fields, so the whole decode runs
      // under this lock to stop concurrent callers from overwriting each other's index.
      synchronized (StringDecoderState.decodeLock)
      {
        char[] data = new char[length];
        StringDecoderState.decodeIndex = 0;
        while (true)
        {
          int index = StringDecoderState.decodeIndex;
          if (index >= length) {
            break;
          }
          StringDecoderState.decodeChar = chars[index];
          data[StringDecoderState.decodeIndex] = (char)(StringDecoderState.decodeChar + n);
          int current = StringDecoderState.decodeIndex;
          data[current] -= key;
          StringDecoderState.decodeIndex = current + 1;
        }
        // Rotation moves the first rotation chars to the end: with length 5 and rotation 2, abcde
        // becomes cdeab.
        if (rotation > 0)
        {
          StringDecoderState.decodeFlag = rotation;
          char[] newData = new char[length];
          System.arraycopy(data, 0, newData, 0, length);
          int flag = StringDecoderState.decodeFlag;
          System.arraycopy(newData, 0, data, length - flag, flag);
          int flagAgain = StringDecoderState.decodeFlag;
          System.arraycopy(newData, flagAgain, data, 0, length - flagAgain);
        }
        // Reversal comes after rotation: cdeab then becomes baedc.
        if (run)
        {
          char[] reversed = new char[length];
          StringDecoderState.decodeIndex = 0;
          while (true)
          {
            int index = StringDecoderState.decodeIndex;
            if (index >= length) {
              break;
            }
            reversed[index] = data[length - index - 1];
            index++;
            StringDecoderState.decodeIndex = index;
          }
          data = reversed;
        }
        return new String(data);
      }
    }
    
    public static void initKey()
    {
      // decode subtracts this from every char, so the static block sets it before building any
      // constant.
      key = 132;
    }
    
    public static ParityProxy swigToEnum(int swigValue)
    {
      int state = seed;
      int mixed = state + 35;
      counter = mixed % 128;
      int parity = mixed % 2;
      ParityProxy[] values = swigValues;
      // A non-negative in-range value lets the entry at that index be checked first, and it is
      // returned only if its own value matches.
      if ((swigValue < values.length ? 0 : 1) != 1 && swigValue >= 0)
      {
        state += 39;
        counter = state % 128;
        if (state % 2 != 0)
        {
          int value = values[swigValue].swigValue;
          try
          {
            int trap = 47 / 0;
          }
          catch (Throwable e)
          {
            throw e;
          }
          if (value == swigValue) {
            return values[swigValue];
          }
        }
        else if ((values[swigValue].swigValue == swigValue ? 0 : 1) != 1)
        {
          return values[swigValue];
        }
      }
      // Linear scan over all constants, covering any value that is not at its matching index.
      int j = 0;
      while (true)
      {
        ParityProxy[] allValues = swigValues;
        if ((j < allValues.length ? 1 : 0) != 1) {
          break;
        }
        ParityProxy candidate = allValues[j];
        if ((candidate.swigValue == swigValue ? 62 : 38) != 38) {
          return candidate;
        }
        j++;
      }
      // Reached when no constant carries the value; the message includes the class and the
      // rejected int.
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append(decode(true, 218 - (ViewConfiguration.getPressedStateDuration() >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5, ImageFormat.getBitsPerPixel(0) + 9, "")).append(ParityProxy.class);
      float f = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      String message = localStringBuilder.append(decode(false, 222 - (f > 0.0F ? 1 : f == 0.0F ? 0 : -1), 4 - (ViewConfiguration.getScrollBarSize() >> 8), 11 - TextUtils.indexOf("", '0', 0, 0), "")).append(swigValue).toString();
      throw new IllegalArgumentException(message);
    }
    
    public final int swigValue()
    {
      int mixed = counter + 23;
      int state = seed = mixed % 128;
      int parity = mixed % 2;
      // The fixed int for this constant, as sent across the bridge by setParity.
      int i = this.swigValue;
      int next = state + 101;
      counter = next % 128;
      if ((next % 2 != 0 ? 0 : 1) != 1)
      {
        try
        {
          int trap = 55 / 0;
          return i;
        }
        catch (Throwable e)
        {
          throw e;
        }
      }
      return i;
    }
    
    public final String toString()
    {
      int state = seed;
      int mixed = state + 51;
      counter = mixed % 128;
      if ((mixed % 2 != 0 ? 50 : 16) != 50)
      {
        String str = this.swigName;
        state += 79;
        counter = state % 128;
        int parity = state % 2;
        return str;
      }
      try
      {
        throw null;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
  }
}
