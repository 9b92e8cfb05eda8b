package com.welvavex.bluebottle.remoteapi.protocolbuffers;

/**
 * The BlueBottle GNSS service's callback protocol. Its generated message classes stand nowhere in this tree; only the
 * two enums that the remote API's utilities name are declared, with the constants they name.
 */
public final class BlueBottleCallBack {

    private BlueBottleCallBack() {
    }

    /**
     * The solution type of a position the service reports.
     */
    public enum BlueBottleSolutionType {
        SOLUTION_TYPE_AUTONOMOUS,
        SOLUTION_TYPE_SBAS,
        SOLUTION_TYPE_DIFFERENTIAL,
        SOLUTION_TYPE_RTKFLOAT,
        SOLUTION_TYPE_RTKFIXED,
        SOLUTION_TYPE_XFILL,
        SOLUTION_TYPE_RTX,
        SOLUTION_TYPE_XFILLRTX,
        SOLUTION_TYPE_RTXCODE
    }

    /**
     * The RTK mode the service runs in.
     */
    public enum RTKMode {
        eNetworkRTK,
        eCenterpointRTX,
        eRangepointRTX,
        eCenterpointRTXRAM,
        eSingleBaseRTK
    }
}
