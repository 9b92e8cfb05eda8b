package com.welvavex.bluebottle.remoteapi.protocolbuffers;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public final class BlueBottleSatelliteType {
  private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001dBlueBottleSatelliteType.proto*k\n\rSatelliteType\u0012\u0007\n\u0003GPS\u0010\0\u0012\b\n\u0004SBAS\u0010\u0001\u0012\u000b\n\u0007GLONASS\u0010\u0002\u0012\u000b\n\u0007GALILEO\u0010\u0003\u0012\b\n\u0004QZSS\u0010\u0004\u0012\n\n\u0006BEIDOU\u0010\u0005\u0012\t\n\u0005IRNSS\u0010\u0006\u0012\f\n\bOMNISTAR\u0010\u0007B\u0080\u0001\n0com.trimble.bluebottle.remoteapi.protocolbuffersB\u0017BlueBottleSatelliteTypeH\u0003\u00aa\u00020com.trimble.bluebottle.remoteapi.protocolbuffersb\u0006proto3"},
      new Descriptors.FileDescriptor[0]);

  private BlueBottleSatelliteType() {}

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  /**
   * <pre>
   * | GPS       0 | SBAS        1 | GLONASS    2 | GALILEO   3 |
   * | QZSS      4 | BEIDOU      5 | IRNSS      6 | OMNISTAR  7 |
   * </pre>
   *
   * Protobuf enum {@code SatelliteType}
   */
  public enum SatelliteType
      implements com.google.protobuf.ProtocolMessageEnum {
    /**
     * <code>GPS = 0;</code>
     */
    GPS(0),
    /**
     * <code>SBAS = 1;</code>
     */
    SBAS(1),
    /**
     * <code>GLONASS = 2;</code>
     */
    GLONASS(2),
    /**
     * <code>GALILEO = 3;</code>
     */
    GALILEO(3),
    /**
     * <code>QZSS = 4;</code>
     */
    QZSS(4),
    /**
     * <code>BEIDOU = 5;</code>
     */
    BEIDOU(5),
    /**
     * <code>IRNSS = 6;</code>
     */
    IRNSS(6),
    /**
     * <code>OMNISTAR = 7;</code>
     */
    OMNISTAR(7),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>GPS = 0;</code>
     */
    public static final int GPS_VALUE = 0;
    /**
     * <code>SBAS = 1;</code>
     */
    public static final int SBAS_VALUE = 1;
    /**
     * <code>GLONASS = 2;</code>
     */
    public static final int GLONASS_VALUE = 2;
    /**
     * <code>GALILEO = 3;</code>
     */
    public static final int GALILEO_VALUE = 3;
    /**
     * <code>QZSS = 4;</code>
     */
    public static final int QZSS_VALUE = 4;
    /**
     * <code>BEIDOU = 5;</code>
     */
    public static final int BEIDOU_VALUE = 5;
    /**
     * <code>IRNSS = 6;</code>
     */
    public static final int IRNSS_VALUE = 6;
    /**
     * <code>OMNISTAR = 7;</code>
     */
    public static final int OMNISTAR_VALUE = 7;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SatelliteType valueOf(int value) {
      return forNumber(value);
    }

    public static SatelliteType forNumber(int value) {
      switch (value) {
        case 0: return GPS;
        case 1: return SBAS;
        case 2: return GLONASS;
        case 3: return GALILEO;
        case 4: return QZSS;
        case 5: return BEIDOU;
        case 6: return IRNSS;
        case 7: return OMNISTAR;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SatelliteType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SatelliteType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SatelliteType>() {
            @Override
            public SatelliteType findValueByNumber(int number) {
              return SatelliteType.forNumber(number);
            }
          };

    public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalStateException(
            "Can't get the descriptor of an unrecognized enum value.");
      }
      return getDescriptor().getValues().get(ordinal());
    }
    public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
      return BlueBottleSatelliteType.getDescriptor().getEnumTypes().get(0);
    }

    private static final SatelliteType[] VALUES = values();

    public static SatelliteType valueOf(
        com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new java.lang.IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private SatelliteType(int value) {
      this.value = value;
    }
  }
}
