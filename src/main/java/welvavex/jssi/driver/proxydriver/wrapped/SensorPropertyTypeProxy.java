/*
 * Enumerates ten sensor property types as named instances. An int for each comes from construction
 * order; swigValue returns it, toString returns the name, and swigToEnum turns an int back into
 * its constant through swigValues.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class SensorPropertyTypeProxy {
  /**
   * Construction order sets the ints: this one gets 0, SPT_Model 3, SPT_SerialNumber 4, and the
   * tenth and last constant 9.
   */
  public final static SensorPropertyTypeProxy SPT_Firmware = new SensorPropertyTypeProxy("SPT_Firmware");
  public final static SensorPropertyTypeProxy SPT_FirmwareWarrantyDate = new SensorPropertyTypeProxy("SPT_FirmwareWarrantyDate");
  public final static SensorPropertyTypeProxy SPT_Name = new SensorPropertyTypeProxy("SPT_Name");
  public final static SensorPropertyTypeProxy SPT_Model = new SensorPropertyTypeProxy("SPT_Model");
  public final static SensorPropertyTypeProxy SPT_SerialNumber = new SensorPropertyTypeProxy("SPT_SerialNumber");
  public final static SensorPropertyTypeProxy SPT_ReceiverId = new SensorPropertyTypeProxy("SPT_ReceiverId");
  public final static SensorPropertyTypeProxy SPT_NumberOfChannels = new SensorPropertyTypeProxy("SPT_NumberOfChannels");
  public final static SensorPropertyTypeProxy SPT_InstalledMemory = new SensorPropertyTypeProxy("SPT_InstalledMemory");
  public final static SensorPropertyTypeProxy SPT_FirmwareUpdateRecommended = new SensorPropertyTypeProxy("SPT_FirmwareUpdateRecommended");
  public final static SensorPropertyTypeProxy SPT_IsCatalystReceiver = new SensorPropertyTypeProxy("SPT_IsCatalystReceiver");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * swigToEnum(4) passes the index test and returns SPT_SerialNumber; swigToEnum(10) is past the
   * table, the scan finds no value 10, and IllegalArgumentException is thrown.
   */
  public static SensorPropertyTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SensorPropertyTypeProxy.class + " with value " + swigValue);
  }

  /**
   * The static constants call this before swigNext's initializer has run, so the post-increment
   * starts from the default 0 and hands out 0 to 9.
   */
  private SensorPropertyTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Same order as the declarations, so swigValues[i] has value i; placing this line above the
   * constants would fill it with nulls.
   */
  private static SensorPropertyTypeProxy[] swigValues = { SPT_Firmware, SPT_FirmwareWarrantyDate, SPT_Name, SPT_Model, SPT_SerialNumber, SPT_ReceiverId, SPT_NumberOfChannels, SPT_InstalledMemory, SPT_FirmwareUpdateRecommended, SPT_IsCatalystReceiver };
  /**
   * Runs after the ten constants exist and resets the counter from 10 to 0, which changes no
   * constant's value because only the initializers above call the private constructor.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
