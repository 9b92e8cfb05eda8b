/*
 * Non-owning view of one native message, handed out by MessageList.get; each getter passes the
 * handle to the native library and returns a string, an int status or a StringVector. Finalization
 * only clears the handle.
 */
package welvavex.licensing.v2.wrapper;

public class MessageProxy {
    private transient long handle;
    /**
     * Always false and never set, so no path in this class deletes the native message.
     */
    private transient boolean owned = false;

    public MessageProxy(long j) {
        this.handle = j;
    }

    // Not owned: only the handle is cleared, the native message is left alone.
    private synchronized void release() {
        if (this.handle != 0) {
            this.handle = 0;
        }
    }

    public final String getSource() {
        return WelvavexLicensingJNI.MessageProxy_getSource(this.handle, this);
    }

    public final StringVector getTranslationParameters() {
        return new StringVector(WelvavexLicensingJNI.MessageProxy_getTranslationParameters(this.handle, this));
    }

    /**
     * Returns the raw native status code, unlike SerialInfo.getStatus, which converts its code
     * through ILicensing.values.
     */
    public final int getStatus() {
        return WelvavexLicensingJNI.MessageProxy_getStatus(this.handle, this);
    }

    public final String getError() {
        return WelvavexLicensingJNI.MessageProxy_getError(this.handle, this);
    }

    @Override
    public void finalize() {
        release();
    }

    public final String getId() {
        return WelvavexLicensingJNI.MessageProxy_getId(this.handle, this);
    }

    public final String getName() {
        return WelvavexLicensingJNI.MessageProxy_getName(this.handle, this);
    }

    public final String getDetail() {
        return WelvavexLicensingJNI.MessageProxy_getDetail(this.handle, this);
    }
}
