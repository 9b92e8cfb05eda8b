/*
 * Owns a native message vector, adopted by handle or newly allocated, and frees it once on
 * finalization; get wraps single elements in MessageProxy objects.
 */
package welvavex.licensing.v2.wrapper;

public class MessageList {
    private transient long handle;
    private transient boolean owned = true;

    public MessageList(long j) {
        this.handle = j;
    }

    private synchronized void release() {
        long j = this.handle;
        if (j != 0) {
            if (this.owned) {
                this.owned = false;
                WelvavexLicensingJNI.delete_MessageVector(j);
            }
            this.handle = 0;
        }
    }

    public MessageList() {
        this(WelvavexLicensingJNI.new_MessageVector());
    }

    /**
     * Wraps whatever handle comes back, including 0, in a MessageProxy that never deletes it, so
     * freeing native storage is left to this list's release.
     */
    public final MessageProxy get(int i) {
        return new MessageProxy(WelvavexLicensingJNI.MessageVector_get(this.handle, this, i));
    }

    public final long size() {
        return WelvavexLicensingJNI.MessageVector_size(this.handle, this);
    }

    @Override
    public void finalize() {
        release();
    }
}
