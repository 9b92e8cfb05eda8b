package welvavex.jssi.android.communicators;

/**
 * The serial line events passed to IEventReceivedListener.onEventReceived; each value is the event's pin-change bit.
 */
public enum SerialEvent {
    CTS(0x08),
    DSR(0x10),
    DCD(0x20),
    RING(0x100);

    private final int value;

    SerialEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
