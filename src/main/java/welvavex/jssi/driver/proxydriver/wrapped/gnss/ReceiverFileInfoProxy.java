/*
 * Wraps a native file record with a name, a creation value and a size; each getter and setter goes
 * through the native pointer, so nothing is cached in Java. Wrappers made by the public value and
 * copy constructors or by clone own their native record and free it in delete. Wrappers built with
 * cMemoryOwn false point at memory held elsewhere, and delete leaves that memory alone.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReceiverFileInfoProxy {

    protected boolean swigCMemOwn;
    private long swigCPtr;

    public ReceiverFileInfoProxy(long cPtr, boolean cMemoryOwn)
    {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public ReceiverFileInfoProxy(String fileName, long created, long size)
    {
        // Builds a new native record from the three values, owned by this wrapper.
        this(WelvavexSsiGnssJNI.new_ReceiverFileInfoProxy__SWIG_0(fileName, created, size), true);
    }

    public ReceiverFileInfoProxy(ReceiverFileInfoProxy obj)
    {
        // The native side builds the record from obj's record, and the new wrapper owns the
        // result; a null obj passes pointer 0.
        this(WelvavexSsiGnssJNI.new_ReceiverFileInfoProxy__SWIG_1(getCPtr(obj), obj), true);
    }

    public static long getCPtr(ReceiverFileInfoProxy obj)
    {
        return obj == null ? 0L : obj.swigCPtr;
    }

    public void finalize()
    {
        delete();
    }

    public String getFileName()
    {
        return WelvavexSsiGnssJNI.ReceiverFileInfoProxy_getFileName(this.swigCPtr, this);
    }

    public void setFileName(String file)
    {
        // Setters change the native record itself, so every wrapper holding the same pointer sees
        // the change.
        WelvavexSsiGnssJNI.ReceiverFileInfoProxy_setFileName(this.swigCPtr, this, file);
    }

    public long getCreated()
    {
        return WelvavexSsiGnssJNI.ReceiverFileInfoProxy_getCreated(this.swigCPtr, this);
    }

    public void setCreated(long date)
    {
        WelvavexSsiGnssJNI.ReceiverFileInfoProxy_setCreated(this.swigCPtr, this, date);
    }

    public long getSize()
    {
        return WelvavexSsiGnssJNI.ReceiverFileInfoProxy_getSize(this.swigCPtr, this);
    }

    public void setSize(long size)
    {
        WelvavexSsiGnssJNI.ReceiverFileInfoProxy_setSize(this.swigCPtr, this, size);
    }

    /**
     * Synchronized so that the record is freed at most once; afterwards the pointer is 0 and later
     * calls do nothing.
     */
    public synchronized void delete()
    {
        if (this.swigCPtr != 0L)
        {
            if (this.swigCMemOwn)
            {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_ReceiverFileInfoProxy(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }
    }

    /**
     * The returned wrapper owns its pointer, so deleting it frees the native clone.
     */
    public ReceiverFileInfoProxy clone() {
        return new ReceiverFileInfoProxy(WelvavexSsiGnssJNI.ReceiverFileInfoProxy_clone(this.swigCPtr, this), true);
    }

    public boolean equals(Object obj)
    {
        // Equality is pointer identity, so a clone that gets its own native pointer is not equal
        // to its source.
        return ((obj instanceof ReceiverFileInfoProxy)) && (((ReceiverFileInfoProxy)obj).swigCPtr == this.swigCPtr);
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

}
