/*
 * Defines eight radio protocol constants whose codes run from 0 to 7 in declaration order. Static
 * fields initialize from top to bottom: first the constants, then the lookup table, then the
 * counter reset.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class RadioProtocolTypeProxy {
  public final static RadioProtocolTypeProxy RP_Satel = new RadioProtocolTypeProxy("RP_Satel");
  public final static RadioProtocolTypeProxy RP_Transparent = new RadioProtocolTypeProxy("RP_Transparent");
  public final static RadioProtocolTypeProxy RP_TransparentFST = new RadioProtocolTypeProxy("RP_TransparentFST");
  public final static RadioProtocolTypeProxy RP_TrimMark2 = new RadioProtocolTypeProxy("RP_TrimMark2");
  public final static RadioProtocolTypeProxy RP_TrimMark3 = new RadioProtocolTypeProxy("RP_TrimMark3");
  public final static RadioProtocolTypeProxy RP_TrimTalk450S = new RadioProtocolTypeProxy("RP_TrimTalk450S");
  public final static RadioProtocolTypeProxy RP_TT450S_HW = new RadioProtocolTypeProxy("RP_TT450S_HW");
  public final static RadioProtocolTypeProxy RP_TrimComm900 = new RadioProtocolTypeProxy("RP_TrimComm900");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, swigToEnum(4) passes 4 < 8 and 4 >= 0 and finds RP_TrimMark3 at index 4 with code
   * 4, so it returns it. swigToEnum(9) finds nothing and throws.
   */
  public static RadioProtocolTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RadioProtocolTypeProxy.class + " with value " + swigValue);
  }

  private RadioProtocolTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * The table is declared after the constants so it captures initialized references. Placed above
   * them, it would hold nulls.
   */
  private static RadioProtocolTypeProxy[] swigValues = { RP_Satel, RP_Transparent, RP_TransparentFST, RP_TrimMark2, RP_TrimMark3, RP_TrimTalk450S, RP_TT450S_HW, RP_TrimComm900 };
  /**
   * This runs after the eight constructor calls have raised the counter from its default 0 to 8.
   * It sets the counter back to 0 without changing any code already assigned.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
